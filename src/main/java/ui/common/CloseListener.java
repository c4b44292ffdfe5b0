/*
 * Callback interface with one method, run when a close is requested.
 */
package ui.common;

public interface CloseListener {
    void onCloseRequested();
}
