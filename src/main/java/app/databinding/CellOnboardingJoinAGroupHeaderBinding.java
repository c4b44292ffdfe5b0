/*
 * View binding for a card-rooted header cell that holds a banner image and a title text. inflate
 * builds the layout and hands its root to bind. bind looks up each required child by id and either
 * returns a holder with the root and both children, or throws naming the first id it could not
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.pridalor.android.R;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellOnboardingJoinAGroupHeaderBinding implements ViewBinding {
  private final MaterialCardView root;

  public final ImageView bannerImage;

  public final TextView titleTextView;

  private CellOnboardingJoinAGroupHeaderBinding(MaterialCardView root, ImageView bannerImage,
      TextView titleTextView) {
    this.root = root;
    this.bannerImage = bannerImage;
    this.titleTextView = titleTextView;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static CellOnboardingJoinAGroupHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand below, so when attachToParent is
    // true parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.cell_onboarding_join_a_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellOnboardingJoinAGroupHeaderBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id of the missing
    // view, so the code after the block can report it.
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new CellOnboardingJoinAGroupHeaderBinding((MaterialCardView) rootView, bannerImage,
          titleTextView);
    }
    // For example, if bannerImage is found but titleTextView is not, id is still the title id, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
