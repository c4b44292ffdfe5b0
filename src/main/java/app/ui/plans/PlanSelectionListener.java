/*
 * Callback that receives the plan a user picks from a list.
 */
package app.ui.plans;

import com.pridalor.core.model.event.Plan;

public interface PlanSelectionListener {
  void onPlanSelected(Plan plan);
}
