package features.createinvite;

import android.content.Context;

import co.pridalor.android.features.createinvite.usecase.CreateEventMetadataUseCase;

import e30.e_2;

import j40.a_2;

/**
 * Builds the metadata use case from a Context supplied by the provider on each call.
 */
public final class CreateEventMetadataUseCaseFactory implements e_2<CreateEventMetadataUseCase> {
    private final a_2<Context> contextProvider;

    public CreateEventMetadataUseCaseFactory(a_2<Context> provider) {
        this.contextProvider = provider;
    }

    public static CreateEventMetadataUseCaseFactory create(a_2<Context> provider) {
        return new CreateEventMetadataUseCaseFactory(provider);
    }

    public static CreateEventMetadataUseCase newInstance(Context context) {
        return new CreateEventMetadataUseCase(context);
    }

    @Override
    public CreateEventMetadataUseCase get() {
        // The context is fetched fresh on every get(), so each call yields a new use case.
        return newInstance(this.contextProvider.get());
    }
}
