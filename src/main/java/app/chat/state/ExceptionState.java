/*
 * Holds one failed or cancelled operation: its required BaseException, a fixed cancelled flag and
 * a seen flag. The seen flag is the only field that can change after construction.
 */
package app.chat.state;

import com.pridalor.core.repository.BaseException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExceptionState {
    private final boolean cancelled;
    private final BaseException exception;
    /**
     * Not final, so setSeen can flip it on the same instance without building a new state.
     */
    private boolean seen;

    public ExceptionState(boolean cancelled, BaseException exception, boolean seen) {
        // A null exception throws at construction, so getException never returns null.
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.cancelled = cancelled;
        this.exception = exception;
        this.seen = seen;
    }

    public final boolean getCancelled() {
        return this.cancelled;
    }

    public final BaseException getException() {
        return this.exception;
    }

    public final boolean getSeen() {
        return this.seen;
    }

    public final void setSeen(boolean seen) {
        this.seen = seen;
    }

    // Bit 4 of the mask means "seen" was not given and defaults to false.
    public ExceptionState(boolean cancelled, BaseException baseException, boolean seen, int mask, DefaultConstructorMarker marker) {
        this(cancelled, baseException, (mask & 4) != 0 ? false : seen);
    }
}
