package chat;

import app.bubble.BubbleAction;

import friends.FriendActions;

import ui.common.FriendActionListener;
import ui.common.FriendListener;

public interface ChatView extends FriendActions, FriendActionListener, FriendListener {
    void dismissKeyboard();

    void setChatInputVisible(boolean visible);

    /**
     * Each helper passes the given ChatView unchanged to FriendActionsDefaults, so the result is
     * whatever that default returns for this view.
     */
    final class ChatViewDefaults {
        // Forwards to the default implementations inherited from FriendActions
        public static BubbleAction getScope(ChatView chatView) {
            return FriendActions.FriendActionsDefaults.getScope(chatView);
        }

        public static BubbleAction getLifecycle(ChatView chatView) {
            return FriendActions.FriendActionsDefaults.getLifecycle(chatView);
        }

        public static BubbleAction getDispatcher(ChatView chatView) {
            return FriendActions.FriendActionsDefaults.getDispatcher(chatView);
        }
    }
}
