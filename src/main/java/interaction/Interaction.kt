package interaction

/** What a chat page tells the screen that hosts it: the keyboard, scrolling, its back button. */
interface Interaction {
    fun onKeyboardVisibilityChanged(isVisible: Boolean)
    fun onChatScrolled()
    fun shouldShowBackButton(): Boolean
}
