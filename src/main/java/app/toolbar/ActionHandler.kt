package app.toolbar

/** Told about taps on the chat app bar: its avatar and its edit area. */
interface ActionHandler {
    fun onAvatarClick()

    fun onEditClick()
}
