/*
 * Dagger factory building a new InviteEventWithFlags per get, around the InviteRepository its
 * stored provider returns.
 */
package invite.events;

import co.pridalor.android.network.repositories.InviteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteEventWithFlagsFactory implements Factory<InviteEventWithFlags> {
    private final Provider<InviteRepository> inviteRepositoryProvider;

    public InviteEventWithFlagsFactory(Provider<InviteRepository> inviteRepositoryProvider) {
        this.inviteRepositoryProvider = inviteRepositoryProvider;
    }

    public static InviteEventWithFlagsFactory create(Provider<InviteRepository> inviteRepositoryProvider) {
        return new InviteEventWithFlagsFactory(inviteRepositoryProvider);
    }

    /**
     * Skips the provider and wraps a given repository; the wrapper's constructor still rejects
     * null.
     */
    public static InviteEventWithFlags newInstance(InviteRepository inviteRepository) {
        return new InviteEventWithFlags(inviteRepository);
    }

    @Override
    public InviteEventWithFlags get() {
        return newInstance(this.inviteRepositoryProvider.get());
    }
}
