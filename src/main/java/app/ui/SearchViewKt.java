/*
 * Routes every text change and every submit of a SearchView to one callback that receives the
 * query. A submit also clears focus, which lets the keyboard close.
 */
package app.ui;

import androidx.appcompat.widget.SearchView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchViewKt {
   public static final void setOnQueryChangeListener(final SearchView searchView, final Function1<? super String, Unit> listener) {
      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
         @Override
         public boolean onQueryTextChange(String query) {
            listener.invoke(query);
            // Returning false lets the SearchView carry out its default action, such as showing
            // suggestions.
            return false;
         }

         @Override
         public boolean onQueryTextSubmit(String query) {
            listener.invoke(query);
            searchView.clearFocus();
            // Returning true marks the submit as handled, so the SearchView skips its default
            // submit action.
            return true;
         }
      });
   }
}
