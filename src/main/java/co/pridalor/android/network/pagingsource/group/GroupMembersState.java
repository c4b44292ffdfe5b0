/*
 * Models the states of a group member list. MembersListState has two singleton stages, Initial and
 * Loading, and SearchMembers carries the text being searched. The no-argument constructors are
 * private; each subclass calls the public DefaultConstructorMarker overload with null, which
 * delegates to them.
 */
package co.pridalor.android.network.pagingsource.group;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class GroupMembersState {

    public static abstract class MembersListState extends GroupMembersState {

        public static final class Initial extends MembersListState {
            /**
             * There is one shared instance per stage, so stages can be compared by identity.
             */
            public static final Initial INSTANCE = new Initial();

            private Initial() {
                super(null);
            }
        }

        public static final class Loading extends MembersListState {
            public static final Loading INSTANCE = new Loading();

            private Loading() {
                super(null);
            }
        }

        private MembersListState() {
            super(null);
        }

        public MembersListState(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final class SearchMembers extends GroupMembersState {
        private final String searchKey;

        public SearchMembers(String searchKey) {
            super(null);
            // Rejects a null key, so hashCode can call searchKey.hashCode() without a null check.
            Intrinsics.checkNotNullParameter(searchKey, "searchKey");
            this.searchKey = searchKey;
        }

        public final String getSearchKey() {
            return this.searchKey;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Two searches are equal only when their keys are equal strings.
            if ((other instanceof SearchMembers) && Intrinsics.areEqual(this.searchKey, ((SearchMembers) other).searchKey)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.searchKey.hashCode();
        }

        @Override
        public String toString() {
            String searchKey = this.searchKey;
            return "SearchMembers(searchKey=" + searchKey + ")";
        }
    }

    private GroupMembersState() {
    }

    public GroupMembersState(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
