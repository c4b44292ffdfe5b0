/*
 * Callback that requests a GIF, using whatever text is currently in the chat input as the search
 * query.
 */
package co.pridalor.android.features.chat

internal class ChatFragment_initChatSendOptionsListener_1_6(
    private val fragment: ChatFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.onGifRequested(queryTerm = fragment.getBinding().chatInputLayout.chatInput.text.toString())
    }
}
