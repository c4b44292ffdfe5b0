/*
 * Two arrays indexed by Variance ordinal, filled once when the class loads, that give each
 * constant a small case number. The first array numbers INVARIANT 1, IN_VARIANCE 2 and
 * OUT_VARIANCE 3. The second numbers only IN_VARIANCE 1 and OUT_VARIANCE 2, so INVARIANT keeps the
 * default 0 there.
 */
package types.variance;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class VarianceSwitchMap {
    /**
     * Both arrays are sized by Variance.values().length, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance = new int[Variance.values().length];
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance$;

    static {
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance[Variance.INVARIANT.ordinal()] = 1;
        Variance inVariance = Variance.IN_VARIANCE;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance[inVariance.ordinal()] = 2;
        Variance outVariance = Variance.OUT_VARIANCE;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance[outVariance.ordinal()] = 3;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance$ = new int[Variance.values().length];
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance$[inVariance.ordinal()] = 1;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance$[outVariance.ordinal()] = 2;
    }
}
