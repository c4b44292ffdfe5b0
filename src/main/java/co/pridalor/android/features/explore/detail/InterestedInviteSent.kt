/*
 * Refreshes the current home tab once an interest request has succeeded.
 */
package co.pridalor.android.features.explore.detail

import co.pridalor.android.features.home.HomeFragment
import com.pridalor.core.model.event.Event

internal val InterestedInviteSent: (Event) -> Unit = {
    HomeFragment.refreshCurrentHomeTab(true)
}
