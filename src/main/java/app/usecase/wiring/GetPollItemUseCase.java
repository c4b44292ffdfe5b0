/*
 * Suspending use case that loads one poll ChatItem from the ChatRepository. A channel id and a
 * poll key arrive together in a Params value.
 */
package app.usecase.wiring;

import co.pridalor.android.network.repositories.ChatRepository;

import com.pridalor.core.SuspendingWorkUseCase;
import com.pridalor.core.model.items.ChatItem;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GetPollItemUseCase extends SuspendingWorkUseCase<GetPollItemUseCase.Params, ChatItem> {
    private final ChatRepository chatRepository;

    public GetPollItemUseCase(ChatRepository chatRepository) {
        this.chatRepository = chatRepository;
    }

    @Override
    public Object doWork(Params params, Continuation<? super ChatItem> continuation) {
        // Passes the continuation through, so the repository's result is returned as is: either
        // the ChatItem or the coroutine suspension marker.
        return chatRepository.getPollItem(params.getChannelId(), params.getPollKey(), continuation);
    }

    /**
     * Immutable value type. equals compares both fields with Kotlin's null-tolerant
     * Intrinsics.areEqual.
     */
    public static final class Params {
        private final String channelId;
        private final String pollKey;

        public Params(String channelId, String pollKey) {
            this.channelId = channelId;
            this.pollKey = pollKey;
        }

        public final String getChannelId() {
            return this.channelId;
        }

        public final String getPollKey() {
            return this.pollKey;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Params)) return false;
            Params other = (Params) o;
            if (!Intrinsics.areEqual(this.channelId, other.channelId)) return false;
            if (!Intrinsics.areEqual(this.pollKey, other.pollKey)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two fields' hashes so that equal Params hash alike. For example,
            // channelId "a" (hash 97) and pollKey "b" (hash 98) give 97 * 31 + 98 = 3105. Larger
            // values wrap on int overflow.
            return (this.channelId.hashCode() * 31) + this.pollKey.hashCode();
        }

        @Override
        public String toString() {
            // Produces text such as Params(channelId=a, pollKey=b).
            return "Params(channelId=" + this.channelId + ", pollKey=" + this.pollKey + ")";
        }
    }
}
