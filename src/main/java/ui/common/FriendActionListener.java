/*
 * Two callbacks: one for a Friend that was added, one for a Friend that was removed.
 */
package ui.common;

import com.pridalor.core.model.user.Friend;

import org.jetbrains.annotations.NotNull;

public interface FriendActionListener {
    void onFriendAdded(@NotNull Friend friend);

    void onFriendRemoved(@NotNull Friend friend);
}
