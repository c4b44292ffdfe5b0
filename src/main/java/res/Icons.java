package res;

import co.pridalor.android.R;

/** The icons of the group permission toggles (PermissionItem), read through this holder: the app's R ids of the art that shows each one. */
public final class Icons {
    public static final int groupRequestAccess = R.drawable.group_request_to_join;
    public static final int memberChat = R.drawable.ic_chat_permission;
    public static final int mediaChat = R.drawable.ic_add_photo;
    public static final int sendInvite = R.drawable.ic_invite_to_group;
    public static final int createPoll = R.drawable.ic_create_poll;

    private Icons() {
    }
}
