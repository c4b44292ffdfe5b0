/*
 * Follow-up callback that tells the view model to begin audio recording.
 */
package co.pridalor.android.features.chat

internal class ChatFragment_initChatSendOptionsListener_1_8_1(
    private val fragment: ChatFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.startAudioRecording()
    }
}
