/*
 * Wraps a user row whose root ConstraintLayout also serves as contentLayout. The row holds a
 * profile picture, name and sub-name texts, an add button, a spacer and a main content container.
 * The only factory is bind, which takes a view already inflated elsewhere. It looks up the six
 * children by id in order and throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.widget.UserImageView;

public final class UserRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Space leftSpace;

  @NonNull
  public final MaterialButton mAddBtn;

  @NonNull
  public final LinearLayout mMainContent;

  @NonNull
  public final AppCompatTextView mNameTxt;

  @NonNull
  public final UserImageView mProfilePicture;

  @NonNull
  public final TextView mSubNameTxt;

  private UserRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Space leftSpace,
      @NonNull MaterialButton mAddBtn, @NonNull LinearLayout mMainContent,
      @NonNull AppCompatTextView mNameTxt, @NonNull UserImageView mProfilePicture,
      @NonNull TextView mSubNameTxt) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.leftSpace = leftSpace;
    this.mAddBtn = mAddBtn;
    this.mMainContent = mMainContent;
    this.mNameTxt = mNameTxt;
    this.mProfilePicture = mProfilePicture;
    this.mSubNameTxt = mSubNameTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRowBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // instead of the missing-view error.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Lookups run in order, starting with leftSpace, and id holds the view being checked when a
    // break happens. If both mNameTxt and mSubNameTxt are absent, the error names mNameTxt.
    missingId: {
      id = R.id.leftSpace;
      Space leftSpace = ViewBindings.findChildViewById(rootView, R.id.leftSpace);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.mAddBtn;
      MaterialButton mAddBtn = ViewBindings.findChildViewById(rootView, R.id.mAddBtn);
      if (mAddBtn == null) {
        break missingId;
      }

      id = R.id.mMainContent;
      LinearLayout mMainContent = ViewBindings.findChildViewById(rootView, R.id.mMainContent);
      if (mMainContent == null) {
        break missingId;
      }

      id = R.id.mNameTxt;
      AppCompatTextView mNameTxt = ViewBindings.findChildViewById(rootView, R.id.mNameTxt);
      if (mNameTxt == null) {
        break missingId;
      }

      id = R.id.mProfilePicture;
      UserImageView mProfilePicture = ViewBindings.findChildViewById(rootView, R.id.mProfilePicture);
      if (mProfilePicture == null) {
        break missingId;
      }

      id = R.id.mSubNameTxt;
      TextView mSubNameTxt = ViewBindings.findChildViewById(rootView, R.id.mSubNameTxt);
      if (mSubNameTxt == null) {
        break missingId;
      }

      // rootView is passed twice, as rootView and as contentLayout, so getRoot and contentLayout
      // return the same view.
      return new UserRowBinding((ConstraintLayout) rootView, contentLayout, leftSpace, mAddBtn,
          mMainContent, mNameTxt, mProfilePicture, mSubNameTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
