/*
 * Dagger factory that resolves its InviteRepository provider on each get and wraps the result in a
 * new InviteVoidResult.
 */
package invite.events;

import co.pridalor.android.network.repositories.InviteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteVoidResultFactory implements Factory<InviteVoidResult> {
    private final Provider<InviteRepository> inviteRepositoryProvider;

    public InviteVoidResultFactory(Provider<InviteRepository> inviteRepositoryProvider) {
        this.inviteRepositoryProvider = inviteRepositoryProvider;
    }

    /**
     * Static counterpart of the constructor; it stores the provider without calling it.
     */
    public static InviteVoidResultFactory create(Provider<InviteRepository> inviteRepositoryProvider) {
        return new InviteVoidResultFactory(inviteRepositoryProvider);
    }

    /**
     * Wraps a repository directly, without a provider.
     */
    public static InviteVoidResult newInstance(InviteRepository inviteRepository) {
        return new InviteVoidResult(inviteRepository);
    }

    @Override
    public InviteVoidResult get() {
        return newInstance(this.inviteRepositoryProvider.get());
    }
}
