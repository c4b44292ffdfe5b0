/*
 * Callback that plays the audio animation and hands it a follow-up that starts recording.
 */
package co.pridalor.android.features.chat

internal class ChatFragment_initChatSendOptionsListener_1_8(
    private val fragment: ChatFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Recording is not started here; it goes through the onPlay callback given to the facade.
        fragment.getAudioAnimationFacade().play(onPlay = ChatFragment_initChatSendOptionsListener_1_8_1(
            fragment = fragment,
        ))
    }
}
