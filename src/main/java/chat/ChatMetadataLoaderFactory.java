/*
 * Dagger Factory that builds a ChatMetadataLoader from eight providers: the groups, invites and
 * chat APIs, plus the user, preferences, group, event and chat data sources. The providers are
 * stored at construction and resolved only inside get(), once each per call. Every call therefore
 * makes a new loader whose dependencies are new or shared exactly as their providers decide.
 * create() and newInstance() offer the same two steps as static calls, for code that builds the
 * factory or the loader without the constructor.
 */
package chat;

import api.ChatApi;
import api.GroupsApi;
import api.InvitesApi;

import co.pridalor.android.features.chat.ChatMetadataLoader;

import com.pridalor.core.datasources.chat.ChatDataSource;
import com.pridalor.core.datasources.group.GroupDataSource;

import dagger.internal.Factory;

import invite.EventRepository;

import javax.inject.Provider;

import app.people.UserDataSource;

import app.prefs.AppPreferences;

public final class ChatMetadataLoaderFactory implements Factory<ChatMetadataLoader> {
    /**
     * The fields keep the providers unresolved; none of them is touched before get() is called.
     */
    private final Provider<GroupsApi> groupsApiProvider;

    private final Provider<InvitesApi> invitesApiProvider;

    private final Provider<ChatApi> chatApiProvider;

    private final Provider<UserDataSource> userDataSourceProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<GroupDataSource> groupDataSourceProvider;

    private final Provider<EventRepository> eventRepositoryProvider;

    private final Provider<ChatDataSource> chatDataSourceProvider;

    /**
     * Stores the providers without null checks, so a null provider fails only when get()
     * dereferences it.
     */
    public ChatMetadataLoaderFactory(Provider<GroupsApi> groupsApiProvider,
                                     Provider<InvitesApi> invitesApiProvider, Provider<ChatApi> chatApiProvider,
                                     Provider<UserDataSource> userDataSourceProvider,
                                     Provider<AppPreferences> appPreferencesProvider,
                                     Provider<GroupDataSource> groupDataSourceProvider,
                                     Provider<EventRepository> eventRepositoryProvider,
                                     Provider<ChatDataSource> chatDataSourceProvider) {
        this.groupsApiProvider = groupsApiProvider;
        this.invitesApiProvider = invitesApiProvider;
        this.chatApiProvider = chatApiProvider;
        this.userDataSourceProvider = userDataSourceProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.groupDataSourceProvider = groupDataSourceProvider;
        this.eventRepositoryProvider = eventRepositoryProvider;
        this.chatDataSourceProvider = chatDataSourceProvider;
    }

    @Override
    public ChatMetadataLoader get() {
        // Arguments must arrive in this order: GroupsApi, InvitesApi, ChatApi, UserDataSource,
        // AppPreferences, GroupDataSource, EventRepository, ChatDataSource, as the loader
        // constructor expects.
        return newInstance(groupsApiProvider.get(), invitesApiProvider.get(), chatApiProvider.get(), userDataSourceProvider.get(), appPreferencesProvider.get(), groupDataSourceProvider.get(), eventRepositoryProvider.get(), chatDataSourceProvider.get());
    }

    /**
     * Equivalent to the constructor, with the same parameter order.
     */
    public static ChatMetadataLoaderFactory create(Provider<GroupsApi> groupsApiProvider,
                                                   Provider<InvitesApi> invitesApiProvider, Provider<ChatApi> chatApiProvider,
                                                   Provider<UserDataSource> userDataSourceProvider,
                                                   Provider<AppPreferences> appPreferencesProvider,
                                                   Provider<GroupDataSource> groupDataSourceProvider,
                                                   Provider<EventRepository> eventRepositoryProvider,
                                                   Provider<ChatDataSource> chatDataSourceProvider) {
        return new ChatMetadataLoaderFactory(groupsApiProvider, invitesApiProvider, chatApiProvider, userDataSourceProvider, appPreferencesProvider, groupDataSourceProvider, eventRepositoryProvider, chatDataSourceProvider);
    }

    /**
     * Parameter names differ from the types they hold, such as groupChatApi for a GroupsApi and
     * chatUserApi for an InvitesApi. Values are passed on by position, and all eight parameters
     * have distinct types, so the compiler rejects any reordering that does not match the
     * ChatMetadataLoader constructor.
     */
    public static ChatMetadataLoader newInstance(GroupsApi groupChatApi, InvitesApi chatUserApi,
                                                 ChatApi chatMessageApi, UserDataSource userDataSource, AppPreferences appPreferences,
                                                 GroupDataSource groupDataSource, EventRepository eventRepository,
                                                 ChatDataSource chatDataSource) {
        return new ChatMetadataLoader(groupChatApi, chatUserApi, chatMessageApi, userDataSource, appPreferences, groupDataSource, eventRepository, chatDataSource);
    }
}
