/*
 * Dagger factory for TrendingMessagesPagingMapper. get() resolves a Context, a GetChatItemUseCase
 * and a DispatcherProvider from their providers and passes them to newInstance, which calls the
 * mapper's constructor and returns a new mapper each time.
 */
package trending.paging;

import android.content.Context;

import co.pridalor.android.domain.usecases.GetChatItemUseCase;
import co.pridalor.android.features.chat.trending.ui.pagination.TrendingMessagesPagingMapper;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class TrendingMessagesPagingMapperFactory implements Factory<TrendingMessagesPagingMapper> {
    private final Provider<Context> contextProvider;
    private final Provider<GetChatItemUseCase> chatItemUseCaseProvider;
    /**
     * Holds a Provider<DispatcherProvider>; the result of its get() is what the mapper receives.
     */
    private final Provider<DispatcherProvider> dispatcherProvider;

    public TrendingMessagesPagingMapperFactory(Provider<Context> contextProvider,
            Provider<GetChatItemUseCase> chatItemUseCaseProvider, Provider<DispatcherProvider> dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.chatItemUseCaseProvider = chatItemUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static TrendingMessagesPagingMapperFactory create(Provider<Context> contextProvider,
            Provider<GetChatItemUseCase> chatItemUseCaseProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new TrendingMessagesPagingMapperFactory(contextProvider, chatItemUseCaseProvider, dispatcherProvider);
    }

    public static TrendingMessagesPagingMapper newInstance(Context context, GetChatItemUseCase chatItemUseCase,
            DispatcherProvider dispatcherProvider) {
        return new TrendingMessagesPagingMapper(context, chatItemUseCase, dispatcherProvider);
    }

    @Override
    public TrendingMessagesPagingMapper get() {
        // The providers are resolved on every call in constructor order, and this factory caches
        // neither the mapper nor its dependencies.
        return newInstance(contextProvider.get(), chatItemUseCaseProvider.get(), dispatcherProvider.get());
    }
}
