/*
 * Pairs an entity type with a report reason id, which is the shape of one row in the table that
 * links reasons to entity kinds. Equality and hashing use both fields, so the same reason id under
 * two types gives two distinct values.
 */
package app.report;

import com.pridalor.core.model.report.EntityType;

import kotlin.jvm.internal.Intrinsics;

public final class EntityReportReasonCrossRef {
   private final EntityType entityType;
   private final long reasonId;

   public EntityReportReasonCrossRef(EntityType entityType, long reasonId) {
      Intrinsics.checkNotNullParameter(entityType, "entityType");
      this.entityType = entityType;
      this.reasonId = reasonId;
   }

   public final EntityType getEntityType() {
      return this.entityType;
   }

   public final long getReasonId() {
      return this.reasonId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof EntityReportReasonCrossRef)) {
         return false;
      } else {
         EntityReportReasonCrossRef that = (EntityReportReasonCrossRef)other;
         // Enum constants are singletons, so identity comparison is enough here.
         if (this.entityType != that.entityType) {
            return false;
         } else {
            return this.reasonId == that.reasonId;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.entityType.hashCode();
      // Long.hashCode folds the upper and lower 32 bits of the id together before it is added to
      // the type's hash times 31.
      return result * 31 + Long.hashCode(this.reasonId);
   }

   @Override
   public String toString() {
      EntityType entityType = this.entityType;
      long reasonId = this.reasonId;
      return "IRLEntityReportReasonCrossRef(entityType=" + entityType + ", reasonId=" + reasonId + ")";
   }
}
