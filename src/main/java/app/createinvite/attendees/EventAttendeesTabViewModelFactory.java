package app.createinvite.attendees;

import co.pridalor.android.features.createinvite.people.attendees.EventAttendeesTabViewModel;
import co.pridalor.android.network.repositories.InviteRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import e30.e_2;

import app.invite.InviteActionViewModelInjector;

import j40.a_2;

import app.dispatch.DispatcherProvider;

/**
 * Builds EventAttendeesTabViewModel through its constructor, then sets analytics and the
 * current-user DAO on it.
 */
public final class EventAttendeesTabViewModelFactory implements e_2<EventAttendeesTabViewModel> {
    private final a_2<DispatcherProvider> sessionProvider;
    private final a_2<InviteRepository> inviteRepositoryProvider;
    private final a_2<CoreAnalyticsManagerWrapper> analyticsProvider;
    private final a_2<CurrentUserDao> currentUserDaoProvider;

    public EventAttendeesTabViewModelFactory(a_2<DispatcherProvider> sessionProvider, a_2<InviteRepository> inviteRepositoryProvider, a_2<CoreAnalyticsManagerWrapper> analyticsProvider, a_2<CurrentUserDao> currentUserDaoProvider) {
        this.sessionProvider = sessionProvider;
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    @Override
    public EventAttendeesTabViewModel get() {
        // The constructor runs before the two injector calls, so it must not use analytics or the
        // DAO.
        EventAttendeesTabViewModel instance = newInstance(sessionProvider.get(), inviteRepositoryProvider.get());
        InviteActionViewModelInjector.injectAnalytics(instance, analyticsProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public static EventAttendeesTabViewModelFactory create(a_2<DispatcherProvider> sessionProvider, a_2<InviteRepository> inviteRepositoryProvider, a_2<CoreAnalyticsManagerWrapper> analyticsProvider, a_2<CurrentUserDao> currentUserDaoProvider) {
        return new EventAttendeesTabViewModelFactory(sessionProvider, inviteRepositoryProvider, analyticsProvider, currentUserDaoProvider);
    }

    /**
     * Skips member injection, so analytics and the DAO are left unset on the result.
     */
    public static EventAttendeesTabViewModel newInstance(DispatcherProvider session, InviteRepository inviteRepository) {
        return new EventAttendeesTabViewModel(session, inviteRepository);
    }
}
