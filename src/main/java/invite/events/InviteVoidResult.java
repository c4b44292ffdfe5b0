/*
 * Wraps the repository's remove-from-calendar call for one event id; its LiveData carries a
 * Resource with a Void payload.
 */
package invite.events;

import androidx.lifecycle.LiveData;

import co.pridalor.android.network.repositories.InviteRepository;

import com.pridalor.core.repository.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class InviteVoidResult {
    private final InviteRepository inviteRepository;

    public InviteVoidResult(InviteRepository inviteRepository) {
        Intrinsics.checkNotNullParameter(inviteRepository, "inviteRepository");
        this.inviteRepository = inviteRepository;
    }

    public final LiveData<Resource<Void>> observeVoidResult(long id) {
        // The result is returned as the repository built it; this class caches nothing per id.
        return this.inviteRepository.removeFromCalendar(id);
    }
}
