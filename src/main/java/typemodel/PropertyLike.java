/*
 * Joins the accessor and getter contracts for a property of type V.
 */
package typemodel;

public interface PropertyLike<T, V> extends Accessor<T, V>, Getter<V> {
}
