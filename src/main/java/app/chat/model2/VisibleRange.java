/*
 * Holds the firstPk and lastPk strings of a range plus an optional parentPk, with no setters.
 * equals, hashCode and toString are written over all three fields so ranges compare by value.
 */
package app.chat.model2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class VisibleRange {

    @NonNull
    private final String firstPk;
    @NonNull
    private final String lastPk;
    @Nullable
    private final String parentPk;

    public VisibleRange(@NonNull String firstPk, @NonNull String lastPk, @Nullable String parentPk) {
           super();
        // Only firstPk and lastPk are null-checked; parentPk may be null.
        Intrinsics.checkNotNullParameter(firstPk, "firstPk");
        Intrinsics.checkNotNullParameter(lastPk, "lastPk");
        this.firstPk = firstPk;
        this.lastPk = lastPk;
        this.parentPk = parentPk;
    }

    @NonNull
    public final String getFirstPk() {
        return this.firstPk;
    }

    @NonNull
    public final String getLastPk() {
        return this.lastPk;
    }

    @Nullable
    public final String getParentPk() {
        return this.parentPk;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VisibleRange)) {
            return false;
        } else {
            VisibleRange that = (VisibleRange) other;
            // Fields are compared in order: firstPk, lastPk, then parentPk. Two ranges with the
            // same keys and a null parentPk on both sides are equal.
            if (!Intrinsics.areEqual(this.firstPk, that.firstPk)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastPk, that.lastPk)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.parentPk, that.parentPk);
            }
        }
    }

    public int hashCode() {
        int result = this.firstPk.hashCode();
        // The hash is ((h(firstPk) * 31 + h(lastPk)) * 31) + h(parentPk), with a null parentPk
        // adding 0. It uses the same fields as equals, so equal ranges hash alike.
        result = (result * 31 + this.lastPk.hashCode()) * 31;
        return result + (this.parentPk == null ? 0 : this.parentPk.hashCode());
    }

    @NonNull
    public String toString() {
        String firstPk = this.firstPk;
        // The label spells the third field "parentPK".
        return "VisibleRange(firstPk=" + firstPk + ", lastPk=" + this.lastPk + ", parentPK=" + this.parentPk + ")";
    }
}
