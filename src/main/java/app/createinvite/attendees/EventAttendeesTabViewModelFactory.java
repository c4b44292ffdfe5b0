/*
 * A Dagger factory for EventAttendeesTabViewModel. get() builds the view model from the dispatcher
 * and invite repository providers, then sets the analytics wrapper and the current-user DAO
 * through InviteActionViewModelInjector before returning it. Each get() call asks every provider
 * again and returns a new instance.
 */
package app.createinvite.attendees;

import co.pridalor.android.features.createinvite.people.attendees.EventAttendeesTabViewModel;
import co.pridalor.android.network.repositories.InviteRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import app.viewmodel.InviteActionViewModelInjector;

import javax.inject.Provider;

import dispatchers.DispatcherProvider;

public final class EventAttendeesTabViewModelFactory implements Factory<EventAttendeesTabViewModel> {
    /**
     * The providers are stored unresolved; nothing is created until get() runs.
     */
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<InviteRepository> inviteRepositoryProvider;
    private final Provider<CoreAnalyticsManagerWrapper> analyticsProvider;
    private final Provider<CurrentUserDao> currentUserDaoProvider;

    public EventAttendeesTabViewModelFactory(Provider<DispatcherProvider> dispatcherProvider, Provider<InviteRepository> inviteRepositoryProvider, Provider<CoreAnalyticsManagerWrapper> analyticsProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    @Override
    public EventAttendeesTabViewModel get() {
        // Only these two values reach the constructor, so code running inside it cannot yet see
        // the analytics wrapper or the DAO set on the next lines.
        EventAttendeesTabViewModel instance = newInstance(dispatcherProvider.get(), inviteRepositoryProvider.get());
        InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
        return instance;
    }

    /**
     * A static entry that only wraps the four providers, in the same order as the constructor.
     */
    public static EventAttendeesTabViewModelFactory create(Provider<DispatcherProvider> dispatcherProvider, Provider<InviteRepository> inviteRepositoryProvider, Provider<CoreAnalyticsManagerWrapper> analyticsProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
        return new EventAttendeesTabViewModelFactory(dispatcherProvider, inviteRepositoryProvider, analyticsProvider, currentUserDaoProvider);
    }

    /**
     * Builds a view model with no member injection, leaving the analytics wrapper and the DAO
     * unset by this factory.
     */
    public static EventAttendeesTabViewModel newInstance(DispatcherProvider dispatcherProvider, InviteRepository inviteRepository) {
        return new EventAttendeesTabViewModel(dispatcherProvider, inviteRepository);
    }
}
