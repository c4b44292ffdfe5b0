/*
 * Binds the tabbed_pager layout, whose ConstraintLayout root holds a ViewPager, a TabLayout, a
 * title TextView and a Toolbar. bind resolves each child once after inflation and throws as soon
 * as one is absent, so a returned binding never has a null field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class TabbedPagerBinding implements ViewBinding {
  /**
   * Same object as rootView, because bind passes the root for both.
   */
  public final ConstraintLayout contentLayout;
  public final ViewPager pager;
  private final ConstraintLayout rootView;
  public final TabLayout tabLayout;
  public final TextView titleView;
  public final Toolbar toolbar;

  private TabbedPagerBinding(ConstraintLayout constraintLayout, ViewPager viewPager, ConstraintLayout contentLayout, TabLayout tabLayout, TextView textView, Toolbar toolbar) {
    this.rootView = constraintLayout;
    this.pager = viewPager;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.titleView = textView;
    this.toolbar = toolbar;
  }

  /**
   * Lookup order is pager, tabLayout, titleView, toolbar. Each failing branch copies the ID it was
   * looking for into i; for example, a missing titleView leaves i = R.id.titleView, so the
   * exception names that view and later views are not checked.
   */
  public static TabbedPagerBinding bind(View view) {
    int i = R.id.pager;
    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
    if (viewPager != null) {
      ConstraintLayout constraintLayout = (ConstraintLayout) view;
      int i2 = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i2);
      if (tabLayout != null) {
        i2 = R.id.titleView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
        if (textView != null) {
          Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
          if (toolbar != null) {
            return new TabbedPagerBinding(constraintLayout, viewPager, constraintLayout, tabLayout, textView, toolbar);
          }
          i = R.id.toolbar;
        } else {
          i = i2;
        }
      } else {
        i = i2;
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public static TabbedPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
    // Inflated unattached so that bind sees the new root. It joins viewGroup only when z is true,
    // and viewGroup must then be non-null.
    View inflate = layoutInflater.inflate(R.layout.tabbed_pager, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
