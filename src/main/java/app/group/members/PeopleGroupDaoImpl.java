/*
 * Stores and loads people groups through Room. Writes insert or delete group rows and the junction
 * rows that link a group title to contacts or users, each inside its own transaction. Reads run
 * the group query first and collect the distinct titles. They then fill per-title lists from
 * batched junction queries for users and contacts before building PeopleGroup objects. Contact
 * loading repeats that pattern one level down, collecting contact ids and filling email and phone
 * lists. Every statement runs against the one RoomDatabase passed in at construction.
 */
package app.group.members;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import contacts.PeopleGroup;
import app.user.db.DateConverter;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.group.PeopleGroupDao;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.people.Contact;
import com.pridalor.core.model.people.IRLContact;
import com.pridalor.core.model.people.IRLContactEmail;
import com.pridalor.core.model.people.IRLContactPhone;
import com.pridalor.core.model.people.IRLCurrentUserPeopleGroupCrossRef;
import com.pridalor.core.model.people.IRLPeopleGroup;
import com.pridalor.core.model.people.IRLPeopleGroupContactCrossRef;
import com.pridalor.core.model.people.IRLPeopleGroupUserCrossRef;
import com.pridalor.core.model.people.IRLUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Concrete DAO. The two save/remove methods wrap the superclass logic in a transaction; everything
 * else talks to SQLite directly through the fields below.
 */
public final class PeopleGroupDaoImpl extends PeopleGroupDao {
  /**
   * The same database handed to the superclass; every transaction, compiled statement and cursor
   * in this class goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a single peopleGroup row holding only the title. The OR REPLACE clause means a
   * conflicting row is overwritten rather than raising a constraint error.
   */
  private final EntityInsertionAdapter<IRLPeopleGroup> __insertAdapterOfIRLPeopleGroup;

  /**
   * Inserts one group-to-contact link, binding the title first and the contact id second.
   */
  private final EntityInsertionAdapter<IRLPeopleGroupContactCrossRef> __insertAdapterOfIRLPeopleGroupContactCrossRef;

  /**
   * Inserts one current-user-to-group link; note its column order is userId then title, the
   * reverse of the other two link tables.
   */
  private final EntityInsertionAdapter<IRLCurrentUserPeopleGroupCrossRef> __insertAdapterOfIRLCurrentUserPeopleGroupCrossRef;

  /**
   * Inserts one group-to-user link, binding the title first and the user id second.
   */
  private final EntityInsertionAdapter<IRLPeopleGroupUserCrossRef> __insertAdapterOfIRLPeopleGroupUserCrossRef;

  /**
   * Compiled once and reused: removes every currentUserPeopleGroup row for one user id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCurrentUserPeopleGroup;

  /**
   * Compiled once and reused: removes every user link of one group title.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePeopleGroupUser;

  /**
   * Compiled once and reused: removes the single link between one group title and one contact id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePeopleGroupContact;

  /**
   * Compiled once and reused: removes every group membership of one user id, across all groups.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePeopleGroupUsersByUser;

  /**
   * Only builds the adapters and shared statements; none of them compiles SQL until first used.
   */
  public PeopleGroupDaoImpl(final IRLDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertAdapterOfIRLPeopleGroup = new EntityInsertionAdapter<IRLPeopleGroup>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled by bind below from the entity's title.
        return "INSERT OR REPLACE INTO `peopleGroup` (`peopleGroupTitle`) VALUES (?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final IRLPeopleGroup entity) {
        // A null title is bound as SQL NULL instead of calling bindString, which would not accept
        // a null argument.
        if (entity.getPeopleGroupTitle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPeopleGroupTitle());
        }
      }
    };
    this.__insertAdapterOfIRLPeopleGroupContactCrossRef = new EntityInsertionAdapter<IRLPeopleGroupContactCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `peopleGroupContact` (`peopleGroupTitle`,`contactId`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final IRLPeopleGroupContactCrossRef entity) {
        if (entity.getPeopleGroupTitle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPeopleGroupTitle());
        }
        // Contact id is a primitive long, so it needs no null check.
        statement.bindLong(2, entity.getContactId());
      }
    };
    this.__insertAdapterOfIRLCurrentUserPeopleGroupCrossRef = new EntityInsertionAdapter<IRLCurrentUserPeopleGroupCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `currentUserPeopleGroup` (`userId`,`peopleGroupTitle`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final IRLCurrentUserPeopleGroupCrossRef entity) {
        // Placeholder 1 is the user id here because the column list starts with userId.
        statement.bindLong(1, entity.getUserId());
        if (entity.getPeopleGroupTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPeopleGroupTitle());
        }
      }
    };
    this.__insertAdapterOfIRLPeopleGroupUserCrossRef = new EntityInsertionAdapter<IRLPeopleGroupUserCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `peopleGroupUser` (`peopleGroupTitle`,`userId`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final IRLPeopleGroupUserCrossRef entity) {
        if (entity.getPeopleGroupTitle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPeopleGroupTitle());
        }
        statement.bindLong(2, entity.getUserId());
      }
    };
    // Each SharedSQLiteStatement hands out the same compiled statement on acquire until it is
    // released, so callers must release it in a finally block.
    this.__preparedStmtOfDeleteCurrentUserPeopleGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM currentUserPeopleGroup WHERE userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePeopleGroupUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM peopleGroupUser WHERE peopleGroupTitle=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePeopleGroupContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM peopleGroupContact WHERE peopleGroupTitle=? AND contactId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePeopleGroupUsersByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM peopleGroupUser WHERE userId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one group row; a failure inside insert skips setTransactionSuccessful, so
   * endTransaction rolls the write back.
   */
  @Override
  public void insertPeopleGroup(final IRLPeopleGroup peopleGroup) {
    // Room check that a blocking call is not made while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfIRLPeopleGroup.insert(peopleGroup);
      // Marks the commit; without this call endTransaction would roll back even though the insert
      // succeeded.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertPeopleGroup, for one group-to-contact link.
   */
  @Override
  public void insertPeopleGroupContactCrossRef(
      final IRLPeopleGroupContactCrossRef crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfIRLPeopleGroupContactCrossRef.insert(crossRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertPeopleGroup, for one group-to-user link.
   */
  @Override
  public void insertPeopleGroupUserCrossRef(final IRLPeopleGroupUserCrossRef crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfIRLPeopleGroupUserCrossRef.insert(crossRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the given user from every group at once, not from a single one; deleting zero rows is
   * not an error.
   */
  @Override
  public void deleteUserGroup(final long userId) {
    __db.assertNotSuspendingTransaction();
    // Parameters are bound before the transaction starts; binding does not touch the database.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePeopleGroupUsersByUser.acquire();
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement can be acquired again by the next
      // caller; skipping this would leave it held.
      __preparedStmtOfDeletePeopleGroupUsersByUser.release(_stmt);
    }
  }

  /**
   * Deletes the people group row whose title is the given id.
   */
  @Override
  public void deletePeopleGroup(final long id) {
    __db.assertNotSuspendingTransaction();
    // Compiled fresh on each call rather than kept in a field, so it is closed here instead of
    // released.
    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM peopleGroup WHERE peopleGroupTitle = ?");
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Any exception from close is swallowed so it cannot replace an exception already
      // propagating from the delete.
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Removes at most one link row; a null title is bound as NULL, which never equals a stored value
   * in SQL, so nothing is deleted in that case.
   */
  @Override
  public void deletePeopleGroupContact(final String peopleGroupTitle,
      final long contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePeopleGroupContact.acquire();
    if (peopleGroupTitle == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, peopleGroupTitle);
    }
    _stmt.bindLong(2, contactId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePeopleGroupContact.release(_stmt);
    }
  }

  /**
   * Returns the group with the given title plus its users and contacts, or null when no row
   * matches. The main query and the two relation queries share one transaction so they read a
   * consistent state.
   */
  @Override
  public PeopleGroup getPeopleGroup(final String title) {
    final String _sql = "SELECT * FROM peopleGroup WHERE peopleGroupTitle=?";
    // Acquires a pooled query object sized for one argument; it is released in the inner finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the cursor and ended last, after the cursor is closed and
    // the query released.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfPeopleGroupTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleGroupTitle");
        // Keyed by group title; every title from the result gets an empty list here so the
        // relation loaders know which titles to query and where to add rows.
        final ArrayMap<String, ArrayList<IRLUser>> _collectionUsers = new ArrayMap<String, ArrayList<IRLUser>>();
        final ArrayMap<String, ArrayList<Contact>> _collectionContacts = new ArrayMap<String, ArrayList<Contact>>();
        // First pass only gathers keys. A title seen twice keeps its first list, because the null
        // check skips the second put.
        while (_cursor.moveToNext()) {
          final String _key = _cursor.getString(_cursorIndexOfPeopleGroupTitle);
          if (_collectionUsers.get(_key) == null) {
            _collectionUsers.put(_key, new ArrayList<IRLUser>());
          }
          final String _key_1 = _cursor.getString(_cursorIndexOfPeopleGroupTitle);
          if (_collectionContacts.get(_key_1) == null) {
            _collectionContacts.put(_key_1, new ArrayList<Contact>());
          }
        }
        // Rewinds to before the first row so the build pass below can start from row zero.
        _cursor.moveToPosition(-1);
        // Both loaders must run before the build pass, because the lists they fill are the ones
        // attached to the result.
        __fetchRelationshipusera5UserAscomIrlCoreModelUserIRLUser(_collectionUsers);
        __fetchRelationshipcontactAscomIrlCoreModelPeopleContact(_collectionContacts);
        final PeopleGroup _result;
        // Only the first row is read; any further rows are ignored.
        if (_cursor.moveToFirst()) {
          final String _tmpPeopleGroupTitle;
          if (_cursor.isNull(_cursorIndexOfPeopleGroupTitle)) {
            _tmpPeopleGroupTitle = null;
          } else {
            _tmpPeopleGroupTitle = _cursor.getString(_cursorIndexOfPeopleGroupTitle);
          }
          final IRLPeopleGroup _tmpPeopleGroup = new IRLPeopleGroup(_tmpPeopleGroupTitle);
          // Looks up by the raw cursor string so the key matches the one used in the first pass; a
          // missing entry falls back to an empty list.
          ArrayList<IRLUser> _tmpUsersCollection = _collectionUsers.get(_cursor.getString(_cursorIndexOfPeopleGroupTitle));
          if (_tmpUsersCollection == null) {
            _tmpUsersCollection = new ArrayList<IRLUser>();
          }
          ArrayList<Contact> _tmpContactsCollection = _collectionContacts.get(_cursor.getString(_cursorIndexOfPeopleGroupTitle));
          if (_tmpContactsCollection == null) {
            _tmpContactsCollection = new ArrayList<Contact>();
          }
          _result = new PeopleGroup(_tmpPeopleGroup,_tmpUsersCollection,_tmpContactsCollection);
        } else {
          // No matching row yields null rather than an empty group.
          _result = null;
        }
        // Committed before returning so the read-only transaction ends normally in the outer
        // finally.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads every group whose title is in the list, each with its users and contacts. Duplicate
   * titles in the input still yield one group each, since IN matches a row once. There is no ORDER
   * BY, so result order is whatever SQLite returns, not the input order.
   */
  @Override
  public List<PeopleGroup> getPeopleGroups(final List<String> titles) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM peopleGroup WHERE peopleGroupTitle IN(");
    // The placeholder count equals the list size; for example three titles produce IN(?,?,?) and
    // three bound arguments.
    final int _inputSize = titles.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in list order starting at index 1, and null entries are bound as NULL.
    for (String _item : titles) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Same transaction and two-pass pattern as getPeopleGroup, but every row becomes a result
    // item.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfPeopleGroupTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleGroupTitle");
        final ArrayMap<String, ArrayList<IRLUser>> _collectionUsers = new ArrayMap<String, ArrayList<IRLUser>>();
        final ArrayMap<String, ArrayList<Contact>> _collectionContacts = new ArrayMap<String, ArrayList<Contact>>();
        while (_cursor.moveToNext()) {
          final String _key = _cursor.getString(_cursorIndexOfPeopleGroupTitle);
          if (_collectionUsers.get(_key) == null) {
            _collectionUsers.put(_key, new ArrayList<IRLUser>());
          }
          final String _key_1 = _cursor.getString(_cursorIndexOfPeopleGroupTitle);
          if (_collectionContacts.get(_key_1) == null) {
            _collectionContacts.put(_key_1, new ArrayList<Contact>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipusera5UserAscomIrlCoreModelUserIRLUser(_collectionUsers);
        __fetchRelationshipcontactAscomIrlCoreModelPeopleContact(_collectionContacts);
        // Sized from the cursor count so the list does not need to grow during the build pass.
        final List<PeopleGroup> _result = new ArrayList<PeopleGroup>(_cursor.getCount());
        // Runs from the rewound position, so every row is visited again once both relation loaders
        // have filled the title lists.
        while (_cursor.moveToNext()) {
          final PeopleGroup _item_1;
          final String _tmpPeopleGroupTitle;
          if (_cursor.isNull(_cursorIndexOfPeopleGroupTitle)) {
            _tmpPeopleGroupTitle = null;
          } else {
            _tmpPeopleGroupTitle = _cursor.getString(_cursorIndexOfPeopleGroupTitle);
          }
          final IRLPeopleGroup _tmpPeopleGroup = new IRLPeopleGroup(_tmpPeopleGroupTitle);
          // Rows with the same title share the one list stored under that title.
          ArrayList<IRLUser> _tmpUsersCollection = _collectionUsers.get(_cursor.getString(_cursorIndexOfPeopleGroupTitle));
          if (_tmpUsersCollection == null) {
            _tmpUsersCollection = new ArrayList<IRLUser>();
          }
          ArrayList<Contact> _tmpContactsCollection = _collectionContacts.get(_cursor.getString(_cursorIndexOfPeopleGroupTitle));
          if (_tmpContactsCollection == null) {
            _tmpContactsCollection = new ArrayList<Contact>();
          }
          _item_1 = new PeopleGroup(_tmpPeopleGroup,_tmpUsersCollection,_tmpContactsCollection);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass save inside one transaction, so all writes it makes through this DAO
   * commit together or, if it throws, roll back together.
   */
  @Override
  public void savePeopleGroup(final PeopleGroup peopleGroup) {
    __db.beginTransaction();
    try {
      // Inner inserts open their own nested transactions; those only become durable when this
      // outer one is marked successful and ended.
      super.savePeopleGroup(peopleGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the superclass removal in a transaction and passes its boolean through unchanged,
   * committing only if the call returns normally.
   */
  @Override
  public boolean removePeopleGroupContact(final Long contactId,
      final String peopleGroupTitle) {
    __db.beginTransaction();
    try {
      final boolean _result = super.removePeopleGroupContact(contactId, peopleGroupTitle);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each title's list with the users linked to it through peopleGroupUser. It adds into the
   * lists already stored in the map and returns nothing. A user linked to several requested groups
   * is added once to each of their lists.
   */
  private void __fetchRelationshipusera5UserAscomIrlCoreModelUserIRLUser(
      final ArrayMap<String, ArrayList<IRLUser>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set would produce an empty IN list, so the method returns without querying.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More than 999 keys are split into batches so each IN list stays within 999 bound parameters,
    // SQLite's long-standing default limit per statement. For example, 2500 titles run as batches
    // of 999, 999 and 502.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<IRLUser>> _tmpInnerMap = new ArrayMap<String, ArrayList<IRLUser>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map holds the same list objects as the caller's map, so filling a batch fills
        // the caller's lists directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is queried immediately by a recursive call, which takes the direct path
        // because its size is exactly 999, and a new batch is started.
        if (_tmpIndex == 999) {
          __fetchRelationshipusera5UserAscomIrlCoreModelUserIRLUser(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<IRLUser>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch; when the total is an exact multiple of 999 the counter is
      // zero and no empty query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipusera5UserAscomIrlCoreModelUserIRLUser(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns 0 to 36 are the user fields in the order the reads below expect, and column 37 is
    // the junction title used to route each row; changing this list means changing every index
    // below.
    _stringBuilder.append("SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`peopleGroupTitle` FROM `peopleGroupUser` AS _junction INNER JOIN `user` ON (_junction.`userId` = `user`.`userId`) WHERE _junction.`peopleGroupTitle` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's iteration order, one argument per title.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs outside any transaction of its own; the public getters call it inside theirs.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.peopleGroupTitle;
      final int _itemKeyIndex = 37;
      // Each row is one junction link, so a user appears once per matching group.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A title not present in the map yields null and the row is skipped.
        final ArrayList<IRLUser> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpUserId;
          // Columns are read by fixed position rather than by name, matching the SELECT order
          // above.
          _tmpUserId = _cursor.getLong(0);
          final String _tmpUserKey;
          if (_cursor.isNull(1)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(1);
          }
          final String _tmpUserName;
          if (_cursor.isNull(2)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _cursor.getString(2);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(3)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(3);
          }
          final String _tmpLastName;
          if (_cursor.isNull(4)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(4);
          }
          final String _tmpBio;
          if (_cursor.isNull(5)) {
            _tmpBio = null;
          } else {
            _tmpBio = _cursor.getString(5);
          }
          // Booleans are stored as integers: any nonzero value becomes true, and NULL reads as 0
          // and so false.
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = _cursor.getInt(6);
          _tmpIsDeleted = _tmp != 0;
          final boolean _tmpIsPublic;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(7);
          _tmpIsPublic = _tmp_1 != 0;
          final boolean _tmpIsVerified;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(8);
          _tmpIsVerified = _tmp_2 != 0;
          final Long _tmpOrganizationId;
          if (_cursor.isNull(9)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = _cursor.getLong(9);
          }
          final String _tmpPicture;
          if (_cursor.isNull(10)) {
            _tmpPicture = null;
          } else {
            _tmpPicture = _cursor.getString(10);
          }
          final boolean _tmpSignedUp;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(11);
          _tmpSignedUp = _tmp_3 != 0;
          final String _tmpPhone;
          if (_cursor.isNull(12)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(12);
          }
          final String _tmpEmail;
          if (_cursor.isNull(13)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(13);
          }
          final FriendStatus _tmpFriendStatus;
          // No isNull check here: a NULL column gives a null string, which the converter maps to a
          // null status, while an unrecognised string throws.
          _tmpFriendStatus = __FriendStatus_stringToEnum(_cursor.getString(14));
          final String _tmpIsoCode;
          if (_cursor.isNull(15)) {
            _tmpIsoCode = null;
          } else {
            _tmpIsoCode = _cursor.getString(15);
          }
          final String _tmpCode;
          if (_cursor.isNull(16)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(16);
          }
          final boolean _tmpGrantedNotifs;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(17);
          _tmpGrantedNotifs = _tmp_4 != 0;
          final Double _tmpLatitude;
          if (_cursor.isNull(18)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(18);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(19)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(19);
          }
          final String _tmpTimezone;
          if (_cursor.isNull(20)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _cursor.getString(20);
          }
          final Date _tmpBirthday;
          final Long _tmp_5;
          if (_cursor.isNull(21)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(21);
          }
          // The nullable epoch value is handed to DateConverter, which decides the Date, or lack
          // of one, for a null input.
          _tmpBirthday = DateConverter.fromTimestamp(_tmp_5);
          final String _tmpGender;
          if (_cursor.isNull(22)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getString(22);
          }
          final String _tmpWebBlob;
          if (_cursor.isNull(23)) {
            _tmpWebBlob = null;
          } else {
            _tmpWebBlob = _cursor.getString(23);
          }
          final Integer _tmpAddMeCloseFriend;
          if (_cursor.isNull(24)) {
            _tmpAddMeCloseFriend = null;
          } else {
            _tmpAddMeCloseFriend = _cursor.getInt(24);
          }
          final String _tmpShareUrl;
          if (_cursor.isNull(25)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _cursor.getString(25);
          }
          final Boolean _tmpCanDirectMessage;
          final Integer _tmp_6;
          if (_cursor.isNull(26)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(26);
          }
          // Keeps three states: NULL stays null, 0 is false and any other value is true.
          _tmpCanDirectMessage = _tmp_6 == null ? null : _tmp_6 != 0;
          final String _tmpSuggestedReason;
          if (_cursor.isNull(27)) {
            _tmpSuggestedReason = null;
          } else {
            _tmpSuggestedReason = _cursor.getString(27);
          }
          final String _tmpSchoolState;
          if (_cursor.isNull(28)) {
            _tmpSchoolState = null;
          } else {
            _tmpSchoolState = _cursor.getString(28);
          }
          final String _tmpSchoolName;
          if (_cursor.isNull(29)) {
            _tmpSchoolName = null;
          } else {
            _tmpSchoolName = _cursor.getString(29);
          }
          final String _tmpSchoolType;
          if (_cursor.isNull(30)) {
            _tmpSchoolType = null;
          } else {
            _tmpSchoolType = _cursor.getString(30);
          }
          final String _tmpFriendButtonSuccessCopy;
          if (_cursor.isNull(31)) {
            _tmpFriendButtonSuccessCopy = null;
          } else {
            _tmpFriendButtonSuccessCopy = _cursor.getString(31);
          }
          final String _tmpFriendButtonCopy;
          if (_cursor.isNull(32)) {
            _tmpFriendButtonCopy = null;
          } else {
            _tmpFriendButtonCopy = _cursor.getString(32);
          }
          final boolean _tmpAppAvailable;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(33);
          _tmpAppAvailable = _tmp_7 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(34);
          _tmpShouldPersist = _tmp_8 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(35);
          _tmpIsBlocked = _tmp_9 != 0;
          final String _tmpAreaCode;
          if (_cursor.isNull(36)) {
            _tmpAreaCode = null;
          } else {
            _tmpAreaCode = _cursor.getString(36);
          }
          final IRLUser _item_1;
          // Argument order must match the IRLUser constructor exactly, since most neighbouring
          // arguments share a type and a swap would still compile.
          _item_1 = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUserName,_tmpFirstName,_tmpLastName,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each title's list with Contact objects built from peopleGroupContact joined to contact,
   * each carrying its emails and phones. It uses the same batching as the user loader. Phones and
   * emails are loaded by contact id in a nested two-pass step.
   */
  private void __fetchRelationshipcontactAscomIrlCoreModelPeopleContact(
      final ArrayMap<String, ArrayList<Contact>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Contact>> _tmpInnerMap = new ArrayMap<String, ArrayList<Contact>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcontactAscomIrlCoreModelPeopleContact(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Contact>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipcontactAscomIrlCoreModelPeopleContact(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `contact`.`contactId` AS `contactId`,`contact`.`label` AS `label`,`contact`.`isUnknownContact` AS `isUnknownContact`,`contact`.`phone` AS `phone`,`contact`.`pictureUrl` AS `pictureUrl`,`contact`.`key` AS `key`,`contact`.`firstName` AS `firstName`,`contact`.`lastName` AS `lastName`,`contact`.`email` AS `email`,`contact`.`name` AS `name`,`contact`.`suggestedReason` AS `suggestedReason`,`contact`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`contact`.`friendButtonCopy` AS `friendButtonCopy`,`contact`.`wasFriendButtonTapped` AS `wasFriendButtonTapped`,`contact`.`fullName` AS `fullName`,`contact`.`contactWeight` AS `contactWeight`,`contact`.`mutualFriendCount` AS `mutualFriendCount`,_junction.`peopleGroupTitle` FROM `peopleGroupContact` AS _junction INNER JOIN `contact` ON (_junction.`contactId` = `contact`.`contactId`) WHERE _junction.`peopleGroupTitle` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The cursor is walked twice below, first for ids and then for building objects, so it is
    // rewound in between.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // _junction.peopleGroupTitle;
      final int _itemKeyIndex = 17;
      // Keyed by contact id. These lists are filled by the email and phone loaders before any
      // Contact is built.
      final LongSparseArray<ArrayList<IRLContactEmail>> _longSparseArrayContactEmail = new LongSparseArray<ArrayList<IRLContactEmail>>();
      final LongSparseArray<ArrayList<IRLContactPhone>> _longSparseArrayContactPhone = new LongSparseArray<ArrayList<IRLContactPhone>>();
      // The first pass collects the distinct contact ids from column 0; an id seen in several
      // groups keeps a single list.
      while (_cursor.moveToNext()) {
        final long _key;
        _key = _cursor.getLong(0);
        if (_longSparseArrayContactEmail.get(_key) == null) {
          _longSparseArrayContactEmail.put(_key, new ArrayList<IRLContactEmail>());
        }
        final long _key_1;
        _key_1 = _cursor.getLong(0);
        if (_longSparseArrayContactPhone.get(_key_1) == null) {
          _longSparseArrayContactPhone.put(_key_1, new ArrayList<IRLContactPhone>());
        }
      }
      // Rewinds so the second pass starts again at the first row.
      _cursor.moveToPosition(-1);
      // Both child loaders must finish before the second pass, which attaches their lists to each
      // Contact.
      __fetchRelationshipcontactemailAscomIrlCoreModelPeopleIRLContactEmail(_longSparseArrayContactEmail);
      __fetchRelationshipcontactphoneAscomIrlCoreModelPeopleIRLContactPhone(_longSparseArrayContactPhone);
      // The second pass routes each row by the junction title in column 17, which follows the 17
      // contact columns numbered 0 to 16.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Contact> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final IRLContact _contact;
          final long _tmpContactId;
          _tmpContactId = _cursor.getLong(0);
          final String _tmpLabel;
          if (_cursor.isNull(1)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(1);
          }
          final boolean _tmpIsUnknownContact;
          final int _tmp;
          _tmp = _cursor.getInt(2);
          _tmpIsUnknownContact = _tmp != 0;
          final String _tmpPhone;
          if (_cursor.isNull(3)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(3);
          }
          final String _tmpPictureUrl;
          if (_cursor.isNull(4)) {
            _tmpPictureUrl = null;
          } else {
            _tmpPictureUrl = _cursor.getString(4);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(5)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(5);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(6)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(6);
          }
          final String _tmpLastName;
          if (_cursor.isNull(7)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(7);
          }
          final String _tmpEmail;
          if (_cursor.isNull(8)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(8);
          }
          final String _tmpName;
          if (_cursor.isNull(9)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(9);
          }
          final String _tmpSuggestedReason;
          if (_cursor.isNull(10)) {
            _tmpSuggestedReason = null;
          } else {
            _tmpSuggestedReason = _cursor.getString(10);
          }
          final String _tmpFriendButtonSuccessCopy;
          if (_cursor.isNull(11)) {
            _tmpFriendButtonSuccessCopy = null;
          } else {
            _tmpFriendButtonSuccessCopy = _cursor.getString(11);
          }
          final String _tmpFriendButtonCopy;
          if (_cursor.isNull(12)) {
            _tmpFriendButtonCopy = null;
          } else {
            _tmpFriendButtonCopy = _cursor.getString(12);
          }
          final boolean _tmpWasFriendButtonTapped;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(13);
          _tmpWasFriendButtonTapped = _tmp_1 != 0;
          final String _tmpFullName;
          if (_cursor.isNull(14)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _cursor.getString(14);
          }
          final int _tmpContactWeight;
          _tmpContactWeight = _cursor.getInt(15);
          final int _tmpMutualFriendCount;
          _tmpMutualFriendCount = _cursor.getInt(16);
          _contact = new IRLContact(_tmpContactId,_tmpLabel,_tmpIsUnknownContact,_tmpPhone,_tmpPictureUrl,_tmpKey_1,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpName,_tmpSuggestedReason,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpWasFriendButtonTapped,_tmpFullName,_tmpContactWeight,_tmpMutualFriendCount);
          // A contact linked to two requested groups gets the same email list instance in both
          // Contact objects, so a change to one is visible through the other.
          ArrayList<IRLContactEmail> _tmpEmailsCollection = _longSparseArrayContactEmail.get(_cursor.getLong(0));
          if (_tmpEmailsCollection == null) {
            _tmpEmailsCollection = new ArrayList<IRLContactEmail>();
          }
          ArrayList<IRLContactPhone> _tmpPhonesCollection = _longSparseArrayContactPhone.get(_cursor.getLong(0));
          if (_tmpPhonesCollection == null) {
            _tmpPhonesCollection = new ArrayList<IRLContactPhone>();
          }
          // Wraps the contact row with its email and phone lists; lists stay empty when no child
          // rows exist.
          final Contact _item_1 = new Contact(_contact,_tmpEmailsCollection,_tmpPhonesCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds contactEmail rows to the list stored under each contact id. It uses the same empty check
   * and 999-key batching as the other loaders, here on a LongSparseArray.
   */
  private void __fetchRelationshipcontactemailAscomIrlCoreModelPeopleIRLContactEmail(
      final LongSparseArray<ArrayList<IRLContactEmail>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // As in the user loader: batches share the caller's list objects, so results land in the
    // original map.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<IRLContactEmail>> _tmpInnerMap = new LongSparseArray<ArrayList<IRLContactEmail>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcontactemailAscomIrlCoreModelPeopleIRLContactEmail(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<IRLContactEmail>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipcontactemailAscomIrlCoreModelPeopleIRLContactEmail(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `contactId`,`email`,`type`,`customName` FROM `contactEmail` WHERE `contactId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in the array's index order, one long per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looks the key column up by name; it is returned as -1 when the column is absent.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contactId");
      // When the key column is missing, the method returns early and every list stays empty; the
      // finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions matching the four columns named in the SELECT.
      final int _cursorIndexOfContactId = 0;
      final int _cursorIndexOfEmail = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfCustomName = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows for ids not in this map are skipped, though the IN filter already limits rows to
        // these ids.
        final ArrayList<IRLContactEmail> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final IRLContactEmail _item_1;
          final long _tmpContactId;
          _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final int _tmpType;
          // Read as a plain int, so a NULL type becomes 0.
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final String _tmpCustomName;
          if (_cursor.isNull(_cursorIndexOfCustomName)) {
            _tmpCustomName = null;
          } else {
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
          }
          _item_1 = new IRLContactEmail(_tmpContactId,_tmpEmail,_tmpType,_tmpCustomName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same structure as the email loader, reading contactPhone rows into the list stored under each
   * contact id.
   */
  private void __fetchRelationshipcontactphoneAscomIrlCoreModelPeopleIRLContactPhone(
      final LongSparseArray<ArrayList<IRLContactPhone>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<IRLContactPhone>> _tmpInnerMap = new LongSparseArray<ArrayList<IRLContactPhone>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcontactphoneAscomIrlCoreModelPeopleIRLContactPhone(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<IRLContactPhone>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipcontactphoneAscomIrlCoreModelPeopleIRLContactPhone(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The custom name column here is named custom_name, unlike the email table's customName; the
    // reads below use positions, not names.
    _stringBuilder.append("SELECT `contactId`,`phone`,`type`,`custom_name` FROM `contactPhone` WHERE `contactId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The same missing-column guard as the email loader, leaving the lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contactId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfContactId = 0;
      final int _cursorIndexOfPhone = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfCustomName = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<IRLContactPhone> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final IRLContactPhone _item_1;
          final long _tmpContactId;
          _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final int _tmpType;
          // As with emails, a NULL type reads as 0.
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final String _tmpCustomName;
          if (_cursor.isNull(_cursorIndexOfCustomName)) {
            _tmpCustomName = null;
          } else {
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
          }
          _item_1 = new IRLContactPhone(_tmpContactId,_tmpPhone,_tmpType,_tmpCustomName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps a stored status string back to FriendStatus by exact, case-sensitive name match.
   */
  private FriendStatus __FriendStatus_stringToEnum(final String value) {
    // NULL in the column becomes a null status rather than an error.
    if (value == null) return null;
    switch (value) {
      case "None": return FriendStatus.None;
      case "Blocked": return FriendStatus.Blocked;
      case "Friends": return FriendStatus.Friends;
      case "Following": return FriendStatus.Following;
      case "Followed": return FriendStatus.Followed;
      case "RequestReceived": return FriendStatus.RequestReceived;
      case "RequestSent": return FriendStatus.RequestSent;
      // Any other string, including a different casing such as friends, throws and aborts the
      // whole load in progress.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * Returns an empty list; this class declares no type converters for Room to supply.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
