package explore.analytics;

import android.content.Context;

import co.pridalor.android.features.explore.ExploreRepository;

import dagger.internal.Factory;

import app.people.FriendLookup;

import kotlinx.coroutines.CoroutineDispatcher;

import api.ExploreApi;
import api.InvitesApi;
import api.UserApi;
import api.UserProfileApi;

import app.prefs.AppPreferences;

import json.GsonConverter;

import javax.inject.Provider;

import explore.ExploreDataSource;

/**
 * Dagger factory: each get() resolves all ten providers and builds a new repository. Whether any
 * dependency is shared depends on that provider's own scope.
 */
public final class ExploreRepositoryFactory implements Factory<ExploreRepository> {
    /**
     * Providers are matched to the repository constructor by position and declared type; the field
     * names play no part in that matching. Keep every list below in the same order.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ExploreDataSource> remoteDataSourceProvider;
    private final Provider<FriendLookup> localCacheProvider;
    private final Provider<AppPreferences> apiServiceProvider;
    private final Provider<UserApi> eventSourceProvider;
    private final Provider<UserProfileApi> userSourceProvider;
    private final Provider<ExploreApi> friendSourceProvider;
    private final Provider<InvitesApi> locationSourceProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<GsonConverter> errorHandlerProvider;

    /**
     * Only stores the providers. Nothing is resolved until get() runs.
     */
    public ExploreRepositoryFactory(Provider<Context> contextProvider,
            Provider<ExploreDataSource> remoteDataSourceProvider, Provider<FriendLookup> localCacheProvider,
            Provider<AppPreferences> apiServiceProvider, Provider<UserApi> eventSourceProvider,
            Provider<UserProfileApi> userSourceProvider, Provider<ExploreApi> friendSourceProvider,
            Provider<InvitesApi> locationSourceProvider, Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<GsonConverter> errorHandlerProvider) {
        this.contextProvider = contextProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.localCacheProvider = localCacheProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.eventSourceProvider = eventSourceProvider;
        this.userSourceProvider = userSourceProvider;
        this.friendSourceProvider = friendSourceProvider;
        this.locationSourceProvider = locationSourceProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static ExploreRepositoryFactory create(Provider<Context> contextProvider,
            Provider<ExploreDataSource> remoteDataSourceProvider, Provider<FriendLookup> localCacheProvider,
            Provider<AppPreferences> apiServiceProvider, Provider<UserApi> eventSourceProvider,
            Provider<UserProfileApi> userSourceProvider, Provider<ExploreApi> friendSourceProvider,
            Provider<InvitesApi> locationSourceProvider, Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<GsonConverter> errorHandlerProvider) {
        return new ExploreRepositoryFactory(contextProvider, remoteDataSourceProvider, localCacheProvider,
                apiServiceProvider, eventSourceProvider, userSourceProvider, friendSourceProvider,
                locationSourceProvider, dispatcherProvider, errorHandlerProvider);
    }

    /**
     * Argument order must equal ExploreRepository's constructor order. Every parameter type here
     * differs, so a reordering fails to compile instead of silently mixing dependencies.
     */
    public static ExploreRepository newInstance(Context context, ExploreDataSource remoteDataSource,
            FriendLookup localCache, AppPreferences apiService, UserApi eventSource, UserProfileApi userSource,
            ExploreApi friendSource, InvitesApi locationSource, CoroutineDispatcher dispatcher,
            GsonConverter errorHandler) {
        return new ExploreRepository(context, remoteDataSource, localCache, apiService, eventSource, userSource,
                friendSource, locationSource, dispatcher, errorHandler);
    }

    @Override
    public ExploreRepository get() {
        // Providers are resolved left to right in this order, once per call. A provider that
        // throws aborts the build before the repository exists.
        return newInstance(contextProvider.get(), remoteDataSourceProvider.get(), localCacheProvider.get(),
                apiServiceProvider.get(), eventSourceProvider.get(), userSourceProvider.get(),
                friendSourceProvider.get(), locationSourceProvider.get(), dispatcherProvider.get(),
                errorHandlerProvider.get());
    }
}
