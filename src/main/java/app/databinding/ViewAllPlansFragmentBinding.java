/*
 * Gives typed access to the plans list and toolbar of R.layout.fragment_view_all_plans, whose root
 * is a LinearLayout. inflate builds the tree detached, optionally adds it to the parent, and
 * passes it to bind. bind looks up the RecyclerView and then the toolbar, and throws an exception
 * naming the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class ViewAllPlansFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.plansRecyclerView, so the field name does not match the layout ID.
   */
  @NonNull
  public final RecyclerView plansList;

  @NonNull
  public final Toolbar toolbar;

  private ViewAllPlansFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView plansList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.plansList = plansList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllPlansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_all_plans, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllPlansFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If plansRecyclerView is missing, the toolbar is never checked, so each call reports at most
    // one missing ID.
    missingId: {
      id = R.id.plansRecyclerView;
      RecyclerView plansList = ViewBindings.findChildViewById(rootView, id);
      if (plansList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ViewAllPlansFragmentBinding((LinearLayout) rootView, plansList, toolbar);
    }
    // Runs only after a break. The numeric ID is turned into its resource name so the message
    // shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
