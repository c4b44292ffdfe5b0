/*
 * Requests the repository's interested-invite result for an event, with host, public and
 * free-event flags. It also offers a defaulting entry point for callers that leave out the last
 * flag.
 */
package invite.events;

import androidx.lifecycle.LiveData;

import co.pridalor.android.network.repositories.InviteRepository;

import com.pridalor.core.model.event.Event;
import com.pridalor.core.repository.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class InviteEventWithFlags {
    private final InviteRepository inviteRepository;

    public InviteEventWithFlags(InviteRepository inviteRepository) {
        Intrinsics.checkNotNullParameter(inviteRepository, "inviteRepository");
        this.inviteRepository = inviteRepository;
    }

    // Bit 8 of mask means isFreeEvent was omitted and defaults to true.
    public static LiveData observeEventWithFlags$default(InviteEventWithFlags target, long id, boolean isHost, boolean isPublic, boolean isFreeEvent, int mask, Object marker) {
        // Only bit 8 is tested; other mask bits leave their arguments as passed, so mask 8 with
        // isFreeEvent false still sends true.
        if ((mask & 8) != 0) {
            isFreeEvent = true;
        }
        return target.observeEventWithFlags(id, isHost, isPublic, isFreeEvent);
    }

    /**
     * All four arguments go to interestedInvite in order, and the result's payload is typed
     * Object.
     */
    public final LiveData<Resource<Object>> observeEventWithFlags(long id, boolean isHost, boolean isPublic, boolean isFreeEvent) {
        return this.inviteRepository.interestedInvite(id, isHost, isPublic, isFreeEvent);
    }
}
