/*
 * Dagger factory for InviteEventLiveData: create stores the InviteRepository provider, and get
 * resolves it and builds a fresh wrapper through newInstance.
 */
package invite.events;

import co.pridalor.android.network.repositories.InviteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteEventLiveDataFactory implements Factory<InviteEventLiveData> {
    private final Provider<InviteRepository> inviteRepositoryProvider;

    public InviteEventLiveDataFactory(Provider<InviteRepository> inviteRepositoryProvider) {
        this.inviteRepositoryProvider = inviteRepositoryProvider;
    }

    /**
     * Static twin of the constructor, taking the same single provider.
     */
    public static InviteEventLiveDataFactory create(Provider<InviteRepository> inviteRepositoryProvider) {
        return new InviteEventLiveDataFactory(inviteRepositoryProvider);
    }

    public static InviteEventLiveData newInstance(InviteRepository inviteRepository) {
        return new InviteEventLiveData(inviteRepository);
    }

    @Override
    public InviteEventLiveData get() {
        // A new InviteEventLiveData is created on every call, even when the provider returns the
        // same repository.
        return newInstance(this.inviteRepositoryProvider.get());
    }
}
