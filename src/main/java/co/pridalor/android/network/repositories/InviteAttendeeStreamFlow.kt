package co.pridalor.android.network.repositories

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.social.DataItem

class InviteAttendeeStreamFlow(
    private val upstream: Flow<Any?>,
    private val repository: InviteRepository
) : Flow<PagingData<DataItem>> {

    /**
     * Each collect starts a new upstream collection and routes every value through
     * InviteAttendeeStreamCollector.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<DataItem>>) {
        upstream.collect(InviteAttendeeStreamCollector(collector, repository))
    }
}
