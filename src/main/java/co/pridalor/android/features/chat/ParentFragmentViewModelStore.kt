package co.pridalor.android.features.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.pridalor.core.extensions.ancestorViewModelStore

/**
 * Fornece a [androidx.lifecycle.ViewModelStore] do fragmento ancestral identificado por [id].
 *
 * @param fragment Fragmento de origem.
 */
internal class ParentFragmentViewModelStore(
    private val fragment: Fragment,
    private val id: Int,
) : () -> ViewModelStore {
    /**
     * The ancestor is looked up on each call, when the store is requested, not when this object is
     * built.
     */
    override fun invoke(): ViewModelStore = fragment.ancestorViewModelStore(id)
}
