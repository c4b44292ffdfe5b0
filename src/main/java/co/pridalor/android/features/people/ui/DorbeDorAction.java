/*
 * Lists the inputs for the DorbeDor screen, each also typed as ExploreActionContract so it can be
 * passed to code written against that contract. Search carries non-null text; Dismiss, ClearSearch
 * and Refresh carry nothing and exist as single shared instances compared by identity.
 */
package co.pridalor.android.features.people.ui;

import app.ui.lists.ExploreActionContract;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DorbeDorAction implements ExploreActionContract {
    private DorbeDorAction() {
    }

    public DorbeDorAction(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Equality and hash come from the text alone, and an empty string passes the null check.
     */
    public static final class Search extends DorbeDorAction {
        private final String query;

        public Search(String query) {
            super(null);
            Intrinsics.checkNotNullParameter(query, "query");
            this.query = query;
        }

        public final String getQuery() {
            return this.query;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Search)) {
                return false;
            }
            return Intrinsics.areEqual(this.query, ((Search) other).query);
        }

        public int hashCode() {
            return this.query.hashCode();
        }

        public String toString() {
            return "Search(query=" + this.query + ")";
        }
    }

    public static final class Dismiss extends DorbeDorAction {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    /**
     * Each payload-free action has a private constructor and a static INSTANCE, so at most one
     * object of each exists and identity comparison is enough.
     */
    public static final class ClearSearch extends DorbeDorAction {
        public static final ClearSearch INSTANCE = new ClearSearch();

        private ClearSearch() {
            super(null);
        }
    }

    public static final class Refresh extends DorbeDorAction {
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
            super(null);
        }
    }
}
