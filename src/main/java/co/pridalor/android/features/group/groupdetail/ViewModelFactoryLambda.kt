package co.pridalor.android.features.group.groupdetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.a
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import k40.f_2
import kotlin.jvm.internal.Lambda
import u40.a_2

// Prefers the owner's default factory and falls back to the fragment's.
class ViewModelFactoryLambda(private val fragment: Fragment, private val ownerLazy: f_2<ViewModelStoreOwner>): Lambda<ViewModelProvider.Factory>(0), a_2<ViewModelProvider.Factory> {
    override fun B(): ViewModelProvider.Factory {
        // The fragment's factory is used when the owner does not implement
        // HasDefaultViewModelProviderFactory, so the store and the factory may then come from
        // different objects.
        return (a(ownerLazy) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
