package contacts;

import com.pridalor.core.model.items.FriendItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedFriends {

    private final List<FriendItem> selectedFriends = new ArrayList<>();

    // Adds the friend only if it can be selected and is not in the list yet.
    public final boolean addFriend(FriendItem friend) {
        Intrinsics.checkNotNullParameter(friend, "friend");
        // Duplicates are detected with contains, so FriendItem.equals decides what counts as the
        // same friend. A refused add returns false.
        if (!friend.getFriend().isSelectable() || this.selectedFriends.contains(friend)) {
            return false;
        }
        return this.selectedFriends.add(friend);
    }

    public final void clear() {
        this.selectedFriends.clear();
    }
}
