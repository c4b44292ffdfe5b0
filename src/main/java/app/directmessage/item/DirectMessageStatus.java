/*
 * Turns a direct message into a status code: 0 when there is no message, 11 when the current
 * user's pivot is muted and 3 otherwise.
 */
package app.directmessage.item;

import app.mute.MuteUtils;

import com.pridalor.core.model.directmessages.CurrentUserDirectMessagePivot;
import com.pridalor.core.model.directmessages.IRLDirectMessage;

/**
 * {@link DirectMessageStatus} contains logic related to the {@link DirectMessageItem} status
 **/
public final class DirectMessageStatus {
    public static int statusOf(IRLDirectMessage chat) {
        if (chat == null) return 0;
        CurrentUserDirectMessagePivot pivot = chat.getCurrentUserPivot();
        // A missing pivot counts as not muted, so the method returns 3.
        boolean isMuted = pivot != null && MuteUtils.isMuted(pivot);
        return isMuted ? 11 : 3;
    }
}
