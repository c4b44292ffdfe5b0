/*
 * Loads user search results for a Paging list in one of two modes, chosen by the constructor ids.
 * With neither afterId nor beforeId set, it pages through the global user search and builds each
 * PagingKey from a numeric page id and a cursor. Otherwise it runs one group-member search with no
 * further pages. Both modes convert API users to FriendItems through UserDataSource.
 */
package co.pridalor.android.network.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ChatApi
import api.UserApi
import app.chat.BooleanExtensionsKt
import app.people.UserDataSource
import app.social.DataItem
import com.pridalor.core.model.items.FriendItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import paging.PagingKey

class SearchUserPagingSource(
    private val userDataSource: UserDataSource,
    private val userApi: UserApi,
    private val chatApi: ChatApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val afterId: Long?,
    private val beforeId: Long?,
    private val query: String
) : PagingSource<PagingKey, DataItem>() {

    override suspend fun load(params: LoadParams<PagingKey>): LoadResult<PagingKey, DataItem> {
        return try {
            // A null key means this is the first load. That decides both the first-request flag
            // and whether a previous page exists.
            val cursor = params.key?.cursor

            if (beforeId == null && afterId == null) {
                // If we're not being group member pagination, then use global search
                val query = hashMapOf<String, Any>(
                    "search_text" to query,
                    "is_paginated" to 1,
                    "is_first_pagination_request" to BooleanExtensionsKt.toInt(cursor == null) // Set global search as first pagination
                )
                // A missing body or data gives an empty list. The empty list then ends paging
                // through nextKey.
                val dataItems: List<FriendItem> =
                    userApi.searchUsers(query).body()?.data?.let { data ->
                        userDataSource.getFriendItems(data.users)
                    } ?: emptyList()

                // A missing or non-numeric id counts as 0. The first load gives nextKey ("1",
                // "0"), and a key with id "2" gives prev ("1", same cursor) and next ("3", "2").
                return LoadResult.Page(
                    data = dataItems,
                    prevKey = if (cursor == null) null else {
                        // Page -1, cursor points to current page
                        PagingKey(((params.key?.id?.toIntOrNull() ?: 0) - 1).toString(), cursor)
                    },
                    nextKey = if (dataItems.isEmpty()) null else {
                        // Page +1, cursor points to current page
                        PagingKey(((params.key?.id?.toIntOrNull() ?: 0) + 1).toString(), (params.key?.id?.toIntOrNull() ?: 0).toString())
                    }
                )
            } else {
                // Otherwise search for group member
                val apiResponse =
                    chatApi.searchUsersInGroup(beforeId, afterId, query)
                // Only the conversion to FriendItems is moved onto ioDispatcher.
                val dataItems = withContext(ioDispatcher) {
                    apiResponse.body()?.data?.let {
                        userDataSource.getFriendItems(it.users)
                    } ?: emptyList()
                }
                // The group search returns everything in one page, so both keys are null.
                return LoadResult.Page(
                    data = dataItems,
                    prevKey = null,
                    nextKey = null
                )
            }

        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes a refresh start again from a null key, which means the first page.
     */
    override fun getRefreshKey(state: PagingState<PagingKey, DataItem>): PagingKey? {
        return null
    }

}
