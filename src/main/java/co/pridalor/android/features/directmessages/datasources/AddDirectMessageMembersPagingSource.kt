/*
 * Loads a single page holding at most one friend row. It fetches the direct message by id, picks
 * the user to show for the given user id, and keeps that person only when the search query is
 * blank or matches them.
 */
package co.pridalor.android.features.directmessages.datasources

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.social.DataItem
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.toFriend
import directmessage.DirectMessageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import paging.PagingKey

class AddDirectMessageMembersPagingSource constructor(
    private val directMessageDataSource: DirectMessageRepository,
    private val dispatcher: CoroutineDispatcher,
    private val directMessageId: Long?,
    private val searchQuery: String?,
    private val userId: Long?,
) : PagingSource<PagingKey, DataItem>() {

    override suspend fun load(params: LoadParams<PagingKey>): LoadResult<PagingKey, DataItem> {
        return try {
            val items = mutableListOf<DataItem>()

            // The list is filled inside withContext and read after it, which works because
            // withContext suspends until the block finishes.
            withContext(dispatcher) {
                var friend: Friend? = null
                val directMessage = directMessageId?.let { directMessageDataSource.fetchDirectMessage(it) }

                // A null directMessageId skips the fetch, so friend stays null and the page comes
                // back empty.
                if (directMessage != null) {
                    val userToShow = userId?.let { directMessage.getUserToShow(it) }
                    friend = toFriend(userToShow)
                }

                // Example: a blank or null query keeps the friend, while a query the friend does
                // not match gives an empty page.
                if (friend != null && (searchQuery.isNullOrBlank() || friend.matchesQuery(searchQuery))) {
                    items.add(FriendItem(friend, false, false, true, false, null, null, -1))
                }
            }

            // Both keys are null, so the pager treats this one page as the whole list and never
            // asks for more.
            LoadResult.Page(data = items, prevKey = null, nextKey = null)
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<PagingKey, DataItem>): PagingKey? {
        return null
    }
}
