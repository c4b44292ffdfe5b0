package app.ui.items

import app.social.DataItem
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.model.items.GroupItem

/**
 * One metadata entry of a chat message (the group, event or poll that it shares) with the item it
 * points at once that is loaded. Two entries are equal when they name the same object.
 */
class ChatMetaDataItem(
    val metadata: IRLMessageMetadata,
    val groupItem: GroupItem? = null,
    val inviteItem: InviteItem? = null,
    val pollItem: PollItem? = null,
) : DataItem() {
    val type: String
        get() = metadata.type
    val key: String
        get() = metadata.key
    val itemId: String
        get() = metadata.metadataId
    val fetchingStatus: IRLMessageMetadata.ObjectFetchingStatus
        get() = metadata.fetchingStatus

    // The object that the entry names, whatever message shares it.
    val compositeKey: String
        get() = "$type:$key"

    // Same loading state and same loaded item.
    fun isContentTheSame(other: ChatMetaDataItem): Boolean =
        fetchingStatus == other.fetchingStatus && groupItem == other.groupItem &&
            inviteItem == other.inviteItem && pollItem == other.pollItem

    override fun equals(other: Any?): Boolean =
        other is ChatMetaDataItem && other.itemId == itemId && other.compositeKey == compositeKey

    override fun hashCode(): Int = 31 * itemId.hashCode() + compositeKey.hashCode()
}
