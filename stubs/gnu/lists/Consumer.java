// Stand-in for part of Kawa 1.x: gnu.lists.Consumer, which takes written values.
package gnu.lists;

public interface Consumer {
    void writeObject(Object value);
}
