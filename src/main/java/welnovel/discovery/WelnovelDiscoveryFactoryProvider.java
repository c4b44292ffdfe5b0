package welnovel.discovery;

import e30.e_2;

import j40.a_2;

import welnovel.config.WelnoVelConfig;

import org.jetbrains.annotations.NotNull;

public final class WelnovelDiscoveryFactoryProvider implements e_2<WelnovelDiscoveryFactoryImpl> {
   private final a_2<WelnoVelConfig> welnovelConfig;

   @Override
   public WelnovelDiscoveryFactoryImpl get() {
      WelnovelDiscoveryFactoryImpl factory = newInstance(this.welnovelConfig.get());
      return factory;
   }

   /**
    * Static helpers: create wraps a config source, and newInstance builds a factory straight from
    * a config.
    */
   public static WelnovelDiscoveryFactoryProvider create(a_2<WelnoVelConfig> welnovelConfig) {
      return new WelnovelDiscoveryFactoryProvider(welnovelConfig);
   }

   public static WelnovelDiscoveryFactoryImpl newInstance(WelnoVelConfig welnovelConfig) {
      return new WelnovelDiscoveryFactoryImpl(welnovelConfig);
   }

   public WelnovelDiscoveryFactoryProvider(@NotNull a_2<WelnoVelConfig> welnovelConfig) {
      super();
      this.welnovelConfig = welnovelConfig;
   }
}
