package co.pridalor.chat.ui.components

/** What a chat message's error view asks its row for: send again, drop the error, show more or less of it. */
interface ChatErrorListener {
    fun retry()

    fun close()

    fun onExpandChanged(isExpanded: Boolean)
}
