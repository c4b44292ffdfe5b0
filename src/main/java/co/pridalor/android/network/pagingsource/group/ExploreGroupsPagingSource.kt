/*
 * Loads explore groups page by page for Paging 3, using string markers as page keys. load runs on
 * the IO dispatcher, builds a limit/page query when no key is given, parses the raw JSON into
 * groups and passes the server's next-page marker on as the next key; no page gets a previous key.
 * getRefreshKey pulls a page number out of neighbouring keys to rebuild a query, and any thrown
 * error becomes LoadResult.Error.
 */
package co.pridalor.android.network.pagingsource.group

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ExploreApi
import com.pridalor.core.model.group.ExploreGroup
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.network.Api
import com.pridalor.core.network.exceptions.ResourceNotFound
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ExploreGroupsPagingSource(
    private val exploreApi: ExploreApi,
    private val groupParser: GroupParser,
    private val ioDispatcher: CoroutineDispatcher,
    private val gson: Gson
) : PagingSource<String, ExploreGroup>() {

    companion object {
        /**
         * Both patterns need a double quote right before the label, so a marker containing "page:3
         * yields 3.
         */
        private val pageRegex = "\"page:(\\d+)".toRegex()
        private val fromRegex = "\"from:(\\d+)".toRegex()
    }

    private fun formatQueryWithArgs(limit: Int? = 40, page: Int? = 1): String =
        "limit:%d,page:%d".format(limit, page)

    override fun getRefreshKey(state: PagingState<String, ExploreGroup>): String? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // The next key wins over the previous one; for example, a next key with page 3 refreshes
        // page 2.
        val page = anchorPage?.nextKey?.let { parsePageNumber(it)?.minus(1) }
            ?: anchorPage?.prevKey?.let { parsePageNumber(it)?.minus(1) }
        // A parsed 1 minus one gives 0, which is raised to 1; the refresh query keeps the default
        // limit of 40.
        return formatQueryWithArgs(page = page?.let { if (it <= 0) 1 else it } ?: 1)
    }

    // Reads the page number from a page key, falling back to its "from" value, then to 1.
    private fun parsePageNumber(s: String?): Int? {
        if (s == null) return null
        return pageRegex.find(s)?.groupValues?.lastOrNull()
            ?.toIntOrNull()
            ?: fromRegex.find(s)?.groupValues?.lastOrNull()
                ?.toIntOrNull()
            ?: 1
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ExploreGroup> {
        return try {
            withContext(ioDispatcher) {
                // Only the first load has no key, so it requests page 1 sized by loadSize.
                val query = params.key ?: formatQueryWithArgs(params.loadSize, 1)
                when (val apiResult = Api.callRaw { exploreApi.getExploreGroups(query) }) {

                    // A null raw result is thrown here and caught below as LoadResult.Error.
                    null -> throw ResourceNotFound.INSTANCE
                    else -> {
                        val data = apiResult.data
                        when (data) {
                            // A page with no data still forwards the marker, so appending
                            // continues until the marker is null.
                            null -> LoadResult.Page(emptyList(), null, apiResult.nextPageMarker)
                            else -> {
                                val results = groupParser.parseGroupsJson(data)
                                    .let { ExploreGroup.fromGroups(it) }
                                LoadResult.Page(results ?: emptyList(), null, apiResult.nextPageMarker)
                            }
                        }
                    }
                }
            }
        } catch (ex: Throwable) {
            LoadResult.Error(ex)
        }
    }
}
