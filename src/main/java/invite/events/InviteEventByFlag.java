/*
 * Wraps an InviteRepository so callers can get the unjoin result for an event as LiveData.
 */
package invite.events;

import androidx.lifecycle.LiveData;

import co.pridalor.android.network.repositories.InviteRepository;

import com.pridalor.core.model.event.Event;
import com.pridalor.core.repository.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class InviteEventByFlag {
    private final InviteRepository inviteRepository;

    public InviteEventByFlag(InviteRepository inviteRepository) {
        // Rejects a null repository at construction, so observeEventByFlag never calls through
        // null.
        Intrinsics.checkNotNullParameter(inviteRepository, "inviteRepository");
        this.inviteRepository = inviteRepository;
    }

    /**
     * Passes id and isHost through unchanged and returns the repository's LiveData as is.
     */
    public final LiveData<Resource<Event>> observeEventByFlag(long id, boolean isHost) {
        return this.inviteRepository.unjoin(id, isHost);
    }
}
