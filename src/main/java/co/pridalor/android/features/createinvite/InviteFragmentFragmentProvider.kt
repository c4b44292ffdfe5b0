/*
 * Wraps a fragment as a producer that returns that same fragment on every call.
 */
package co.pridalor.android.features.createinvite

import androidx.fragment.app.Fragment

class InviteFragmentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
