/*
 * A Dagger factory that builds a new WelnovelDiscoveryFactoryImpl on each get, taking the config
 * from the injected provider at that moment. create and newInstance are the static entry points
 * for the wrapper and for the bare instance.
 */
package welnovel.discovery;

import dagger.internal.Factory;

import javax.inject.Provider;

import config.MeMixConfig;

import org.jetbrains.annotations.NotNull;

public final class WelnovelDiscoveryFactoryProvider implements Factory<WelnovelDiscoveryFactoryImpl> {
   private final Provider<MeMixConfig> welnovelConfig;

   @Override
   public WelnovelDiscoveryFactoryImpl get() {
      // No instance is cached, so each call asks the provider for a config and yields a distinct
      // factory.
      WelnovelDiscoveryFactoryImpl factory = newInstance(this.welnovelConfig.get());
      return factory;
   }

   public static WelnovelDiscoveryFactoryProvider create(Provider<MeMixConfig> welnovelConfig) {
      return new WelnovelDiscoveryFactoryProvider(welnovelConfig);
   }

   public static WelnovelDiscoveryFactoryImpl newInstance(MeMixConfig welnovelConfig) {
      return new WelnovelDiscoveryFactoryImpl(welnovelConfig);
   }

   public WelnovelDiscoveryFactoryProvider(@NotNull Provider<MeMixConfig> welnovelConfig) {
      super();
      this.welnovelConfig = welnovelConfig;
   }
}
