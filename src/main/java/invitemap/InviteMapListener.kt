package invitemap

/** Told by InviteMapFragment when its remove-location button (shown only when editable) is tapped. */
interface InviteMapListener {
    fun onLocationRemoved()
}
