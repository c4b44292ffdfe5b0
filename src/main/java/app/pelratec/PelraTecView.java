package app.pelratec;

import android.content.Context;
import android.widget.Toast;

import com.pridalor.core.model.user.Friend;

import kotlin.text.StringsKt;

import co.pridalor.android.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contract for friend-related toasts. PelraTecViewDefaults holds the shared bodies, and
 * implementations delegate to them, passing themselves as the view.
 */
public interface PelraTecView {

    /**
     * Every body takes strings and toasts from view.getContext(), which must be usable while the
     * method runs. Most use duration 0 (Toast.LENGTH_SHORT); only showToastMessage uses 1
     * (Toast.LENGTH_LONG).
     */
    final class PelraTecViewDefaults {
        public static void showCancelled(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.cancelled), 0).show();
        }

        public static void showDefaultMessage(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.default_message), 0).show();
        }

        public static void showEmptyState(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.empty_state), 0).show();
        }

        public static void showFriendAccepted(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_accepted, friend.getUserName()), 0).show();
        }

        public static void showFriendBlocked(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_blocked, friend.getUserName()), 0).show();
        }

        public static void showFriendDeleted(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_deleted, friend.getUserName()), 0).show();
        }

        /**
         * Joined, online and reported messages format the friend's display name. All other friend
         * messages format the user name.
         */
        public static void showFriendJoined(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_joined, friend.getDisplayName()), 0).show();
        }

        public static void showFriendLocation(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_location, friend.getUserName()), 0).show();
        }

        public static void showFriendMoved(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_moved, friend.getUserName()), 0).show();
        }

        public static void showFriendMuted(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_muted, friend.getUserName()), 0).show();
        }

        public static void showFriendOnline(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_online, friend.getDisplayName()), 0).show();
        }

        /**
         * Unlike showFriendDeleted, this takes no friend and formats no name.
         */
        public static void showFriendRemoved(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_removed), 0).show();
        }

        public static void showFriendReported(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_reported, friend.getDisplayName()), 0).show();
        }

        public static void showFriendUnblocked(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_unblocked, friend.getUserName()), 0).show();
        }

        public static void showInviteFailed(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.invite_failed), 0).show();
        }

        /**
         * The caller's string fills the format argument of R.string.invite_sent as given.
         * showNamedNotice, showUserNotFound and showUsernameTaken do the same with their own
         * resources.
         */
        public static void showInviteSent(PelraTecView view, String userName) {
            Intrinsics.checkNotNullParameter(userName, "userName");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.invite_sent, userName), 0).show();
        }

        public static void showLimitReached(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.limit_reached), 0).show();
        }

        public static void showLoadFailed(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.load_failed), 0).show();
        }

        public static void showLoggedOut(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.logged_out), 0).show();
        }

        public static void showNamedNotice(PelraTecView view, String userName) {
            Intrinsics.checkNotNullParameter(userName, "userName");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.named_notice, userName), 0).show();
        }

        public static void showNetworkError(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.network_error), 0).show();
        }

        public static void showNoFriends(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.no_friends), 0).show();
        }

        public static void showOfflineNotice(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.offline_notice), 0).show();
        }

        public static void showPermissionDenied(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.permission_denied), 0).show();
        }

        public static void showRetryPrompt(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.retry_prompt), 0).show();
        }

        public static void showSaved(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.saved), 0).show();
        }

        public static void showSuccess(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.success), 0).show();
        }

        public static void showSyncComplete(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.sync_complete), 0).show();
        }

        /**
         * The text shown is never null: a missing message falls back to
         * R.string.something_went_wrong.
         */
        public static void showThrowableError(PelraTecView view, Throwable error) {
            Intrinsics.checkNotNullParameter(error, "error");
            String message = error.getMessage();
            if (message != null) {
                // HTML error bodies are replaced by the generic message
                if (StringsKt.contains(message, "<html>", true)) {
                    message = view.getContext().getString(R.string.something_went_wrong);
                }
                if (message == null) {
                    message = view.getContext().getString(R.string.something_went_wrong);
                }
            } else {
                message = view.getContext().getString(R.string.something_went_wrong);
            }
            Intrinsics.checkNotNullExpressionValue(message, "error.message?.let {\n   …ing.something_went_wrong)");
            // Calls the interface method rather than the default body, so an implementation's
            // showToastMessage override also decides how errors appear.
            view.showToastMessage(message);
        }

        public static void showToastMessage(PelraTecView view, String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            // Duration 1 (Toast.LENGTH_LONG), unlike the short toasts used for the fixed resource
            // messages.
            Toast.makeText(view.getContext(), message, 1).show();
        }

        public static void showUserNotFound(PelraTecView view, String userName) {
            Intrinsics.checkNotNullParameter(userName, "userName");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.user_not_found, userName), 0).show();
        }

        public static void showUsernameTaken(PelraTecView view, String userName) {
            Intrinsics.checkNotNullParameter(userName, "userName");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.username_taken, userName), 0).show();
        }
    }

    /**
     * Source of every string lookup and toast in the default bodies.
     */
    Context getContext();

    void showCancelled();

    void showDefaultMessage();

    void showEmptyState();

    void showFriendAccepted(Friend friend);

    void showFriendBlocked(Friend friend);

    void showFriendDeleted(Friend friend);

    void showFriendJoined(Friend friend);

    void showFriendLocation(Friend friend);

    void showFriendMoved(Friend friend);

    void showFriendMuted(Friend friend);

    void showFriendOnline(Friend friend);

    void showFriendRemoved();

    void showFriendReported(Friend friend);

    void showFriendUnblocked(Friend friend);

    void showInviteFailed();

    void showInviteSent(String userName);

    void showLimitReached();

    void showLoadFailed();

    void showLoggedOut();

    void showNamedNotice(String userName);

    void showNetworkError();

    void showNoFriends();

    void showOfflineNotice();

    void showPermissionDenied();

    void showRetryPrompt();

    void showSaved();

    void showSuccess();

    void showSyncComplete();

    /**
     * The error's own message is shown, or a generic string when it has none.
     */
    void showThrowableError(Throwable error);

    /**
     * Shows the text exactly as given, as a long toast, with no resource lookup.
     */
    void showToastMessage(String message);

    void showUserNotFound(String userName);

    void showUsernameTaken(String userName);
}
