/*
 * Builds the discovery fragment and chooses between two fragment classes by a config flag that is
 * read on every call, so a change in the flag affects the next fragment created.
 */
package welnovel.discovery;

import com.pridalor.android.welnovel.ui.discover.WelnoVelDiscoverFragment;
import com.pridalor.android.welnovel.ui.discover.WelnovelDiscoveryFragment;
import com.pridalor.ui.fragment.InjectableFragment;

import config.MeMixConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WelnovelDiscoveryFactoryImpl implements WelnovelDiscoveryFactory {
   private final MeMixConfig welnovelConfig;

   /**
    * Returns InjectableFragment, which narrows the interface's Fragment result, so callers that
    * hold this class get the narrower type.
    */
   @Override
   public InjectableFragment createWelnovelDiscoveryFragment(@NotNull String text, @Nullable String stackLocation, @Nullable String bibleVerse) {
      InjectableFragment fragment;
      // When the flag is enabled the result is WelnovelDiscoveryFragment, otherwise
      // WelnoVelDiscoverFragment; both receive the same three arguments unchanged.
      if(this.welnovelConfig.isNewDiscoveryEnabled()) {
         fragment = WelnovelDiscoveryFragment.Companion.newInstance(text, stackLocation, bibleVerse);
      } else {
         fragment = WelnoVelDiscoverFragment.Companion.newInstance(text, stackLocation, bibleVerse);
      }

      return fragment;
   }

   public WelnovelDiscoveryFactoryImpl(@NotNull MeMixConfig welnovelConfig) {
      super();
      this.welnovelConfig = welnovelConfig;
   }
}
