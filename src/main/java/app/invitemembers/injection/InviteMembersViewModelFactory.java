/*
 * Builds InviteMembersViewModel instances for Dagger from fifteen providers. Nothing is resolved
 * at construction or in create; get() pulls one value from each of thirteen providers, passes them
 * by position through newInstance to the view model's constructor, then gives the analytics
 * wrapper and the current-user DAO to InviteActionViewModelInjector on the new object. newInstance
 * fixes the parameter order, and the constructor, create and get() all follow it.
 */
package app.invitemembers.injection;

import dispatchers.DispatcherProvider;

import app.invite.analytics.InviteAnalyticsSender;

import app.invitable.InvitableRemoteApi;

import app.viewmodel.InviteActionViewModelInjector;

import app.prefs.AppPreferences;

import appsupport.ResourceProvider;

import co.pridalor.android.domain.usecases.AddMembersToGroupUseCase;
import co.pridalor.android.features.group.invitemembers.InviteMembersViewModel;
import co.pridalor.android.network.repositories.FriendsRepository;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.ContactRepository;
import com.pridalor.core.repository.FriendActionRepository;
import com.pridalor.core.repository.UserBaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, get() is its only instance entry point, and each call returns a new view
 * model with all dependencies applied.
 */
public final class InviteMembersViewModelFactory implements Factory<InviteMembersViewModel> {
    /**
     * Fields are declared in a different order than the constructor takes them; wiring depends
     * only on the parameter order of the constructor, create and newInstance.
     */
    private final Provider<FriendsRepository> friendsRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ContactRepository> contactRepositoryProvider;
    private final Provider<InviteRepository> inviteRepositoryProvider;
    /**
     * Its value reaches newInstance fifth, under the parameter name groupsRepository.
     */
    private final Provider<GroupRepository> groupRepositoryProvider;
    /**
     * Kept out of the constructor call; get() supplies its value afterwards through
     * injectCurrentUserDao.
     */
    private final Provider<CurrentUserDao> currentUserDaoProvider;
    /**
     * Also used only after construction, through injectAnalyticsWrapper, which runs before the DAO
     * injection.
     */
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    /**
     * The only ResourceProvider here; its value is the eleventh constructor argument.
     */
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider;
    private final Provider<UserBaseRepository> userBaseRepositoryProvider;
    private final Provider<FriendActionRepository> friendActionRepositoryProvider;
    private final Provider<AddMembersToGroupUseCase> addMembersToGroupUseCaseProvider;
    /**
     * Its value is the thirteenth and last constructor argument of the view model.
     */
    private final Provider<InvitableRemoteApi> invitableRemoteApiProvider;

    public InviteMembersViewModelFactory(Provider<FriendsRepository> friendsRepositoryProvider,
                                        Provider<UserRepository> userRepositoryProvider,
                                        Provider<ContactRepository> contactRepositoryProvider,
                                        Provider<InviteRepository> inviteRepositoryProvider,
                                        Provider<GroupRepository> groupRepositoryProvider,
                                        Provider<FriendActionRepository> friendActionRepositoryProvider,
                                        Provider<AppPreferences> appPreferencesProvider,
                                        Provider<DispatcherProvider> dispatcherProvider,
                                        Provider<UserBaseRepository> userBaseRepositoryProvider,
                                        Provider<AddMembersToGroupUseCase> addMembersToGroupUseCaseProvider,
                                        Provider<ResourceProvider> resourceProvider,
                                        Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider,
                                        Provider<InvitableRemoteApi> invitableRemoteApiProvider,
                                        Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
                                        Provider<CurrentUserDao> currentUserDaoProvider) {
        // No null checks are made; a null provider surfaces as a NullPointerException on the first
        // get(), not here.
        this.friendsRepositoryProvider = friendsRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.friendActionRepositoryProvider = friendActionRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.userBaseRepositoryProvider = userBaseRepositoryProvider;
        this.addMembersToGroupUseCaseProvider = addMembersToGroupUseCaseProvider;
        this.resourceProvider = resourceProvider;
        this.inviteAnalyticsSenderProvider = inviteAnalyticsSenderProvider;
        this.invitableRemoteApiProvider = invitableRemoteApiProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        // Unlike the thirteen constructor providers, these final two feed member injection in
        // get().
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    /**
     * Each call builds a new view model and asks every provider again, so any reuse has to happen
     * in whatever calls get().
     */
    @Override
    public InviteMembersViewModel get() {
        InviteMembersViewModel inviteMembersViewModel;
        // Arguments are evaluated left to right, so providers are called from
        // friendsRepositoryProvider through invitableRemoteApiProvider; if any throws, no view
        // model exists and neither injection below runs.
        inviteMembersViewModel = newInstance(this.friendsRepositoryProvider.get(), this.userRepositoryProvider.get(), this.contactRepositoryProvider.get(), this.inviteRepositoryProvider.get(), this.groupRepositoryProvider.get(), this.friendActionRepositoryProvider.get(), this.appPreferencesProvider.get(), this.dispatcherProvider.get(), this.userBaseRepositoryProvider.get(), this.addMembersToGroupUseCaseProvider.get(), this.resourceProvider.get(), this.inviteAnalyticsSenderProvider.get(), this.invitableRemoteApiProvider.get());
        // Happens after the constructor returns, so the view model's constructor cannot observe
        // this value.
        InviteActionViewModelInjector.injectAnalyticsWrapper(inviteMembersViewModel, this.analyticsManagerProvider.get());
        // Both injections act on the same object newInstance returned, and that same reference is
        // returned below.
        InviteActionViewModelInjector.injectCurrentUserDao(inviteMembersViewModel, this.currentUserDaoProvider.get());
        return inviteMembersViewModel;
    }

    /**
     * Static entry point that forwards all fifteen providers unchanged in constructor order; it
     * resolves none of them.
     */
    public static InviteMembersViewModelFactory create(Provider<FriendsRepository> friendsRepositoryProvider,
                                                      Provider<UserRepository> userRepositoryProvider,
                                                      Provider<ContactRepository> contactRepositoryProvider,
                                                      Provider<InviteRepository> inviteRepositoryProvider,
                                                      Provider<GroupRepository> groupRepositoryProvider,
                                                      Provider<FriendActionRepository> friendActionRepositoryProvider,
                                                      Provider<AppPreferences> appPreferencesProvider,
                                                      Provider<DispatcherProvider> dispatcherProvider,
                                                      Provider<UserBaseRepository> userBaseRepositoryProvider,
                                                      Provider<AddMembersToGroupUseCase> addMembersToGroupUseCaseProvider,
                                                      Provider<ResourceProvider> resourceProvider,
                                                      Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider,
                                                      Provider<InvitableRemoteApi> invitableRemoteApiProvider,
                                                      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
                                                      Provider<CurrentUserDao> currentUserDaoProvider) {
        return new InviteMembersViewModelFactory(friendsRepositoryProvider, userRepositoryProvider, contactRepositoryProvider, inviteRepositoryProvider, groupRepositoryProvider, friendActionRepositoryProvider, appPreferencesProvider, dispatcherProvider, userBaseRepositoryProvider, addMembersToGroupUseCaseProvider, resourceProvider, inviteAnalyticsSenderProvider, invitableRemoteApiProvider, analyticsManagerProvider, currentUserDaoProvider);
    }

    /**
     * Takes plain values for the thirteen constructor dependencies only; calling it directly skips
     * the two InviteActionViewModelInjector calls that get() adds.
     */
    public static InviteMembersViewModel newInstance(FriendsRepository friendsRepository, UserRepository userRepository, ContactRepository contactRepository, InviteRepository inviteRepository, GroupRepository groupsRepository, FriendActionRepository friendActionRepository, AppPreferences appPreferences, DispatcherProvider dispatcherProvider, UserBaseRepository userBaseRepository, AddMembersToGroupUseCase addMembersToGroupUseCase, ResourceProvider resourceProvider, InviteAnalyticsSender inviteAnalyticsSender, InvitableRemoteApi invitableRemoteApi) {
        // Parameters pass straight through in the order received, which is where the mapping to
        // InviteMembersViewModel's constructor is fixed.
        return new InviteMembersViewModel(friendsRepository, userRepository, contactRepository, inviteRepository, groupsRepository, friendActionRepository, appPreferences, dispatcherProvider, userBaseRepository, addMembersToGroupUseCase, resourceProvider, inviteAnalyticsSender, invitableRemoteApi);
    }
}
