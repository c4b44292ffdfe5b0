/*
 * Callback contract with one hook for confirming and one for dismissing.
 */
package app.callback;

public interface ActionCallback {
  void onConfirm();

  void onDismiss();
}
