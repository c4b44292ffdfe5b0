/*
 * Implements the report reason DAO on Room and SQLite over two tables: reportReason rows and
 * entityReportReasonCrossRef rows that tie an entity type to a reason id. Writes use INSERT OR
 * REPLACE, so a row that has the same key as an existing one replaces it. The composite methods
 * wrap the interface defaults in a transaction, and the inner calls start nested transactions of
 * their own that join the outer one. Reads join the two tables and sort by index.
 */
package app.report;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.pridalor.core.model.report.EntityType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

public final class ReportReasonDaoImpl implements ReportReasonDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<ReportReason> __insertionAdapterOfReportReason;
   private final EntityInsertionAdapter<EntityReportReasonCrossRef> __insertionAdapterOfEntityReportReasonCrossRef;
   /**
    * Compiled once and reused; each use must acquire it and release it afterwards.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public ReportReasonDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfReportReason = new EntityInsertionAdapter<ReportReason>(__db) {
         @Override
         public String createQuery() {
            // Placeholders bind in column order: 1 id, 2 index, 3 content.
            return "INSERT OR REPLACE INTO `reportReason` (`id`,`index`,`content`) VALUES (?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ReportReason entity) {
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getIndex());
            if (entity.getContent() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getContent());
            }

         }
      };
      this.__insertionAdapterOfEntityReportReasonCrossRef = new EntityInsertionAdapter<EntityReportReasonCrossRef>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `entityReportReasonCrossRef` (`entityType`,`reasonId`) VALUES (?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, EntityReportReasonCrossRef entity) {
            if (entity.getEntityType() == null) {
               statement.bindNull(1);
            } else {
               // The type is stored as its constant name, such as "GROUP", so queries must bind
               // the same text through entityTypeToDbValue.
               statement.bindString(1, ReportReasonDaoImpl.this.entityTypeToDbValue(entity.getEntityType()));
            }

            statement.bindLong(2, entity.getReasonId());
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM reportReason";
         }
      };
   }

   @Override
   public void linkReasonsToEntity(EntityType entityType, List<Long> reasonIds) {
      // The outer transaction makes every cross-ref row commit together; if any insert throws,
      // setTransactionSuccessful is skipped and the whole batch rolls back.
      this.__db.beginTransaction();

      try {
         ReportReasonDao.ReportReasonDaoDefaults.linkReasonsToEntity(this, entityType, reasonIds);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void insertReasons(List<ReportReason> reasons) {
      // Room throws here when called on the main thread; the composite methods get this check
      // through their inner calls.
      this.__db.assertNotMainThread();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfReportReason.insert(reasons);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void deleteAll() {
      this.__db.assertNotMainThread();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();

      try {
         // Only reportReason rows are deleted here; entityReportReasonCrossRef rows stay in place.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // The statement is released only after the transaction ends, so it goes back to the
         // shared slot even when the delete throws.
         this.__preparedStmtOfDeleteAll.release(_stmt);
      }

   }

   @Override
   public List<ReportReason> getReasonsForEntity(EntityType entityType) {
      // Sorting by index DESC means reasons with indexes 1, 2 and 3 come back as 3, 2, 1. The
      // unqualified entityType column can only come from the cross-ref table.
      String _sql = "SELECT reportReason.* FROM entityReportReasonCrossRef as cr INNER JOIN reportReason ON reportReason.id = cr.reasonId WHERE entityType = ? ORDER BY reportReason.`index` DESC";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      if (entityType == null) {
         // SQL treats entityType = NULL as unknown, so a null type matches no rows and the result
         // is empty.
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, this.entityTypeToDbValue(entityType));
      }

      this.__db.assertNotMainThread();
      // false means no cancellation signal, and the null means the cursor is not wrapped in a
      // transaction.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<ReportReason> reasons;
      try {
         // Column positions are looked up once before the loop; a missing column throws before any
         // row is read.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
         int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
         List<ReportReason> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            long id = _cursor.getLong(_cursorIndexOfId);
            int index = _cursor.getInt(_cursorIndexOfIndex);
            String content;
            if (_cursor.isNull(_cursorIndexOfContent)) {
               content = null;
            } else {
               content = _cursor.getString(_cursorIndexOfContent);
            }

            ReportReason reason = new ReportReason(id, index, content);
            _result.add(reason);
         }

         reasons = _result;
      } finally {
         // The cursor is closed and the pooled query released even if a row fails to convert.
         _cursor.close();
         _statement.release();
      }

      return reasons;
   }

   @Override
   public void replaceAllReasons(List<ReportReason> reasons) {
      // Delete and insert share one transaction, so other readers never see an empty reason table
      // between the two steps.
      this.__db.beginTransaction();

      try {
         ReportReasonDao.ReportReasonDaoDefaults.replaceAllReasons(this, reasons);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void insertCrossRefs(List<EntityReportReasonCrossRef> crossRefs) {
      this.__db.assertNotMainThread();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfEntityReportReasonCrossRef.insert(crossRefs);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   private String entityTypeToDbValue(EntityType entityType) {
      // A null type maps to null, so bind sites can write a NULL instead.
      if (entityType == null) {
         return null;
      }
      // Only USER, GROUP and EVENT are mapped; any other constant throws IllegalArgumentException.
      switch (entityType) {
         case USER:
            return "USER";
         case GROUP:
            return "GROUP";
         case EVENT:
            return "EVENT";
         default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entityType);
      }
   }

   /**
    * The empty list means this DAO uses no type converters; entity types are mapped by
    * entityTypeToDbValue.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
