/*
 * Listener with seven Friend callbacks that every implementer must define. The nested class offers
 * two static helpers that take the listener and a friend but touch neither, so an implementation
 * can forward an event it wants to ignore.
 */
package ui.common;

import com.pridalor.core.model.user.Friend;

import org.jetbrains.annotations.NotNull;

public interface FriendListener {

    // Default implementations: they do nothing.
    public final class FriendActionDefaults {
        public static void ignoreFriendAction(@NotNull FriendListener friendListener, @NotNull Friend friend) {
        }

        public static void ignoreFriendEvent(@NotNull FriendListener friendListener, @NotNull Friend friend) {
        }
    }

    void onFriendBlocked(@NotNull Friend friend);

    void onFriendCancelled(@NotNull Friend friend);

    void onFriendDismissed(@NotNull Friend friend);

    void onFriendInvited(@NotNull Friend friend);

    void onFriendSelected(@NotNull Friend friend);

    void onFriendUnblocked(@NotNull Friend friend);

    void onFriendDeclined(@NotNull Friend friend);
}
