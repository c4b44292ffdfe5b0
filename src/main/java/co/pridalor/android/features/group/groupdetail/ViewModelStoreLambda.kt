package co.pridalor.android.features.group.groupdetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

// Returns the view model store of the lazily resolved owner.
class ViewModelStoreLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>): Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The store is read on every call rather than cached, so it comes from whatever owner is
        // returned at call time.
        return ownerLazy.value
            .viewModelStore
    }

}
