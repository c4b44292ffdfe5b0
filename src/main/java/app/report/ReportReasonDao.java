/*
 * Declares storage for report reasons and their links to entity types, with two composite
 * operations given as static defaults built from the basic ones. replaceAllReasons runs deleteAll
 * and then insertReasons. linkReasonsToEntity turns a list of ids into cross-ref rows for one type
 * and inserts them in one batch. Implementations wrap these defaults in a transaction.
 */
package app.report;

import com.pridalor.core.model.report.EntityType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public interface ReportReasonDao {
   void insertReasons(List<ReportReason> reasons);

   void insertCrossRefs(List<EntityReportReasonCrossRef> crossRefs);

   List<ReportReason> getReasonsForEntity(EntityType entityType);

   void replaceAllReasons(List<ReportReason> reasons);

   void linkReasonsToEntity(EntityType entityType, List<Long> reasonIds);

   void deleteAll();

   public static final class ReportReasonDaoDefaults {
      /**
       * deleteAll runs first so the new list is not merged with the old one; reversing the order
       * would wipe the rows just inserted.
       */
      public static void replaceAllReasons(ReportReasonDao dao, List<ReportReason> reasons) {
         Intrinsics.checkNotNullParameter(reasons, "reasons");
         dao.deleteAll();
         dao.insertReasons(reasons);
      }

      public static void linkReasonsToEntity(ReportReasonDao dao, EntityType entityType, List<Long> reasonIds) {
         Intrinsics.checkNotNullParameter(entityType, "entityType");
         Intrinsics.checkNotNullParameter(reasonIds, "reasonIds");
         Iterable<Long> ids = reasonIds;
         // Capacity is the list size, or 10 when the size can't be known up front.
         ArrayList<EntityReportReasonCrossRef> crossRefs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));

         // Each id is unboxed, so a null element throws before any row is inserted.
         for (Number id : ids) {
            long reasonId = id.longValue();
            EntityReportReasonCrossRef crossRef = new EntityReportReasonCrossRef(entityType, reasonId);
            crossRefs.add(crossRef);
         }

         dao.insertCrossRefs(crossRefs);
      }
   }
}
