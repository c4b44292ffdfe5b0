/*
 * Callback that forwards a send-options tap to the fragment's record-video handler.
 */
package co.pridalor.android.features.chat

internal class ChatFragment_initChatSendOptionsListener_1_9(
    private val fragment: ChatFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.onRecordVideoRequested()
    }
}
