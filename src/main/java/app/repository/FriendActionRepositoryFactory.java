/*
 * A Dagger Factory that builds FriendActionRepository from six providers. The constructor and
 * create both store the providers. get resolves each one at call time and passes the six values to
 * newInstance, which calls the repository constructor. Each get returns a new repository. Whether
 * the services, data sources, preferences and broadcast manager inside it are shared depends on
 * the providers, not on this class.
 */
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

public final class FriendActionRepositoryFactory implements Factory<FriendActionRepository> {

    /**
     * Like every field here, this is final and set once in the constructor. The factory holds
     * providers and never holds the resolved values.
     */
    private final Provider<FriendsService> friendsServiceProvider;

    /**
     * The factory does not pick a dispatcher. It passes on whatever CoroutineDispatcher this
     * provider returns, and the name ioDispatcher is only a label.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    private final Provider<UserDataSource> userDataSourceProvider;

    private final Provider<FriendRoomDataSource> friendRoomDataSourceProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * This is the last constructor and newInstance slot. Its value is resolved only when get runs.
     */
    private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

    /**
     * Providers are stored in order of their types: FriendsService, CoroutineDispatcher,
     * UserDataSource, FriendRoomDataSource, AppPreferences, LocalBroadcastManager.
     */
    public FriendActionRepositoryFactory(Provider<FriendsService> friendsServiceProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<UserDataSource> userDataSourceProvider, Provider<FriendRoomDataSource> friendRoomDataSourceProvider, Provider<AppPreferences> appPreferencesProvider, Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
        this.friendsServiceProvider = friendsServiceProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.userDataSourceProvider = userDataSourceProvider;
        this.friendRoomDataSourceProvider = friendRoomDataSourceProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    }

    /**
     * A static entry point that takes exactly the constructor's arguments and returns a new
     * factory.
     */
    public static FriendActionRepositoryFactory create(Provider<FriendsService> friendsServiceProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<UserDataSource> userDataSourceProvider, Provider<FriendRoomDataSource> friendRoomDataSourceProvider, Provider<AppPreferences> appPreferencesProvider, Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
        return new FriendActionRepositoryFactory(friendsServiceProvider, ioDispatcherProvider, userDataSourceProvider, friendRoomDataSourceProvider, appPreferencesProvider, localBroadcastManagerProvider);
    }

    /**
     * Arguments reach the repository constructor by position. Changing this order changes which
     * dependency each slot receives.
     */
    public static FriendActionRepository newInstance(FriendsService friendsService, CoroutineDispatcher ioDispatcher, UserDataSource userDataSource, FriendRoomDataSource friendRoomDataSource, AppPreferences appPreferences, LocalBroadcastManager localBroadcastManager) {
        return new FriendActionRepository(friendsService, ioDispatcher, userDataSource, friendRoomDataSource, appPreferences, localBroadcastManager);
    }

    public FriendActionRepository get() {
        // The providers are called in the listed order on every get, so a provider with side
        // effects runs once per repository built. If one throws, the ones after it are skipped.
        return newInstance(this.friendsServiceProvider.get(), this.ioDispatcherProvider.get(), this.userDataSourceProvider.get(), this.friendRoomDataSourceProvider.get(), this.appPreferencesProvider.get(), this.localBroadcastManagerProvider.get());
    }
}
