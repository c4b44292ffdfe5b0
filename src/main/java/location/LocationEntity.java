/*
 * Immutable value holding a saved location: a required id and positioning, optional text fields
 * and coordinates, a last-used time and an explored flag. Equality and hashing cover all nine
 * fields. So two entities with the same id but a different name or time are unequal and usually
 * land in different hash buckets. The constructor takes id first, so its argument order differs
 * from the field order.
 */
package location;

import com.pridalor.core.model.location.LocationPositioning;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocationEntity {
   @Nullable
   private final String description;
   @NotNull
   private final String id;
   @Nullable
   private final String locationSlug;
   @Nullable
   private final String name;
   /**
    * A primitive long, so it is never absent. This class does not fix its unit.
    */
   private final long lastUsedTime;
   /**
    * Latitude and longitude are boxed and each may be null on its own, so check both before using
    * them as a point.
    */
   @Nullable
   private final Double latitude;
   @Nullable
   private final Double longitude;
   private final boolean isExplored;
   @NotNull
   private final LocationPositioning locationPositioning;

   /**
    * Values are stored as given, with no checks. A null id would throw later from hashCode, which
    * dereferences it.
    */
   public LocationEntity(@NotNull String id, @Nullable String description, @Nullable String locationSlug, @Nullable String name, long lastUsedTime, @Nullable Double latitude, @Nullable Double longitude, boolean isExplored, @NotNull LocationPositioning locationPositioning) {
      this.description = description;
      this.id = id;
      this.locationSlug = locationSlug;
      this.name = name;
      this.lastUsedTime = lastUsedTime;
      this.latitude = latitude;
      this.longitude = longitude;
      this.isExplored = isExplored;
      this.locationPositioning = locationPositioning;
   }

   @NotNull
   public final String getId() {
      return this.id;
   }

   @Nullable
   public final String getName() {
      return this.name;
   }

   @Nullable
   public final String getLocationSlug() {
      return this.locationSlug;
   }

   @Nullable
   public final String getDescription() {
      return this.description;
   }

   public final boolean isExplored() {
      return this.isExplored;
   }

   public final long getLastUsedTime() {
      return this.lastUsedTime;
   }

   @Nullable
   public final Double getLatitude() {
      return this.latitude;
   }

   @Nullable
   public final Double getLongitude() {
      return this.longitude;
   }

   @NotNull
   public final LocationPositioning getLocationPositioning() {
      return this.locationPositioning;
   }

   @NotNull
   public String toString() {
      return "LocationEntity(id=" + this.id + ", description=" + this.description + ", locationSlug=" + this.locationSlug + ", name=" + this.name + ", lastUsedTime=" + this.lastUsedTime + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", isExplored=" + this.isExplored + ", locationPositioning=" + this.locationPositioning + ")";
   }

   public int hashCode() {
      // Hash in the usual 31-multiplier style: start from id, then for each later field multiply
      // by 31 and add its hash. A null field adds 0, and isExplored adds 1 or 0. With eight steps
      // after id, id's hash is multiplied by 31 eight times, and int overflow wraps silently.
      int result = this.id.hashCode();
      result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
      result = result * 31 + (this.locationSlug == null ? 0 : this.locationSlug.hashCode());
      result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
      // Long.hashCode folds the 64-bit value as (int)(v ^ (v >>> 32)); for example, 1 hashes to 1.
      result = result * 31 + Long.hashCode(this.lastUsedTime);
      result = result * 31 + (this.latitude == null ? 0 : this.latitude.hashCode());
      result = result * 31 + (this.longitude == null ? 0 : this.longitude.hashCode());
      result = result * 31 + (this.isExplored ? 1 : 0);
      result = result * 31 + this.locationPositioning.hashCode();
      return result;
   }

   /**
    * Compares fields one by one and returns false at the first difference. Objects.equals treats
    * two nulls as equal. For the coordinates, Double.equals treats two NaN as equal, matching
    * hashCode.
    */
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LocationEntity)) {
         return false;
      } else {
         LocationEntity entity = (LocationEntity)other;
         if (!Objects.equals(this.id, entity.id)) {
            return false;
         } else if (!Objects.equals(this.description, entity.description)) {
            return false;
         } else if (!Objects.equals(this.locationSlug, entity.locationSlug)) {
            return false;
         } else if (!Objects.equals(this.name, entity.name)) {
            return false;
         } else if (this.lastUsedTime != entity.lastUsedTime) {
            return false;
         } else if (!Objects.equals(this.latitude, entity.latitude)) {
            return false;
         } else if (!Objects.equals(this.longitude, entity.longitude)) {
            return false;
         } else if (this.isExplored != entity.isExplored) {
            return false;
         } else {
            return this.locationPositioning == entity.locationPositioning;
         }
      }
   }
}
