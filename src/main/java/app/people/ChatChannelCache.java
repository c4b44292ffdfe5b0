/*
 * Keeps two pieces of state for chat channel work: channel items keyed by channel id, in a map
 * that keeps insertion order, and a list of user ids. Nothing here removes entries, so both last
 * as long as the cache object.
 */
package app.people;

import com.pridalor.android.core.data.entities.json.user.UserJson;
import com.pridalor.core.model.items.ChatChannelItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ChatChannelCache {
    private final Map<String, ChatChannelItem> channelItems;

    private final List<Long> userIds;

    public ChatChannelCache() {
        this.channelItems = new LinkedHashMap();
        this.userIds = new ArrayList<Long>();
    }

    public final ChatChannelItem getChannel(final String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        // Returns null when no item was stored under this id.
        return this.channelItems.get(channelId);
    }

    public final void putChannel(final String channelId, final ChatChannelItem item) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(item, "item");
        // A second put for the same id replaces the item but, as LinkedHashMap does, keeps the id
        // at its first position.
        this.channelItems.put(channelId, item);
    }

    // The ids are recorded only when no users came back for them.
    public final void addUserIds(final List<UserJson> users, final List<Long> userIds) {
        Intrinsics.checkNotNullParameter(users, "users");
        Intrinsics.checkNotNullParameter(userIds, "userIds");
        if (!users.isEmpty()) {
            return;
        }
        this.userIds.addAll(userIds);
    }

    public final void addUserId(final long userId) {
        this.userIds.add(Long.valueOf(userId));
    }

    public final List<Long> getUserIds() {
        // Hands out the live list, so a caller's edits change this cache; duplicates are kept, so
        // adding 7 twice yields [7, 7].
        return this.userIds;
    }
}
