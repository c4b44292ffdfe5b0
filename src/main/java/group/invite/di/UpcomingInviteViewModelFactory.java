/*
 * Dagger factory for UpcomingInviteViewModel. The repository, permission repository and dispatcher
 * are passed to the constructor. The analytics wrapper and current-user DAO are set afterwards
 * through InviteActionViewModelInjector. create and the constructor only store providers, so
 * nothing is resolved until get runs.
 */
package group.invite.di;

import co.pridalor.android.features.group.invite.UpcomingInviteViewModel;
import co.pridalor.android.network.repositories.GroupRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import app.viewmodel.InviteActionViewModelInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import permissions.PermissionRepository;

/**
 * Each get() builds a new UpcomingInviteViewModel and calls every provider once.
 */
public final class UpcomingInviteViewModelFactory implements Factory<UpcomingInviteViewModel> {
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;
    private final Provider<CurrentUserDao> currentUserDaoProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<GroupRepository> repositoryProvider;
    private final Provider<PermissionRepository> permissionRepositoryProvider;

    /**
     * Argument order is group repository, permission repository, dispatcher, analytics wrapper,
     * then DAO, and create passes them in that same order.
     */
    public UpcomingInviteViewModelFactory(Provider<GroupRepository> provider, Provider<PermissionRepository> provider2, Provider<CoroutineDispatcher> provider3, Provider<CoreAnalyticsManagerWrapper> provider4, Provider<CurrentUserDao> provider5) {
        this.repositoryProvider = provider;
        this.permissionRepositoryProvider = provider2;
        this.dispatcherProvider = provider3;
        this.analyticsManagerProvider = provider4;
        this.currentUserDaoProvider = provider5;
    }

    @Override
    public UpcomingInviteViewModel get() {
        // The instance is constructed before its members are injected, so the analytics wrapper
        // and DAO are not set while the view model's constructor runs.
        UpcomingInviteViewModel newInstance = newInstance(this.repositoryProvider.get(), this.permissionRepositoryProvider.get(), this.dispatcherProvider.get());
        InviteActionViewModelInjector.injectAnalyticsWrapper(newInstance, this.analyticsManagerProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(newInstance, this.currentUserDaoProvider.get());
        return newInstance;
    }

    public static UpcomingInviteViewModelFactory create(Provider<GroupRepository> provider, Provider<PermissionRepository> provider2, Provider<CoroutineDispatcher> provider3, Provider<CoreAnalyticsManagerWrapper> provider4, Provider<CurrentUserDao> provider5) {
        return new UpcomingInviteViewModelFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Builds the view model only; a caller that uses this directly must inject the analytics
     * wrapper and DAO itself.
     */
    public static UpcomingInviteViewModel newInstance(GroupRepository groupRepository, PermissionRepository permissionRepository, CoroutineDispatcher coroutineDispatcher) {
        return new UpcomingInviteViewModel(groupRepository, permissionRepository, coroutineDispatcher);
    }
}
