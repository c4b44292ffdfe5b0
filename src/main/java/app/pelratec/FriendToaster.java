package app.pelratec;

import android.content.Context;
import android.widget.Toast;

import com.pridalor.core.model.user.Friend;

import app.res.Strings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton. Each call shows one toast right away from the context passed in.
 */
public final class FriendToaster {
    public static final FriendToaster INSTANCE = new FriendToaster();

    private FriendToaster() {
    }

    /**
     * Shows Strings.friend_accepted. In this class, each method's resource is the one named in its
     * body, not the one its name suggests.
     */
    public final void showFriendNotice(Context context, Friend friend) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(friend, "user");
        Toast.makeText(context, context.getString(Strings.friend_accepted, friend.getUserName()), 0).show();
    }

    public final void showFriendAlert(Context context, Friend friend) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(friend, "user");
        Toast.makeText(context, context.getString(Strings.friend_unblocked, friend.getUserName()), 0).show();
    }

    public final void showFriendPrompt(Context context, Friend friend) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(friend, "user");
        Toast.makeText(context, context.getString(Strings.username_taken, friend.getUserName()), 0).show();
    }

    public final void showFriendWarning(Context context, Friend friend) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(friend, "user");
        Toast.makeText(context, context.getString(Strings.user_not_found, friend.getUserName()), 0).show();
    }

    public final void showFriendStatus(Context context, Friend friend) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(friend, "friend");
        Toast.makeText(context, context.getString(Strings.friend_moved, friend.getUserName()), 0).show();
    }

    public final void showFriendError(Context context, Friend friend) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(friend, "user");
        Toast.makeText(context, context.getString(Strings.friend_location, friend.getUserName()), 0).show();
    }

    public final void showContactNotice(Context context, String contactDisplayName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contactDisplayName, "contactDisplayName");
        Toast.makeText(context, context.getString(Strings.contact_notice, contactDisplayName), 0).show();
    }

    /**
     * Duration 1 (Toast.LENGTH_LONG), unlike the short toasts elsewhere in this class.
     */
    public final void showRawMessage(Context context, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Toast.makeText(context, message, 1).show();
    }

    /**
     * displayNameOrNull may be null. Strings.user_toast always gets exactly one format argument.
     */
    public final void showUserToast(Context context, String displayNameOrNull) {
        Intrinsics.checkNotNullParameter(context, "context");
        int messageRes = Strings.user_toast;
        Object[] formatArgs = new Object[1];
        String name = displayNameOrNull;
        // Without a name, a generic user label is shown
        if (name == null) {
            name = context.getString(Strings.user_capital);
            Intrinsics.checkNotNullExpressionValue(name, "context.getString(R.string.user_capital)");
        }
        formatArgs[0] = name;
        Toast.makeText(context, context.getString(messageRes, formatArgs), 0).show();
    }

    public final void showGenericNotice(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Toast.makeText(context, context.getString(Strings.generic_notice), 0).show();
    }

    public final void showFriendInfo(Context context, Friend friend) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(friend, "user");
        Toast.makeText(context, context.getString(Strings.friend_info, friend.getUserName()), 0).show();
    }

    /**
     * A null context shows nothing. Otherwise the resource text goes out as a long toast through
     * showRawMessage.
     */
    public final void showStringResource(Context context, int resId) {
        if (context != null) {
            FriendToaster pelraTec = INSTANCE;
            String string = context.getString(resId);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(restId)");
            pelraTec.showRawMessage(context, string);
        }
    }
}
