/*
 * Turns an event action into a stream of repository results, each paired with the action that
 * caused it. createFlow picks a repository call by action type, converts its LiveData to a Flow,
 * runs it on the IO dispatcher and wraps each emitted Resource in an ActionResult; other action
 * types emit nothing.
 */
package co.pridalor.android.features.createinvite.inviteaction.usecases

import androidx.lifecycle.asFlow
import co.pridalor.android.network.repositories.InviteRepository
import com.pridalor.core.SubjectUseCase
import com.pridalor.core.repository.Resource
import dispatchers.DispatcherProvider
import app.event.ui.EventAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class EventActionUseCase(
        private val inviteRepository: InviteRepository,
        private val dispatcherProvider: DispatcherProvider
) : SubjectUseCase<EventActionUseCase.Params, EventActionUseCase.ActionResult>() {

    override fun createFlow(params: Params) = flow {
        // Each branch yields a Flow; flowOn moves only the chosen upstream flow to io, while emit
        // runs in the collector's context.
        when (params.action) {
            is EventAction.InterestedAction -> observeInvite(params.action.eventId, params.action.isEnable)
            is EventAction.NextTimeAction -> {
                observeEvent(params.action.eventId)
            }
            is EventAction.JoinAction -> observeEventAction(params.action.eventId, params.action.isEnable)
            else -> emptyFlow()

        }.flowOn(dispatcherProvider.io)
                .collect { result ->
                    emit(ActionResult(params.action, result))
                }
    }

    data class Params(val action: EventAction)
    /**
     * Star projection lets results with different payload types share one result type.
     */
    data class ActionResult(val action: EventAction, val result: Resource<*>)

    private fun observeInvite(eventId: Long, enable: Boolean): Flow<Resource<*>> {
        return inviteRepository.interestedInvite(eventId, enable, true).asFlow()
    }

    private fun observeEventAction(eventId: Long, enable: Boolean): Flow<Resource<*>> {
        // True joins the event, false leaves it.
        return if (enable) {
            inviteRepository.join(eventId, true).asFlow()
        } else {
            inviteRepository.unjoin(eventId, true).asFlow()
        }
    }

    private fun observeEvent(eventId: Long): Flow<Resource<*>> {
        return inviteRepository.nextTime(eventId, true).asFlow()
    }
}
