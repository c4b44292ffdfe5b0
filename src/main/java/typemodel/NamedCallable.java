/*
 * Named operation invoked with a variable argument list, returning R.
 */
package typemodel;

public interface NamedCallable<R> {
    String getName();

    R call(Object... args);
}
