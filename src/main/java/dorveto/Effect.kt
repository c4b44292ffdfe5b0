package dorveto

/**
 * The full-screen event map's listener (InviteMapFragment): its first button, shown to the
 * event's editors, closes the map. Written from the map's call.
 */
interface Effect {
    fun onClosed()
}
