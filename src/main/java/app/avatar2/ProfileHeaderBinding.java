/*
 * Binds the profile_header views (an AvatarView, a TextView, a LinearLayout and an EmojiTextView),
 * each found by id under whatever view is passed in. inflateInto adds the layout's content to an
 * existing parent and then binds that parent. The binding's root is therefore the caller's
 * container rather than a view of this layout.
 */
package app.avatar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridalor.ui.widget.AvatarView;

import co.pridalor.android.R;

/**
 * This layout is inflated directly into an existing container,
 * which then serves as its root.
 */
public final class ProfileHeaderBinding implements ViewBinding {
  private final View rootView;

  public final AvatarView avatarView;

  public final TextView nameText;

  public final LinearLayout container;

  public final EmojiTextView bioText;

  private ProfileHeaderBinding(View rootView, AvatarView avatarView,
      TextView nameText, LinearLayout container,
      EmojiTextView bioText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.container = container;
    this.bioText = bioText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ProfileHeaderBinding inflateInto(LayoutInflater inflater,
      ViewGroup parent) {
    // The explicit check fails before any inflation when parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent at
    // once. Its return value is not needed because the lookups below run on parent.
    inflater.inflate(R.layout.profile_header, parent);
    return bind(parent);
  }

  public static ProfileHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.bioText;
      EmojiTextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so any container type works as the root.
      return new ProfileHeaderBinding(rootView, avatarView, nameText, container, bioText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
