/*
 * Shortens over-long usernames inside mention tags in a text and moves every tag's range to match.
 * It works on a copy of the tag list and a StringBuilder, walking the tags in list order. A
 * running count of characters removed so far shifts each later tag's range left. It returns the
 * new text paired with the adjusted tags, and leaves both inputs untouched.
 */
package app.text.mentions;

import kotlin.ranges.IntRange;

import com.pridalor.core.model.people.IRLUser;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;


import app.ui.items.UserTag;

import kotlin.jvm.internal.Intrinsics;

public final class MentionTextTruncator {
    public MentionTextTruncator() {
    }

    public Pair<String, List<UserTag>> truncateMentions(String textToBeSpanned, List<UserTag> tags, int chatAllowableLengthCharacterLimit) {
        String username;
        Intrinsics.checkNotNullParameter(textToBeSpanned, "textToBeSpanned");
        Intrinsics.checkNotNullParameter(tags, "tags");
        // A mutable copy, so the caller's list is untouched and set can swap tags during the loop;
        // set is not a structural change, so iteration carries on.
        List mutableTags = CollectionsKt.toMutableList(tags);
        StringBuilder truncateStringBuilder = new StringBuilder(textToBeSpanned);
        Iterable iterable = (Iterable) mutableTags;
        int indexOfInterpretedTag = 0;
        int charactersTrimmedCount = 0;
        for (Object element : iterable) {
            UserTag userTag = (UserTag) element;
            IRLUser user = userTag.getUser();
            // Tags with no user or username are only moved left by the text that earlier tags
            // removed.
            if (!(user == null || (username = user.getUsername()) == null)) {
                // Shifting by the running count assumes the tags come in text order and do not
                // overlap.
                int tagStartIndex = userTag.getRange().getFirst() - charactersTrimmedCount;
                int tagEndIndex = userTag.getRange().getLast() - charactersTrimmedCount;
                // Example with limit 5: a tag at 3..13 whose username has ten characters has
                // characters 4 to 13 replaced by its first five letters plus "...", eight
                // characters in all. Its range becomes 3..11 and the count grows by 2, so a later
                // tag at 20..25 moves to 18..23.
                if (username.length() > chatAllowableLengthCharacterLimit) {
                    int newEndIndex = tagStartIndex + chatAllowableLengthCharacterLimit + 3;
                    mutableTags.set(indexOfInterpretedTag, UserTag.copy$default(userTag, new IntRange(tagStartIndex, newEndIndex), null, 2, null));
                    // The range's first index is kept, so the replacement starts one past it and
                    // runs through the last index.
                    truncateStringBuilder.replace(tagStartIndex + 1, tagEndIndex + 1, StringsKt.take(username, chatAllowableLengthCharacterLimit) + "...");
                    charactersTrimmedCount += tagEndIndex - newEndIndex;
                } else if (charactersTrimmedCount != 0) {
                    mutableTags.set(indexOfInterpretedTag, UserTag.copy$default(userTag, new IntRange(tagStartIndex, tagEndIndex), null, 2, null));
                }
            } else if (charactersTrimmedCount != 0) {
                mutableTags.set(indexOfInterpretedTag, UserTag.copy$default(userTag, new IntRange(userTag.getRange().getFirst() - charactersTrimmedCount, userTag.getRange().getLast() - charactersTrimmedCount), null, 2, null));
            }
            indexOfInterpretedTag++;
        }
        String string = truncateStringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "truncateStringBuilder.toString()");
        return kotlin.TuplesKt.to(string, CollectionsKt.toList(mutableTags));
    }
}
