/*
 * Abstract data-binding base for the chat_group_preview_item_placeholder layout, with eight
 * non-null view references and no bindable variables. Instances come from bind on an already
 * inflated view, as ChatGroupPreviewBinding does for its included layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.google.android.material.card.MaterialCardView;

public abstract class ChatGroupPreviewPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final View footerView;

  /**
   * Views are taken in a positional order that differs from the field order. A subclass must pass
   * avatar, group image, root layout, title, card, divider, info layout, then footer.
   */
  protected ChatGroupPreviewPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, ImageView groupImage,
      ConstraintLayout rootLayout, TextView titleText, MaterialCardView card, View dividerView,
      LinearLayout infoLayout, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.groupImage = groupImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.card = card;
    this.dividerView = dividerView;
    this.infoLayout = infoLayout;
    this.footerView = footerView;
  }

  @NonNull
  public static ChatGroupPreviewPlaceholderBinding bind(@NonNull View view) {
    return ChatGroupPreviewPlaceholderBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupPreviewPlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the binding made for the view belongs to this layout; the result
    // is cast to this type.
    return (ChatGroupPreviewPlaceholderBinding) ViewDataBinding.bind(component, view, R.layout.chat_group_preview_item_placeholder);
  }
}
