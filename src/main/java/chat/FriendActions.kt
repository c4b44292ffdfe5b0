package chat

/**
 * What a chat page's host does with the person it shows (a direct message's profile row at the top
 * of the messages): [lastItemListener] is told, on each scroll, whether that row is on screen.
 * Written from its callers (ChatAdapter, the profile row's binding; ChatView extends it).
 */
interface FriendActions {
    fun lastItemListener(): (Boolean) -> Unit
}
