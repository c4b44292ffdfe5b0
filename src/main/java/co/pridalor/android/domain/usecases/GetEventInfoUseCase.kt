package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.InviteRepository
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.event.Event

/**
 * GetEventInfoUseCase is responsible for retrieving event information based on its ID.
 * It first refreshes the user's moderator roles for the event, then loads the event
 * through the repository call selected by the flag.
 */
class GetEventInfoUseCase(
	private val inviteRepository: InviteRepository,
	private val retrieveAndSaveUserRolesUseCase: RetrieveAndSaveUserRolesUseCase,
) {

	suspend operator fun invoke(id: Long, isSync: Boolean): Event? {
		// Roles are refreshed first; if this call throws, the event is never loaded.
		retrieveAndSaveUserRolesUseCase.retrieveAndSave(id, UserRoleEntityType.EVENTS, UserRoleType.MODERATOR)
		// isSync only picks which repository call loads the event; the role refresh runs either
		// way.
		return if (isSync) inviteRepository.getInviteSync(id) else inviteRepository.getInvite(id)
	}

}
