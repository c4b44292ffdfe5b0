/*
 * Dagger factory that assembles an ExploreRepository from ten dependencies: a Context, the explore
 * data source, friend lookup, app preferences, four API objects, a coroutine dispatcher and a Gson
 * converter. create wraps the providers in a factory. get() resolves each provider and passes the
 * results to newInstance, which calls the repository constructor directly. newInstance can also
 * build a repository without any providers.
 */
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

public final class ExploreRepositoryFactory implements Factory<ExploreRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<ExploreDataSource> remoteDataSourceProvider;
    private final Provider<FriendLookup> friendLookupProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<UserApi> userApiProvider;
    /**
     * Holds a Provider<UserProfileApi>; its value feeds newInstance's userSource parameter.
     */
    private final Provider<UserProfileApi> userSourceProvider;
    private final Provider<ExploreApi> exploreApiProvider;
    private final Provider<InvitesApi> invitesApiProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<GsonConverter> gsonConverterProvider;

    /**
     * Only stores the providers. Nothing is resolved until get(), so constructing the factory
     * creates no dependency.
     */
    public ExploreRepositoryFactory(Provider<Context> contextProvider,
            Provider<ExploreDataSource> remoteDataSourceProvider, Provider<FriendLookup> friendLookupProvider,
            Provider<AppPreferences> appPreferencesProvider, Provider<UserApi> userApiProvider,
            Provider<UserProfileApi> userSourceProvider, Provider<ExploreApi> exploreApiProvider,
            Provider<InvitesApi> invitesApiProvider, Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<GsonConverter> gsonConverterProvider) {
        this.contextProvider = contextProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.friendLookupProvider = friendLookupProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.userApiProvider = userApiProvider;
        this.userSourceProvider = userSourceProvider;
        this.exploreApiProvider = exploreApiProvider;
        this.invitesApiProvider = invitesApiProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.gsonConverterProvider = gsonConverterProvider;
    }

    public static ExploreRepositoryFactory create(Provider<Context> contextProvider,
            Provider<ExploreDataSource> remoteDataSourceProvider, Provider<FriendLookup> friendLookupProvider,
            Provider<AppPreferences> appPreferencesProvider, Provider<UserApi> userApiProvider,
            Provider<UserProfileApi> userSourceProvider, Provider<ExploreApi> exploreApiProvider,
            Provider<InvitesApi> invitesApiProvider, Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<GsonConverter> gsonConverterProvider) {
        // The ten arguments must stay in this order. Because all ten provider types are distinct,
        // a swap fails to compile rather than wiring the wrong dependency.
        return new ExploreRepositoryFactory(contextProvider, remoteDataSourceProvider, friendLookupProvider,
                appPreferencesProvider, userApiProvider, userSourceProvider, exploreApiProvider,
                invitesApiProvider, dispatcherProvider, gsonConverterProvider);
    }

    public static ExploreRepository newInstance(Context context, ExploreDataSource remoteDataSource,
            FriendLookup friendLookup, AppPreferences appPreferences, UserApi userApi, UserProfileApi userSource,
            ExploreApi exploreApi, InvitesApi invitesApi, CoroutineDispatcher dispatcher,
            GsonConverter gsonConverter) {
        // Same order rule, matched against ExploreRepository's constructor. The parameter types
        // are again all distinct.
        return new ExploreRepository(context, remoteDataSource, friendLookup, appPreferences, userApi, userSource,
                exploreApi, invitesApi, dispatcher, gsonConverter);
    }

    @Override
    public ExploreRepository get() {
        // Each call asks all ten providers for a value, in the order listed, and builds a new
        // repository. Whether those values are shared or fresh depends on each provider, not on
        // this factory.
        return newInstance(contextProvider.get(), remoteDataSourceProvider.get(), friendLookupProvider.get(),
                appPreferencesProvider.get(), userApiProvider.get(), userSourceProvider.get(),
                exploreApiProvider.get(), invitesApiProvider.get(), dispatcherProvider.get(),
                gsonConverterProvider.get());
    }
}
