/*
 * Supplies CreationExtras for building a view model, trying three sources in order: the producer's
 * result, the owner's default extras, or CreationExtras.Empty.
 */
package co.pridalor.android.features.explore.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
    private val extrasProducer: Function0<*>?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The owner Lazy is resolved only when the producer is missing or returns null. Owners
        // without a default factory fall through to Empty.
        return extrasProducer?.invoke() as CreationExtras?
            ?: owner.value.let { vmStoreOwner ->
                (vmStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
    }

}
