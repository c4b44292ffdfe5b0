/*
 * Adds sending to InteractionSource: tryEmit sends without suspending, and emit takes a
 * Continuation and may suspend.
 */
package interaction;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface MutableInteractionSource extends InteractionSource {

    boolean tryEmit(Interaction interaction);

    Object emit(Interaction interaction, Continuation<? super Unit> continuation);
}
