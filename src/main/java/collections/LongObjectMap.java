/*
 * Maps long keys to objects using two parallel arrays whose first size slots hold keys sorted
 * ascending. get and replaceIfPresent find a key by binary search. replaceIfPresent overwrites a
 * value in place, while plus builds a new map and leaves this one unchanged. Because plus copies
 * only non-null values, a null stored through replaceIfPresent is dropped by the next plus.
 */
package collections;

import kotlin.jvm.internal.Intrinsics;

public final class LongObjectMap {
    private final int size;
    private final long[] keys;
    private final Object[] values;

    public LongObjectMap(int size, long[] keys, Object[] values) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        Intrinsics.checkNotNullParameter(values, "values");
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    // Binary search over the sorted keys; a negative result means the key is absent.
    private final int indexOfKey(long key) {
        long[] sortedKeys = this.keys;
        int high = this.size - 1;
        // An empty map (size 0) gives high = -1 and falls through to return -1; get and
        // replaceIfPresent only test the sign of the result.
        if (high != -1) {
            // A single-entry map compares against its one key directly instead of entering the
            // loop.
            if (high == 0) {
                long firstKey = sortedKeys[0];
                if (firstKey == key) {
                    return 0;
                }
                if (firstKey > key) {
                    return -2;
                }
                return -1;
            }
            int low = 0;
            while (low <= high) {
                // The unsigned shift halves the sum correctly even if low + high overflows int.
                int mid = (low + high) >>> 1;
                long diff = sortedKeys[mid] - key;
                if (diff < 0) {
                    low = mid + 1;
                } else if (diff <= 0) {
                    return mid;
                } else {
                    high = mid - 1;
                }
            }
            // When the loop ends, low is where the key would be inserted. For example, keys
            // [10,20,30] and key 25 end with low = 2 and return -3.
            return -(low + 1);
        }
        return -1;
    }

    /**
     * Returns null both for an absent key and for a key whose stored value is null.
     */
    public final Object get(long key) {
        int indexOfKey = indexOfKey(key);
        if (indexOfKey >= 0) {
            return this.values[indexOfKey];
        }
        return null;
    }

    // Returns a new map with the non-null entries of this one and the given entry, in key order.
    public final LongObjectMap plus(long key, Object value) {
        int present;
        int currentSize = this.size;
        Object[] currentValues = this.values;
        // The new map holds one slot for each non-null value plus one for the new entry.
        int nonNullCount = 0;
        for (Object existing : currentValues) {
            if (existing != null) {
                present = 1;
            } else {
                present = 0;
            }
            if (present != 0) {
                nonNullCount++;
            }
        }
        int newSize = nonNullCount + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];
        int source = 0;
        // With no surviving entries (newSize 1), the new pair becomes the only entry.
        if (newSize > 1) {
            int target = 0;
            // Copies non-null entries in key order until it meets the first key greater than the
            // new key, then writes the new pair there and stops.
            while (true) {
                if (target >= newSize || source >= currentSize) {
                    break;
                }
                long existingKey = this.keys[source];
                Object existingValue = this.values[source];
                if (existingKey > key) {
                    newKeys[target] = key;
                    newValues[target] = value;
                    target++;
                    break;
                }
                if (existingValue != null) {
                    newKeys[target] = existingKey;
                    newValues[target] = existingValue;
                    target++;
                }
                source++;
            }
            // If source reached currentSize, no existing key was greater than the new key, so the
            // new pair goes in the last slot.
            if (source == currentSize) {
                newKeys[newSize - 1] = key;
                newValues[newSize - 1] = value;
            } else {
                // For example, keys [10,20,30] with values [a,null,c] and plus(25,x) give 10, then
                // 25 at the break, then 30 copied here: keys [10,25,30].
                while (target < newSize) {
                    long remainingKey = this.keys[source];
                    Object remainingValue = this.values[source];
                    if (remainingValue != null) {
                        newKeys[target] = remainingKey;
                        newValues[target] = remainingValue;
                        target++;
                    }
                    source++;
                }
            }
        } else {
            newKeys[0] = key;
            newValues[0] = value;
        }
        return new LongObjectMap(newSize, newKeys, newValues);
    }

    /**
     * Writes into the values array stored by the constructor, so whoever passed that array sees
     * the change. Returns false and changes nothing when the key is absent.
     */
    public final boolean replaceIfPresent(long key, Object value) {
        int indexOfKey = indexOfKey(key);
        if (indexOfKey >= 0) {
            this.values[indexOfKey] = value;
            return true;
        }
        return false;
    }
}
