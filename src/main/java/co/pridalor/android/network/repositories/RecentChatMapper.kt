package co.pridalor.android.network.repositories

import app.chat.model2.LastChatActivity
import app.directmessage.item.ChatItem2
import app.social.DataItem
import app.ui.items.InviteItem
import com.pridalor.core.model.items.EmptyItem

class RecentChatMapper constructor(
    private val repository: ChatRepository,
    private val hasQuery: Boolean
) : (LastChatActivity) -> DataItem {
    override fun invoke(activity: LastChatActivity): DataItem {
        return repository.chatDataSource
            .toLastChatItem(activity)
            .run {
                // Only invite, dm and group keep their item. Any other content type, or a null
                // activity or type, becomes EmptyItem.
                when (lastChatActivity?.contentType) {
                    "invite", "dm", "group" -> {
                        // The item is changed in place and then returned, so the search-result
                        // flag is set on that same object.
                        item.apply {
                            if (this is ChatItem2) {
                                isSearchResultFlag = hasQuery
                            } else if (this is InviteItem) {
                                isSearchResult = hasQuery
                            }
                        }
                    }
                    else -> {
                        EmptyItem()
                    }
                }
            }
    }
}
