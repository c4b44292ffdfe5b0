/*
 * Wraps a list of mixed group entries as one list row and decides whether two such rows show the
 * same content. isSameAs walks both lists in step, getChangePayload hands this item's list over as
 * the change, and equals plus hashCode make all instances equal so that isSameAs does the real
 * comparison.
 */
package app.ui.items;

import app.social.DataItem;
import com.pridalor.core.model.group.SuggestedGroup;
import com.pridalor.core.model.items.GroupItem;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GroupsListItem extends DataItem {
    private List<? extends Object> groups;

    public GroupsListItem(List<? extends Object> groups) {
        this.groups = groups;
    }

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Lists of different lengths are never the same, and the size check also lets the loop
        // index the other list without going out of bounds.
        if (!(other instanceof GroupsListItem) || this.groups.size() != ((GroupsListItem) other).groups.size()) {
            return false;
        }
        int index = 0;
        for (Object group : this.groups) {
            int next = index + 1;
            // The index only turns negative after wrapping past Integer.MAX_VALUE, which the
            // Kotlin helper reports by throwing.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Object otherGroup = ((GroupsListItem) other).groups.get(index);
            // GroupItem entries compare with isSameContent and SuggestedGroup entries with equals;
            // entries of any other type are not compared. Example: [A, S] against [A2, S] is the
            // same when A.isSameContent(A2) holds.
            if (group instanceof GroupItem) {
                if (!(otherGroup instanceof GroupItem) || !((GroupItem) group).isSameContent((GroupItem) otherGroup)) {
                    return false;
                }
            } else if (group instanceof SuggestedGroup) {
                if (!(otherGroup instanceof SuggestedGroup) || !Intrinsics.areEqual(group, otherGroup)) {
                    return false;
                }
            }
            index = next;
        }
        return true;
    }

    @Override
    public List<Object> getChangePayload(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Returns this item's own list, not a copy, cast to List<Object>.
        return (List<Object>) this.groups;
    }

    public final List<Object> getGroups() {
        return (List<Object>) this.groups;
    }

    // Any two group lists count as equal; content is compared in isSameAs.
    public boolean equals(Object other) {
        return other instanceof GroupsListItem;
    }

    public int hashCode() {
        // All instances share one hash, matching equals, which treats every pair as equal.
        return GroupsListItem.class.hashCode();
    }

    public String toString() {
        return "GroupsListItem(groups=" + this.groups + ")";
    }
}
