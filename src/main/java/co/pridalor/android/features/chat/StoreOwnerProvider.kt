package co.pridalor.android.features.chat

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provider que converte o resultado de [provider] em [ViewModelStoreOwner].
 *
 * @param provider Fonte do dono da store.
 */
internal class StoreOwnerProvider(
    private val provider: () -> Any?,
) : () -> ViewModelStoreOwner {
    /**
     * The cast is unchecked: a null or non-owner result from the provider throws here.
     */
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
