/*
 * View binding for the explore plan card. bind finds fourteen required child views under a card
 * root by id and keeps each in a public field, and inflate creates the card from its layout and
 * then binds it. Lookups run in a fixed order and stop at the first missing view, whose resource
 * name goes into a NullPointerException. A layout that lacks any of these ids therefore cannot
 * produce a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pridalor.ui.widget.UserImageView;

public final class ExplorePlanItemBinding implements ViewBinding {
  /**
   * The card itself, reached only through getRoot.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView creatorText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final MaterialButton interestedButton;

  @NonNull
  public final MaterialButton joinPlanButton;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final MaterialButton moreOptionButton;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final ImageView planImage;

  @NonNull
  public final EmojiTextView planTitleText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final UserImageView userImage;

  private ExplorePlanItemBinding(@NonNull MaterialCardView root, @NonNull ImageView badge,
      @NonNull TextView creatorText, @NonNull TextView dateText, @NonNull LinearLayout infoLayout,
      @NonNull MaterialButton interestedButton, @NonNull MaterialButton joinPlanButton,
      @NonNull ConstraintLayout actionContainer, @NonNull MaterialButton moreOptionButton,
      @NonNull LinearLayout topView, @NonNull ImageView planImage,
      @NonNull EmojiTextView planTitleText, @NonNull TextView reasonText,
      @NonNull MaterialButton shareButton, @NonNull UserImageView userImage) {
    this.root = root;
    this.badge = badge;
    this.creatorText = creatorText;
    this.dateText = dateText;
    this.infoLayout = infoLayout;
    this.interestedButton = interestedButton;
    this.joinPlanButton = joinPlanButton;
    this.actionContainer = actionContainer;
    this.moreOptionButton = moreOptionButton;
    this.topView = topView;
    this.planImage = planImage;
    this.planTitleText = planTitleText;
    this.reasonText = reasonText;
    this.shareButton = shareButton;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ExplorePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so inflate returns the layout root and addView adds it as the
    // parent's last child. A null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.explore_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplorePlanItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the shared error path below, and only a
    // full set of views reaches the constructor.
    missingId: {
      // Setting id before each lookup is what lets the error path name the view. If badge and
      // dateTxt were both absent, the message would name badge, because it is checked first.
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.creatorTextView;
      TextView creatorText = ViewBindings.findChildViewById(rootView, id);
      if (creatorText == null) {
        break missingId;
      }

      id = R.id.dateTxt;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.interestedButton;
      MaterialButton interestedButton = ViewBindings.findChildViewById(rootView, id);
      if (interestedButton == null) {
        break missingId;
      }

      id = R.id.joinPlanButton;
      MaterialButton joinPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (joinPlanButton == null) {
        break missingId;
      }

      // From here on, ids and field names differ; for example, mActionContainerV is stored as
      // actionContainer. A layout change must keep the ids, not the field names.
      id = R.id.mActionContainerV;
      ConstraintLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.mMoreOptionBtn;
      MaterialButton moreOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionButton == null) {
        break missingId;
      }

      id = R.id.mTopView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.planImg;
      ImageView planImage = ViewBindings.findChildViewById(rootView, id);
      if (planImage == null) {
        break missingId;
      }

      id = R.id.planTitleTxt;
      // The title is typed as EmojiTextView, so a view of another type under planTitleTxt fails
      // with ClassCastException at this assignment.
      EmojiTextView planTitleText = ViewBindings.findChildViewById(rootView, id);
      if (planTitleText == null) {
        break missingId;
      }

      id = R.id.reasonTxt;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // user_image is the only snake-case id here, and it maps to userImage.
      id = R.id.user_image;
      UserImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so bind also requires rootView to be a card view.
      return new ExplorePlanItemBinding((MaterialCardView) rootView, badge, creatorText, dateText,
          infoLayout, interestedButton, joinPlanButton, actionContainer, moreOptionButton, topView,
          planImage, planTitleText, reasonText, shareButton, userImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
