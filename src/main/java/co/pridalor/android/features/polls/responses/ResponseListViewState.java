/*
 * Immutable state of a poll's response list: a loading flag, the poll's options, the key of the
 * selected option, and that option's responders. Every reference field must be non-null, and both
 * the constructor and copy check this. copy always builds a new instance. copy$default lets a
 * caller replace only some fields by choosing which ones to keep from an existing state through a
 * bit mask. EMPTY is a shared starting state that is not loading and has no options or responders.
 */
package co.pridalor.android.features.polls.responses;

import polls.PollOption2;
import polls.PollResponder;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseListViewState {
    public static final Companion Companion = new Companion(null);
    /**
     * EMPTY has empty options and responder lists. getEmpty and the Companion both return this one
     * instance.
     */
    private static final ResponseListViewState EMPTY = new ResponseListViewState(false, CollectionsKt.emptyList(), "", CollectionsKt.emptyList());
    private final boolean loading;
    private final List<PollOption2> options;
    private final String selectedOptionKey;
    /**
     * These are only the responders for the option named by selectedOptionKey, not for every
     * option.
     */
    private final List<PollResponder> selectedOptionResponders;

    public ResponseListViewState(boolean loading, List<PollOption2> options, String selectedOptionKey,
            List<PollResponder> selectedOptionResponders) {
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(selectedOptionKey, "selectedOptionKey");
        Intrinsics.checkNotNullParameter(selectedOptionResponders, "selectedOptionResponders");
        this.loading = loading;
        this.options = options;
        this.selectedOptionKey = selectedOptionKey;
        this.selectedOptionResponders = selectedOptionResponders;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final List<PollOption2> getOptions() {
        return this.options;
    }

    public final String getSelectedOptionKey() {
        return this.selectedOptionKey;
    }

    public final List<PollResponder> getSelectedOptionResponders() {
        return this.selectedOptionResponders;
    }

    public static final ResponseListViewState getEmpty() {
        return EMPTY;
    }

    @Override
    public String toString() {
        return "ResponseListViewState(loading=" + this.loading + ", options=" + this.options + ", selectedOptionKey="
                + this.selectedOptionKey + ", selectedOptionResponders=" + this.selectedOptionResponders + ")";
    }

    // Each set bit in mask keeps the matching value of state instead of the passed one.
    public static ResponseListViewState copy$default(ResponseListViewState state, boolean loading, List options,
            String selectedOptionKey, List selectedOptionResponders, int mask, Object marker) {
        // Bit values are 1 for loading, 2 for options, 4 for selectedOptionKey and 8 for
        // selectedOptionResponders; marker is not used. For example, mask 9 (1 | 8) keeps loading
        // and the responders from state and takes the passed options and key.
        if ((mask & 1) != 0) {
            loading = state.loading;
        }
        if ((mask & 2) != 0) {
            options = state.options;
        }
        if ((mask & 4) != 0) {
            selectedOptionKey = state.selectedOptionKey;
        }
        if ((mask & 8) != 0) {
            selectedOptionResponders = state.selectedOptionResponders;
        }
        // Every field ends up either passed or kept, and copy then re-checks for null. So a
        // cleared bit paired with a null argument is rejected, and mask 0 uses only the passed
        // values.
        return state.copy(loading, options, selectedOptionKey, selectedOptionResponders);
    }

    /**
     * copy builds a fresh instance even when every value is unchanged. The result is then equal to
     * the original but not the same object.
     */
    public final ResponseListViewState copy(boolean loading, List<PollOption2> options, String selectedOptionKey,
            List<PollResponder> selectedOptionResponders) {
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(selectedOptionKey, "selectedOptionKey");
        Intrinsics.checkNotNullParameter(selectedOptionResponders, "selectedOptionResponders");
        return new ResponseListViewState(loading, options, selectedOptionKey, selectedOptionResponders);
    }

    @Override
    public int hashCode() {
        // For example, with loading true the hash is ((1 * 31 + options hash) * 31 + key hash) *
        // 31 + responders hash.
        return ((((this.loading ? 1 : 0) * 31 + this.options.hashCode()) * 31 + this.selectedOptionKey.hashCode())
                * 31) + this.selectedOptionResponders.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResponseListViewState)) {
            return false;
        }
        ResponseListViewState state = (ResponseListViewState) other;
        if (this.loading != state.loading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.options, state.options)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedOptionKey, state.selectedOptionKey)) {
            return false;
        }
        // List equality is by element and position, so the same responders in a different order
        // make the states unequal.
        return Intrinsics.areEqual(this.selectedOptionResponders, state.selectedOptionResponders);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ResponseListViewState getEmpty() {
            return ResponseListViewState.getEmpty();
        }
    }
}
