/*
 * Dagger factory that builds a HomeViewModel in two steps: get() resolves eleven providers and
 * passes them to newInstance() for the constructor, then resolves the analytics wrapper and
 * current-user DAO and sets them through InviteActionViewModelInjector. create() and the
 * constructor only store the thirteen providers; nothing is resolved until get() runs.
 */
package app.ui.widgets;

import app.prefs.AppPreferences;

import co.pridalor.android.features.home.HomeViewModel;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.db.event.EventDao;
import com.pridalor.core.repository.FriendActionRepository;
import com.pridalor.core.repository.ReportRepository;
import com.pridalor.notification.NotificationRepository;

import tracking.TrackerLogger;

import dispatchers.DispatcherProvider;

import app.pelratec.PelraTecView;

public final class HomeViewModelFactory implements dagger.internal.Factory<HomeViewModel> {
    /**
     * Not passed to the constructor; read after construction for member injection.
     */
    private final javax.inject.Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;
    /**
     * Not passed to the constructor; read after construction for member injection.
     */
    private final javax.inject.Provider<CurrentUserDao> currentUserDaoProvider;
    /**
     * Holds AppPreferences, passed as the third constructor argument.
     */
    private final javax.inject.Provider<AppPreferences> sessionManagerProvider;
    /**
     * Holds a TrackerLogger, passed as the fourth constructor argument.
     */
    private final javax.inject.Provider<TrackerLogger> dialogManagerProvider;
    private final javax.inject.Provider<EventDao> eventDaoProvider;
    /**
     * Holds PelraTecView, passed as the tenth constructor argument.
     */
    private final javax.inject.Provider<PelraTecView> featureFlagsProvider;
    private final javax.inject.Provider<FriendActionRepository> friendActionRepositoryProvider;
    private final javax.inject.Provider<GroupRepository> groupRepositoryProvider;
    private final javax.inject.Provider<InviteRepository> inviteRepositoryProvider;
    private final javax.inject.Provider<NotificationRepository> notificationRepositoryProvider;
    private final javax.inject.Provider<ReportRepository> reportRepositoryProvider;
    /**
     * Holds DispatcherProvider, passed as the seventh constructor argument.
     */
    private final javax.inject.Provider<DispatcherProvider> subscriptionManagerProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    /**
     * Parameter order here and in create() follows the view model's constructor arguments, with
     * the two member-injected providers last; the field declaration order differs and has no
     * effect.
     */
    public HomeViewModelFactory(javax.inject.Provider<InviteRepository> inviteRepositoryProvider, javax.inject.Provider<UserRepository> userRepositoryProvider, javax.inject.Provider<AppPreferences> sessionManagerProvider, javax.inject.Provider<TrackerLogger> dialogManagerProvider, javax.inject.Provider<NotificationRepository> notificationRepositoryProvider, javax.inject.Provider<FriendActionRepository> friendActionRepositoryProvider, javax.inject.Provider<DispatcherProvider> subscriptionManagerProvider, javax.inject.Provider<EventDao> eventDaoProvider, javax.inject.Provider<GroupRepository> groupRepositoryProvider, javax.inject.Provider<PelraTecView> featureFlagsProvider, javax.inject.Provider<ReportRepository> reportRepositoryProvider, javax.inject.Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider, javax.inject.Provider<CurrentUserDao> currentUserDaoProvider) {
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.dialogManagerProvider = dialogManagerProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.friendActionRepositoryProvider = friendActionRepositoryProvider;
        this.subscriptionManagerProvider = subscriptionManagerProvider;
        this.eventDaoProvider = eventDaoProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.reportRepositoryProvider = reportRepositoryProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    @Override // javax.inject.Provider
    public HomeViewModel get() {
        // Providers are read in constructor-argument order; each call builds a new view model from
        // whatever the providers return.
        HomeViewModel instance = newInstance(this.inviteRepositoryProvider.get(), this.userRepositoryProvider.get(), this.sessionManagerProvider.get(), this.dialogManagerProvider.get(), this.notificationRepositoryProvider.get(), this.friendActionRepositoryProvider.get(), this.subscriptionManagerProvider.get(), this.eventDaoProvider.get(), this.groupRepositoryProvider.get(), this.featureFlagsProvider.get(), this.reportRepositoryProvider.get());
        // These two are set only once the instance exists, so code reached from HomeViewModel's
        // constructor would still find them unset.
        app.viewmodel.InviteActionViewModelInjector.injectAnalyticsWrapper(instance, this.analyticsManagerProvider.get());
        app.viewmodel.InviteActionViewModelInjector.injectCurrentUserDao(instance, this.currentUserDaoProvider.get());
        return instance;
    }

    public static HomeViewModelFactory create(javax.inject.Provider<InviteRepository> inviteRepositoryProvider, javax.inject.Provider<UserRepository> userRepositoryProvider, javax.inject.Provider<AppPreferences> sessionManagerProvider, javax.inject.Provider<TrackerLogger> dialogManagerProvider, javax.inject.Provider<NotificationRepository> notificationRepositoryProvider, javax.inject.Provider<FriendActionRepository> friendActionRepositoryProvider, javax.inject.Provider<DispatcherProvider> subscriptionManagerProvider, javax.inject.Provider<EventDao> eventDaoProvider, javax.inject.Provider<GroupRepository> groupRepositoryProvider, javax.inject.Provider<PelraTecView> featureFlagsProvider, javax.inject.Provider<ReportRepository> reportRepositoryProvider, javax.inject.Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider, javax.inject.Provider<CurrentUserDao> currentUserDaoProvider) {
        return new HomeViewModelFactory(inviteRepositoryProvider, userRepositoryProvider, sessionManagerProvider, dialogManagerProvider, notificationRepositoryProvider, friendActionRepositoryProvider, subscriptionManagerProvider, eventDaoProvider, groupRepositoryProvider, featureFlagsProvider, reportRepositoryProvider, analyticsManagerProvider, currentUserDaoProvider);
    }

    /**
     * Builds a HomeViewModel from the constructor dependencies alone; the analytics wrapper and
     * current-user DAO are not set here, so a direct caller gets an instance without them unless
     * it injects them itself.
     */
    public static HomeViewModel newInstance(InviteRepository inviteRepository, UserRepository userRepository, AppPreferences appPreferences, TrackerLogger dialogManager, NotificationRepository notificationRepository, FriendActionRepository friendActionRepository, DispatcherProvider dispatcherProvider, EventDao eventDao, GroupRepository groupRepository, PelraTecView featureFlags, ReportRepository reportRepository) {
        return new HomeViewModel(inviteRepository, userRepository, appPreferences, dialogManager, notificationRepository, friendActionRepository, dispatcherProvider, eventDao, groupRepository, featureFlags, reportRepository);
    }
}
