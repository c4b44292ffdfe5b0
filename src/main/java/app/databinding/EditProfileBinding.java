/*
 * Binds the fragment_edit_profile layout: a profile form with name, username, bio, birthday, email
 * and phone inputs, a profile picture with a change button, an interests label and a public
 * switch. inflate creates the view tree and hands it to bind, which looks up fifteen required
 * descendants by resource ID. bind stops at the first absent view and reports that view's resource
 * name in a NullPointerException. Once built, the binding only exposes the views through final
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pridalor.ui.widget.BaseTextView;
import com.pridalor.ui.widget.UserImageView;

public final class EditProfileBinding implements ViewBinding {
  /**
   * The root view returned by getRoot. It is the same object as rootContainer.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * This field is not looked up by ID; bind casts the root itself into it, so it and getRoot refer
   * to one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextInputEditText editTextBio;

  @NonNull
  public final TextInputEditText birthdayEdit;

  /**
   * Filled from R.id.mBirthdayInput. Likewise, usernameLayout below comes from
   * R.id.mUserNameInput.
   */
  @NonNull
  public final TextInputLayout birthdayLayout;

  @NonNull
  public final MaterialButton textViewChangeProfilePicture;

  @NonNull
  public final TextInputEditText mEmailEdt;

  @NonNull
  public final TextInputEditText editTextFirstName;

  @NonNull
  public final TextView interestsText;

  @NonNull
  public final TextInputEditText editTextLastName;

  @NonNull
  public final BaseTextView publicText;

  @NonNull
  public final RelativeLayout publicLayout;

  @NonNull
  public final Switch switchPublic;

  @NonNull
  public final TextInputEditText editTextUsername;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final TextInputEditText mPhoneEdt;

  @NonNull
  public final UserImageView imageViewProfilePicture;

  private EditProfileBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout rootContainer,
      @NonNull TextInputEditText bioEdit, @NonNull TextInputEditText birthdayEdit,
      @NonNull TextInputEditText firstNameEdit, @NonNull TextInputEditText lastNameEdit,
      @NonNull TextInputEditText usernameEdit, @NonNull UserImageView profileImage,
      @NonNull TextInputLayout birthdayLayout, @NonNull TextInputEditText emailEdit,
      @NonNull TextInputEditText phoneEdit, @NonNull TextInputLayout usernameLayout,
      @NonNull RelativeLayout publicLayout, @NonNull Switch publicSwitch,
      @NonNull MaterialButton changePictureButton, @NonNull TextView interestsText,
      @NonNull BaseTextView publicText) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
    this.editTextBio = bioEdit;
    this.birthdayEdit = birthdayEdit;
    this.editTextFirstName = firstNameEdit;
    this.editTextLastName = lastNameEdit;
    this.editTextUsername = usernameEdit;
    this.imageViewProfilePicture = profileImage;
    this.birthdayLayout = birthdayLayout;
    this.mEmailEdt = emailEdit;
    this.mPhoneEdt = phoneEdit;
    this.usernameLayout = usernameLayout;
    this.publicLayout = publicLayout;
    this.switchPublic = publicSwitch;
    this.textViewChangeProfilePicture = changePictureButton;
    this.interestsText = interestsText;
    this.publicText = publicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the root take layout params from
    // the parent without being added to it. addView then attaches it only when asked. When
    // attachToParent is true, parent must be non-null, because calling addView on null throws.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // Before each search the code stores the resource ID being looked up. So when a lookup returns
    // null and the block is left, id still names the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException instead of the missing-view message.
      LinearLayout rootContainer = (LinearLayout) rootView;
      id = R.id.editTextBio;
      // ViewBindings.findChildViewById searches only rootView's descendants and skips the root.
      // Each result is checked in turn, and the first null abandons the labeled block.
      TextInputEditText bioEdit = ViewBindings.findChildViewById(rootView, id);
      if (bioEdit == null) {
        break missingId;
      }

      id = R.id.editTextBirthday;
      TextInputEditText birthdayEdit = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEdit == null) {
        break missingId;
      }

      id = R.id.editTextFirstName;
      TextInputEditText firstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = R.id.editTextLastName;
      TextInputEditText lastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdit == null) {
        break missingId;
      }

      id = R.id.editTextUsername;
      TextInputEditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      id = R.id.imageViewProfilePicture;
      UserImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.mBirthdayInput;
      TextInputLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.mEmailEdt;
      TextInputEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.mPhoneEdt;
      TextInputEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.mUserNameInput;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPublic;
      RelativeLayout publicLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicLayout == null) {
        break missingId;
      }

      id = R.id.switchPublic;
      Switch publicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicSwitch == null) {
        break missingId;
      }

      id = R.id.textViewChangeProfilePicture;
      MaterialButton changePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (changePictureButton == null) {
        break missingId;
      }

      id = R.id.textViewInterests;
      TextView interestsText = ViewBindings.findChildViewById(rootView, id);
      if (interestsText == null) {
        break missingId;
      }

      id = R.id.textViewPublic;
      BaseTextView publicText = ViewBindings.findChildViewById(rootView, id);
      if (publicText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The same rootView fills both rootLayout
      // and rootContainer.
      return new EditProfileBinding((LinearLayout) rootView, rootContainer, bioEdit, birthdayEdit,
          firstNameEdit, lastNameEdit, usernameEdit, profileImage, birthdayLayout, emailEdit,
          phoneEdit, usernameLayout, publicLayout, publicSwitch, changePictureButton, interestsText,
          publicText);
    }
    // getResourceName gives the full package:type/entry form. For example, with the birthday field
    // absent the name ends in id/editTextBirthday, and bind throws with it rather than returning
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
