package listeners

/** Told when the person taps the button that adds a calendar (the empty synced-calendar card). */
interface AddCalendarListener {
    fun onAddCalendarClicked()
}
