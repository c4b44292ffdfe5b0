/*
 * Binds the reply_view layout, whose views are added straight into a given parent rather than
 * under a root of their own. inflate inflates the layout into the parent with attaching and then
 * binds the parent itself, so getRoot returns that parent. bind finds eight required views by id
 * in order and throws on the first missing one, naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;
import co.pridalor.android.view_objects.chat.coloredtext.ColoredTextView;

import com.pridalor.core.widget.RoundedParent;

public final class ReplyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RoundedParent lineParent;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final RoundedParent mediaParent;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ColoredTextView titleText;

  private ReplyViewBinding(@NonNull View rootView, @NonNull ImageButton closeButton,
      @NonNull TextView descriptionText, @NonNull ImageView iconImage,
      @NonNull RoundedParent lineParent, @NonNull ImageView mediaImage,
      @NonNull RoundedParent mediaParent, @NonNull ImageView playButton,
      @NonNull ColoredTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.lineParent = lineParent;
    this.mediaImage = mediaImage;
    this.mediaParent = mediaParent;
    this.playButton = playButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked despite @NonNull because the annotation is not enforced at run time, and the
    // inflated views need a parent to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent. Its return value is ignored and the
    // parent is bound instead.
    inflater.inflate(R.layout.reply_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ReplyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id naming the view. The return inside the block is the
    // only way to skip the throw.
    missingId: {
      // The ids are short names (close, description, icon, line, media, mediaParent, play, title)
      // that map to longer field names.
      id = R.id.close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.line;
      RoundedParent lineParent = ViewBindings.findChildViewById(rootView, id);
      if (lineParent == null) {
        break missingId;
      }

      id = R.id.media;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.mediaParent;
      RoundedParent mediaParent = ViewBindings.findChildViewById(rootView, id);
      if (mediaParent == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.title;
      ColoredTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so a root of any View type is accepted.
      return new ReplyViewBinding(rootView, closeButton, descriptionText, iconImage, lineParent,
          mediaImage, mediaParent, playButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
