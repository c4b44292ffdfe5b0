/*
 * Models one emoji reaction as an immutable value: the emoji, a count, the first reaction's
 * timestamp, whether the current user reacted, and a category string. equals, hashCode and
 * toString cover all five fields, while isSameAs checks only the emoji and the count. The mask
 * constructor substitutes defaults and then delegates to the five-argument constructor, which
 * rejects a null emoji or category.
 */
package app.ui.items;

import app.social.DataItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiReactionItem extends DataItem {
    private final long count;
    private final String emoji;
    private final double firstReactedTimestamp;
    private final boolean didUserReactWithEmoji;
    private final String category;

    // Uses the default value for every argument whose bit is set in the mask.
    public EmojiReactionItem(
            String emoji,
            double firstReactedTimestamp,
            long count,
            boolean didUserReactWithEmoji,
            String category,
            int mask,
            DefaultConstructorMarker marker) {
        // Mask bits map to argument positions: 2 is the timestamp, 4 the count, 8 the flag and 16
        // the category. With mask 20, for example, count becomes 0 and category becomes the empty
        // string, while the timestamp and flag are kept. Bit 1 is never tested, so the emoji
        // always comes from the caller.
        this(
                emoji,
                (mask & 2) != 0 ? 0.0 : firstReactedTimestamp,
                (mask & 4) != 0 ? 0L : count,
                (mask & 8) != 0 ? false : didUserReactWithEmoji,
                (mask & 16) != 0 ? "" : category);
    }

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        if (other instanceof EmojiReactionItem) {
            String emoji = this.emoji;
            EmojiReactionItem item = (EmojiReactionItem) other;
            // Only emoji and count take part here, so two items that differ just in timestamp, the
            // user's own reaction or category count as the same, although equals reports them as
            // different.
            if (Intrinsics.areEqual(emoji, item.emoji) && this.count == item.count) {
                return true;
            }
        }

        return false;
    }


    @Override
    public boolean equals(Object other) {
        boolean isInstance = other instanceof EmojiReactionItem;
        boolean result = false;
        if (isInstance) {
            String emoji = this.emoji;
            EmojiReactionItem item = (EmojiReactionItem) other;
            if (Intrinsics.areEqual(emoji, item.emoji)
                    && this.firstReactedTimestamp == item.firstReactedTimestamp
                    && this.count == item.count
                    && this.didUserReactWithEmoji == item.didUserReactWithEmoji
                    && Intrinsics.areEqual(this.category, item.category)) {
                result = true;
            }
        }

        return result;
    }


    public EmojiReactionItem(
            String emoji,
            double firstReactedTimestamp,
            long count,
            boolean didUserReactWithEmoji,
            String category) {
        // A null emoji or category throws before any field is assigned.
        Intrinsics.checkNotNullParameter(emoji, "emoji");
        Intrinsics.checkNotNullParameter(category, "category");
        this.emoji = emoji;
        this.firstReactedTimestamp = firstReactedTimestamp;
        this.count = count;
        this.didUserReactWithEmoji = didUserReactWithEmoji;
        this.category = category;
    }

    public final long getCount() {
        return this.count;
    }

    public final boolean getDidUserReactWithEmoji() {
        return this.didUserReactWithEmoji;
    }

    public final String getEmoji() {
        return this.emoji;
    }

    public final double getFirstReactedTimestamp() {
        return this.firstReactedTimestamp;
    }


    @Override
    public int hashCode() {
        int emojiHash = this.emoji.hashCode();
        int timestampHash = Double.hashCode(this.firstReactedTimestamp);
        int countHash = Long.hashCode(this.count);
        int reacted = this.didUserReactWithEmoji ? 1 : 0;

        // Multiplies the running result by 31 before adding each next field hash, in the same
        // field order equals uses; the flag adds 1 or 0.
        return (((emojiHash * 31 + timestampHash) * 31 + countHash) * 31 + reacted) * 31 + this.category.hashCode();
    }


    @Override
    public String toString() {
        String emoji = this.emoji;
        double firstReactedTimestamp = this.firstReactedTimestamp;
        long count = this.count;
        boolean didUserReactWithEmoji = this.didUserReactWithEmoji;
        String category = this.category;
        return "EmojiReactionItem(emoji=" + emoji + ", firstReactedTimestamp=" + firstReactedTimestamp + ", count=" + count + ", didUserReactWithEmoji=" + didUserReactWithEmoji + ", category=" + category + ")";
    }

}
