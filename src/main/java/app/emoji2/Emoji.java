/*
 * Holds one IRLEmoji together with its list of aliases as a value type. Two instances are equal
 * exactly when both the emoji and the alias lists are equal, and hashCode is built from the same
 * two fields so it agrees with equals.
 */
package app.emoji2;

import com.pridalor.core.model.chat.emoji.IRLEmoji;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Emoji {
    private List<String> aliases;
    private final IRLEmoji irlEmoji;

    public Emoji(IRLEmoji irlEmoji, List<String> aliases) {
        // Both arguments are checked up front, so passing null throws NullPointerException instead
        // of being stored.
        Intrinsics.checkNotNullParameter(irlEmoji, "irlEmoji");
        Intrinsics.checkNotNullParameter(aliases, "aliases");
        this.irlEmoji = irlEmoji;
        this.aliases = aliases;
    }

    public final List<String> getAliases() {
        return this.aliases;
    }

    public final IRLEmoji getIrlEmoji() {
        return this.irlEmoji;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Emoji)) {
            return false;
        }
        Emoji emoji = (Emoji) obj;
        if (!Intrinsics.areEqual(this.irlEmoji, emoji.irlEmoji)) {
            return false;
        }
        return Intrinsics.areEqual(this.aliases, emoji.aliases);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination: for example, hashes 2 and 5 give 2*31+5 = 67.
        return (this.irlEmoji.hashCode() * 31) + this.aliases.hashCode();
    }

    @Override
    public String toString() {
        IRLEmoji irlEmoji = this.irlEmoji;
        List<String> aliases = this.aliases;
        return "Emoji(irlEmoji=" + irlEmoji + ", aliases=" + aliases + ")";
    }
}
