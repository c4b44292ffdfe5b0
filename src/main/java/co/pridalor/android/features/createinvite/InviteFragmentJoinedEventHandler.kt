/*
 * After a join, shows the invite sheet when the plan's promptAfterJoin is set, then asks the home
 * feed to refresh in every case.
 */
package co.pridalor.android.features.createinvite

import app.ui.items.InviteItem
import co.pridalor.android.features.home.HomeFragment
import com.pridalor.core.model.event.Event

internal class InviteFragmentJoinedEventHandler(private val item: InviteItem, private val fragment: InviteFragment) {

    fun onJoinSuccess(it: Event) {
        if (item.plan.promptAfterJoin) {
            fragment.showInviteSheet()
        }
        HomeFragment.sendRefreshFeed(true)
    }
}
