package co.pridalor.android.features.group.groupdetail

import androidx.fragment.app.a
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import k40.f_2
import kotlin.jvm.internal.Lambda
import u40.a_2

// Uses the producer's extras, then the owner's default extras, then the empty extras.
class CreationExtrasLambda(private val extrasProducer: a_2<*>?, private val ownerLazy: f_2<ViewModelStoreOwner>): Lambda<o4.a_2>(0), a_2<o4.a_2> {
    override fun B(): o4.a_2 {
        // A missing producer or a null result falls through, but a non-null result of another type
        // throws. The owner is consulted only after that.
        return extrasProducer?.B() as o4.a_2? ?: (a(ownerLazy) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: o4.a_2.a_3.b
    }

}
