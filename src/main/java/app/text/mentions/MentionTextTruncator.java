package app.text.mentions;

import b50.f_2;

import com.pridalor.core.model.people.IRLUser;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.i_2;
import kotlin.text.g_2;

import l70.d_2;

import app.ui.items.UserTag;

import v40.l_2;

public final class MentionTextTruncator {
    public MentionTextTruncator() {
    }

    /**
     * Shortens each tagged username longer than the limit to that many characters plus "...".
     * Ranges of later tags are moved left by the total characters removed so far, so tags must
     * come in ascending range order.
     */
    public Pair<String, List<UserTag>> truncateMentions(String textToBeSpanned, List<UserTag> tags, int chatAllowableLengthCharacterLimit) {
        String username;
        l_2.k(textToBeSpanned, "textToBeSpanned");
        l_2.k(tags, "tags");
        List mutableTags = i_2.W0(tags);
        StringBuilder truncateStringBuilder = new StringBuilder(textToBeSpanned);
        Iterable iterable = (Iterable) mutableTags;
        int indexOfInterpretedTag = 0;
        int charactersTrimmedCount = 0;
        for (Object element : iterable) {
            UserTag userTag = (UserTag) element;
            IRLUser user = userTag.getUser();
            // Tags with no user or username keep their original range, even if earlier tags
            // removed text.
            if (!(user == null || (username = user.getUsername()) == null)) {
                int tagStartIndex = userTag.getRange().f() - charactersTrimmedCount;
                int tagEndIndex = userTag.getRange().h() - charactersTrimmedCount;
                if (username.length() > chatAllowableLengthCharacterLimit) {
                    int newEndIndex = tagStartIndex + chatAllowableLengthCharacterLimit + 3;
                    mutableTags.set(indexOfInterpretedTag, UserTag.copy$default(userTag, new f_2(tagStartIndex, newEndIndex), null, 2, null));
                    // The replacement starts one character after tagStartIndex, which keeps the
                    // range's first character. Example: limit 5, tag from 0 to 10. Characters 1 to
                    // 11 become the first 5 username characters plus "...". newEndIndex is 8, so 2
                    // is added to charactersTrimmedCount.
                    truncateStringBuilder.replace(tagStartIndex + 1, tagEndIndex + 1, g_2.e1(username, chatAllowableLengthCharacterLimit) + "...");
                    charactersTrimmedCount += tagEndIndex - newEndIndex;
                } else if (charactersTrimmedCount != 0) {
                    mutableTags.set(indexOfInterpretedTag, UserTag.copy$default(userTag, new f_2(tagStartIndex, tagEndIndex), null, 2, null));
                }
            }
            indexOfInterpretedTag++;
        }
        String string = truncateStringBuilder.toString();
        l_2.j(string, "truncateStringBuilder.toString()");
        return k40.i_2.a(string, d_2.T(mutableTags));
    }
}
