/*
 * Shows one suggestion plan as a data-bound row coloured from the plan's hex colour. The text
 * takes the full colour, and its background takes a faint tint of it. Companion.create inflates
 * the layout and wraps its binding.
 */
package app.suggestion.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SuggestionPlanItemBinding;

import com.pridalor.core.model.event.SuggestionPlan;

import app.emoji.EmojiUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SuggestionPlanViewHolder extends RecyclerView.ViewHolder {
  public static final SuggestionPlanViewHolder.Companion Companion = new SuggestionPlanViewHolder.Companion((DefaultConstructorMarker)null);
  public static final int SPAN_COUNT = 8;
  private final SuggestionPlanItemBinding binding;

  public SuggestionPlanViewHolder(SuggestionPlanItemBinding suggestionPlanItemBinding) {
    super(suggestionPlanItemBinding.getRoot());
    this.binding = suggestionPlanItemBinding;
  }

  public final void bind(SuggestionPlan suggestionPlan, SuggestionPlanListener listener) {
    int color = EmojiUtilsKt.parseHexColor(suggestionPlan.getHexColor());
    this.binding.setSuggestionPlan(suggestionPlan);
    this.binding.textView.setBackgroundTintList(ColorStateList.valueOf(color));
    // Alpha 32 of 255 leaves the tint at about an eighth of full opacity, so the background is
    // much paler than the text.
    this.binding.textView.getBackground().setAlpha(32);
    this.binding.textView.setTextColor(color);
    // The listener is handed to the layout as its handler variable rather than being wired to a
    // click here.
    this.binding.setHandler(listener);
  }

  public static final class Companion {
    public final SuggestionPlanViewHolder create(Context context, ViewGroup parent) {
      // attachToRoot is false because RecyclerView attaches the row view itself.
      SuggestionPlanItemBinding binding = SuggestionPlanItemBinding.inflate(LayoutInflater.from(context), parent, false);
      return new SuggestionPlanViewHolder(binding);
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
