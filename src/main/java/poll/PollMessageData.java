/*
 * Immutable snapshot of a poll message: key, title, optional expiry, vote total, whether the user
 * voted, the options and two feature flags. Equality and hashing cover all eight fields, so two
 * instances built from the same data compare equal and hash alike.
 */
package poll;

import app.ui.items.PollItemOption;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PollMessageData {
    private final boolean breakoutEnabled;
    private final boolean canAddItems;
    private final boolean didUserVote;
    /**
     * Null means no expiry was given; it is the only nullable field and is skipped by the
     * constructor's null checks.
     */
    private final Long expiresAt;
    private final String key;
    private final List<PollItemOption> options;
    private final String title;
    private final int totalVotes;

    public PollMessageData(String key, String title, Long expiresAt, int totalVotes, boolean didUserVote, List<PollItemOption> options, boolean breakoutEnabled, boolean canAddItems) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(options, "options");
        this.key = key;
        this.title = title;
        this.expiresAt = expiresAt;
        this.totalVotes = totalVotes;
        this.didUserVote = didUserVote;
        // The options list is stored as passed, so later changes the caller makes to it show
        // through getOptions, equals and hashCode.
        this.options = options;
        this.breakoutEnabled = breakoutEnabled;
        this.canAddItems = canAddItems;
    }

    public final boolean isBreakoutEnabled() {
        return this.breakoutEnabled;
    }

    public final boolean isCanAddItems() {
        return this.canAddItems;
    }

    public final boolean isDidUserVote() {
        return this.didUserVote;
    }

    public final Long getExpiresAt() {
        return this.expiresAt;
    }

    public final String getKey() {
        return this.key;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PollMessageData)) {
            return false;
        }
        PollMessageData pollMessageData = (PollMessageData) other;
        // Fields are compared in constructor order; Intrinsics.areEqual handles a null expiresAt,
        // and the options lists are compared with their own equals.
        if (!Intrinsics.areEqual(this.key, pollMessageData.key) || !Intrinsics.areEqual(this.title, pollMessageData.title) || !Intrinsics.areEqual(this.expiresAt, pollMessageData.expiresAt) || this.totalVotes != pollMessageData.totalVotes || this.didUserVote != pollMessageData.didUserVote || !Intrinsics.areEqual(this.options, pollMessageData.options) || this.breakoutEnabled != pollMessageData.breakoutEnabled || this.canAddItems != pollMessageData.canAddItems) {
            return false;
        }
        return true;
    }

    public final List<PollItemOption> getOptions() {
        return this.options;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getTotalVotes() {
        return this.totalVotes;
    }

    public int hashCode() {
        // Each field is folded in as result * 31 + fieldHash, with a null expiry counting as 0 and
        // each boolean as 1 or 0. For example, two instances that differ only in canAddItems
        // differ by exactly 1 in the final hash.
        int result = ((this.key.hashCode() * 31) + this.title.hashCode()) * 31;
        Long expires = this.expiresAt;
        int result2 = (((result + (expires == null ? 0 : expires.hashCode())) * 31) + Integer.hashCode(this.totalVotes)) * 31;
        boolean voted = this.didUserVote;
        int result3 = (((result2 + (voted ? 1 : 0)) * 31) + this.options.hashCode()) * 31;
        boolean breakout = this.breakoutEnabled;
        int result4 = (result3 + (breakout ? 1 : 0)) * 31;
        boolean canAdd = this.canAddItems;
        return result4 + (canAdd ? 1 : 0);
    }

    public String toString() {
        String key = this.key;
        String title = this.title;
        Long expires = this.expiresAt;
        int votes = this.totalVotes;
        boolean voted = this.didUserVote;
        List<PollItemOption> optionList = this.options;
        boolean breakout = this.breakoutEnabled;
        boolean canAdd = this.canAddItems;
        // The expiry is labelled expires_at in this text, unlike the other camel-case names.
        return "PollMessageData(key=" + key + ", title=" + title + ", expires_at=" + expires + ", totalVotes=" + votes + ", didUserVote=" + voted + ", options=" + optionList + ", breakoutEnabled=" + breakout + ", canAddItems=" + canAdd + ")";
    }
}
