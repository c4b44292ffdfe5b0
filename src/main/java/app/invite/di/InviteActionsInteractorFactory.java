/*
 * Produces InviteActionsInteractor instances for dependency injection from seven providers, one
 * for each interactor field. The providers are stored at construction and are queried only inside
 * get(), which fetches one value from each and hands them to newInstance in the interactor's
 * constructor order. newInstance lets a caller build an interactor from values it has already
 * resolved, without using any provider.
 */
package app.invite.di;

import invite.events.InviteEventByFlag;
import invite.events.InviteEventFlow;
import invite.events.InviteEventLiveData;
import invite.events.InviteEventState;
import invite.events.InviteEventStatus;
import invite.events.InviteEventWithFlags;
import invite.events.InviteVoidResult;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Field order here does not matter; only the argument order used in get() must match the
 * interactor's constructor.
 */
public final class InviteActionsInteractorFactory implements Factory<InviteActionsInteractor> {
    private final Provider<InviteEventLiveData> addToCalendarProvider;
    private final Provider<InviteEventWithFlags> interestedInviteProvider;
    private final Provider<InviteEventFlow> getAddedCalendarInviteProvider;
    private final Provider<InviteVoidResult> removeFromCalendarProvider;
    private final Provider<InviteEventState> joinInviteProvider;
    private final Provider<InviteEventByFlag> unjoinInviteProvider;
    private final Provider<InviteEventStatus> nextTimeProvider;

    /**
     * Stores the providers without calling them, so building the factory resolves no dependency.
     */
    public InviteActionsInteractorFactory(Provider<InviteEventStatus> nextTimeProvider, Provider<InviteEventWithFlags> interestedInviteProvider, Provider<InviteEventLiveData> addToCalendarProvider, Provider<InviteVoidResult> removeFromCalendarProvider, Provider<InviteEventState> joinInviteProvider, Provider<InviteEventByFlag> unjoinInviteProvider, Provider<InviteEventFlow> getAddedCalendarInviteProvider) {
        this.nextTimeProvider = nextTimeProvider;
        this.interestedInviteProvider = interestedInviteProvider;
        this.addToCalendarProvider = addToCalendarProvider;
        this.removeFromCalendarProvider = removeFromCalendarProvider;
        this.joinInviteProvider = joinInviteProvider;
        this.unjoinInviteProvider = unjoinInviteProvider;
        this.getAddedCalendarInviteProvider = getAddedCalendarInviteProvider;
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the same order.
     */
    public static InviteActionsInteractorFactory create(Provider<InviteEventStatus> nextTimeProvider, Provider<InviteEventWithFlags> interestedInviteProvider, Provider<InviteEventLiveData> addToCalendarProvider, Provider<InviteVoidResult> removeFromCalendarProvider, Provider<InviteEventState> joinInviteProvider, Provider<InviteEventByFlag> unjoinInviteProvider, Provider<InviteEventFlow> getAddedCalendarInviteProvider) {
        return new InviteActionsInteractorFactory(nextTimeProvider, interestedInviteProvider, addToCalendarProvider, removeFromCalendarProvider, joinInviteProvider, unjoinInviteProvider, getAddedCalendarInviteProvider);
    }

    /**
     * Passes the seven values straight through. The interactor's constructor null-checks each one,
     * so a null argument fails at this call.
     */
    public static InviteActionsInteractor newInstance(InviteEventStatus nextTime, InviteEventWithFlags interestedInvite, InviteEventLiveData addToCalendar, InviteVoidResult removeFromCalendar, InviteEventState joinInvite, InviteEventByFlag unjoinInvite, InviteEventFlow getAddedCalendarInvite) {
        return new InviteActionsInteractor(nextTime, interestedInvite, addToCalendar, removeFromCalendar, joinInvite, unjoinInvite, getAddedCalendarInvite);
    }

    @Override // javax.inject.Provider
    public InviteActionsInteractor get() {
        // Each provider's get() runs once per call, left to right in constructor-argument order. A
        // provider that throws stops the call before any interactor is created, and any providers
        // after it in the list are not queried.
        return newInstance(this.nextTimeProvider.get(), this.interestedInviteProvider.get(), this.addToCalendarProvider.get(), this.removeFromCalendarProvider.get(), this.joinInviteProvider.get(), this.unjoinInviteProvider.get(), this.getAddedCalendarInviteProvider.get());
    }
}
