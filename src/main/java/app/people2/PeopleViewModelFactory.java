/*
 * A Dagger factory that builds a PeopleViewModel from eleven providers. The first nine supply
 * constructor arguments; the last two, the analytics wrapper and the current user DAO, are set on
 * the built instance through InviteActionViewModelInjector. On each call, get() reads every
 * provider afresh, constructs the view model through newInstance, and injects the two members
 * before returning it. GroupAtCapacityViewModelFactory follows the same two-step pattern, so both
 * view models receive these two members in the same way.
 */
package app.people2;

import co.pridalor.android.domain.usecases.GetSuggestedPeopleUseCase;
import co.pridalor.android.features.discover.PeopleViewModel;
import co.pridalor.android.network.repositories.FriendsRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.ContactRepository;
import com.pridalor.core.repository.UserBaseRepository;

import app.prefs.AppPreferences;
import app.invite.analytics.InviteAnalyticsSender;
import app.invitable.InvitableRemoteApi;

import dagger.internal.Factory;
import app.viewmodel.InviteActionViewModelInjector;
import javax.inject.Provider;
import dispatchers.DispatcherProvider;

public final class PeopleViewModelFactory implements Factory<PeopleViewModel> {
    /**
     * The first nine providers match the argument order of newInstance; analyticsWrapperProvider
     * and currentUserDaoProvider are never passed to the constructor.
     */
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ContactRepository> contactRepositoryProvider;
    /**
     * A provider of DispatcherProvider; get() resolves it again on every call.
     */
    private final Provider<DispatcherProvider> dispatcherProviderProvider;
    private final Provider<UserBaseRepository> userBaseRepositoryProvider;
    private final Provider<FriendsRepository> friendsRepositoryProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<GetSuggestedPeopleUseCase> getSuggestedPeopleUseCaseProvider;
    private final Provider<InvitableRemoteApi> invitableRemoteApiProvider;
    private final Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider;
    private final Provider<CoreAnalyticsManagerWrapper> analyticsWrapperProvider;
    private final Provider<CurrentUserDao> currentUserDaoProvider;

    /**
     * Stores the providers without calling any of them, so no dependency is created until get()
     * runs.
     */
    public PeopleViewModelFactory(Provider<UserRepository> userRepositoryProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<UserBaseRepository> userBaseRepositoryProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<GetSuggestedPeopleUseCase> getSuggestedPeopleUseCaseProvider, Provider<InvitableRemoteApi> invitableRemoteApiProvider, Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider, Provider<CoreAnalyticsManagerWrapper> analyticsWrapperProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
        this.userBaseRepositoryProvider = userBaseRepositoryProvider;
        this.friendsRepositoryProvider = friendsRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.getSuggestedPeopleUseCaseProvider = getSuggestedPeopleUseCaseProvider;
        this.invitableRemoteApiProvider = invitableRemoteApiProvider;
        this.inviteAnalyticsSenderProvider = inviteAnalyticsSenderProvider;
        this.analyticsWrapperProvider = analyticsWrapperProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    /**
     * A static entry point, equivalent to calling the constructor with the same eleven providers.
     */
    public static PeopleViewModelFactory create(Provider<UserRepository> userRepositoryProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<UserBaseRepository> userBaseRepositoryProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<GetSuggestedPeopleUseCase> getSuggestedPeopleUseCaseProvider, Provider<InvitableRemoteApi> invitableRemoteApiProvider, Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider, Provider<CoreAnalyticsManagerWrapper> analyticsWrapperProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
        return new PeopleViewModelFactory(userRepositoryProvider, contactRepositoryProvider, dispatcherProviderProvider, userBaseRepositoryProvider, friendsRepositoryProvider, appPreferencesProvider, getSuggestedPeopleUseCaseProvider, invitableRemoteApiProvider, inviteAnalyticsSenderProvider, analyticsWrapperProvider, currentUserDaoProvider);
    }

    /**
     * Takes only the nine constructor dependencies. A view model built here directly lacks the
     * analytics wrapper and current user DAO until InviteActionViewModelInjector sets them.
     */
    public static PeopleViewModel newInstance(UserRepository userRepository, ContactRepository contactRepository, DispatcherProvider dispatcherProvider, UserBaseRepository userBaseRepository, FriendsRepository friendsRepository, AppPreferences appPreferences, GetSuggestedPeopleUseCase getSuggestedPeopleUseCase, InvitableRemoteApi invitableRemoteApi, InviteAnalyticsSender inviteAnalyticsSender) {
        return new PeopleViewModel(userRepository, contactRepository, dispatcherProvider, userBaseRepository, friendsRepository, appPreferences, getSuggestedPeopleUseCase, invitableRemoteApi, inviteAnalyticsSender);
    }

    @Override
    public PeopleViewModel get() {
        // Each provider's get() runs here in field order, so a provider that creates new objects
        // yields fresh dependencies for every view model.
        PeopleViewModel viewModel = newInstance(this.userRepositoryProvider.get(), this.contactRepositoryProvider.get(), this.dispatcherProviderProvider.get(), this.userBaseRepositoryProvider.get(), this.friendsRepositoryProvider.get(), this.appPreferencesProvider.get(), this.getSuggestedPeopleUseCaseProvider.get(), this.invitableRemoteApiProvider.get(), this.inviteAnalyticsSenderProvider.get());
        // Member injection follows construction because the injector needs the finished instance;
        // the view model is returned only after both members are set.
        InviteActionViewModelInjector.injectAnalyticsWrapper(viewModel, this.analyticsWrapperProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(viewModel, this.currentUserDaoProvider.get());
        return viewModel;
    }
}
