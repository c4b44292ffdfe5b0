/*
 * Adapts an untyped producer into one that yields a ViewModelStoreOwner.
 */
package co.pridalor.android.features.group.groupdetail

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

// Resolves the owner produced by the wrapped producer.
class ViewModelOwnerLambda(private val ownerProducer: Function0<*>): Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // The cast throws if the producer returns null or a non-owner.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
