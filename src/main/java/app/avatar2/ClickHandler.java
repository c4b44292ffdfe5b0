/*
 * Two callbacks, each taking no arguments and returning nothing.
 */
package app.avatar2;

public interface ClickHandler {
    void onPrimaryAction();
    void onSecondaryAction();
}
