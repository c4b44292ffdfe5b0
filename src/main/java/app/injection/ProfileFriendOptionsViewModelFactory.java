/*
 * Builds ProfileFriendOptionsViewModel objects for Dagger from seven stored providers. Each get()
 * call resolves five of them into constructor arguments through newInstance, then passes the new
 * object, with the analytics wrapper and current-user DAO, to InviteActionViewModelInjector. No
 * provider is read when the factory is built, only inside get(). newInstance can be called alone,
 * and then neither follow-up call happens.
 */
package app.injection;

import dispatchers.DispatcherProvider;

import app.userrole.UserRoleLocalSource;
import app.userrole.UserRoleRemoteSource;

import app.viewmodel.InviteActionViewModelInjector;

import appsupport.ResourceProvider;

import co.pridalor.android.features.profile.ProfileFriendOptionsViewModel;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFriendOptionsViewModelFactory implements Factory<ProfileFriendOptionsViewModel> {

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<UserRoleLocalSource> userRoleLocalSourceProvider;

    private final Provider<UserRoleRemoteSource> userRoleRemoteSourceProvider;

    private final Provider<DispatcherProvider> dispatcherProvider;

    /**
     * Resolved only after construction; unlike the first five providers, its value never reaches
     * the ViewModel constructor.
     */
    private final Provider<CoreAnalyticsManagerWrapper> coreAnalyticsProvider;

    private final Provider<CurrentUserDao> currentUserDaoProvider;

    public ProfileFriendOptionsViewModelFactory(
            Provider<ResourceProvider> resourceProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<UserRoleLocalSource> userRoleLocalSourceProvider,
            Provider<UserRoleRemoteSource> userRoleRemoteSourceProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<CoreAnalyticsManagerWrapper> coreAnalyticsProvider,
            Provider<CurrentUserDao> currentUserDaoProvider) {
        // Only stores the providers and calls get() on none of them, so building the factory
        // creates no dependencies.
        this.resourceProvider = resourceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userRoleLocalSourceProvider = userRoleLocalSourceProvider;
        this.userRoleRemoteSourceProvider = userRoleRemoteSourceProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.coreAnalyticsProvider = coreAnalyticsProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    @Override
    public ProfileFriendOptionsViewModel get() {
        // Providers are resolved left to right in constructor order; if one throws, get() ends
        // before any hand-over below runs.
        ProfileFriendOptionsViewModel instance = newInstance(resourceProvider.get(), userRepositoryProvider.get(), userRoleLocalSourceProvider.get(), userRoleRemoteSourceProvider.get(), dispatcherProvider.get());
        // The constructor has already returned here, so code run from it cannot rely on the
        // analytics wrapper or DAO having been handed over.
        InviteActionViewModelInjector.injectAnalyticsWrapper(instance, coreAnalyticsProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor with the same parameters in the same order; it
     * resolves no provider.
     */
    public static ProfileFriendOptionsViewModelFactory create(
            Provider<ResourceProvider> resourceProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<UserRoleLocalSource> userRoleLocalSourceProvider,
            Provider<UserRoleRemoteSource> userRoleRemoteSourceProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<CoreAnalyticsManagerWrapper> coreAnalyticsProvider,
            Provider<CurrentUserDao> currentUserDaoProvider) {
        return new ProfileFriendOptionsViewModelFactory(resourceProvider, userRepositoryProvider, userRoleLocalSourceProvider, userRoleRemoteSourceProvider, dispatcherProvider, coreAnalyticsProvider, currentUserDaoProvider);
    }

    /**
     * Constructs from ready values without the two InviteActionViewModelInjector calls, so a
     * caller using it directly must supply those values separately if the ViewModel needs them.
     */
    public static ProfileFriendOptionsViewModel newInstance(
            ResourceProvider resourceProvider, UserRepository userRepository,
            UserRoleLocalSource userRoleLocalSource, UserRoleRemoteSource userRoleRemoteSource,
            DispatcherProvider dispatcherProvider) {
        return new ProfileFriendOptionsViewModel(resourceProvider, userRepository, userRoleLocalSource, userRoleRemoteSource, dispatcherProvider);
    }
}
