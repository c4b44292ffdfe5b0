/*
 * Turns a server pivot JSON object into a CurrentUserDirectMessagePivot for a given direct message
 * id, logging failures and returning null instead of throwing.
 */
package app.directmessage.pivot;

import app.util.LogUtils;

import com.pridalor.android.core.data.entities.json.user.CurrentUserPivotJson;
import com.pridalor.core.model.directmessages.CurrentUserDirectMessagePivot;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentUserDirectMessagePivotMapper {
    private final CurrentUserDirectMessagePivot mapToPivot(CurrentUserPivotJson data, long directMessageId) {
        // isArchived comes from the JSON hidden value and is true only when it equals 1.0; null or
        // any other number gives false.
        return new CurrentUserDirectMessagePivot(directMessageId, data.getUserId(), data.getMuteUntil(), data.getDeletedAt(), data.getSeenAt(), data.getChatTabUpdatedAt(), Intrinsics.areEqual(data.isHidden(), 1.0));
    }

    public final CurrentUserDirectMessagePivot toPivot(CurrentUserPivotJson data, long directMessageId) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Any Throwable from the getters or the constructor is logged under the tag
        // parseCurrentUserDMPivot and turned into a null result.
        try {
            return mapToPivot(data, directMessageId);
        } catch (Throwable throwable) {
            LogUtils.error("parseCurrentUserDMPivot", throwable.getMessage(), throwable);
            return null;
        }
    }
}
