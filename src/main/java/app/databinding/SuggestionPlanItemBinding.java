/*
 * Declares a data binding for a suggestion plan row: one emoji-capable text view, plus a bindable
 * listener and SuggestionPlan that subclasses set through the abstract setters. The static inflate
 * methods create it from R.layout.suggestion_plan_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import app.suggestion.ui.SuggestionPlanListener;

import co.pridalor.android.R;

import com.pridalor.core.model.event.SuggestionPlan;

public abstract class SuggestionPlanItemBinding extends ViewDataBinding {
  @NonNull
  public final EmojiAppCompatTextView textView;

  /**
   * The handler and plan are protected so the subclass can read them when binding the text view.
   */
  @Bindable
  protected SuggestionPlanListener mHandler;

  @Bindable
  protected SuggestionPlan mSuggestionPlan;

  /**
   * The text view is stored once and is never null after construction.
   */
  protected SuggestionPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiAppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setHandler(@Nullable SuggestionPlanListener handler);

  public abstract void setSuggestionPlan(@Nullable SuggestionPlan suggestionPlan);

  @NonNull
  public static SuggestionPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestionPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated row to root only when attachToRoot is true, and returns it typed as
    // SuggestionPlanItemBinding.
    return ViewDataBinding.<SuggestionPlanItemBinding>inflateInternal(inflater, R.layout.suggestion_plan_item, root, attachToRoot, component);
  }
}
