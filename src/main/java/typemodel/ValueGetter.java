/*
 * Getter that needs no receiver, usable as a zero-argument Kotlin function.
 */
package typemodel;

import kotlin.jvm.functions.Function0;

public interface ValueGetter<V> extends Getter<V>, Function0<V> {
   V get();
}
