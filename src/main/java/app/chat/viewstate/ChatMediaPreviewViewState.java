/*
 * Immutable value describing a media attachment preview in a chat: id, URL, preview type,
 * play-button and loading flags, an optional MediaSize and an optional duration. It can be built
 * directly, or through the mask constructor, which fills in defaults for the last three fields
 * before delegating to the primary one. equals and hashCode cover all seven fields, so a state is
 * fit to use as a map key or in list diffing.
 */
package app.chat.viewstate;

import com.pridalor.core.domain.entity.MediaSize;
import com.pridalor.core.presentation.chat.viewstates.media.ChatMediaPreviewType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMediaPreviewViewState {
    private final String mediaId;
    private final String mediaUrl;
    private final ChatMediaPreviewType previewType;
    private final boolean isPlayButtonVisible;
    private final boolean isLoadingVisible;
    /**
     * Nullable, as is duration below; both may be unknown when the preview is built.
     */
    private final MediaSize mediaSize;
    private final Long duration;

    public ChatMediaPreviewViewState( String mediaId,   String mediaUrl,
                                      ChatMediaPreviewType previewType, boolean
                                              isPlayButtonVisible, boolean isLoadingVisible, MediaSize mediaSize, Long duration) {
        // Only these three references are checked; mediaSize and duration may be null.
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
        Intrinsics.checkNotNullParameter(previewType, "previewType");
        this.mediaId = mediaId;
        this.mediaUrl = mediaUrl;
        this.previewType = previewType;
        this.isPlayButtonVisible = isPlayButtonVisible;
        this.isLoadingVisible = isLoadingVisible;
        this.mediaSize = mediaSize;
        this.duration = duration;
    }

    // Applies defaults for the trailing parameters whose bits are set in mask.
    public ChatMediaPreviewViewState(String mediaId,String mediaUrl, ChatMediaPreviewType previewType,
                                     boolean isPlayButtonVisible, boolean
                                             isLoadingVisible, MediaSize mediaSize, Long duration, int mask, DefaultConstructorMarker $constructor_marker) {
        // Bit values 16, 32 and 64 match the fifth, sixth and seventh parameters, i.e. 1 shifted
        // by the parameter's zero-based position. For example, mask 96 (32 + 64) keeps the
        // isLoadingVisible passed in but forces mediaSize and duration to null. Mask 16 forces
        // isLoadingVisible to false. Bits for the first four parameters have no effect, because
        // those are always taken as given.
        this(mediaId, mediaUrl, previewType, isPlayButtonVisible,
                (mask & 16) != 0 ? false : isLoadingVisible,
                (mask & 32) != 0 ? null : mediaSize,
                (mask & 64) != 0 ? null : duration);
    }


    public final Long getDuration() {
        return this.duration;
    }

    public final String getMediaId() {
        return this.mediaId;
    }

    public final MediaSize getMediaSize() {
        return this.mediaSize;
    }

    public final String getMediaUrl() {
        return this.mediaUrl;
    }

    public final ChatMediaPreviewType getPreviewType() {
        return this.previewType;
    }

    public final boolean isLoadingVisible() {
        return this.isLoadingVisible;
    }

    public final boolean isPlayButtonVisible() {
        return this.isPlayButtonVisible;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChatMediaPreviewViewState) {
                ChatMediaPreviewViewState other = (ChatMediaPreviewViewState)o;
                if (!Intrinsics.areEqual(this.mediaId, other.mediaId)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.mediaUrl, other.mediaUrl)) {
                    return false;
                }

                // previewType is compared by reference, unlike the Intrinsics.areEqual checks on
                // the other object fields.
                if (this.previewType != other.previewType) {
                    return false;
                }

                if (this.isPlayButtonVisible != other.isPlayButtonVisible) {
                    return false;
                }

                if (this.isLoadingVisible != other.isLoadingVisible) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.mediaSize, other.mediaSize)) {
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
        // mediaId, mediaUrl and previewType are non-null by construction, so they are hashed
        // directly. The two nullable fields fall back to 0.
        int result = this.mediaId.hashCode();
        result = result * 31 + this.mediaUrl.hashCode();
        result = result * 31 + this.previewType.hashCode();
        result = result * 31 + (this.isPlayButtonVisible ? 1 : 0);
        result = result * 31 + (this.isLoadingVisible ? 1 : 0);
        MediaSize mediaSize = this.mediaSize;
        result = result * 31 + (mediaSize == null ? 0 : mediaSize.hashCode());
        Long duration = this.duration;
        result = result * 31 + (duration == null ? 0 : duration.hashCode());
        return result;
    }

    public String toString() {
        // Fields appear in declaration order, and null mediaSize or duration print as "null".
        StringBuilder sb = new StringBuilder("ChatMediaPreviewViewState(");
        sb.append("mediaId=").append(this.mediaId).append(", ");
        sb.append("mediaUrl=").append(this.mediaUrl).append(", ");
        sb.append("previewType=").append(this.previewType).append(", ");
        sb.append("isPlayButtonVisible=").append(this.isPlayButtonVisible).append(", ");
        sb.append("isLoadingVisible=").append(this.isLoadingVisible).append(", ");
        sb.append("mediaSize=").append(this.mediaSize).append(", ");
        sb.append("duration=").append(this.duration).append(")");
        return sb.toString();
    }
}
