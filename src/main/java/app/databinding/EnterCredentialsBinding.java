/*
 * Holds typed references to eighteen child views of the fragment_enter_credentials layout, whose
 * root is a ScrollView. inflate builds the view tree and hands its root to bind. bind looks up
 * every child by id and either returns a fully populated instance or throws, so no field is null
 * once an instance exists. Callers read the public fields directly, and getRoot returns the
 * ScrollView to attach to a window or fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class EnterCredentialsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is typed as ScrollView because bind casts the root to
   * that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout collegeEmailLayout;

  @NonNull
  public final TextView collegeEmailTextView;

  @NonNull
  public final MaterialCheckBox complianceMessageCheckBox;

  @NonNull
  public final TextView complianceMessageTextView;

  @NonNull
  public final EmojiTextView countryCodeEmoji;

  @NonNull
  public final View countryCodeTextLine;

  @NonNull
  public final EmojiTextView countryCodeTextView;

  @NonNull
  public final ConstraintLayout credentialLayout;

  @NonNull
  public final EditText emailEditText;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, which
   * lets the email inputs be shown or hidden together (phoneGroup does the same for the phone
   * inputs).
   */
  @NonNull
  public final Group emailGroup;

  @NonNull
  public final View emailLine;

  @NonNull
  public final TextView errorTextView;

  /**
   * Barriers have no content of their own; they are held here only so code can reach them like the
   * other views.
   */
  @NonNull
  public final Barrier inputBarrier;

  @NonNull
  public final Barrier lineBarrier;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final Group phoneGroup;

  @NonNull
  public final View phoneLine;

  /**
   * Hosts Jetpack Compose content inside this view layout; the content is supplied later through
   * setContent.
   */
  @NonNull
  public final ComposeView signInBottomView;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private EnterCredentialsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout collegeEmailLayout, @NonNull TextView collegeEmailTextView,
      @NonNull MaterialCheckBox complianceMessageCheckBox,
      @NonNull TextView complianceMessageTextView, @NonNull EmojiTextView countryCodeEmoji,
      @NonNull View countryCodeTextLine, @NonNull EmojiTextView countryCodeTextView,
      @NonNull ConstraintLayout credentialLayout, @NonNull EditText emailEditText,
      @NonNull Group emailGroup, @NonNull View emailLine, @NonNull TextView errorTextView,
      @NonNull Barrier inputBarrier, @NonNull Barrier lineBarrier, @NonNull EditText phoneEditText,
      @NonNull Group phoneGroup, @NonNull View phoneLine, @NonNull ComposeView signInBottomView) {
    this.rootView = rootView;
    this.collegeEmailLayout = collegeEmailLayout;
    this.collegeEmailTextView = collegeEmailTextView;
    this.complianceMessageCheckBox = complianceMessageCheckBox;
    this.complianceMessageTextView = complianceMessageTextView;
    this.countryCodeEmoji = countryCodeEmoji;
    this.countryCodeTextLine = countryCodeTextLine;
    this.countryCodeTextView = countryCodeTextView;
    this.credentialLayout = credentialLayout;
    this.emailEditText = emailEditText;
    this.emailGroup = emailGroup;
    this.emailLine = emailLine;
    this.errorTextView = errorTextView;
    this.inputBarrier = inputBarrier;
    this.lineBarrier = lineBarrier;
    this.phoneEditText = phoneEditText;
    this.phoneGroup = phoneGroup;
    this.phoneLine = phoneLine;
    this.signInBottomView = signInBottomView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false gives the root the parent's layout params. inflate then returns
    // the ScrollView itself, whereas passing true would return the parent instead of the root.
    View root = inflater.inflate(R.layout.fragment_enter_credentials, parent, false);
    if (attachToParent) {
      // The root is added here, before bind runs, so a caller asking to attach gets a root that
      // already sits in the parent.
      parent.addView(root);
    }
    // Any missing child view makes bind throw, so inflate either returns a complete binding or
    // fails.
    return bind(root);
  }

  /**
   * Works on an already inflated view; findChildViewById searches the descendants of rootView.
   */
  @NonNull
  public static EnterCredentialsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with that id.
    int id;
    // Lookups run in field order, so if several views are missing, the exception names the first
    // one in that order.
    missingId: {
      id = R.id.collegeEmailLayout;
      LinearLayout collegeEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (collegeEmailLayout == null) {
        break missingId;
      }

      id = R.id.collegeEmailTextView;
      TextView collegeEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (collegeEmailTextView == null) {
        break missingId;
      }

      id = R.id.complianceMessageCheckBox;
      MaterialCheckBox complianceMessageCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (complianceMessageCheckBox == null) {
        break missingId;
      }

      id = R.id.complianceMessageTextView;
      TextView complianceMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (complianceMessageTextView == null) {
        break missingId;
      }

      id = R.id.countryCodeEmoji;
      EmojiTextView countryCodeEmoji = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeEmoji == null) {
        break missingId;
      }

      id = R.id.countryCodeTextLine;
      View countryCodeTextLine = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextLine == null) {
        break missingId;
      }

      id = R.id.countryCodeTextView;
      EmojiTextView countryCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextView == null) {
        break missingId;
      }

      id = R.id.credentialLayout;
      ConstraintLayout credentialLayout = ViewBindings.findChildViewById(rootView, id);
      if (credentialLayout == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailGroup;
      Group emailGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailGroup == null) {
        break missingId;
      }

      id = R.id.emailLine;
      View emailLine = ViewBindings.findChildViewById(rootView, id);
      if (emailLine == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.inputBarrier;
      Barrier inputBarrier = ViewBindings.findChildViewById(rootView, id);
      if (inputBarrier == null) {
        break missingId;
      }

      id = R.id.lineBarrier;
      Barrier lineBarrier = ViewBindings.findChildViewById(rootView, id);
      if (lineBarrier == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneGroup;
      Group phoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneGroup == null) {
        break missingId;
      }

      id = R.id.phoneLine;
      View phoneLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneLine == null) {
        break missingId;
      }

      id = R.id.signInBottomView;
      ComposeView signInBottomView = ViewBindings.findChildViewById(rootView, id);
      if (signInBottomView == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; a root of any other type throws
      // ClassCastException here.
      return new EnterCredentialsBinding((ScrollView) rootView, collegeEmailLayout,
          collegeEmailTextView, complianceMessageCheckBox, complianceMessageTextView,
          countryCodeEmoji, countryCodeTextLine, countryCodeTextView, credentialLayout,
          emailEditText, emailGroup, emailLine, errorTextView, inputBarrier, lineBarrier,
          phoneEditText, phoneGroup, phoneLine, signInBottomView);
    }
    // Reached only by a break; getResourceName turns the recorded int id into its full resource
    // name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, carrying the name of the first id that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
