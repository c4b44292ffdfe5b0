/*
 * Binds the secondary_recycler_list layout, whose root must be a RecyclerView; getRoot and the
 * recyclerView field return that same view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import androidx.viewbinding.ViewBinding;

public final class SecondaryRecyclerListBinding implements ViewBinding {
   private final RecyclerView rootView;
   public final RecyclerView recyclerView;

   private SecondaryRecyclerListBinding(RecyclerView rootView, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @Override
   public RecyclerView getRoot() {
      return this.rootView;
   }

   public static SecondaryRecyclerListBinding bind(View rootView) {
      // A null root is rejected with a NullPointerException carrying the parameter name, and a
      // root that is not a RecyclerView fails at the cast below.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         RecyclerView recyclerView = (RecyclerView)rootView;
         return new SecondaryRecyclerListBinding(recyclerView, recyclerView);
      }
   }

   public static SecondaryRecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The no-parent overload arrives here with null and false, so nothing is attached;
      // attachToParent true needs a non-null parent for addView.
      View root = inflater.inflate(R.layout.secondary_recycler_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static SecondaryRecyclerListBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }
}
