package app.repository;

import com.pridalor.core.datasources.FirestoreDataSource;
import com.pridalor.core.datasources.chat.ChatDataSource;
import com.pridalor.core.repository.UserBaseRepository;

import api.ProfileApi;
import api.UserApi;
import dispatchers.DispatcherProvider;
import app.people.ContactSource;
import app.people.UserDataSource;
import app.prefs.AppPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a UserBaseRepository from eight providers.
 */
public final class UserBaseRepositoryFactory implements Factory<UserBaseRepository> {

    private final Provider<FirestoreDataSource> chatDaoProvider;

    private final Provider<DispatcherProvider> chatDataSourceDbProvider;

    private final Provider<ChatDataSource> dispatcherProvider;

    private final Provider<AppPreferences> firestoreProvider;

    private final Provider<UserDataSource> mediaProvider;

    private final Provider<ProfileApi> notificationDbProvider;

    private final Provider<UserApi> preferencesProvider;

    private final Provider<ContactSource> userRoomProvider;

    /**
     * Providers are stored by position in this order: UserApi, ProfileApi, UserDataSource,
     * ContactSource, AppPreferences, ChatDataSource, FirestoreDataSource, DispatcherProvider.
     * Fields are declared in a different order, and their names do not follow these types.
     */
    public UserBaseRepositoryFactory(Provider<UserApi> provider1, Provider<ProfileApi> provider2, Provider<UserDataSource> provider3, Provider<ContactSource> provider4, Provider<AppPreferences> provider5, Provider<ChatDataSource> provider6, Provider<FirestoreDataSource> provider7, Provider<DispatcherProvider> provider8) {
        this.preferencesProvider = provider1;
        this.notificationDbProvider = provider2;
        this.mediaProvider = provider3;
        this.userRoomProvider = provider4;
        this.firestoreProvider = provider5;
        this.dispatcherProvider = provider6;
        this.chatDaoProvider = provider7;
        this.chatDataSourceDbProvider = provider8;
    }

    public static UserBaseRepositoryFactory create(Provider<UserApi> provider1, Provider<ProfileApi> provider2, Provider<UserDataSource> provider3, Provider<ContactSource> provider4, Provider<AppPreferences> provider5, Provider<ChatDataSource> provider6, Provider<FirestoreDataSource> provider7, Provider<DispatcherProvider> provider8) {
        return new UserBaseRepositoryFactory(provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Arguments reach the repository constructor by position in the same type order as the factory
     * constructor. The parameter names do not describe the types.
     */
    public static UserBaseRepository newInstance(UserApi userApi, ProfileApi userDao, UserDataSource pushTokenLocalDb, ContactSource localDataSource, AppPreferences notificationApi, ChatDataSource dispatcher, FirestoreDataSource firestoreDb, DispatcherProvider context) {
        return new UserBaseRepository(userApi, userDao, pushTokenLocalDb, localDataSource, notificationApi, dispatcher, firestoreDb, context);
    }

    /**
     * Every call pulls a value from each provider, in constructor order. Changing which field is
     * read for which slot changes the repository's wiring.
     */
    public UserBaseRepository get() {
        return newInstance(this.preferencesProvider.get(), this.notificationDbProvider.get(), this.mediaProvider.get(), this.userRoomProvider.get(), this.firestoreProvider.get(), this.dispatcherProvider.get(), this.chatDaoProvider.get(), this.chatDataSourceDbProvider.get());
    }
}
