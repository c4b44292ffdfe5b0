/*
 * Explore list entry that stands in for a local section with no content. It carries the scope, an
 * optional location name and the location type, and two entries built from the same values compare
 * equal.
 */
package app.explore;

import app.social.DataItem;

import com.pridalor.core.domain.entity.ExploreScope;
import com.pridalor.core.model.items.explore.LocationType;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyLocalExploreSection extends DataItem {
  private final ExploreScope exploreScope;
  private final String locationName;
  private final LocationType locationType;

  /**
   * exploreScope and locationType must be non-null; locationName may be null.
   */
  public EmptyLocalExploreSection(ExploreScope exploreScope, String locationName, LocationType locationType) {
    Intrinsics.checkNotNullParameter(exploreScope, "exploreScope");
    Intrinsics.checkNotNullParameter(locationType, "locationType");
    this.exploreScope = exploreScope;
    this.locationName = locationName;
    this.locationType = locationType;
  }

  public final ExploreScope getExploreScope() {
    return this.exploreScope;
  }

  public final String getLocationName() {
    return this.locationName;
  }

  public final LocationType getLocationType() {
    return this.locationType;
  }

  /**
   * Scope and location type are compared by reference with ==. The name is compared null-safely,
   * so two entries with null names match when the other fields match.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof EmptyLocalExploreSection)) {
      return false;
    }
    EmptyLocalExploreSection emptyLocalExploreSection = (EmptyLocalExploreSection) obj;
    if (this.exploreScope != emptyLocalExploreSection.exploreScope) {
      return false;
    }
    if (!Intrinsics.areEqual(this.locationName, emptyLocalExploreSection.locationName)) {
      return false;
    }
    if (this.locationType != emptyLocalExploreSection.locationType) {
      return false;
    }
    return true;
  }

  /**
   * Folds scope, name and type with a multiplier of 31; a null name adds 0.
   */
  public int hashCode() {
    int hashCode = this.exploreScope.hashCode() * 31;
    String str = this.locationName;
    return ((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.locationType.hashCode();
  }

  public String toString() {
    ExploreScope exploreScope = this.exploreScope;
    String str = this.locationName;
    LocationType locationType = this.locationType;
    return "EmptyLocalExploreSection(exploreScope=" + exploreScope + ", locationName=" + str + ", locationType=" + locationType + ")";
  }
}
