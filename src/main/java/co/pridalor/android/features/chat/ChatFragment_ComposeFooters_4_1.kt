/*
 * Callback that opens whichever footer the fragment's view model currently reports.
 */
package co.pridalor.android.features.chat

internal class ChatFragment_ComposeFooters_4_1(
    private val fragment: ChatFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.openFooter(fragment.viewModel.currentFooter())
    }
}
