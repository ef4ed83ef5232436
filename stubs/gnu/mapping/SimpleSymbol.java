// Stand-in for part of Kawa 1.x: gnu.mapping.SimpleSymbol, interned by readResolve().
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
    private static final Map<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

    public SimpleSymbol(String name) {
        super(name);
    }

    /** Gives the one symbol of this name, so that every symbol of one name is the same key. */
    public Object readResolve() {
        return interned.computeIfAbsent(name, key -> this);
    }
}
