// Stand-in for part of Kawa 1.x: gnu.kawa.reflect.Invoke, here only make, which constructs an object.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class Invoke extends Procedure {
    public static final Invoke make = new Invoke();

    /** Constructs the class (a Class or its name) with its one-argument constructor that accepts the argument. */
    @Override
    public Object apply2(Object type, Object argument) throws Throwable {
        Class<?> target = type instanceof Class ? (Class<?>) type : Class.forName(type.toString());
        for (Constructor<?> constructor : target.getConstructors()) {
            // Only one-argument constructors are matched, by isInstance, unlike Kawa's make, which
            // takes any number of constructor arguments.
            if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(argument)) {
                try {
                    return constructor.newInstance(argument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException("no constructor of " + target.getName() + " takes " + argument);
    }
}
