/*
 * Dagger factory that hands a Context from the graph to ApiModule.providePlacesClient, which in
 * turn asks the Places SDK for a client.
 */
package app.di4;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlacesClientFactory implements Factory<PlacesClient> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public PlacesClientFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PlacesClientFactory create(ApiModule module, Provider<Context> contextProvider) {
    return new PlacesClientFactory(module, contextProvider);
  }

  public static PlacesClient providePlacesClient(ApiModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePlacesClient(context));
  }

  @Override
  public PlacesClient get() {
    // Each get() resolves the context and asks the SDK for a client again, so the module method's
    // Places initialization rule applies on every call.
    return providePlacesClient(module, contextProvider.get());
  }
}
