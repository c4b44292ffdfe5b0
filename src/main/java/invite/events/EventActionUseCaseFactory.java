/*
 * Supplies EventActionUseCase instances to a Dagger graph. The constructor stores an
 * InviteRepository provider and a DispatcherProvider provider. Each get resolves both and passes
 * them through newInstance to the use case constructor, so every call yields a new use case.
 */
package invite.events;

import co.pridalor.android.features.createinvite.inviteaction.usecases.EventActionUseCase;
import co.pridalor.android.network.repositories.InviteRepository;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventActionUseCaseFactory implements Factory<EventActionUseCase> {
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<InviteRepository> inviteRepositoryProvider;

    public EventActionUseCaseFactory(Provider<InviteRepository> inviteRepositoryProvider, Provider<DispatcherProvider> dispatcherProvider) {
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static EventActionUseCaseFactory create(Provider<InviteRepository> inviteRepositoryProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new EventActionUseCaseFactory(inviteRepositoryProvider, dispatcherProvider);
    }

    /**
     * The argument order, repository then dispatcher provider, matches both the factory
     * constructor and the use case constructor.
     */
    public static EventActionUseCase newInstance(InviteRepository inviteRepository, DispatcherProvider dispatcherProvider) {
        return new EventActionUseCase(inviteRepository, dispatcherProvider);
    }

    @Override
    public EventActionUseCase get() {
        // The repository provider is resolved before the dispatcher provider.
        return newInstance(this.inviteRepositoryProvider.get(), this.dispatcherProvider.get());
    }
}
