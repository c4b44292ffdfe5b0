/*
 * Generic pair of a lower and an upper value with value-based equality and hashing. component1 and
 * component2 return the same values as getLower and getUpper, in that order. Either value may be
 * null.
 */
package types.variance;

import kotlin.jvm.internal.Intrinsics;

public final class ApproximationBounds<T> {

    private final T lower;

    private final T upper;

    public ApproximationBounds(T lower, T upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public final T component1() {
        return this.lower;
    }

    public final T component2() {
        return this.upper;
    }

    public final T getLower() {
        return this.lower;
    }

    public final T getUpper() {
        return this.upper;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ApproximationBounds) {
                ApproximationBounds approximationBounds = (ApproximationBounds) obj;
                // areEqual treats two nulls as equal, so bounds whose lower and upper are both
                // null are equal.
                if (Intrinsics.areEqual(this.lower, approximationBounds.lower) && Intrinsics.areEqual(this.upper, approximationBounds.upper)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        T lower = this.lower;
        int upperHash = 0;
        // A null value counts as hash 0. Example: lower hash 1 and upper hash 2 give 1 × 31 + 2 =
        // 33.
        int hashCode = (lower != null ? lower.hashCode() : 0) * 31;
        T upper = this.upper;
        if (upper != null) {
            upperHash = upper.hashCode();
        }
        return hashCode + upperHash;
    }

    public String toString() {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ")";
    }
}
