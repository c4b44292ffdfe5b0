package app.welnovel.injection;

import co.pridalor.android.features.welnovel.bottomsheet.IRLWelnovelDiscoverFragment;

import welnovel.discovery.WelnovelDiscoveryFactory;

public final class WelnovelDiscoverFragmentInjector {
  /**
   * Stores the factory in welnovelDiscoverFragmentCreator. The field is written from another package,
   * so it must stay public.
   */
  public static void injectFactory(IRLWelnovelDiscoverFragment target,
      WelnovelDiscoveryFactory factory) {
    target.welnovelDiscoverFragmentCreator = factory;
  }
}
