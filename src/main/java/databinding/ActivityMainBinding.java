/*
 * Wraps the inflated activity_main layout so callers reach its root FrameLayout and the
 * mNavHostFragment container as typed fields. Both inflate overloads end in bind, and bind can
 * also take a view that is already inflated; either way the required child is looked up before the
 * binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import co.pridalor.android.R;

/**
 * View binding of activity_main, MainActivity's layout: the container that the nav host and the
 * screens the activity launches go into.
 */
public final class ActivityMainBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final FrameLayout mNavHostFragment;

   private ActivityMainBinding(FrameLayout rootView, FrameLayout mNavHostFragment) {
      this.rootView = rootView;
      this.mNavHostFragment = mNavHostFragment;
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   public static ActivityMainBinding bind(View rootView) {
      FrameLayout container = rootView.findViewById(R.id.mNavHostFragment);
      if (container == null) {
         // bind fails at once when the layout has no such container, so a built binding never
         // holds a null mNavHostFragment.
         throw new NullPointerException("Missing required view with ID: mNavHostFragment");
      }
      // The cast requires the root of activity_main to be a FrameLayout; any other root throws
      // ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, container);
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is inflated unattached and added by hand afterwards, so attachToParent true needs
      // a non-null parent.
      View root = inflater.inflate(R.layout.activity_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }
}
