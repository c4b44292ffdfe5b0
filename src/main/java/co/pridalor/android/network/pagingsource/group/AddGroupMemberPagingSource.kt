/*
 * Builds the single page of candidates shown when adding members to a group. The list can hold a
 * "Suggested" header, the suggested users from GroupDataSource, and possibly one item made from
 * the search text. The list is filled on the given dispatcher and then passed through
 * ContactsListHelper.buildContactsSection. There are no further pages, and any thrown error
 * becomes a LoadResult.Error.
 */
package co.pridalor.android.network.pagingsource.group

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.android.util.ContactsListHelper
import app.prefs.AppPreferences
import app.social.DataItem
import app.ui.items.HeaderItem
import appsupport.ResourceProvider
import co.pridalor.android.R
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.model.items.FriendItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import paging.PagingKey

class AddGroupMemberPagingSource(
    private val resourceHelper: ResourceProvider,
    private val groupDataSource: GroupDataSource,
    private val cacheManager: AppPreferences,
    private val dispatcher: CoroutineDispatcher,
    private val groupId: Long?,
    private val searchText: String?,
    private val showSuggested: Boolean
) : PagingSource<PagingKey, DataItem>() {
    override suspend fun load(params: LoadParams<PagingKey>): LoadResult<PagingKey, DataItem> {
        return try {

            // The list is filled inside withContext and read only after it returns, so every
            // addition happens before the page is built.
            val objectList = arrayListOf<DataItem>()

            withContext(dispatcher) {
                // Suggestions are fetched for every call. With a null or empty search text they
                // are simply listed under the header.
                val suggestedFriends =
                    groupDataSource.getSuggestedUserAddToGroup(groupId, searchText, true)

                if (searchText.isNullOrEmpty()) {
                    //By default, show suggested friend when search group member
                    objectList.add(
                        HeaderItem(
                            "Suggested",
                            resourceHelper.getString(R.string.user_not_on_IRL), null, true
                        )
                    )
                    suggestedFriends.let { objectList.addAll(it) }
                } else {
                    // The search text is turned into an item only when a group id exists,
                    // showSuggested is true and no suggestion matched.
                    if (groupId == null || suggestedFriends.isNotEmpty() || !showSuggested) {
                        objectList.addAll(suggestedFriends)
                    } else {
                        // If no existing contact matches, the item is built directly from the
                        // search text. When both give null, nothing is added.
                        val queryFriend = groupDataSource.findUnknowContactMember(groupId, searchText)
                            ?: FriendItem.FACTORY.fromValue(
                                searchText
                            )
                        if (queryFriend != null) {
                            objectList.add(queryFriend)
                        }
                        // In this branch suggestedFriends is always empty, so the page holds at
                        // most the query item.
                        objectList.addAll(suggestedFriends)
                    }
                }
            }

            // The sync setting becomes the second argument of buildContactsSection, and the three
            // false flags follow it.
            val shouldAddPrompt = cacheManager.isContactsSyncAllowed()

            // Everything goes out as one page. The contacts section gets a sync prompt when
            // contact sync is not allowed.
            LoadResult.Page(
                data = ContactsListHelper.buildContactsSection(
                    objectList, shouldAddPrompt, false, false, false
                ),
                prevKey = null,
                nextKey = null
            )

        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    /**
     * A null refresh key means a refresh reloads the whole single page.
     */
    override fun getRefreshKey(state: PagingState<PagingKey, DataItem>): PagingKey? {
        return null
    }
}
