/*
 * Snapshot of the prompt discovery state: a loading flag, the category list, the prompts grouped
 * per category, whether creating a new prompt is allowed, and an optional error. Every field is
 * final and only getters are exposed, so a change means building a new instance. One shared empty
 * instance is built in the static initializer and handed out by both getEmptyState and the
 * factory's getEmpty. equals, hashCode and toString cover all five fields, so two states with the
 * same contents compare equal.
 */
package co.pridalor.android.features.prompts.discover;

import com.pridalor.core.resultentities.DiscoveryItem;
import com.pridalor.core.resultentities.PromptDiscoverCategoryItem;

import app.repository.UiError;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromptDiscoverViewState {
    /**
     * Entry point for the empty state, reached through the static field because the factory has no
     * state of its own.
     */
    public static final PromptDiscoverViewStateFactory factory = new PromptDiscoverViewStateFactory(null);
    private static final PromptDiscoverViewState EMPTY;
    private final boolean loading;
    private final List<PromptDiscoverCategoryItem> categories;
    /**
     * Values hold the prompts for the category used as the key. The map is kept by reference, so
     * later changes to the caller's map show through this state.
     */
    private final Map<PromptDiscoverCategoryItem, List<DiscoveryItem.Prompt>> items;
    private final boolean canCreateNew;
    /**
     * Null means no error; equals, hashCode and toString all accept null here.
     */
    private final UiError error;

    static {
        List<PromptDiscoverCategoryItem> emptyCategories = CollectionsKt.emptyList();
        Map<PromptDiscoverCategoryItem, List<DiscoveryItem.Prompt>> emptyItems = MapsKt.emptyMap();
        // The empty state is not loading, has no categories or items, does not allow creation and
        // has no error.
        EMPTY = new PromptDiscoverViewState(false, emptyCategories, emptyItems, false, null);
    }

    public PromptDiscoverViewState(boolean loading, List<PromptDiscoverCategoryItem> categories,
            Map<PromptDiscoverCategoryItem, ? extends List<DiscoveryItem.Prompt>> items, boolean canCreateNew,
            UiError error) {
        this.loading = loading;
        this.categories = categories;
        // The map is stored as given; only its declared value type is widened.
        this.items = (Map<PromptDiscoverCategoryItem, List<DiscoveryItem.Prompt>>) (Map) items;
        this.canCreateNew = canCreateNew;
        this.error = error;
    }

    public static final PromptDiscoverViewState getEmptyState() {
        return EMPTY;
    }

    public final boolean getCanCreateNew() {
        return canCreateNew;
    }

    public final List<PromptDiscoverCategoryItem> getCategories() {
        return categories;
    }

    public final UiError getError() {
        return error;
    }

    public final Map<PromptDiscoverCategoryItem, List<DiscoveryItem.Prompt>> getItems() {
        return items;
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch; categories, items and
     * error use Intrinsics.areEqual, which also accepts null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromptDiscoverViewState)) {
            return false;
        }
        PromptDiscoverViewState other = (PromptDiscoverViewState) o;
        if (loading != other.loading) {
            return false;
        }
        if (!Intrinsics.areEqual(categories, other.categories)) {
            return false;
        }
        if (!Intrinsics.areEqual(items, other.items)) {
            return false;
        }
        if (canCreateNew != other.canCreateNew) {
            return false;
        }
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        return true;
    }

    public final boolean getLoading() {
        return loading;
    }

    @Override
    public int hashCode() {
        int result = loading ? 1 : 0;
        // Folds the fields with multiplier 31, and dereferences categories and items, so both must
        // be non-null. For example, with loading=false, canCreateNew=true and error=null, this
        // line gives ((0*31+c)*31+i)*31, the next gives (that+1)*31, and the last adds 0, where c
        // and i are the list and map hashes.
        result = ((result * 31 + categories.hashCode()) * 31 + items.hashCode()) * 31;
        result = (result + (canCreateNew ? 1 : 0)) * 31;
        return result + (error == null ? 0 : error.hashCode());
    }

    @Override
    public String toString() {
        return "PromptDiscoverViewState(loading=" + loading + ", categories=" + categories + ", items=" + items
                + ", canCreateNew=" + canCreateNew + ", error=" + error + ")";
    }

    public static final class PromptDiscoverViewStateFactory {
        private PromptDiscoverViewStateFactory() {
        }

        /**
         * The marker is ignored; the static factory field passes null.
         */
        public PromptDiscoverViewStateFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same shared instance on every call, not a fresh copy.
         */
        public final PromptDiscoverViewState getEmpty() {
            return PromptDiscoverViewState.getEmptyState();
        }
    }
}
