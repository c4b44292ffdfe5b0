/*
 * Binds a settings layout made of a LinearLayout root holding one RecyclerView. inflate creates
 * the layout without attaching it, adds it to parent only when asked, and passes the root to bind.
 * bind throws with the id's resource name if the list is missing and otherwise casts the root to
 * LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class GoogleCalendarSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  private GoogleCalendarSettingBinding(LinearLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GoogleCalendarSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_google_calendar_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GoogleCalendarSettingBinding bind(View rootView) {
      int id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new GoogleCalendarSettingBinding(rootLayout, recyclerView);
  }
}
