package app.ui.common;

/**
 * Two callbacks with no default bodies, so implementers must handle both.
 */
public interface ToolbarActionListener {
    void onPrimaryAction();

    void onSecondaryAction();
}
