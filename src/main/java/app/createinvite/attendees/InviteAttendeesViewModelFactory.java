package app.createinvite.attendees;

import app.pelratec.PelraTecView;

import app.invite.analytics.InviteAnalyticsSender;

import co.pridalor.android.features.createinvite.people.attendees.InviteAttendeesViewModel;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.ContactRepository;
import com.pridalor.core.repository.FriendActionRepository;
import com.pridalor.core.repository.UserBaseRepository;

import e30.e_2;

import app.invite.InviteActionViewModelInjector;

import j40.a_2;

import app.dispatch.DispatcherProvider;

/**
 * Builds InviteAttendeesViewModel from nine constructor dependencies, then sets analytics and the
 * current-user DAO through the same injector as the tab view model.
 */
public final class InviteAttendeesViewModelFactory implements e_2<InviteAttendeesViewModel> {
    private final a_2<InviteRepository> inviteRepositoryProvider;
    private final a_2<UserRepository> userRepositoryProvider;
    private final a_2<ContactRepository> contactRepositoryProvider;
    private final a_2<GroupRepository> groupRepositoryProvider;
    private final a_2<DispatcherProvider> sessionProvider;
    private final a_2<PelraTecView> localStoreProvider;
    private final a_2<UserBaseRepository> userBaseRepositoryProvider;
    private final a_2<FriendActionRepository> friendActionRepositoryProvider;
    private final a_2<InviteAnalyticsSender> syncProvider;
    private final a_2<CoreAnalyticsManagerWrapper> analyticsProvider;
    private final a_2<CurrentUserDao> currentUserDaoProvider;

    /**
     * The eleven providers are stored as given, and none of them is resolved here.
     */
    public InviteAttendeesViewModelFactory(a_2<InviteRepository> inviteRepositoryProvider, a_2<UserRepository> userRepositoryProvider, a_2<ContactRepository> contactRepositoryProvider, a_2<GroupRepository> groupRepositoryProvider, a_2<DispatcherProvider> sessionProvider, a_2<PelraTecView> localStoreProvider, a_2<UserBaseRepository> userBaseRepositoryProvider, a_2<FriendActionRepository> friendActionRepositoryProvider, a_2<InviteAnalyticsSender> syncProvider, a_2<CoreAnalyticsManagerWrapper> analyticsProvider, a_2<CurrentUserDao> currentUserDaoProvider) {
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.localStoreProvider = localStoreProvider;
        this.userBaseRepositoryProvider = userBaseRepositoryProvider;
        this.friendActionRepositoryProvider = friendActionRepositoryProvider;
        this.syncProvider = syncProvider;
        this.analyticsProvider = analyticsProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    @Override
    public InviteAttendeesViewModel get() {
        // Providers are resolved in argument order. The constructor runs before the two injector
        // calls, so it must not use analytics or the DAO.
        InviteAttendeesViewModel instance = newInstance(inviteRepositoryProvider.get(), userRepositoryProvider.get(), contactRepositoryProvider.get(), groupRepositoryProvider.get(), sessionProvider.get(), localStoreProvider.get(), userBaseRepositoryProvider.get(), friendActionRepositoryProvider.get(), syncProvider.get());
        InviteActionViewModelInjector.injectAnalytics(instance, analyticsProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public static InviteAttendeesViewModelFactory create(a_2<InviteRepository> inviteRepositoryProvider, a_2<UserRepository> userRepositoryProvider, a_2<ContactRepository> contactRepositoryProvider, a_2<GroupRepository> groupRepositoryProvider, a_2<DispatcherProvider> sessionProvider, a_2<PelraTecView> localStoreProvider, a_2<UserBaseRepository> userBaseRepositoryProvider, a_2<FriendActionRepository> friendActionRepositoryProvider, a_2<InviteAnalyticsSender> syncProvider, a_2<CoreAnalyticsManagerWrapper> analyticsProvider, a_2<CurrentUserDao> currentUserDaoProvider) {
        return new InviteAttendeesViewModelFactory(inviteRepositoryProvider, userRepositoryProvider, contactRepositoryProvider, groupRepositoryProvider, sessionProvider, localStoreProvider, userBaseRepositoryProvider, friendActionRepositoryProvider, syncProvider, analyticsProvider, currentUserDaoProvider);
    }

    /**
     * Skips member injection, so analytics and the DAO are left unset on the result.
     */
    public static InviteAttendeesViewModel newInstance(InviteRepository inviteRepository, UserRepository userRepository, ContactRepository contactRepository, GroupRepository groupRepository, DispatcherProvider session, PelraTecView localStore, UserBaseRepository userBaseRepository, FriendActionRepository friendActionRepository, InviteAnalyticsSender sync) {
        return new InviteAttendeesViewModel(inviteRepository, userRepository, contactRepository, groupRepository, session, localStore, userBaseRepository, friendActionRepository, sync);
    }
}
