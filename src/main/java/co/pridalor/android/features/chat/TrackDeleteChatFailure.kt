/*
 * Reports a failed chat deletion to the view model's analytics.
 */
package co.pridalor.android.features.chat

internal fun trackDeleteChatFailure(model: ChatViewModel) {
    model.analytics.onDeleteChatFailure()
}
