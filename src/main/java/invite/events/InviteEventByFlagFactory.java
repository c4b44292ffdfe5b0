/*
 * Dagger factory that builds a new InviteEventByFlag on each get call from a single
 * InviteRepository provider.
 */
package invite.events;

import co.pridalor.android.network.repositories.InviteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteEventByFlagFactory implements Factory<InviteEventByFlag> {
    private final Provider<InviteRepository> inviteRepositoryProvider;

    public InviteEventByFlagFactory(Provider<InviteRepository> inviteRepositoryProvider) {
        this.inviteRepositoryProvider = inviteRepositoryProvider;
    }

    /**
     * Equivalent to the constructor; the provider is only stored, not called.
     */
    public static InviteEventByFlagFactory create(Provider<InviteRepository> inviteRepositoryProvider) {
        return new InviteEventByFlagFactory(inviteRepositoryProvider);
    }

    public static InviteEventByFlag newInstance(InviteRepository inviteRepository) {
        return new InviteEventByFlag(inviteRepository);
    }

    @Override
    public InviteEventByFlag get() {
        // Resolves the repository provider each time, so that provider decides whether the wrapped
        // repository is shared.
        return newInstance(this.inviteRepositoryProvider.get());
    }
}
