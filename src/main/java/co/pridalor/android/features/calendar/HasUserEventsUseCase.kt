/*
 * Decides whether a user has any events by checking three event filters concurrently, and reports
 * the answer as a Loading, HasEvents or NoEvents state. createFlow emits Loading first, then one
 * final state once all three checks finish, or NoEvents carrying the error if anything throws.
 * observeAsState combines that flow with the repository's connected signal, so a connected user is
 * always reported as having events.
 */
package co.pridalor.android.features.calendar

import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.SubjectUseCase
import com.pridalor.core.api.EventFilter
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import tracking.TrackerLogger
import app.chat.getSimpleClassName

class HasUserEventsUseCase(
    private val userRepository: UserRepository,
    private val developerTracker: TrackerLogger,
    private val provider: DispatcherProvider
) : SubjectUseCase<HasUserEventsUseCase.Params, HasUserEventsUseCase.State>() {

    override fun createFlow(params: Params): Flow<State> {
        return flow {
            try {
                emit(State.Loading)
                // coroutineScope returns only after all three async checks finish, and a failure
                // in one cancels the others and is rethrown into the catch below.
                val deferred = coroutineScope {
                    listOf(
                        async(provider.io) { hasEvent(params, EventFilter.UPCOMING) },
                        async(provider.io) { hasEvent(params, EventFilter.HOSTING) },
                        async(provider.io) { hasEvent(params, EventFilter.PAST) },
                    )
                }
                val results = deferred.awaitAll()
                // One match is enough: results [false, true, false] emit HasEvents; only three
                // false results emit NoEvents.
                if (results.any { it }) {
                    emit(State.HasEvents)
                } else {
                    emit(State.NoEvents())
                }
            } catch (error: Throwable) {
                developerTracker.logThrowable(this.getSimpleClassName(), error)
                emit(State.NoEvents(error))
            }
        }
    }

    fun observeAsState(coroutineScope: CoroutineScope): StateFlow<State> {
        return observe()
            .combine(
                userRepository.observeConnected()
            ) { state, connected ->
                when {
                    // Being connected overrides the lookup, so NoEvents with connected true still
                    // yields HasEvents.
                    connected -> State.HasEvents
                    state is State.HasEvents -> State.HasEvents
                    else -> state
                }
            }
            .stateIn(
                scope = coroutineScope,
                started = SharingStarted.Eagerly,
                initialValue = State.Loading
            )
    }

    // A single item is enough to tell whether the user has any event for the filter.
    private suspend fun hasEvent(params: Params, filter: EventFilter): Boolean {
        // A null response or a null events list counts as no events for this filter.
        return userRepository.getUserInvitesSync(
            params.userId,
            params.userKey,
            filter,
            UserRepository.PageParams(page = 0, perPage = 1, paginate = true),
            false,
            false
        ).let { json ->
            json != null && json.events?.isNotEmpty() == true
        }
    }

    data class Params(val userId: Long, val userKey: String)

    sealed class State {
        object Loading : State()
        data class NoEvents(private val error: Throwable? = null) : State()
        object HasEvents : State()
    }
}
