/*
 * Dagger Factory for PagingAdapterProvider that needs no other dependencies. get() delegates to
 * the static helper, which calls AndroidModule and throws NullPointerException if the module
 * returned null.
 */
package app.di2;

import app.ui.paging.PagingAdapterProvider;

/**
 * Static helper and factory; each call yields a new ChatAdapterConfig from AndroidModule.
 */
public final class PagingAdapterProviderFactory implements dagger.internal.Factory<PagingAdapterProvider> {
  private final AndroidModule module;

  public PagingAdapterProviderFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public PagingAdapterProvider get() {
    return providePagingAdapterProvider(module);
  }
  public static PagingAdapterProvider providePagingAdapterProvider(AndroidModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePagingAdapterProvider());
  }
}
