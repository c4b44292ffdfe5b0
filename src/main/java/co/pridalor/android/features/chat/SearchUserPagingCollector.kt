/*
 * Hands each snapshot of paged user search results to the fragment's search adapter, and does
 * nothing while that adapter is null.
 */
package co.pridalor.android.features.chat

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import app.social.DataItem

class SearchUserPagingCollector(private val chatFragment: ChatFragment) : FlowCollector<PagingData<DataItem>> {
    override suspend fun emit(value: PagingData<DataItem>) {
        chatFragment.getSearchUserAdapter()?.submitData(value)
    }
}
