/*
 * View binding for the title_subtitle_image layout, inflated straight into a caller's parent. bind
 * locates two text views and a shaped image under that parent and keeps the parent itself as the
 * root.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;
import co.pridalor.android.R;

public final class TitleSubtitleImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final ShapeableImageView imageView;

  private TitleSubtitleImageBinding(@NonNull View rootView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSubtitleImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflation, because the layout's views are attached into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the views to parent right away, so bind is given parent
    // rather than a new root.
    inflater.inflate(R.layout.title_subtitle_image, parent);
    return bind(parent);
  }

  @NonNull
  public static TitleSubtitleImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // titleView is bound to id primary_text and subtitleView to id title, so a layout change
      // must keep these two ids.
      id = R.id.primary_text;
      AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView subtitleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.shapeable_image;
      // The cast requires a ShapeableImageView; a plain ImageView with this id throws
      // ClassCastException.
      ShapeableImageView imageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rootView stays an uncast View, and all three children are already non-null here.
      return new TitleSubtitleImageBinding(rootView, titleView, subtitleView, imageView);
    }
    // Names the first absent id in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
