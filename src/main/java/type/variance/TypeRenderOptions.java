/*
 * Immutable set of rendering flags, plus three optional nested option sets chosen by variance,
 * with a few preset instances. forVariance picks the nested set for IN_VARIANCE, for INVARIANT or
 * for any other variance, and returns the instance itself when that slot is null.
 * withStarProjection copies an instance with one flag turned on. Presets are built through the
 * mask constructor.
 */
package type.variance;

import kotlin.reflect.jvm.internal.impl.types.Variance;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypeRenderOptions {
    public static final Defaults DEFAULTS = new Defaults(null);
    /**
     * Mask 511 sets all nine bits, so every argument is replaced. nullable, starProjection and
     * flexible become true, the rest false, and all three nested sets are null, so forVariance
     * returns DEFAULT itself.
     */
    public static final TypeRenderOptions DEFAULT = new TypeRenderOptions(false, false, false, false, false, null, false, null, null, 511, null);
    public static final TypeRenderOptions BOUND_ON = new TypeRenderOptions(false, true, false, false, false, null, false, null, null, 509, null);
    /**
     * DEFAULT must stay above these, since static fields initialize in text order and a later
     * DEFAULT would still be null here. Mask 476 keeps the first two flags and the fallback as
     * passed: nullable and starProjection are false, flexible is true, and all three nested sets
     * are DEFAULT.
     */
    public static final TypeRenderOptions WITH_OUTER = new TypeRenderOptions(false, false, false, false, false, DEFAULT, false, null, null, 476, null);
    public static final TypeRenderOptions WITH_OUTER_BOUND_ON = new TypeRenderOptions(false, true, false, false, false, DEFAULT, false, null, null, 476, null);
    /**
     * Mask 471 leaves bits 8 and 0x20 clear, so definitelyNotNull is true as passed; the ALT
     * preset's 407 also clears 0x40, making flexible false.
     */
    public static final TypeRenderOptions WITH_OUTER_FLAG = new TypeRenderOptions(false, false, false, true, false, DEFAULT, false, null, null, 471, null);
    public static final TypeRenderOptions WITH_OUTER_FLAG_ALT = new TypeRenderOptions(false, false, false, true, false, DEFAULT, false, null, null, 407, null);
    /**
     * The inner set (mask 475) keeps marked true and has DEFAULT as its nested sets. The outer set
     * (mask 472) keeps nullable false, starProjection false and marked true as passed, and uses
     * the inner set for all three variance slots.
     */
    public static final TypeRenderOptions NESTED_OUTER = new TypeRenderOptions(false, false, true, false, false, new TypeRenderOptions(false, false, true, false, false, DEFAULT, false, null, null, 475, null), false, null, null, 472, null);
    private final boolean nullable;
    private final boolean starProjection;
    private final boolean marked;
    private final boolean definitelyNotNull;
    private final boolean allowDynamic;
    private final TypeRenderOptions fallbackOptions;
    private final boolean flexible;
    private final TypeRenderOptions inVarianceOptions;
    private final TypeRenderOptions invariantOptions;

    private TypeRenderOptions(boolean nullable, boolean starProjection, boolean marked, boolean definitelyNotNull, boolean allowDynamic, TypeRenderOptions fallbackOptions, boolean flexible, TypeRenderOptions inVarianceOptions, TypeRenderOptions invariantOptions) {
        this.nullable = nullable;
        this.starProjection = starProjection;
        this.marked = marked;
        this.definitelyNotNull = definitelyNotNull;
        this.allowDynamic = allowDynamic;
        this.fallbackOptions = fallbackOptions;
        this.flexible = flexible;
        this.inVarianceOptions = inVarianceOptions;
        this.invariantOptions = invariantOptions;
    }

    public final TypeRenderOptions forVariance(Variance effectiveVariance) {
        Intrinsics.checkParameterIsNotNull(effectiveVariance, "effectiveVariance");
        switch (effectiveVariance) {
            case IN_VARIANCE:
                // Example: WITH_OUTER.forVariance(IN_VARIANCE) returns DEFAULT, while DEFAULT
                // returns itself for every variance.
                return this.inVarianceOptions != null ? this.inVarianceOptions : this;
            case INVARIANT:
                return this.invariantOptions != null ? this.invariantOptions : this;
            default:
                // Every variance other than IN_VARIANCE and INVARIANT takes this branch.
                return this.fallbackOptions != null ? this.fallbackOptions : this;
        }
    }

    public final TypeRenderOptions withStarProjection() {
        // The nested option sets are shared by reference with the source, which is left unchanged.
        return new TypeRenderOptions(this.nullable, true, this.marked, this.definitelyNotNull, this.allowDynamic, this.fallbackOptions, this.flexible, this.inVarianceOptions, this.invariantOptions);
    }

    // Each bit set in mask replaces the matching argument with its default; the two
    // variance options default to the (possibly defaulted) fallback options.
    TypeRenderOptions(boolean nullable, boolean starProjection, boolean marked, boolean definitelyNotNull, boolean allowDynamic, TypeRenderOptions fallbackOptions, boolean flexible, TypeRenderOptions inVarianceOptions, TypeRenderOptions invariantOptions, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : nullable,
                (mask & 2) != 0 ? true : starProjection,
                (mask & 4) != 0 ? false : marked,
                (mask & 8) != 0 ? false : definitelyNotNull,
                (mask & 0x10) != 0 ? false : allowDynamic,
                (mask & 0x20) != 0 ? null : fallbackOptions,
                (mask & 0x40) != 0 ? true : flexible,
                (mask & 0x80) != 0 ? ((mask & 0x20) != 0 ? null : fallbackOptions) : inVarianceOptions,
                (mask & 0x100) != 0 ? ((mask & 0x20) != 0 ? null : fallbackOptions) : invariantOptions);
    }

    public final boolean getFlexible() {
        return this.flexible;
    }

    public final boolean getStarProjection() {
        return this.starProjection;
    }

    public final boolean getNullable() {
        return this.nullable;
    }

    public final boolean getMarked() {
        return this.marked;
    }

    public static final class Defaults {

        private Defaults() {
        }

        public Defaults(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
