/*
 * Refreshes the current home tab on every join result, whatever its contents.
 */
package co.pridalor.android.features.explore.detail

import co.pridalor.android.features.home.HomeFragment
import com.pridalor.core.model.event.Event
import com.pridalor.core.repository.Resource

internal val JoinInviteResultHandler: (Resource<Event>) -> Unit = {
    HomeFragment.refreshCurrentHomeTab(true)
}
