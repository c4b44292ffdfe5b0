/*
 * Events from the group celebration flow. Closed and Dismissed carry no data and exist as single
 * shared instances. ShowError carries an optional message, and GroupJoined carries the id of the
 * group joined. The two data events compare, hash and print by their field, so two events with
 * equal fields are equal.
 */
package co.pridalor.android.features.group.celebration;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CelebrationEvent {
    private CelebrationEvent() {
    }

    public CelebrationEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Closed extends CelebrationEvent {
        public static final Closed INSTANCE = new Closed();

        private Closed() {
            super(null);
        }
    }

    public static final class Dismissed extends CelebrationEvent {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super(null);
        }
    }


    public static final class ShowError extends CelebrationEvent {
        private final String message;

        /**
         * message is not null-checked and may be null.
         */
        public ShowError(String message) {
            super(null);
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowError)) {
                return false;
            }

            ShowError showError = (ShowError) other;
            // Intrinsics.areEqual is null-safe, so two ShowError events with null messages are
            // equal.
            return Intrinsics.areEqual(this.message, showError.message);
        }

        @Override
        public int hashCode() {
            String str = this.message;
            // A null message hashes to 0, which matches the equals rule for nulls.
            return str == null ? 0 : str.hashCode();
        }

        @Override
        public String toString() {
            return "ShowError(message=" + this.message + ")";
        }
    }

    public static final class GroupJoined extends CelebrationEvent {
        private final long groupId;

        public GroupJoined(long groupId) {
            super(null);
            this.groupId = groupId;
        }

        public final long getGroupId() {
            return this.groupId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GroupJoined)) {
                return false;
            }

            GroupJoined groupJoined = (GroupJoined) other;
            // Equality depends only on the id: two GroupJoined(5) events are equal.
            return this.groupId == groupJoined.groupId;
        }

        @Override
        public int hashCode() {
            // Long.hashCode XORs the high and low 32 bits, so groupId 5 hashes to 5.
            return Long.hashCode(this.groupId);
        }

        @Override
        public String toString() {
            return "GroupJoined(groupId=" + this.groupId + ")";
        }
    }

}
