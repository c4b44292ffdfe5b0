package co.pridalor.android.features.group.groupdetail

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import u40.a_2

// Supplies the fragment itself as the view model store owner.
class FragmentOwnerLambda(private val fragment: Fragment): Lambda<Fragment>(0), a_2<Fragment> {
    /**
     * Returns the same fragment instance on every call, so no new owner is ever created.
     */
    override fun B(): Fragment {
        return fragment
    }
}
