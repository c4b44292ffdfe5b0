package app.injection;

import app.dispatchers.DispatcherProvider;

import app.userrole.UserRoleLocalSource;
import app.userrole.UserRoleRemoteSource;

import app.viewmodel.InviteActionViewModelInjector;

import appsupport.ResourceProvider;

import co.pridalor.android.features.profile.ProfileFriendOptionsViewModel;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import e30.e_2;

import j40.a_2;

/**
 * Builds ProfileFriendOptionsViewModel. Five dependencies go to the constructor, and two more are
 * set on the instance afterwards.
 */
public final class ProfileFriendOptionsViewModelFactory implements e_2<ProfileFriendOptionsViewModel> {

    /**
     * The provider type, not the field name, decides what each constructor slot receives.
     */
    private final a_2<ResourceProvider> friendOptionsProvider;

    private final a_2<UserRepository> userRepositoryProvider;

    private final a_2<UserRoleLocalSource> friendRelationsProvider;

    private final a_2<UserRoleRemoteSource> friendSettingsProvider;

    private final a_2<DispatcherProvider> friendEventsProvider;

    private final a_2<CoreAnalyticsManagerWrapper> coreAnalyticsProvider;

    private final a_2<CurrentUserDao> currentUserDaoProvider;

    /**
     * Providers are only stored here; none is resolved until get().
     */
    public ProfileFriendOptionsViewModelFactory(
            a_2<ResourceProvider> friendOptionsProvider,
            a_2<UserRepository> userRepositoryProvider,
            a_2<UserRoleLocalSource> friendRelationsProvider,
            a_2<UserRoleRemoteSource> friendSettingsProvider,
            a_2<DispatcherProvider> friendEventsProvider,
            a_2<CoreAnalyticsManagerWrapper> coreAnalyticsProvider,
            a_2<CurrentUserDao> currentUserDaoProvider) {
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
        InviteActionViewModelInjector.injectCoreAnalytics(instance, coreAnalyticsProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
        return instance;
    }

    public static ProfileFriendOptionsViewModelFactory create(
            a_2<ResourceProvider> friendOptionsProvider,
            a_2<UserRepository> userRepositoryProvider,
            a_2<UserRoleLocalSource> friendRelationsProvider,
            a_2<UserRoleRemoteSource> friendSettingsProvider,
            a_2<DispatcherProvider> friendEventsProvider,
            a_2<CoreAnalyticsManagerWrapper> coreAnalyticsProvider,
            a_2<CurrentUserDao> currentUserDaoProvider) {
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
