/*
 * Turns a request to join a group into a stream of UI events. createFlow loads the group, then
 * requestOrNavigate either sends the caller straight to the group or hands off to
 * requestJoinGroup. requestJoinGroup runs the join and emits loading, completion and the outcome.
 * Any exception thrown along this path is reported and turned into a JoinProcessError, and the
 * work runs on the IO dispatcher.
 */
package co.pridalor.android.features.group.usecase

import app.chat.GroupExtensionsKt
import app.chat.hasFlag
import app.chat.UserUtilsKt.isUser
import app.prefs.AppPreferences
import app.result.Result2 as Result
import com.pridalor.core.model.group.JoinStatus
import app.telemetry.ThrowableReporter
import co.pridalor.android.features.group.JoinGroupUseCase
import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.SubjectUseCase
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents
import com.pridalor.core.model.group.Group
import explore.analytics.ExploreAnalyticsTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import dispatchers.DispatcherProvider

class JoinGroupProcessUseCase(
    private val joinGroupUseCase: JoinGroupUseCase,
    private val groupRepository: GroupRepository,
    private val cacheManager: AppPreferences,
    private val dispatcherProvider: DispatcherProvider,
    private val exploreAnalyticsTracker: ExploreAnalyticsTracker,
    private val tracker: ThrowableReporter,
) : SubjectUseCase<JoinGroupProcessUseCase.Params, JoinGroupProcessUseCase.JoinProcessEvent>() {

    /**
     * Every event carries the group id, so a collector can match each event to the group it
     * belongs to.
     */
    sealed class JoinProcessEvent(open val groupId: Long) {
        data class JoinProcessLoading(override val groupId: Long) : JoinProcessEvent(groupId)
        data class JoinProcessCompleted(override val groupId: Long) : JoinProcessEvent(groupId)
        data class JoinProcessError(override val groupId: Long, val reason: String?) :
            JoinProcessEvent(groupId)

        data class ShowGroupAtCapacity(override val groupId: Long, val groupKey: String) :
            JoinProcessEvent(groupId)

        data class NavigateToGroup(
            override val groupId: Long,
            val groupKey: String,
            val analyticsParams: ExploreAnalyticsEvents.ExploreAnalyticsParams,
        ) : JoinProcessEvent(groupId)
    }

    data class Params(
        val groupId: Long,
        private val position: Int,
        val joinStatus: Int,
        val analyticsParams: ExploreAnalyticsEvents.ExploreAnalyticsParams,
    )

    /**
     * If the repository returns no group, the flow completes without emitting anything.
     */
    override fun createFlow(params: Params): Flow<JoinProcessEvent> {
        return flow {
            val group = groupRepository.getGroup(params.groupId)
            group?.let {
                requestOrNavigate(group, params, this)
            }
        }.catch { e ->
            tracker.report(CLASS_TAG, e)
            // The catch sits before flowOn, so it handles failures from the repository lookup and
            // from both helpers. The reported reason may be null when the exception has no
            // message.
            emit(JoinProcessEvent.JoinProcessError(params.groupId, e.localizedMessage))
        }.flowOn(dispatcherProvider.io)
    }

    private suspend fun requestOrNavigate(
        group: Group,
        params: Params,
        emitter: FlowCollector<JoinProcessEvent>,
    ) {
        // The host check feeds the membership flag calculation, so the same group can yield
        // different flags for its creator and for other users.
        val isHost = isUser(group.creator, cacheManager.currentUserId)
        val membershipState = GroupExtensionsKt.groupMembershipFlags(group, isHost)

        // Already in the group: go straight to it instead of joining
        if (membershipState.hasFlag(2)) {
            val groupKey = group.irlGroup.key ?: ""
            emitter.emit(
                JoinProcessEvent.NavigateToGroup(
                    groupId = params.groupId,
                    groupKey = groupKey,
                    analyticsParams = params.analyticsParams,
                )
            )
        } else {
            requestJoinGroup(group, params, emitter)
        }
    }

    private suspend fun requestJoinGroup(
        group: Group,
        params: Params,
        emitter: FlowCollector<JoinProcessEvent>,
    ) {
        // Loading is emitted before the join call and Completed right after it, whatever the
        // result. A collector can therefore clear its progress state before it handles the outcome
        // event that follows.
        emitter.emit(JoinProcessEvent.JoinProcessLoading(group.groupId))

        val result = joinGroupUseCase.invoke(
            group.irlGroup.key,
            group.groupId,
            params.joinStatus
        )
        emitter.emit(JoinProcessEvent.JoinProcessCompleted(group.groupId))
        when (result) {
            is Result.Success<JoinStatus> -> {
                // A full group produces ShowGroupAtCapacity only when the group has a key. Without
                // a key, nothing more is emitted after Completed.
                if (result.data.isAtCapacity()) {
                    group.irlGroup.key?.let { groupKey ->
                        emitter.emit(JoinProcessEvent.ShowGroupAtCapacity(group.groupId, groupKey))
                    }
                } else {
                    // The join analytics event is tracked only for a successful join that is not
                    // at capacity. Errors and full groups are never tracked here.
                    exploreAnalyticsTracker.trackGroupJoin(params.analyticsParams)
                }
            }
            is Result.Error -> {
                emitter.emit(JoinProcessEvent.JoinProcessError(group.groupId, result.reason.localizedMessage))
            }
        }
    }

    private companion object {
        const val CLASS_TAG = "JoinGroupProcessUseCase"
    }
}
