// Stand-in for part of the App Inventor YAIL runtime module: the current form, the REPL flag,
// and setting properties and calling methods of components by name.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;

import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.mapping.Environment;
import gnu.mapping.Symbol;
import kawa.standard.Scheme;

public class runtime implements Runnable {
    public static final runtime $instance = new runtime();
    /** Boolean.FALSE unless a companion sets it. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;

    @Override
    public void run() {
        setThisForm();
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    /** Coerces the value by the type symbol (text, number or boolean) and calls the setter. */
    public static Object setAndCoerceProperty$Ex(Object componentName, Object propertyName, Object value, Object type) {
        // Only text is converted; a number or boolean value passes through unchanged, where the
        // YAIL runtime coerces it (text to a number, for example) and signals an error when that
        // fails.
        Object coerced = type.toString().equals("text") ? String.valueOf(value) : value;
        try {
            return GetNamedPart.getNamedPart.apply2(lookupComponent(componentName), propertyName)
                    .applyN(new Object[] {coerced});
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    public static Object callComponentMethod(Object componentName, Object methodName, Object argList, Object typeList) {
        try {
            // typeList is ignored here; the YAIL runtime coerces each argument by its type before
            // making the call.
            return Scheme.apply.apply2(GetNamedPart.getNamedPart.apply2(lookupComponent(componentName), methodName),
                    argList);
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object object) {
        formEnvironment().put(name, object);
    }

    /** Makes the component in its container, binds it, sets its properties and initializes it. */
    public static Object addComponentWithinRepl(Object containerName, Object typeName, Object componentName,
            Object initThunk) {
        try {
            Object component = Invoke.make.apply2(typeName, lookupComponent(containerName));
            addToCurrentFormEnvironment((Symbol) componentName, component);
            Scheme.applyToArgs.apply1(initThunk);
            ((Form) $Stthis$Mnform$St).callInitialize(component);
            return component;
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    private static Environment formEnvironment() {
        try {
            return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnenvironment");
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    /** The component bound under the name; the form's own name, before it is bound, is the form. */
    private static Object lookupComponent(Object name) throws Throwable {
        Environment environment = formEnvironment();
        if (environment.isBound((Symbol) name)) {
            return environment.get((Symbol) name);
        }
        return name == SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnname$Mnsymbol") ? $Stthis$Mnform$St : null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
