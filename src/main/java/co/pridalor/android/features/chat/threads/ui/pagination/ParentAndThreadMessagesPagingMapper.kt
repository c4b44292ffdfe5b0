/*
 * Turns each page of thread data into a flat list of display items for a thread: a date header,
 * the parent message, a replies header, up to two replies with date headers where the day changes,
 * and a closing parent item. `map` first expands every page into that list on the IO dispatcher,
 * then inserts a separator after each closing parent item that has something after it. `getItems`
 * fetches the chat items through the use case, and `buildItemList` arranges them and sets each
 * reply's same-sender flag.
 */
package co.pridalor.android.features.chat.threads.ui.pagination

import android.content.Context
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.flatMap
import androidx.paging.insertSeparators
import app.chat.secondsToMillis
import app.chat.model2.SeenStatus
import app.threads.items.MoreRepliesItem
import app.threads.items.ParentMessageItem
import app.threads.items.ParentMessageSeparatorItem
import threads.ThreadPageData
import app.emoji.DateHeaderItem
import app.emoji.TotalRepliesHeaderItem
import app.social.DataItem
import co.pridalor.android.domain.usecases.GetChatItemUseCase
import dispatchers.DispatcherProvider
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.chat.message.IRLMessage
import com.pridalor.core.model.items.ChatItem
import java.util.Comparator
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Maps pages of thread data to the data items shown for a thread.
 */
class ParentAndThreadMessagesPagingMapper constructor(
    private val context: Context,
    private val getChatItemUseCase: GetChatItemUseCase,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * Created on first use and shared by every collection of `map`, so separator insertion for all
     * pages runs on one background thread.
     */
    private val insertSeparateExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Maps a [Flow] of thread page data to data items.
     *
     * @param source the [Flow] to be mapped.
     *
     * @return the mapped [Flow].
     */
    suspend fun map(
        source: Flow<PagingData<ThreadPageData>>
    ): Flow<PagingData<DataItem>> {
        // The order matters: separators are inserted only after `flatMap` has expanded each page,
        // so they can see the `ParentMessageItem` that ends each page's items.
        return source
            .map { pagingData ->
                pagingData.flatMap { pageData ->
                    withContext(dispatcherProvider.io()) {
                        return@withContext getItems(pageData)
                    }
                }
            }
            .map { pagingData ->
                pagingData.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE, insertSeparateExecutor)
                { before, after -> getSeparator(before, after) }
            }
    }

    private suspend fun getItems(
        pageData: ThreadPageData
    ): List<DataItem> {
        // The parent is looked up again by its chat key rather than taken from the page as is.
        val parentMessage = getChatItemUseCase.doWork(
            GetChatItemUseCase.Params(
                pageData.parentMessage.message.chatKey,
                shouldParseThreadReplies = false,
                isPreviousChatFromSameUser = false,
            )
        )

        // Sorting is ascending, so `take(2)` keeps the two earliest replies; for example, replies
        // at timestamps 10, 30 and 20 give 10 and 20, and a thread with fewer replies keeps all of
        // them.
        val threadMessages = pageData
            .parentMessage
            .threadMessages
            .sortedWith(MessageTimestampComparator())
            .take(2)
            .map { message ->
                return@map getChatItemUseCase.doWork(
                    GetChatItemUseCase.Params(
                        message.chatKey,
                        shouldParseThreadReplies = false,
                        isPreviousChatFromSameUser = false,
                    )
                )
            }
            .onEach {
                // Every shown reply gets the same status from the page's unread flag, not a status
                // of its own.
                it.lastSeenStatus =
                    if (pageData.isUnread) SeenStatus.SeenByNone.INSTANCE else SeenStatus.SeenByOne.INSTANCE
            }

        return buildItemList(parentMessage, threadMessages, pageData.isUnread)
    }

    private fun buildItemList(
        parent: ChatItem,
        threadItems: List<ChatItem>,
        isUnread: Boolean,
    ): List<DataItem> {
        val list = mutableListOf<DataItem>()

        list.add(
            DateHeaderItem(
                DateBaseHelper.chatLabel(context, parent.data.timestamp),
                isUnread,
            )
        )

        list.add(parent)

        // A missing count is treated as 0. For example, with 5 replies only two are shown, so
        // `MoreRepliesItem` is added; with 2 or fewer, the total header is used.
        val threadCount = parent.data.threadMessageData?.messagesCount ?: 0
        if (threadCount <= 2) {
            list.add(TotalRepliesHeaderItem.Companion.create(parent))
        } else {
            list.add(MoreRepliesItem.create(parent))
        }

        // Thread items, with a date header wherever the day changes
        for (i in 0 until threadItems.size) {
            val it = threadItems[i]
            // The first reply is compared against the parent, so a reply on a later day than the
            // parent gets its own date header.
            val previous = if (i == 0) parent else threadItems[i - 1]
            // When a date header is added, `isPreviousChatFromSameUser` is not set here and keeps
            // whatever value the item already had.
            if (!isSameDay(previous, it)) {
                list.add(
                    DateHeaderItem(
                        DateBaseHelper.chatLabel(context, it.data.timestamp),
                        false
                    )
                )
            } else {
                if (i == 0) {
                    // The first thread item is never marked as following the same sender
                    it.isPreviousChatFromSameUser = false
                } else {
                    // Either id may be null when the previous item has no user or no contact.
                    it.isPreviousChatFromSameUser =
                        it.involves(
                            previous.data.user?.id,
                            previous.data.contact?.id
                        )
                }
            }
            list.add(it)
        }

        // This closing item marks the end of the page for `getSeparator`.
        list.add(ParentMessageItem(parent))

        return list
    }

    private fun isSameDay(item: ChatItem, item1: ChatItem): Boolean {
        val cal1 = getTimestampDate(item)
        val cal2 = getTimestampDate(item1)
        return DateBaseHelper.isSameDay(cal1, cal2)
    }

    /**
     * Timestamps are in seconds and are converted to milliseconds for `Date`.
     */
    private fun getTimestampDate(item: ChatItem) = Date(item.data.timestamp.secondsToMillis())

    /**
     * Returns a [ParentMessageSeparatorItem] when a [ParentMessageItem] is followed by
     * another item, otherwise null.
     */
    private fun getSeparator(before: DataItem?, after: DataItem?): DataItem? {
        return when {
            // With `FULLY_COMPLETE`, the last page's closing item has a null `after` once loading
            // ends, so no separator follows the final thread.
            before is ParentMessageItem && after != null -> ParentMessageSeparatorItem()
            else -> null
        }
    }

    /**
     * Compares two [IRLMessage]s based on timestamp.
     *
     * @returns a negative integer, zero, or a positive integer as the left argument
     * is less than, equal to, or greater than the right argument.
     */
    class MessageTimestampComparator : Comparator<IRLMessage> {
        override fun compare(left: IRLMessage, right: IRLMessage) =
            compareValues(left.timestamp, right.timestamp)
    }
}
