/*
 * Supplies view-model creation extras, preferring the given producer. Without one, it resolves the
 * lazy owner and returns that owner's default extras, or CreationExtras.Empty when the owner does
 * not implement HasDefaultViewModelProviderFactory.
 */
package co.pridalor.android.features.createinvite

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class InviteFragmentExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.let { it() } ?: run {
            // The owner is read only on this branch, so a supplied producer never forces the lazy
            // to initialize. The return inside run exits invoke directly.
            val owner by ownerLazy
            return when (owner) {
                is HasDefaultViewModelProviderFactory -> {
                    (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                }
                else -> CreationExtras.Empty
            }
        }
    }
}
