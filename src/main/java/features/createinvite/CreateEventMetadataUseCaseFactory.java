/*
 * Dagger factory that builds a CreateEventMetadataUseCase from a Context supplied by a Provider.
 * get reads the provider on each call and passes the Context to newInstance, so every call yields
 * a new use case; newInstance also builds one directly when a Context is already at hand.
 */
package features.createinvite;

import android.content.Context;

import co.pridalor.android.features.createinvite.usecase.CreateEventMetadataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateEventMetadataUseCaseFactory implements Factory<CreateEventMetadataUseCase> {
    private final Provider<Context> contextProvider;

    public CreateEventMetadataUseCaseFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static CreateEventMetadataUseCaseFactory create(Provider<Context> provider) {
        return new CreateEventMetadataUseCaseFactory(provider);
    }

    public static CreateEventMetadataUseCase newInstance(Context context) {
        return new CreateEventMetadataUseCase(context);
    }

    @Override
    public CreateEventMetadataUseCase get() {
        return newInstance(this.contextProvider.get());
    }
}
