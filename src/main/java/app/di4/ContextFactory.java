/*
 * Dagger factory that exposes the Context held by an AppContextHolder. It keeps the holder
 * directly instead of a provider, so every get returns the same Context the holder was built with.
 */
package app.di4;

import android.content.Context;

import dagger.internal.Preconditions;

public final class ContextFactory implements dagger.internal.Factory<Context> {
    private final AppContextHolder appContextHolder;

    public ContextFactory(AppContextHolder appContextHolder) {
        this.appContextHolder = appContextHolder;
    }

    public static ContextFactory create(AppContextHolder appContextHolder) {
        return new ContextFactory(appContextHolder);
    }

    public static Context proxyProvideContext(AppContextHolder appContextHolder) {
        return Preconditions.checkNotNullFromProvides(appContextHolder.getContext());
    }

    @Override
    public Context get() {
        return proxyProvideContext(this.appContextHolder);
    }
}
