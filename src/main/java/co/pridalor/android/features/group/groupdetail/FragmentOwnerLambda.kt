package co.pridalor.android.features.group.groupdetail

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

// Supplies the fragment itself as the view model store owner.
class FragmentOwnerLambda(private val fragment: Fragment): Lambda<Fragment>(0), Function0<Fragment> {
    /**
     * Returns the same fragment instance on every call, so no new owner is ever created.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
