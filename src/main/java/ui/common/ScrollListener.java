/*
 * One callback that reports a scroll change as a boolean and an int.
 */
package ui.common;

public interface ScrollListener {
    void onScrollChanged(boolean z, int i);
}
