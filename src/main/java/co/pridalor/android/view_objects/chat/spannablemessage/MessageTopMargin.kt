package co.pridalor.android.view_objects.chat.spannablemessage

/** The gap above a message's text: NORMAL under a sender's name, SMALL in a run of one sender's messages. */
enum class MessageTopMargin {
    NORMAL,
    SMALL,
}
