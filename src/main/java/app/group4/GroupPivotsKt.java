/*
 * Compares two group pivots, counting them equal only when equals holds and both also agree on
 * muted state and archived flag.
 */
package app.group4;

import com.pridalor.core.model.group.IRLGroupPivot;

import java.util.Objects;

import app.mute.MuteUtils;

import app.mute.Muteable;

public final class GroupPivotsKt {
    public static final boolean arePivotsEqual(IRLGroupPivot pivot, Object other) {
        // Two nulls match; one null pivot against a non-null value falls through and fails.
        if (pivot == null && other == null) {
            return true;
        }
        return Objects.equals(pivot, other) && (other instanceof IRLGroupPivot) && MuteUtils.isMuted(pivot) == MuteUtils.isMuted((Muteable) other) && (pivot != null && pivot.isArchived() == ((IRLGroupPivot) other).isArchived());
    }
}
