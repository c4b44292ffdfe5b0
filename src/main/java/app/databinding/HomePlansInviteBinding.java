/*
 * View binding for the new_cell_home_plans_invite layout, holding direct references to a
 * ConstraintLayout root and its seven required children. inflate builds the view tree and passes
 * it to bind. bind looks up each child by id and either constructs the binding or throws at the
 * first missing child. The root is exposed twice, through getRoot() and as container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.pridalor.ui.widget.UserImageView;

public final class HomePlansInviteBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final Group creatorInfoGroup;

  public final ImageView joinStatusIcon;

  public final UserImageView profileImage;

  public final TextView textViewCreatorName;

  public final TextView timeTxt;

  public final EmojiTextView titleTxt;

  public final View verticalDivider;

  private HomePlansInviteBinding(ConstraintLayout rootView,
      ConstraintLayout container, Group creatorInfoGroup,
      ImageView joinStatusIcon, UserImageView profileImage,
      TextView textViewCreatorName, TextView timeTxt,
      EmojiTextView titleTxt, View verticalDivider) {
    this.rootView = rootView;
    this.container = container;
    this.creatorInfoGroup = creatorInfoGroup;
    this.joinStatusIcon = joinStatusIcon;
    this.profileImage = profileImage;
    this.textViewCreatorName = textViewCreatorName;
    this.timeTxt = timeTxt;
    this.titleTxt = titleTxt;
    this.verticalDivider = verticalDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomePlansInviteBinding bind(View rootView) {
    // container needs no lookup because it is the root view cast to ConstraintLayout, so a root of
    // another type fails here with ClassCastException.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Each step stores its id before searching, so a break out of this block leaves id set to the
    // first child that was not found, and no later lookup runs.
    missingId: {
      id = R.id.creatorInfo;
      Group creatorInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (creatorInfoGroup == null) {
        break missingId;
      }

      id = R.id.join_status_icon;
      ImageView joinStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (joinStatusIcon == null) {
        break missingId;
      }

      // The profileImage field is filled from the view whose id is profilePictureMessage.
      id = R.id.profilePictureMessage;
      UserImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textViewCreatorName;
      TextView textViewCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreatorName == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      EmojiTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      return new HomePlansInviteBinding((ConstraintLayout) rootView, container, creatorInfoGroup,
          joinStatusIcon, profileImage, textViewCreatorName, timeTxt, titleTxt, verticalDivider);
    }
    // Example: if titleTxt is absent, the five earlier lookups succeed, id holds R.id.titleTxt,
    // and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HomePlansInviteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout
    // parameters without adding it to the parent. It is added below only on request, so parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.new_cell_home_plans_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
