/*
 * Callback with no arguments; TextActionViewHolder sets it on its binding as the item.
 */
package app.ui.adapters;

public interface OnActionClickListener {
    void onAction();
}
