/*
 * Joins three friend-related interfaces with keyboard dismissal and chat input visibility control.
 */
package chat;

import ui.common.FriendActionListener;
import ui.common.FriendListener;

public interface ChatView extends FriendActions, FriendActionListener, FriendListener {
    void dismissKeyboard();

    void setChatInputVisible(boolean visible);
}
