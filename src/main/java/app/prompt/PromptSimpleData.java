/*
 * Holds a prompt summary made of two required keys, two optional numeric times, an optional title
 * and an optional poll key, and gives it value semantics. Two instances are equal, and hash alike,
 * only when all six fields match. The class has no getters, so equals, hashCode and toString are
 * the only code that reads the fields.
 */
package app.prompt;

import kotlin.jvm.internal.Intrinsics;

public final class PromptSimpleData {

    private final String primaryKey;
    private final String chatKey;
    private final Double timestamp;
    private final Double lastModifiedAt;
    private final String promptTitle;
    private final String pollKey;

    /**
     * Only primaryKey and chatKey are checked, and a null there throws at once; the other four may
     * be null.
     */
    public PromptSimpleData(String primaryKey, String chatKey, Double timestamp, Double lastModifiedAt, String promptTitle, String pollKey) {
        Intrinsics.checkNotNullParameter(primaryKey, "primaryKey");
        Intrinsics.checkNotNullParameter(chatKey, "chatKey");
        this.primaryKey = primaryKey;
        this.chatKey = chatKey;
        this.timestamp = timestamp;
        this.lastModifiedAt = lastModifiedAt;
        this.promptTitle = promptTitle;
        this.pollKey = pollKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PromptSimpleData)) {
            return false;
        } else {
            PromptSimpleData that = (PromptSimpleData)other;
            if (!Intrinsics.areEqual(this.primaryKey, that.primaryKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.chatKey, that.chatKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.timestamp, that.timestamp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastModifiedAt, that.lastModifiedAt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.promptTitle, that.promptTitle)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.pollKey, that.pollKey);
            }
        }
    }

    @Override
    public int hashCode() {
        // The required keys are hashed directly because the constructor rejects null for them.
        // Each null optional field adds 0 before the next multiply by 31, so an item with only the
        // two keys set hashes as ((k*31+c)*31^4).
        int result = this.primaryKey.hashCode();
        result = result * 31 + this.chatKey.hashCode();
        result = result * 31 + (this.timestamp == null ? 0 : this.timestamp.hashCode());
        result = result * 31 + (this.lastModifiedAt == null ? 0 : this.lastModifiedAt.hashCode());
        result = result * 31 + (this.promptTitle == null ? 0 : this.promptTitle.hashCode());
        result = result * 31 + (this.pollKey == null ? 0 : this.pollKey.hashCode());
        return result;
    }

    @Override
    public String toString() {
        String primaryKey = this.primaryKey;
        String chatKey = this.chatKey;
        Double timestamp = this.timestamp;
        Double lastModifiedAt = this.lastModifiedAt;
        String promptTitle = this.promptTitle;
        String pollKey = this.pollKey;
        // Null optional fields print as the text "null".
        return "PromptSimpleData(primaryKey=" + primaryKey + ", chatKey=" + chatKey + ", timestamp=" + timestamp + ", lastModifiedAt=" + lastModifiedAt + ", promptTitle=" + promptTitle + ", pollKey=" + pollKey + ")";
    }
}
