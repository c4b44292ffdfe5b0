/*
 * Shows a throwable's message as an error on the chat fragment, then hides that fragment's loading
 * indicator.
 */
package co.pridalor.android.features.chat

import extensions.showErrorMessage

class ChatOptionsErrorHandler(private val chatFragment: ChatFragment) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        showError(throwable)
    }

    fun showError(e: Throwable?) {
        chatFragment.showErrorMessage(e?.message)
        chatFragment.hideLoading()
    }
}
