/*
 * Supplies a paged stream of a channel's links with date headings placed between them. loadLinks
 * replaces pagingDataFlow with a new flow built from the repository's pages. Each page first gets
 * separators computed from neighbouring timestamps, then every item that is not a heading becomes
 * a LinkItem. Both steps run on one single-thread executor, which is shut down in onCleared.
 */
package co.pridalor.chat.ui.link

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import app.social.ChatMetadata
import app.social.DataItem
import com.pridalor.ui.viewmodel.IRLViewModel
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import messages.ChatThreadRepository
import app.emoji.DateHeaderItem
import co.pridalor.chat.ui.media.DateSeparators

class ChatLinkViewModel constructor(
    private val chatMetadataRepository: messages.ChatThreadRepository,
    private val ioDispatcher: CoroutineDispatcher
) : com.pridalor.ui.viewmodel.IRLViewModel() {

    private var currentChannelId : String? = null
    private val mapExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun onCleared() {
        super.onCleared()
        mapExecutor.shutdown()
    }

    fun loadLinks(channelId : String) {
        currentChannelId = channelId
        pagingDataFlow = buildLinksFlow(channelId)
    }

    // Inserts a date heading between items of different days, then turns the remaining items into link items.
    private fun buildLinksFlow(channelId : String): Flow<PagingData<DataItem>> =
        chatMetadataRepository
            .observeThreads(channelId)
            .map { data ->
                data.insertSeparators<Any, ChatMetadata>(
                    terminalSeparatorType = TerminalSeparatorType.FULLY_COMPLETE,
                    executor = mapExecutor
                ) { before, after ->
                    val afterDate = after?.timeStamp?.let { Date(it.roundToLong() * 1000) }
                    // timeStamp is rounded to whole seconds and scaled to milliseconds, e.g.
                    // 1700.6 becomes 1701 and then 1701000 ms; before is null at the list start
                    // and after is null at the end, and with FULLY_COMPLETE these ends are offered
                    // only once both have loaded.
                    val beforeDate = before?.timeStamp?.let { Date(it.roundToLong() * 1000) }
                    DateSeparators.between(beforeDate, afterDate)
                }
            }.map {
                it.map(mapExecutor) {
                    // Anything that is not a DateHeaderItem is cast to ChatMetadata, so the
                    // separator step must yield only DateHeaderItem or null for this cast to hold.
                    if (it is DateHeaderItem) it else LinkItem.from(it as ChatMetadata)
                }
            }

    /**
     * Reading this before loadLinks has run throws, as a lateinit property starts unset.
     */
    lateinit var pagingDataFlow : Flow<PagingData<DataItem>>
}
