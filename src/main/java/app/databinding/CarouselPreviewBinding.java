/*
 * Exposes the four views of the media preview screen, namely the container, caption input, media
 * list and send button, to code that fills and reads them. The constructor only stores the views
 * passed to it. The inflate overloads load fragment_carousel_preview_media through
 * inflateInternal, and the short overload uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public abstract class CarouselPreviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EmojiEditText captionInput;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final MaterialButton sendButton;

  /**
   * All four view parameters have different types, so passing them in the wrong order fails to
   * compile. No view is checked for null here.
   */
  protected CarouselPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, EmojiEditText captionInput, RecyclerView mediaList,
      MaterialButton sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.captionInput = captionInput;
    this.mediaList = mediaList;
    this.sendButton = sendButton;
  }

  @NonNull
  public static CarouselPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form adds DataBindingUtil's default component and defers to the overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarouselPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Loads fragment_carousel_preview_media, a name that does not follow the class name, so keep
    // the two in step when either changes.
    return ViewDataBinding.<CarouselPreviewBinding>inflateInternal(inflater, R.layout.fragment_carousel_preview_media, root, attachToRoot, bindingComponent);
  }
}
