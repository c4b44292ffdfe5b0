package app.bytes;

import kotlin.jvm.internal.Intrinsics;

import okio.SegmentedByteString;

public final class ByteSearchKt {
    /**
     * Binary search for {@code value} in {@code values} between {@code fromIndex} (inclusive) and
     * {@code toIndex} (exclusive). Returns the index if found, else {@code -(insertionPoint) - 1}.
     */
    public static final int binarySearch(int[] values, int value, int fromIndex, int toIndex) {
        // Callers keep values sorted ascending from fromIndex to toIndex - 1; if that range is
        // empty, the loop is skipped and -fromIndex - 1 comes back.
        Intrinsics.checkNotNullParameter(values, "<this>");
        int low = fromIndex;
        int high = toIndex - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint right even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int midValue = values[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // The result is always negative; ~result recovers the insertion point low.
        return (-low) - 1;
    }

    /** Returns the index of the segment that holds the byte at {@code offset}. */
    public static final int segmentForOffset(SegmentedByteString segmentedByteString, int offset) {
        Intrinsics.checkNotNullParameter(segmentedByteString, "<this>");
        // Searches offset + 1 over the first segments.length entries. With leading entries 3,7:
        // offset 2 finds 3 at index 0, and offset 3 misses 4 and gives index 1.
        int index = binarySearch(segmentedByteString.getDirectory$okio(), offset + 1, 0, segmentedByteString.getSegments$okio().length);
        return index < 0 ? ~index : index;
    }
}
