/*
 * SearchResultSectionHeader is a list item that carries one required SearchSection, so a header
 * row can sit among other DataItem entries. Two headers are equal only when they hold the same
 * section instance, and their hash code is that section's own hash code.
 */
package app.explore.model;

import co.pridalor.android.explore.domain.entities.SearchSection;

import app.social.DataItem;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultSectionHeader extends DataItem {
   private final SearchSection section;

   public SearchResultSectionHeader(SearchSection section) {
      Intrinsics.checkNotNullParameter(section, "section");
      this.section = section;
   }

   public final SearchSection getSection() {
      return this.section;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SearchResultSectionHeader)) {
         return false;
      } else {
         SearchResultSectionHeader header = (SearchResultSectionHeader)other;
         // Uses reference comparison rather than equals, so equal but separate SearchSection
         // instances make headers unequal.
         return this.section == header.section;
      }
   }

   @Override
   public int hashCode() {
      return this.section.hashCode();
   }

   @Override
   public String toString() {
      return "SearchResultSectionHeader(section=" + this.section + ")";
   }
}
