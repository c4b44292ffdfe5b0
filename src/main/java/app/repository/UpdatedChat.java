/*
 * Records one chat update: a non-null channel id, a non-null primary key and an error that may be
 * null. Equality, hash and toString cover all three.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatedChat {

    private final String channelId;

    private final String primaryKey;

    private final Throwable error;

    public UpdatedChat(String channelId, String primaryKey, Throwable th) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(primaryKey, "primaryKey");
        this.channelId = channelId;
        this.primaryKey = primaryKey;
        // error is not checked and may be null.
        this.error = th;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public Throwable getError() {
        return this.error;
    }

    public String getPrimaryKey() {
        return this.primaryKey;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatedChat)) {
            return false;
        }
        UpdatedChat updatedChat = (UpdatedChat) obj;
        if (!Intrinsics.areEqual(this.channelId, updatedChat.channelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primaryKey, updatedChat.primaryKey)) {
            return false;
        }
        // Errors are compared with Throwable equals, which is identity unless the class overrides
        // it. Two separate exceptions with the same message are therefore unequal.
        return Intrinsics.areEqual(this.error, updatedChat.error);
    }

    public int hashCode() {
        // The hash is (channelId hash * 31 + primaryKey hash) * 31 + error hash, where a null
        // error adds 0.
        int hashCode = ((this.channelId.hashCode() * 31) + this.primaryKey.hashCode()) * 31;
        Throwable th = this.error;
        return hashCode + (th == null ? 0 : th.hashCode());
    }

    public String toString() {
        return "UpdatedChat(channelId=" + this.channelId + ", primaryKey=" + this.primaryKey + ", error=" + this.error + ")";
    }
}
