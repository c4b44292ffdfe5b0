/*
 * Returns the view-model store of the fragment's host activity, looked up again on every call;
 * requireActivity throws when the fragment is detached.
 */
package co.pridalor.android.features.createinvite

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class InviteFragmentActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
