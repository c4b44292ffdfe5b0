/*
 * Exposes the repository's added-calendar-invite stream for one event id as a coroutine Flow.
 */
package invite.events;

import co.pridalor.android.network.repositories.InviteRepository;

import com.pridalor.core.model.event.Event;

import kotlin.jvm.internal.Intrinsics;

public final class InviteEventFlow {
    private final InviteRepository inviteRepository;

    public InviteEventFlow(InviteRepository inviteRepository) {
        Intrinsics.checkNotNullParameter(inviteRepository, "inviteRepository");
        this.inviteRepository = inviteRepository;
    }

    /**
     * The id is a boxed Long and is handed on without a null check here; the Flow is returned as
     * the repository built it.
     */
    public final kotlinx.coroutines.flow.Flow<Event> observeEventFlow(Long id) {
        return this.inviteRepository.getAddedCalendarInviteFlow(id);
    }
}
