/*
 * Supplies a MediaPicker by passing a Context, fetched through the injected provider, to the
 * AndroidModule and rejecting a null result.
 */
package app.di2;

import android.content.Context;
import media.MediaPicker;
import javax.inject.Provider;

public final class ContextClientFactory implements dagger.internal.Factory<MediaPicker> {
    private final Provider<Context> contextProvider;
    private final AndroidModule module;

    public ContextClientFactory(AndroidModule androidModule, Provider<Context> provider) {
        this.module = androidModule;
        this.contextProvider = provider;
    }

    public static ContextClientFactory create(AndroidModule androidModule, Provider<Context> provider) {
        return new ContextClientFactory(androidModule, provider);
    }

    /**
     * Static form for callers already holding a Context; a null from provideWorkManager becomes a
     * NullPointerException.
     */
    public static MediaPicker provide(AndroidModule androidModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(androidModule.provideWorkManager(context));
    }

    @Override
    public MediaPicker get() {
        // Looks up the Context and calls the module again on every call; this factory caches
        // nothing.
        return provide(this.module, this.contextProvider.get());
    }
}
