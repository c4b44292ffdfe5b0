package actions

/**
 * Taps on an event's status action view (ComponentStatusAction): its main button and its
 * go-to-chat button. Written from the view's calls.
 */
interface Interaction {
    fun onActionClicked()

    fun onGoToChatClicked()
}
