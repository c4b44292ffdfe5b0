/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner, so a null or other-typed
 * result makes the cast throw.
 */
package co.pridalor.android.features.explore.detail

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider(
    private val ownerProducer: Function0<*>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }

}
