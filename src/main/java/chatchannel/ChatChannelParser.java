/*
 * Turns a channel id string into an IRLChatChannel by splitting it on underscores and filling in
 * the type code, object id and optional thread id from the parts.
 */
package chatchannel;

import com.pridalor.core.model.chat.channel.IRLChatChannel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ChatChannelParser {
    // Channel ids have the form type_objectId[_threadId]
    public final IRLChatChannel parseChannel(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        IRLChatChannel channel = new IRLChatChannel(channelId, 0L, 0, null, null, null, null, null, null, null);
        List parts = StringsKt.split(channelId, new String[]{"_"}, false, 0);
        // For example "group_42_7" gives type 1, object id 42 and thread "7". An id with no
        // underscore keeps only the id and the constructor defaults.
        if (parts.size() >= 2) {
            channel.setChannelType(ChatChannelTypes.channelTypeCode((String) parts.get(0)));
            // A non-numeric or empty second part, as in "dm_", makes parseLong throw
            // NumberFormatException out of this method.
            channel.setObjectId(Long.parseLong((String) parts.get(1)));
            String threadId = (String) CollectionsKt.getOrNull(parts, 2);
            if (threadId != null) {
                channel.setThreadId(threadId);
            }
        }
        return channel;
    }
}
