/*
 * Records explore-screen analytics, turning each UI action into a typed analytics event (event,
 * group, user, tab, category or location) that carries the current session id, and passing it to
 * the core analytics manager. Every track method builds its event and hands it to send, which
 * drops it unless startSession has set a session id and endSession has not cleared it since. Three
 * key sets, one each for events, groups and users, let the view-once methods report a given
 * tracking key a single time per session. startSession resets those sets along with the id. The
 * public methods can be called in any order, but nothing is reported before startSession.
 */
package explore.analytics;

import com.pridalor.android.core.ui.entities.ExploreType;
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents;
import com.pridalor.core.domain.entity.ExploreScope;

import kotlin.jvm.internal.Intrinsics;

import explore.ExploreScopeMapperKt;

import tracking.ExploreTracker;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class ExploreAnalyticsTracker implements ExploreTracker {
    private final CoreAnalyticsManagerWrapper analyticsManager;
    /**
     * Null means no session is active. startSession sets it to a fresh random UUID string and
     * endSession sets it back to null.
     */
    private String sessionId;
    /**
     * Tracking keys already reported by trackGroupViewOnce in the current session. Each of the
     * three sets is read and changed only inside synchronized methods and is emptied by
     * startSession.
     */
    private Set<String> viewedGroupKeys;
    /**
     * Same role as viewedGroupKeys, for trackViewOnce.
     */
    private Set<String> viewedEventKeys;
    /**
     * Same role as viewedGroupKeys, for trackUserViewOnce.
     */
    private Set<String> viewedUserKeys;

    public ExploreAnalyticsTracker(CoreAnalyticsManagerWrapper coreAnalyticsManagerWrapper) {
        Intrinsics.checkNotNullParameter(coreAnalyticsManagerWrapper, "coreAnalyticsManagerWrapper");
        this.analyticsManager = coreAnalyticsManagerWrapper;
        viewedGroupKeys = new LinkedHashSet<>();
        viewedEventKeys = new LinkedHashSet<>();
        viewedUserKeys = new LinkedHashSet<>();
    }

    // Events are only sent while a session is active.
    private void send(ExploreAnalyticsEvents events) {
        if (sessionId != null) analyticsManager.trackEvent(events);
    }

    @Override
    public void trackCategoryClick(String categoryKey, ExploreScope scope) {
        Intrinsics.checkNotNullParameter(categoryKey, "categoryKey");
        Intrinsics.checkNotNullParameter(scope, "scope");
        ExploreAnalyticsEvents.Action action = ExploreAnalyticsEvents.Action.CLICK;
        // With no session this copy is null, and send then drops the event.
        String sessionId = this.sessionId;
        // Category clicks are always reported against the category-search page whatever the scope;
        // the scope only picks the event's analytics type through toAnalyticsType.
        ExploreAnalyticsEvents.ExploreAnalyticsParams params = new ExploreAnalyticsEvents.ExploreAnalyticsParams(ExploreAnalyticsEvents.Page.PAGE_CATEGORY_SEARCH, null, null, 6, null);
        ExploreAnalyticsEvents.Type analyticsType = ExploreScopeMapperKt.toAnalyticsType(scope);
        send(new ExploreAnalyticsEvents.CategoriesAnalyticsEvent(action, sessionId, params, analyticsType, categoryKey));
    }

    public final void trackClick(ExploreAnalyticsEvents.ExploreAnalyticsParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        send(new ExploreAnalyticsEvents.EventAnalyticEvent(ExploreAnalyticsEvents.Action.CLICK, sessionId, params));
    }

    public final void trackJoin(ExploreAnalyticsEvents.ExploreAnalyticsParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        send(new ExploreAnalyticsEvents.EventAnalyticEvent(ExploreAnalyticsEvents.Action.JOIN, sessionId, params));
    }

    public final void trackReport(ExploreAnalyticsEvents.ExploreAnalyticsParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        send(new ExploreAnalyticsEvents.EventAnalyticEvent(ExploreAnalyticsEvents.Action.REPORT, sessionId, params));
    }

    public final void trackShare(ExploreAnalyticsEvents.ExploreAnalyticsParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        send(new ExploreAnalyticsEvents.EventAnalyticEvent(ExploreAnalyticsEvents.Action.SHARE, sessionId, params));
    }

    public final void trackView(ExploreAnalyticsEvents.ExploreAnalyticsParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        send(new ExploreAnalyticsEvents.EventAnalyticEvent(ExploreAnalyticsEvents.Action.VIEW, sessionId, params));
    }

    public final synchronized void trackViewOnce(ExploreAnalyticsEvents.ExploreAnalyticsParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        String trackingKey = params.getTrackingKey();
        // A null tracking key means the view is not reported at all. Otherwise the check and the
        // add happen under the instance lock, so concurrent calls with the same key send one
        // event. Example: key k1 passed twice in one session; the first call sends and stores k1,
        // the second finds it and returns. The key is stored even when send drops the event for
        // lack of a session, so that view stays used up until startSession clears the set.
        if (trackingKey != null && !viewedEventKeys.contains(trackingKey)) {
            trackView(params);
            viewedEventKeys.add(trackingKey);
        }
    }

    public final void trackSectionClick(ExploreScope sectionScope) {
        ExploreAnalyticsEvents.TabAnalyticEvent event;
        Intrinsics.checkNotNullParameter(sectionScope, "sectionScope");
        // Only EVENTS and GROUPS have a tab page here. Any other scope leaves event null and
        // nothing is sent.
        switch (sectionScope) {
            case EVENTS:
                event = new ExploreAnalyticsEvents.TabAnalyticEvent(ExploreAnalyticsEvents.Action.CLICK, sessionId, new ExploreAnalyticsEvents.ExploreAnalyticsParams(ExploreAnalyticsEvents.Page.PAGE_EVENT, null, null, 6, null));
                break;
            case GROUPS:
                event = new ExploreAnalyticsEvents.TabAnalyticEvent(ExploreAnalyticsEvents.Action.CLICK, sessionId, new ExploreAnalyticsEvents.ExploreAnalyticsParams(ExploreAnalyticsEvents.Page.PAGE_GROUP, null, null, 6, null));
                break;
            default: event = null;
        }
        if (event != null) send(event);
    }

    public final void trackGroupClick(ExploreAnalyticsEvents.ExploreAnalyticsParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        send(new ExploreAnalyticsEvents.GroupAnalyticEvent(ExploreAnalyticsEvents.Action.CLICK, sessionId, params));
    }

    public final void trackGroupJoin(ExploreAnalyticsEvents.ExploreAnalyticsParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        send(new ExploreAnalyticsEvents.GroupAnalyticEvent(ExploreAnalyticsEvents.Action.JOIN, sessionId, params));
    }

    public final void trackGroupReport(ExploreAnalyticsEvents.ExploreAnalyticsParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        send(new ExploreAnalyticsEvents.GroupAnalyticEvent(ExploreAnalyticsEvents.Action.REPORT, sessionId, params));
    }

    public final void trackGroupShare(ExploreAnalyticsEvents.ExploreAnalyticsParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        send(new ExploreAnalyticsEvents.GroupAnalyticEvent(ExploreAnalyticsEvents.Action.SHARE, sessionId, params));
    }

    public final void trackGroupView(ExploreAnalyticsEvents.ExploreAnalyticsParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        send(new ExploreAnalyticsEvents.GroupAnalyticEvent(ExploreAnalyticsEvents.Action.VIEW, sessionId, params));
    }

    public final synchronized void trackGroupViewOnce(ExploreAnalyticsEvents.ExploreAnalyticsParams params, String groupName) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        String trackingKey = params.getTrackingKey();
        // Same rule as trackViewOnce but against viewedGroupKeys, so an event and a group that
        // share a tracking key are each reported once.
        if (trackingKey != null && !viewedGroupKeys.contains(trackingKey)) {
            trackGroupView(params);
            viewedGroupKeys.add(trackingKey);
        }
    }

    public final void trackViewAllClick(ExploreType exploreType, ExploreScope sectionScope) {
        Intrinsics.checkNotNullParameter(sectionScope, "sectionScope");
        // exploreType is not null-checked and goes into the params as given. All three branches
        // share these params and differ only in event class.
        ExploreAnalyticsEvents.ExploreAnalyticsParams params = new ExploreAnalyticsEvents.ExploreAnalyticsParams(ExploreAnalyticsEvents.Page.PAGE_VIEW_ALL, null, exploreType, 2, null);
        ExploreAnalyticsEvents events = null;
        // USERS is handled here as well as EVENTS and GROUPS, unlike in trackSectionClick. Other
        // scopes leave events null and nothing is sent.
        switch (sectionScope) {
            case EVENTS:
                events = new ExploreAnalyticsEvents.EventAnalyticEvent(ExploreAnalyticsEvents.Action.CLICK, sessionId, params);
                break;
            case GROUPS:
                events = new ExploreAnalyticsEvents.GroupAnalyticEvent(ExploreAnalyticsEvents.Action.CLICK, sessionId, params);
                break;
            case USERS:
                events = new ExploreAnalyticsEvents.UserAnalyticEvent(ExploreAnalyticsEvents.Action.CLICK, sessionId, params);
        }
        if (events != null) send(events);
    }

    public final void trackLocationPick(String locationName) {
        Intrinsics.checkNotNullParameter(locationName, "locationName");
        ExploreAnalyticsEvents.Action action = ExploreAnalyticsEvents.Action.LOCATION_PICKER;
        String sessionId = this.sessionId;
        ExploreAnalyticsEvents.ExploreAnalyticsParams params = new ExploreAnalyticsEvents.ExploreAnalyticsParams(ExploreAnalyticsEvents.Page.PAGE_LOCATION, null, null, 6, null);
        // The picked name travels in the event itself rather than in the params.
        send(new ExploreAnalyticsEvents.LocationAnalyticEvent(action, sessionId, params, locationName));
    }

    public final synchronized void startSession() {
        // Calling this while a session is active replaces the id and empties all three sets, so
        // views already reported can be reported again under the new id. Holding the lock keeps
        // the clears from interleaving with a view-once check-and-add.
        sessionId = UUID.randomUUID().toString();
        viewedGroupKeys.clear();
        viewedEventKeys.clear();
        viewedUserKeys.clear();
    }

    public final void trackUserClick(ExploreAnalyticsEvents.ExploreAnalyticsParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        send(new ExploreAnalyticsEvents.UserAnalyticEvent(ExploreAnalyticsEvents.Action.CLICK, sessionId, params));
    }

    public final void trackUserFriendRequest(ExploreAnalyticsEvents.ExploreAnalyticsParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        send(new ExploreAnalyticsEvents.UserAnalyticEvent(ExploreAnalyticsEvents.Action.FRIEND_REQUEST, sessionId, params));
    }

    public final void trackUserReport(ExploreAnalyticsEvents.ExploreAnalyticsParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        send(new ExploreAnalyticsEvents.UserAnalyticEvent(ExploreAnalyticsEvents.Action.REPORT, sessionId, params));
    }

    public final void trackUserView(ExploreAnalyticsEvents.ExploreAnalyticsParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        send(new ExploreAnalyticsEvents.UserAnalyticEvent(ExploreAnalyticsEvents.Action.VIEW, sessionId, params));
    }

    public final synchronized void trackUserViewOnce(ExploreAnalyticsEvents.ExploreAnalyticsParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        String trackingKey = params.getTrackingKey();
        // Same rule as trackViewOnce, against viewedUserKeys.
        if (trackingKey != null && !viewedUserKeys.contains(trackingKey)) {
            trackUserView(params);
            viewedUserKeys.add(trackingKey);
        }
    }

    public final void endSession() {
        // Only the id is cleared. The view sets keep their keys until the next startSession
        // empties them, and send drops everything in between.
        sessionId = null;
    }
}
