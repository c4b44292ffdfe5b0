/*
 * Wraps the list of pending follow requests. All instances are equal and share one class-based
 * hash, while isSameAs tells apart only the empty and non-empty cases.
 */
package app.ui.items;

import app.social.DataItem;
import com.pridalor.core.model.items.FriendItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FriendRequestsItem extends DataItem {
    private final List<FriendItem> followRequests;

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        boolean result;
        // Only emptiness is compared: [] against [a] gives false, while [a] against [b, c] gives
        // true, so changes to the requests themselves do not make the items differ here.
        if (other instanceof FriendRequestsItem && this.followRequests.isEmpty() == ((FriendRequestsItem) other).followRequests.isEmpty()) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FriendRequestsItem;
    }

    public FriendRequestsItem(List<FriendItem> followRequests) {
        Intrinsics.checkNotNullParameter(followRequests, "followRequests");
        this.followRequests = followRequests;
    }

    @Override
    public int hashCode() {
        return FriendRequestsItem.class.hashCode();
    }

    @Override
    public String toString() {
        return "FriendRequestsItem(followRequests=" + this.followRequests + ')';
    }


}
