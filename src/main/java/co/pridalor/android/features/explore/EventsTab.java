/*
 * Describes one events tab of the explore screen by a title and an optional location id, and
 * derives an events-scoped ExploreEntityScope from them. It creates an ExploreEntityFragment for
 * that scope. When a notification action bundle targets the events scope, the bundle's entries are
 * merged into that fragment's arguments. Only the two strings are written to a Parcel, and the
 * constructor rebuilds the scope when the creator reads them back.
 */
package co.pridalor.android.features.explore;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.pridalor.android.features.explore.exploreentity.ExploreEntityFragment;
import co.pridalor.android.features.explore.exploreentity.ExploreEntityScope;

import com.pridalor.core.domain.entity.ExploreScope;
import com.pridalor.notification.model.ExploreNotificationData;
import com.pridalor.ui.lists.TabsFragment;

import kotlin.jvm.internal.Intrinsics;

final class EventsTab extends TabsFragment.TabHolder {
    public static final Parcelable.Creator<EventsTab> CREATOR = new EventsTabCreator();
    private final String tabTitle;
    private final String locationId;
    private final ExploreEntityScope scope;

    /**
     * tabTitle must be assigned before the scope is created, since the scope's label is read
     * through getLabel().
     */
    public EventsTab(String tabTitle, String locationId) {
        this.tabTitle = tabTitle;
        this.locationId = locationId;
        // the third and sixth arguments are ExploreEntityScope's defaults
        this.scope = new ExploreEntityScope(
                getLabel(),
                ExploreScope.EVENTS,
                kotlin.collections.CollectionsKt.emptyList(),
                locationId,
                false,
                false
        );
    }

    public final ExploreEntityScope getScope() {
        return scope;
    }

    /**
     * Action data is forwarded only if the bundle holds an ExploreNotificationData under
     * "EXPLORE_ACTION_DATA" whose scope is EVENTS. A null bundle, a missing entry, or another
     * scope such as GROUPS all yield the plain fragment.
     */
    @NonNull
    @Override
    public ExploreEntityFragment createFragment(@Nullable Bundle action) {
        ExploreEntityFragment fragment = ExploreEntityFragment.Companion.newInstance(scope);
        if (action != null) {
            ExploreNotificationData actionData = action.getParcelable("EXPLORE_ACTION_DATA");
            if (ExploreScope.EVENTS == (actionData != null ? actionData.getScope() : null)) {
                Bundle arguments = fragment.getArguments();
                // If the fragment has no arguments bundle, the action is dropped. Otherwise putAll
                // copies every key from the action bundle, and any argument key with the same name
                // is overwritten.
                if (arguments != null) {
                    arguments.putAll(action);
                }
            }
        }
        return fragment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getLabel() {
        return tabTitle;
    }

    /**
     * Scope is not compared because it follows entirely from the two strings that are.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof EventsTab)) return false;
        EventsTab otherTab = (EventsTab) other;
        if (!Intrinsics.areEqual(this.tabTitle, otherTab.tabTitle)) return false;
        if (!Intrinsics.areEqual(this.locationId, otherTab.locationId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the title and the location id with multiplier 31, counting a null location as 0,
        // so equal tabs hash alike.
        int result = tabTitle.hashCode();
        result = 31 * result + (locationId == null ? 0 : locationId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "EventsTab(tabTitle=" + tabTitle + ", locationId=" + locationId + ")";
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Keep this order in step with createFromParcel: title first, then location id.
        out.writeString(this.tabTitle);
        out.writeString(this.locationId);
    }

    public static final class EventsTabCreator implements Parcelable.Creator<EventsTab> {
        @Override
        public final EventsTab createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first readString supplies the title and the second the location id; the
            // constructor then rebuilds the scope.
            return new EventsTab(parcel.readString(), parcel.readString());
        }

        @Override
        public final EventsTab[] newArray(int size) {
            return new EventsTab[size];
        }
    }
}
