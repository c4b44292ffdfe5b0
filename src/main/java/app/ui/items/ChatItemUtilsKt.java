/*
 * Picks the display name for a chat message's sender as a single string.
 */
package app.ui.items;

import android.content.Context;

import com.pridalor.core.model.items.ChatItem;
import com.pridalor.core.model.user.Friend;

import co.pridalor.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChatItemUtilsKt {

    public static final String senderName(ChatItem chatItem, Context context) {
        String preferredName;
        Intrinsics.checkNotNullParameter(chatItem, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Messages of the current user always show the localized "you" text, without looking at
        // the attached user.
        if (chatItem.isCurrentUser()) {
            String string = context.getString(R.string.you);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.you)");
            return string;
        }
        Friend friend = chatItem.getData().getUser();
        // A missing user, or one without a preferred name, falls back to the deleted-user text.
        return (friend == null || (preferredName = friend.getPreferredName()) == null) ? context.getString(R.string.deletedUser) : preferredName;
    }
}
