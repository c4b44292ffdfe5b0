package app.explore.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.user.db.DateConverter;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.explore.IRLContactSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLEventSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLExploreSection;
import com.pridalor.core.model.explore.IRLExploreSectionCrossRef;
import com.pridalor.core.model.explore.IRLGroupSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLUserSectionDetailCrossRef;
import com.pridalor.core.model.explore.SearchResultEntity;
import com.pridalor.core.model.people.Contact;
import com.pridalor.core.model.people.IRLContact;
import com.pridalor.core.model.people.IRLContactEmail;
import com.pridalor.core.model.people.IRLContactPhone;

import java.util.ArrayList;
import java.util.Set;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

/*
 * Room-backed implementation of the explore section data access: insertion adapters,
 * delete statements, and the loaders that fill contacts, emails and phones for sections.
 */
public final class ExploreSectionDaoImpl extends ExploreSectionDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<IRLExploreSection> exploreSectionInsertionAdapter;

  private final EntityInsertionAdapter<IRLExploreSectionCrossRef> exploreSectionCrossRefInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserSectionDetailCrossRef> userSectionDetailInsertionAdapter;

  private final EntityInsertionAdapter<IRLGroupSectionDetailCrossRef> groupSectionDetailInsertionAdapter;

  private final EntityInsertionAdapter<IRLContactSectionDetailCrossRef> contactSectionDetailInsertionAdapter;

  private final EntityInsertionAdapter<IRLEventSectionDetailCrossRef> eventSectionDetailInsertionAdapter;

  private final EntityInsertionAdapter<SearchResultEntity> searchResultEntityInsertionAdapter;

  private final SharedSQLiteStatement deleteUserSectionDetailBySectionKeyStatement;

  private final SharedSQLiteStatement deleteExploreSectionCrossRefByScopeKeyStatement;

  private final SharedSQLiteStatement clearExploreSectionCrossRefStatement;

  private final SharedSQLiteStatement deleteGroupSectionDetailBySectionKeyStatement;

  private final SharedSQLiteStatement clearContactSectionDetailStatement;

  private final SharedSQLiteStatement deleteEventSectionDetailBySectionKeyStatement;

  private final SharedSQLiteStatement deleteContactSectionDetailBySectionKeyStatement;

  private final SharedSQLiteStatement deleteEventSectionDetailByEventIdStatement;

  private final SharedSQLiteStatement deleteEventSectionDetailBySectionKeyAndEventIdStatement;

  private final SharedSQLiteStatement deleteTopSearchResultsByKeyStatement;

  private final SharedSQLiteStatement deleteSearchResultByKeyAndPriorityStatement;

  private final SharedSQLiteStatement deleteSearchResultByPriorityAndEntityIdStatement;

  private final SharedSQLiteStatement deleteUserSectionDetailByUserIdStatement;

  /**
   * Every adapter and statement below is built on the same database that is passed to the
   * superclass.
   */
  public ExploreSectionDaoImpl(IRLDatabase __db) {
    super(__db);
    this.database = __db;
    this.exploreSectionInsertionAdapter = new EntityInsertionAdapter<IRLExploreSection>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that clashes on a key instead of failing, so
        // re-inserting a section updates it. The order of this column list fixes the positions 1
        // to 11 used below.
        return "INSERT OR REPLACE INTO `exploreSection` (`id`,`priority`,`gradientEnd`,`gradientStart`,`image`,`name`,`sectionKey`,`entityType`,`isExpandSection`,`isOtherCollection`,`locationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLExploreSection entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPriority());
        if (entity.getGradientEnd() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGradientEnd());
        }
        if (entity.getGradientStart() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGradientStart());
        }
        if (entity.getImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImage());
        }
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getSectionKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSectionKey());
        }
        if (entity.getEntityType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEntityType());
        }
        // Booleans are stored as 1 for true and 0 for false.
        final int _tmp = entity.isExpandSection() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.isOtherCollection() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (entity.getLocationId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLocationId());
        }
      }
    };
    this.exploreSectionCrossRefInsertionAdapter = new EntityInsertionAdapter<IRLExploreSectionCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Replaces on conflict. The index is written as given, and other rows in the same scope
        // are not renumbered.
        return "INSERT OR REPLACE INTO `exploreSectionCrossRef` (`sectionKey`,`exploreScopeKey`,`index`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLExploreSectionCrossRef entity) {
        if (entity.getSectionKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSectionKey());
        }
        if (entity.getExploreScopeKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getExploreScopeKey());
        }
        statement.bindLong(3, entity.getIndex());
      }
    };
    this.userSectionDetailInsertionAdapter = new EntityInsertionAdapter<IRLUserSectionDetailCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userSectionDetail` (`sectionKey`,`userId`,`index`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLUserSectionDetailCrossRef entity) {
        if (entity.getSectionKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSectionKey());
        }
        statement.bindLong(2, entity.getUserId());
        statement.bindLong(3, entity.getIndex());
      }
    };
    this.groupSectionDetailInsertionAdapter = new EntityInsertionAdapter<IRLGroupSectionDetailCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `groupSectionDetail` (`sectionKey`,`groupId`,`joinStatus`,`index`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLGroupSectionDetailCrossRef entity) {
        if (entity.getSectionKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSectionKey());
        }
        statement.bindLong(2, entity.getGroupId());
        if (entity.getJoinStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getJoinStatus());
        }
        statement.bindLong(4, entity.getIndex());
      }
    };
    this.contactSectionDetailInsertionAdapter = new EntityInsertionAdapter<IRLContactSectionDetailCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Unlike the user, group and event detail tables, contactSectionDetail has no index
        // column, so the order of a section's contacts is not stored here.
        return "INSERT OR REPLACE INTO `contactSectionDetail` (`sectionKey`,`contactId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLContactSectionDetailCrossRef entity) {
        if (entity.getSectionKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSectionKey());
        }
        statement.bindLong(2, entity.getContactId());
      }
    };
    this.eventSectionDetailInsertionAdapter = new EntityInsertionAdapter<IRLEventSectionDetailCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `eventSectionDetail` (`sectionKey`,`eventId`,`index`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLEventSectionDetailCrossRef entity) {
        if (entity.getSectionKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSectionKey());
        }
        statement.bindLong(2, entity.getEventId());
        statement.bindLong(3, entity.getIndex());
      }
    };
    this.searchResultEntityInsertionAdapter = new EntityInsertionAdapter<SearchResultEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `searchResultEntity` (`entityId`,`entityPriority`,`searchKey`,`index`,`showOnTop`,`updatedTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SearchResultEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        // Priority is stored as the long from DateConverter.fromEntityPriority. Statements that
        // filter on entityPriority must be given that same converted value.
        final long _tmp = DateConverter.fromEntityPriority(entity.getEntityPriority());
        statement.bindLong(2, _tmp);
        if (entity.getSearchKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSearchKey());
        }
        statement.bindLong(4, entity.getIndex());
        // showOnTop is stored as 1 or 0, and the delete statements below match on exactly these
        // values.
        final int _tmp_1 = entity.getShowOnTop() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        // updatedTime may be null; only a present value is written as a number.
        if (entity.getUpdatedTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUpdatedTime());
        }
      }
    };
    this.deleteUserSectionDetailBySectionKeyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userSectionDetail WHERE sectionKey=?";
        return _query;
      }
    };
    this.deleteExploreSectionCrossRefByScopeKeyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM exploreSectionCrossRef WHERE exploreScopeKey=?";
        return _query;
      }
    };
    // Clears the cross refs of every scope, unlike the statement above, which is limited to one
    // exploreScopeKey.
    this.clearExploreSectionCrossRefStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM exploreSectionCrossRef";
        return _query;
      }
    };
    this.deleteGroupSectionDetailBySectionKeyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM groupSectionDetail WHERE sectionKey=?";
        return _query;
      }
    };
    // Removes every contact-to-section link in all sections.
    this.clearContactSectionDetailStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contactSectionDetail";
        return _query;
      }
    };
    this.deleteEventSectionDetailBySectionKeyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM eventSectionDetail WHERE sectionKey=?";
        return _query;
      }
    };
    this.deleteContactSectionDetailBySectionKeyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contactSectionDetail WHERE sectionKey=?";
        return _query;
      }
    };
    // Removes the event from every section. The next statement removes it from one section only.
    this.deleteEventSectionDetailByEventIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM eventSectionDetail WHERE eventId=?";
        return _query;
      }
    };
    this.deleteEventSectionDetailBySectionKeyAndEventIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM eventSectionDetail WHERE sectionKey=? AND eventId=?";
        return _query;
      }
    };
    // Deletes only the pinned rows (showOnTop=1) for a key, while the next statement deletes only
    // rows with showOnTop=0 for one priority. Neither alone clears a whole search key.
    this.deleteTopSearchResultsByKeyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searchResultEntity where  searchKey=? AND showOnTop=1";
        return _query;
      }
    };
    this.deleteSearchResultByKeyAndPriorityStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searchResultEntity where  searchKey=? AND entityPriority=? AND showOnTop=0";
        return _query;
      }
    };
    // Matches across all search keys and both showOnTop values.
    this.deleteSearchResultByPriorityAndEntityIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searchResultEntity WHERE entityPriority=? AND entityId=?";
        return _query;
      }
    };
    // Removes the user from every section.
    this.deleteUserSectionDetailByUserIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userSectionDetail WHERE userId=?";
        return _query;
      }
    };
  }

  /**
   * Null stays null. Matching is exact and case-sensitive, and any other stored string throws
   * IllegalArgumentException instead of falling back to a default.
   */
  private ExploreStatus __ExploreStatus_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Enabled":
      return ExploreStatus.Enabled;
      case "Disabled":
      return ExploreStatus.Disabled;
      case "Blocked":
      return ExploreStatus.Blocked;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Same rules as the ExploreStatus converter. "Blocked" is matched separately in each enum and
   * yields a value of that enum's own type.
   */
  private FriendStatus __FriendStatus_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Following":
      return FriendStatus.Following;
      case "RequestSent":
      return FriendStatus.RequestSent;
      case "None":
      return FriendStatus.None;
      case "Followed":
      return FriendStatus.Followed;
      case "RequestReceived":
      return FriendStatus.RequestReceived;
      case "Friends":
      return FriendStatus.Friends;
      case "Blocked":
      return FriendStatus.Blocked;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Appends to each section key's list in _map the contacts linked to that key, each with its
   * emails and phones. Lists already holding contacts keep them.
   */
  private void loadContacts(final ArrayMap<String, ArrayList<Contact>> _map) {
    final Set<String> _mapKeySet = _map.keySet();
    // With no section keys nothing is queried and the caller's lists stay as they were.
    if (_mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits bound variables per query, so large maps are processed in chunks of 999
    if (_map.size() > 999) {
      // For example, 2500 keys make the loop call itself with 999, 999 and then 502 entries. Each
      // chunk holds at most 999, so the recursive call takes the query path.
      ArrayMap<String, ArrayList<Contact>> _tmpInnerMap = new ArrayMap<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.l(_mapIndex), _map.p(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadContacts(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. When the size is an exact multiple of 999 the counter is
      // zero here, so no empty query runs.
      if (_tmpIndex > 0) {
        loadContacts(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `contact`.`contactId` AS `contactId`,`contact`.`label` AS `label`,`contact`.`isUnknownContact` AS `isUnknownContact`,`contact`.`phone` AS `phone`,`contact`.`pictureUrl` AS `pictureUrl`,`contact`.`key` AS `key`,`contact`.`firstName` AS `firstName`,`contact`.`lastName` AS `lastName`,`contact`.`email` AS `email`,`contact`.`name` AS `name`,`contact`.`suggestedReason` AS `suggestedReason`,`contact`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`contact`.`friendButtonCopy` AS `friendButtonCopy`,`contact`.`wasFriendButtonTapped` AS `wasFriendButtonTapped`,`contact`.`fullName` AS `fullName`,`contact`.`contactWeight` AS `contactWeight`,`contact`.`mutualFriendCount` AS `mutualFriendCount`,_junction.`sectionKey` FROM `contactSectionDetail` AS _junction INNER JOIN `contact` ON (_junction.`contactId` = `contact`.`contactId`) WHERE _junction.`sectionKey` IN (");
    final int _inputSize = _mapKeySet.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per section key; the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : _mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, true, null);
    try {
      // Index 17 is _junction.sectionKey, the column after the 17 contact columns at 0 to 16. The
      // fixed indexes below follow the SELECT order, so adding or moving a column in the query
      // shifts them all.
      final int _itemKeyIndex = 17;
      final int _cursorIndexOfContactId = 0;
      final LongSparseArray<ArrayList<IRLContactEmail>> _collectionContactEmail = new LongSparseArray<ArrayList<IRLContactEmail>>();
      final LongSparseArray<ArrayList<IRLContactPhone>> _collectionContactPhone = new LongSparseArray<ArrayList<IRLContactPhone>>();
      // The first pass only records each distinct contactId once in both arrays, each with an
      // empty list for the loaders to fill. A contact that appears in three sections still gets a
      // single entry.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfContactId);
        if (_collectionContactEmail.get(_tmpKey) == null) {
          _collectionContactEmail.put(_tmpKey, new ArrayList<IRLContactEmail>());
        }
        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfContactId);
        if (_collectionContactPhone.get(_tmpKey_1) == null) {
          _collectionContactPhone.put(_tmpKey_1, new ArrayList<IRLContactPhone>());
        }
      }
      // Rewinds so the second pass starts again at the first row. Emails and phones for every
      // contactId seen in the first pass are loaded in between, so the lists are complete before
      // any Contact is built below.
      _cursor.moveToPosition(-1);
      loadContactEmails(_collectionContactEmail);
      loadContactPhones(_collectionContactPhone);
      // The join yields one row per junction row, so a contact linked to two requested sections is
      // added to both sections' lists.
      while (_cursor.moveToNext()) {
        final ArrayList<Contact> _tmpSectionKey = _map.get(_cursor.getString(_itemKeyIndex));
        // Rows whose sectionKey has no list in _map are skipped.
        if (_tmpSectionKey != null) {
          final IRLContact _tmpIrlContact;
          final long _tmpContactId;
          _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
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
          final String _tmpKey_2;
          if (_cursor.isNull(5)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(5);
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
          _tmpIrlContact = new IRLContact(_tmpContactId,_tmpLabel,_tmpIsUnknownContact,_tmpPhone,_tmpPictureUrl,_tmpKey_2,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpName,_tmpSuggestedReason,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpWasFriendButtonTapped,_tmpFullName,_tmpContactWeight,_tmpMutualFriendCount);
          // The lists come from the arrays keyed by contactId, so a contact listed under several
          // sections gets the same email and phone list objects in each Contact, and changing one
          // changes them all. The empty fallback is a fresh list per row.
          ArrayList<IRLContactEmail> _tmpEmailsCollection = _collectionContactEmail.get(_cursor.getLong(_cursorIndexOfContactId));
          if (_tmpEmailsCollection == null) {
            _tmpEmailsCollection = new ArrayList<IRLContactEmail>();
          }
          ArrayList<IRLContactPhone> _tmpPhonesCollection = _collectionContactPhone.get(_cursor.getLong(_cursorIndexOfContactId));
          if (_tmpPhonesCollection == null) {
            _tmpPhonesCollection = new ArrayList<IRLContactPhone>();
          }
          _tmpSectionKey.add(new Contact(_tmpIrlContact,_tmpEmailsCollection,_tmpPhonesCollection));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to the list under each contactId key in _map the email rows stored for that contact.
   */
  private void loadContactEmails(final LongSparseArray<ArrayList<IRLContactEmail>> _map) {
    // An empty array means there are no contact ids to look up, so no query runs.
    if (_map.j()) {
      return;
    }
    // Same 999 chunking as loadContacts. For example, 1000 contact ids become one query of 999 and
    // one of 1.
    if (_map.r() > 999) {
      LongSparseArray<ArrayList<IRLContactEmail>> _tmpInnerMap = new LongSparseArray<ArrayList<IRLContactEmail>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.r();
      while (_mapIndex < _limit) {
        _tmpInnerMap.l(_map.k(_mapIndex), _map.s(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadContactEmails(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<IRLContactEmail>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadContactEmails(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `contactId`,`email`,`type`,`customName` FROM `contactEmail` WHERE `contactId` IN (");
    final int _inputSize = _map.r();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in array order. Every key is a primitive long, so unlike the section keys
    // there is no null case.
    for (int i = 0; i < _map.r(); i++) {
      long _item = _map.k(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false, null);
    try {
      // If the cursor has no contactId column the method returns and every list stays empty.
      // Otherwise each row goes to the list of its own contactId.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "contactId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfContactId = 0;
      final int _cursorIndexOfEmail = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfCustomName = 3;
      while (_cursor.moveToNext()) {
        final ArrayList<IRLContactEmail> _tmpContactId = _map.g(_cursor.getLong(_itemKeyIndex));
        if (_tmpContactId != null) {
          final IRLContactEmail _item_1;
          final long _tmpContactId_1;
          _tmpContactId_1 = _cursor.getLong(_cursorIndexOfContactId);
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final String _tmpCustomName;
          if (_cursor.isNull(_cursorIndexOfCustomName)) {
            _tmpCustomName = null;
          } else {
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
          }
          _item_1 = new IRLContactEmail(_tmpContactId_1,_tmpEmail,_tmpType,_tmpCustomName);
          _tmpContactId.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to the list under each contactId key in _map the phone rows stored for that contact,
   * with the same chunking and empty-input rules as loadContactEmails.
   */
  private void loadContactPhones(final LongSparseArray<ArrayList<IRLContactPhone>> _map) {
    if (_map.j()) {
      return;
    }
    if (_map.r() > 999) {
      LongSparseArray<ArrayList<IRLContactPhone>> _tmpInnerMap = new LongSparseArray<ArrayList<IRLContactPhone>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.r();
      while (_mapIndex < _limit) {
        _tmpInnerMap.l(_map.k(_mapIndex), _map.s(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadContactPhones(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<IRLContactPhone>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadContactPhones(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // Unlike the email query, the custom name column here is custom_name. The fixed column indexes
    // below rely on this SELECT order.
    _stringBuilder.append("SELECT `contactId`,`phone`,`type`,`custom_name` FROM `contactPhone` WHERE `contactId` IN (");
    final int _inputSize = _map.r();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.r(); i++) {
      long _item = _map.k(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "contactId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfContactId = 0;
      final int _cursorIndexOfPhone = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfCustomName = 3;
      while (_cursor.moveToNext()) {
        final ArrayList<IRLContactPhone> _tmpContactId = _map.g(_cursor.getLong(_itemKeyIndex));
        if (_tmpContactId != null) {
          final IRLContactPhone _item_1;
          final long _tmpContactId_1;
          _tmpContactId_1 = _cursor.getLong(_cursorIndexOfContactId);
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final String _tmpCustomName;
          if (_cursor.isNull(_cursorIndexOfCustomName)) {
            _tmpCustomName = null;
          } else {
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
          }
          _item_1 = new IRLContactPhone(_tmpContactId_1,_tmpPhone,_tmpType,_tmpCustomName);
          _tmpContactId.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

}
