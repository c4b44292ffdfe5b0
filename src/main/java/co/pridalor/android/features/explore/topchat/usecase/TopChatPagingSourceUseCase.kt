/*
 * Builds the paged rows for top chats. Each entity becomes a group header followed by its trending
 * messages. The thread's page data is loaded by the entity's primary key and channel, then mapped
 * to items. The header takes group details from the entity and sender details from the first
 * mapped chat. The single-item path only gives a placeholder.
 */
package co.pridalor.android.features.explore.topchat.usecase

import app.chat.toImageData
import app.social.DataItem
import co.pridalor.android.features.chat.trending.ui.pagination.TrendingMessagesPagingMapper
import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.chat.message.IRLChannelMessage
import com.pridalor.core.model.chat.threads.TopChatEntity
import com.pridalor.core.model.items.ChatItem
import com.pridalor.core.model.items.EmptyItem
import com.pridalor.ui.lists.DataItemListPagingSourceUseCase
import brarerio.TrendingMessageHeader

class TopChatPagingSourceUseCase(
    private val chatRepository: ChatRepository,
    private val trendingMessagesPagingMapper: TrendingMessagesPagingMapper
) : DataItemListPagingSourceUseCase<TopChatEntity>() {

    override suspend fun mapToDataItems(
        entity: TopChatEntity,
        params: DataItemListPagingSourceUseCase.Params<TopChatEntity>
    ): List<DataItem> {
        return mutableListOf<DataItem>().apply {
            // Returning the still-empty list means an entity without a group adds no rows.
            val topChatGroup = entity.group ?: return this

            // Likewise, if there is no page data for the thread, the entity adds nothing.
            val trendingData = chatRepository
                .getThreadPageData(entity.primaryKey, entity.channelId)
                ?: return this

            val chats = trendingMessagesPagingMapper.toDataItems(trendingData)

            val firstChat = chats.firstOrNull() as ChatItem

            // The thread key joins the scope-stripped channel id with the first message's key. A
            // missing key, name or image URL becomes an empty string.
            val header = TrendingMessageHeader(
                entity.groupId,
                topChatGroup.name,
                topChatGroup.imageURL ?: "",
                IRLChatChannel.threadKey(
                    IRLChannelMessage.removeScopes(entity.channelId),
                    firstChat.data.key ?: ""
                ),
                firstChat.data.user?.displayName ?: "",
                firstChat.data.user?.toImageData(),
                firstChat.displayTime,
                topChatGroup.toJoinStatus(),
                topChatGroup.isRequestToJoin,
                entity.index
            )

            // The header already shows the first sender's name, avatar and time, so the first chat
            // row is marked to hide that sender info.
            firstChat.isPreviousChatFromSameUser = true
            firstChat.hideSenderInfo = true

            // The header must come before its chats so it sits above them in the list.
            add(header)
            addAll(chats)
        }
    }

    override suspend fun mapToDataItem(
        entity: TopChatEntity,
        params: DataItemListPagingSourceUseCase.Params<TopChatEntity>
    ): DataItem {
        // Single-item mapping gives only an EmptyItem; this class builds its real rows in
        // mapToDataItems.
        return EmptyItem()
    }
}
