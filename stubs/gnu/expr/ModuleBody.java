// Stand-in for part of Kawa 1.x: gnu.expr.ModuleBody, the base of a module whose methods
// are run by selector. A subclass handles its selectors and hands the rest on to these.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
    /** What a match method gives back when it rejects a call. */
    static final int NO_MATCH = -1;

    public Object apply0(ModuleMethod method) throws Throwable {
        // This throws at once; Kawa's ModuleBody hands an unhandled fixed-arity call on to applyN,
        // which throws WrongArguments when the count doesn't fit the method.
        throw unhandled(method, 0);
    }

    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        throw unhandled(method, 1);
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        throw unhandled(method, 2);
    }

    public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
        throw unhandled(method, 3);
    }

    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw unhandled(method, 4);
    }

    /** Reaches the fixed arity for the argument count. */
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        switch (args.length) {
            case 0:
                return apply0(method);
            case 1:
                return apply1(method, args[0]);
            case 2:
                return apply2(method, args[0], args[1]);
            case 3:
                return apply3(method, args[0], args[1], args[2]);
            case 4:
                return apply4(method, args[0], args[1], args[2], args[3]);
            default:
                throw unhandled(method, args.length);
        }
    }

    public int match0(ModuleMethod proc, CallContext context) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
        return NO_MATCH;
    }

    public int match3(ModuleMethod proc, Object value1, Object value2, Object value3, CallContext context) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4,
            CallContext context) {
        return NO_MATCH;
    }

    /** Puts the saved consumer back and rethrows the failure, if there is one. */
    public static void runCleanup(CallContext context, Throwable failure, Consumer saved) {
        // Kawa's version first runs the context until done when there is no failure, and wraps
        // checked throwables; this stub does neither.
        context.consumer = saved;
        if (failure != null) {
            throw rethrow(failure);
        }
    }

    private static RuntimeException unhandled(ModuleMethod method, int count) {
        return new IllegalArgumentException(method + " (selector " + method.selector + ") does not take "
                + count + " arguments");
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
