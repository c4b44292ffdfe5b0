package co.pridalor.android.features.group.groupdetail

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import u40.a_2

// Resolves the owner produced by the wrapped producer.
class ViewModelOwnerLambda(private val ownerProducer: a_2<*>): Lambda<ViewModelStoreOwner>(0), a_2<ViewModelStoreOwner> {
    override fun B(): ViewModelStoreOwner {
        // Throws ClassCastException if the producer returns something other than a
        // ViewModelStoreOwner.
        return ownerProducer.B() as ViewModelStoreOwner
    }
}
