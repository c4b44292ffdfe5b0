package co.pridalor.android.features.chat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provider dos extras de criação do ViewModel: usa [provider] quando houver resultado, senão os
 * extras padrão do dono e, por fim, [CreationExtras.Empty].
 *
 * @property provider Fonte opcional dos extras de criação.
 * @property owner Fonte lazy do dono usada como fallback.
 */
internal class CreationExtrasProvider(
    private val provider: (() -> Any?)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * A null provider or a null result falls through to the owner's defaults, and an owner without
     * a default factory falls through to Empty. A non-null result that is not CreationExtras
     * throws.
     */
    override fun invoke(): CreationExtras =
        provider
            ?.let { it() as CreationExtras? }
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
