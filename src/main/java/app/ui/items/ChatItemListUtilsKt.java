/*
 * Checks whether the last chat message row in a collection lacks a link.
 */
package app.ui.items;

import app.social.DataItem;

import com.pridalor.core.model.items.ChatItem;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class ChatItemListUtilsKt {

    public static final boolean hasNoLastChatItemLink(Collection<? extends DataItem> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        // the last chat item in the collection decides
        ChatItem lastChatItem = null;
        for (DataItem item : collection) {
            if (item instanceof ChatItem) {
                lastChatItem = (ChatItem) item;
            }
        }
        // An empty collection, or one without any ChatItem, yields false; every element is scanned
        // because only the last match counts.
        return lastChatItem != null && !lastChatItem.getData().hasLink();
    }
}
