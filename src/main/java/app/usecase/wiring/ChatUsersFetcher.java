/*
 * Exposes a stream of IRLUser lists for a channel by delegating straight to
 * ChatRepository.observeUsers.
 */
package app.usecase.wiring;

import co.pridalor.android.network.repositories.ChatRepository;

import com.pridalor.core.model.people.IRLUser;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class ChatUsersFetcher {
    private final ChatRepository chatRepository;

    public ChatUsersFetcher(ChatRepository chatRepository) {
        this.chatRepository = chatRepository;
    }

    public final Flow<List<IRLUser>> fetchUsers(String channelId, List<Long> userIds) {
        // The repository takes the ids first and the channel second, the reverse of this method's
        // parameters. The returned Flow comes from the repository unchanged.
        return this.chatRepository.observeUsers(userIds, channelId);
    }
}
