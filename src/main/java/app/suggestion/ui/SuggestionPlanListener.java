package app.suggestion.ui;

import com.pridalor.core.model.event.SuggestionPlan;

/**
 * Callbacks for a tapped suggestion plan and for the "view more" row.
 */
public interface SuggestionPlanListener {
   void onPlanClicked(SuggestionPlan suggestionPlan);

   void onViewMoreClicked();
}
