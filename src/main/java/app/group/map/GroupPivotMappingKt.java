/*
 * Maps the current user's group pivot JSON into the domain IRLGroupPivot.
 */
package app.group.map;

import com.pridalor.android.core.data.entities.json.user.CurrentUserPivotJson;
import com.pridalor.core.model.group.IRLGroupPivot;

import kotlin.jvm.internal.Intrinsics;

public final class GroupPivotMappingKt {

    public static final IRLGroupPivot toGroupPivot(CurrentUserPivotJson currentUserPivotJson) {
        Intrinsics.checkNotNullParameter(currentUserPivotJson, "<this>");
        Long groupId = currentUserPivotJson.getGroupId();
        // A null group id becomes 0, and muteUntil passes through unchanged. Each flag is true
        // only when its JSON value equals 1.0, so null, 0 or any other value gives false.
        return new IRLGroupPivot(groupId != null ? groupId.longValue() : 0L, currentUserPivotJson.getMuteUntil(), Intrinsics.areEqual(currentUserPivotJson.getPending(), 1.0), Intrinsics.areEqual(currentUserPivotJson.isRequested(), 1.0), Intrinsics.areEqual(currentUserPivotJson.isSeen(), 1.0), Intrinsics.areEqual(currentUserPivotJson.isHidden(), 1.0));
    }
}
