/*
 * Topic groups a list of Interaction items under one TopicCategory, together with a chip color
 * string. All three parts are required and checked at build time. The object is immutable apart
 * from the list it holds, and copy builds new instances, either from explicit values or by keeping
 * the fields marked in a bit mask. Equality and hashing cover the category, the list contents and
 * the color, so topics with equal data compare equal.
 */
package app.explore.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Topic {
   private final TopicCategory category;
   private final List<Interaction> items;
   private final String chipColor;

   public Topic(TopicCategory category, List<Interaction> items, String chipColor) {
      Intrinsics.checkNotNullParameter(category, "category");
      Intrinsics.checkNotNullParameter(items, "items");
      Intrinsics.checkNotNullParameter(chipColor, "chipColor");
      this.category = category;
      // The list is stored as passed, not copied, so later changes to it by its owner show through
      // getItems and also change equals and hashCode.
      this.items = items;
      this.chipColor = chipColor;
   }

   // Each set bit of mask keeps the current value of the matching field.
   public static Topic copy(Topic topic, TopicCategory category, List items, String chipColor, int mask, Object marker) {
      if((mask & 1) != 0) {
         category = topic.category;
      }

      if((mask & 2) != 0) {
         items = topic.items;
      }

      if((mask & 4) != 0) {
         chipColor = topic.chipColor;
      }

      // A field left unmarked with a null value is rejected by the checks in copy.
      return topic.copy(category, items, chipColor);
   }

   public final Topic copy(TopicCategory category, List<Interaction> items, String chipColor) {
      Intrinsics.checkNotNullParameter(category, "category");
      Intrinsics.checkNotNullParameter(items, "items");
      Intrinsics.checkNotNullParameter(chipColor, "chipColor");
      return new Topic(category, items, chipColor);
   }

   public final TopicCategory getCategory() {
      return this.category;
   }

   public final String getChipColor() {
      return this.chipColor;
   }

   public final List<Interaction> getItems() {
      return this.items;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Topic)) {
         return false;
      } else {
         Topic topic = (Topic)other;
         if(!Intrinsics.areEqual(this.category, topic.category)) {
            return false;
         } else if(!Intrinsics.areEqual(this.items, topic.items)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.chipColor, topic.chipColor);
         }
      }
   }

   @Override
   public int hashCode() {
      return (this.category.hashCode() * 31 + this.items.hashCode()) * 31 + this.chipColor.hashCode();
   }

   @Override
   public String toString() {
      return "Topic(category=" + this.category + ", items=" + this.items + ", chipColor=" + this.chipColor + ")";
   }
}
