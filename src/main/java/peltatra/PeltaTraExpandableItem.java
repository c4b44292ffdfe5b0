/*
 * Represents one list entry holding suggested groups and a flag for whether more exist, and
 * answers the DataItem comparison calls. hasSameContent matches on id alone. isSameAs also
 * requires the groups to match pairwise through GroupItem.isSameAs and the flags to agree.
 * getChangePayload reports, for an entry with the same id, whether the groups or the flag changed.
 * equals and hashCode use plain list equality instead.
 */
package peltatra;

import co.pridalor.android.features.group.suggested.SuggestedGroupChange;

import com.pridalor.core.model.items.GroupItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.social.DataItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A full list of suggested groups.
 */
public final class PeltaTraExpandableItem extends DataItem {
   private final long id;
   private final List<GroupItem> groups;
   private final boolean hasMoreData;

   // Applies the default for every argument whose bit is set in mask.
   public PeltaTraExpandableItem(long id, List groups, boolean hasMoreData, int mask, DefaultConstructorMarker marker) {
      // Each mask bit replaces one argument with its default: bit 1 sets id to 0, bit 2 sets
      // groups to an empty list, and bit 4 sets hasMoreData to false. For example, mask 6 with id
      // 9 gives (9, empty list, false).
      this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? CollectionsKt.emptyList() : groups, (mask & 4) != 0 ? false : hasMoreData);
   }

   /**
    * True only when both lists have the same size and each element at index i isSameAs the other
    * list's element at i. Every pair is checked even after a mismatch, and two empty lists match.
    */
   private final boolean groupsMatch(List<GroupItem> other) {
      boolean sameSize = this.groups.size() == other.size();
      boolean matches = false;
      if (sameSize) {
         Iterable items = (Iterable)this.groups;
         Collection mismatched = (Collection)(new ArrayList());
         int i = 0;

         for(Iterator iterator = items.iterator(); iterator.hasNext(); ++i) {
            Object item = iterator.next();
            // Guards the int index against wrapping past Integer.MAX_VALUE.
            if (i < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            GroupItem it = (GroupItem)item;
            if (!it.isSameAs(other.get(i))) {
               mismatched.add(item);
            }
         }

         if (mismatched.isEmpty()) {
            matches = true;
         }
      }

      return matches;
   }

   @Override
   public boolean isSameAs(DataItem other) {
      Intrinsics.checkNotNullParameter((Object)other, "other");
      if (other instanceof PeltaTraExpandableItem) {
         PeltaTraExpandableItem expandable = (PeltaTraExpandableItem)other;
         // Id, size, pairwise groups and flag must all agree; any other DataItem type yields
         // false.
         if (this.id == expandable.id && this.groups.size() == expandable.groups.size() && this.groupsMatch(expandable.groups) && this.hasMoreData == expandable.hasMoreData) {
            return true;
         }
      }

      return false;
   }

   @Override
   public Object getChangePayload(DataItem other) {
      Intrinsics.checkNotNullParameter((Object)other, "other");
      // Returns null unless other has the same id; otherwise the list is never empty, holding GROUPS
      // when groups or hasMoreData differ and NONE when nothing does.
      if (this.hasSameContent(other) && other instanceof PeltaTraExpandableItem) {
         List changes = new ArrayList();
         PeltaTraExpandableItem expandable = (PeltaTraExpandableItem)other;
         // A change in the flag alone is reported as GROUPS, the same as a change in the groups.
         if (!this.groupsMatch(expandable.groups) || this.hasMoreData != expandable.hasMoreData) {
            changes.add(SuggestedGroupChange.GROUPS);
         }

         if (changes.isEmpty()) {
            changes.add(SuggestedGroupChange.NONE);
         }

         return changes;
      } else {
         return null;
      }
   }

   public PeltaTraExpandableItem(long id, List<GroupItem> groups, boolean hasMoreData) {
      // groups must be non-null here; the default and no-argument constructors reach this only
      // after swapping in an empty list.
      Intrinsics.checkNotNullParameter((Object)groups, "groups");
      this.id = id;
      this.groups = groups;
      this.hasMoreData = hasMoreData;
   }

   public PeltaTraExpandableItem() {
      // Mask 7 sets all three defaults, so the null groups argument is replaced by an empty list
      // before the null check runs.
      this(0L, null, false, 7, null);
   }

   public final List<GroupItem> getGroups() {
      return this.groups;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof PeltaTraExpandableItem)) {
         return false;
      }
      PeltaTraExpandableItem item = (PeltaTraExpandableItem)other;
      if (this.id != item.id) {
         return false;
      }
      // Compares groups with List equality, which relies on GroupItem.equals rather than the
      // element isSameAs check that isSameAs uses.
      if (!Intrinsics.areEqual(this.groups, item.groups)) {
         return false;
      }
      return this.hasMoreData == item.hasMoreData;
   }

   public int hashCode() {
      int idHash = Long.hashCode(this.id);
      int groupsHash = this.groups.hashCode();
      int hasMoreDataHash = this.hasMoreData ? 1 : 0;

      return (idHash * 31 + groupsHash) * 31 + hasMoreDataHash;
   }

   @Override
   public boolean hasSameContent(DataItem other) {
      boolean same;
      if (other instanceof PeltaTraExpandableItem && ((PeltaTraExpandableItem)other).id == this.id) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   public String toString() {
      return "PeltaTraExpandableItem(id=" + this.id + ", groups=" + this.groups + ", hasMoreData=" + this.hasMoreData + ")";
   }
}
