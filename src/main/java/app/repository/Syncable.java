package app.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A suspending action without a result.
 */
public interface Syncable {

    /**
     * Follows Kotlin's continuation-passing convention: the result is either the suspension marker
     * or Unit.
     */
    Object execute(Continuation<? super Unit> continuation);
}
