/*
 * Callback that forwards a send-options tap to the fragment's take-photo handler.
 */
package co.pridalor.android.features.chat

internal class ChatFragment_initChatSendOptionsListener_1_7(
    private val fragment: ChatFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.onTakePhotoRequested()
    }
}
