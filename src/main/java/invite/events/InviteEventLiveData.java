/*
 * Turns an event id into the repository's add-to-calendar result, delivered as LiveData of
 * Resource of Event.
 */
package invite.events;

import androidx.lifecycle.LiveData;

import co.pridalor.android.network.repositories.InviteRepository;

import com.pridalor.core.model.event.Event;
import com.pridalor.core.repository.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class InviteEventLiveData {
    private final InviteRepository inviteRepository;

    public InviteEventLiveData(InviteRepository inviteRepository) {
        Intrinsics.checkNotNullParameter(inviteRepository, "inviteRepository");
        this.inviteRepository = inviteRepository;
    }

    /**
     * Whatever states the returned Resource values carry come from the repository; this method
     * adds none.
     */
    public final LiveData<Resource<Event>> observeEvent(long id) {
        return this.inviteRepository.addToCalendar(id);
    }
}
