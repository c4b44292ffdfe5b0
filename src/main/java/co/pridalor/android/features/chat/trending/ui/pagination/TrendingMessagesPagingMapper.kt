/*
 * Turns a paged stream of thread pages into flat list rows for the trending messages screen. Each
 * page becomes its parent chat item, up to two reply items and a closing ParentMessageItem; map
 * flattens these lists page by page and then inserts a ReplySeparatorItem between each closing
 * item and the next row. toDataItems loads the items on the IO dispatcher, and
 * buildItemsWithSeparators changes them in place to set display times, same-user grouping and
 * reply indicators.
 */
package co.pridalor.android.features.chat.trending.ui.pagination

import android.content.Context
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.flatMap
import androidx.paging.insertSeparators
import androidx.paging.map
import co.pridalor.android.R
import co.pridalor.android.domain.usecases.GetChatItemUseCase
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.items.ChatItem
import com.pridalor.core.presentation.chat.viewstates.threadreplies.ReplyIndicatorState
import app.social.DataItem
import dispatchers.DispatcherProvider
import java.util.Date
import java.util.concurrent.Executors
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.chat.model2.SeenStatus
import app.replystate.ReplyState
import app.threads.items.ParentMessageItem
import app.threads.items.ReplySeparatorItem
import threads.ThreadPageData
import app.chat.secondsToMillis

class TrendingMessagesPagingMapper(
    private val context: Context,
    private val getChatItemUseCase: GetChatItemUseCase,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * Created lazily on first use and passed to insertSeparators; having a single thread means
     * createSeparator calls run one at a time.
     */
    private val insertSeparateExecutor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Maps paged [ThreadPageData] to [DataItem]s with parent + replies + [ParentMessageItem],
     * inserting [ReplySeparatorItem] after each [ParentMessageItem] that is followed by another item.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun map(pagingData: Flow<PagingData<ThreadPageData>>): Flow<PagingData<DataItem>> {
        // Each PagingData is wrapped in a one-value flow; inside it every ThreadPageData expands
        // to its row list, and flatMap turns those lists into one row per item.
        return pagingData
            .flatMapMerge { pagingData ->
                val pagingDataItem = pagingData
                    .map { threadPage -> toDataItems(threadPage) }
                    .flatMap { it }
                flow { emit(pagingDataItem) }
            }
            .map { pagingData ->
                pagingData.insertSeparators(
                    terminalSeparatorType = TerminalSeparatorType.FULLY_COMPLETE,
                    insertSeparateExecutor,
                    generator = ::createSeparator,
                )
            }
    }

    suspend fun toDataItems(threadPage: ThreadPageData): List<DataItem> =
        withContext(dispatcherProvider.io()) {
            val parent = threadPage.parentMessage
            // Only the parent is built with thread replies parsed, so only it can carry a Replied
            // state for adjustMessageLayout.
            val parentItem = getChatItemUseCase.doWork(
                GetChatItemUseCase.Params(
                    chatKey = parent.message.chatKey,
                    shouldParseThreadReplies = true,
                    isPreviousChatFromSameUser = false,
                ),
            )

            // Sorting by ascending timestamp makes take(2) keep the two oldest replies.
            val replyItems = parent.threadMessages
                .sortedBy { it.timestamp }
                .take(2) // Be able to show two thread replies preview messages
                .map { replyMessage ->
                    getChatItemUseCase.doWork(
                        GetChatItemUseCase.Params(
                            chatKey = replyMessage.chatKey,
                            shouldParseThreadReplies = false,
                            isPreviousChatFromSameUser = false,
                        ),
                    ).also {
                        // An unread page marks each reply as seen by none; otherwise it is marked
                        // as seen by one.
                        it.lastSeenStatus =
                            if (threadPage.isUnread) SeenStatus.SeenByNone.INSTANCE else SeenStatus.SeenByOne.INSTANCE
                    }
                }

            buildItemsWithSeparators(parentItem, replyItems, threadPage.isUnread)
        }

    private fun applyTimestampText(item: ChatItem) {
        val secSinceEpoch = item.data.timestamp
        // The timestamp is in seconds and is converted to milliseconds only for the today check.
        // Today's messages get the formatter's text alone; older ones get chatLabel and that text
        // combined through the date_at_time string.
        item.displayTime = if (DateBaseHelper.isToday(Date(secSinceEpoch.secondsToMillis()))) {
            DateBaseHelper.formatDateWithOptionalTime(
                context = context,
                showTime = false,
                timestampSeconds = secSinceEpoch,
            )
        } else {
            val dateText =
                DateBaseHelper.chatLabel(
                    context = context,
                    timestampSeconds = secSinceEpoch,
                )

            val timeText = DateBaseHelper.formatDateWithOptionalTime(
                context = context,
                showTime = false,
                timestampSeconds = secSinceEpoch,
            )

            context.getString(
                R.string.date_at_time,
                dateText,
                timeText,
            )
        }
    }

    private fun buildItemsWithSeparators(
        parent: ChatItem,
        replies: List<ChatItem>,
        isSeen: Boolean,
    ): List<DataItem> {
        val result = mutableListOf<DataItem>()
        adjustMessageLayout(parent)
        applyTimestampText(parent)
        if (replies.isNotEmpty()) {
            // No later step overwrites this, because the LINE branch only ever targets an earlier
            // reply, never the parent.
            parent.replyIndicatorState = ReplyIndicatorState.ARROW
        }
        result.add(parent)

        replies.forEachIndexed { repliesIdx, reply ->
            val isFirstReply = repliesIdx == 0
            val previousReply = if (isFirstReply) parent else replies[repliesIdx - 1]
            // The first reply is compared with the parent, and each later reply with the reply
            // just before it.
            reply.isPreviousChatFromSameUser = reply.involves(
                previousReply.data.user?.id,
                previousReply.data.contact?.id,
            )

            val isWithin2min = DateBaseHelper.isWithinTwoMinutes(
                previousReply.data.timestamp,
                reply.data.timestamp,
            )
            // For example, a second reply sent one minute after the first hides its date, while
            // one sent five minutes later shows it; the first reply always shows its date.
            reply.data.showDate = isFirstReply || !isWithin2min

            applyTimestampText(reply)

            // If there are more than two messages, draw the line to show that the user's messages belong to the one thread
            val isShowBottomLine = !reply.isPreviousChatFromSameUser
            val isShowTopLine = !isFirstReply
            val isForksFromStartOfThread = reply.hasThreadReplies()
            // This can only happen from the second reply onward. With at most two replies, only
            // the first reply can get LINE, when the second comes from a different user or has
            // thread replies of its own.
            if (isShowTopLine && (isShowBottomLine || isForksFromStartOfThread)) {
                previousReply.replyIndicatorState = ReplyIndicatorState.LINE
            }

            result.add(reply)
        }
        // Putting the closing item last means each separator falls after a thread's complete
        // block.
        result.add(ParentMessageItem(parent))

        return result
    }

    private fun createSeparator(before: DataItem?, after: DataItem?): DataItem? = when {
        // Requiring a non-null after means no separator follows the last thread.
        before is ParentMessageItem && after != null -> ReplySeparatorItem()
        else -> null
    }

    private fun adjustMessageLayout(item: ChatItem) {
        // Only Replied states change. For example, replyCount 5 becomes a copy with 2 as its third
        // argument, while replyCount 2 becomes NoReplies.
        val replied = item.threadRepliesViewState as? ReplyState.Replied ?: return
        item.threadRepliesViewState =
            if (replied.replyCount > 2) {
                replied.copy(replied.avatars, replied.replyCount, 2)
            } else {
                ReplyState.NoReplies.INSTANCE
            }
    }
}
