/*
 * Adapts a fragment producer into a view-model store owner producer, calling the producer again on
 * every invoke.
 */
package co.pridalor.android.features.createinvite

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class InviteFragmentOwnerProvider(private val ownerProducer: () -> Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
