/*
 * Loads subscription groups from the local Room database together with every related row, and
 * writes or deletes single subscription rows and cross-reference rows. getSubscriptionGroups reads
 * the group names first, then hands maps keyed by name to the private relationship fetchers. Those
 * fetchers fill the lists in those maps in place and may call further fetchers, going from people
 * groups to users and contacts, then on to emails and phones. Each fetcher splits oversized key
 * sets into batches under Room's bind-parameter cap. The write methods run as suspending calls
 * through Room's coroutine support, each inside its own database transaction.
 */
package app.subscriptions;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;

import app.subscription.PeopleGroupSubscriptionCrossRef;
import app.user.db.DateConverter;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.subscriptions.SubscriptionGroupDao;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.people.Contact;
import com.pridalor.core.model.people.IRLContact;
import com.pridalor.core.model.people.IRLContactEmail;
import com.pridalor.core.model.people.IRLContactPhone;
import com.pridalor.core.model.people.IRLPeopleGroup;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.subscriptions.IRLSubscriptionGroup;
import com.pridalor.core.model.subscriptions.IRLUserSubscriptionCrossRef;
import com.pridalor.core.model.subscriptions.SubscriptionGroup;

import contacts.PeopleGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * Implements the abstract DAO on top of one RoomDatabase. All queries, adapters and shared
 * statements below are tied to that single database instance, and every relationship fetcher reads
 * through it.
 */
public final class SubscriptionGroupDaoImpl extends SubscriptionGroupDao {
  /**
   * Database that every query, insert and delete in this class runs against; it is also used to
   * open and close the transactions wrapped around reads and writes.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for subscription group rows; it keeps one compiled INSERT OR REPLACE statement
   * and binds each entity into it.
   */
  private final EntityInsertionAdapter<IRLSubscriptionGroup> __insertionAdapterOfIRLSubscriptionGroup;

  /**
   * Insert adapter for links between a user id and a subscription name.
   */
  private final EntityInsertionAdapter<IRLUserSubscriptionCrossRef> __insertionAdapterOfIRLUserSubscriptionCrossRef;

  /**
   * Insert adapter for links between a subscription name and a people group title.
   */
  private final EntityInsertionAdapter<PeopleGroupSubscriptionCrossRef> __insertionAdapterOfPeopleGroupSubscriptionCrossRef;

  /**
   * Reusable compiled DELETE keyed by subscription name; callers must pair acquire() with
   * release() so the shared statement becomes free again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserSubscription;

  /**
   * Second reusable compiled DELETE keyed by subscription name, with the same acquire/release rule
   * as the one above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePeopleGroupSubscription;

  /**
   * Builds the three insert adapters and two shared delete statements once, so later calls reuse
   * their compiled SQL instead of preparing it again.
   */
  public SubscriptionGroupDaoImpl(final IRLDatabase __db) {
    super(__db);
    this.__db = __db;
    // The adapter calls createQuery for the SQL and bind for each entity, then executes the
    // statement.
    this.__insertionAdapterOfIRLSubscriptionGroup = new EntityInsertionAdapter<IRLSubscriptionGroup>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a name that already exists replaces the old row instead of
        // failing on the key conflict.
        return "INSERT OR REPLACE INTO `subscriptionGroup` (`subscription_name`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLSubscriptionGroup entity) {
        // SQLite parameters are 1-based, so the only placeholder is index 1; a null name is bound
        // as SQL NULL, not as a string.
        if (entity.getSubscriptionName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSubscriptionName());
        }
      }
    };
    // Same adapter pattern for the user-to-subscription link table, with two placeholders.
    this.__insertionAdapterOfIRLUserSubscriptionCrossRef = new EntityInsertionAdapter<IRLUserSubscriptionCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Re-inserting the same user and name pair replaces the existing row if the pair collides
        // with a key, so repeated calls do not fail.
        return "INSERT OR REPLACE INTO `userSubscription` (`userId`,`subscription_name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLUserSubscriptionCrossRef entity) {
        // The user id is a primitive long, so it is always bound as a number and needs no null
        // check, unlike the name at index 2.
        statement.bindLong(1, entity.getUserId());
        if (entity.getSubscriptionName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSubscriptionName());
        }
      }
    };
    // Same adapter pattern for the people-group-to-subscription link table.
    this.__insertionAdapterOfPeopleGroupSubscriptionCrossRef = new EntityInsertionAdapter<PeopleGroupSubscriptionCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Column order here is subscription name first, then people group title, and the bind
        // indexes below must follow that order.
        return "INSERT OR REPLACE INTO `peopleGroupSubscription` (`subscription_name`,`peopleGroupTitle`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PeopleGroupSubscriptionCrossRef entity) {
        // Each text column is checked for null on its own, so either column can be stored as SQL
        // NULL independently of the other.
        if (entity.getSubscriptionName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSubscriptionName());
        }
        if (entity.getPeopleGroupTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPeopleGroupTitle());
        }
      }
    };
    // Compiled once and shared; the single placeholder takes the subscription name whose link rows
    // are removed.
    this.__preparedStmtOfDeleteUserSubscription = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every link row that carries the bound name, not just one row.
        final String _query = "DELETE FROM userSubscription WHERE subscription_name=?";
        return _query;
      }
    };
    // Same shared-statement pattern, for the other link table.
    this.__preparedStmtOfDeletePeopleGroupSubscription = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches all rows with the bound name; the caller gets the count of removed rows from
        // executeUpdateDelete.
        final String _query = "DELETE FROM peopleGroupSubscription WHERE subscription_name=?";
        return _query;
      }
    };
  }

  /**
   * Turns the stored text of the friendStatus column back into the enum by exact, case-sensitive
   * match on each constant's spelling; for example "Friends" gives FriendStatus.Friends.
   */
  private FriendStatus __FriendStatus_stringToEnum(final String _value) {
    // A NULL column comes back as a null enum rather than an error, so users with no stored status
    // still load.
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "None":
      return FriendStatus.None;
      case "Following":
      return FriendStatus.Following;
      case "Followed":
      return FriendStatus.Followed;
      case "Friends":
      return FriendStatus.Friends;
      case "RequestSent":
      return FriendStatus.RequestSent;
      case "RequestReceived":
      return FriendStatus.RequestReceived;
      case "Blocked":
      return FriendStatus.Blocked;
      // Any other text, such as "friends" in lower case, throws; the exception ends the whole
      // cursor loop and the read that called it.
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Fills each list in the map with the contacts linked to the people group title used as its key,
   * joining the peopleGroupContact junction to contact. It also loads each contact's emails and
   * phones before building the Contact objects.
   */
  private void __fetchRelationshipContactAscomIrlCoreModelPeopleContact(
      final ArrayMap<String, ArrayList<Contact>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no titles there is nothing to query, and an empty IN () list would not be valid SQL
    // anyway.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys would exceed the bind-parameter cap of one statement, so the keys are split
    // into batches. If the cap is 999, for example, 2500 titles become batches of 999, 999 and
    // 502, each handled by a recursive call.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Contact>> _tmpInnerMap = new ArrayMap<String, ArrayList<Contact>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      // The batch maps hold the same list objects as the caller's map, so rows a recursive call
      // adds land directly in the caller's lists.
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is queried at once and a fresh map is started; a map of exactly the cap
        // size skips batching altogether because the size test above is strictly greater.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipContactAscomIrlCoreModelPeopleContact(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Contact>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch, for example the 502 leftover keys in the example above.
      if(_tmpIndex > 0) {
        __fetchRelationshipContactAscomIrlCoreModelPeopleContact(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's peopleGroupTitle is selected last so each row can be routed back to the right
    // group's list.
    _stringBuilder.append("SELECT `contact`.`contactId` AS `contactId`,`contact`.`label` AS `label`,`contact`.`isUnknownContact` AS `isUnknownContact`,`contact`.`phone` AS `phone`,`contact`.`pictureUrl` AS `pictureUrl`,`contact`.`key` AS `key`,`contact`.`firstName` AS `firstName`,`contact`.`lastName` AS `lastName`,`contact`.`email` AS `email`,`contact`.`name` AS `name`,`contact`.`suggestedReason` AS `suggestedReason`,`contact`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`contact`.`friendButtonCopy` AS `friendButtonCopy`,`contact`.`wasFriendButtonTapped` AS `wasFriendButtonTapped`,`contact`.`fullName` AS `fullName`,`contact`.`contactWeight` AS `contactWeight`,`contact`.`mutualFriendCount` AS `mutualFriendCount`,_junction.`peopleGroupTitle` FROM `peopleGroupContact` AS _junction INNER JOIN `contact` ON (_junction.`contactId` = `contact`.`contactId`) WHERE _junction.`peopleGroupTitle` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one "?" per key, comma separated; for three titles the query ends in IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters precede the IN list, so the argument count is just the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order. A null key is bound as NULL, and since NULL
    // never equals anything in SQL, such a key matches no rows.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The cursor is closed in the finally block even when row mapping throws partway through.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // _junction.peopleGroupTitle;
      final int _junctionColPeopleGroupTitle = 17;
      // _item_1.contactId;
      final int _cursorIndexOfContactId = 0;
      // _item_1.label;
      final int _cursorIndexOfLabel = 1;
      // _item_1.isUnknownContact;
      final int _cursorIndexOfIsUnknownContact = 2;
      // _item_1.phone;
      final int _cursorIndexOfPhone = 3;
      // _item_1.pictureUrl;
      final int _cursorIndexOfPictureUrl = 4;
      // _item_1.key;
      final int _cursorIndexOfKey = 5;
      // _item_1.firstName;
      final int _cursorIndexOfFirstName = 6;
      // _item_1.lastName;
      final int _cursorIndexOfLastName = 7;
      // _item_1.email;
      final int _cursorIndexOfEmail = 8;
      // _item_1.name;
      final int _cursorIndexOfName = 9;
      // _item_1.suggestedReason;
      final int _cursorIndexOfSuggestedReason = 10;
      // _item_1.friendButtonSuccessCopy;
      final int _cursorIndexOfFriendButtonSuccessCopy = 11;
      // _item_1.friendButtonCopy;
      final int _cursorIndexOfFriendButtonCopy = 12;
      // _item_1.wasFriendButtonTapped;
      final int _cursorIndexOfWasFriendButtonTapped = 13;
      // _item_1.fullName;
      final int _cursorIndexOfFullName = 14;
      // _item_1.contactWeight;
      final int _cursorIndexOfContactWeight = 15;
      // _item_1.mutualFriendCount;
      final int _cursorIndexOfMutualFriendCount = 16;
      // First pass: gathers every contact id in the result so their emails and phones can be
      // fetched in two batched queries instead of one query per row.
      final LongSparseArray<ArrayList<IRLContactEmail>> _collectionEmails = new LongSparseArray<ArrayList<IRLContactEmail>>();
      final LongSparseArray<ArrayList<IRLContactPhone>> _collectionPhones = new LongSparseArray<ArrayList<IRLContactPhone>>();
      while (_cursor.moveToNext()) {
        // A contact linked to several groups appears on several rows; the null check creates its
        // list only once, so the id appears only once in the child query.
        final long _key = _cursor.getLong(_cursorIndexOfContactId);
        ArrayList<IRLContactEmail> _emails = _collectionEmails.get(_key);
        if (_emails == null) {
          _emails = new ArrayList<IRLContactEmail>();
          _collectionEmails.put(_key, _emails);
        }
        final long _key_1 = _cursor.getLong(_cursorIndexOfContactId);
        ArrayList<IRLContactPhone> _phones = _collectionPhones.get(_key_1);
        if (_phones == null) {
          _phones = new ArrayList<IRLContactPhone>();
          _collectionPhones.put(_key_1, _phones);
        }
      }
      // Rewinds to before the first row, so the second loop's first moveToNext lands on row 0;
      // without it the second pass would read nothing.
      _cursor.moveToPosition(-1);
      // The child lists must be filled before the second pass, because that pass puts these same
      // list objects into the Contact objects.
      __fetchRelationshipContactEmailAscomIrlCoreModelPeopleIRLContactEmail(_collectionEmails);
      __fetchRelationshipContactPhoneAscomIrlCoreModelPeopleIRLContactPhone(_collectionPhones);
      // Second pass: builds one Contact per joined row and appends it to the list for that row's
      // group title.
      while (_cursor.moveToNext()) {
        // Rows whose title is not a key in this map are skipped by the null check below.
        final ArrayList<Contact> _tmpRelation = _map.get(_cursor.getString(_junctionColPeopleGroupTitle));
        if (_tmpRelation != null) {
          final IRLContact _tmp;
          final long _tmpContactId;
          _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final boolean _tmpIsUnknownContact;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnknownContact);
          // Booleans are stored as integers, and any nonzero value reads as true; 0 reads as
          // false, and so does NULL, because getInt returns 0 for it.
          _tmpIsUnknownContact = _tmp_1 != 0;
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpPictureUrl;
          if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
            _tmpPictureUrl = null;
          } else {
            _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
          }
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpSuggestedReason;
          if (_cursor.isNull(_cursorIndexOfSuggestedReason)) {
            _tmpSuggestedReason = null;
          } else {
            _tmpSuggestedReason = _cursor.getString(_cursorIndexOfSuggestedReason);
          }
          final String _tmpFriendButtonSuccessCopy;
          if (_cursor.isNull(_cursorIndexOfFriendButtonSuccessCopy)) {
            _tmpFriendButtonSuccessCopy = null;
          } else {
            _tmpFriendButtonSuccessCopy = _cursor.getString(_cursorIndexOfFriendButtonSuccessCopy);
          }
          final String _tmpFriendButtonCopy;
          if (_cursor.isNull(_cursorIndexOfFriendButtonCopy)) {
            _tmpFriendButtonCopy = null;
          } else {
            _tmpFriendButtonCopy = _cursor.getString(_cursorIndexOfFriendButtonCopy);
          }
          final boolean _tmpWasFriendButtonTapped;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfWasFriendButtonTapped);
          _tmpWasFriendButtonTapped = _tmp_2 != 0;
          final String _tmpFullName;
          if (_cursor.isNull(_cursorIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
          }
          final int _tmpContactWeight;
          // Contact weight and mutual friend count are read as primitive ints, so a NULL in either
          // column becomes 0, not null.
          _tmpContactWeight = _cursor.getInt(_cursorIndexOfContactWeight);
          final int _tmpMutualFriendCount;
          _tmpMutualFriendCount = _cursor.getInt(_cursorIndexOfMutualFriendCount);
          _tmp = new IRLContact(_tmpContactId,_tmpLabel,_tmpIsUnknownContact,_tmpPhone,_tmpPictureUrl,_tmpKey,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpName,_tmpSuggestedReason,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpWasFriendButtonTapped,_tmpFullName,_tmpContactWeight,_tmpMutualFriendCount);
          // Looked up by contact id, so a contact that sits in two groups gets two Contact objects
          // sharing one email list and one phone list.
          ArrayList<IRLContactEmail> _tmpEmailsCollection = _collectionEmails.get(_cursor.getLong(_cursorIndexOfContactId));
          // Falls back to a fresh empty list for an id that got none, so Contact never receives
          // null collections.
          if (_tmpEmailsCollection == null) {
            _tmpEmailsCollection = new ArrayList<IRLContactEmail>();
          }
          ArrayList<IRLContactPhone> _tmpPhonesCollection = _collectionPhones.get(_cursor.getLong(_cursorIndexOfContactId));
          if (_tmpPhonesCollection == null) {
            _tmpPhonesCollection = new ArrayList<IRLContactPhone>();
          }
          // Wraps the contact row with its email and phone lists before it joins the group's list.
          final Contact _item_2 = new Contact(_tmp,_tmpEmailsCollection,_tmpPhonesCollection);
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in a map keyed by contact id with that contact's rows from contactEmail. It
   * uses the same batching and empty-input rules as the contact fetcher, but with numeric keys.
   */
  private void __fetchRelationshipContactEmailAscomIrlCoreModelPeopleIRLContactEmail(
      final LongSparseArray<ArrayList<IRLContactEmail>> _map) {
    // An empty map means no contact ids to look up, so no query runs and the lists stay as they
    // are.
    if (_map.isEmpty()) {
      return;
    }
    // Batches long key sets under the bind cap; each batch reuses the caller's list objects, so
    // the results still reach the caller.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<IRLContactEmail>> _tmpInnerMap = new LongSparseArray<ArrayList<IRLContactEmail>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipContactEmailAscomIrlCoreModelPeopleIRLContactEmail(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<IRLContactEmail>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipContactEmailAscomIrlCoreModelPeopleIRLContactEmail(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the four email columns straight from the table, with no junction; the contactId
    // column itself is the routing key.
    _stringBuilder.append("SELECT `contactId`,`email`,`type`,`customName` FROM `contactEmail` WHERE `contactId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound by index in the sparse array's order, which is ascending by key; for ids 7, 3
    // and 12 the bound order is 3, 7, 12.
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex++;
    }
    // Unlike the joined queries above, this call passes false for its third argument to
    // DBUtil.query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The routing column is located by name; if it cannot be found, the method returns with all
      // lists left empty instead of failing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contactId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT order of contactId, email, type, customName.
      final int _cursorIndexOfContactId = 0;
      final int _cursorIndexOfEmail = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfCustomName = 3;
      while (_cursor.moveToNext()) {
        // Each email row goes into its contact's list, so a contact with three email rows ends up
        // with three entries in one list.
        final ArrayList<IRLContactEmail> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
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
          // The type is a primitive int, so a NULL type reads as 0.
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final String _tmpCustomName;
          if (_cursor.isNull(_cursorIndexOfCustomName)) {
            _tmpCustomName = null;
          } else {
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
          }
          // Builds the email entry from the four columns read above; only the text columns can be
          // null.
          _item_1 = new IRLContactEmail(_tmpContactId,_tmpEmail,_tmpType,_tmpCustomName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same flow as the email fetcher, but it reads contactPhone rows into per-contact phone lists.
   */
  private void __fetchRelationshipContactPhoneAscomIrlCoreModelPeopleIRLContactPhone(
      final LongSparseArray<ArrayList<IRLContactPhone>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<IRLContactPhone>> _tmpInnerMap = new LongSparseArray<ArrayList<IRLContactPhone>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipContactPhoneAscomIrlCoreModelPeopleIRLContactPhone(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<IRLContactPhone>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipContactPhoneAscomIrlCoreModelPeopleIRLContactPhone(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The custom-name column here is spelled custom_name, while the email table uses customName;
    // the SQL must match each table's real column.
    _stringBuilder.append("SELECT `contactId`,`phone`,`type`,`custom_name` FROM `contactPhone` WHERE `contactId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the contactId column is absent the lists stay empty; otherwise position 0 is both the
      // routing key and the stored id.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contactId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfContactId = 0;
      final int _cursorIndexOfPhone = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfCustomName = 3;
      while (_cursor.moveToNext()) {
        final ArrayList<IRLContactPhone> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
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
          // A NULL phone type reads as 0, because getInt returns 0 for NULL.
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final String _tmpCustomName;
          if (_cursor.isNull(_cursorIndexOfCustomName)) {
            _tmpCustomName = null;
          } else {
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
          }
          // One phone entry per row is appended to the list for that row's contact id.
          _item_1 = new IRLContactPhone(_tmpContactId,_tmpPhone,_tmpType,_tmpCustomName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in a map keyed by subscription name with the people groups linked through
   * peopleGroupSubscription. Each PeopleGroup also carries its member users and its suggested
   * contacts, so this method drives two deeper fetches.
   */
  private void __fetchRelationshipPeopleGroupAscomIrlCoreModelPeoplePeopleGroup(
      final ArrayMap<String, ArrayList<PeopleGroup>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits oversized name sets into batches under the bind cap, sharing the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<PeopleGroup>> _tmpInnerMap = new ArrayMap<String, ArrayList<PeopleGroup>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipPeopleGroupAscomIrlCoreModelPeoplePeopleGroup(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PeopleGroup>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipPeopleGroupAscomIrlCoreModelPeoplePeopleGroup(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the group title comes from peopleGroup; the junction's subscription name, at position
    // 1, routes each row to the right list.
    _stringBuilder.append("SELECT `peopleGroup`.`peopleGroupTitle` AS `peopleGroupTitle`,_junction.`subscription_name` FROM `peopleGroupSubscription` AS _junction INNER JOIN `peopleGroup` ON (_junction.`peopleGroupTitle` = `peopleGroup`.`peopleGroupTitle`) WHERE _junction.`subscription_name` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null subscription name is bound as NULL and so matches no junction row.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The same cursor is read twice, once for keys and once for building objects, and it is closed
    // in finally either way.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // _junction.subscription_name;
      final int _junctionColSubscriptionName = 1;
      // _item_1.peopleGroupTitle;
      final int _cursorIndexOfPeopleGroupTitle = 0;
      // Two key maps, both keyed by people group title: one collects users through
      // peopleGroupUser, the other collects suggested contacts through peopleGroupContact.
      final ArrayMap<String, ArrayList<IRLUser>> _collectionSubscriptions = new ArrayMap<String, ArrayList<IRLUser>>();
      final ArrayMap<String, ArrayList<Contact>> _collectionSuggestedSubscriptions = new ArrayMap<String, ArrayList<Contact>>();
      while (_cursor.moveToNext()) {
        // A group linked to several subscriptions appears on several rows, but its lists are
        // created only once.
        final String _key = _cursor.getString(_cursorIndexOfPeopleGroupTitle);
        ArrayList<IRLUser> _subscriptionsCollection = _collectionSubscriptions.get(_key);
        if (_subscriptionsCollection == null) {
          _subscriptionsCollection = new ArrayList<IRLUser>();
          _collectionSubscriptions.put(_key, _subscriptionsCollection);
        }
        final String _key_1 = _cursor.getString(_cursorIndexOfPeopleGroupTitle);
        ArrayList<Contact> _suggestedSubscriptionsCollection = _collectionSuggestedSubscriptions.get(_key_1);
        if (_suggestedSubscriptionsCollection == null) {
          _suggestedSubscriptionsCollection = new ArrayList<Contact>();
          _collectionSuggestedSubscriptions.put(_key_1, _suggestedSubscriptionsCollection);
        }
      }
      // Rewind so the building pass starts again at the first row.
      _cursor.moveToPosition(-1);
      // Both child fetches must finish before the building pass, since it hands these lists to the
      // PeopleGroup objects; the contact fetch in turn loads emails and phones.
      __fetchRelationshipPeopleGroupUserAscomIrlCoreModelPeopleIRLUser(_collectionSubscriptions);
      __fetchRelationshipContactAscomIrlCoreModelPeopleContact(_collectionSuggestedSubscriptions);
      while (_cursor.moveToNext()) {
        // Routes by the junction's subscription name, not by the group title.
        final ArrayList<PeopleGroup> _tmpRelation = _map.get(_cursor.getString(_junctionColSubscriptionName));
        if (_tmpRelation != null) {
          final IRLPeopleGroup _tmp;
          final String _tmpPeopleGroupTitle;
          if (_cursor.isNull(_cursorIndexOfPeopleGroupTitle)) {
            _tmpPeopleGroupTitle = null;
          } else {
            _tmpPeopleGroupTitle = _cursor.getString(_cursorIndexOfPeopleGroupTitle);
          }
          _tmp = new IRLPeopleGroup(_tmpPeopleGroupTitle);
          // Lists are looked up by title, so the same group under two subscriptions becomes two
          // PeopleGroup objects that share one user list and one contact list.
          ArrayList<IRLUser> _tmpSubscriptionsCollection = _collectionSubscriptions.get(_cursor.getString(_cursorIndexOfPeopleGroupTitle));
          // Fallback empty lists keep PeopleGroup free of null collections, for example for a null
          // title.
          if (_tmpSubscriptionsCollection == null) {
            _tmpSubscriptionsCollection = new ArrayList<IRLUser>();
          }
          ArrayList<Contact> _tmpSuggestedSubscriptionsCollection = _collectionSuggestedSubscriptions.get(_cursor.getString(_cursorIndexOfPeopleGroupTitle));
          if (_tmpSuggestedSubscriptionsCollection == null) {
            _tmpSuggestedSubscriptionsCollection = new ArrayList<Contact>();
          }
          // Pairs the title entity with its users and suggested contacts before adding it to the
          // subscription's list.
          final PeopleGroup _item_2 = new PeopleGroup(_tmp,_tmpSubscriptionsCollection,_tmpSuggestedSubscriptionsCollection);
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in a map keyed by subscription name with the users linked through
   * userSubscription. It maps all 37 user columns by hand into IRLUser.
   */
  private void __fetchRelationshipUserSubscriptionAscomIrlCoreModelPeopleIRLUser(
      final ArrayMap<String, ArrayList<IRLUser>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits oversized name sets into batches under the bind cap, with the same shared-list
    // behaviour as the other fetchers.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<IRLUser>> _tmpInnerMap = new ArrayMap<String, ArrayList<IRLUser>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipUserSubscriptionAscomIrlCoreModelPeopleIRLUser(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<IRLUser>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipUserSubscriptionAscomIrlCoreModelPeopleIRLUser(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects every user column in a fixed order, followed by the junction's subscription name,
    // which lands at position 37.
    _stringBuilder.append("SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`subscription_name` FROM `userSubscription` AS _junction INNER JOIN `user` ON (_junction.`userId` = `user`.`userId`) WHERE _junction.`subscription_name` IN (");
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
    // One cursor pass is enough here because IRLUser has no nested relations to fetch first.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.subscription_name;
      final int _junctionColSubscriptionName = 37;
      // _item_1.userId;
      final int _cursorIndexOfUserId = 0;
      // _item_1.userKey;
      final int _cursorIndexOfUserKey = 1;
      // _item_1.username;
      final int _cursorIndexOfUsername = 2;
      // _item_1.first;
      final int _cursorIndexOfFirst = 3;
      // _item_1.last;
      final int _cursorIndexOfLast = 4;
      // _item_1.bio;
      final int _cursorIndexOfBio = 5;
      // _item_1.isDeleted;
      final int _cursorIndexOfIsDeleted = 6;
      // _item_1.isPublic;
      final int _cursorIndexOfIsPublic = 7;
      // _item_1.isVerified;
      final int _cursorIndexOfIsVerified = 8;
      // _item_1.organizationId;
      final int _cursorIndexOfOrganizationId = 9;
      // _item_1.picture;
      final int _cursorIndexOfPicture = 10;
      // _item_1.signedUp;
      final int _cursorIndexOfSignedUp = 11;
      // _item_1.phone;
      final int _cursorIndexOfPhone = 12;
      // _item_1.email;
      final int _cursorIndexOfEmail = 13;
      // _item_1.friendStatus;
      final int _cursorIndexOfFriendStatus = 14;
      // _item_1.isoCode;
      final int _cursorIndexOfIsoCode = 15;
      // _item_1.code;
      final int _cursorIndexOfCode = 16;
      // _item_1.grantedNotifs;
      final int _cursorIndexOfGrantedNotifs = 17;
      // _item_1.latitude;
      final int _cursorIndexOfLatitude = 18;
      // _item_1.longitude;
      final int _cursorIndexOfLongitude = 19;
      // _item_1.timezone;
      final int _cursorIndexOfTimezone = 20;
      // _item_1.birthday;
      final int _cursorIndexOfBirthday = 21;
      // _item_1.gender;
      final int _cursorIndexOfGender = 22;
      // _item_1.webBlob;
      final int _cursorIndexOfWebBlob = 23;
      // _item_1.addMeCloseFriend;
      final int _cursorIndexOfAddMeCloseFriend = 24;
      // _item_1.shareUrl;
      final int _cursorIndexOfShareUrl = 25;
      // _item_1.canDirectMessage;
      final int _cursorIndexOfCanDirectMessage = 26;
      // _item_1.suggestedReason;
      final int _cursorIndexOfSuggestedReason = 27;
      // _item_1.schoolState;
      final int _cursorIndexOfSchoolState = 28;
      // _item_1.schoolName;
      final int _cursorIndexOfSchoolName = 29;
      // _item_1.schoolType;
      final int _cursorIndexOfSchoolType = 30;
      // _item_1.friendButtonSuccessCopy;
      final int _cursorIndexOfFriendButtonSuccessCopy = 31;
      // _item_1.friendButtonCopy;
      final int _cursorIndexOfFriendButtonCopy = 32;
      // _item_1.appAvailable;
      final int _cursorIndexOfAppAvailable = 33;
      // _item_1.shouldPersist;
      final int _cursorIndexOfShouldPersist = 34;
      // _item_1.isBlocked;
      final int _cursorIndexOfIsBlocked = 35;
      // _item_1.areaCode;
      final int _cursorIndexOfAreaCode = 36;
      // A user subscribed under several names appears once per matching row, so the same person
      // can be added to several lists as separate IRLUser objects.
      while (_cursor.moveToNext()) {
        final ArrayList<IRLUser> _tmpRelation = _map.get(_cursor.getString(_junctionColSubscriptionName));
        if (_tmpRelation != null) {
          final IRLUser _item_1;
          final long _tmpUserId;
          // The user id is read as a primitive long, so it is never null here.
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpUserKey;
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          }
          final String _tmpFirst;
          if (_cursor.isNull(_cursorIndexOfFirst)) {
            _tmpFirst = null;
          } else {
            _tmpFirst = _cursor.getString(_cursorIndexOfFirst);
          }
          final String _tmpLast;
          if (_cursor.isNull(_cursorIndexOfLast)) {
            _tmpLast = null;
          } else {
            _tmpLast = _cursor.getString(_cursorIndexOfLast);
          }
          final String _tmpBio;
          if (_cursor.isNull(_cursorIndexOfBio)) {
            _tmpBio = null;
          } else {
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
          }
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
          // Primitive booleans are read as int != 0, so a NULL column becomes false.
          _tmpIsDeleted = _tmp != 0;
          final boolean _tmpIsPublic;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
          _tmpIsPublic = _tmp_1 != 0;
          final boolean _tmpIsVerified;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
          _tmpIsVerified = _tmp_2 != 0;
          // Nullable numeric columns are checked with isNull first, so NULL stays null instead of
          // turning into 0.
          final Long _tmpOrganizationId;
          if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
          }
          final String _tmpPicture;
          if (_cursor.isNull(_cursorIndexOfPicture)) {
            _tmpPicture = null;
          } else {
            _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
          }
          final boolean _tmpSignedUp;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfSignedUp);
          _tmpSignedUp = _tmp_3 != 0;
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final FriendStatus _tmpFriendStatus;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfFriendStatus)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfFriendStatus);
          }
          // Goes through the enum mapper above; an unrecognised stored string throws and ends the
          // whole read.
          _tmpFriendStatus = __FriendStatus_stringToEnum(_tmp_4);
          final String _tmpIsoCode;
          if (_cursor.isNull(_cursorIndexOfIsoCode)) {
            _tmpIsoCode = null;
          } else {
            _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
          }
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
          }
          final boolean _tmpGrantedNotifs;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfGrantedNotifs);
          _tmpGrantedNotifs = _tmp_5 != 0;
          final Double _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            // Latitude and longitude are boxed Doubles, so a NULL stays null and is never reported
            // as 0.0.
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          final String _tmpTimezone;
          if (_cursor.isNull(_cursorIndexOfTimezone)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
          }
          final Date _tmpBirthday;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          // The birthday is stored as a nullable long and handed to DateConverter.toDate, which
          // produces the Date value used here.
          _tmpBirthday = DateConverter.toDate(_tmp_6);
          final String _tmpGender;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
          }
          final String _tmpWebBlob;
          if (_cursor.isNull(_cursorIndexOfWebBlob)) {
            _tmpWebBlob = null;
          } else {
            _tmpWebBlob = _cursor.getString(_cursorIndexOfWebBlob);
          }
          final Integer _tmpAddMeCloseFriend;
          if (_cursor.isNull(_cursorIndexOfAddMeCloseFriend)) {
            _tmpAddMeCloseFriend = null;
          } else {
            // A boxed Integer, so a NULL stays null rather than becoming 0.
            _tmpAddMeCloseFriend = _cursor.getInt(_cursorIndexOfAddMeCloseFriend);
          }
          final String _tmpShareUrl;
          if (_cursor.isNull(_cursorIndexOfShareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
          }
          final Boolean _tmpCanDirectMessage;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
          }
          // This is the only tri-state boolean: NULL stays null, 0 becomes false, and any other
          // number becomes true.
          if (_tmp_7 == null) {
            _tmpCanDirectMessage = null;
          } else {
            _tmpCanDirectMessage = _tmp_7 != 0;
          }
          final String _tmpSuggestedReason;
          if (_cursor.isNull(_cursorIndexOfSuggestedReason)) {
            _tmpSuggestedReason = null;
          } else {
            _tmpSuggestedReason = _cursor.getString(_cursorIndexOfSuggestedReason);
          }
          final String _tmpSchoolState;
          if (_cursor.isNull(_cursorIndexOfSchoolState)) {
            _tmpSchoolState = null;
          } else {
            _tmpSchoolState = _cursor.getString(_cursorIndexOfSchoolState);
          }
          final String _tmpSchoolName;
          if (_cursor.isNull(_cursorIndexOfSchoolName)) {
            _tmpSchoolName = null;
          } else {
            _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
          }
          final String _tmpSchoolType;
          if (_cursor.isNull(_cursorIndexOfSchoolType)) {
            _tmpSchoolType = null;
          } else {
            _tmpSchoolType = _cursor.getString(_cursorIndexOfSchoolType);
          }
          final String _tmpFriendButtonSuccessCopy;
          if (_cursor.isNull(_cursorIndexOfFriendButtonSuccessCopy)) {
            _tmpFriendButtonSuccessCopy = null;
          } else {
            _tmpFriendButtonSuccessCopy = _cursor.getString(_cursorIndexOfFriendButtonSuccessCopy);
          }
          final String _tmpFriendButtonCopy;
          if (_cursor.isNull(_cursorIndexOfFriendButtonCopy)) {
            _tmpFriendButtonCopy = null;
          } else {
            _tmpFriendButtonCopy = _cursor.getString(_cursorIndexOfFriendButtonCopy);
          }
          final boolean _tmpAppAvailable;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfAppAvailable);
          _tmpAppAvailable = _tmp_8 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfShouldPersist);
          _tmpShouldPersist = _tmp_9 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = _tmp_10 != 0;
          final String _tmpAreaCode;
          if (_cursor.isNull(_cursorIndexOfAreaCode)) {
            _tmpAreaCode = null;
          } else {
            _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
          }
          // The constructor takes 37 values in the same order as the columns; adding a column
          // means updating the SQL, the positions and this call together.
          _item_1 = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same mapping as the subscription user fetcher, but keyed by people group title through the
   * peopleGroupUser junction; it supplies the user lists inside each PeopleGroup.
   */
  private void __fetchRelationshipPeopleGroupUserAscomIrlCoreModelPeopleIRLUser(
      final ArrayMap<String, ArrayList<IRLUser>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits oversized title sets into batches under the bind cap, sharing the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<IRLUser>> _tmpInnerMap = new ArrayMap<String, ArrayList<IRLUser>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipPeopleGroupUserAscomIrlCoreModelPeopleIRLUser(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<IRLUser>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipPeopleGroupUserAscomIrlCoreModelPeopleIRLUser(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Identical user column list; only the junction table and the trailing routing column differ
    // from the subscription user query.
    _stringBuilder.append("SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`peopleGroupTitle` FROM `peopleGroupUser` AS _junction INNER JOIN `user` ON (_junction.`userId` = `user`.`userId`) WHERE _junction.`peopleGroupTitle` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Titles are bound in key-set order; a null title is bound as NULL and matches nothing.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The cursor is closed in the finally block below even if a row fails to map.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.peopleGroupTitle;
      final int _junctionColPeopleGroupTitle = 37;
      // _item_1.userId;
      final int _cursorIndexOfUserId = 0;
      // _item_1.userKey;
      final int _cursorIndexOfUserKey = 1;
      // _item_1.username;
      final int _cursorIndexOfUsername = 2;
      // _item_1.first;
      final int _cursorIndexOfFirst = 3;
      // _item_1.last;
      final int _cursorIndexOfLast = 4;
      // _item_1.bio;
      final int _cursorIndexOfBio = 5;
      // _item_1.isDeleted;
      final int _cursorIndexOfIsDeleted = 6;
      // _item_1.isPublic;
      final int _cursorIndexOfIsPublic = 7;
      // _item_1.isVerified;
      final int _cursorIndexOfIsVerified = 8;
      // _item_1.organizationId;
      final int _cursorIndexOfOrganizationId = 9;
      // _item_1.picture;
      final int _cursorIndexOfPicture = 10;
      // _item_1.signedUp;
      final int _cursorIndexOfSignedUp = 11;
      // _item_1.phone;
      final int _cursorIndexOfPhone = 12;
      // _item_1.email;
      final int _cursorIndexOfEmail = 13;
      // _item_1.friendStatus;
      final int _cursorIndexOfFriendStatus = 14;
      // _item_1.isoCode;
      final int _cursorIndexOfIsoCode = 15;
      // _item_1.code;
      final int _cursorIndexOfCode = 16;
      // _item_1.grantedNotifs;
      final int _cursorIndexOfGrantedNotifs = 17;
      // _item_1.latitude;
      final int _cursorIndexOfLatitude = 18;
      // _item_1.longitude;
      final int _cursorIndexOfLongitude = 19;
      // _item_1.timezone;
      final int _cursorIndexOfTimezone = 20;
      // _item_1.birthday;
      final int _cursorIndexOfBirthday = 21;
      // _item_1.gender;
      final int _cursorIndexOfGender = 22;
      // _item_1.webBlob;
      final int _cursorIndexOfWebBlob = 23;
      // _item_1.addMeCloseFriend;
      final int _cursorIndexOfAddMeCloseFriend = 24;
      // _item_1.shareUrl;
      final int _cursorIndexOfShareUrl = 25;
      // _item_1.canDirectMessage;
      final int _cursorIndexOfCanDirectMessage = 26;
      // _item_1.suggestedReason;
      final int _cursorIndexOfSuggestedReason = 27;
      // _item_1.schoolState;
      final int _cursorIndexOfSchoolState = 28;
      // _item_1.schoolName;
      final int _cursorIndexOfSchoolName = 29;
      // _item_1.schoolType;
      final int _cursorIndexOfSchoolType = 30;
      // _item_1.friendButtonSuccessCopy;
      final int _cursorIndexOfFriendButtonSuccessCopy = 31;
      // _item_1.friendButtonCopy;
      final int _cursorIndexOfFriendButtonCopy = 32;
      // _item_1.appAvailable;
      final int _cursorIndexOfAppAvailable = 33;
      // _item_1.shouldPersist;
      final int _cursorIndexOfShouldPersist = 34;
      // _item_1.isBlocked;
      final int _cursorIndexOfIsBlocked = 35;
      // _item_1.areaCode;
      final int _cursorIndexOfAreaCode = 36;
      while (_cursor.moveToNext()) {
        // Routes each row by the junction's group title at position 37; titles outside this map
        // are skipped.
        final ArrayList<IRLUser> _tmpRelation = _map.get(_cursor.getString(_junctionColPeopleGroupTitle));
        if (_tmpRelation != null) {
          final IRLUser _item_1;
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpUserKey;
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          }
          final String _tmpFirst;
          if (_cursor.isNull(_cursorIndexOfFirst)) {
            _tmpFirst = null;
          } else {
            _tmpFirst = _cursor.getString(_cursorIndexOfFirst);
          }
          final String _tmpLast;
          if (_cursor.isNull(_cursorIndexOfLast)) {
            _tmpLast = null;
          } else {
            _tmpLast = _cursor.getString(_cursorIndexOfLast);
          }
          final String _tmpBio;
          if (_cursor.isNull(_cursorIndexOfBio)) {
            _tmpBio = null;
          } else {
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
          }
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp != 0;
          final boolean _tmpIsPublic;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
          _tmpIsPublic = _tmp_1 != 0;
          final boolean _tmpIsVerified;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
          _tmpIsVerified = _tmp_2 != 0;
          final Long _tmpOrganizationId;
          if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
          }
          final String _tmpPicture;
          if (_cursor.isNull(_cursorIndexOfPicture)) {
            _tmpPicture = null;
          } else {
            _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
          }
          final boolean _tmpSignedUp;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfSignedUp);
          _tmpSignedUp = _tmp_3 != 0;
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final FriendStatus _tmpFriendStatus;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfFriendStatus)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfFriendStatus);
          }
          // The same enum mapping as above: a null status stays null, and unknown text throws.
          _tmpFriendStatus = __FriendStatus_stringToEnum(_tmp_4);
          final String _tmpIsoCode;
          if (_cursor.isNull(_cursorIndexOfIsoCode)) {
            _tmpIsoCode = null;
          } else {
            _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
          }
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
          }
          final boolean _tmpGrantedNotifs;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfGrantedNotifs);
          _tmpGrantedNotifs = _tmp_5 != 0;
          final Double _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          final String _tmpTimezone;
          if (_cursor.isNull(_cursorIndexOfTimezone)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
          }
          final Date _tmpBirthday;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          _tmpBirthday = DateConverter.toDate(_tmp_6);
          final String _tmpGender;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
          }
          final String _tmpWebBlob;
          if (_cursor.isNull(_cursorIndexOfWebBlob)) {
            _tmpWebBlob = null;
          } else {
            _tmpWebBlob = _cursor.getString(_cursorIndexOfWebBlob);
          }
          final Integer _tmpAddMeCloseFriend;
          if (_cursor.isNull(_cursorIndexOfAddMeCloseFriend)) {
            _tmpAddMeCloseFriend = null;
          } else {
            _tmpAddMeCloseFriend = _cursor.getInt(_cursorIndexOfAddMeCloseFriend);
          }
          final String _tmpShareUrl;
          if (_cursor.isNull(_cursorIndexOfShareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
          }
          final Boolean _tmpCanDirectMessage;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
          }
          if (_tmp_7 == null) {
            _tmpCanDirectMessage = null;
          } else {
            // As above, NULL stays null, 0 becomes false, and any nonzero value becomes true.
            _tmpCanDirectMessage = _tmp_7 != 0;
          }
          final String _tmpSuggestedReason;
          if (_cursor.isNull(_cursorIndexOfSuggestedReason)) {
            _tmpSuggestedReason = null;
          } else {
            _tmpSuggestedReason = _cursor.getString(_cursorIndexOfSuggestedReason);
          }
          final String _tmpSchoolState;
          if (_cursor.isNull(_cursorIndexOfSchoolState)) {
            _tmpSchoolState = null;
          } else {
            _tmpSchoolState = _cursor.getString(_cursorIndexOfSchoolState);
          }
          final String _tmpSchoolName;
          if (_cursor.isNull(_cursorIndexOfSchoolName)) {
            _tmpSchoolName = null;
          } else {
            _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
          }
          final String _tmpSchoolType;
          if (_cursor.isNull(_cursorIndexOfSchoolType)) {
            _tmpSchoolType = null;
          } else {
            _tmpSchoolType = _cursor.getString(_cursorIndexOfSchoolType);
          }
          final String _tmpFriendButtonSuccessCopy;
          if (_cursor.isNull(_cursorIndexOfFriendButtonSuccessCopy)) {
            _tmpFriendButtonSuccessCopy = null;
          } else {
            _tmpFriendButtonSuccessCopy = _cursor.getString(_cursorIndexOfFriendButtonSuccessCopy);
          }
          final String _tmpFriendButtonCopy;
          if (_cursor.isNull(_cursorIndexOfFriendButtonCopy)) {
            _tmpFriendButtonCopy = null;
          } else {
            _tmpFriendButtonCopy = _cursor.getString(_cursorIndexOfFriendButtonCopy);
          }
          final boolean _tmpAppAvailable;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfAppAvailable);
          _tmpAppAvailable = _tmp_8 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfShouldPersist);
          _tmpShouldPersist = _tmp_9 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = _tmp_10 != 0;
          final String _tmpAreaCode;
          if (_cursor.isNull(_cursorIndexOfAreaCode)) {
            _tmpAreaCode = null;
          } else {
            _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
          }
          // The same 37-argument construction as the subscription user fetcher, so both must
          // change together.
          _item_1 = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reads every subscription group with its users and its people groups. The people groups' users,
   * suggested contacts, and those contacts' emails and phones are loaded too. All of it runs
   * between __db.beginTransaction() and __db.endTransaction().
   */
  @Override
  public List<SubscriptionGroup> getSubscriptionGroups() {
    // Groups come back sorted by name, and the result list follows this order, not the iteration
    // order of the key maps.
    final String _sql = "SELECT * FROM subscriptionGroup ORDER BY subscription_name";
    // Acquires a pooled query object with zero parameters; it is returned to the pool in the inner
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checks through Room that this blocking call is not being made from inside a suspending
    // transaction before opening its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Unlike the fixed positions in the fetchers, the column is looked up by name here, and a
        // missing column throws at once.
        final int _cursorIndexOfSubscriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_name");
        final ArrayMap<String, ArrayList<IRLUser>> _collectionSubscriptions = new ArrayMap<String, ArrayList<IRLUser>>();
        final ArrayMap<String, ArrayList<PeopleGroup>> _collectionPeopleGroups = new ArrayMap<String, ArrayList<PeopleGroup>>();
        // First pass: registers one empty user list and one empty people group list per name,
        // before any related rows are loaded.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfSubscriptionName);
          // The null check keeps the first list if a name repeats, so all matches for that name
          // collect in a single list.
          if (_collectionSubscriptions.get(_tmpKey) == null) {
            _collectionSubscriptions.put(_tmpKey, new ArrayList<IRLUser>());
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfSubscriptionName);
          if (_collectionPeopleGroups.get(_tmpKey_1) == null) {
            _collectionPeopleGroups.put(_tmpKey_1, new ArrayList<PeopleGroup>());
          }
        }
        // Rewind so the building pass starts at the first group row.
        _cursor.moveToPosition(-1);
        // These fetches fill the lists registered above in place; the people group fetch goes on
        // down to users, contacts, emails and phones.
        __fetchRelationshipUserSubscriptionAscomIrlCoreModelPeopleIRLUser(_collectionSubscriptions);
        __fetchRelationshipPeopleGroupAscomIrlCoreModelPeoplePeopleGroup(_collectionPeopleGroups);
        // Presizes the list to the row count, for example 12 groups give capacity 12, avoiding
        // regrowth while adding.
        final List<SubscriptionGroup> _result = new ArrayList<SubscriptionGroup>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SubscriptionGroup _item;
          final IRLSubscriptionGroup _tmpSubscriptionGroup;
          final String _tmpSubscriptionName;
          if (_cursor.isNull(_cursorIndexOfSubscriptionName)) {
            _tmpSubscriptionName = null;
          } else {
            _tmpSubscriptionName = _cursor.getString(_cursorIndexOfSubscriptionName);
          }
          _tmpSubscriptionGroup = new IRLSubscriptionGroup(_tmpSubscriptionName);
          // Looked up by name; a null name finds no list and falls back to an empty one below.
          ArrayList<IRLUser> _tmpSubscriptionsCollection = _collectionSubscriptions.get(_cursor.getString(_cursorIndexOfSubscriptionName));
          if (_tmpSubscriptionsCollection == null) {
            _tmpSubscriptionsCollection = new ArrayList<IRLUser>();
          }
          ArrayList<PeopleGroup> _tmpPeopleGroupsCollection = _collectionPeopleGroups.get(_cursor.getString(_cursorIndexOfSubscriptionName));
          if (_tmpPeopleGroupsCollection == null) {
            _tmpPeopleGroupsCollection = new ArrayList<PeopleGroup>();
          }
          // Bundles the name entity with its subscribed users and people groups.
          _item = new SubscriptionGroup(_tmpSubscriptionGroup,_tmpSubscriptionsCollection,_tmpPeopleGroupsCollection);
          _result.add(_item);
        }
        // Marking success before returning lets endTransaction commit; if any step above throws,
        // this line is skipped and the transaction is rolled back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query returned to its pool before the outer finally ends
        // the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports that no converter instances need to be supplied for this DAO; DateConverter is called
   * through a static method.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Lets the lambda in upsertSubscriptionGroup reach the superclass body. Calling this class's
   * override from there would re-enter withTransaction and recurse without end.
   */
  private Object upsertGroupBase(final SubscriptionGroup group,
      final Continuation continuation) {
    return super.upsertSubscriptionGroup(group, continuation);
  }

  /**
   * Suspending delete by subscription name that returns the number of rows removed. The true flag
   * passed to CoroutinesRoom.execute asks Room to run the Callable on its transaction path, and
   * the Object return follows Kotlin's suspend calling convention.
   */
  @Override
  public Object deleteUserCrossRefsByName(final String name,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePeopleGroupSubscription.acquire();
        // A null name is bound as SQL NULL, and since equality with NULL is never true in SQL, the
        // delete then removes 0 rows.
        if (name == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, name);
        }
        // The transaction is only committed if setTransactionSuccessful is reached; an exception
        // from the delete leaves it unmarked, so it rolls back.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the affected row count, for example 3 if three link rows
          // carried the name.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Ending the transaction and releasing the shared statement both sit in finally, so the
          // statement is freed for the next caller even after a failure.
          __db.endTransaction();
          __preparedStmtOfDeletePeopleGroupSubscription.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Suspending delete by subscription name, built the same way as the method above and returning
   * the deleted row count.
   */
  @Override
  public Object deleteSubscriptionGroupByName(final String name,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserSubscription.acquire();
        // A null name binds as NULL and matches no rows, giving a result of 0.
        if (name == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, name);
        }
        // The single delete runs inside its own transaction, which commits only after
        // setTransactionSuccessful.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // The release must follow every acquire; without it the shared statement would not be
          // freed for reuse.
          __db.endTransaction();
          __preparedStmtOfDeleteUserSubscription.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Suspending insert of one subscription group row; it completes with Unit and replaces any row
   * with a conflicting key.
   */
  @Override
  public Object insertSubscriptionGroup(final IRLSubscriptionGroup group,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds the name and executes its compiled INSERT OR REPLACE inside the
          // transaction opened just above.
          __insertionAdapterOfIRLSubscriptionGroup.insert(group);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending insert of one user-to-subscription link, with the same transaction wrapping and
   * replace-on-conflict behaviour as the group insert.
   */
  @Override
  public Object insertUserCrossRef(final IRLUserSubscriptionCrossRef crossRef,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserting the same pair again triggers the OR REPLACE path instead of raising a
          // constraint error.
          __insertionAdapterOfIRLUserSubscriptionCrossRef.insert(crossRef);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending insert of one people-group-to-subscription link, wrapped in its own transaction
   * like the other inserts.
   */
  @Override
  public Object insertPeopleGroupCrossRef(final PeopleGroupSubscriptionCrossRef crossRef,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Either text column may be null; the adapter binds each null as SQL NULL.
          __insertionAdapterOfPeopleGroupSubscriptionCrossRef.insert(crossRef);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the superclass's upsert logic inside one suspending Room transaction, so every database
   * call it makes commits or rolls back together.
   */
  @Override
  public Object upsertSubscriptionGroup(final SubscriptionGroup group,
      final Continuation<? super Unit> continuation) {
    // withTransaction supplies its own continuation, __cont, to the inner call, so the superclass
    // body suspends within the transaction scope rather than on the caller's continuation.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> upsertGroupBase(group, __cont), continuation);
  }
}
