/*
 * Immutable state of the poll-creation screen: whether a submit is in progress, the current form
 * data, and an optional error. The data must be non-null, while error may be null. EMPTY is the
 * starting state and shares PollCreateData's empty form.
 */
package co.pridalor.android.features.polls.create;

import app.repository.UiError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PollCreateViewState {
    public static final Companion Companion = new Companion(null);
    /**
     * The starting state is not submitting and has no error. Its data is the very instance
     * PollCreateData.Companion.getEmpty returns, so the two empties are identical.
     */
    private static final PollCreateViewState EMPTY = new PollCreateViewState(false, PollCreateData.Companion.getEmpty(), null);
    private final boolean submitting;
    private final PollCreateData data;
    /**
     * A null error means none is shown; it hashes as 0 and equals another null error.
     */
    private final UiError error;

    public PollCreateViewState(boolean submitting, PollCreateData data, UiError error) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.submitting = submitting;
        this.data = data;
        this.error = error;
    }

    public static final PollCreateViewState getEmpty() {
        return EMPTY;
    }

    public final PollCreateData getData() {
        return this.data;
    }

    public final UiError getError() {
        return this.error;
    }

    public final boolean isSubmitting() {
        return this.submitting;
    }

    @Override
    public String toString() {
        return "PollCreateViewState(submitting=" + this.submitting + ", data=" + this.data + ", error=" + this.error + ")";
    }

    @Override
    public int hashCode() {
        // For example, submitting true with no error gives (1 * 31 + data hash) * 31 + 0.
        return (((this.submitting ? 1 : 0) * 31 + this.data.hashCode()) * 31)
                + (this.error == null ? 0 : this.error.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PollCreateViewState)) {
            return false;
        }
        PollCreateViewState state = (PollCreateViewState) other;
        if (this.submitting != state.submitting) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, state.data)) {
            return false;
        }
        // Intrinsics.areEqual treats two null errors as equal, so states differing only by having
        // no error compare equal.
        return Intrinsics.areEqual(this.error, state.error);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PollCreateViewState getEmpty() {
            return PollCreateViewState.getEmpty();
        }
    }
}
