/*
 * Builds the join-a-group view model for Dagger in two steps. The repository, presenter and
 * membership store go through the constructor via newInstance(). The analytics wrapper and
 * current-user DAO are then set on the finished object through InviteActionViewModelInjector, and
 * get() does both steps on every call.
 */
package app.groups.ui;

import co.pridalor.android.features.onboarding.joingroup.JoinAGroupPresenter;
import co.pridalor.android.features.onboarding.joingroup.JoinAGroupViewModel;
import co.pridalor.android.network.repositories.GroupRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.viewmodel.InviteActionViewModelInjector;

public final class JoinAGroupViewModelFactory implements Factory<JoinAGroupViewModel> {
    private final Provider<CoreAnalyticsManagerWrapper> analyticsProvider;
    private final Provider<JoinAGroupPresenter> presenterProvider;
    private final Provider<GroupRepository> repositoryProvider;
    private final Provider<MembershipStateStore> storeProvider;
    private final Provider<CurrentUserDao> userDaoProvider;

    /**
     * The parameter order (repository, presenter, store, analytics, user DAO) must match create(),
     * which passes its arguments on by position.
     */
    public JoinAGroupViewModelFactory(Provider<GroupRepository> repositoryProvider, Provider<JoinAGroupPresenter> presenterProvider, Provider<MembershipStateStore> storeProvider, Provider<CoreAnalyticsManagerWrapper> analyticsProvider, Provider<CurrentUserDao> userDaoProvider) {
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
        this.storeProvider = storeProvider;
        this.analyticsProvider = analyticsProvider;
        this.userDaoProvider = userDaoProvider;
    }

    @Override
    public JoinAGroupViewModel get() {
        // Only the three constructor dependencies exist while the view model is being built; the
        // two injected values are still unset inside its constructor.
        JoinAGroupViewModel viewModel = newInstance(this.repositoryProvider.get(), this.presenterProvider.get(), this.storeProvider.get());
        // Both injections run before the view model is returned, so callers never receive it
        // without its analytics wrapper or user DAO.
        InviteActionViewModelInjector.injectAnalyticsWrapper(viewModel, this.analyticsProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(viewModel, this.userDaoProvider.get());
        return viewModel;
    }

    public static JoinAGroupViewModelFactory create(Provider<GroupRepository> repositoryProvider, Provider<JoinAGroupPresenter> presenterProvider, Provider<MembershipStateStore> storeProvider, Provider<CoreAnalyticsManagerWrapper> analyticsProvider, Provider<CurrentUserDao> userDaoProvider) {
        return new JoinAGroupViewModelFactory(repositoryProvider, presenterProvider, storeProvider, analyticsProvider, userDaoProvider);
    }

    /**
     * Builds the view model without member injection, leaving the analytics wrapper and user DAO
     * unset.
     */
    public static JoinAGroupViewModel newInstance(GroupRepository groupRepository, JoinAGroupPresenter joinAGroupPresenter, MembershipStateStore membershipStateStore) {
        return new JoinAGroupViewModel(groupRepository, joinAGroupPresenter, membershipStateStore);
    }
}
