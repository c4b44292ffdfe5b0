package co.pridalor.android.network.repositories

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chat.model2.ChatRequestMapper
import app.chat.sendPivotUpdated
import app.directmessage.item.ChatItem2
import app.directmessage.item.DirectMessageItem
import com.pridalor.core.model.items.GroupItem
import java.util.Date

private suspend fun ChatRepository.muteGroupBlock(
    i: ChatItem2,
    muteEndDate: Date?,
    update: Boolean?
): Int {
    val params = ChatRequestMapper.muteGroupParams(i, muteEndDate, update)

    var pivotType = "group"
    // Types other than GroupItem and DirectMessageItem return 0 and still broadcast with pivot
    // type "group".
    val id = when (i) {
        is GroupItem -> params.let { request ->
            pivotType = "group"
            muteGroupItem(request)
        }
        is DirectMessageItem -> params.let { request ->
            pivotType = "dm"
            muteDirectMessageItem(request)
        }
        else -> 0
    }

    // Runs after the mute call, so a throwing request sends no broadcast; it uses the item's id,
    // not the returned value.
    LocalBroadcastManager.getInstance(context).sendPivotUpdated(
        type = pivotType,
        id = i.id
    )
    return id
}
