/*
 * A contract for building the discovery fragment from a text and two optional values, with a
 * helper that fills in the omitted optional arguments before it calls the factory.
 */
package welnovel.discovery;

import androidx.fragment.app.Fragment;

public interface WelnovelDiscoveryFactory {

   Fragment createWelnovelDiscoveryFragment(String text, String stackLocation, String bibleVerse);

   public static final class WelnovelDiscoveryFactoryDefaults {
      // Applies the default arguments selected by the bit mask.
      public static Fragment createWelnovelDiscoveryFragment$default(WelnovelDiscoveryFactory factory, String text, String stackLocation, String bibleVerse, int mask, Object marker) {
         // A non-null marker throws; otherwise bit value 2 clears stackLocation and 4 clears
         // bibleVerse, while text has no bit, so mask 6 passes the text with both other values
         // null.
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createWelnovelDiscoveryFragment");
         } else {
            if ((mask & 2) != 0) {
               stackLocation = null;
            }

            if ((mask & 4) != 0) {
               bibleVerse = null;
            }

            return factory.createWelnovelDiscoveryFragment(text, stackLocation, bibleVerse);
         }
      }
   }
}
