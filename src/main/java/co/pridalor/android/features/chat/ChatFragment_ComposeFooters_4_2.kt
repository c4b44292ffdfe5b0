/*
 * Callback that dismisses the current footer in the view model, then hides the soft keyboard.
 */
package co.pridalor.android.features.chat

import com.pridalor.ui.extentions.hideKeyboard

internal class ChatFragment_ComposeFooters_4_2(
    private val fragment: ChatFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.dismissFooter()
        fragment.hideKeyboard()
    }
}
