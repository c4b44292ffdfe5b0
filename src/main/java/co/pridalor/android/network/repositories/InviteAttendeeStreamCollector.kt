package co.pridalor.android.network.repositories

import androidx.paging.PagingData
import androidx.paging.map
import com.pridalor.core.model.people.PeopleAttendingStatus
import com.pridalor.core.model.user.Friend
import app.user.db.UserWithEventStatus
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.FlowCollector
import app.social.DataItem

/**
 * Casts each upstream value to PagingData of UserWithEventStatus; a value of another type throws
 * from emit.
 */
class InviteAttendeeStreamCollector<T : Any?>(
    private val collector: FlowCollector<PagingData<DataItem>>,
    private val repository: InviteRepository
) : FlowCollector<T> {

    // Turns every paged attendee into a PeopleAttendingStatus item.
    override suspend fun emit(value: T) = collector.emit(
        (value as PagingData<UserWithEventStatus>).map(
            Executors.newSingleThreadExecutor()
        ) { userStatus ->
            val attendeeCount = repository.getInviteCountFor(
                userStatus.eventId, userStatus.user.id
            )
            PeopleAttendingStatus(
                Friend.fromUser(userStatus.user),
                attendeeCount,
                userStatus.isValidatedContactMethod
            )
        }
    )

}
