/*
 * Dagger factory that supplies a DispatcherProvider by calling NetworkModule's
 * provideNetworkClient on each get(). The static create and proxy methods build the factory or
 * call the module directly.
 */
package di.module;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkClientProvider implements Factory<DispatcherProvider> {
  private final NetworkModule module;

  public NetworkClientProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return proxyProvideNetworkClient(module);
  }

  public static NetworkClientProvider create(NetworkModule module) {
    return new NetworkClientProvider(module);
  }

  public static DispatcherProvider proxyProvideNetworkClient(NetworkModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkClient());
  }
}
