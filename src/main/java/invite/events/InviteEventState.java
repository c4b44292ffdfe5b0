/*
 * Gives callers the repository's join result for an event as LiveData, with a flag for a free
 * event.
 */
package invite.events;

import androidx.lifecycle.LiveData;

import co.pridalor.android.network.repositories.InviteRepository;

import com.pridalor.core.model.event.Event;
import com.pridalor.core.repository.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class InviteEventState {
    private final InviteRepository inviteRepository;

    public InviteEventState(InviteRepository inviteRepository) {
        Intrinsics.checkNotNullParameter(inviteRepository, "inviteRepository");
        this.inviteRepository = inviteRepository;
    }

    public final LiveData<Resource<Event>> observeEventState(long id, boolean isFreeEvent) {
        // id and isFreeEvent reach join in the same order; the repository decides what the flag
        // changes.
        return this.inviteRepository.join(id, isFreeEvent);
    }
}
