package app.di2;

import app.ui.paging.PagingAdapterProvider;

/**
 * Static helper only; each call yields a new ChatAdapterConfig from AndroidModule.
 */
public final class PagingAdapterProviderFactory implements e30.e_2<PagingAdapterProvider> {
  public static PagingAdapterProvider providePagingAdapterProvider(AndroidModule instance) {
    return e30.g_2.e(instance.providePagingAdapterProvider());
  }
}
