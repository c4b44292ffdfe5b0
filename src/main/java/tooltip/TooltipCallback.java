/*
 * Callback interface with three hooks for tooltip events, none taking arguments or returning a
 * value.
 */
package tooltip;

public interface TooltipCallback {
    void onAction();

    void onDismiss();

    void onShow();
}
