/*
 * A Dagger Factory that builds UserBaseRepository from eight providers. The constructor and create
 * store them. get resolves all eight at call time and passes them to newInstance, which calls the
 * repository constructor. Each get returns a new repository. Whether the APIs, data sources,
 * preferences and dispatchers it receives are shared depends entirely on the providers. No
 * provider is resolved until get runs.
 */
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

public final class UserBaseRepositoryFactory implements Factory<UserBaseRepository> {

    /**
     * Like every field here, this is final and set once in the constructor. The factory stores
     * only providers, never their resolved values.
     */
    private final Provider<FirestoreDataSource> firestoreDataSourceProvider;

    /**
     * Holds a Provider of DispatcherProvider. Calling get on it returns a DispatcherProvider,
     * which is passed on as the last repository argument.
     */
    private final Provider<DispatcherProvider> dispatcherProvider;

    private final Provider<ChatDataSource> chatDataSourceProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<UserDataSource> userDataSourceProvider;

    private final Provider<ProfileApi> profileApiProvider;

    private final Provider<UserApi> userApiProvider;

    /**
     * ContactSource is the fourth value in both the constructor and the newInstance order, even
     * though its field is declared last.
     */
    private final Provider<ContactSource> contactSourceProvider;

    /**
     * Providers are stored by position in this order: UserApi, ProfileApi, UserDataSource,
     * ContactSource, AppPreferences, ChatDataSource, FirestoreDataSource, DispatcherProvider.
     * Fields are declared in a different order.
     */
    public UserBaseRepositoryFactory(Provider<UserApi> userApiProvider, Provider<ProfileApi> profileApiProvider, Provider<UserDataSource> userDataSourceProvider, Provider<ContactSource> contactSourceProvider, Provider<AppPreferences> appPreferencesProvider, Provider<ChatDataSource> chatDataSourceProvider, Provider<FirestoreDataSource> firestoreDataSourceProvider, Provider<DispatcherProvider> dispatcherProvider) {
        this.userApiProvider = userApiProvider;
        this.profileApiProvider = profileApiProvider;
        this.userDataSourceProvider = userDataSourceProvider;
        this.contactSourceProvider = contactSourceProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.chatDataSourceProvider = chatDataSourceProvider;
        this.firestoreDataSourceProvider = firestoreDataSourceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * A static entry point that takes exactly the constructor's eight arguments in the same order.
     */
    public static UserBaseRepositoryFactory create(Provider<UserApi> userApiProvider, Provider<ProfileApi> profileApiProvider, Provider<UserDataSource> userDataSourceProvider, Provider<ContactSource> contactSourceProvider, Provider<AppPreferences> appPreferencesProvider, Provider<ChatDataSource> chatDataSourceProvider, Provider<FirestoreDataSource> firestoreDataSourceProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new UserBaseRepositoryFactory(userApiProvider, profileApiProvider, userDataSourceProvider, contactSourceProvider, appPreferencesProvider, chatDataSourceProvider, firestoreDataSourceProvider, dispatcherProvider);
    }

    /**
     * Arguments reach the repository constructor by position in the same type order as the factory
     * constructor.
     */
    public static UserBaseRepository newInstance(UserApi userApi, ProfileApi profileApi, UserDataSource userDataSource, ContactSource contactSource, AppPreferences appPreferences, ChatDataSource chatDataSource, FirestoreDataSource firestoreDataSource, DispatcherProvider dispatcherProvider) {
        return new UserBaseRepository(userApi, profileApi, userDataSource, contactSource, appPreferences, chatDataSource, firestoreDataSource, dispatcherProvider);
    }

    public UserBaseRepository get() {
        // Java evaluates the arguments left to right, so the providers are called in the
        // newInstance order, starting with UserApi and ending with DispatcherProvider. If one
        // throws, the ones after it are skipped and no repository is built.
        return newInstance(this.userApiProvider.get(), this.profileApiProvider.get(), this.userDataSourceProvider.get(), this.contactSourceProvider.get(), this.appPreferencesProvider.get(), this.chatDataSourceProvider.get(), this.firestoreDataSourceProvider.get(), this.dispatcherProvider.get());
    }
}
