/*
 * Declares an emoji-capable text view inside a ConstraintLayout, plus two nullable string
 * variables, primaryText and secondaryText. A concrete subclass implements their abstract setters,
 * and this class has no inflate or bind method of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

public abstract class EmojiConstraintBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EmojiTextView emojiText;

  protected String primaryText;

  protected String secondaryText;

  /**
   * emojiText comes before container here, the reverse of the field order, and a subclass must
   * follow this order.
   */
  protected EmojiConstraintBinding(@NonNull Object component, @NonNull View root, int localFieldId,
      @NonNull EmojiTextView emojiText, @NonNull ConstraintLayout container) {
    super(component, root, localFieldId);
    this.emojiText = emojiText;
    this.container = container;
  }

  public abstract void setPrimaryText(@Nullable String primaryText);

  public abstract void setSecondaryText(@Nullable String secondaryText);
}
