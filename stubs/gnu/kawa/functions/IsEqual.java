// Stand-in for part of Kawa 1.x: gnu.kawa.functions.IsEqual, Scheme's equal?.
package gnu.kawa.functions;

import java.util.Objects;

public class IsEqual {
    /** Strings are equal when their characters are. */
    public static boolean apply(Object first, Object second) {
        if (first instanceof CharSequence && second instanceof CharSequence) {
            return first.toString().equals(second.toString());
        }
        return Objects.equals(first, second);
    }
}
