/*
 * One-method contract; each implementer defines what onReset does.
 */
package ui.common;

public interface Clearable {
    void onReset();
}
