/*
 * Binds the profile_notices_item layout, which has a LinearLayout root. inflate creates the tree,
 * and bind looks up five required children by id in a fixed order, building the holder only when
 * all are present. The fields cover the complete-profile prompt and its layout, the
 * private-profile text, the completed-number text and a RecyclerView of tiles. This class only
 * exposes them and sets no content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class ProfileNoticesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completeProfileText;

  @NonNull
  public final ConstraintLayout completeProfileLayout;

  @NonNull
  public final TextView privateProfileText;

  @NonNull
  public final TextView profileCompletedNumber;

  @NonNull
  public final RecyclerView tilesRecyclerView;

  private ProfileNoticesItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completeProfileText, @NonNull ConstraintLayout completeProfileLayout,
      @NonNull TextView privateProfileText, @NonNull TextView profileCompletedNumber,
      @NonNull RecyclerView tilesRecyclerView) {
    this.rootView = rootView;
    this.completeProfileText = completeProfileText;
    this.completeProfileLayout = completeProfileLayout;
    this.privateProfileText = privateProfileText;
    this.profileCompletedNumber = profileCompletedNumber;
    this.tilesRecyclerView = tilesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileNoticesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by the inflater, so the root passed to bind is
    // always the item view and not the parent.
    View root = inflater.inflate(R.layout.profile_notices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileNoticesItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path, with id
    // still holding that lookup's id. For example, a layout missing both the first and the last
    // view reports only complete_your_profile.
    missingId: {
      id = R.id.complete_your_profile;
      TextView completeProfileText = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileText == null) {
        break missingId;
      }

      id = R.id.complete_your_profile_layout;
      ConstraintLayout completeProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileLayout == null) {
        break missingId;
      }

      id = R.id.privateProfileTxt;
      TextView privateProfileText = ViewBindings.findChildViewById(rootView, id);
      if (privateProfileText == null) {
        break missingId;
      }

      id = R.id.profile_completed_number;
      TextView profileCompletedNumber = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletedNumber == null) {
        break missingId;
      }

      id = R.id.recyclerViewCompleteTiles;
      RecyclerView tilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tilesRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup, so a wrong root type shows
      // up as a ClassCastException only once all children were found.
      return new ProfileNoticesItemBinding((LinearLayout) rootView, completeProfileText,
          completeProfileLayout, privateProfileText, profileCompletedNumber, tilesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
