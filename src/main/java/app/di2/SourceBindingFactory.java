/*
 * Supplies an EventDataSource by passing an EventDataRepository, taken from the injected provider,
 * to the CoreModule's provideGson and rejecting null.
 */
package app.di2;

import events.EventDataRepository;
import events.EventDataSource;
import javax.inject.Provider;

public final class SourceBindingFactory implements dagger.internal.Factory<EventDataSource> {
    private final CoreModule module;
    /**
     * Read on every get, so the repository instance can differ between calls if its provider
     * returns new ones.
     */
    private final Provider<EventDataRepository> sourceProvider;

    public SourceBindingFactory(CoreModule coreModule, Provider<EventDataRepository> provider) {
        this.module = coreModule;
        this.sourceProvider = provider;
    }

    public static SourceBindingFactory create(CoreModule coreModule, Provider<EventDataRepository> provider) {
        return new SourceBindingFactory(coreModule, provider);
    }

    /**
     * Static path with the repository supplied directly; the same null check applies.
     */
    public static EventDataSource provide(CoreModule coreModule, EventDataRepository eventDataRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideGson(eventDataRepository));
    }

    @Override
    public EventDataSource get() {
        return provide(this.module, this.sourceProvider.get());
    }
}
