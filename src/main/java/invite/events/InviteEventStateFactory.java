/*
 * Supplies InviteEventState instances to Dagger, one new wrapper per get, each around the
 * repository the stored provider yields.
 */
package invite.events;

import co.pridalor.android.network.repositories.InviteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteEventStateFactory implements Factory<InviteEventState> {
    private final Provider<InviteRepository> inviteRepositoryProvider;

    public InviteEventStateFactory(Provider<InviteRepository> inviteRepositoryProvider) {
        this.inviteRepositoryProvider = inviteRepositoryProvider;
    }

    /**
     * Only stores the provider; nothing is resolved until get runs.
     */
    public static InviteEventStateFactory create(Provider<InviteRepository> inviteRepositoryProvider) {
        return new InviteEventStateFactory(inviteRepositoryProvider);
    }

    /**
     * Wraps a given repository directly, without going through a provider.
     */
    public static InviteEventState newInstance(InviteRepository inviteRepository) {
        return new InviteEventState(inviteRepository);
    }

    @Override
    public InviteEventState get() {
        return newInstance(this.inviteRepositoryProvider.get());
    }
}
