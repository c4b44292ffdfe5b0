/*
 * Builds InviteActionViewModel instances for dependency injection from six providers held as
 * fields. Each get() call takes one value from each provider, passes the user repository, invite
 * repository, interactor and dispatcher to the view model's constructor, and then sets the
 * analytics wrapper and current-user DAO on the finished object through
 * InviteActionViewModelInjector. Those two members are therefore absent while the constructor runs
 * and present once get() returns.
 */
package app.invite.di;

import co.pridalor.android.features.createinvite.inviteaction.InviteActionViewModel;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.viewmodel.InviteActionViewModelInjector;

public final class InviteActionViewModelFactory implements Factory<InviteActionViewModel> {
    /**
     * This provider and currentUserDaoProvider feed only the injection step in get(), not the
     * constructor.
     */
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<InviteActionsInteractor> interactorProvider;
    private final Provider<InviteRepository> inviteRepositoryProvider;
    private final Provider<CurrentUserDao> currentUserDaoProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * The providers are stored unchanged and none is queried here; create passes its arguments in
     * this same order.
     */
    public InviteActionViewModelFactory(Provider<UserRepository> userRepositoryProvider, Provider<InviteRepository> inviteRepositoryProvider, Provider<InviteActionsInteractor> interactorProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        this.interactorProvider = interactorProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    public static InviteActionViewModelFactory create(Provider<UserRepository> userRepositoryProvider, Provider<InviteRepository> inviteRepositoryProvider, Provider<InviteActionsInteractor> interactorProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
        return new InviteActionViewModelFactory(userRepositoryProvider, inviteRepositoryProvider, interactorProvider, dispatcherProvider, analyticsManagerProvider, currentUserDaoProvider);
    }

    /**
     * Takes only the four constructor dependencies, so a caller that uses this directly must set
     * the analytics wrapper and current-user DAO itself, as get() does.
     */
    public static InviteActionViewModel newInstance(UserRepository userRepository, InviteRepository inviteRepository, InviteActionsInteractor interactor, CoroutineDispatcher dispatcher) {
        return new InviteActionViewModel(userRepository, inviteRepository, interactor, dispatcher);
    }

    @Override // javax.inject.Provider
    public InviteActionViewModel get() {
        // Each provider's get() runs once per call of this method, in constructor-argument order.
        InviteActionViewModel inviteActionViewModel = newInstance(this.userRepositoryProvider.get(), this.inviteRepositoryProvider.get(), this.interactorProvider.get(), this.dispatcherProvider.get());
        // Injection runs after construction, so the view model cannot use these two members inside
        // its constructor.
        InviteActionViewModelInjector.injectAnalyticsWrapper(inviteActionViewModel, this.analyticsManagerProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(inviteActionViewModel, this.currentUserDaoProvider.get());
        return inviteActionViewModel;
    }
}
