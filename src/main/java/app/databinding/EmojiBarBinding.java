/*
 * Declares a data binding for an emoji bar layout with a bar view and a RecyclerView, set once by
 * the subclass constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

public abstract class EmojiBarBinding extends ViewDataBinding {
  @NonNull
  public final View bar;

  @NonNull
  public final RecyclerView recyclerView;

  protected EmojiBarBinding(Object _bindingComponent, View _root, int _localFieldCount, View bar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static EmojiBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and delegates to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.emoji_bar with no parent and without attaching it, so the caller must add
    // the root to a hierarchy itself.
    return ViewDataBinding.<EmojiBarBinding>inflateInternal(inflater, R.layout.emoji_bar, null, false, component);
  }
}
