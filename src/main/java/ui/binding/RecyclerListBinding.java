/*
 * Binds the recycler_list layout, whose root is itself a RecyclerView, so getRoot and the
 * recyclerView field return the same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
   private final RecyclerView rootView;
   public final RecyclerView recyclerView;

   private RecyclerListBinding(RecyclerView rootView, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @Override
   public RecyclerView getRoot() {
      return this.rootView;
   }

   public static RecyclerListBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // A root of any other view type throws ClassCastException here.
         RecyclerView recyclerView = (RecyclerView)rootView;
         return new RecyclerListBinding(recyclerView, recyclerView);
      }
   }

   public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is inflated without attaching and then added by hand, so the returned root is the
      // inflated RecyclerView rather than parent. attachToParent true with a null parent throws
      // NullPointerException at addView.
      View root = inflater.inflate(R.layout.recycler_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static RecyclerListBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }
}
