/*
 * Builds a profile preview stream for one user by running four flows on the IO dispatcher and
 * combining them. The user flow supplies the emitted result, while the common-groups,
 * mutual-friends and group-member flows only gate when results appear, because combine discards
 * their values. Each of those three catches its own error, emits a neutral value and reports the
 * throwable, so a failure there never fails the preview.
 */
package co.pridalor.android.features.profile.usecase

import app.chat.getSimpleClassName
import dispatchers.DispatcherProvider
import app.result.Result2
import app.telemetry.ThrowableReporter
import co.pridalor.android.features.friends.usecases.FetchMutualFriendsUseCase
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.SubjectUseCase
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.toFriend
import com.pridalor.core.user.FetchUserUseCase
import com.pridalor.core.user.UserNotFoundException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FetchProfilePreviewUseCase(
    private val userRepository: UserRepository,
    private val groupRepository: GroupRepository,
    private val fetchUserUseCase: FetchUserUseCase,
    private val fetchCommonGroupsUseCase: FetchProfileGroupsUseCase,
    private val fetchMutualFriendsUseCase: FetchMutualFriendsUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val parsingEventTracker: ThrowableReporter,

    ) : SubjectUseCase<FetchProfilePreviewUseCase.Params, Result2<Friend>>() {

    override fun createFlow(params: Params): Flow<Result2<Friend>> {
        // On failure, fall back to the user held by the repository.
        val fetchUserFlow = fetchUserUseCase.observeWith(FetchUserUseCase.Params(params.userId))
            .catch {
                // A user missing from the repository becomes a UserNotFoundException error result,
                // so the stream still emits instead of failing.
                val friend = userRepository.getUserById(params.userId)?.let { toFriend(it) }

                if (friend != null) {
                    emit(Result2.Success(friend))
                } else {
                    emit(Result2.Error(UserNotFoundException(params.userId)) as Result2<Friend>)
                }
            }.flowOn(dispatcherProvider.io)

        val commonGroupsFlow = flow<List<Group>> {
            // A missing user, irlUser or key yields an empty list without calling the groups use
            // case.
            val key = userRepository.getUserById(params.userId)?.irlUser?.key

            if (key == null) {
                emit(emptyList())
            } else {

                // getOrThrow turns a failed result into an exception, which the catch below turns
                // into an empty list.
                val groupList = fetchCommonGroupsUseCase.doWork(
                    FetchProfileGroupsUseCase.FetchProfileGroupsParams.CommonSampleGroupsParams(
                        key
                    )
                ).getOrThrow()

                emit(groupList)
            }
        }.catch {
            // Emitting before reporting lets combine still receive a value from this flow.
            emit(emptyList())
            parsingEventTracker.report(this.getSimpleClassName(), it)
        }.flowOn(dispatcherProvider.io)

        val friendsFlow = flow<List<IRLUser>> {
            val key = userRepository.getUserById(params.userId)?.irlUser?.key

            if (key == null) {
                emit(emptyList())
            } else {

                // Only the first page is requested, since the list is used just for the preview.
                val mutualFriends = fetchMutualFriendsUseCase.doWork(
                    FetchMutualFriendsUseCase.Params(
                        userKey = key,
                        isFirstPage = true
                    )
                )
                emit(mutualFriends)
            }
        }.catch {
            emit(emptyList())
            parsingEventTracker.report(this.getSimpleClassName(), it)
        }.flowOn(dispatcherProvider.io)

        val groupUserFlow: Flow<Unit> = flow {
            // Without a groupId nothing is fetched, but Unit is still emitted below.
            if (params.groupId != null) {
                userRepository.getUserById(params.userId)?.irlUser?.let {
                    // A null key is passed as an empty string rather than skipping the call.
                    groupRepository.fetchGroupMemberDetailSync(it.id, it.key ?: "", params.groupId)
                }
            }

            // The Unit emission matters because combine waits until every source has emitted once.
            emit(Unit)
        }.catch { throwable ->
            emit(Unit)
            parsingEventTracker.report(
                this.getSimpleClassName(),
                throwable
            )
        }.flowOn(dispatcherProvider.io)

        // combine emits only after all four flows have emitted at least once, so the preview waits
        // for the slowest call. Each later user emission re-emits the latest user value.
        return combine(
            fetchUserFlow,
            commonGroupsFlow,
            friendsFlow,
            groupUserFlow
        ) { userObservable, commonGroups, mutualFriends, _ ->
            userObservable
        }

    }

    /**
     * groupId is optional; when it is null the group member detail fetch is skipped.
     */
    data class Params(val userId: Long, val groupId: Long?)
}
