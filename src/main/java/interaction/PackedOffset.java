/*
 * Interaction holding one long value, set once through a public constructor whose extra
 * DefaultConstructorMarker argument is ignored.
 */
package interaction;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PackedOffset implements Interaction {
    private final long packedValue;

    private PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public PackedOffset(long packedValue, DefaultConstructorMarker defaultConstructorMarker) {
        this(packedValue);
    }

    public final long getPackedValue() {
        return this.packedValue;
    }
}
