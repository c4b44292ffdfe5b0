/*
 * Assembles ProfileViewModel instances for Dagger from twenty-two providers of repositories, use
 * cases, UI helpers and analytics objects. Each get() call asks twenty of them for a value, passes
 * those values positionally to newInstance, which calls the ProfileViewModel constructor, and then
 * hands the new object, with the two remaining values, to InviteActionViewModelInjector. The
 * factory holds only providers and never a ViewModel, so every get() call builds a fresh
 * ProfileViewModel. ProfileFriendOptionsViewModelFactory follows the same order of construction
 * first, hand-over second.
 */
package app.injection;

import dispatchers.DispatcherProvider;

import app.pelratec.PelraTecView;

import app.invite.analytics.InviteAnalyticsSender;

import app.prefs.AppPreferences;

import app.usecase.ClearWelnoVelDataStoreUseCase;

import app.viewmodel.InviteActionViewModelInjector;

import appsupport.ResourceProvider;

import co.pridalor.android.features.createinvite.usecase.FetchUserEventsUseCase;
import co.pridalor.android.features.directmessages.DirectMessagesRepository;
import co.pridalor.android.features.friends.usecases.FetchMutualFriendsUseCase;
import co.pridalor.android.features.group.JoinGroupUseCase;
import co.pridalor.android.features.profile.ProfileViewModel;
import co.pridalor.android.features.profile.usecase.FetchProfileGroupsUseCase;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.ContactRepository;
import com.pridalor.core.repository.FriendActionRepository;
import com.pridalor.core.repository.ReportRepository;
import com.pridalor.core.repository.UserBaseRepository;
import com.pridalor.core.util.SnackbarManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers obtain ViewModels through get(); all fields are final,
 * so the factory has no state that changes after construction.
 */
public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<InviteRepository> inviteRepositoryProvider;

    private final Provider<GroupRepository> groupRepositoryProvider;

    private final Provider<ContactRepository> contactRepositoryProvider;

    private final Provider<DirectMessagesRepository> directMessagesRepositoryProvider;

    private final Provider<FriendActionRepository> friendActionRepositoryProvider;

    private final Provider<PelraTecView> pelraTecViewProvider;

    private final Provider<UserBaseRepository> userBaseRepositoryProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<ClearWelnoVelDataStoreUseCase> clearWelnoVelDataStoreUseCaseProvider;

    /**
     * Shares its type with the next field, so the compiler cannot catch the two being swapped;
     * this one must stay in the twelfth argument slot.
     */
    private final Provider<FetchProfileGroupsUseCase> fetchProfileGroupsProvider;

    /**
     * Kept as a separate provider from fetchProfileGroupsProvider; whether the two yield the same
     * object depends on how each is bound, not on this class.
     */
    private final Provider<FetchProfileGroupsUseCase> fetchProfileGroupsSecondaryProvider;

    private final Provider<FetchMutualFriendsUseCase> fetchMutualFriendsProvider;

    private final Provider<FetchUserEventsUseCase> fetchUserEventsProvider;

    private final Provider<JoinGroupUseCase> joinGroupProvider;

    private final Provider<ReportRepository> reportRepositoryProvider;

    private final Provider<SnackbarManager> snackbarManagerProvider;

    private final Provider<DispatcherProvider> dispatcherProvider;

    /**
     * InviteAnalyticsSender goes into the constructor as its last argument, whereas the
     * CoreAnalyticsManagerWrapper below is handed over only after construction.
     */
    private final Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider;

    private final Provider<CoreAnalyticsManagerWrapper> coreAnalyticsProvider;

    /**
     * Like coreAnalyticsProvider, read only by get() after newInstance returns; newInstance alone
     * never uses it.
     */
    private final Provider<CurrentUserDao> currentUserDaoProvider;

    /**
     * Stores the providers without resolving any of them; the parameter order must match create()
     * and the fields exactly, since swapping the two FetchProfileGroupsUseCase providers would
     * still compile.
     */
    public ProfileViewModelFactory(Provider<ResourceProvider> resourceProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<InviteRepository> inviteRepositoryProvider,
            Provider<GroupRepository> groupRepositoryProvider,
            Provider<ContactRepository> contactRepositoryProvider,
            Provider<DirectMessagesRepository> directMessagesRepositoryProvider,
            Provider<FriendActionRepository> friendActionRepositoryProvider,
            Provider<PelraTecView> pelraTecViewProvider,
            Provider<UserBaseRepository> userBaseRepositoryProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<ClearWelnoVelDataStoreUseCase> clearWelnoVelDataStoreUseCaseProvider,
            Provider<FetchProfileGroupsUseCase> fetchProfileGroupsProvider,
            Provider<FetchProfileGroupsUseCase> fetchProfileGroupsSecondaryProvider,
            Provider<FetchMutualFriendsUseCase> fetchMutualFriendsProvider,
            Provider<FetchUserEventsUseCase> fetchUserEventsProvider,
            Provider<JoinGroupUseCase> joinGroupProvider,
            Provider<ReportRepository> reportRepositoryProvider,
            Provider<SnackbarManager> snackbarManagerProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider,
            Provider<CoreAnalyticsManagerWrapper> coreAnalyticsProvider,
            Provider<CurrentUserDao> currentUserDaoProvider) {
        this.resourceProvider = resourceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.directMessagesRepositoryProvider = directMessagesRepositoryProvider;
        this.friendActionRepositoryProvider = friendActionRepositoryProvider;
        this.pelraTecViewProvider = pelraTecViewProvider;
        this.userBaseRepositoryProvider = userBaseRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.clearWelnoVelDataStoreUseCaseProvider = clearWelnoVelDataStoreUseCaseProvider;
        this.fetchProfileGroupsProvider = fetchProfileGroupsProvider;
        this.fetchProfileGroupsSecondaryProvider = fetchProfileGroupsSecondaryProvider;
        this.fetchMutualFriendsProvider = fetchMutualFriendsProvider;
        this.fetchUserEventsProvider = fetchUserEventsProvider;
        this.joinGroupProvider = joinGroupProvider;
        this.reportRepositoryProvider = reportRepositoryProvider;
        this.snackbarManagerProvider = snackbarManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.inviteAnalyticsSenderProvider = inviteAnalyticsSenderProvider;
        this.coreAnalyticsProvider = coreAnalyticsProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    @Override
    public ProfileViewModel get() {
        // Resolves twenty providers left to right in constructor order; if any throws, no
        // ViewModel is returned and the two calls below never run. Two get() calls always return
        // two distinct ProfileViewModel objects, though the dependencies inside them may be shared
        // depending on how each provider is bound.
        ProfileViewModel instance = newInstance(resourceProvider.get(), userRepositoryProvider.get(), inviteRepositoryProvider.get(), groupRepositoryProvider.get(), contactRepositoryProvider.get(), directMessagesRepositoryProvider.get(), friendActionRepositoryProvider.get(), pelraTecViewProvider.get(), userBaseRepositoryProvider.get(), appPreferencesProvider.get(), clearWelnoVelDataStoreUseCaseProvider.get(), fetchProfileGroupsProvider.get(), fetchProfileGroupsSecondaryProvider.get(), fetchMutualFriendsProvider.get(), fetchUserEventsProvider.get(), joinGroupProvider.get(), reportRepositoryProvider.get(), snackbarManagerProvider.get(), dispatcherProvider.get(), inviteAnalyticsSenderProvider.get());
        // Runs only after the constructor has returned, so the constructor and anything it starts
        // run before the analytics wrapper is handed over.
        InviteActionViewModelInjector.injectAnalyticsWrapper(instance, coreAnalyticsProvider.get());
        // The analytics wrapper always goes first and the DAO second; this is the only order get()
        // uses.
        InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
        // The caller receives the object only after both hand-overs are done.
        return instance;
    }

    /**
     * Static counterpart of the constructor with the same twenty-two parameters in the same order;
     * it creates no ViewModel and resolves no provider.
     */
    public static ProfileViewModelFactory create(Provider<ResourceProvider> resourceProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<InviteRepository> inviteRepositoryProvider,
            Provider<GroupRepository> groupRepositoryProvider,
            Provider<ContactRepository> contactRepositoryProvider,
            Provider<DirectMessagesRepository> directMessagesRepositoryProvider,
            Provider<FriendActionRepository> friendActionRepositoryProvider,
            Provider<PelraTecView> pelraTecViewProvider,
            Provider<UserBaseRepository> userBaseRepositoryProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<ClearWelnoVelDataStoreUseCase> clearWelnoVelDataStoreUseCaseProvider,
            Provider<FetchProfileGroupsUseCase> fetchProfileGroupsProvider,
            Provider<FetchProfileGroupsUseCase> fetchProfileGroupsSecondaryProvider,
            Provider<FetchMutualFriendsUseCase> fetchMutualFriendsProvider,
            Provider<FetchUserEventsUseCase> fetchUserEventsProvider,
            Provider<JoinGroupUseCase> joinGroupProvider,
            Provider<ReportRepository> reportRepositoryProvider,
            Provider<SnackbarManager> snackbarManagerProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider,
            Provider<CoreAnalyticsManagerWrapper> coreAnalyticsProvider,
            Provider<CurrentUserDao> currentUserDaoProvider) {
        return new ProfileViewModelFactory(resourceProvider, userRepositoryProvider, inviteRepositoryProvider, groupRepositoryProvider, contactRepositoryProvider, directMessagesRepositoryProvider, friendActionRepositoryProvider, pelraTecViewProvider, userBaseRepositoryProvider, appPreferencesProvider, clearWelnoVelDataStoreUseCaseProvider, fetchProfileGroupsProvider, fetchProfileGroupsSecondaryProvider, fetchMutualFriendsProvider, fetchUserEventsProvider, joinGroupProvider, reportRepositoryProvider, snackbarManagerProvider, dispatcherProvider, inviteAnalyticsSenderProvider, coreAnalyticsProvider, currentUserDaoProvider);
    }

    /**
     * Builds a ProfileViewModel from ready values instead of providers and makes no
     * InviteActionViewModelInjector calls, so an object from here lacks the two values get() hands
     * over afterwards unless the caller supplies them.
     */
    public static ProfileViewModel newInstance(ResourceProvider resourceProvider,
            UserRepository userRepository, InviteRepository inviteRepository,
            GroupRepository groupRepository, ContactRepository contactRepository,
            DirectMessagesRepository directMessagesRepository,
            FriendActionRepository friendActionRepository, PelraTecView pelraTecView,
            UserBaseRepository userBaseRepository, AppPreferences appPreferences,
            ClearWelnoVelDataStoreUseCase clearWelnoVelDataStoreUseCase, FetchProfileGroupsUseCase fetchProfileGroups,
            FetchProfileGroupsUseCase fetchProfileGroupsSecondary,
            FetchMutualFriendsUseCase fetchMutualFriends, FetchUserEventsUseCase fetchUserEvents,
            JoinGroupUseCase joinGroup, ReportRepository reportRepository,
            SnackbarManager snackbarManager, DispatcherProvider dispatcherProvider,
            InviteAnalyticsSender inviteAnalyticsSender) {
        // Arguments are forwarded in declaration order; fetchProfileGroups before
        // fetchProfileGroupsSecondary is the only thing that tells those two same-typed values
        // apart.
        return new ProfileViewModel(resourceProvider, userRepository, inviteRepository, groupRepository, contactRepository, directMessagesRepository, friendActionRepository, pelraTecView, userBaseRepository, appPreferences, clearWelnoVelDataStoreUseCase, fetchProfileGroups, fetchProfileGroupsSecondary, fetchMutualFriends, fetchUserEvents, joinGroup, reportRepository, snackbarManager, dispatcherProvider, inviteAnalyticsSender);
    }
}
