package co.pridalor.android.features.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolve de forma tardia o [ViewModelStore] do dono fornecido por [owner].
 *
 * @property owner Fonte lazy do dono da store.
 */
internal class LazyOwnerStore(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * Reading owner.value forces the lazy, so the owner is resolved only when its store is first
     * needed.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
