/*
 * Maps each Variance ordinal to a switch case number: IN_VARIANCE to 1, INVARIANT to 2, and every
 * other constant to 0, the array default.
 */
package type.variance;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class VarianceSwitchMap {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance;

    static {
        int[] iArr = new int[Variance.values().length];
        iArr[Variance.IN_VARIANCE.ordinal()] = 1;
        iArr[Variance.INVARIANT.ordinal()] = 2;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance = iArr;
    }
}
