/*
 * A single-method contract for objects that let go of what they hold when release is called.
 */
package app.jobs;

public interface Releasable {
    void release();
}
