/*
 * Immutable value holder that pairs an EventState with optional item info, the current user's
 * location, two flags and a ChatListEntry render scope. The constructor also derives dataKey from
 * the event state's id. equals, hashCode and toString cover the six constructor values but not
 * dataKey. A second synthetic constructor, the form Kotlin uses when callers omit arguments, fills
 * two defaults chosen by a bit mask.
 */
package features.createinvite;

import app.ui.items.ChatListEntry;

import co.pridalor.android.features.createinvite.EventViewModel.EventState;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MetadataItemsScope {
    private final boolean canShowRecommendEvents;
    private final EventState data;
    /**
     * Read once from eventState.getId() in the constructor and left out of equals, hashCode and
     * toString.
     */
    private final long dataKey;
    private final DataItemsInfo itemInfo;
    private final LatLng currentUserLocation;
    private final boolean creator;

    private final ChatListEntry renderScope;

    /**
     * Only data and renderScope are null-checked; dataItemsInfo and latLng may be null. Because
     * the checks run before any assignment, a null eventState throws before getId could be
     * reached.
     */
    public MetadataItemsScope(EventState eventState, DataItemsInfo dataItemsInfo, boolean canShowRecommendEvents, LatLng latLng, boolean creator, ChatListEntry chatListEntry) {
        Intrinsics.checkNotNullParameter(eventState, "data");
        Intrinsics.checkNotNullParameter(chatListEntry, "renderScope");
        this.data = eventState;
        this.itemInfo = dataItemsInfo;
        this.canShowRecommendEvents = canShowRecommendEvents;
        this.currentUserLocation = latLng;
        this.creator = creator;
        this.renderScope = chatListEntry;
        this.dataKey = eventState.getId();
    }

    public final boolean getCanShowRecommendEvents() {
        return this.canShowRecommendEvents;
    }

    public final LatLng getCurrentUserLocation() {
        return this.currentUserLocation;
    }

    public final EventState getData() {
        return this.data;
    }

    public final long getDataKey() {
        return this.dataKey;
    }

    public final DataItemsInfo getItemInfo() {
        return this.itemInfo;
    }

    public final ChatListEntry getRenderScope() {
        return this.renderScope;
    }

    public final boolean isCreator() {
        return this.creator;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetadataItemsScope)) {
            return false;
        }
        MetadataItemsScope other = (MetadataItemsScope) obj;
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemInfo, other.itemInfo)) {
            return false;
        }
        if (this.canShowRecommendEvents != other.canShowRecommendEvents) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentUserLocation, other.currentUserLocation)) {
            return false;
        }
        if (this.creator != other.creator) {
            return false;
        }
        if (!Intrinsics.areEqual(this.renderScope, other.renderScope)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // data and renderScope cannot be null after the constructor checks, so only itemInfo and
        // currentUserLocation need the 0 fallback; each boolean adds 1 when true and 0 when false.
        int hashCode = this.data.hashCode() * 31;
        DataItemsInfo dataItemsInfo = this.itemInfo;
        int locationHash = 0;
        int hashCode2 = (hashCode + (dataItemsInfo == null ? 0 : dataItemsInfo.hashCode())) * 31;
        boolean canShow = this.canShowRecommendEvents;

        // creatorFlag starts true and is overwritten only when creator is false, so it always ends
        // equal to creator. For example, creator=true adds 1 before the last multiply, and
        // creator=false adds 0.
        boolean creatorFlag = true;
        int withCanShow = (hashCode2 + (canShow ? 1 : 0)) * 31;
        LatLng latLng = this.currentUserLocation;
        if (latLng != null) {
            locationHash = latLng.hashCode();
        }
        int withLocation = (withCanShow + locationHash) * 31;
        boolean isCreator = this.creator;
        if (!isCreator) {
            creatorFlag = isCreator;
        }
        return ((withLocation + (creatorFlag ? 1 : 0)) * 31) + this.renderScope.hashCode();
    }

    @Override
    public String toString() {
        EventState eventState = this.data;
        DataItemsInfo dataItemsInfo = this.itemInfo;
        boolean canShow = this.canShowRecommendEvents;
        LatLng latLng = this.currentUserLocation;
        boolean isCreator = this.creator;
        ChatListEntry chatListEntry = this.renderScope;
        return "MetadataItemsScope(data=" + eventState + ", itemInfo=" + dataItemsInfo + ", canShowRecommendEvents=" + canShow + ", currentUserLocation=" + latLng + ", isCreator=" + isCreator + ", renderScope=" + chatListEntry + ")";
    }

    /**
     * Bit value 2 (the second parameter) replaces dataItemsInfo with null, and bit value 32 (the
     * sixth) replaces chatListEntry with ChatListEntry.Footer.INSTANCE; any other bits are
     * ignored, so the remaining arguments are taken as passed. For example, mask 34 applies both
     * defaults, while mask 0 keeps every argument.
     */
    public /* synthetic */ MetadataItemsScope(EventState eventState, DataItemsInfo dataItemsInfo, boolean canShowRecommendEvents, LatLng latLng, boolean creator, ChatListEntry chatListEntry, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(eventState, (mask & 2) != 0 ? null : dataItemsInfo, canShowRecommendEvents, latLng, creator, (mask & 32) != 0 ? ChatListEntry.Footer.INSTANCE : chatListEntry);
        return;
    }
}
