/*
 * Declares feedback callbacks for friend, invite, sync and account events, and gives each one a
 * static body in the nested defaults class. Each body resolves a string resource and shows it as a
 * toast on view.getContext(). The resource is formatted either with nothing, with a friend's user
 * name or display name, or with a caller's string. showThrowableError is the only body that routes
 * through another interface method: it turns a Throwable into text and calls
 * view.showToastMessage, so an implementation that overrides showToastMessage also changes how
 * errors appear. Nothing is cached between calls; every body asks the view for its context again.
 */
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
     * method runs. Most toasts are short; only showToastMessage's is long.
     */
    final class PelraTecViewDefaults {
        public static void showCancelled(PelraTecView view) {
            // getContext() is called twice, once to resolve the text and once to build the toast,
            // so both use whatever the view returns at that moment.
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.cancelled), Toast.LENGTH_SHORT).show();
        }

        public static void showDefaultMessage(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.default_message), Toast.LENGTH_SHORT).show();
        }

        public static void showEmptyState(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.empty_state), Toast.LENGTH_SHORT).show();
        }

        public static void showFriendAccepted(PelraTecView view, Friend friend) {
            // A null friend fails here with an exception naming "friend" before any string is
            // resolved or toast is made; the same check opens every body that takes a Friend.
            Intrinsics.checkNotNullParameter(friend, "friend");
            // The friend's user name is the single format argument; the blocked, deleted,
            // location, moved, muted and unblocked bodies also use the user name.
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_accepted, friend.getUserName()), Toast.LENGTH_SHORT).show();
        }

        public static void showFriendBlocked(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_blocked, friend.getUserName()), Toast.LENGTH_SHORT).show();
        }

        public static void showFriendDeleted(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_deleted, friend.getUserName()), Toast.LENGTH_SHORT).show();
        }

        public static void showFriendJoined(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            // Joined, like online and reported, formats with getDisplayName rather than
            // getUserName, so these three texts show the display name.
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_joined, friend.getDisplayName()), Toast.LENGTH_SHORT).show();
        }

        public static void showFriendLocation(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_location, friend.getUserName()), Toast.LENGTH_SHORT).show();
        }

        public static void showFriendMoved(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_moved, friend.getUserName()), Toast.LENGTH_SHORT).show();
        }

        public static void showFriendMuted(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_muted, friend.getUserName()), Toast.LENGTH_SHORT).show();
        }

        public static void showFriendOnline(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_online, friend.getDisplayName()), Toast.LENGTH_SHORT).show();
        }

        /**
         * Takes no Friend, so R.string.friend_removed is resolved without format arguments and
         * cannot name who was removed.
         */
        public static void showFriendRemoved(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_removed), Toast.LENGTH_SHORT).show();
        }

        public static void showFriendReported(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_reported, friend.getDisplayName()), Toast.LENGTH_SHORT).show();
        }

        public static void showFriendUnblocked(PelraTecView view, Friend friend) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.friend_unblocked, friend.getUserName()), Toast.LENGTH_SHORT).show();
        }

        /**
         * Unlike showInviteSent, the failure text takes no user name.
         */
        public static void showInviteFailed(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.invite_failed), Toast.LENGTH_SHORT).show();
        }

        /**
         * The caller's string fills the format argument of R.string.invite_sent as given.
         * showNamedNotice, showUserNotFound and showUsernameTaken do the same with their own
         * resources.
         */
        public static void showInviteSent(PelraTecView view, String userName) {
            // Only null is rejected; an empty name is formatted into the text unchanged.
            Intrinsics.checkNotNullParameter(userName, "userName");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.invite_sent, userName), Toast.LENGTH_SHORT).show();
        }

        public static void showLimitReached(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.limit_reached), Toast.LENGTH_SHORT).show();
        }

        public static void showLoadFailed(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
        }

        public static void showLoggedOut(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.logged_out), Toast.LENGTH_SHORT).show();
        }

        public static void showNamedNotice(PelraTecView view, String userName) {
            Intrinsics.checkNotNullParameter(userName, "userName");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.named_notice, userName), Toast.LENGTH_SHORT).show();
        }

        public static void showNetworkError(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }

        public static void showNoFriends(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.no_friends), Toast.LENGTH_SHORT).show();
        }

        public static void showOfflineNotice(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.offline_notice), Toast.LENGTH_SHORT).show();
        }

        public static void showPermissionDenied(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
        }

        public static void showRetryPrompt(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.retry_prompt), Toast.LENGTH_SHORT).show();
        }

        public static void showSaved(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.saved), Toast.LENGTH_SHORT).show();
        }

        public static void showSuccess(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.success), Toast.LENGTH_SHORT).show();
        }

        public static void showSyncComplete(PelraTecView view) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.sync_complete), Toast.LENGTH_SHORT).show();
        }

        /**
         * The text shown is never null: a missing message falls back to
         * R.string.something_went_wrong.
         */
        public static void showThrowableError(PelraTecView view, Throwable error) {
            // The Throwable itself must be non-null; only its message may be missing.
            Intrinsics.checkNotNullParameter(error, "error");
            String message = error.getMessage();
            // There are three outcomes. A plain message is shown as is, while a message containing
            // an HTML tag or a null message is replaced by the generic text.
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
            // Asserts that the chosen text is non-null; the long string argument is only a label
            // for the failure message.
            Intrinsics.checkNotNullExpressionValue(message, "error.message?.let {\n   …ing.something_went_wrong)");
            // Goes back through the view instead of toasting here, so the implementation's own
            // showToastMessage decides how errors are shown; with the default body this is a long
            // toast.
            view.showToastMessage(message);
        }

        public static void showToastMessage(PelraTecView view, String message) {
            // The message is shown verbatim, with no resource lookup or formatting.
            Intrinsics.checkNotNullParameter(message, "message");
            // Long, unlike the short toasts used for the fixed resource messages.
            Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
        }

        public static void showUserNotFound(PelraTecView view, String userName) {
            Intrinsics.checkNotNullParameter(userName, "userName");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.user_not_found, userName), Toast.LENGTH_SHORT).show();
        }

        public static void showUsernameTaken(PelraTecView view, String userName) {
            Intrinsics.checkNotNullParameter(userName, "userName");
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.username_taken, userName), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Supplies the context for every string lookup and toast in the defaults; the bodies use it
     * without a null check, so it must return a usable context.
     */
    Context getContext();

    void showCancelled();

    void showDefaultMessage();

    void showEmptyState();

    /**
     * Methods taking a Friend expect a non-null one; the default bodies reject null before showing
     * anything.
     */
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

    /**
     * userName is inserted into the message as given; the default body rejects null.
     */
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
     * Implementations that delegate to the defaults end up calling their own showToastMessage with
     * the derived text.
     */
    void showThrowableError(Throwable error);

    /**
     * Receives ready-made text; showThrowableError calls this with either the error's message or
     * the generic fallback.
     */
    void showToastMessage(String message);

    void showUserNotFound(String userName);

    void showUsernameTaken(String userName);
}
