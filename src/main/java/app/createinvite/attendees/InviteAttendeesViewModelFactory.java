/*
 * A Dagger factory for InviteAttendeesViewModel, fed by eleven providers. Nine of them feed the
 * constructor in a fixed order. The other two, the analytics wrapper and the current-user DAO, are
 * set afterwards through InviteActionViewModelInjector, the same member injection the attendees
 * tab view model gets. Every get() call resolves all eleven providers again and returns a new
 * instance.
 */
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

import dagger.internal.Factory;

import app.viewmodel.InviteActionViewModelInjector;

import javax.inject.Provider;

import dispatchers.DispatcherProvider;

public final class InviteAttendeesViewModelFactory implements Factory<InviteAttendeesViewModel> {
    /**
     * These are the providers for the nine constructor arguments, held in the order newInstance
     * passes them on.
     */
    private final Provider<InviteRepository> inviteRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ContactRepository> contactRepositoryProvider;
    private final Provider<GroupRepository> groupRepositoryProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<PelraTecView> pelraTecViewProvider;
    private final Provider<UserBaseRepository> userBaseRepositoryProvider;
    private final Provider<FriendActionRepository> friendActionRepositoryProvider;
    private final Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider;
    /**
     * These two are not constructor arguments; they are applied only once the view model exists.
     */
    private final Provider<CoreAnalyticsManagerWrapper> analyticsProvider;
    private final Provider<CurrentUserDao> currentUserDaoProvider;

    /**
     * Stores the providers without calling any of them, so building this factory creates no
     * dependency; a null provider fails only when get() reaches it.
     */
    public InviteAttendeesViewModelFactory(Provider<InviteRepository> inviteRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<PelraTecView> pelraTecViewProvider, Provider<UserBaseRepository> userBaseRepositoryProvider, Provider<FriendActionRepository> friendActionRepositoryProvider, Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider, Provider<CoreAnalyticsManagerWrapper> analyticsProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.pelraTecViewProvider = pelraTecViewProvider;
        this.userBaseRepositoryProvider = userBaseRepositoryProvider;
        this.friendActionRepositoryProvider = friendActionRepositoryProvider;
        this.inviteAnalyticsSenderProvider = inviteAnalyticsSenderProvider;
        this.analyticsProvider = analyticsProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    @Override
    public InviteAttendeesViewModel get() {
        // The providers are called left to right, each once per get(). The view model's
        // constructor finishes before the analytics wrapper and the DAO are set, so nothing it
        // runs can use them.
        InviteAttendeesViewModel instance = newInstance(inviteRepositoryProvider.get(), userRepositoryProvider.get(), contactRepositoryProvider.get(), groupRepositoryProvider.get(), dispatcherProvider.get(), pelraTecViewProvider.get(), userBaseRepositoryProvider.get(), friendActionRepositoryProvider.get(), inviteAnalyticsSenderProvider.get());
        // The instance is returned only after both members are set, so callers of get() never
        // receive it with either one missing.
        InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
        return instance;
    }

    /**
     * A static entry equal to the constructor with the same argument order; it keeps every
     * provider unresolved.
     */
    public static InviteAttendeesViewModelFactory create(Provider<InviteRepository> inviteRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<PelraTecView> pelraTecViewProvider, Provider<UserBaseRepository> userBaseRepositoryProvider, Provider<FriendActionRepository> friendActionRepositoryProvider, Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider, Provider<CoreAnalyticsManagerWrapper> analyticsProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
        return new InviteAttendeesViewModelFactory(inviteRepositoryProvider, userRepositoryProvider, contactRepositoryProvider, groupRepositoryProvider, dispatcherProvider, pelraTecViewProvider, userBaseRepositoryProvider, friendActionRepositoryProvider, inviteAnalyticsSenderProvider, analyticsProvider, currentUserDaoProvider);
    }

    /**
     * Builds the view model from already-resolved values without member injection, so an instance
     * made here has neither the analytics wrapper nor the current-user DAO set by this factory.
     */
    public static InviteAttendeesViewModel newInstance(InviteRepository inviteRepository, UserRepository userRepository, ContactRepository contactRepository, GroupRepository groupRepository, DispatcherProvider dispatcherProvider, PelraTecView pelraTecView, UserBaseRepository userBaseRepository, FriendActionRepository friendActionRepository, InviteAnalyticsSender inviteAnalyticsSender) {
        return new InviteAttendeesViewModel(inviteRepository, userRepository, contactRepository, groupRepository, dispatcherProvider, pelraTecView, userBaseRepository, friendActionRepository, inviteAnalyticsSender);
    }
}
