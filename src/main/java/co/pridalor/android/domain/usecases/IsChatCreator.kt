/*
 * Decides whether a chat channel's creator is held by the user repository, on the IO dispatcher.
 * How the creator is found depends on the channel kind, and any other kind counts as not the
 * creator.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.items.ChatChannelItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class IsChatCreator(
    private val repository: ChatRepository,
    private val users: UserRepository,
    private val groups: GroupRepository,
    private val ioDispatcher: CoroutineDispatcher
) : SuspendingWorkUseCase<IsChatCreator.Params, Boolean>() {

    override suspend fun doWork(params: Params): Boolean = withContext(ioDispatcher) {
        val channel = params.channel
        when {
            // The checks run in order, so a channel flagged both type-zero and direct takes this
            // branch. A null anywhere in the event, creator or user chain passes a null id to
            // isUserIdStored.
            channel.isTypeZeroChannel -> {
                val channelEvent = repository.getChannelEvent(channel.channelId)
                users.isUserIdStored(channelEvent?.creator?.irlUser?.id)
            }
            channel.isDirectChannel -> {
                // The channel's objectId is used as the group id. A missing group returns false
                // without asking the user repository.
                val group = groups.getGroupOrNull(channel.objectId) ?: return@withContext false
                users.isUserStored(group.creator)
            }
            else -> {
                // Channels that are neither type-zero nor direct are never treated as created by
                // the user.
                false
            }
        }
    }

    data class Params(val channel: ChatChannelItem)
}
