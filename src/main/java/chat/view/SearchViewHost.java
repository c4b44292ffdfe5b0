/*
 * Exposes a search view, and the helper selects all of its text through the host.
 */
package chat.view;

import com.pridalor.ui.widget.IRLSearchView;

public interface SearchViewHost {
   IRLSearchView getSearchView();

   final class DefaultImpls {
      public static void selectAllText(SearchViewHost host) {
         host.getSearchView().selectAllText();
      }
   }
}
