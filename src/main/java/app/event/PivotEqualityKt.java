/*
 * Compares two event pivots by their own equality plus their mute state and four engagement flags,
 * treating two nulls as equal.
 */
package app.event;

import com.pridalor.core.model.event.IRLEventPivot;

import app.mute.MuteUtils;
import app.mute.Muteable;

import kotlin.jvm.internal.Intrinsics;

public final class PivotEqualityKt {
    public static final boolean pivotsEqual(IRLEventPivot iRLEventPivot, Object obj) {
        boolean z;
        // When only one side is null the result is false without a null dereference: a null pivot
        // fails areEqual, and a null obj fails instanceof.
        if (iRLEventPivot == null && obj == null) {
            return true;
        }
        // Passing areEqual is not enough: mute state and the attending, next time, interested and
        // archived flags must also match.
        if (!(obj instanceof IRLEventPivot) || !Intrinsics.areEqual(iRLEventPivot, obj) || MuteUtils.isMuted(iRLEventPivot) != MuteUtils.isMuted((Muteable) obj) || iRLEventPivot.getAttending() != ((IRLEventPivot) obj).getAttending() || iRLEventPivot.getDidTapNextTime() != ((IRLEventPivot) obj).getDidTapNextTime() || iRLEventPivot.getInterested() != ((IRLEventPivot) obj).getInterested() || iRLEventPivot.isArchived() != ((IRLEventPivot) obj).isArchived()) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }
}
