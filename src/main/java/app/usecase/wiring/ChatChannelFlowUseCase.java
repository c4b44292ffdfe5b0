/*
 * Turns a channel id and chat key into the chat repository's observeChat result, shaped as a work
 * use case so callers go through SuspendingWorkUseCase. Callers build a ChannelChatParams, and
 * doWork unpacks its two strings and forwards them, with the caller's continuation, to
 * ChatRepository.observeChat. The use case keeps only the repository and no per-call state, so one
 * instance can serve many channels.
 */
package app.usecase.wiring;

import app.chat.model.DataChanged;

import co.pridalor.android.network.repositories.ChatRepository;

import com.pridalor.core.SuspendingWorkUseCase;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Work use case that turns a channel id and chat key pair into a flow of DataChanged events
 * from the chat repository.
 */
public final class ChatChannelFlowUseCase extends SuspendingWorkUseCase<ChatChannelFlowUseCase.ChannelChatParams, Flow<? extends DataChanged>> {
    private final ChatRepository chatRepository;

    /**
     * The repository is checked for null here, so doWork can call it without a check of its own.
     */
    public ChatChannelFlowUseCase(ChatRepository chatRepository) {
        Intrinsics.checkNotNullParameter(chatRepository, "chatRepository");
        this.chatRepository = chatRepository;
    }

    /**
     * The continuation is passed straight through, so the returned Object is whatever observeChat
     * returns: the Flow itself or the coroutine suspension marker. A null params fails with a
     * NullPointerException at getChannelId, since nothing checks it here.
     */
    @Override
    public Object doWork(ChannelChatParams params, Continuation<? super Flow<? extends DataChanged>> continuation) {
        return this.chatRepository.observeChat(params.getChannelId(), params.getChatPK(), continuation);
    }

    public static final class ChannelChatParams {
        private final String channelId;
        private final String chatPK;

        /**
         * Both ids are checked, so the getters, equals and hashCode never see null.
         */
        public ChannelChatParams(String channelId, String chatPK) {
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            Intrinsics.checkNotNullParameter(chatPK, "chatPK");
            this.channelId = channelId;
            this.chatPK = chatPK;
        }

        public final String getChannelId() {
            return this.channelId;
        }

        public final String getChatPK() {
            return this.chatPK;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChannelChatParams)) {
                return false;
            }
            ChannelChatParams otherParams = (ChannelChatParams) other;
            if (!Intrinsics.areEqual(this.channelId, otherParams.channelId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.chatPK, otherParams.chatPK)) {
                return false;
            }
            return true;
        }

        /**
         * Folds the two string hashes with a factor of 31 over the same fields equals compares:
         * channelId "a" (97) and chatPK "b" (98) give 97 * 31 + 98 = 3105.
         */
        @Override
        public int hashCode() {
            return (this.channelId.hashCode() * 31) + this.chatPK.hashCode();
        }

        /**
         * The text begins "Params(" rather than the class name.
         */
        @Override
        public String toString() {
            return "Params(channelId=" + this.channelId + ", chatPK=" + this.chatPK + ")";
        }
    }
}
