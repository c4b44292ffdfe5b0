/*
 * Backs MutableInteractionSource with a single MutableSharedFlow that getInteractions returns to
 * every collector; tryEmit and emit both push into that same flow.
 */
package interaction;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

final class MutableInteractionSourceImpl implements MutableInteractionSource {
    private final MutableSharedFlow<Interaction> interactions;

    public MutableInteractionSourceImpl() {
        // This gives no replay, 16 extra buffer slots and DROP_OLDEST, so when collectors fall
        // behind the oldest buffered event is discarded instead of the sender waiting. Mask 1
        // makes the helper use the default replay, which is 0.
        this.interactions = SharedFlowKt.MutableSharedFlow$default(0, 16, BufferOverflow.DROP_OLDEST, 1, null);
    }

    @Override
    public boolean tryEmit(Interaction interaction) {
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        return getInteractions().c(interaction);
    }

    @Override
    public Object emit(Interaction interaction, Continuation<? super Unit> continuation) {
        Object result = getInteractions().a(interaction, continuation);
        // A suspended call returns the COROUTINE_SUSPENDED marker, which is passed up so the
        // caller suspends; any other result means the call completed, and Unit is returned.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public MutableSharedFlow<Interaction> getInteractions() {
        return this.interactions;
    }
}
