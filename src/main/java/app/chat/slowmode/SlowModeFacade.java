/*
 * Contract for slow-mode handling: it exposes state as a StateFlow, initializes for a group and
 * accepts an error callback.
 */
package app.chat.slowmode;

import co.pridalor.android.features.chat.slowmode.SlowModeState;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

public interface SlowModeFacade {
    StateFlow<SlowModeState> getState();
    /**
     * A Kotlin suspend function as seen from Java, with its result delivered through the
     * continuation.
     */
    Object initializeSlowMode(CoroutineScope viewModelScope, String groupId, Continuation<? super Unit> $completion);
    void subscribe(Function0<Unit> onReceiveError);
}
