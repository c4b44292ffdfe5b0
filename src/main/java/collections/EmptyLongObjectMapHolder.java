/*
 * Keeps one shared LongObjectMap with no entries, which every getEmpty call returns.
 */
package collections;

public final class EmptyLongObjectMapHolder {
    private static final LongObjectMap EMPTY = new LongObjectMap(0, new long[0], new Object[0]);

    public static final LongObjectMap getEmpty() {
        return EMPTY;
    }
}
