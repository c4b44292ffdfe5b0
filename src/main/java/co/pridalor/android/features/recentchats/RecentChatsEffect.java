/*
 * Effect values for the recent chats list. Loading, Idle and Empty carry no data and each exists
 * as one shared INSTANCE. ShowGroupAtCapacity carries a group's id and key. Every variant passes
 * null to the marker constructor, which just delegates to the private no-argument one.
 */
package co.pridalor.android.features.recentchats;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RecentChatsEffect {
    private RecentChatsEffect() {
    }

    public RecentChatsEffect(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * No equals override, so comparison is by identity; the private constructor and single
     * INSTANCE make a check against Loading.INSTANCE enough.
     */
    public static final class Loading extends RecentChatsEffect {
        public static final RecentChatsEffect.Loading INSTANCE = new RecentChatsEffect.Loading();

        private Loading() {
            super(null);
        }
    }

    public static final class Idle extends RecentChatsEffect {
        public static final RecentChatsEffect.Idle INSTANCE = new RecentChatsEffect.Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Empty extends RecentChatsEffect {
        public static final RecentChatsEffect.Empty INSTANCE = new RecentChatsEffect.Empty();

        private Empty() {
            super(null);
        }
    }

    public static final class ShowGroupAtCapacity extends RecentChatsEffect {
        private final long groupId;
        private final String groupKey;

        /**
         * groupId and groupKey are stored as given, with no checks.
         */
        public ShowGroupAtCapacity(long groupId, String groupKey) {
            super(null);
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
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            }
            if(!(o instanceof ShowGroupAtCapacity)) {
                return false;
            }
            ShowGroupAtCapacity other = (ShowGroupAtCapacity) o;
            // Two values are equal only when both groupId and groupKey match; groupKey is compared
            // with null allowed.
            if(this.groupId != other.groupId) {
                return false;
            }
            return (Intrinsics.areEqual(this.groupKey, other.groupKey)) ? true : false;
        }

        @Override
        public int hashCode() {
            // Long.hashCode mixes the high and low 32 bits of the id; groupKey is dereferenced, so
            // hashCode needs a non-null key.
            return Long.hashCode(this.groupId) * 31 + this.groupKey.hashCode();
        }

        @Override
        public String toString() {
            return "ShowGroupAtCapacity(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ")";
        }
    }
}
