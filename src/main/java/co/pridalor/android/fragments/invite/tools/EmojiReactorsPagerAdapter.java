/*
 * Pager adapter with one page per emoji reaction, in list order. getPageTitle reads the emoji of
 * each entry, and getItem builds an EmojiReactorsFragment from the chat key, that emoji, the
 * channel id, the source type and the timestamp, the same for every page apart from the emoji.
 */
package co.pridalor.android.fragments.invite.tools;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.items.EmojiReactionItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class EmojiReactorsPagerAdapter extends FragmentStatePagerAdapter {
    private final String chatPrimaryKey;
    private final String channelId;
    private final List<EmojiReactionItem> emojiReactions;
    private final int sourceType;
    private final long timestamp;

    public EmojiReactorsPagerAdapter(String chatPrimaryKey, List<EmojiReactionItem> emojiReactions, FragmentManager fragmentManager, String channelId, int sourceType, long timestamp) {
        // Behavior 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
        // the visible page reaches the resumed state.
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(chatPrimaryKey, "chatPrimaryKey");
        Intrinsics.checkNotNullParameter(emojiReactions, "emojiReactions");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        this.chatPrimaryKey = chatPrimaryKey;
        // The list is stored as passed, so the page count and titles follow any change the caller
        // makes to it.
        this.emojiReactions = emojiReactions;
        this.channelId = channelId;
        this.sourceType = sourceType;
        this.timestamp = timestamp;
    }

    @Override
    public int getCount() {
        return this.emojiReactions.size();
    }

    @Override
    public EmojiReactorsFragment getItem(int position) {
        // Reusing getPageTitle keeps the tab label and the fragment's emoji from the same list
        // entry; a position outside the list throws from List.get.
        return EmojiReactorsFragment.Companion.newInstance(this.chatPrimaryKey, getPageTitle(position), this.channelId, this.sourceType, this.timestamp);
    }

    @Override
    public String getPageTitle(int position) {
        return this.emojiReactions.get(position).getEmoji();
    }
}
