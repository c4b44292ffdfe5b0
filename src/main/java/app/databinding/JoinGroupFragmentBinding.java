/*
 * Binds the fragment_join_a_group layout: a FrameLayout root that holds one required RecyclerView.
 * inflate creates the layout without attaching it, adds it to the parent only when asked, and
 * passes it to bind. bind looks the RecyclerView up by id and throws a NullPointerException that
 * names the id if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class JoinGroupFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private JoinGroupFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_join_a_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinGroupFragmentBinding bind(@NonNull View rootView) {
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      // With a single view there is no labeled block; the id is named directly and getResourceName
      // gives it in package:type/entry form.
      if (recyclerView == null) {String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));}
      return new JoinGroupFragmentBinding((FrameLayout) rootView, recyclerView);
  }
}
