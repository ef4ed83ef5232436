// Stand-in for part of Kawa 1.x: kawa.standard.Scheme, the language, with apply and the
// call of a procedure with no arguments.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

import java.util.ArrayList;
import java.util.List;

public class Scheme extends Language {
    private static final Scheme instance = new Scheme();

    /** (apply procedure list): calls the procedure with the list's items. */
    public static final Procedure apply = new Procedure() {
        @Override
        public Object apply2(Object procedure, Object list) throws Throwable {
            // Only two arguments are taken here, while Kawa's apply also accepts separate
            // arguments before the list.
            List<Object> items = new ArrayList<>();
            for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                items.add(((Pair) rest).getCar());
            }
            return ((Procedure) procedure).applyN(items.toArray());
        }
    };

    /** (procedure): calls the procedure with no arguments. */
    public static final Procedure applyToArgs = new Procedure() {
        @Override
        public Object apply1(Object procedure) throws Throwable {
            // Kawa's ApplyToArgs passes further arguments on, while this stub calls the procedure
            // with none.
            return ((Procedure) procedure).applyN(new Object[0]);
        }
    };

    public static Scheme getInstance() {
        return instance;
    }
}
