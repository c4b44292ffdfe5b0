/*
 * Binds a plan row through data binding. bind hands the plan and the selection listener to the
 * generated binding and leaves their use to the layout. The factory inflates the layout without
 * attaching it to the parent, because the RecyclerView attaches holder views itself.
 */
package app.ui.plans;

import app.databinding.BirthdayPlanItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.core.model.event.Plan;

public final class PlanViewHolder extends RecyclerView.ViewHolder {
  private final BirthdayPlanItemBinding binding;

  public static final Factory factory = new Factory();

  public static final int spacing = 8;

  public PlanViewHolder(BirthdayPlanItemBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  public final void bind(Plan plan, PlanSelectionListener listener) {
    this.binding.setPlan(plan);
    // The listener is stored in the binding variable named user.
    this.binding.setUser(listener);
  }

  public static final class Factory {
    public final PlanViewHolder create(Context context, ViewGroup parent) {
      final BirthdayPlanItemBinding inflate = BirthdayPlanItemBinding.inflate(LayoutInflater.from(context), parent, false);
      return new PlanViewHolder(inflate);
    }

    private Factory() {
    }

  }
}
