/*
 * Binds an existing LinearLayout root to a Spinner, a ScalableTabLayout, a MaterialToolbar and a
 * ViewPager2, all found by id beneath it. There is no inflate method. bind performs four lookups
 * in order and throws NullPointerException with the resource name of the first absent view, so it
 * never returns a binding with a missing view.
 */
package app.avatar2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.pridalor.ui.widget.ScalableTabLayout;

import co.pridalor.android.R;

public final class TabbedPagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Spinner spinner;

  public final ScalableTabLayout tabLayout;

  public final MaterialToolbar toolbar;

  public final ViewPager2 viewPager;

  private TabbedPagerBinding(LinearLayout rootView, Spinner spinner,
      ScalableTabLayout tabLayout, MaterialToolbar toolbar,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TabbedPagerBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id, which the code after the
    // block turns into a name.
    missingId: {
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ScalableTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked and throws ClassCastException for any other root
      // type.
      return new TabbedPagerBinding((LinearLayout) rootView, spinner, tabLayout, toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
