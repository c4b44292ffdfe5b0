/*
 * Feeds suggestion plans to a RecyclerView and starts collapsed, with a short list and a trailing
 * "view more" row. Row type 0 is a plan shown by SuggestionPlanViewHolder, and type 1 is the "view
 * more" row shown by TextActionViewHolder. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on that mapping. Tapping "view more" only tells the listener; the
 * adapter does not expand itself, so expand() must be called to show every plan.
 */
package app.suggestion.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.OnActionClickListener;
import app.ui.adapters.TextActionViewHolder;

import co.pridalor.android.R;

import com.pridalor.core.model.event.SuggestionPlan;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SuggestionPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public static final SuggestionPlanAdapter.Companion Companion = new SuggestionPlanAdapter.Companion((DefaultConstructorMarker)null);
  public static final int SPAN_COUNT = 8;
  private final Context context;
  private final List<SuggestionPlan> suggestionPlans;
  private final SuggestionPlanListener listener;
  /**
   * Starts false, and only expand() changes it, so once expanded the adapter stays expanded.
   */
  private boolean expanded;

  // While collapsed, more than nine plans show as nine plans plus a "view more" row.
  @Override
  public int getItemCount() {
    // Example: with 15 plans, collapsed gives 10 rows and expanded gives 15. With 7 plans, both
    // give 7.
    return this.expanded ? this.suggestionPlans.size() : (this.suggestionPlans.size() <= 9 ? this.suggestionPlans.size() : 10);
  }

  @Override
  public int getItemViewType(int position) {
    // Position 9 is the tenth row, right after the nine plans at positions 0 to 8.
    return !this.expanded && this.suggestionPlans.size() > 9 && position == 9 ? 1 : 0;
  }

  public final void expand() {
    this.expanded = true;
    // A full refresh is used because both the row count and the type of row 9 change.
    this.notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof SuggestionPlanViewHolder) {
      SuggestionPlanViewHolder typedHolder = (SuggestionPlanViewHolder)holder;
      typedHolder.bind(this.suggestionPlans.get(position), this.listener);
    } else if (holder instanceof TextActionViewHolder) {
      TextActionViewHolder typedHolder = (TextActionViewHolder)holder;
      String viewMoreText = this.context.getString(R.string.view_more);
      typedHolder.bind(viewMoreText, new OnActionClickListener() {
          @Override
          public void onAction() {
              SuggestionPlanAdapter.getListener(SuggestionPlanAdapter.this).onViewMoreClicked();
          }
       });
    }

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return viewType == 1 ? TextActionViewHolder.Companion.create(this.context, parent) : SuggestionPlanViewHolder.Companion.create(this.context, parent);
  }

  public SuggestionPlanAdapter(Context context, List<SuggestionPlan> suggestionPlans, SuggestionPlanListener listener) {
    super();
    this.context = context;
    this.suggestionPlans = suggestionPlans;
    this.listener = listener;
  }

  public static final SuggestionPlanListener getListener(SuggestionPlanAdapter adapter) {
    return adapter.listener;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
