package com.pridalor.core.model.chat.message;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closed set of channel-id tags, each held by a single instance, so getPrefix values are fixed
 * strings such as "_prompt".
 */
public abstract class ChatChannelPrefix {
    public static final ChatChannelPrefixes companion = new ChatChannelPrefixes(null);
    private final String prefix;

    public static final class ChatChannelPrefixes {
        private ChatChannelPrefixes() {
        }

        public ChatChannelPrefixes(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Takes the tag from the ThreadChannel instance so the string is defined in one place. A
         * null channelId throws before the comparison.
         */
        public final boolean isThreadChannel(String channelId) {
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            return StringsKt.contains$default(channelId, ThreadChannel.instance.getPrefix(), false, 2, null);
        }

        /**
         * Same check against the PromptChannel tag. TopChatChannel and TrendingChannel have no
         * matching helper here.
         */
        public final boolean isPromptChannel(String channelId) {
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            return StringsKt.contains$default(channelId, PromptChannel.instance.getPrefix(), false, 2, null);
        }
    }

    public static final class PromptChannel extends ChatChannelPrefix {
        public static final PromptChannel instance = new PromptChannel();

        private PromptChannel() {
            super("_prompt", null);
        }
    }

    public static final class ThreadChannel extends ChatChannelPrefix {
        public static final ThreadChannel instance = new ThreadChannel();

        private ThreadChannel() {
            super("_thread", null);
        }
    }

    public static final class TopChatChannel extends ChatChannelPrefix {
        public static final TopChatChannel instance = new TopChatChannel();

        private TopChatChannel() {
            super("_top_chat", null);
        }
    }

    public static final class TrendingChannel extends ChatChannelPrefix {
        public static final TrendingChannel instance = new TrendingChannel();

        private TrendingChannel() {
            super("_trending", null);
        }
    }

    private ChatChannelPrefix(String str) {
        this.prefix = str;
    }

    public final String getPrefix() {
        return this.prefix;
    }

    public ChatChannelPrefix(String str, DefaultConstructorMarker defaultConstructorMarker) {
        this(str);
    }
}
