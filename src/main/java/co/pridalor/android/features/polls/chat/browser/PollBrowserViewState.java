/*
 * Holds the poll browser's screen state: the channel identity as id string, integer type and long
 * object id, two membership flags and an optional paged stream of prompts. No method here changes
 * a field; copy and copy$default build a fresh instance instead, and the masked constructor and
 * copy$default let callers pass only the values they care about. One shared DEFAULT instance backs
 * getDefault and Companion.getEmpty.
 */
package co.pridalor.android.features.polls.chat.browser;

import androidx.paging.PagingData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import app.social.DataItem;

public final class PollBrowserViewState {

    /**
     * Kotlin companion object, through which the default state is reached as getEmpty.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Mask 63 sets all six bits, so every argument is replaced: channelId becomes the empty
     * string, both numbers 0, both flags false and prompts null.
     */
    private static final PollBrowserViewState DEFAULT = new PollBrowserViewState(null, 0, 0L, false, false, null, 63, null);
    private String channelId;
    private int channelType;
    private long channelObjectId;
    private boolean isInGroup;
    private boolean isOwner;
    /**
     * The only field allowed to be null; equals and hashCode both tolerate it, with hashCode
     * counting null as 0.
     */
    private final Flow<PagingData<DataItem>> prompts;

    public PollBrowserViewState() {
        // Uses the same all-bits mask as DEFAULT, so it builds an equal but separate instance.
        this(null, 0, 0L, false, false, null, 63, null);
    }

    // Each set bit of mask replaces the matching argument with its default.
    public PollBrowserViewState(String channelId, int channelType, long channelObjectId, boolean isInGroup, boolean isOwner, Flow prompts, int mask, DefaultConstructorMarker marker) {
        // The int 0 chosen for channelObjectId widens to 0L; the marker argument is never read.
        this((mask & 1) != 0 ? "" : channelId, (mask & 2) != 0 ? 0 : channelType, (mask & 4) != 0 ? 0 : channelObjectId, (mask & 8) != 0 ? false : isInGroup, (mask & 16) != 0 ? false : isOwner, (mask & 32) != 0 ? null : prompts);
    }

    public PollBrowserViewState(String channelId, int channelType, long channelObjectId, boolean isInGroup, boolean isOwner, Flow<PagingData<DataItem>> prompts) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        this.channelId = channelId;
        this.channelType = channelType;
        this.channelObjectId = channelObjectId;
        this.isInGroup = isInGroup;
        this.isOwner = isOwner;
        this.prompts = prompts;
    }

    public static final PollBrowserViewState getDefault() {
        return DEFAULT;
    }

    // Each set bit of mask keeps the matching value of state instead of the argument.
    public static PollBrowserViewState copy$default(PollBrowserViewState state, String channelId, int channelType, long channelObjectId, boolean isInGroup, boolean isOwner, Flow prompts, int mask, Object unused) {
        // For example mask 62 sets every bit except 1, keeping all old values but channelId, so
        // only the id is replaced; mask 0 takes every argument as given.
        if ((mask & 1) != 0) {
            channelId = state.channelId;
        }
        if ((mask & 2) != 0) {
            channelType = state.channelType;
        }
        if ((mask & 4) != 0) {
            channelObjectId = state.channelObjectId;
        }
        if ((mask & 8) != 0) {
            isInGroup = state.isInGroup;
        }
        if ((mask & 16) != 0) {
            isOwner = state.isOwner;
        }
        if ((mask & 32) != 0) {
            prompts = state.prompts;
        }
        // Goes through copy, which repeats the non-null check on the final channelId.
        return state.copy(channelId, channelType, channelObjectId, isInGroup, isOwner, prompts);
    }

    public final PollBrowserViewState copy(String channelId, int channelType, long channelObjectId, boolean isInGroup, boolean isOwner, Flow<PagingData<DataItem>> prompts) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        return new PollBrowserViewState(channelId, channelType, channelObjectId, isInGroup, isOwner, prompts);
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final long getChannelObjectId() {
        return this.channelObjectId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PollBrowserViewState)) {
            return false;
        }
        PollBrowserViewState pollBrowserViewState = (PollBrowserViewState) obj;
        // All six fields must match; prompts are compared with whatever Flow's equals does, via
        // the null-tolerant areEqual.
        if (!Intrinsics.areEqual(this.channelId, pollBrowserViewState.channelId) || this.channelType != pollBrowserViewState.channelType || this.channelObjectId != pollBrowserViewState.channelObjectId || this.isInGroup != pollBrowserViewState.isInGroup || this.isOwner != pollBrowserViewState.isOwner || !Intrinsics.areEqual(this.prompts, pollBrowserViewState.prompts)) {
            return false;
        }
        return true;
    }

    public final int getChannelType() {
        return this.channelType;
    }

    public final Flow<PagingData<DataItem>> getPrompts() {
        return this.prompts;
    }

    public final boolean isInGroup() {
        return this.isInGroup;
    }

    public int hashCode() {
        // Nests channelId, channelType and then channelObjectId with the 31 factor; Long.hashCode
        // folds the 64-bit id into an int.
        int result = (Long.hashCode(this.channelObjectId) + (((this.channelId.hashCode() * 31) + this.channelType) * 31)) * 31;
        int inGroupHash = this.isInGroup ? 1 : 0;
        // Each flag adds 0 or 1 whichever branch runs, so the ternary reduces to the flag's value.
        result = (result + (inGroupHash != 0 ? 1 : inGroupHash)) * 31;
        int ownerHash = this.isOwner ? 1 : 0;
        // Same 0-or-1 step for isOwner, written with the branches swapped.
        result = (result + (ownerHash == 0 ? ownerHash : 1)) * 31;
        Flow<PagingData<DataItem>> flow = this.prompts;
        return result + (flow == null ? 0 : flow.hashCode());
    }

    public final boolean isOwner() {
        return this.isOwner;
    }

    public String toString() {
        return "PollBrowserViewState(channelId=" + this.channelId + ", channelType=" + this.channelType + ", channelObjectId=" + this.channelObjectId + ", isInGroup=" + this.isInGroup + ", isOwner=" + this.isOwner + ", prompts=" + this.prompts + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PollBrowserViewState getEmpty() {
            // Hands back the shared DEFAULT object itself rather than a new one, so every call
            // returns the identical instance.
            return PollBrowserViewState.getDefault();
        }
    }
}
