/*
 * Dagger factory that assembles a UserRepository from 24 dependencies. The constructor and create
 * only store one provider per dependency and resolve nothing. Each get() asks all 24 providers in
 * a fixed order and hands the results by position to newInstance, which calls the UserRepository
 * constructor. Nothing is cached here, so every get() builds a new repository, and whether its
 * dependencies are shared between repositories depends only on the providers passed in.
 */
package app.di3;

import android.content.Context;

import api.ChatApi;
import api.FriendsService;
import api.ProfileApi;
import api.UserApi;
import api.UserProfileApi;
import api.UserUpdateApi;

import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.datasources.FirestoreDataSource;
import com.pridalor.core.datasources.chat.ChatDataSource;
import com.pridalor.core.datasources.group.GroupDataSource;
import com.pridalor.core.datasources.user.FriendRoomDataSource;

import di.singleton.ContactDataSource;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import com.google.gson.Gson;

import invite.EventRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import app.people.ChatChannelCache;
import app.people.FriendLookup;
import app.people.UserDataSource;

import app.prefs.AppPreferences;

import subscription.repository.SubscriptionRepository;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The field order, the constructor parameter order and the argument order in newInstance and get()
 * all line up one to one, so adding or removing a dependency means changing all four together.
 */
public final class UserRepositoryFactory implements Factory<UserRepository> {
    private final Provider<UserApi> userApiProvider;
    private final Provider<UserProfileApi> userProfileApiProvider;
    private final Provider<FriendsService> friendsServiceProvider;
    private final Provider<ProfileApi> profileApiProvider;
    private final Provider<UserUpdateApi> userUpdateApiProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<ChatApi> chatApiProvider;
    private final Provider<ContactDataSource> contactDataSourceProvider;
    private final Provider<ChatDataSource> chatDataSourceProvider;
    private final Provider<EventRepository> eventRepositoryProvider;
    private final Provider<UserDataSource> userDataSourceProvider;
    private final Provider<FriendRoomDataSource> friendRoomDataSourceProvider;
    private final Provider<GroupDataSource> groupDataSourceProvider;
    private final Provider<FriendLookup> friendLookupProvider;
    private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;
    private final Provider<FirestoreDataSource> firestoreDataSourceProvider;
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;
    /**
     * Despite the name, this is a provider of a DispatcherProvider: its get() yields the
     * DispatcherProvider object passed as the 18th argument, not the dispatchers themselves.
     */
    private final Provider<DispatcherProvider> dispatcherProvider;
    /**
     * The Context is resolved like every other dependency on each get(), so each repository
     * receives whatever Context the provider returns at that moment.
     */
    private final Provider<Context> contextProvider;
    private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;
    private final Provider<ChatChannelCache> chatChannelCacheProvider;
    /**
     * This is the only String dependency and is passed as the 22nd argument; because it is a plain
     * String, a provider bound to some other String would still compile.
     */
    private final Provider<String> userIdProvider;
    /**
     * Typed CoroutineScope and passed straight through in position 23.
     */
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * Provider N is stored in the field declared Nth, and no argument is checked for null, so a
     * null provider fails only when get() is called.
     */
    public UserRepositoryFactory(Provider<UserApi> provider, Provider<UserProfileApi> provider2, Provider<FriendsService> provider3, Provider<ProfileApi> provider4, Provider<UserUpdateApi> provider5, Provider<AppPreferences> provider6, Provider<ChatApi> provider7, Provider<ContactDataSource> provider8, Provider<ChatDataSource> provider9, Provider<EventRepository> provider10, Provider<UserDataSource> provider11, Provider<FriendRoomDataSource> provider12, Provider<GroupDataSource> provider13, Provider<FriendLookup> provider14, Provider<SubscriptionRepository> provider15, Provider<FirestoreDataSource> provider16, Provider<CoreAnalyticsManagerWrapper> provider17, Provider<DispatcherProvider> provider18, Provider<Context> provider19, Provider<LocalBroadcastManager> provider20, Provider<ChatChannelCache> provider21, Provider<String> provider22, Provider<CoroutineScope> provider23, Provider<Gson> provider24) {
        this.userApiProvider = provider;
        this.userProfileApiProvider = provider2;
        this.friendsServiceProvider = provider3;
        this.profileApiProvider = provider4;
        this.userUpdateApiProvider = provider5;
        this.appPreferencesProvider = provider6;
        this.chatApiProvider = provider7;
        this.contactDataSourceProvider = provider8;
        this.chatDataSourceProvider = provider9;
        this.eventRepositoryProvider = provider10;
        this.userDataSourceProvider = provider11;
        this.friendRoomDataSourceProvider = provider12;
        this.groupDataSourceProvider = provider13;
        this.friendLookupProvider = provider14;
        this.subscriptionRepositoryProvider = provider15;
        this.firestoreDataSourceProvider = provider16;
        this.analyticsManagerProvider = provider17;
        this.dispatcherProvider = provider18;
        this.contextProvider = provider19;
        this.localBroadcastManagerProvider = provider20;
        this.chatChannelCacheProvider = provider21;
        this.userIdProvider = provider22;
        this.coroutineScopeProvider = provider23;
        this.gsonProvider = provider24;
    }

    /**
     * Static counterpart of the constructor with the same argument order; it adds no checks and no
     * caching.
     */
    public static UserRepositoryFactory create(Provider<UserApi> provider, Provider<UserProfileApi> provider2, Provider<FriendsService> provider3, Provider<ProfileApi> provider4, Provider<UserUpdateApi> provider5, Provider<AppPreferences> provider6, Provider<ChatApi> provider7, Provider<ContactDataSource> provider8, Provider<ChatDataSource> provider9, Provider<EventRepository> provider10, Provider<UserDataSource> provider11, Provider<FriendRoomDataSource> provider12, Provider<GroupDataSource> provider13, Provider<FriendLookup> provider14, Provider<SubscriptionRepository> provider15, Provider<FirestoreDataSource> provider16, Provider<CoreAnalyticsManagerWrapper> provider17, Provider<DispatcherProvider> provider18, Provider<Context> provider19, Provider<LocalBroadcastManager> provider20, Provider<ChatChannelCache> provider21, Provider<String> provider22, Provider<CoroutineScope> provider23, Provider<Gson> provider24) {
        return new UserRepositoryFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24);
    }

    /**
     * Builds the repository from already resolved values, with no providers involved; each
     * argument goes to the matching position of the UserRepository constructor, so the order here
     * must follow that constructor exactly.
     */
    public static UserRepository newInstance(UserApi userApi, UserProfileApi userProfileApi, FriendsService friendsService, ProfileApi profileApi, UserUpdateApi userUpdateApi, AppPreferences appPreferences, ChatApi chatApi, ContactDataSource contactDataSource, ChatDataSource chatDataSource, EventRepository eventRepository, UserDataSource userDataSource, FriendRoomDataSource friendRoomDataSource, GroupDataSource groupDataSource, FriendLookup friendLookup, SubscriptionRepository subscriptionRepository, FirestoreDataSource firestoreDataSource, CoreAnalyticsManagerWrapper coreAnalyticsManagerWrapper, DispatcherProvider dispatcherProvider, Context context, LocalBroadcastManager localBroadcastManager, ChatChannelCache chatChannelCache, String str, CoroutineScope coroutineScope, Gson gson) {
        return new UserRepository(userApi, userProfileApi, friendsService, profileApi, userUpdateApi, appPreferences, chatApi, contactDataSource, chatDataSource, eventRepository, userDataSource, friendRoomDataSource, groupDataSource, friendLookup, subscriptionRepository, firestoreDataSource, coreAnalyticsManagerWrapper, dispatcherProvider, context, localBroadcastManager, chatChannelCache, str, coroutineScope, gson);
    }

    @Override
    public UserRepository get() {
        // Java evaluates these arguments left to right, so the providers are queried in order from
        // userApiProvider to gsonProvider; if one throws, the later providers are not asked and no
        // repository is created.
        return newInstance(this.userApiProvider.get(), this.userProfileApiProvider.get(), this.friendsServiceProvider.get(), this.profileApiProvider.get(), this.userUpdateApiProvider.get(), this.appPreferencesProvider.get(), this.chatApiProvider.get(), this.contactDataSourceProvider.get(), this.chatDataSourceProvider.get(), this.eventRepositoryProvider.get(), this.userDataSourceProvider.get(), this.friendRoomDataSourceProvider.get(), this.groupDataSourceProvider.get(), this.friendLookupProvider.get(), this.subscriptionRepositoryProvider.get(), this.firestoreDataSourceProvider.get(), this.analyticsManagerProvider.get(), this.dispatcherProvider.get(), this.contextProvider.get(), this.localBroadcastManagerProvider.get(), this.chatChannelCacheProvider.get(), this.userIdProvider.get(), this.coroutineScopeProvider.get(), this.gsonProvider.get());
    }
}
