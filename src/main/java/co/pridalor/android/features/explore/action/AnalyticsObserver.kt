/*
 * Counts a join in the explore analytics, through the facade's tracker, each time the observed
 * join result arrives as a success, using the params captured when the observer was built.
 */
package co.pridalor.android.features.explore.action

import androidx.lifecycle.Observer
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents.ExploreAnalyticsParams
import com.pridalor.core.model.event.Event
import com.pridalor.core.repository.Resource

internal class AnalyticsObserver(
    private val facade: ExploreEventActionFacade,
    private val params: ExploreAnalyticsParams
) : Observer<Resource<Event?>> {

    override fun onChanged(resource: Resource<Event?>) {
        if (resource.isSuccess()) {
            //Track
            facade.exploreAnalyticsTracker.trackJoin(params)
        }
    }
}
