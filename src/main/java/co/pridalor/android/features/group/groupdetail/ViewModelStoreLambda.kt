package co.pridalor.android.features.group.groupdetail

import androidx.fragment.app.a
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import k40.f_2
import kotlin.jvm.internal.Lambda
import u40.a_2

// Returns the view model store of the lazily resolved owner.
class ViewModelStoreLambda(private val ownerLazy: f_2<ViewModelStoreOwner>): Lambda<ViewModelStore>(0), a_2<ViewModelStore> {
    override fun B(): ViewModelStore {
        // The store is read on every call rather than cached, so it comes from whatever owner is
        // returned at call time.
        return a(ownerLazy)
            .viewModelStore
    }

}
