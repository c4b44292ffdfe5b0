/*
 * Gives typed access to the thirteen named views of the explore group item card layout, whose root
 * is a material card. inflate creates the layout detached from parent, optionally adds it, and
 * passes the new root to bind. bind looks up each child by id in declaration order and builds the
 * binding only if every one is found. Otherwise it throws with the resource name of the first
 * missing id. Callers read the public final fields after bind returns, and the fields are not
 * reassigned afterward.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pridalor.ui.widget.PillButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ExploreGroupItemBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView because bind casts the root to that type, so getRoot can return it
   * without callers casting again.
   */
  private final MaterialCardView rootView;

  public final RecyclerView avatarsRecyclerView;

  public final ImageView ellipse;

  public final TextView eventCount;

  public final TextView friendsCount;

  public final LinearLayout friendsLayout;

  public final ImageView groupImage;

  public final EmojiTextView groupTitleText;

  public final ConstraintLayout infoLayout;

  public final PillButton joinButton;

  public final MaterialButton locationText;

  public final TextView membersCount;

  public final LinearLayout membersCountLayout;

  public final MaterialButton shareButton;

  private ExploreGroupItemBinding(MaterialCardView rootView,
      RecyclerView avatarsRecyclerView, ImageView ellipse,
      TextView eventCount, TextView friendsCount,
      LinearLayout friendsLayout, ImageView groupImage,
      EmojiTextView groupTitleText, ConstraintLayout infoLayout,
      PillButton joinButton, MaterialButton locationText,
      TextView membersCount, LinearLayout membersCountLayout,
      MaterialButton shareButton) {
    this.rootView = rootView;
    this.avatarsRecyclerView = avatarsRecyclerView;
    this.ellipse = ellipse;
    this.eventCount = eventCount;
    this.friendsCount = friendsCount;
    this.friendsLayout = friendsLayout;
    this.groupImage = groupImage;
    this.groupTitleText = groupTitleText;
    this.infoLayout = infoLayout;
    this.joinButton = joinButton;
    this.locationText = locationText;
    this.membersCount = membersCount;
    this.membersCountLayout = membersCountLayout;
    this.shareButton = shareButton;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ExploreGroupItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is always created detached, with a non-null parent still used to build its layout
    // params, and is added only afterwards. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.explore_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExploreGroupItemBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this labelled block to the error path, so reaching the
    // return means all thirteen views were found. A missing joinButton, for example, leaves id at
    // R.id.joinButton and skips the four lookups after it.
    missingId: {
      id = R.id.avatarsRecyclerView;
      RecyclerView avatarsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (avatarsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ellipse;
      ImageView ellipse = ViewBindings.findChildViewById(rootView, id);
      if (ellipse == null) {
        break missingId;
      }

      id = R.id.eventCount;
      TextView eventCount = ViewBindings.findChildViewById(rootView, id);
      if (eventCount == null) {
        break missingId;
      }

      id = R.id.friendsCount;
      TextView friendsCount = ViewBindings.findChildViewById(rootView, id);
      if (friendsCount == null) {
        break missingId;
      }

      id = R.id.friendsLayout;
      LinearLayout friendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendsLayout == null) {
        break missingId;
      }

      id = R.id.groupImage;
      ImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.groupTitleText;
      EmojiTextView groupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleText == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.joinButton;
      PillButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.locationText;
      MaterialButton locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.membersCount;
      TextView membersCount = ViewBindings.findChildViewById(rootView, id);
      if (membersCount == null) {
        break missingId;
      }

      id = R.id.membersCountLayout;
      LinearLayout membersCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (membersCountLayout == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView. A root of any other type throws
      // ClassCastException here, even after all child lookups succeeded.
      return new ExploreGroupItemBinding((MaterialCardView) rootView, avatarsRecyclerView, ellipse,
          eventCount, friendsCount, friendsLayout, groupImage, groupTitleText, infoLayout,
          joinButton, locationText, membersCount, membersCountLayout, shareButton);
    }
    // getResourceName turns the numeric id into its full resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
