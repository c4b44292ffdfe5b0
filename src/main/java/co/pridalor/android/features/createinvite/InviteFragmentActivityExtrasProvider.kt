/*
 * Supplies view-model creation extras. A caller-given producer takes precedence; without one, the
 * host activity's default extras are used.
 */
package co.pridalor.android.features.createinvite

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class InviteFragmentActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) :
    () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached, so call this only while the
        // fragment has an activity.
        return extrasProducer?.let { it() } ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
