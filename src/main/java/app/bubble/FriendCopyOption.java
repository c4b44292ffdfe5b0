package app.bubble;

/**
 * Receives the action of the button tapped in a row of bubble actions (the bindings of
 * bubble_actions_item hand each button's BubbleAction here).
 */
public interface FriendCopyOption {
    void onSelected(BubbleAction action);
}
