/*
 * Holds an immutable pair made of a list of LastChatActivity entries and an optional marker
 * string. It provides value-style equality, hashing and a toString that shows both fields.
 */
package app.chat4;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.chat.model2.LastChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LastChatActivityResponse {

    @NotNull
    private final List<LastChatActivity> activities;

    /**
     * The marker is the only nullable field. equals, hashCode and toString each handle it being
     * null.
     */
    @Nullable
    private final String marker;

    /**
     * marker may be null. activities is handed to Intrinsics.k, then stored as the same list reference,
     * with no copy.
     */
    public LastChatActivityResponse(@NotNull List<LastChatActivity> activities, @Nullable String marker) {
        Intrinsics.checkNotNullParameter(activities, "activities");
        this.activities = activities;
        this.marker = marker;
    }

    @NotNull
    public final List<LastChatActivity> getActivities() {
        return activities;
    }

    @Nullable
    public final String getMarker() {
        return marker;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Equality is checked first by identity, then by type, and then field by field. A subclass
        // instance can compare equal because the type check uses instanceof.
        if (this == other) return true;
        if (!(other instanceof LastChatActivityResponse)) {
            return false;
        }
        LastChatActivityResponse that = (LastChatActivityResponse) other;
        // areEqual compares through equals with null handled, so two responses holding equal but
        // separate lists are equal.
        if (!Intrinsics.areEqual(activities, that.activities)) {
            return false;
        }
        if (!Intrinsics.areEqual(marker, that.marker)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is activities.hashCode() * 31 plus the marker's hash, or plus 0 when the marker
        // is null. For example, a list hash of 2 with a null marker gives 62.
        int result = activities.hashCode() * 31;
        String str = marker;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        // The list appears through its own toString, and a null marker prints as null.
        return "LastChatActivityResponse(activities=" + this.activities + ", marker=" + this.marker + ')';
    }
}
