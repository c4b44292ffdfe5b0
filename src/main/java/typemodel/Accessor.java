/*
 * Reads a V from a receiver T as a one-argument function, with a bound form.
 */
package typemodel;

import kotlin.jvm.functions.Function1;

public interface Accessor<T, V> extends Getter<V>, Function1<T, V> {
    V get(T obj);

    Accessor.Bound<T, V> asBound();

    public interface Bound<T, V> extends GenericCallable<V>, Function1<T, V> {
    }
}
