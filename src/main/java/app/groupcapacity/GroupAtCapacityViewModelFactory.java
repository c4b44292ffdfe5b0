/*
 * A Dagger factory that builds a GroupAtCapacityViewModel from five providers. Three supply
 * constructor arguments and two are set on the finished instance through
 * InviteActionViewModelInjector. Each get() asks every provider again and returns a new view
 * model, so whether dependencies are shared depends only on the providers' own scope.
 */
package app.groupcapacity;

import co.pridalor.android.features.group.JoinGroupUseCase;
import co.pridalor.android.features.group.groupcapacity.GroupAtCapacityViewModel;
import co.pridalor.android.network.repositories.GroupRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import app.viewmodel.InviteActionViewModelInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GroupAtCapacityViewModelFactory implements Factory<GroupAtCapacityViewModel> {
    /**
     * The first three providers feed the constructor; the last two are used only for member
     * injection after construction.
     */
    private final Provider<GroupRepository> groupRepositoryProvider;
    private final Provider<JoinGroupUseCase> joinGroupUseCaseProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<CoreAnalyticsManagerWrapper> analyticsWrapperProvider;
    private final Provider<CurrentUserDao> currentUserDaoProvider;

    public GroupAtCapacityViewModelFactory(Provider<GroupRepository> groupRepositoryProvider, Provider<JoinGroupUseCase> joinGroupUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoreAnalyticsManagerWrapper> analyticsWrapperProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.joinGroupUseCaseProvider = joinGroupUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.analyticsWrapperProvider = analyticsWrapperProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    /**
     * A plain static wrapper around the constructor; it stores the providers without calling them.
     */
    public static GroupAtCapacityViewModelFactory create(Provider<GroupRepository> groupRepositoryProvider, Provider<JoinGroupUseCase> joinGroupUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoreAnalyticsManagerWrapper> analyticsWrapperProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
        return new GroupAtCapacityViewModelFactory(groupRepositoryProvider, joinGroupUseCaseProvider, dispatcherProvider, analyticsWrapperProvider, currentUserDaoProvider);
    }

    /**
     * Builds the view model from constructor arguments only. This call does not set the analytics
     * wrapper or the current user DAO, so a caller using it directly must inject them separately.
     */
    public static GroupAtCapacityViewModel newInstance(GroupRepository groupRepository, JoinGroupUseCase joinGroupUseCase, CoroutineDispatcher coroutineDispatcher) {
        return new GroupAtCapacityViewModel(groupRepository, joinGroupUseCase, coroutineDispatcher);
    }

    @Override
    public GroupAtCapacityViewModel get() {
        GroupAtCapacityViewModel viewModel = newInstance(this.groupRepositoryProvider.get(), this.joinGroupUseCaseProvider.get(), this.dispatcherProvider.get());
        // Injection runs after construction because it needs the instance, so the view model's
        // constructor cannot yet use these two members.
        InviteActionViewModelInjector.injectAnalyticsWrapper(viewModel, this.analyticsWrapperProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(viewModel, this.currentUserDaoProvider.get());
        return viewModel;
    }
}
