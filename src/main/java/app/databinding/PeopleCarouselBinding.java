/*
 * Binds the people_carousel layout: a ConstraintLayout root with a RecyclerView, a title TextView
 * and a MaterialButton, all required. inflate creates the layout without attaching it, adds the
 * root to the parent only when asked, then calls bind. bind looks the three views up by id in
 * order and throws on the first one that is missing, naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public final class PeopleCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView friendsRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton viewAllButton;

  private PeopleCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView friendsRecyclerView, @NonNull TextView titleText,
      @NonNull MaterialButton viewAllButton) {
    this.rootView = rootView;
    this.friendsRecyclerView = friendsRecyclerView;
    this.titleText = titleText;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.people_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCarouselBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's id. Only the
    // return inside the block skips the throw below.
    missingId: {
      id = R.id.friendsRecyclerView;
      RecyclerView friendsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (friendsRecyclerView == null) {
        break missingId;
      }

      // The ids are titleTxt and viewAllBtn, shorter than the field names titleText and
      // viewAllButton.
      id = R.id.titleTxt;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewAllBtn;
      MaterialButton viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new PeopleCarouselBinding((ConstraintLayout) rootView, friendsRecyclerView, titleText,
          viewAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
