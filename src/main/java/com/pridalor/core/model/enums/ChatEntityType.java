/*
 * Names the kinds of chat entity and maps a channel item to one of them through the companion
 * factory, using NOT_INITIALIZED when no kind matches.
 */
package com.pridalor.core.model.enums;

import com.pridalor.core.model.items.ChatChannelItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ChatEntityType {
    EVENT,
    GROUP,
    DM,
    NOT_INITIALIZED;

    public static final ChatEntityTypeFactory companion = new ChatEntityTypeFactory(null);

    public static final class ChatEntityTypeFactory {
        private ChatEntityTypeFactory() {
        }

        public ChatEntityTypeFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ChatEntityType fromChannelItem(ChatChannelItem chatChannelItem) {
            Intrinsics.checkNotNullParameter(chatChannelItem, "chatChannelItem");
            // The checks run in order: direct, then group, then type-zero. An item that answers
            // true to several gets the first match.
            return chatChannelItem.isDirectChannel() ? DM : chatChannelItem.isGroupChannel() ? GROUP : chatChannelItem.isTypeZeroChannel() ? EVENT : NOT_INITIALIZED;
        }
    }
}
