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

/**
 * Builds ProfileFriendOptionsViewModel. Five dependencies go to the constructor, and two more are
 * set on the instance afterwards.
 */
public final class ProfileFriendOptionsViewModelFactory implements Factory<ProfileFriendOptionsViewModel> {

    /**
     * The provider type, not the field name, decides what each constructor slot receives.
     */
    private final Provider<ResourceProvider> friendOptionsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<UserRoleLocalSource> friendRelationsProvider;

    private final Provider<UserRoleRemoteSource> friendSettingsProvider;

    private final Provider<DispatcherProvider> friendEventsProvider;

    private final Provider<CoreAnalyticsManagerWrapper> coreAnalyticsProvider;

    private final Provider<CurrentUserDao> currentUserDaoProvider;

    /**
     * Providers are only stored here; none is resolved until get().
     */
    public ProfileFriendOptionsViewModelFactory(
            Provider<ResourceProvider> friendOptionsProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<UserRoleLocalSource> friendRelationsProvider,
            Provider<UserRoleRemoteSource> friendSettingsProvider,
            Provider<DispatcherProvider> friendEventsProvider,
            Provider<CoreAnalyticsManagerWrapper> coreAnalyticsProvider,
            Provider<CurrentUserDao> currentUserDaoProvider) {
        this.friendOptionsProvider = friendOptionsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.friendRelationsProvider = friendRelationsProvider;
        this.friendSettingsProvider = friendSettingsProvider;
        this.friendEventsProvider = friendEventsProvider;
        this.coreAnalyticsProvider = coreAnalyticsProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    @Override
    public ProfileFriendOptionsViewModel get() {
        // Each get() resolves every provider again and returns a new view model. Argument order
        // must match the constructor.
        ProfileFriendOptionsViewModel instance = newInstance(friendOptionsProvider.get(), userRepositoryProvider.get(), friendRelationsProvider.get(), friendSettingsProvider.get(), friendEventsProvider.get());
        // These two are field-injected, so they are still unset while the constructor runs. Both
        // must be set before the instance is returned.
        InviteActionViewModelInjector.injectAnalyticsWrapper(instance, coreAnalyticsProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
        return instance;
    }

    public static ProfileFriendOptionsViewModelFactory create(
            Provider<ResourceProvider> friendOptionsProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<UserRoleLocalSource> friendRelationsProvider,
            Provider<UserRoleRemoteSource> friendSettingsProvider,
            Provider<DispatcherProvider> friendEventsProvider,
            Provider<CoreAnalyticsManagerWrapper> coreAnalyticsProvider,
            Provider<CurrentUserDao> currentUserDaoProvider) {
        return new ProfileFriendOptionsViewModelFactory(friendOptionsProvider, userRepositoryProvider, friendRelationsProvider, friendSettingsProvider, friendEventsProvider, coreAnalyticsProvider, currentUserDaoProvider);
    }

    /**
     * Callers of newInstance get an instance without core analytics or the current-user DAO, and
     * must inject both themselves.
     */
    public static ProfileFriendOptionsViewModel newInstance(
            ResourceProvider friendOptions, UserRepository userRepository,
            UserRoleLocalSource friendRelations, UserRoleRemoteSource friendSettings,
            DispatcherProvider friendEvents) {
        return new ProfileFriendOptionsViewModel(friendOptions, userRepository, friendRelations, friendSettings, friendEvents);
    }
}
