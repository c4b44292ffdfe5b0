/*
 * Reads the Lazy owner, which computes it on the first call, and returns that owner's view-model
 * store.
 */
package co.pridalor.android.features.explore.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }

}
