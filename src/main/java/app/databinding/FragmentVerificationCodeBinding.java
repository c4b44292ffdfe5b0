/*
 * View binding for the verification code screen. bind finds the credential-change text, the code
 * input and the error text under a scroll view root, and inflate creates that layout and binds it.
 * A missing view stops bind with a NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;
import co.pridalor.android.view_objects.InputCodeView;

public final class FragmentVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final TextView changeCredentialText;

  @NonNull
  public final InputCodeView codeInput;

  @NonNull
  public final TextView errorText;

  private FragmentVerificationCodeBinding(@NonNull ScrollView root,
      @NonNull TextView changeCredentialText, @NonNull InputCodeView codeInput,
      @NonNull TextView errorText) {
    this.root = root;
    this.changeCredentialText = changeCredentialText;
    this.codeInput = codeInput;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so the parent still supplies layout
    // params while the binding wraps the layout's own root.
    View root = inflater.inflate(R.layout.fragment_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order changeCredential, codeEditText, errorTextView, and id holds the one
    // being checked when a lookup fails.
    missingId: {
      id = R.id.changeCredential;
      TextView changeCredentialText = ViewBindings.findChildViewById(rootView, id);
      if (changeCredentialText == null) {
        break missingId;
      }

      id = R.id.codeEditText;
      // The view under codeEditText is typed as InputCodeView, so a view of another type there
      // fails with ClassCastException.
      InputCodeView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView.
      return new FragmentVerificationCodeBinding((ScrollView) rootView, changeCredentialText,
          codeInput, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
