// Stand-in for part of Kawa 1.x: gnu.expr.Language, here only the default language of a thread.
package gnu.expr;

public abstract class Language {
    private static final ThreadLocal<Language> current = new ThreadLocal<>();

    public static void setDefaults(Language language) {
        current.set(language);
    }
}
