/*
 * One-off events sent back to the group-capacity screen. Error wraps an optional Throwable.
 * NavigateToGroupEvent carries the id and key of the group to open, with the same fields and
 * non-null key rule as NavigateToGroupAction. Both compare, hash and print by their fields.
 */
package co.pridalor.android.features.group.groupcapacity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class GroupCapacityEvent {
    private GroupCapacityEvent() {
    }

    public GroupCapacityEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Error extends GroupCapacityEvent {
        private final Throwable error;

        /**
         * The throwable is not null-checked, so an Error may carry no cause.
         */
        public Error(Throwable error) {
            super(null);
            this.error = error;
        }


        public final Throwable getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            // Equality uses the Throwable's own equals. For throwables that do not override it,
            // two Error events match only when they wrap the very same exception object.
            return Intrinsics.areEqual(this.error, ((Error) other).error);
        }

        @Override
        public int hashCode() {
            Throwable th = this.error;
            // A null throwable hashes to 0, which matches areEqual treating two nulls as equal.
            if (th == null) {
                return 0;
            }
            return th.hashCode();
        }

        @Override
        public String toString() {
            // The printed text is the throwable's own toString, shown under the label message.
            return "Error(message=" + this.error + ")";
        }
    }

    public static final class NavigateToGroupEvent extends GroupCapacityEvent {
        private final long groupId;
        private final String groupKey;

        /**
         * groupKey must be non-null. A null throws here, before the event can be sent.
         */
        public NavigateToGroupEvent(long groupId, String groupKey) {
            super(null);
            Intrinsics.checkNotNullParameter(groupKey, "groupKey");
            this.groupId = groupId;
            this.groupKey = groupKey;
        }

        public final long getGroupId() {
            return this.groupId;
        }

        public final String getGroupKey() {
            return this.groupKey;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToGroupEvent)) {
                return false;
            }

            NavigateToGroupEvent navigateToGroupEvent = (NavigateToGroupEvent) other;
            // Both the id and the key must match. Equal ids with different keys give different
            // events.
            return this.groupId == navigateToGroupEvent.groupId
                    && Intrinsics.areEqual(this.groupKey, navigateToGroupEvent.groupKey);
        }

        @Override
        public int hashCode() {
            // Example: groupId 2 and key hash k give 2 * 31 + k = 62 + k.
            return (Long.hashCode(this.groupId) * 31) + this.groupKey.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToGroupEvent(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ")";
        }
    }


}
