/*
 * Placeholder row shown when the user has no Google accounts. It carries an optional value, and
 * that value alone decides equality, hash and text.
 */
package co.pridalor.android.features.onboarding.calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyCalendarItem extends CalendarListItem {
    private final Object any;

    public EmptyCalendarItem(Object any) {
        super(null);
        this.any = any;
    }

    /**
     * Bit 1 of mask replaces any with null: mask 1 gives a null value whatever is passed, and mask
     * 0 keeps the argument.
     */
    public EmptyCalendarItem(Object any, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : any);
    }

    public EmptyCalendarItem() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmptyCalendarItem)) {
            return false;
        }
        EmptyCalendarItem other = (EmptyCalendarItem) o;
        return Intrinsics.areEqual(this.any, other.any);
    }

    @Override
    public int hashCode() {
        Object any = this.any;
        // A null value hashes to 0, which matches equals, where two nulls are equal.
        if (any == null) {
            return 0;
        }
        return any.hashCode();
    }

    @Override
    public String toString() {
        Object any = this.any;
        return "EmptyCalendar(any=" + any + ")";
    }
}
