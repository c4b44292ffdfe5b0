/*
 * Builds ActivitiesViewModel instances under the Dagger Factory contract. Of the eight providers
 * held, six feed the constructor. The other two, an analytics wrapper and a current-user DAO, are
 * set afterwards through InviteActionViewModelInjector. Each get() call asks every provider again
 * and returns a new view model, so nothing is cached here. The static create and newInstance
 * helpers build the factory, or the view model, without going through get().
 */
package app.activities;

import app.core.AppFacade;
import app.prefs.AppPreferences;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.FriendActionRepository;
import com.pridalor.core.repository.UserBaseRepository;
import com.pridalor.notification.NotificationRepository;
import com.pridalor.notification.ui.ActivitiesViewModel;

import dagger.internal.Factory;

import app.viewmodel.InviteActionViewModelInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ActivitiesViewModelFactory implements Factory<ActivitiesViewModel> {
    /**
     * Constructor order matters: the first provider fills this preferences field, whereas
     * CachedActivitiesViewModelFactory takes the notification repository first.
     */
    private final Provider<AppPreferences> cacheManagerProvider;
    private final Provider<NotificationRepository> notificationRepositoryProvider;
    private final Provider<UserBaseRepository> userBaseRepositoryProvider;
    private final Provider<FriendActionRepository> friendActionRepositoryProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<AppFacade> appModuleHelperProvider;
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;
    private final Provider<CurrentUserDao> currentUserDaoProvider;

    public ActivitiesViewModelFactory(Provider<AppPreferences> provider, Provider<NotificationRepository> provider2, Provider<UserBaseRepository> provider3, Provider<FriendActionRepository> provider4, Provider<CoroutineDispatcher> provider5, Provider<AppFacade> provider6, Provider<CoreAnalyticsManagerWrapper> provider7, Provider<CurrentUserDao> provider8) {
        this.cacheManagerProvider = provider;
        this.notificationRepositoryProvider = provider2;
        this.userBaseRepositoryProvider = provider3;
        this.friendActionRepositoryProvider = provider4;
        this.ioDispatcherProvider = provider5;
        this.appModuleHelperProvider = provider6;
        this.analyticsManagerProvider = provider7;
        this.currentUserDaoProvider = provider8;
    }

    /**
     * Construction comes before member injection, so the analytics wrapper and DAO are not set
     * while the ActivitiesViewModel constructor runs, and code there cannot rely on them.
     */
    @Override
    public ActivitiesViewModel get() {
        ActivitiesViewModel newInstance = newInstance(this.cacheManagerProvider.get(), this.notificationRepositoryProvider.get(), this.userBaseRepositoryProvider.get(), this.friendActionRepositoryProvider.get(), this.ioDispatcherProvider.get(), this.appModuleHelperProvider.get());
        InviteActionViewModelInjector.injectAnalyticsWrapper(newInstance, this.analyticsManagerProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(newInstance, this.currentUserDaoProvider.get());
        return newInstance;
    }

    /**
     * Only wraps the eight providers; no dependency is resolved until get() runs.
     */
    public static ActivitiesViewModelFactory create(Provider<AppPreferences> provider, Provider<NotificationRepository> provider2, Provider<UserBaseRepository> provider3, Provider<FriendActionRepository> provider4, Provider<CoroutineDispatcher> provider5, Provider<AppFacade> provider6, Provider<CoreAnalyticsManagerWrapper> provider7, Provider<CurrentUserDao> provider8) {
        return new ActivitiesViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Builds from already resolved values and performs no member injection. An instance made here
     * therefore lacks the analytics wrapper and DAO that get() sets.
     */
    public static ActivitiesViewModel newInstance(AppPreferences appPreferences, NotificationRepository notificationRepository, UserBaseRepository userBaseRepository, FriendActionRepository friendActionRepository, CoroutineDispatcher coroutineDispatcher, AppFacade appFacade) {
        return new ActivitiesViewModel(appPreferences, notificationRepository, userBaseRepository, friendActionRepository, coroutineDispatcher, appFacade);
    }
}
