// Stand-in for part of Kawa 1.x: gnu.kawa.functions.GetNamedPart, object:name as a procedure
// that calls the object's public method of that name with the arguments it is given.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart extends Procedure {
    public static final GetNamedPart getNamedPart = new GetNamedPart();

    @Override
    public Procedure apply2(Object object, Object name) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) throws Throwable {
                for (Method method : object.getClass().getMethods()) {
                    // Takes the first public method with this name and argument count, whatever
                    // its parameter types; Kawa chooses among overloads by the argument types.
                    if (method.getName().equals(name.toString()) && method.getParameterCount() == args.length) {
                        return invoke(method, object, args);
                    }
                }
                throw new NoSuchMethodException(object.getClass().getName() + "." + name + " with "
                        + args.length + " arguments");
            }
        };
    }

    /** Numbers are converted to the primitive number type that the method takes. */
    private static Object invoke(Method method, Object object, Object[] args) throws Throwable {
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Number) {
                Number number = (Number) args[i];
                if (types[i] == int.class) {
                    args[i] = number.intValue();
                } else if (types[i] == long.class) {
                    args[i] = number.longValue();
                } else if (types[i] == double.class) {
                    args[i] = number.doubleValue();
                } else if (types[i] == float.class) {
                    args[i] = number.floatValue();
                }
            }
        }
        try {
            return method.invoke(object, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
