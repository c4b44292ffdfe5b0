/*
 * Reacts to an interest change by asking the home screen to refresh its feed.
 */
package co.pridalor.android.features.createinvite

import co.pridalor.android.features.home.HomeFragment
import com.pridalor.core.model.event.Event

internal object InviteFragmentInterestedEventHandler {

    fun onEventInterested(it: Event) {

        HomeFragment.sendRefreshFeed(true)
    }
}
