/*
 * Gives typed access to the five named child views of the location fragment layout under a
 * LinearLayout root. inflate builds the layout detached, adds it to parent only when
 * attachToParent is true, and passes the root to bind. bind finds each child by id in a fixed
 * order and returns the binding only when all are present. Otherwise it throws with the first
 * missing id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.widget.IRLSearchView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LocationFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton addButton;

  public final RecyclerView locationList;

  public final TextView recentLocationHeader;

  public final IRLSearchView searchView;

  public final Toolbar toolbar;

  private LocationFragmentBinding(LinearLayout rootView, MaterialButton addButton,
      RecyclerView locationList, TextView recentLocationHeader,
      IRLSearchView searchView, Toolbar toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.locationList = locationList;
    this.recentLocationHeader = recentLocationHeader;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LocationFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies the root's layout params even though attaching is left to
    // the next step. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LocationFragmentBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // Each missing view breaks out of this block to the error path below. If searchView is absent,
    // for example, id stays R.id.searchView and toolbar is never looked up.
    missingId: {
      id = R.id.addButton;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.locationList;
      RecyclerView locationList = ViewBindings.findChildViewById(rootView, id);
      if (locationList == null) {
        break missingId;
      }

      id = R.id.recentLocationHeader;
      TextView recentLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (recentLocationHeader == null) {
        break missingId;
      }

      id = R.id.searchView;
      IRLSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new LocationFragmentBinding((LinearLayout) rootView, addButton, locationList,
          recentLocationHeader, searchView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
