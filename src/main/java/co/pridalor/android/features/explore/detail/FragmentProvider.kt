/*
 * Returns the fragment it was built with, the same instance on every call.
 */
package co.pridalor.android.features.explore.detail

import androidx.fragment.app.Fragment

private class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
