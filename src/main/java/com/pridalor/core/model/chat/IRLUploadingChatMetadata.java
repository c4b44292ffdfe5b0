/*
 * Mutable Parcelable record of one item tied to a chat key and a channel: a MIME-type string, a
 * local file path, an optional id and URL, a transcoded flag and an integer upload state.
 * Companion.create builds a new record, leaving the id and URL null and the state at its default,
 * and callers then update it in place through the setters. isImage, isVideo, isAudio and isFile
 * classify the item by passing type to MimeType.Companion. writeToParcel and
 * UploadingChatMetadataCreator must keep the same field order.
 */
package com.pridalor.core.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.model.MimeType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRLUploadingChatMetadata implements Parcelable {
    /**
     * Holds create, which builds a new record with defaulted fields.
     */
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<IRLUploadingChatMetadata> CREATOR = new UploadingChatMetadataCreator();
    private final String chatPrimaryKey;
    private final String channelId;
    /**
     * localPath, metadataId, type, url, isTranscoded and uploadState can change through setters,
     * while chatPrimaryKey and channelId are fixed at construction.
     */
    private String localPath;
    private String metadataId;
    private String type;
    private String url;
    private boolean isTranscoded;
    private int uploadState;

    /**
     * chatPrimaryKey, channelId, type and localPath must be non-null or the null check throws,
     * while metadataId and url may be null.
     */
    public IRLUploadingChatMetadata(String chatPrimaryKey, String channelId, String metadataId, String type, String localPath, String url, boolean isTranscoded, int uploadState) {
        Intrinsics.checkNotNullParameter(chatPrimaryKey, "chatPrimaryKey");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        this.chatPrimaryKey = chatPrimaryKey;
        this.channelId = channelId;
        this.metadataId = metadataId;
        this.type = type;
        this.localPath = localPath;
        this.url = url;
        this.isTranscoded = isTranscoded;
        this.uploadState = uploadState;
    }

    // Bits set in mask select the default value for metadataId, url, isTranscoded and uploadState.
    public IRLUploadingChatMetadata(String chatPrimaryKey, String channelId, String metadataId, String type, String localPath, String url, boolean isTranscoded, int uploadState, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 4 nulls metadataId, 32 nulls url, 64 forces isTranscoded to false and 128 sets
        // uploadState to 204, and any value whose bit is clear is passed through. For example,
        // mask 228 = 4 + 32 + 64 + 128 applies all four defaults.
        this(chatPrimaryKey, channelId, (mask & 4) != 0 ? null : metadataId, type, localPath, (mask & 32) != 0 ? null : url, (mask & 64) != 0 ? false : isTranscoded, (mask & 128) != 0 ? 204 : uploadState);
    }

    public final String getChatPrimaryKey() {
        return this.chatPrimaryKey;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getMetadataId() {
        return this.metadataId;
    }

    public final void setMetadataId(String metadataId) {
        this.metadataId = metadataId;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        // Setting type or localPath to null throws, which keeps the non-null rule the constructor
        // enforces.
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final String getLocalPath() {
        return this.localPath;
    }

    public final void setLocalPath(String localPath) {
        Intrinsics.checkNotNullParameter(localPath, "<set-?>");
        this.localPath = localPath;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final boolean isTranscoded() {
        return this.isTranscoded;
    }

    public final void setTranscoded(boolean isTranscoded) {
        this.isTranscoded = isTranscoded;
    }

    public final int getUploadState() {
        return this.uploadState;
    }

    public final void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    /**
     * Classification depends only on the type string, so a later setType changes the results of
     * all four checks.
     */
    public final boolean isImage() {
        return MimeType.Companion.isImage(this.type);
    }

    public final boolean isVideo() {
        return MimeType.Companion.isVideo(this.type);
    }

    public final boolean isAudio() {
        return MimeType.Companion.isAudio(this.type);
    }

    public final boolean isFile() {
        return MimeType.Companion.isFile(this.type);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Field order here must match the reads in UploadingChatMetadataCreator.createFromParcel.
        // writeString accepts null, so metadataId and url may go out as null.
        out.writeString(this.chatPrimaryKey);
        out.writeString(this.channelId);
        out.writeString(this.metadataId);
        out.writeString(this.type);
        out.writeString(this.localPath);
        out.writeString(this.url);
        // The boolean is written as an int, 1 or 0, and read back as readInt() != 0.
        out.writeInt(this.isTranscoded ? 1 : 0);
        out.writeInt(this.uploadState);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IRLUploadingChatMetadata)) {
            return false;
        }
        IRLUploadingChatMetadata metadata = (IRLUploadingChatMetadata) obj;
        return Intrinsics.areEqual(this.chatPrimaryKey, metadata.chatPrimaryKey) && Intrinsics.areEqual(this.channelId, metadata.channelId) && Intrinsics.areEqual(this.metadataId, metadata.metadataId) && Intrinsics.areEqual(this.type, metadata.type) && Intrinsics.areEqual(this.localPath, metadata.localPath) && Intrinsics.areEqual(this.url, metadata.url) && this.isTranscoded == metadata.isTranscoded && this.uploadState == metadata.uploadState;
    }

    @Override
    public int hashCode() {
        // Folds field hashes with multiplier 31, with a null metadataId or url contributing 0.
        // Because equals and hashCode read fields that setters change, modifying a record changes
        // its hash.
        int result = ((this.chatPrimaryKey.hashCode() * 31) + this.channelId.hashCode()) * 31;
        String metadataId = this.metadataId;
        int result2 = (((((result + (metadataId == null ? 0 : metadataId.hashCode())) * 31) + this.type.hashCode()) * 31) + this.localPath.hashCode()) * 31;
        String url = this.url;
        int result3 = (result2 + (url != null ? url.hashCode() : 0)) * 31;
        int transcoded = this.isTranscoded ? 1 : 0;
        return ((result3 + transcoded) * 31) + this.uploadState;
    }

    @Override
    public String toString() {
        return "IRLUploadingChatMetadata(chatPrimaryKey=" + this.chatPrimaryKey + ", channelId=" + this.channelId + ", metadataId=" + this.metadataId + ", type=" + this.type + ", localPath=" + this.localPath + ", url=" + this.url + ", isTranscoded=" + this.isTranscoded + ", uploadState=" + this.uploadState + ")";
    }

    public static final class UploadingChatMetadataCreator implements Parcelable.Creator<IRLUploadingChatMetadata> {
        @Override // android.os.Parcelable.Creator
        public final IRLUploadingChatMetadata createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read left to right in write order: key, channel, id, type, path, url,
            // then the transcoded flag and the state.
            return new IRLUploadingChatMetadata(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public final IRLUploadingChatMetadata[] newArray(int size) {
            return new IRLUploadingChatMetadata[size];
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final IRLUploadingChatMetadata create(String chatPrimaryKey, String channelId, String localPath, String type) {
            Intrinsics.checkNotNullParameter(chatPrimaryKey, "chatPrimaryKey");
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            Intrinsics.checkNotNullParameter(localPath, "localPath");
            Intrinsics.checkNotNullParameter(type, "type");
            // Mask 228 sets bits 4, 32, 64 and 128, so metadataId and url become null,
            // isTranscoded becomes false and uploadState becomes 204, replacing the literal 0
            // passed here.
            return new IRLUploadingChatMetadata(chatPrimaryKey, channelId, null, type, localPath, null, false, 0, 228, null);
        }
    }
}
