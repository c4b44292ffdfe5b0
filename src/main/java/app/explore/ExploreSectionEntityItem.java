/*
 * Explore list entry for one section: an optional ExploreSection, the child items shown in it, the
 * scope those items belong to and an optional location ID. The two DataItem comparisons differ:
 * isSameAs matches on section and item list, while hasSameContent matches on the IRL section ID
 * and the location ID. The nested SectionSeeAll event carries the whole item, so a handler can
 * read its section, items and scope. When arguments are omitted, the mask constructor falls back
 * to null, an empty list and GROUPS scope.
 */
package app.explore;

import app.social.DataItem;
import app.social.EventInteraction;

import com.pridalor.core.domain.entity.ExploreScope;
import com.pridalor.core.model.explore.ExploreSection;
import com.pridalor.core.model.explore.IRLExploreSection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreSectionEntityItem extends DataItem {
  private final ExploreSection exploreSection;
  private final List<DataItem> items;
  private final String locationId;
  private final ExploreScope sectionItemScope;

  /**
   * Event value that wraps one section item. Equality and hash delegate to the wrapped item, so
   * two events for equal items are equal.
   */
  public static final class SectionSeeAll implements EventInteraction {
    private final ExploreSectionEntityItem sectionItem;

    public SectionSeeAll(ExploreSectionEntityItem exploreSectionEntityItem) {
      Intrinsics.checkNotNullParameter(exploreSectionEntityItem, "sectionItem");
      this.sectionItem = exploreSectionEntityItem;
    }

    public final ExploreSectionEntityItem getSectionItem() {
      return this.sectionItem;
    }

    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof SectionSeeAll)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.sectionItem, ((SectionSeeAll) obj).sectionItem)) {
        return false;
      }
      return true;
    }

    public int hashCode() {
      return this.sectionItem.hashCode();
    }

    public String toString() {
      return "SectionSeeAll(sectionItem=" + this.sectionItem + ")";
    }
  }

  // Arguments whose bit is set in mask take their default value
  public ExploreSectionEntityItem(ExploreSection exploreSection, List list, ExploreScope exploreScope, String str, int mask, DefaultConstructorMarker marker) {
    // Mask bits 1, 2, 4 and 8 replace exploreSection, list, scope and locationId with null,
    // CollectionsKt.emptyList(), GROUPS and null, in that order.
    this((mask & 1) != 0 ? null : exploreSection, (mask & 2) != 0 ? CollectionsKt.emptyList() : list, (mask & 4) != 0 ? ExploreScope.GROUPS : exploreScope, (mask & 8) != 0 ? null : str);
  }

  @Override
  public boolean isSameAs(DataItem dataItem) {
    Intrinsics.checkNotNullParameter(dataItem, "other");
    if ((dataItem instanceof ExploreSectionEntityItem) && Intrinsics.areEqual(this.exploreSection, ((ExploreSectionEntityItem) dataItem).exploreSection) && Intrinsics.areEqual(this.items, ((ExploreSectionEntityItem) dataItem).items)) {
      return true;
    }
    return false;
  }

  @Override
  public boolean hasSameContent(DataItem dataItem) {
    Long sectionId;
    if (dataItem instanceof ExploreSectionEntityItem) {
      ExploreSection ownSection = this.exploreSection;
      Long otherSectionId = null;
      IRLExploreSection irlExploreSection;
      if (ownSection == null || (irlExploreSection = ownSection.getIrlExploreSection()) == null) {
        sectionId = null;
      } else {
        sectionId = irlExploreSection.getId();
      }
      ExploreSection otherSection = ((ExploreSectionEntityItem) dataItem).exploreSection;
      IRLExploreSection otherIrlExploreSection;
      if (!(otherSection == null || (otherIrlExploreSection = otherSection.getIrlExploreSection()) == null)) {
        otherSectionId = otherIrlExploreSection.getId();
      }
      if (Intrinsics.areEqual(sectionId, otherSectionId) && Intrinsics.areEqual(this.locationId, ((ExploreSectionEntityItem) dataItem).locationId)) {
        return true;
      }
    }
    return false;
  }

  /**
   * items and sectionItemScope must be non-null; exploreSection and locationId may be null.
   */
  public ExploreSectionEntityItem(ExploreSection exploreSection, List<? extends DataItem> list, ExploreScope exploreScope, String str) {
    Intrinsics.checkNotNullParameter(list, "items");
    Intrinsics.checkNotNullParameter(exploreScope, "sectionItemScope");
    this.exploreSection = exploreSection;
    this.items = (List<DataItem>) list;
    this.sectionItemScope = exploreScope;
    this.locationId = str;
  }

  public final ExploreSection getExploreSection() {
    return this.exploreSection;
  }

  public final List<DataItem> getItems() {
    return this.items;
  }

  public final String getLocationId() {
    return this.locationId;
  }

  public final ExploreScope getSectionItemScope() {
    return this.sectionItemScope;
  }

  /**
   * True only when the scope is USERS, so the default GROUPS scope gives false.
   */
  public final boolean isUsersScope() {
    return this.sectionItemScope == ExploreScope.USERS;
  }

  /**
   * Mask 15 sets all four default bits, which gives a null section, an empty item list, GROUPS
   * scope and a null location ID.
   */
  public ExploreSectionEntityItem() {
    this(null, null, null, null, 15, null);
  }

  /**
   * Unlike isSameAs, this also compares scope and location ID.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ExploreSectionEntityItem)) {
      return false;
    }
    ExploreSectionEntityItem exploreSectionEntityItem = (ExploreSectionEntityItem) obj;
    if (!Intrinsics.areEqual(this.exploreSection, exploreSectionEntityItem.exploreSection)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.items, exploreSectionEntityItem.items)) {
      return false;
    }
    if (this.sectionItemScope != exploreSectionEntityItem.sectionItemScope) {
      return false;
    }
    if (!Intrinsics.areEqual(this.locationId, exploreSectionEntityItem.locationId)) {
      return false;
    }
    return true;
  }

  /**
   * Folds section, items, scope and location ID in that order with a multiplier of 31; null fields
   * add 0.
   */
  public int hashCode() {
    ExploreSection exploreSection = this.exploreSection;
    int hashCode = ((((((exploreSection == null ? 0 : exploreSection.hashCode()) * 31) + this.items.hashCode()) * 31) + this.sectionItemScope.hashCode()) * 31) + (this.locationId != null ? this.locationId.hashCode() : 0);
    return hashCode;
  }

  public String toString() {
    ExploreSection exploreSection = this.exploreSection;
    List<DataItem> list = this.items;
    ExploreScope exploreScope = this.sectionItemScope;
    String str = this.locationId;
    return "ExploreSectionEntityItem(exploreSection=" + exploreSection + ", items=" + list + ", sectionItemScope=" + exploreScope + ", locationId=" + str + ")";
  }
}
