/*
 * Lists the inputs the top chat screen feeds to its handler through ExploreActionContract: an idle
 * marker, remote presentation and paging load-state changes, and clicks to join or view a group or
 * open a message. Each data-carrying event is an immutable value whose equals, hashCode and
 * toString cover all its fields in constructor order, so repeated identical events compare equal.
 * Object parameters are null-checked in the constructors, which lets the hash methods call
 * hashCode on them directly.
 */
package co.pridalor.android.features.explore.topchat.ui;

import com.pridalor.core.extensions.RemotePresentationState;
import com.pridalor.core.model.group.JoinStatus;
import com.pridalor.core.model.items.ChatItem;

import kotlin.jvm.internal.Intrinsics;

import app.ui.lists.ExploreActionContract;

public sealed class TopChatEvent implements ExploreActionContract {
    private TopChatEvent() {}

    /**
     * Data-free event kept as one shared INSTANCE; with no equals override, it matches only
     * itself.
     */
    public static final class Idle extends TopChatEvent {
        public static final Idle INSTANCE = new Idle();
        private Idle() {
            super();
        }
    }

    /**
     * Reports a new RemotePresentationState for the screen; the constructor refuses null.
     */
    public static final class PresentationStateChange extends TopChatEvent {

        private final RemotePresentationState presentationState;

        public PresentationStateChange(RemotePresentationState presentationState) {
            super();
            Intrinsics.checkNotNullParameter(presentationState, "presentationState");
            this.presentationState = presentationState;
        }

        public final RemotePresentationState getPresentationState() {
            return this.presentationState;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof PresentationStateChange)) {
                return false;
            }
            // Compared with == rather than equals, so two events are equal only when they hold the
            // very same presentation state object.
            return this.presentationState == ((PresentationStateChange)other).presentationState;
        }

        @Override
        public int hashCode() {
            return this.presentationState.hashCode();
        }

        @Override
        public String toString() {
            return "PresentationStateChange(presentationState=" + this.presentationState + ")";
        }
    }

    public static final class OnPaginationLoadStateChange extends TopChatEvent {
        private final androidx.paging.CombinedLoadStates loadState;
        /**
         * Supplied by the caller next to the load states; nothing here derives it from them.
         */
        private final boolean hasData;

        public OnPaginationLoadStateChange(androidx.paging.CombinedLoadStates loadState, boolean hasData) {
            super();
            Intrinsics.checkNotNullParameter(loadState, "loadState");
            this.loadState = loadState;
            this.hasData = hasData;
        }

        public final boolean getHasData() {
            return this.hasData;
        }

        public final androidx.paging.CombinedLoadStates getLoadState() {
            return this.loadState;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof OnPaginationLoadStateChange)) {
                return false;
            }
            // CombinedLoadStates are compared with equals, so separate snapshots with equal states
            // count as the same event.
            if(!Intrinsics.areEqual(this.loadState, ((OnPaginationLoadStateChange)other).loadState)) {
                return false;
            }
            return this.hasData == ((OnPaginationLoadStateChange)other).hasData;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier hash: for a load state hashing to 10 with hasData true, the
            // result is 10 * 31 + 1 = 311.
            return this.loadState.hashCode() * 31 + (this.hasData ? 1 : 0);
        }

        @Override
        public String toString() {
            return "OnPaginationLoadStateChange(loadState=" + this.loadState + ", hasData=" + this.hasData + ")";
        }
    }

    /**
     * Fired from a join control; it carries the group, that group's current join status and the
     * tapped position.
     */
    public static final class OnClickJoinGroup extends TopChatEvent {
        private final long groupId;

        private final JoinStatus joinStatus;
        private final int position;

        public OnClickJoinGroup(long groupId, JoinStatus joinStatus, int position) {
            super();
            Intrinsics.checkNotNullParameter(joinStatus, "joinStatus");
            this.groupId = groupId;
            this.joinStatus = joinStatus;
            this.position = position;
        }

        public final long getGroupId() {
            return this.groupId;
        }

        public final JoinStatus getJoinStatus() {
            return this.joinStatus;
        }

        public final int getPosition() {
            return this.position;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof OnClickJoinGroup)) {
                return false;
            }
            if(this.groupId != ((OnClickJoinGroup)other).groupId) {
                return false;
            }
            // JoinStatus is compared with ==, so equality needs the identical status object, not
            // merely an equal one.
            if(this.joinStatus != ((OnClickJoinGroup)other).joinStatus) {
                return false;
            }
            return this.position == ((OnClickJoinGroup)other).position;
        }

        @Override
        public int hashCode() {
            // Folds the three fields left to right: with groupId 1, a status hash of 2 and
            // position 3, it gives (1 * 31 + 2) * 31 + 3 = 1026.
            return (Long.hashCode(this.groupId) * 31 + this.joinStatus.hashCode()) * 31 + this.position;
        }

        @Override
        public String toString() {
            return "OnClickJoinGroup(groupId=" + this.groupId + ", joinStatus=" + this.joinStatus + ", position=" + this.position + ")";
        }
    }

    /**
     * Carries only the group id; unlike OnClickJoinGroup it has no status or position.
     */
    public static final class OnClickViewGroup extends TopChatEvent {
        private final long groupId;

        public OnClickViewGroup(long groupId) {
            super();
            this.groupId = groupId;
        }

        public final long getGroupId() {
            return this.groupId;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof OnClickViewGroup)) {
                return false;
            }
            return this.groupId == ((OnClickViewGroup)other).groupId;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.groupId);
        }

        @Override
        public String toString() {
            return "OnClickViewGroup(groupId=" + this.groupId + ")";
        }
    }

    /**
     * Wraps the tapped ChatItem whole, so equality and hashing follow ChatItem's own equals and
     * hashCode.
     */
    public static final class OnClickMessage extends TopChatEvent {

        private final ChatItem item;

        public OnClickMessage(ChatItem item) {
            super();
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
        }

        public final ChatItem getItem() {
            return this.item;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof OnClickMessage)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.item, ((OnClickMessage)other).item)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.item.hashCode();
        }

        @Override
        public String toString() {
            return "OnClickMessage(item=" + this.item + ")";
        }
    }
}
