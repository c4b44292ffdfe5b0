/*
 * Loads a channel's parent and thread messages as a suspending unit of work by calling
 * getAndSaveParentAndThreadMessages on the injected repository. doWork unpacks a Params value into
 * that call and returns whatever it returns, which may be the coroutine suspension marker rather
 * than a TrendingMessagesResult. Params bundles the channel id, an optional last-modified value
 * and a refresh flag as an immutable value with content-based equality.
 */
package co.pridalor.android.features.chat.threads.usecase;

import com.pridalor.core.SuspendingWorkUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import threads.TrendingMessagesResult;

import threads.ThreadMessagesRepository;

public final class LoadThreadsUseCase extends SuspendingWorkUseCase<LoadThreadsUseCase.Params, TrendingMessagesResult> {

    /**
     * The repository must be non-null and is reused by every doWork call; the use case keeps no
     * other state.
     */
    public LoadThreadsUseCase(ThreadMessagesRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    private final ThreadMessagesRepository repository;

    @Override
    public Object doWork(LoadThreadsUseCase.Params parameters, Continuation<? super TrendingMessagesResult> continuation) {
        // Arguments go in the order channelId, lastModifiedAt, refresh; passing the caller's
        // continuation on lets the repository suspend and later resume the caller with its result.
        Object result = this.repository.getAndSaveParentAndThreadMessages(
                parameters.getChannelId(),
                parameters.getLastModifiedAt(),
                parameters.getRefresh(),
                continuation);

        // Either the suspension marker or the loaded result is passed on unchanged
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : result;
    }

    public static final class Params {

        /**
         * Only channelId is checked; lastModifiedAt may be null.
         */
        public Params(String channelId, Double lastModifiedAt, boolean isRefresh) {
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            this.channelId = channelId;
            this.lastModifiedAt = lastModifiedAt;
            this.refresh = isRefresh;
        }

        private final String channelId;

        public final String getChannelId() {
            return this.channelId;
        }

        private final Double lastModifiedAt;

        public final Double getLastModifiedAt() {
            return this.lastModifiedAt;
        }

        private final boolean refresh;

        public final boolean getRefresh() {
            return this.refresh;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoadThreadsUseCase.Params)) {
                return false;
            }
            LoadThreadsUseCase.Params otherParams = (LoadThreadsUseCase.Params) other;
            if (!Intrinsics.areEqual(this.channelId, otherParams.channelId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lastModifiedAt, otherParams.lastModifiedAt)) {
                return false;
            }
            return this.refresh == otherParams.refresh;
        }

        @Override
        public int hashCode() {
            int result = this.channelId.hashCode();
            Double lastModifiedAt = this.lastModifiedAt;
            int lastModifiedAtHash;
            // A null lastModifiedAt hashes as 0, e.g. a refresh with no timestamp and channel hash
            // c gives 31(31c + 0) + 1; equals still uses null-safe areEqual, so null and a value
            // stay distinct.
            if (lastModifiedAt == null) {
                lastModifiedAtHash = 0;
            } else {
                lastModifiedAtHash = lastModifiedAt.hashCode();
            }

            result = result * 31 + lastModifiedAtHash;
            boolean refresh = this.refresh;
            int refreshHash = refresh ? 1 : 0;

            return result * 31 + refreshHash;
        }

        @Override
        public String toString() {
            String channelId = this.channelId;
            Double lastModifiedAt = this.lastModifiedAt;
            boolean refresh = this.refresh;
            // The refresh flag prints as isRefresh, the constructor parameter's name.
            return "Params(channelId=" + channelId + ", lastModifiedAt=" + lastModifiedAt + ", isRefresh=" + refresh + ")";
        }
    }

}
