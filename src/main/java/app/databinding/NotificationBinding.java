/*
 * Gives typed access to an already inflated notification permission row. bind looks up the image,
 * the button and the title by id, in that order, stops at the first one it cannot find and throws
 * with that view's resource name. The root also serves as container, so both fields refer to one
 * LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * The notification permission row included in the permissions screen: its root (container), image,
 * title and enable button (mSyncContactsBtn, as the sync-contacts cell names it).
 */
public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton mSyncContactsBtn;

  @NonNull
  public final TextView title;

  private NotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull MaterialButton mSyncContactsBtn, @NonNull TextView title) {
    this.rootView = rootView;
    // container is the root object itself, not a child view, so the two fields are the same
    // reference.
    this.container = rootView;
    this.image = image;
    this.mSyncContactsBtn = mSyncContactsBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // Fails with the parameter name before any lookup runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // id always holds the id being looked up, so a failed lookup leaves the name of the missing
    // view in it. For example, if the image is found and the button is not, id is
    // R.id.mSyncContactsBtn when the throw below runs.
    int id = R.id.image;
    // findChildViewById searches the root's children and their descendants, not the root itself.
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image != null) {
      id = R.id.mSyncContactsBtn;
      MaterialButton mSyncContactsBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSyncContactsBtn != null) {
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          // Reached only when all three lookups succeed. The cast fails for a root that is not a
          // LinearLayout.
          return new NotificationBinding((LinearLayout) rootView, image, mSyncContactsBtn, title);
        }
      }
    }
    // getResourceName turns the int id into its package:type/name text for the message.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
