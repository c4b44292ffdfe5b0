/*
 * Use case that turns a channel's trending messages into a paged stream of DataItem values.
 * doWork, the SuspendingWorkUseCase entry point, forwards to loadPagingData. loadPagingData asks
 * the repository for the trending messages stream of the channel in Params, scoped to the given
 * CoroutineScope, and passes that stream to the paging mapper. The Params value object is compared
 * and hashed on both channel id and scope.
 */
package trending.paging2;

import androidx.paging.PagingData;

import app.social.DataItem;

import co.pridalor.android.features.chat.trending.ui.pagination.TrendingMessagesPagingMapper;

import com.pridalor.core.SuspendingWorkUseCase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import trending.TrendingMessagesRepository;

public final class TrendingMessagesUseCase extends SuspendingWorkUseCase<TrendingMessagesUseCase.Params, Flow<PagingData<DataItem>>> {

    private final TrendingMessagesRepository repository;
    private final TrendingMessagesPagingMapper mapper;

    /**
     * Both fields are null-checked in the constructor, so equals and hashCode never meet a null.
     */
    public static final class Params {
        private final String channelId;
        private final CoroutineScope scope;

        public Params(String channelId, CoroutineScope scope) {
            super();
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            Intrinsics.checkNotNullParameter(scope, "scope");
            this.channelId = channelId;
            this.scope = scope;
        }

        public final String getChannelId() {
            return this.channelId;
        }

        public final CoroutineScope getScope() {
            return this.scope;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Params)) return false;
            final Params that = ((Params) other);
            if (!Intrinsics.areEqual(this.channelId, that.channelId)) return false;
            if (!Intrinsics.areEqual(this.scope, that.scope)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Example: with a channel id hash of 5 and a scope hash of 2 the result is 5 * 31 + 2
            // = 157; larger values wrap around on int overflow.
            var result = this.channelId.hashCode();
            result = result * 31 + this.scope.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Params(channelId=" + this.channelId + ", scope=" + this.scope + ")";
        }
    }

    public TrendingMessagesUseCase(
            TrendingMessagesRepository repository,
            TrendingMessagesPagingMapper mapper
    ) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.repository = repository;
        this.mapper = mapper;
    }

    @Override
    public Object doWork(Params params, Continuation<? super Flow<PagingData<DataItem>>> continuation) {
        return loadPagingData(params, continuation);
    }

    public Object loadPagingData(Params params, Continuation<? super Flow<PagingData<DataItem>>> continuation) {
        final TrendingMessagesRepository repository = this.repository;
        // The mapper is suspending, so its result reaches the caller through the continuation when
        // map suspends.
        return this.mapper.map(repository.getTrendingMessagesStream(params.getChannelId(), params.getScope()), continuation);
    }
}
