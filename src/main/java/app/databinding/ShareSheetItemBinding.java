/*
 * Holds the button and label of one share-sheet row whose root is a LinearLayout. bind finds both
 * children by id and throws, naming the first one missing. inflate always inflates detached, adds
 * the root to parent itself only when asked, and then binds the new root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public final class ShareSheetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton appIconButton;

  @NonNull
  public final AppCompatTextView appNameText;

  private ShareSheetItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton appIconButton, @NonNull AppCompatTextView appNameText) {
    this.rootView = rootView;
    this.appIconButton = appIconButton;
    this.appNameText = appNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSheetItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view is the one reported.
    int id;
    missingId: {
      // The button is found by mAppIconImg and the label by mAppNameTxt; these ids, not the field
      // names, must exist in the layout.
      id = R.id.mAppIconImg;
      MaterialButton appIconButton = ViewBindings.findChildViewById(rootView, id);
      if (appIconButton == null) {
        break missingId;
      }

      id = R.id.mAppNameTxt;
      AppCompatTextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ShareSheetItemBinding((LinearLayout) rootView, appIconButton, appNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShareSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent's layout parameters. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.share_sheet_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
