/*
 * Treats two direct-message pivots as equal only when both are null, or when the second is a pivot
 * equal to the first with the same mute state and archive flag; a null first argument paired with
 * a non-null pivot gives false.
 */
package app.directmessage.pivot;

import app.mute.MuteUtils;
import app.mute.Muteable;

import com.pridalor.core.model.directmessages.CurrentUserDirectMessagePivot;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentUserDirectMessagePivotComparator {
    public static final boolean areEqual(CurrentUserDirectMessagePivot current, Object obj) {
        // Mute state is read only after areEqual has passed, so current is non-null by then and
        // MuteUtils never receives null.
        if ((current == null && obj == null) || ((obj instanceof CurrentUserDirectMessagePivot) && Intrinsics.areEqual(current, obj) && MuteUtils.isMuted(current) == MuteUtils.isMuted((Muteable) obj) && current.isArchived() == ((CurrentUserDirectMessagePivot) obj).isArchived())) {
            return true;
        }
        return false;
    }
}
