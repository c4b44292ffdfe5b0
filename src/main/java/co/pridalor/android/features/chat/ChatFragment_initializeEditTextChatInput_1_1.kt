/*
 * Callback for incoming input text: it sets the chat field, then refreshes permission UI, clears
 * the query and updates input state, in that order.
 */
package co.pridalor.android.features.chat

import app.ui.setTextIfValid
import ui.binding.ChatInputBinding

internal class ChatFragment_initializeEditTextChatInput_1_1(
    private val binding: ChatInputBinding,
    private val fragment: ChatFragment,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        binding.chatInput.setTextIfValid(text)
        // Re-applies the current permission value at once rather than waiting for a new emission.
        fragment.onPermissionStateChanged(state = fragment.viewModel.permissionState.value)
        fragment.viewModel.setQuery("")
        fragment.onInputTextSet(text)
        fragment.updateInputState()
    }
}
