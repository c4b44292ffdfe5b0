package navigation

/** An activity that handles sharing inside the app itself instead of opening the chat. */
interface InternalShareHost {
    fun onInternalShare()
}
