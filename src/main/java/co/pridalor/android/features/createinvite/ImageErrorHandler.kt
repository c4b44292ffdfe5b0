/*
 * Adapts a throwable callback into a ShowError action dispatched on the model.
 */
package co.pridalor.android.features.createinvite

class ImageErrorHandler(
    private val model: EventViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.dispatchAction(EventViewModel.Action.ShowError(throwable))
    }
}
