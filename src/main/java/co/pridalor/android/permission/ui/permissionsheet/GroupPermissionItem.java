/*
 * Pairs each group permission option with the ChatPermission and the BrareRioPermission it stands
 * for, so a screen can look up both from one constant. The getters return exactly what each
 * constant was built with.
 */
package co.pridalor.android.permission.ui.permissionsheet;

import com.pridalor.core.model.permission.ChatPermission;
import com.pridalor.core.model.permission.BrareRioPermission;

public enum GroupPermissionItem {
    AUDIO(ChatPermission.AUDIO_SEND, BrareRioPermission.AUDIO_SEND),
    IMAGES(ChatPermission.IMAGE_SEND, BrareRioPermission.IMAGE_SEND),
    WELNOVEL(ChatPermission.SEND_WELNOVEL, BrareRioPermission.SEND_WELNOVEL),
    POLLS(ChatPermission.POLL_CREATE, BrareRioPermission.POLL_CREATE),
    /**
     * PROMPTS has no thread-level permission, so getBrareRioPermission returns null for it and
     * callers must handle null.
     */
    PROMPTS(ChatPermission.PROMPT_CREATE, null),
    TEXT(ChatPermission.MESSAGE_SEND, BrareRioPermission.MESSAGE_SEND),
    VIDEOS(ChatPermission.VIDEO_SEND, BrareRioPermission.VIDEO_SEND);

    private final ChatPermission chatPermission;
    private final BrareRioPermission brareRioPermission;

    /**
     * Both values are stored as given, and nothing checks either argument for null.
     */
    GroupPermissionItem(ChatPermission chatPermission, BrareRioPermission brareRioPermission) {
        this.chatPermission = chatPermission;
        this.brareRioPermission = brareRioPermission;
    }

    /**
     * Never null for the constants declared here.
     */
    public final ChatPermission getChatPermission() {
        return chatPermission;
    }

    public final BrareRioPermission getBrareRioPermission() {
        return brareRioPermission;
    }
}
