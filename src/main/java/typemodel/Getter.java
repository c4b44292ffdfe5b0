/*
 * Marker for named callables that read a value of type V.
 */
package typemodel;

public interface Getter<V> extends NamedCallable<V> {
}
