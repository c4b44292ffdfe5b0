/*
 * Value object for a header row that carries a thread's reply count and a timestamp. The static
 * Companion factory builds one from a ChatItem. equals, hashCode and toString cover both fields,
 * so headers with the same count but different timestamps are unequal.
 */
package app.emoji;

import com.pridalor.core.model.items.ChatItem;

import app.social.DataItem;
import irl.thread.model.ThreadMessageData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TotalRepliesHeaderItem extends DataItem {

    public TotalRepliesHeaderItem(int count, double timestamp) {
        super();
        this.count = count;
        this.timestamp = timestamp;
    }

    public final int getCount() {
        return this.count;
    }

    public final double getTimestamp() {
        return this.timestamp;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TotalRepliesHeaderItem)) {
                return false;
            } else {
                TotalRepliesHeaderItem otherItem = (TotalRepliesHeaderItem) other;
                if (this.count != otherItem.count) {
                    return false;
                } else {
                    // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0. This
                    // matches Double.hashCode, so equal items always hash alike.
                    return Double.compare(this.timestamp, otherItem.timestamp) == 0;
                }
            }
        } else {
            return true;
        }
    }

    public final int hashCode() {
        int countHash = Integer.hashCode(this.count);
        // For example, count 3 gives 3 * 31 + Double.hashCode(timestamp).
        return countHash * 31 + Double.hashCode(this.timestamp);
    }

    public final String toString() {
        return "TotalRepliesHeaderItem(count=" + count + ", timestamp=" + timestamp + ")";
    }

    static {
        // Runs once when the class loads, so every caller shares this one Factory.
        Factory companion = new Factory((kotlin.jvm.internal.DefaultConstructorMarker) null);
        Companion = companion;
    }

    private final int count;
    private final double timestamp;
    @NotNull
    public static final Factory Companion;

    public static final class Factory {

        private Factory() {
            super();
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NotNull
        public final TotalRepliesHeaderItem create(@NotNull ChatItem chatItem) {
            Intrinsics.checkNotNullParameter(chatItem, "chatItem");
            // A chat item without thread data gets count 0, while the timestamp is always taken
            // from the item's data.
            ThreadMessageData threadMessageData = chatItem.getData().getThreadMessageData();
            return new TotalRepliesHeaderItem(threadMessageData != null ? threadMessageData.getMessagesCount() : 0, chatItem.getData().getTimestamp());
        }
    }
}
