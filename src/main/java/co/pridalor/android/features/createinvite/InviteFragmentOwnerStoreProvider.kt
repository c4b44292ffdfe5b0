/*
 * Returns the view-model store of the lazily resolved owner. The first call initializes the lazy,
 * and later calls reuse that owner.
 */
package co.pridalor.android.features.createinvite

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class InviteFragmentOwnerStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val owner by ownerLazy
        return owner.viewModelStore
    }
}
