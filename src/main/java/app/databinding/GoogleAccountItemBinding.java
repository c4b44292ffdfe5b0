/*
 * Wraps the views of R.layout.google_account_item without data binding. inflate builds the view
 * tree, and bind finds five required children by id: avatar, default label, email, more-options
 * button and warning image. bind stores them with the ConstraintLayout root, and a missing child
 * stops it with an exception naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class GoogleAccountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final View moreOptionsButton;

  @NonNull
  public final ImageView warningImage;

  private GoogleAccountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView defaultText,
      @NonNull TextView emailText, @NonNull View moreOptionsButton,
      @NonNull ImageView warningImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.defaultText = defaultText;
    this.emailText = emailText;
    this.moreOptionsButton = moreOptionsButton;
    this.warningImage = warningImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so the method always gets the inflated
    // root and not the parent. If attachToParent is true, parent must not be null, or addView
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.google_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleAccountItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out of the labeled block if the view is
    // missing. The exception below therefore names the first missing view in lookup order.
    missingId: {
      id = R.id.mAvatarImg;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.mAvatarImg);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.mDefaultTxt;
      TextView defaultText = ViewBindings.findChildViewById(rootView, R.id.mDefaultTxt);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.mEmailTxt;
      TextView emailText = ViewBindings.findChildViewById(rootView, R.id.mEmailTxt);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.mMoreOptionsBtn;
      View moreOptionsButton = ViewBindings.findChildViewById(rootView, R.id.mMoreOptionsBtn);
      if (moreOptionsButton == null) {
        break missingId;
      }

      id = R.id.warningImg;
      ImageView warningImage = ViewBindings.findChildViewById(rootView, R.id.warningImg);
      if (warningImage == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new GoogleAccountItemBinding((ConstraintLayout) rootView, avatarImage, defaultText,
          emailText, moreOptionsButton, warningImage);
    }
    // getResourceName gives the full package:type/name form, which makes the message easy to trace
    // to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
