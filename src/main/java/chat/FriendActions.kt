package chat

/**
 * What a chat page's host does with the person it shows (a direct message's profile row at the top
 * of the messages): [lastItemListener] is told, on each scroll, whether that row is on screen.
 * Written from its callers (ChatAdapter, the profile row's binding; ChatView extends it).
 */
interface FriendActions {
    fun lastItemListener(): (Boolean) -> Unit

    // What the header's binding (FriendGroupBinding) reads for the row's tap and its three stat buttons and copy text:
    // none unless the host gives them.
    val onClick: (() -> Unit)? get() = null
    val bubblePrimary: app.bubble.BubbleAction? get() = null
    val bubbleSecondary: app.bubble.BubbleAction? get() = null
    val bubbleTertiary: app.bubble.BubbleAction? get() = null
    val bubbleCopy: app.bubble.FriendCopyOption? get() = null
}
