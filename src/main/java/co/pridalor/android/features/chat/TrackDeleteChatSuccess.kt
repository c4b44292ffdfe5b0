/*
 * Reports a successful chat deletion to the view model's analytics.
 */
package co.pridalor.android.features.chat

internal fun trackDeleteChatSuccess(model: ChatViewModel) {
    model.analytics.onDeleteChatSuccess()
}
