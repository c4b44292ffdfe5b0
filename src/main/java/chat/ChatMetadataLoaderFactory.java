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

/**
 * Dagger factory for ChatMetadataLoader; every get() resolves all eight providers and builds a new
 * loader.
 */
public final class ChatMetadataLoaderFactory implements Factory<ChatMetadataLoader> {
    private final Provider<GroupsApi> chatInfoProvider;

    private final Provider<InvitesApi> userProvider;

    private final Provider<ChatApi> messageProvider;

    private final Provider<UserDataSource> eventProvider;

    private final Provider<AppPreferences> settingsProvider;

    private final Provider<GroupDataSource> groupDataSourceProvider;

    private final Provider<EventRepository> promptProvider;

    private final Provider<ChatDataSource> chatDataSourceProvider;

    /**
     * Providers are matched by type and position, not by field name. The stored order must match
     * the parameter order, since get() reads them back in sequence.
     */
    public ChatMetadataLoaderFactory(Provider<GroupsApi> chatInfoProvider,
                                     Provider<InvitesApi> userProvider, Provider<ChatApi> messageProvider,
                                     Provider<UserDataSource> eventProvider,
                                     Provider<AppPreferences> settingsProvider,
                                     Provider<GroupDataSource> groupDataSourceProvider,
                                     Provider<EventRepository> promptProvider,
                                     Provider<ChatDataSource> chatDataSourceProvider) {
        this.chatInfoProvider = chatInfoProvider;
        this.userProvider = userProvider;
        this.messageProvider = messageProvider;
        this.eventProvider = eventProvider;
        this.settingsProvider = settingsProvider;
        this.groupDataSourceProvider = groupDataSourceProvider;
        this.promptProvider = promptProvider;
        this.chatDataSourceProvider = chatDataSourceProvider;
    }

    @Override
    public ChatMetadataLoader get() {
        // Arguments must arrive in this order: GroupsApi, InvitesApi, ChatApi, UserDataSource,
        // AppPreferences, GroupDataSource, EventRepository, ChatDataSource, as the loader
        // constructor expects.
        return newInstance(chatInfoProvider.get(), userProvider.get(), messageProvider.get(), eventProvider.get(), settingsProvider.get(), groupDataSourceProvider.get(), promptProvider.get(), chatDataSourceProvider.get());
    }

    /**
     * Takes the same eight providers in the same order as the constructor.
     */
    public static ChatMetadataLoaderFactory create(Provider<GroupsApi> chatInfoProvider,
                                                   Provider<InvitesApi> userProvider, Provider<ChatApi> messageProvider,
                                                   Provider<UserDataSource> eventProvider,
                                                   Provider<AppPreferences> settingsProvider,
                                                   Provider<GroupDataSource> groupDataSourceProvider,
                                                   Provider<EventRepository> promptProvider,
                                                   Provider<ChatDataSource> chatDataSourceProvider) {
        return new ChatMetadataLoaderFactory(chatInfoProvider, userProvider, messageProvider, eventProvider, settingsProvider, groupDataSourceProvider, promptProvider, chatDataSourceProvider);
    }

    /**
     * Builds the loader directly from resolved dependencies; parameter order must stay aligned
     * with get() and the ChatMetadataLoader constructor.
     */
    public static ChatMetadataLoader newInstance(GroupsApi groupChatApi, InvitesApi chatUserApi,
                                                 ChatApi chatMessageApi, UserDataSource userDataSource, AppPreferences cacheManager,
                                                 GroupDataSource groupDataSource, EventRepository eventRepository,
                                                 ChatDataSource chatDataSource) {
        return new ChatMetadataLoader(groupChatApi, chatUserApi, chatMessageApi, userDataSource, cacheManager, groupDataSource, eventRepository, chatDataSource);
    }
}
