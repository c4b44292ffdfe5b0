/*
 * Single callback that receives an untyped result object.
 */
package appsupport;

public interface ResultCallback {
    void onResult(Object result);
}
