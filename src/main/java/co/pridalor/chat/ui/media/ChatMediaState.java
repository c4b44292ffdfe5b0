/*
 * Models the chat media screen with three nested immutable states: idle, an error to show, or a
 * media item of a channel to view. Each nested state calls super(null), which selects the
 * constructor taking a DefaultConstructorMarker and so reaches the private one. The two
 * data-carrying states compare, hash and print by their fields, so states with equal content are
 * equal.
 */
package co.pridalor.chat.ui.media;

import media.ChatMedia;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChatMediaState {

    public static final class Idle extends ChatMediaState {

        /**
         * Single shared instance; the private constructor allows no other, so Idle states compare
         * by identity.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class ShowError extends ChatMediaState {

        private final Throwable error;

        public ShowError(Throwable error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowError)) {
                return false;
            }
            // Equality and hashCode both defer to the throwable, so the two stay consistent.
            return Intrinsics.areEqual(this.error, ((ShowError) obj).error);
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return "ShowError(error=" + this.error + ")";
        }
    }

    public static final class ViewChatMedia extends ChatMediaState {

        private final String channelId;

        private final ChatMedia media;

        /**
         * Both arguments must be non-null, or Intrinsics throws.
         */
        public ViewChatMedia(String channelId, ChatMedia media) {
            super(null);
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            Intrinsics.checkNotNullParameter(media, "media");
            this.channelId = channelId;
            this.media = media;
        }

        public final String getChannelId() {
            return this.channelId;
        }

        public final ChatMedia getMedia() {
            return this.media;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ViewChatMedia)) {
                return false;
            }
            ViewChatMedia viewChatMedia = (ViewChatMedia) obj;
            return Intrinsics.areEqual(this.channelId, viewChatMedia.channelId) && Intrinsics.areEqual(this.media, viewChatMedia.media);
        }

        @Override
        public int hashCode() {
            // Multiplies channelId's hash by 31 and adds the media hash, which covers the same two
            // fields that equals compares.
            return (this.channelId.hashCode() * 31) + this.media.hashCode();
        }

        @Override
        public String toString() {
            return "ViewChatMedia(channelId=" + this.channelId + ", media=" + this.media + ")";
        }
    }

    private ChatMediaState() {
    }

    public ChatMediaState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
