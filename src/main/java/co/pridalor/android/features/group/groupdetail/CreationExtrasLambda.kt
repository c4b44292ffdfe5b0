/*
 * Builds the creation extras that a view model factory receives, computing them again on every
 * invoke.
 */
package co.pridalor.android.features.group.groupdetail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

// Uses the producer's extras, then the owner's default extras, then the empty extras.
class CreationExtrasLambda(private val extrasProducer: Function0<*>?, private val ownerLazy: Lazy<ViewModelStoreOwner>): Lambda<androidx.lifecycle.viewmodel.CreationExtras>(0), Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // A non-null producer result that is not CreationExtras throws ClassCastException, and the
        // lazy owner is resolved only when the producer is absent or returns null.
        return extrasProducer?.invoke() as androidx.lifecycle.viewmodel.CreationExtras? ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
    }

}
