package interaction;

import k40.Unit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.h_2;
import kotlinx.coroutines.flow.n_2;

import o40.c_2;

import v40.Intrinsics;

/**
 * Package-private. Callers get instances through InteractionSourceKt.createInteractionSource.
 */
final class MutableInteractionSourceImpl implements MutableInteractionSource {
    private final h_2<Interaction> interactions;

    public MutableInteractionSourceImpl() {
        // DROP_OLDEST: when the buffer is full, the oldest queued interaction is discarded and the
        // emitter is not suspended.
        this.interactions = n_2.b(0, 16, BufferOverflow.DROP_OLDEST, 1, null);
    }

    @Override
    public boolean tryEmit(Interaction interaction) {
        Intrinsics.k(interaction, "interaction");
        return getInteractions().c(interaction);
    }

    @Override
    public Object emit(Interaction interaction, c_2<? super Unit> continuation) {
        Object result = getInteractions().a(interaction, continuation);
        return result == kotlin.coroutines.intrinsics.a_2.d() ? result : Unit.a;
    }

    @Override
    public h_2<Interaction> getInteractions() {
        return this.interactions;
    }
}
