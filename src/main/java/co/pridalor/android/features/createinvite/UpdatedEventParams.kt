/*
 * Lets a Boolean-to-map function stand in for the model's createInviteRequestParams, passing the
 * flag through unchanged.
 */
package co.pridalor.android.features.createinvite

class UpdatedEventParams(
    private val model: EventViewModel
) : (Boolean) -> HashMap<String, Any> {
    override fun invoke(value: Boolean): HashMap<String, Any> {
        return model.createInviteRequestParams(value)
    }
}
