/*
 * Immutable state of the poll discovery screen: a loading flag, polls grouped under their
 * category, whether prompts may be created, and an optional error. categories must be non-null,
 * and error may be null. EMPTY is not loading, has an empty map and creation off, and carries no
 * error. Equality and hashing cover all four fields.
 */
package co.pridalor.android.features.polls.discover;

import com.pridalor.core.resultentities.DiscoveryItem;
import com.pridalor.core.resultentities.PromptDiscoverCategoryItem;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import app.repository.UiError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PollDiscoverViewState {
    public static final Companion Companion = new Companion(null);
    private static final PollDiscoverViewState EMPTY = new PollDiscoverViewState(false, MapsKt.emptyMap(), false, null);
    private final boolean loading;
    /**
     * Each category key maps to its list of polls. Iteration order is whatever the supplied map
     * gives.
     */
    private final Map<PromptDiscoverCategoryItem, List<DiscoveryItem.Poll>> categories;
    private final boolean canCreatePrompts;
    private final UiError error;

    public PollDiscoverViewState(boolean loading,
            Map<PromptDiscoverCategoryItem, ? extends List<DiscoveryItem.Poll>> categories, boolean canCreatePrompts,
            UiError error) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.loading = loading;
        // The double cast through a raw Map only changes the static type from "? extends List" to
        // "List". It keeps the caller's map reference, so getCategories returns that same map.
        this.categories = (Map<PromptDiscoverCategoryItem, List<DiscoveryItem.Poll>>) (Map) categories;
        this.canCreatePrompts = canCreatePrompts;
        this.error = error;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final Map<PromptDiscoverCategoryItem, List<DiscoveryItem.Poll>> getCategories() {
        return this.categories;
    }

    public final boolean getCanCreatePrompts() {
        return this.canCreatePrompts;
    }

    public final UiError getError() {
        return this.error;
    }

    public static final PollDiscoverViewState getEmpty() {
        return EMPTY;
    }

    @Override
    public String toString() {
        return "PollDiscoverViewState(loading=" + this.loading + ", categories=" + this.categories
                + ", canCreatePrompts=" + this.canCreatePrompts + ", error=" + this.error + ")";
    }

    @Override
    public int hashCode() {
        // For example, with loading false, canCreatePrompts true and no error, the hash is ((0 *
        // 31 + categories hash) * 31 + 1) * 31 + 0.
        return (((((this.loading ? 1 : 0) * 31 + this.categories.hashCode()) * 31) + (this.canCreatePrompts ? 1 : 0))
                * 31) + (this.error == null ? 0 : this.error.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PollDiscoverViewState)) {
            return false;
        }
        PollDiscoverViewState state = (PollDiscoverViewState) other;
        if (this.loading != state.loading) {
            return false;
        }
        // Map equality requires the same keys mapped to equal poll lists, regardless of the maps'
        // iteration order.
        if (!Intrinsics.areEqual(this.categories, state.categories)) {
            return false;
        }
        if (this.canCreatePrompts != state.canCreatePrompts) {
            return false;
        }
        return Intrinsics.areEqual(this.error, state.error);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PollDiscoverViewState getEmpty() {
            return PollDiscoverViewState.getEmpty();
        }
    }
}
