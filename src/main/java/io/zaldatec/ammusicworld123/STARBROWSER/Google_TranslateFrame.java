/*
 * Routes calls on the form's ModuleMethod objects to Google_Translate by selector number. Kawa
 * first calls a matchN method, which checks argument types and stores the arguments and count in
 * the CallContext. It then calls the applyN method of the same arity, which casts the arguments
 * and invokes the form method. Selector numbers here must agree with those assigned in the
 * Google_Translate constructor, and unknown selectors fall through to ModuleBody.
 */
package io.zaldatec.ammusicworld123.STARBROWSER;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches the form's module methods by their selector.
 */
public class Google_TranslateFrame extends ModuleBody {
    /**
     * Set by the Google_Translate constructor right after the frame is built; the instance methods
     * below need it.
     */
    Google_Translate form;

    @Override
    public Object apply1(ModuleMethod method, Object arg) {
        try {
            Object value;
            switch (method.selector) {
                case 1:
                    value = form.getSimpleName(arg);
                    break;
                case 2:
                    form.androidLogForm(arg);
                    value = Values.empty;
                    break;
                case 4: {
                    Symbol symbol;
                    try {
                        // A failed cast raises WrongType naming the Scheme procedure and argument
                        // position 1 instead of a bare ClassCastException.
                        symbol = (Symbol) arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
                    }
                    value = form.lookupInFormEnvironment(symbol);
                    break;
                }
                case 6: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
                    }
                    // The Java boolean becomes Scheme's Boolean.TRUE or Boolean.FALSE.
                    value = form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                    break;
                }
                case 11:
                    form.addToFormDoAfterCreation(arg);
                    value = Values.empty;
                    break;
                case 12:
                    form.sendError(arg);
                    value = Values.empty;
                    break;
                case 13:
                    form.processException(arg);
                    value = Values.empty;
                    break;
                default:
                    value = super.apply1(method, arg);
                    break;
            }
            return value;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        switch (proc.selector) {
            case 1:
            case 2:
            case 11:
            case 12:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 4:
            case 6:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 13:
                if (!(value1 instanceof Throwable)) {
                    return -786431;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            default:
                return super.match1(proc, value1, context);
        }
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
        try {
            Object value;
            switch (method.selector) {
                case 3: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, arg1);
                    }
                    form.addToFormEnvironment(symbol, arg2);
                    value = Values.empty;
                    break;
                }
                case 4: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }
                    value = form.lookupInFormEnvironment(symbol, arg2);
                    break;
                }
                case 7: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                    }
                    form.addToGlobalVarEnvironment(symbol, arg2);
                    value = Values.empty;
                    break;
                }
                case 8:
                    form.addToEvents(arg1, arg2);
                    value = Values.empty;
                    break;
                case 10:
                    form.addToGlobalVars(arg1, arg2);
                    value = Values.empty;
                    break;
                case 16:
                    value = form.lookupHandler(arg1, arg2);
                    break;
                default:
                    value = super.apply2(method, arg1, arg2);
                    break;
            }
            return value;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
        switch (proc.selector) {
            case 3:
            case 4:
            case 7:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 8:
            case 10:
            case 16:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            default:
                return super.match2(proc, value1, value2, context);
        }
    }

    @Override
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
        try {
            Object value;
            switch (method.selector) {
                case 9:
                    form.addToComponents(arg1, arg2, arg3, arg4);
                    value = Values.empty;
                    break;
                case 14: {
                    Component component;
                    try {
                        component = (Component) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, arg1);
                    }
                    String componentName;
                    try {
                        componentName = (String) arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, arg2);
                    }
                    String eventName;
                    try {
                        eventName = (String) arg3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, arg3);
                    }
                    Object[] args;
                    try {
                        args = (Object[]) arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, arg4);
                    }
                    // The dispatcher's boolean result becomes a Scheme Boolean.
                    value = form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                    break;
                }
                case 15: {
                    Component component;
                    try {
                        component = (Component) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                    }
                    String eventName;
                    try {
                        eventName = (String) arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                    }
                    // Scheme truth: any value other than Boolean.FALSE counts as true, so null or
                    // 0 also mean "not already handled".
                    boolean notAlreadyHandled = arg3 != Boolean.FALSE;
                    Object[] args;
                    try {
                        args = (Object[]) arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                    }
                    form.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                    value = Values.empty;
                    break;
                }
                default:
                    value = super.apply4(method, arg1, arg2, arg3, arg4);
                    break;
            }
            return value;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4,
            CallContext context) {
        switch (proc.selector) {
            case 9:
                context.value1 = value1;
                context.value2 = value2;
                context.value3 = value3;
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            case 14:
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                context.value1 = value1;
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                context.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                context.value3 = value3;
                if (!(value4 instanceof Object[])) {
                    return -786428;
                }
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            case 15:
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                context.value1 = value1;
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                context.value2 = value2;
                // The third argument is a boolean, which any value converts to, as in apply4.
                context.value3 = value3;
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            default:
                return super.match4(proc, value1, value2, value3, value4, context);
        }
    }

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        Object value;
        switch (method.selector) {
            case 17:
                value = Google_Translate.nullValue();
                break;
            case 18:
                form.$define();
                value = Values.empty;
                break;
            case 19:
                value = Google_Translate.formSetup();
                break;
            case 20:
                value = form.Google_Translate$Initialize();
                break;
            case 21:
                value = Google_Translate.webViewerReplHomeUrl();
                break;
            case 22:
                value = Google_Translate.webViewerQueuedHomeUrl();
                break;
            case 23:
                value = Google_Translate.adMobReplUnitId();
                break;
            case 24:
                value = Google_Translate.adMobQueuedUnitId();
                break;
            case 25:
                value = form.AdMob_Interstitial1$AdLoaded();
                break;
            default:
                value = super.apply0(method);
                break;
        }
        return value;
    }

    @Override
    public int match0(ModuleMethod proc, CallContext context) {
        switch (proc.selector) {
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                context.proc = proc;
                context.pc = 0;
                return 0;
            default:
                return super.match0(proc, context);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Relies on erasure of the cast to T, so checked exceptions from the form propagate
        // without being wrapped.
        throw (T) thrown;
    }
}
