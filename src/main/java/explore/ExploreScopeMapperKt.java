/*
 * CHATS and GROUPS both become GROUP, so analytics cannot tell them apart. A scope without a case
 * reaches the default and throws NoWhenBranchMatchedException, so each new ExploreScope constant
 * needs a branch here.
 */
package explore;

import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents;
import com.pridalor.core.domain.entity.ExploreScope;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class ExploreScopeMapperKt {

    @NotNull
    /**
     * Maps an Explore scope to the matching analytics type.
     */
    public static final ExploreAnalyticsEvents.Type toAnalyticsType(@NotNull ExploreScope exploreScope) {
        // A null scope throws NullPointerException here, before any case is tried.
        switch (exploreScope) {
            case EVENTS:
                return ExploreAnalyticsEvents.Type.EVENT;
            case CHATS:
            case GROUPS:
                return ExploreAnalyticsEvents.Type.GROUP;
            case USERS:
                return ExploreAnalyticsEvents.Type.USER;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
