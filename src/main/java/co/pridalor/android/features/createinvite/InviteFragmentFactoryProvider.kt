/*
 * Chooses the view-model factory. It uses the lazy owner's default factory when the owner offers
 * one, and otherwise the fragment's own default factory.
 */
package co.pridalor.android.features.createinvite

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class InviteFragmentFactoryProvider(private val fragment: Fragment, private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner by ownerLazy
        // Reading owner here initializes the lazy, so the owner producer runs on the first call if
        // nothing has resolved it yet.
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            else -> fragment.defaultViewModelProviderFactory
        }
    }
}
