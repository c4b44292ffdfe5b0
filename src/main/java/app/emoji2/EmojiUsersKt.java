/*
 * Adds a reaction user to a collection unless one with the same chat emoji user primary key is
 * already there, so a repeated reaction does not create a duplicate entry.
 */
package app.emoji2;

import com.pridalor.core.model.chat.emoji.IRLMessageEmojiUser;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiUsersKt {
    public static final void addIfAbsent(Collection<IRLMessageEmojiUser> collection, IRLMessageEmojiUser emojiReaction) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Intrinsics.checkNotNullParameter(emojiReaction, "emojiReaction");
        if (!collection.isEmpty()) {
            Iterator<IRLMessageEmojiUser> it = collection.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (Intrinsics.areEqual(it.next().getChatEmojiUserPrimaryKey(), emojiReaction.getChatEmojiUserPrimaryKey())) {
                    return;
                }
            }
        }
        collection.add(emojiReaction);
    }
}
