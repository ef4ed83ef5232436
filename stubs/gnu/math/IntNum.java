// Stand-in for part of Kawa 1.x: gnu.math.IntNum, a Scheme integer (here within an int).
package gnu.math;

public class IntNum extends Number {
    private final int value;

    private IntNum(int value) {
        this.value = value;
    }

    public static IntNum make(int value) {
        // Every call builds a new object, while Kawa's make hands back cached instances for small
        // values.
        return new IntNum(value);
    }

    @Override
    public int intValue() {
        return value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
