package app.repository;

import com.pridalor.core.datasources.user.FriendRoomDataSource;
import com.pridalor.core.repository.FriendActionRepository;

import api.FriendsService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.people.UserDataSource;
import app.prefs.AppPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a FriendActionRepository from six providers.
 */
public final class FriendActionRepositoryFactory implements Factory<FriendActionRepository> {

    private final Provider<FriendsService> contactsMarketingProvider;

    private final Provider<CoroutineDispatcher> flashlightProvider;

    private final Provider<UserDataSource> mediaPlayerProvider;

    private final Provider<FriendRoomDataSource> mediaProvider;

    private final Provider<AppPreferences> notificationManagerProvider;

    private final Provider<LocalBroadcastManager> rootPreferencesProvider;

    /**
     * Providers are stored in order of their types: FriendsService, CoroutineDispatcher,
     * UserDataSource, FriendRoomDataSource, AppPreferences, LocalBroadcastManager. The field names do
     * not describe these types, so match them by type.
     */
    public FriendActionRepositoryFactory(Provider<FriendsService> contactsMarketingProvider1, Provider<CoroutineDispatcher> flashlightProvider1, Provider<UserDataSource> mediaPlayerProvider1, Provider<FriendRoomDataSource> mediaProvider1, Provider<AppPreferences> notificationManagerProvider1, Provider<LocalBroadcastManager> rootPreferencesProvider1) {
        this.contactsMarketingProvider = contactsMarketingProvider1;
        this.flashlightProvider = flashlightProvider1;
        this.mediaPlayerProvider = mediaPlayerProvider1;
        this.mediaProvider = mediaProvider1;
        this.notificationManagerProvider = notificationManagerProvider1;
        this.rootPreferencesProvider = rootPreferencesProvider1;
    }

    public static FriendActionRepositoryFactory create(Provider<FriendsService> contactsMarketingProvider1, Provider<CoroutineDispatcher> flashlightProvider1, Provider<UserDataSource> mediaPlayerProvider1, Provider<FriendRoomDataSource> mediaProvider1, Provider<AppPreferences> notificationManagerProvider1, Provider<LocalBroadcastManager> rootPreferencesProvider1) {
        return new FriendActionRepositoryFactory(contactsMarketingProvider1, flashlightProvider1, mediaPlayerProvider1, mediaProvider1, notificationManagerProvider1, rootPreferencesProvider1);
    }

    /**
     * Arguments reach the repository constructor by position, and the parameter names do not
     * describe the types. Changing this order changes which dependency each slot receives.
     */
    public static FriendActionRepository newInstance(FriendsService contactsApi, CoroutineDispatcher dispatchers, UserDataSource contactsRemote, FriendRoomDataSource contactsLocal, AppPreferences preferences, LocalBroadcastManager tracker) {
        return new FriendActionRepository(contactsApi, dispatchers, contactsRemote, contactsLocal, preferences, tracker);
    }

    /**
     * Every call pulls a value from each provider, in the same type order as the constructor
     * above.
     */
    public FriendActionRepository get() {
        return newInstance(this.contactsMarketingProvider.get(), this.flashlightProvider.get(), this.mediaPlayerProvider.get(), this.mediaProvider.get(), this.notificationManagerProvider.get(), this.rootPreferencesProvider.get());
    }
}
