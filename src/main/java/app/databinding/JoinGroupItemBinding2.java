/*
 * View binding for the cell_onboarding_join_a_group_item layout, whose root is a MaterialCardView.
 * The root holds an action button, title and detail text, an image inside a card, and a join
 * button container. bind finds the six children by id in a fixed order and builds the binding, or
 * throws naming the first absent id. inflate creates the tree and then calls bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.card.MaterialCardView;
import com.pridalor.ui.widget.PillButton;

public final class JoinGroupItemBinding2 implements ViewBinding {
  private final MaterialCardView rootView;

  public final PillButton actionButton;

  public final TextView detailTextView;

  public final CardView imageCardView;

  public final ImageView imageView;

  public final FrameLayout joinButtonContainer;

  public final TextView titleTextView;

  private JoinGroupItemBinding2(MaterialCardView rootView, PillButton actionButton,
      TextView detailTextView, CardView imageCardView,
      ImageView imageView, FrameLayout joinButtonContainer,
      TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.detailTextView = detailTextView;
    this.imageCardView = imageCardView;
    this.imageView = imageView;
    this.joinButtonContainer = joinButtonContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static JoinGroupItemBinding2 bind(View rootView) {
    int id;
    // Leaving this labelled block by break skips the constructor and falls through to the
    // exception, with id still set to the view that failed.
    missingId: {
      id = R.id.actionButton;
      PillButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.detail_text_view;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.joinButtonContainer;
      FrameLayout joinButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (joinButtonContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not a
      // MaterialCardView fails with ClassCastException instead of the missing-view message.
      return new JoinGroupItemBinding2((MaterialCardView) rootView, actionButton, detailTextView,
          imageCardView, imageView, joinButtonContainer, titleTextView);
    }
    // getResourceName yields the qualified name of the failed id, and concat appends it to the
    // fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static JoinGroupItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is done separately, so attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.cell_onboarding_join_a_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
