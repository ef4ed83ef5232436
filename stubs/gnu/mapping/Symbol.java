// Stand-in for part of Kawa 1.x: gnu.mapping.Symbol, a named key of an Environment.
package gnu.mapping;

public class Symbol {
    final String name;

    public Symbol(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The bare name. */
    @Override
    public String toString() {
        return name;
    }
}
