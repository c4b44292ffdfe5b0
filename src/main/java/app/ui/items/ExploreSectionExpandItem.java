/*
 * Wraps a legacy explore section together with its child data items and an optional header action
 * string. equals requires matching sections, header actions and child lists, and it checks each
 * child pair with both equals and isSameAs. hasSameContent only asks the section whether it is the
 * same section. The companion object carries no members.
 */
package app.ui.items;

import app.social.DataItem;
import com.pridalor.core.model.explore.LegacyExploreSection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExploreSectionExpandItem extends DataItem {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private LegacyExploreSection legacyExploreSection;
    private List<? extends DataItem> items;
    private final String headerAction;

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof ExploreSectionExpandItem) {
            int index = 0;
            // Equality needs equal child counts and equal header actions, where null matches null.
            // Each pair of children at the same position must then be both equal and isSameAs. The
            // sections must be equal as well.
            boolean isEquals = this.items.size() == ((ExploreSectionExpandItem) o).items.size()
                    && Intrinsics.areEqual(this.headerAction, ((ExploreSectionExpandItem) o).headerAction)
                    && Intrinsics.areEqual(this.legacyExploreSection, ((ExploreSectionExpandItem) o).legacyExploreSection);
            // When the sizes, header actions or sections differ, the loop is skipped and result
            // stays false.
            if (isEquals) {
                for (Object element : this.items) {
                    int nextIndex = index + 1;
                    // Guards against the position counter wrapping past Integer.MAX_VALUE;
                    // throwIndexOverflow throws instead of continuing with a negative index.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    DataItem item = (DataItem) element;
                    // The sizes matched above, so indexing the other list at this position stays
                    // in range.
                    DataItem otherItem = ((ExploreSectionExpandItem) o).items.get(index);
                    if (!Intrinsics.areEqual(item, otherItem) || !item.isSameAs(otherItem)) {
                        // result is still false here, so the first mismatching child ends the
                        // comparison with false; lists [a, b] and [a, c] stop at index 1.
                        return result;
                    }

                    index = nextIndex;
                }
            }
            // Reached when every child pair passed or when the checks above failed, so result
            // takes the value of isEquals.
            result = isEquals;
        }

        return result;
    }

    @Override
    public boolean hasSameContent(DataItem item) {
        if (item instanceof ExploreSectionExpandItem) {
            // Items and header action are ignored; only the section's isSameSection decides.
            return this.legacyExploreSection
                    .isSameSection(((ExploreSectionExpandItem) item).legacyExploreSection);
        } else {
            return false;
        }
    }


    public ExploreSectionExpandItem(LegacyExploreSection legacyExploreSection, List<? extends DataItem> items, String headerAction) {
        Intrinsics.checkNotNullParameter(legacyExploreSection, "legacyExploreSection");
        Intrinsics.checkNotNullParameter(items, "items");
        this.legacyExploreSection = legacyExploreSection;
        this.items = items;
        this.headerAction = headerAction;
    }

    public final String getHeaderAction() {
        return this.headerAction;
    }

    public final List<DataItem> getItems() {
        return  (List) this.items;
    }

    public final LegacyExploreSection getLegacyExploreSection() {
        return this.legacyExploreSection;
    }

    @Override
    public int hashCode() {
        int result = (this.legacyExploreSection.hashCode() * 31 + this.items.hashCode()) * 31;
        String headerAction = this.headerAction;
        // A null header action contributes 0, in line with equals treating null as equal to null.
        result += ((headerAction == null) ? 0 : headerAction.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ExploreSectionExpandItem(legacyExploreSection="
                + this.legacyExploreSection
                + ", items="
                + this.items
                + ", headerAction="
                + this.headerAction
                + ')';
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
