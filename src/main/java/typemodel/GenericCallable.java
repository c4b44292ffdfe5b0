/*
 * Named callable that is also a Kotlin Function returning R.
 */
package typemodel;

import kotlin.Function;

public interface GenericCallable<R> extends NamedCallable<R>, Function<R> {
}
