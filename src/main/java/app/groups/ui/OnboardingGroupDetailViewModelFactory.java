/*
 * Builds the onboarding group detail view model for Dagger. Five dependencies go through the
 * constructor via newInstance(): group repository, membership store, detail mapper, coroutine
 * dispatcher and explore analytics tracker. The analytics wrapper and current-user DAO are then
 * set on the new object through InviteActionViewModelInjector, and get() does both steps on every
 * call, resolving each of the seven providers once.
 */
package app.groups.ui;

import co.pridalor.android.features.onboarding.joingroup.OnboardingGroupDetailViewModel;
import co.pridalor.android.network.repositories.GroupRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import explore.analytics.ExploreAnalyticsTracker;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.viewmodel.InviteActionViewModelInjector;

public final class OnboardingGroupDetailViewModelFactory implements Factory<OnboardingGroupDetailViewModel> {
    private final Provider<CoreAnalyticsManagerWrapper> analyticsProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<GroupDetailMapper> mapperProvider;
    private final Provider<ExploreAnalyticsTracker> exploreAnalyticsTrackerProvider;
    private final Provider<GroupRepository> repositoryProvider;
    /**
     * Each get() asks this Provider for a store. Whether screens share one store depends on the
     * Provider supplied, since the store's own factory builds a new store on each get().
     */
    private final Provider<MembershipStateStore> storeProvider;
    private final Provider<CurrentUserDao> userDaoProvider;

    /**
     * The constructor and create() share one parameter order: repository, store, mapper,
     * dispatcher, exploreAnalyticsTrackerProvider, analytics, user DAO.
     */
    public OnboardingGroupDetailViewModelFactory(Provider<GroupRepository> repositoryProvider, Provider<MembershipStateStore> storeProvider, Provider<GroupDetailMapper> mapperProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ExploreAnalyticsTracker> exploreAnalyticsTrackerProvider, Provider<CoreAnalyticsManagerWrapper> analyticsProvider, Provider<CurrentUserDao> userDaoProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.mapperProvider = mapperProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.exploreAnalyticsTrackerProvider = exploreAnalyticsTrackerProvider;
        this.analyticsProvider = analyticsProvider;
        this.userDaoProvider = userDaoProvider;
    }

    @Override
    public OnboardingGroupDetailViewModel get() {
        // The view model holds only its five constructor dependencies until the two injector calls
        // below finish.
        OnboardingGroupDetailViewModel viewModel = newInstance(this.repositoryProvider.get(), this.storeProvider.get(), this.mapperProvider.get(), this.dispatcherProvider.get(), this.exploreAnalyticsTrackerProvider.get());
        // Both injections finish before the object is returned, so no caller gets a view model
        // without the analytics wrapper or user DAO.
        InviteActionViewModelInjector.injectAnalyticsWrapper(viewModel, this.analyticsProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(viewModel, this.userDaoProvider.get());
        return viewModel;
    }

    public static OnboardingGroupDetailViewModelFactory create(Provider<GroupRepository> repositoryProvider, Provider<MembershipStateStore> storeProvider, Provider<GroupDetailMapper> mapperProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ExploreAnalyticsTracker> exploreAnalyticsTrackerProvider, Provider<CoreAnalyticsManagerWrapper> analyticsProvider, Provider<CurrentUserDao> userDaoProvider) {
        return new OnboardingGroupDetailViewModelFactory(repositoryProvider, storeProvider, mapperProvider, dispatcherProvider, exploreAnalyticsTrackerProvider, analyticsProvider, userDaoProvider);
    }

    /**
     * Skips member injection, so a view model built here has neither the analytics wrapper nor the
     * user DAO set.
     */
    public static OnboardingGroupDetailViewModel newInstance(GroupRepository groupRepository, MembershipStateStore membershipStateStore, GroupDetailMapper groupDetailMapper, CoroutineDispatcher coroutineDispatcher, ExploreAnalyticsTracker exploreAnalyticsTracker) {
        return new OnboardingGroupDetailViewModel(groupRepository, membershipStateStore, groupDetailMapper, coroutineDispatcher, exploreAnalyticsTracker);
    }
}
