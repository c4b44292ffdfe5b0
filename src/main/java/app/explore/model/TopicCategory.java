/*
 * TopicCategory is an immutable value for one topic category: a numeric id plus a non-null name,
 * image URL and key. Because none of the strings can be null, equals and hashCode compare and hash
 * all four fields directly, with no null handling. Topic holds one of these as its category, and
 * equality of topics depends on it.
 */
package app.explore.model;

import kotlin.jvm.internal.Intrinsics;

public final class TopicCategory {
   private final long id;
   private final String name;
   private final String imageUrl;
   private final String key;

   public TopicCategory(long id, String name, String imageUrl, String key) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      Intrinsics.checkNotNullParameter(key, "key");
      this.id = id;
      this.name = name;
      this.imageUrl = imageUrl;
      this.key = key;
   }

   public final long getId() {
      return this.id;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final String getKey() {
      return this.key;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TopicCategory)) {
         return false;
      } else {
         TopicCategory category = (TopicCategory)other;
         // The id is compared as a primitive long first, which is the cheapest test.
         if(this.id != category.id) {
            return false;
         } else if(!Intrinsics.areEqual(this.name, category.name)) {
            return false;
         } else if(!Intrinsics.areEqual(this.imageUrl, category.imageUrl)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.key, category.key);
         }
      }
   }

   @Override
   public int hashCode() {
      // Long.hashCode folds the high and low 32 bits together with XOR, so id 1 gives 1; every
      // string is hashed directly, since none can be null.
      return ((Long.hashCode(this.id) * 31 + this.name.hashCode()) * 31 + this.imageUrl.hashCode()) * 31 + this.key.hashCode();
   }

   @Override
   public String toString() {
      return "TopicCategory(id=" + this.id + ", name=" + this.name + ", imageUrl=" + this.imageUrl + ", key=" + this.key + ")";
   }
}
