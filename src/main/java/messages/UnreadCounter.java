/*
 * Declares a single suspend action that takes no arguments and completes with Unit.
 */
package messages;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface UnreadCounter {
   Object invoke(Continuation<? super Unit> continuation);
}
