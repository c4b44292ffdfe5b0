/*
 * Links a range of integers, which must be non-null, with an optional user as an immutable value
 * with copy support.
 */
package app.ui.items;

import com.pridalor.core.model.people.IRLUser;
import kotlin.jvm.internal.Intrinsics;

public final class UserTag {
    private final kotlin.ranges.IntRange range;
    private final IRLUser user;

    public UserTag(kotlin.ranges.IntRange range, IRLUser user) {
        Intrinsics.checkNotNullParameter(range, "range");
        this.range = range;
        this.user = user;
    }

    /**
     * Bit 1 of mask keeps the current range and bit 2 the current user; the marker argument is not
     * read. Example: mask 2 with a new range gives a tag with that range and the old user.
     */
    public static /* synthetic */ UserTag copy$default(UserTag userTag, kotlin.ranges.IntRange range, IRLUser user, int mask, Object marker) {
        if ((mask & 1) != 0) {
            range = userTag.range;
        }
        if ((mask & 2) != 0) {
            user = userTag.user;
        }
        return userTag.copy(range, user);
    }

    public final UserTag copy(kotlin.ranges.IntRange range, IRLUser user) {
        Intrinsics.checkNotNullParameter(range, "range");
        // As in the constructor the range must be non-null, while the user may be null.
        return new UserTag(range, user);
    }

    public final kotlin.ranges.IntRange getRange() {
        return this.range;
    }

    public final IRLUser getUser() {
        return this.user;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserTag)) {
            return false;
        }
        UserTag userTag = (UserTag) other;
        // Ranges compare through IntRange.equals and users through null-aware equals.
        return Intrinsics.areEqual(this.range, userTag.range) && Intrinsics.areEqual(this.user, userTag.user);
    }

    public int hashCode() {
        int hashCode = this.range.hashCode() * 31;
        IRLUser user = this.user;
        // A null user adds 0 to the range hash times 31.
        return hashCode + (user == null ? 0 : user.hashCode());
    }

    public String toString() {
        kotlin.ranges.IntRange range = this.range;
        IRLUser user = this.user;
        return "UserTag(range=" + range + ", user=" + user + ")";
    }
}
