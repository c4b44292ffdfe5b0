package app.di2;

import app.ui.paging.PagingAdapterProvider;

/**
 * Static helper only; each call yields a new ChatAdapterConfig from AndroidModule.
 */
public final class PagingAdapterProviderFactory implements dagger.internal.Factory<PagingAdapterProvider> {
  public static PagingAdapterProvider providePagingAdapterProvider(AndroidModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePagingAdapterProvider());
  }
}
