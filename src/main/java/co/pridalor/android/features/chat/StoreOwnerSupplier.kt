package co.pridalor.android.features.chat

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Fornecedor que converte o resultado de [provider] em [ViewModelStoreOwner].
 *
 * @param provider Fonte do dono da store.
 */
internal class StoreOwnerSupplier(
    private val provider: () -> Any?,
) : () -> ViewModelStoreOwner {
    /**
     * The cast is unchecked: a null or non-owner result from the provider throws here.
     */
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
