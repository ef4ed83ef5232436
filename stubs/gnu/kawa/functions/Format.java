// Stand-in for part of Kawa 1.x: gnu.kawa.functions.Format, here only the ~A directive.
package gnu.kawa.functions;

public class Format {
    /** args[skip] is the format; each ~A in it is replaced by the display form of the next argument. */
    public static String formatToString(int skip, Object... args) {
        String[] parts = args[skip].toString().split("~A", -1);
        StringBuilder out = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            out.append(args[skip + i]).append(parts[i]);
        }
        return out.toString();
    }
}
