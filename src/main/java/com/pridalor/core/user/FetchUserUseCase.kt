/*
 * Builds a cold flow that refreshes one user through the repository, then emits the stored friend
 * as a success, or an error result when the friend is missing or any step throws, with all of this
 * work running on the IO dispatcher.
 */
package com.pridalor.core.user

import app.chat.getSimpleClassName
import app.result.Result2
import app.util.LogUtils
import com.pridalor.core.SubjectUseCase
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.UserBaseRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FetchUserUseCase(
	private val userBaseRepository: UserBaseRepository,
	private val dispatcherProvider: DispatcherProvider
) : SubjectUseCase<FetchUserUseCase.Params, Result2<Friend>>() {
	data class Params(val userId: Long)

	override fun createFlow(params: Params): Flow<Result2<Friend>> {
		return flow<Result2<Friend>> {
			// Refresh the user first, then read the stored friend
			userBaseRepository.fetchUser(params.userId)
			val friend = userBaseRepository.getFriend(params.userId)
			// A missing friend after the refresh becomes an exception, so the catch below reports
			// it as an error result instead.
			if (friend != null)
				emit(Result2.Success(friend))
			else
				throw UserNotFoundException(params.userId)
		}
			.catch { e ->
				LogUtils.error(this.getSimpleClassName(), "createObservable", e)
				@Suppress("UNCHECKED_CAST")
				emit(Result2.Error(e) as Result2<Friend>)
			}
			.flowOn(dispatcherProvider.io())
	}
}
