/*
 * Gives the edit-profile screen the current user in two ways: a continuing stream from the
 * repository and a one-shot read.
 */
package co.pridalor.android.features.profile.editprofile

import co.pridalor.android.features.profile.UserViewModel
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class EditProfileViewModel(
    override val userRepository: UserRepository,
    override val friendActionRepository: FriendActionRepository,
    private val ioDispatcher: CoroutineDispatcher
) : IRLViewModel(), UserViewModel {

    /**
     * A getter, so each access calls observeCurrentUser again; filterNotNull drops null emissions.
     */
    override val currentUserFlow get() = userRepository.observeCurrentUser().filterNotNull()

    /**
     * Get the current user
     */
    fun getCurrentUser(): Flow<IRLUser?> = flow {
        // Runs once per collection on ioDispatcher via flowOn, and a null user is emitted as is.
        emit(userRepository.getIrlUser())
    }.flowOn(ioDispatcher)
}
