/*
 * Describes one chats tab of the explore screen by a title and an optional location id. It builds
 * a chats-scoped ExploreEntityScope from those two strings and hands that scope to a new
 * TopChatsFragment. Only the title and the location id go into a Parcel. The creator reads them
 * back in the same order, and the constructor then rebuilds the scope, so the scope itself never
 * travels.
 */
package co.pridalor.android.features.explore;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.pridalor.android.features.explore.exploreentity.ExploreEntityScope;
import co.pridalor.android.features.explore.topchat.ui.TopChatsFragment;

import com.pridalor.core.domain.entity.ExploreScope;
import com.pridalor.ui.lists.TabsFragment;

import kotlin.jvm.internal.Intrinsics;

final class ChatsTab extends TabsFragment.TabHolder {
    public static final Parcelable.Creator<ChatsTab> CREATOR = new ChatsTabCreator();
    private final String tabTitle;
    private final String locationId;

    private final ExploreEntityScope scope;

    /**
     * Both fields are set before the scope is built because the scope's label comes from
     * getLabel(), which returns tabTitle. Building the scope first would give it a null label.
     */
    public ChatsTab(String tabTitle, String locationId) {
        this.tabTitle = tabTitle;
        this.locationId = locationId;
        // the third and sixth arguments are ExploreEntityScope's defaults
        this.scope = new ExploreEntityScope(
                getLabel(),
                ExploreScope.CHATS,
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
     * The action bundle is ignored here. The fragment receives only the scope built in the
     * constructor.
     */
    @NonNull
    @Override
    public TopChatsFragment createFragment(@Nullable Bundle action) {
        return TopChatsFragment.Companion.newInstance(scope);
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
     * Equality and the hash use only tabTitle and locationId. Scope is left out because it is
     * derived from them.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatsTab)) return false;
        ChatsTab otherTab = (ChatsTab) other;
        if (!Intrinsics.areEqual(this.tabTitle, otherTab.tabTitle)) return false;
        if (!Intrinsics.areEqual(this.locationId, otherTab.locationId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: title "A" (hash 65) with a null location gives 31*65 + 0 = 2015.
        int result = tabTitle.hashCode();
        result = 31 * result + (locationId == null ? 0 : locationId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ChatsTab(tabTitle=" + tabTitle + ", locationId=" + locationId + ")";
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Write order must match createFromParcel, which reads the title first and the location id
        // second.
        out.writeString(this.tabTitle);
        out.writeString(this.locationId);
    }

    public static final class ChatsTabCreator implements Parcelable.Creator<ChatsTab> {
        @Override
        public final ChatsTab createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the first string read becomes tabTitle and
            // the second becomes locationId.
            return new ChatsTab(parcel.readString(), parcel.readString());
        }

        @Override
        public final ChatsTab[] newArray(int size) {
            return new ChatsTab[size];
        }
    }
}
