/*
 * Callbacks for creating a plan, opening an invite, and dismissing.
 */
package app.ui.plans;

public interface PlanActionListener {

    void onCreateClicked();

    void onInviteClicked();

    void onDismissed();

}
