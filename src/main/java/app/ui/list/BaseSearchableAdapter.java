/*
 * Keeps two parallel lists for a RecyclerView: a full set of items with their view types, and a
 * visible subset that the adapter actually shows. Subclasses fill both lists with addItem, or
 * build a filtered view with clearVisible followed by addVisibleItem, and go back to the full set
 * with resetVisible. Position i in items always matches position i in viewTypes. A bound
 * SearchView expands when clicked and calls refresh when closed. None of the list methods notify
 * the adapter themselves.
 */
package app.ui.list;

import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseSearchableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   private Context context;
   /**
    * Visible list; getItemCount, getItem and getItemViewType all read this one.
    */
   private ArrayList<Object> items;
   /**
    * Full list kept across filtering; resetVisible copies from it.
    */
   private ArrayList<Object> allItems;
   private ArrayList<Integer> viewTypes;
   private ArrayList<Integer> allViewTypes;
   private SearchView searchView;

   public BaseSearchableAdapter(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.items = new ArrayList<>();
      this.allItems = new ArrayList<>();
      this.viewTypes = new ArrayList<>();
      this.allViewTypes = new ArrayList<>();
   }

   public final Object getItem(int position) {
      // Throws IndexOutOfBoundsException when position is outside the visible list.
      Object item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "items[position]");
      return item;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      Object viewType = this.viewTypes.get(position);
      Intrinsics.checkNotNullExpressionValue(viewType, "mViewTypes[position]");
      return ((Number)viewType).intValue();
   }

   public abstract void refresh();

   public final ArrayList<Object> getAllItems() {
      // Returns the live list, so changes made by the caller also show up after the next
      // resetVisible.
      return this.allItems;
   }

   protected final void addItem(Object item, int viewType) {
      Intrinsics.checkNotNullParameter(item, "item");
      this.items.add(item);
      this.allItems.add(item);
      this.viewTypes.add(viewType);
      this.allViewTypes.add(viewType);
   }

   protected final void addVisibleItem(Object item, int viewType) {
      Intrinsics.checkNotNullParameter(item, "item");
      this.items.add(item);
      this.viewTypes.add(viewType);
   }

   protected final void clearAll() {
      // New lists are assigned rather than cleared, so a list taken earlier from getAllItems keeps
      // its old contents.
      this.items = new ArrayList<>();
      this.allItems = new ArrayList<>();
      this.viewTypes = new ArrayList<>();
      this.allViewTypes = new ArrayList<>();
   }

   protected final void clearVisible() {
      this.items = new ArrayList<>();
      this.viewTypes = new ArrayList<>();
   }

   protected final void resetVisible() {
      // The visible lists are copies, so later filtering never changes the full lists.
      this.items = new ArrayList<>(this.allItems);
      this.viewTypes = new ArrayList<>(this.allViewTypes);
   }

   protected final Context getContext() {
      return this.context;
   }

   protected final void bindSearchView(SearchView searchView) {
      this.searchView = searchView;
      SearchView current = this.searchView;
      Intrinsics.checkNotNull(current);
      // A click anywhere on the collapsed view expands it into its text field.
      current.setOnClickListener(clicked -> {
         SearchView target = this.searchView;
         Intrinsics.checkNotNull(target);
         target.setIconified(false);
      });
      current = this.searchView;
      Intrinsics.checkNotNull(current);
      current.setOnCloseListener(() -> {
         // Returning false leaves SearchView to run its own close handling after refresh.
         this.refresh();
         return false;
      });
   }

   protected final SearchView getSearchView() {
      return this.searchView;
   }
}
