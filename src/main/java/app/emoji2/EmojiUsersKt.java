package app.emoji2;

import com.pridalor.core.model.chat.emoji.IRLMessageEmojiUser;

import java.util.Collection;
import java.util.Iterator;

import v40.l_2;

public final class EmojiUsersKt {
    /**
     * A match is judged only by getChatEmojiUserPrimaryKey. An existing match wins and the new
     * reaction is dropped, not swapped in. The scan is linear in collection size.
     */
    public static final void addIfAbsent(Collection<IRLMessageEmojiUser> collection, IRLMessageEmojiUser emojiReaction) {
        l_2.k(collection, "<this>");
        l_2.k(emojiReaction, "emojiReaction");
        if (!collection.isEmpty()) {
            Iterator<IRLMessageEmojiUser> it = collection.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (l_2.f(it.next().getChatEmojiUserPrimaryKey(), emojiReaction.getChatEmojiUserPrimaryKey())) {
                    return;
                }
            }
        }
        collection.add(emojiReaction);
    }
}
