package interaction

/** The taps a chat page hands to the screen that hosts it. */
interface ActionHandler {
    fun onClickGoToChat()
    fun onClickDetails()
    fun onClickProfile()
    fun onClickTitle()
}
