package app.util.bitmask;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A fixed-size int array that tracks which indices have been explicitly set.
 */
public final class BitmaskIntArray {

    /**
     * Holds no state and is never read by the shown code.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Ten slots, indices 0 to 9. Unset slots read as 0, the Java array default.
     */
    private final int[] values = new int[10];
    /**
     * One bit per slot: bit i is set once set(i, ...) stores a value. At most 10 bits are ever
     * set.
     */
    private int flags;

    /**
     * Copies only the slots that are set in the other array, overwriting ours. Slots the other
     * never set keep their current value and flag.
     */
    public final void mergeFrom(BitmaskIntArray bitmaskIntArray) {
        Intrinsics.checkNotNullParameter(bitmaskIntArray, "other");
        for (int i = 0; i < 10; i++) {
            if (bitmaskIntArray.has(i)) {
                set(i, bitmaskIntArray.get(i));
            }
        }
    }

    /**
     * Indices outside 0 to 9 are silently ignored and leave the flags unchanged. Returns this so
     * calls can be chained.
     */
    public final BitmaskIntArray set(final int index, final int value) {
        if (index >= 0 && index < values.length) {
            flags |= (1 << index);
            values[index] = value;
        }
        return this;
    }

    /**
     * Does not check the flag, so an unset slot returns 0. An index outside 0 to 9 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int get(int i) {
        return this.values[i];
    }

    public final int getSlot1() {
        // 0x2 is bit 1. Returns -1 while slot 1 is unset.
        return (this.flags & 0x2) != 0 ? this.values[1] : -1;
    }

    public final int getSlot7() {
        // 0x80 is bit 7. Returns 65535 while slot 7 is unset.
        return (this.flags & 0x80) != 0 ? this.values[7] : 65535;
    }

    public final int getSlot4() {
        // 0x10 is bit 4. Returns Integer.MAX_VALUE while slot 4 is unset.
        return (this.flags & 0x10) != 0 ? this.values[4] : Integer.MAX_VALUE;
    }

    public final int getSlot5OrDefault(int i) {
        // 0x20 is bit 5. Returns the caller's value i while slot 5 is unset.
        return (this.flags & 0x20) != 0 ? this.values[5] : i;
    }

    /**
     * Returns {@code true} if a value was explicitly set for the given index,
     * {@code false} if the default is being used.
     */
    public final boolean has(final int index) {
        return (flags & (1 << index)) != 0;
    }

    /**
     * Returns how many indices have been explicitly set.
     */
    public final int count() {
        // Counts the set bits, so the result is between 0 and 10.
        return Integer.bitCount(flags);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
