/*
 * Dagger factory whose get resolves the InviteRepository provider and wraps the result in a new
 * InviteEventStatus.
 */
package invite.events;

import co.pridalor.android.network.repositories.InviteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteEventStatusFactory implements Factory<InviteEventStatus> {
    private final Provider<InviteRepository> inviteRepositoryProvider;

    public InviteEventStatusFactory(Provider<InviteRepository> inviteRepositoryProvider) {
        this.inviteRepositoryProvider = inviteRepositoryProvider;
    }

    /**
     * Equivalent to calling the constructor; being static, it needs no factory instance.
     */
    public static InviteEventStatusFactory create(Provider<InviteRepository> inviteRepositoryProvider) {
        return new InviteEventStatusFactory(inviteRepositoryProvider);
    }

    public static InviteEventStatus newInstance(InviteRepository inviteRepository) {
        return new InviteEventStatus(inviteRepository);
    }

    @Override
    public InviteEventStatus get() {
        // Each call resolves the provider again rather than reusing an earlier repository.
        return newInstance(this.inviteRepositoryProvider.get());
    }
}
