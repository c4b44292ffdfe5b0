/*
 * Immutable value describing an audio attachment preview in a chat: a required media URL, a
 * background drawable resource id, a flag for the loading indicator and an optional duration.
 * equals, hashCode and toString all cover the same four fields, so two states built from equal
 * inputs are interchangeable.
 */
package app.chat.viewstate;

import kotlin.jvm.internal.Intrinsics;

public final class ChatAudioPreviewViewState {
    private final String mediaUrl;
    private final int backgroundResId;
    private final boolean isLoadingVisible;
    /**
     * Nullable: a preview can exist before its duration is known.
     */
    private final Long duration;

    public ChatAudioPreviewViewState( String mediaUrl, int backgroundResId, boolean isLoadingVisible, Long duration) {
        // A null URL is rejected here with an exception, so mediaUrl.hashCode() in hashCode can
        // never hit null.
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
        this.mediaUrl = mediaUrl;
        this.backgroundResId = backgroundResId;
        this.isLoadingVisible = isLoadingVisible;
        this.duration = duration;
    }

    public final int getBackgroundResId() {
        return this.backgroundResId;
    }

    public final Long getDuration() {
        return this.duration;
    }

    public final String getMediaUrl() {
        return this.mediaUrl;
    }

    public final boolean isLoadingVisible() {
        return this.isLoadingVisible;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChatAudioPreviewViewState) {
                ChatAudioPreviewViewState other = (ChatAudioPreviewViewState)o;
                if (!Intrinsics.areEqual(this.mediaUrl, other.mediaUrl)) {
                    return false;
                }

                if (this.backgroundResId != other.backgroundResId) {
                    return false;
                }

                if (this.isLoadingVisible != other.isLoadingVisible) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.duration, other.duration)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = this.mediaUrl.hashCode();
        result = result * 31 + this.backgroundResId;
        result = result * 31 + (this.isLoadingVisible ? 1 : 0);
        Long duration = this.duration;
        // A null duration hashes as 0, the same as a duration of 0L, but equals still tells those
        // two states apart.
        result = result * 31 + (duration == null ? 0 : duration.hashCode());
        return result;
    }

    public String toString() {
        return "ChatAudioPreviewViewState(mediaUrl=" + this.mediaUrl + ", backgroundResId=" + this.backgroundResId + ", isLoadingVisible=" + this.isLoadingVisible + ", duration=" + this.duration + ")";
    }
}
