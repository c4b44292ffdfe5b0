/*
 * Dagger factory producing InviteEventFlow objects, each wrapping whatever InviteRepository the
 * stored provider returns at that moment.
 */
package invite.events;

import co.pridalor.android.network.repositories.InviteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteEventFlowFactory implements Factory<InviteEventFlow> {
    private final Provider<InviteRepository> inviteRepositoryProvider;

    public InviteEventFlowFactory(Provider<InviteRepository> inviteRepositoryProvider) {
        this.inviteRepositoryProvider = inviteRepositoryProvider;
    }

    public static InviteEventFlowFactory create(Provider<InviteRepository> inviteRepositoryProvider) {
        return new InviteEventFlowFactory(inviteRepositoryProvider);
    }

    /**
     * Builds the wrapper directly from a repository without the provider; the InviteEventFlow
     * constructor still rejects null.
     */
    public static InviteEventFlow newInstance(InviteRepository inviteRepository) {
        return new InviteEventFlow(inviteRepository);
    }

    @Override
    public InviteEventFlow get() {
        return newInstance(this.inviteRepositoryProvider.get());
    }
}
