package app.explore.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import app.user.db.EntityRows;
import app.user.db.RelationFetch;
import app.user.db.RoomCalls;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.user.db.DateConverter;
import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.event.ExploreEvent;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.event.IRLEventPivot;
import com.pridalor.core.model.event.IRLFilter;
import com.pridalor.core.model.event.IRLGradient;
import com.pridalor.core.model.event.IRLRecurringEvent;
import com.pridalor.core.model.explore.ExploreSection;
import com.pridalor.core.model.explore.IRLContactSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLEventSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLExploreSection;
import com.pridalor.core.model.explore.IRLExploreSectionCrossRef;
import com.pridalor.core.model.explore.IRLGroupSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLUserSectionDetailCrossRef;
import com.pridalor.core.model.explore.LegacyExploreSection;
import com.pridalor.core.model.explore.SearchPriority;
import com.pridalor.core.model.explore.SearchResultEntity;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.group.IRLGroup;
import com.pridalor.core.model.group.IRLGroupPivot;
import com.pridalor.core.model.hashtag.IRLHashtag;
import com.pridalor.core.model.people.Contact;
import com.pridalor.core.model.people.IRLContact;
import com.pridalor.core.model.people.IRLContactEmail;
import com.pridalor.core.model.people.IRLContactPhone;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.User;
import com.pridalor.core.model.user.current.IRLUserCalendar;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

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

  private final SharedSQLiteStatement deleteSearchResultsBySectionKeyStatement;

  private final SharedSQLiteStatement deleteExploreSectionByIdStatement;

  private final SharedSQLiteStatement clearExploreSectionStatement;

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
    this.deleteSearchResultsBySectionKeyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM searchResultEntity WHERE searchKey=?";
      }
    };
    this.deleteExploreSectionByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM exploreSection WHERE id=?";
      }
    };
    this.clearExploreSectionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM exploreSection";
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
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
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
    if (_map.isEmpty()) {
      return;
    }
    // Same 999 chunking as loadContacts. For example, 1000 contact ids become one query of 999 and
    // one of 1.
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
    final int _inputSize = _map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in array order. Every key is a primitive long, so unlike the section keys
    // there is no null case.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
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
        final ArrayList<IRLContactEmail> _tmpContactId = _map.get(_cursor.getLong(_itemKeyIndex));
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
    final int _inputSize = _map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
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
        final ArrayList<IRLContactPhone> _tmpContactId = _map.get(_cursor.getLong(_itemKeyIndex));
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


  /**
   * Fills each section key's list in map with the events joined to that section through
   * eventSectionDetail, together with their related rows. Every value in map must be a non-null
   * list, because results are appended to it and nothing is cleared first. An event linked to
   * several of the keys is added to each of their lists as a separate Event object.
   */
  private void loadEventsBySectionKeys(
      final androidx.collection.ArrayMap<String, ArrayList<Event>> map) {
    // check if the set is not empty
    final Set<String> __mapKeySet = map.keySet();
    // An empty key set returns before any SQL is built, so the query never ends with an empty "IN
    // ()" list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large maps are loaded in chunks of 999 keys.
    if (map.size() > 999) {
      // The chunk map holds the caller's own list objects as values, so the recursive calls append
      // straight into the lists of the full map.
      androidx.collection.ArrayMap<String, ArrayList<Event>> __tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<Event>>(999);
      int __mapIndex = 0;
      int __tmpIndex = 0;
      final int __limit = map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(map.keyAt(__mapIndex), map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        // A full chunk is loaded at once and a fresh map is started, because the recursive call
        // keeps the lists of the old chunk in use.
        if (__tmpIndex == 999) {
          loadEventsBySectionKeys(__tmpInnerMap);
          __tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<Event>>(999);
          __tmpIndex = 0;
        }
      }
      // Loads the last chunk that is smaller than 999. When the size is an exact multiple of 999
      // the counter is back to 0, so no empty chunk is loaded.
      if (__tmpIndex > 0) {
        loadEventsBySectionKeys(__tmpInnerMap);
      }
      // Stops here so the full map is never sent as one query after its chunks have been loaded.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The order of this column list sets the cursor positions used below. Events take columns 0 to
    // 74, and the junction's sectionKey comes last at 75. Adding, removing or moving a column
    // means renumbering every index.
    _stringBuilder.append("SELECT `event`.`eventId` AS `eventId`,`event`.`userId` AS `userId`,`event`.`type` AS `type`,`event`.`recurringType` AS `recurringType`,`event`.`usersInvitedCount` AS `usersInvitedCount`,`event`.`usersAttendingCount` AS `usersAttendingCount`,`event`.`usersInterestedCount` AS `usersInterestedCount`,`event`.`usersNextTimeCount` AS `usersNextTimeCount`,`event`.`usersCount` AS `usersCount`,`event`.`recurringEventId` AS `recurringEventId`,`event`.`recurringEventIndex` AS `recurringEventIndex`,`event`.`key` AS `key`,`event`.`title` AS `title`,`event`.`locationName` AS `locationName`,`event`.`locationAddress` AS `locationAddress`,`event`.`city` AS `city`,`event`.`state` AS `state`,`event`.`postalCode` AS `postalCode`,`event`.`inviteImageURL` AS `inviteImageURL`,`event`.`description` AS `description`,`event`.`link` AS `link`,`event`.`displayLink` AS `displayLink`,`event`.`shareUrl` AS `shareUrl`,`event`.`reason` AS `reason`,`event`.`date` AS `date`,`event`.`endDate` AS `endDate`,`event`.`timezone` AS `timezone`,`event`.`startTimeSet` AS `startTimeSet`,`event`.`endTimeSet` AS `endTimeSet`,`event`.`isDeleted` AS `isDeleted`,`event`.`isExpired` AS `isExpired`,`event`.`isPersonal` AS `isPersonal`,`event`.`isPrivate` AS `isPrivate`,`event`.`isPublic` AS `isPublic`,`event`.`category` AS `category`,`event`.`isLiveStrem` AS `isLiveStrem`,`event`.`isNewInvite` AS `isNewInvite`,`event`.`isUserAttending` AS `isUserAttending`,`event`.`didTapInvite` AS `didTapInvite`,`event`.`didTapNextTime` AS `didTapNextTime`,`event`.`isHidden` AS `isHidden`,`event`.`shouldPersist` AS `shouldPersist`,`event`.`hasParentEvent` AS `hasParentEvent`,`event`.`hideInvite` AS `hideInvite`,`event`.`isRecurringEventTemplate` AS `isRecurringEventTemplate`,`event`.`isRemovedFromRecurring` AS `isRemovedFromRecurring`,`event`.`isModifiedFromRecurringTemplate` AS `isModifiedFromRecurringTemplate`,`event`.`isFakeInvite` AS `isFakeInvite`,`event`.`isChatDisable` AS `isChatDisable`,`event`.`userChatDisable` AS `userChatDisable`,`event`.`userChatImageDisable` AS `userChatImageDisable`,`event`.`createPollsDisabled` AS `createPollsDisabled`,`event`.`areActionsHidden` AS `areActionsHidden`,`event`.`arePeopleHidden` AS `arePeopleHidden`,`event`.`isCreatorHidden` AS `isCreatorHidden`,`event`.`isForFollowers` AS `isForFollowers`,`event`.`createdAt` AS `createdAt`,`event`.`updatedAt` AS `updatedAt`,`event`.`initialStartDate` AS `initialStartDate`,`event`.`initialEndDate` AS `initialEndDate`,`event`.`locationLatitude` AS `locationLatitude`,`event`.`locationLongitude` AS `locationLongitude`,`event`.`isReported` AS `isReported`,`event`.`isSeeLessLikeThis` AS `isSeeLessLikeThis`,`event`.`isRemoved` AS `isRemoved`,`event`.`creatorUserId` AS `creatorUserId`,`event`.`gradientId` AS `gradientId`,`event`.`filterId` AS `filterId`,`event`.`parentEventId` AS `parentEventId`,`event`.`recurringId` AS `recurringId`,`event`.`calendarId` AS `calendarId`,`event`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`event`.`chatKey` AS `chatKey`,`event`.`exploreStatus` AS `exploreStatus`,`event`.`unSeenCount` AS `unSeenCount`,_junction.`sectionKey` FROM `eventSectionDetail` AS _junction INNER JOIN `event` ON (_junction.`eventId` = `event`.`eventId`) WHERE _junction.`sectionKey` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Each key needs exactly one bound argument, matching the placeholders appended above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Statement arguments are numbered from 1, not 0.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as SQL NULL, and an IN test never matches NULL, so a null section key
      // gets no rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    // The finally block closes the cursor even if building a row or a bulk load throws.
    try {
      // _junction.sectionKey
      final int _itemKeyIndex = 75;
      // These positions are fixed to the SELECT order and are not looked up by column name, so
      // they must change whenever the SELECT text changes.
      final int _cursorIndexOfeventId = 0;
      final int _cursorIndexOfuserId = 1;
      final int _cursorIndexOftype = 2;
      final int _cursorIndexOfrecurringType = 3;
      final int _cursorIndexOfusersInvitedCount = 4;
      final int _cursorIndexOfusersAttendingCount = 5;
      final int _cursorIndexOfusersInterestedCount = 6;
      final int _cursorIndexOfusersNextTimeCount = 7;
      final int _cursorIndexOfusersCount = 8;
      final int _cursorIndexOfrecurringEventId = 9;
      final int _cursorIndexOfrecurringEventIndex = 10;
      final int _cursorIndexOfkey = 11;
      final int _cursorIndexOftitle = 12;
      final int _cursorIndexOflocationName = 13;
      final int _cursorIndexOflocationAddress = 14;
      final int _cursorIndexOfcity = 15;
      final int _cursorIndexOfstate = 16;
      final int _cursorIndexOfpostalCode = 17;
      final int _cursorIndexOfinviteImageURL = 18;
      final int _cursorIndexOfdescription = 19;
      final int _cursorIndexOflink = 20;
      final int _cursorIndexOfdisplayLink = 21;
      final int _cursorIndexOfshareUrl = 22;
      final int _cursorIndexOfreason = 23;
      final int _cursorIndexOfdate = 24;
      final int _cursorIndexOfendDate = 25;
      final int _cursorIndexOftimezone = 26;
      final int _cursorIndexOfstartTimeSet = 27;
      final int _cursorIndexOfendTimeSet = 28;
      final int _cursorIndexOfisDeleted = 29;
      final int _cursorIndexOfisExpired = 30;
      final int _cursorIndexOfisPersonal = 31;
      final int _cursorIndexOfisPrivate = 32;
      final int _cursorIndexOfisPublic = 33;
      final int _cursorIndexOfcategory = 34;
      final int _cursorIndexOfisLiveStrem = 35;
      final int _cursorIndexOfisNewInvite = 36;
      final int _cursorIndexOfisUserAttending = 37;
      final int _cursorIndexOfdidTapInvite = 38;
      final int _cursorIndexOfdidTapNextTime = 39;
      final int _cursorIndexOfisHidden = 40;
      final int _cursorIndexOfshouldPersist = 41;
      final int _cursorIndexOfhasParentEvent = 42;
      final int _cursorIndexOfhideInvite = 43;
      final int _cursorIndexOfisRecurringEventTemplate = 44;
      final int _cursorIndexOfisRemovedFromRecurring = 45;
      final int _cursorIndexOfisModifiedFromRecurringTemplate = 46;
      final int _cursorIndexOfisFakeInvite = 47;
      final int _cursorIndexOfisChatDisable = 48;
      final int _cursorIndexOfuserChatDisable = 49;
      final int _cursorIndexOfuserChatImageDisable = 50;
      final int _cursorIndexOfcreatePollsDisabled = 51;
      final int _cursorIndexOfareActionsHidden = 52;
      final int _cursorIndexOfarePeopleHidden = 53;
      final int _cursorIndexOfisCreatorHidden = 54;
      final int _cursorIndexOfisForFollowers = 55;
      final int _cursorIndexOfcreatedAt = 56;
      final int _cursorIndexOfupdatedAt = 57;
      final int _cursorIndexOfinitialStartDate = 58;
      final int _cursorIndexOfinitialEndDate = 59;
      final int _cursorIndexOflocationLatitude = 60;
      final int _cursorIndexOflocationLongitude = 61;
      final int _cursorIndexOfisReported = 62;
      final int _cursorIndexOfisSeeLessLikeThis = 63;
      final int _cursorIndexOfisRemoved = 64;
      final int _cursorIndexOfcreatorUserId = 65;
      final int _cursorIndexOfgradientId = 66;
      final int _cursorIndexOffilterId = 67;
      final int _cursorIndexOfparentEventId = 68;
      final int _cursorIndexOfrecurringId = 69;
      final int _cursorIndexOfcalendarId = 70;
      final int _cursorIndexOfchatRateLimitSeconds = 71;
      final int _cursorIndexOfchatKey = 72;
      final int _cursorIndexOfexploreStatus = 73;
      final int _cursorIndexOfunSeenCount = 74;
      // Keys of the related rows, collected first and then loaded in bulk.
      final androidx.collection.LongSparseArray<User> _collectionCreatorUser = new androidx.collection.LongSparseArray<User>();
      final androidx.collection.LongSparseArray<IRLGradient> _collectionGradient = new androidx.collection.LongSparseArray<IRLGradient>();
      final androidx.collection.LongSparseArray<IRLFilter> _collectionFilter = new androidx.collection.LongSparseArray<IRLFilter>();
      final androidx.collection.LongSparseArray<IRLEvent> _collectionParentEvent = new androidx.collection.LongSparseArray<IRLEvent>();
      final androidx.collection.LongSparseArray<IRLRecurringEvent> _collectionRecurringEvent = new androidx.collection.LongSparseArray<IRLRecurringEvent>();
      final androidx.collection.LongSparseArray<ArrayList<Long>> _collectionUserSeen = new androidx.collection.LongSparseArray<ArrayList<Long>>();
      final androidx.collection.LongSparseArray<ArrayList<String>> _collectionBadges = new androidx.collection.LongSparseArray<ArrayList<String>>();
      final androidx.collection.LongSparseArray<ArrayList<IRLHashtag>> _collectionHashtags = new androidx.collection.LongSparseArray<ArrayList<IRLHashtag>>();
      final androidx.collection.LongSparseArray<IRLUserCalendar> _collectionCalendar = new androidx.collection.LongSparseArray<IRLUserCalendar>();
      final androidx.collection.LongSparseArray<ArrayList<Group>> _collectionGroups = new androidx.collection.LongSparseArray<ArrayList<Group>>();
      final androidx.collection.LongSparseArray<IRLEventPivot> _collectionUserEvent = new androidx.collection.LongSparseArray<IRLEventPivot>();
      final androidx.collection.LongSparseArray<IRLEvent> _collectionRecurringOfEvent = new androidx.collection.LongSparseArray<IRLEvent>();
      final androidx.collection.ArrayMap<String, ArrayList<User>> _collectionUsers = new androidx.collection.ArrayMap<String, ArrayList<User>>();
      final androidx.collection.ArrayMap<String, ArrayList<Integer>> _collectionFriendTotals = new androidx.collection.ArrayMap<String, ArrayList<Integer>>();
      // The first pass only registers lookup keys. Single relations get a null placeholder, and
      // list relations get one empty list per key. The load methods below fill these in bulk,
      // which avoids one query per row.
      while (_cursor.moveToNext()) {
        // A NULL foreign key adds no lookup key, so that event's relation later resolves to null.
        if (!_cursor.isNull(_cursorIndexOfcreatorUserId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfcreatorUserId);
          _collectionCreatorUser.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfgradientId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfgradientId);
          _collectionGradient.put(_tmpKey_1, null);
        }
        if (!_cursor.isNull(_cursorIndexOffilterId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOffilterId);
          _collectionFilter.put(_tmpKey_2, null);
        }
        if (!_cursor.isNull(_cursorIndexOfparentEventId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfparentEventId);
          _collectionParentEvent.put(_tmpKey_3, null);
        }
        if (!_cursor.isNull(_cursorIndexOfrecurringId)) {
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfrecurringId);
          _collectionRecurringEvent.put(_tmpKey_4, null);
        }
        {
          // List relations are keyed by eventId. When an event appears in several rows, for
          // example once per matching section, it still gets a single list because an existing
          // entry is reused.
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfeventId);
          ArrayList<Long> _tmpUserSeen = _collectionUserSeen.get(_tmpKey_5);
          if (_tmpUserSeen == null) {
            _tmpUserSeen = new ArrayList<Long>();
            _collectionUserSeen.put(_tmpKey_5, _tmpUserSeen);
          }
        }
        {
          final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfeventId);
          ArrayList<String> _tmpBadges = _collectionBadges.get(_tmpKey_6);
          if (_tmpBadges == null) {
            _tmpBadges = new ArrayList<String>();
            _collectionBadges.put(_tmpKey_6, _tmpBadges);
          }
        }
        {
          final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfeventId);
          ArrayList<IRLHashtag> _tmpHashtags = _collectionHashtags.get(_tmpKey_7);
          if (_tmpHashtags == null) {
            _tmpHashtags = new ArrayList<IRLHashtag>();
            _collectionHashtags.put(_tmpKey_7, _tmpHashtags);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfcalendarId)) {
          final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfcalendarId);
          _collectionCalendar.put(_tmpKey_8, null);
        }
        {
          final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfeventId);
          ArrayList<Group> _tmpGroupsCollection = _collectionGroups.get(_tmpKey_9);
          if (_tmpGroupsCollection == null) {
            _tmpGroupsCollection = new ArrayList<Group>();
            _collectionGroups.put(_tmpKey_9, _tmpGroupsCollection);
          }
        }
        {
          final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfeventId);
          _collectionUserEvent.put(_tmpKey_10, null);
        }
        {
          // The recurringEventId column is read with no null check, so every row adds a key to
          // this map.
          final long _tmpKey_11 = _cursor.getLong(_cursorIndexOfrecurringEventId);
          _collectionRecurringOfEvent.put(_tmpKey_11, null);
        }
        {
          // Users and friend totals are keyed by the event's string key column, not by eventId.
          // ArrayMap accepts whatever string the cursor returns as the key.
          final String _tmpKey_12 = _cursor.getString(_cursorIndexOfkey);
          if (_collectionUsers.get(_tmpKey_12) == null) {
            final ArrayList<User> _tmpUsersCollection = new ArrayList<User>();
            _collectionUsers.put(_tmpKey_12, _tmpUsersCollection);
          }
        }
        {
          final String _tmpKey_13 = _cursor.getString(_cursorIndexOfkey);
          if (_collectionFriendTotals.get(_tmpKey_13) == null) {
            final ArrayList<Integer> _tmpFriendTotalsCollection = new ArrayList<Integer>();
            _collectionFriendTotals.put(_tmpKey_13, _tmpFriendTotalsCollection);
          }
        }
      }
      // Rewinds to just before the first row so the second pass can walk the same rows again with
      // moveToNext.
      _cursor.moveToPosition(-1);
      // All bulk loads must finish before the second pass, because that pass reads the values
      // these calls fill into the maps.
      __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_collectionCreatorUser);
      __fetchRelationshipgradientAscomIrlCoreModelEventIRLGradient(_collectionGradient);
      __fetchRelationshipfilterAscomIrlCoreModelEventIRLFilter(_collectionFilter);
      // Parent events and the events behind recurringEventId use the same loader but separate
      // maps, so their keys and results never mix.
      loadEventsById(_collectionParentEvent);
      loadRecurringEvents(_collectionRecurringEvent);
      __fetchRelationshipeventUserSeenAsjavaUtilArrayListLong(_collectionUserSeen);
      __fetchRelationshipeventBadgeAsjavaUtilArrayListString(_collectionBadges);
      loadEventHashtags(_collectionHashtags);
      fillCalendars(_collectionCalendar);
      __fetchRelationshipeventGroupAsjavaUtilArrayListGroup(_collectionGroups);
      __fetchRelationshipeventPivotAscomIrlCoreModelEventIRLEventPivot(_collectionUserEvent);
      loadEventsById(_collectionRecurringOfEvent);
      __fetchRelationshipeventFriendCrossRefAscomIrlCoreModelUserUser(_collectionUsers);
      __fetchRelationshipeventFriendAsjavaUtilArrayListInteger(_collectionFriendTotals);
      while (_cursor.moveToNext()) {
        // The section key at position 75 selects the caller's list for this row.
        final String _tmpKey_14 = _cursor.getString(_itemKeyIndex);
        final ArrayList<Event> _tmpRelation = map.get(_tmpKey_14);
        // Rows whose section key is not in this map are skipped. Each recursive chunk only sees
        // its own keys.
        if (_tmpRelation != null) {
          final Event _item_1;
          final IRLEvent _tmpEvent;
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(_cursorIndexOfeventId);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfuserId);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOftype);
          final int _tmpRecurringType;
          _tmpRecurringType = _cursor.getInt(_cursorIndexOfrecurringType);
          final int _tmpUsersInvitedCount;
          _tmpUsersInvitedCount = _cursor.getInt(_cursorIndexOfusersInvitedCount);
          final int _tmpUsersAttendingCount;
          _tmpUsersAttendingCount = _cursor.getInt(_cursorIndexOfusersAttendingCount);
          final int _tmpUsersInterestedCount;
          _tmpUsersInterestedCount = _cursor.getInt(_cursorIndexOfusersInterestedCount);
          final int _tmpUsersNextTimeCount;
          _tmpUsersNextTimeCount = _cursor.getInt(_cursorIndexOfusersNextTimeCount);
          final int _tmpUsersCount;
          _tmpUsersCount = _cursor.getInt(_cursorIndexOfusersCount);
          final long _tmpRecurringEventId;
          _tmpRecurringEventId = _cursor.getLong(_cursorIndexOfrecurringEventId);
          final int _tmpRecurringEventIndex;
          _tmpRecurringEventIndex = _cursor.getInt(_cursorIndexOfrecurringEventIndex);
          final String _tmpKey_15;
          // Nullable text columns are checked with isNull first, so SQL NULL becomes a Java null.
          if (_cursor.isNull(_cursorIndexOfkey)) {
            _tmpKey_15 = null;
          } else {
            _tmpKey_15 = _cursor.getString(_cursorIndexOfkey);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOftitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOftitle);
          }
          final String _tmpLocationName;
          if (_cursor.isNull(_cursorIndexOflocationName)) {
            _tmpLocationName = null;
          } else {
            _tmpLocationName = _cursor.getString(_cursorIndexOflocationName);
          }
          final String _tmpLocationAddress;
          if (_cursor.isNull(_cursorIndexOflocationAddress)) {
            _tmpLocationAddress = null;
          } else {
            _tmpLocationAddress = _cursor.getString(_cursorIndexOflocationAddress);
          }
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfcity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfcity);
          }
          final String _tmpState;
          if (_cursor.isNull(_cursorIndexOfstate)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfstate);
          }
          final String _tmpPostalCode;
          if (_cursor.isNull(_cursorIndexOfpostalCode)) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = _cursor.getString(_cursorIndexOfpostalCode);
          }
          final String _tmpInviteImageURL;
          if (_cursor.isNull(_cursorIndexOfinviteImageURL)) {
            _tmpInviteImageURL = null;
          } else {
            _tmpInviteImageURL = _cursor.getString(_cursorIndexOfinviteImageURL);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfdescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfdescription);
          }
          final String _tmpLink;
          if (_cursor.isNull(_cursorIndexOflink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(_cursorIndexOflink);
          }
          final String _tmpDisplayLink;
          if (_cursor.isNull(_cursorIndexOfdisplayLink)) {
            _tmpDisplayLink = null;
          } else {
            _tmpDisplayLink = _cursor.getString(_cursorIndexOfdisplayLink);
          }
          final String _tmpShareUrl;
          if (_cursor.isNull(_cursorIndexOfshareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _cursor.getString(_cursorIndexOfshareUrl);
          }
          final String _tmpReason;
          if (_cursor.isNull(_cursorIndexOfreason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _cursor.getString(_cursorIndexOfreason);
          }
          final Date _tmpDate;
          final Long _tmp;
          // Timestamps are read into a boxed Long so a NULL column stays null instead of becoming
          // 0 before DateConverter turns it into a Date.
          if (_cursor.isNull(_cursorIndexOfdate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfdate);
          }
          _tmpDate = DateConverter.fromTimestamp(_tmp);
          final Date _tmpEndDate;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfendDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfendDate);
          }
          _tmpEndDate = DateConverter.fromTimestamp(_tmp_1);
          final String _tmpTimezone;
          if (_cursor.isNull(_cursorIndexOftimezone)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _cursor.getString(_cursorIndexOftimezone);
          }
          final boolean _tmpStartTimeSet;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfstartTimeSet);
          // Booleans are stored as integers, and any nonzero value counts as true. For example, 0
          // gives false while 1 or 2 gives true.
          _tmpStartTimeSet = _tmp_2 != 0;
          final boolean _tmpEndTimeSet;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfendTimeSet);
          _tmpEndTimeSet = _tmp_3 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfisDeleted);
          _tmpIsDeleted = _tmp_4 != 0;
          final boolean _tmpIsExpired;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfisExpired);
          _tmpIsExpired = _tmp_5 != 0;
          final boolean _tmpIsPersonal;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfisPersonal);
          _tmpIsPersonal = _tmp_6 != 0;
          final boolean _tmpIsPrivate;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfisPrivate);
          _tmpIsPrivate = _tmp_7 != 0;
          final boolean _tmpIsPublic;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfisPublic);
          _tmpIsPublic = _tmp_8 != 0;
          final String _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfcategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfcategory);
          }
          final boolean _tmpIsLiveStrem;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfisLiveStrem);
          _tmpIsLiveStrem = _tmp_9 != 0;
          final boolean _tmpIsNewInvite;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfisNewInvite);
          _tmpIsNewInvite = _tmp_10 != 0;
          final boolean _tmpIsUserAttending;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfisUserAttending);
          _tmpIsUserAttending = _tmp_11 != 0;
          final boolean _tmpDidTapInvite;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfdidTapInvite);
          _tmpDidTapInvite = _tmp_12 != 0;
          final boolean _tmpDidTapNextTime;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfdidTapNextTime);
          _tmpDidTapNextTime = _tmp_13 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfisHidden);
          _tmpIsHidden = _tmp_14 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfshouldPersist);
          _tmpShouldPersist = _tmp_15 != 0;
          final boolean _tmpHasParentEvent;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfhasParentEvent);
          _tmpHasParentEvent = _tmp_16 != 0;
          final boolean _tmpHideInvite;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(_cursorIndexOfhideInvite);
          _tmpHideInvite = _tmp_17 != 0;
          final boolean _tmpIsRecurringEventTemplate;
          final int _tmp_18;
          _tmp_18 = _cursor.getInt(_cursorIndexOfisRecurringEventTemplate);
          _tmpIsRecurringEventTemplate = _tmp_18 != 0;
          final boolean _tmpIsRemovedFromRecurring;
          final int _tmp_19;
          _tmp_19 = _cursor.getInt(_cursorIndexOfisRemovedFromRecurring);
          _tmpIsRemovedFromRecurring = _tmp_19 != 0;
          final boolean _tmpIsModifiedFromRecurringTemplate;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(_cursorIndexOfisModifiedFromRecurringTemplate);
          _tmpIsModifiedFromRecurringTemplate = _tmp_20 != 0;
          final boolean _tmpIsFakeInvite;
          final int _tmp_21;
          _tmp_21 = _cursor.getInt(_cursorIndexOfisFakeInvite);
          _tmpIsFakeInvite = _tmp_21 != 0;
          final boolean _tmpIsChatDisable;
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(_cursorIndexOfisChatDisable);
          _tmpIsChatDisable = _tmp_22 != 0;
          final boolean _tmpUserChatDisable;
          final int _tmp_23;
          _tmp_23 = _cursor.getInt(_cursorIndexOfuserChatDisable);
          _tmpUserChatDisable = _tmp_23 != 0;
          final boolean _tmpUserChatImageDisable;
          final int _tmp_24;
          _tmp_24 = _cursor.getInt(_cursorIndexOfuserChatImageDisable);
          _tmpUserChatImageDisable = _tmp_24 != 0;
          final boolean _tmpCreatePollsDisabled;
          final int _tmp_25;
          _tmp_25 = _cursor.getInt(_cursorIndexOfcreatePollsDisabled);
          _tmpCreatePollsDisabled = _tmp_25 != 0;
          final boolean _tmpAreActionsHidden;
          final int _tmp_26;
          _tmp_26 = _cursor.getInt(_cursorIndexOfareActionsHidden);
          _tmpAreActionsHidden = _tmp_26 != 0;
          final boolean _tmpArePeopleHidden;
          final int _tmp_27;
          _tmp_27 = _cursor.getInt(_cursorIndexOfarePeopleHidden);
          _tmpArePeopleHidden = _tmp_27 != 0;
          final boolean _tmpIsCreatorHidden;
          final int _tmp_28;
          _tmp_28 = _cursor.getInt(_cursorIndexOfisCreatorHidden);
          _tmpIsCreatorHidden = _tmp_28 != 0;
          final boolean _tmpIsForFollowers;
          final int _tmp_29;
          _tmp_29 = _cursor.getInt(_cursorIndexOfisForFollowers);
          _tmpIsForFollowers = _tmp_29 != 0;
          final Date _tmpCreatedAt;
          final Long _tmp_30;
          if (_cursor.isNull(_cursorIndexOfcreatedAt)) {
            _tmp_30 = null;
          } else {
            _tmp_30 = _cursor.getLong(_cursorIndexOfcreatedAt);
          }
          _tmpCreatedAt = DateConverter.fromTimestamp(_tmp_30);
          final Date _tmpUpdatedAt;
          final Long _tmp_31;
          if (_cursor.isNull(_cursorIndexOfupdatedAt)) {
            _tmp_31 = null;
          } else {
            _tmp_31 = _cursor.getLong(_cursorIndexOfupdatedAt);
          }
          _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp_31);
          final Date _tmpInitialStartDate;
          final Long _tmp_32;
          if (_cursor.isNull(_cursorIndexOfinitialStartDate)) {
            _tmp_32 = null;
          } else {
            _tmp_32 = _cursor.getLong(_cursorIndexOfinitialStartDate);
          }
          _tmpInitialStartDate = DateConverter.fromTimestamp(_tmp_32);
          final Date _tmpInitialEndDate;
          final Long _tmp_33;
          if (_cursor.isNull(_cursorIndexOfinitialEndDate)) {
            _tmp_33 = null;
          } else {
            _tmp_33 = _cursor.getLong(_cursorIndexOfinitialEndDate);
          }
          _tmpInitialEndDate = DateConverter.fromTimestamp(_tmp_33);
          final Double _tmpLocationLatitude;
          // Coordinates are boxed Doubles, so a missing location stays null rather than becoming
          // 0.0.
          if (_cursor.isNull(_cursorIndexOflocationLatitude)) {
            _tmpLocationLatitude = null;
          } else {
            _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOflocationLatitude);
          }
          final Double _tmpLocationLongitude;
          if (_cursor.isNull(_cursorIndexOflocationLongitude)) {
            _tmpLocationLongitude = null;
          } else {
            _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOflocationLongitude);
          }
          final boolean _tmpIsReported;
          final int _tmp_34;
          _tmp_34 = _cursor.getInt(_cursorIndexOfisReported);
          _tmpIsReported = _tmp_34 != 0;
          final boolean _tmpIsSeeLessLikeThis;
          final int _tmp_35;
          _tmp_35 = _cursor.getInt(_cursorIndexOfisSeeLessLikeThis);
          _tmpIsSeeLessLikeThis = _tmp_35 != 0;
          final boolean _tmpIsRemoved;
          final int _tmp_36;
          _tmp_36 = _cursor.getInt(_cursorIndexOfisRemoved);
          _tmpIsRemoved = _tmp_36 != 0;
          final Long _tmpCreatorUserId;
          // Foreign key ids are boxed so that null means "no related row". The lookups further
          // down follow the same rule.
          if (_cursor.isNull(_cursorIndexOfcreatorUserId)) {
            _tmpCreatorUserId = null;
          } else {
            _tmpCreatorUserId = _cursor.getLong(_cursorIndexOfcreatorUserId);
          }
          final Long _tmpGradientId;
          if (_cursor.isNull(_cursorIndexOfgradientId)) {
            _tmpGradientId = null;
          } else {
            _tmpGradientId = _cursor.getLong(_cursorIndexOfgradientId);
          }
          final Long _tmpFilterId;
          if (_cursor.isNull(_cursorIndexOffilterId)) {
            _tmpFilterId = null;
          } else {
            _tmpFilterId = _cursor.getLong(_cursorIndexOffilterId);
          }
          final Long _tmpParentEventId;
          if (_cursor.isNull(_cursorIndexOfparentEventId)) {
            _tmpParentEventId = null;
          } else {
            _tmpParentEventId = _cursor.getLong(_cursorIndexOfparentEventId);
          }
          final Long _tmpRecurringId;
          if (_cursor.isNull(_cursorIndexOfrecurringId)) {
            _tmpRecurringId = null;
          } else {
            _tmpRecurringId = _cursor.getLong(_cursorIndexOfrecurringId);
          }
          final Long _tmpCalendarId;
          if (_cursor.isNull(_cursorIndexOfcalendarId)) {
            _tmpCalendarId = null;
          } else {
            _tmpCalendarId = _cursor.getLong(_cursorIndexOfcalendarId);
          }
          final int _tmpChatRateLimitSeconds;
          _tmpChatRateLimitSeconds = _cursor.getInt(_cursorIndexOfchatRateLimitSeconds);
          final String _tmpChatKey;
          if (_cursor.isNull(_cursorIndexOfchatKey)) {
            _tmpChatKey = null;
          } else {
            _tmpChatKey = _cursor.getString(_cursorIndexOfchatKey);
          }
          final ExploreStatus _tmpExploreStatus;
          final String _tmp_37;
          // exploreStatus is read without an isNull check, and the raw string goes through
          // toExploreStatus.
          _tmp_37 = _cursor.getString(_cursorIndexOfexploreStatus);
          _tmpExploreStatus = __ExploreStatus_stringToEnum(_tmp_37);
          final Integer _tmpUnSeenCount;
          // unSeenCount is the one nullable integer here, kept boxed so NULL is not read as 0.
          if (_cursor.isNull(_cursorIndexOfunSeenCount)) {
            _tmpUnSeenCount = null;
          } else {
            _tmpUnSeenCount = _cursor.getInt(_cursorIndexOfunSeenCount);
          }
          // The arguments are positional and must match the IRLEvent constructor order exactly.
          // Two neighbouring values of the same type could be swapped without any compile error.
          _tmpEvent = new IRLEvent(_tmpEventId,_tmpUserId,_tmpType,_tmpRecurringType,_tmpUsersInvitedCount,_tmpUsersAttendingCount,_tmpUsersInterestedCount,_tmpUsersNextTimeCount,_tmpUsersCount,_tmpRecurringEventId,_tmpRecurringEventIndex,_tmpKey_15,_tmpTitle,_tmpLocationName,_tmpLocationAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpInviteImageURL,_tmpDescription,_tmpLink,_tmpDisplayLink,_tmpShareUrl,_tmpReason,_tmpDate,_tmpEndDate,_tmpTimezone,_tmpStartTimeSet,_tmpEndTimeSet,_tmpIsDeleted,_tmpIsExpired,_tmpIsPersonal,_tmpIsPrivate,_tmpIsPublic,_tmpCategory,_tmpIsLiveStrem,_tmpIsNewInvite,_tmpIsUserAttending,_tmpDidTapInvite,_tmpDidTapNextTime,_tmpIsHidden,_tmpShouldPersist,_tmpHasParentEvent,_tmpHideInvite,_tmpIsRecurringEventTemplate,_tmpIsRemovedFromRecurring,_tmpIsModifiedFromRecurringTemplate,_tmpIsFakeInvite,_tmpIsChatDisable,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpCreatePollsDisabled,_tmpAreActionsHidden,_tmpArePeopleHidden,_tmpIsCreatorHidden,_tmpIsForFollowers,_tmpCreatedAt,_tmpUpdatedAt,_tmpInitialStartDate,_tmpInitialEndDate,_tmpLocationLatitude,_tmpLocationLongitude,_tmpIsReported,_tmpIsSeeLessLikeThis,_tmpIsRemoved,_tmpCreatorUserId,_tmpGradientId,_tmpFilterId,_tmpParentEventId,_tmpRecurringId,_tmpCalendarId,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpExploreStatus,_tmpUnSeenCount);
          final User _tmpCreatorUser;
          // The foreign key is read again to find the loaded object. A NULL key gives null, and a
          // key the loader did not fill also gives null, because LongSparseArray.get returns null
          // when there is no entry.
          if (!_cursor.isNull(_cursorIndexOfcreatorUserId)) {
            final long _tmpKey_16;
            _tmpKey_16 = _cursor.getLong(_cursorIndexOfcreatorUserId);
            _tmpCreatorUser = _collectionCreatorUser.get(_tmpKey_16);
          } else {
            _tmpCreatorUser = null;
          }
          final IRLGradient _tmpGradient;
          if (!_cursor.isNull(_cursorIndexOfgradientId)) {
            final long _tmpKey_17;
            _tmpKey_17 = _cursor.getLong(_cursorIndexOfgradientId);
            _tmpGradient = _collectionGradient.get(_tmpKey_17);
          } else {
            _tmpGradient = null;
          }
          final IRLFilter _tmpFilter;
          if (!_cursor.isNull(_cursorIndexOffilterId)) {
            final long _tmpKey_18;
            _tmpKey_18 = _cursor.getLong(_cursorIndexOffilterId);
            _tmpFilter = _collectionFilter.get(_tmpKey_18);
          } else {
            _tmpFilter = null;
          }
          final IRLEvent _tmpParentEvent;
          if (!_cursor.isNull(_cursorIndexOfparentEventId)) {
            final long _tmpKey_19;
            _tmpKey_19 = _cursor.getLong(_cursorIndexOfparentEventId);
            _tmpParentEvent = _collectionParentEvent.get(_tmpKey_19);
          } else {
            _tmpParentEvent = null;
          }
          final IRLRecurringEvent _tmpRecurringEvent;
          if (!_cursor.isNull(_cursorIndexOfrecurringId)) {
            final long _tmpKey_20;
            _tmpKey_20 = _cursor.getLong(_cursorIndexOfrecurringId);
            _tmpRecurringEvent = _collectionRecurringEvent.get(_tmpKey_20);
          } else {
            _tmpRecurringEvent = null;
          }
          ArrayList<Long> _tmpUserSeen_1;
          final long _tmpKey_21;
          _tmpKey_21 = _cursor.getLong(_cursorIndexOfeventId);
          _tmpUserSeen_1 = _collectionUserSeen.get(_tmpKey_21);
          // The first pass registered a list for every eventId, so this fallback only matters if
          // the loader removed an entry. It keeps the Event's list non-null.
          if (_tmpUserSeen_1 == null) {
            _tmpUserSeen_1 = new ArrayList<Long>();
          }
          ArrayList<String> _tmpBadges_1;
          final long _tmpKey_22;
          _tmpKey_22 = _cursor.getLong(_cursorIndexOfeventId);
          _tmpBadges_1 = _collectionBadges.get(_tmpKey_22);
          if (_tmpBadges_1 == null) {
            _tmpBadges_1 = new ArrayList<String>();
          }
          ArrayList<IRLHashtag> _tmpHashtags_1;
          final long _tmpKey_23;
          _tmpKey_23 = _cursor.getLong(_cursorIndexOfeventId);
          _tmpHashtags_1 = _collectionHashtags.get(_tmpKey_23);
          if (_tmpHashtags_1 == null) {
            _tmpHashtags_1 = new ArrayList<IRLHashtag>();
          }
          final IRLUserCalendar _tmpCalendar;
          if (!_cursor.isNull(_cursorIndexOfcalendarId)) {
            final long _tmpKey_24;
            _tmpKey_24 = _cursor.getLong(_cursorIndexOfcalendarId);
            _tmpCalendar = _collectionCalendar.get(_tmpKey_24);
          } else {
            _tmpCalendar = null;
          }
          ArrayList<Group> _tmpGroupsCollection_1;
          final long _tmpKey_25;
          _tmpKey_25 = _cursor.getLong(_cursorIndexOfeventId);
          _tmpGroupsCollection_1 = _collectionGroups.get(_tmpKey_25);
          if (_tmpGroupsCollection_1 == null) {
            _tmpGroupsCollection_1 = new ArrayList<Group>();
          }
          final IRLEventPivot _tmpUserEvent;
          final long _tmpKey_26;
          _tmpKey_26 = _cursor.getLong(_cursorIndexOfeventId);
          // The pivot lookup has no null guard on the key side, so the pivot is null whenever the
          // loader found no row for this eventId.
          _tmpUserEvent = _collectionUserEvent.get(_tmpKey_26);
          final IRLEvent _tmpRecurringOfEvent;
          final long _tmpKey_27;
          _tmpKey_27 = _cursor.getLong(_cursorIndexOfrecurringEventId);
          // This uses the recurringEventId read earlier without a null check. The result is null
          // when no event was loaded for that id.
          _tmpRecurringOfEvent = _collectionRecurringOfEvent.get(_tmpKey_27);
          ArrayList<User> _tmpUsersCollection_1;
          final String _tmpKey_28;
          _tmpKey_28 = _cursor.getString(_cursorIndexOfkey);
          // The same string key as in the first pass is used, so an event that appears in several
          // rows shares one users list.
          _tmpUsersCollection_1 = _collectionUsers.get(_tmpKey_28);
          if (_tmpUsersCollection_1 == null) {
            _tmpUsersCollection_1 = new ArrayList<User>();
          }
          ArrayList<Integer> _tmpFriendTotalsCollection_1;
          final String _tmpKey_29;
          _tmpKey_29 = _cursor.getString(_cursorIndexOfkey);
          _tmpFriendTotalsCollection_1 = _collectionFriendTotals.get(_tmpKey_29);
          if (_tmpFriendTotalsCollection_1 == null) {
            _tmpFriendTotalsCollection_1 = new ArrayList<Integer>();
          }
          // One Event is built per cursor row. When the same event appears under two sections,
          // both Event objects share the same related lists and objects from the maps above.
          _item_1 = new Event(_tmpEvent,_tmpCreatorUser,_tmpGradient,_tmpFilter,_tmpParentEvent,_tmpRecurringEvent,_tmpUserSeen_1,_tmpBadges_1,_tmpHashtags_1,_tmpCalendar,_tmpGroupsCollection_1,_tmpUserEvent,_tmpRecurringOfEvent,_tmpUsersCollection_1,_tmpFriendTotalsCollection_1);
          // Appends to the caller's list, which is also the list held by the outer map when this
          // call handles a chunk.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing here releases the cursor after both passes, including when an exception is thrown
      // partway through.
      _cursor.close();
    }
  }

  /**
   * @param events Mapping between sectionKey and list of events associated with it. The list will be filled with data here
   */
  private void gatherEvents(
      final ArrayMap<String, ArrayList<ExploreEvent>> events) {
    final Set<String> _keySet = events.keySet();
    // Returns early for an empty map, which would otherwise build a query ending in "IN ()".
    if (_keySet.isEmpty()) {
      return;
    }
    // 999 is the SQLite bind parameter limit
    if (events.size() > 999) {
      // large query detected - query multiple times to avoid SQLite query parameter limit
      ArrayMap<String, ArrayList<ExploreEvent>> _tmpInnerMap = new ArrayMap<>(999);
      int _tmpInnerMapKeyCount = 0;
      final int _mapKeyCount = events.size();
      for (int _i = 0; _i < _mapKeyCount; _i++) {
        final String _mapKey = events.keyAt(_i);
        // The batch map holds the same list objects as the caller's map, so rows found by a batch
        // query end up in the caller's lists.
        _tmpInnerMap.put(_mapKey, events.valueAt(_i));
        _tmpInnerMapKeyCount++;
        if (_tmpInnerMapKeyCount == 999) {
          gatherEvents(_tmpInnerMap);
          // Starts a new batch map rather than clearing this one. Clearing it would not affect the
          // results of a batch that has already run.
          _tmpInnerMap = new ArrayMap<>(999);
          _tmpInnerMapKeyCount = 0;
        }
      }
      // Handles the last partial batch. If the key count is an exact multiple of 999, this branch
      // is skipped because the counter was reset to zero.
      if (_tmpInnerMapKeyCount > 0) {
        gatherEvents(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `event`.`eventId` AS `eventId`,`event`.`userId` AS `userId`,`event`.`type` AS `type`,`event`.`recurringType` AS `recurringType`,`event`.`usersInvitedCount` AS `usersInvitedCount`,`event`.`usersAttendingCount` AS `usersAttendingCount`,`event`.`usersInterestedCount` AS `usersInterestedCount`,`event`.`usersNextTimeCount` AS `usersNextTimeCount`,`event`.`usersCount` AS `usersCount`,`event`.`recurringEventId` AS `recurringEventId`,`event`.`recurringEventIndex` AS `recurringEventIndex`,`event`.`key` AS `key`,`event`.`title` AS `title`,`event`.`locationName` AS `locationName`,`event`.`locationAddress` AS `locationAddress`,`event`.`city` AS `city`,`event`.`state` AS `state`,`event`.`postalCode` AS `postalCode`,`event`.`inviteImageURL` AS `inviteImageURL`,`event`.`description` AS `description`,`event`.`link` AS `link`,`event`.`displayLink` AS `displayLink`,`event`.`shareUrl` AS `shareUrl`,`event`.`reason` AS `reason`,`event`.`date` AS `date`,`event`.`endDate` AS `endDate`,`event`.`timezone` AS `timezone`,`event`.`startTimeSet` AS `startTimeSet`,`event`.`endTimeSet` AS `endTimeSet`,`event`.`isDeleted` AS `isDeleted`,`event`.`isExpired` AS `isExpired`,`event`.`isPersonal` AS `isPersonal`,`event`.`isPrivate` AS `isPrivate`,`event`.`isPublic` AS `isPublic`,`event`.`category` AS `category`,`event`.`isLiveStrem` AS `isLiveStrem`,`event`.`isNewInvite` AS `isNewInvite`,`event`.`isUserAttending` AS `isUserAttending`,`event`.`didTapInvite` AS `didTapInvite`,`event`.`didTapNextTime` AS `didTapNextTime`,`event`.`isHidden` AS `isHidden`,`event`.`shouldPersist` AS `shouldPersist`,`event`.`hasParentEvent` AS `hasParentEvent`,`event`.`hideInvite` AS `hideInvite`,`event`.`isRecurringEventTemplate` AS `isRecurringEventTemplate`,`event`.`isRemovedFromRecurring` AS `isRemovedFromRecurring`,`event`.`isModifiedFromRecurringTemplate` AS `isModifiedFromRecurringTemplate`,`event`.`isFakeInvite` AS `isFakeInvite`,`event`.`isChatDisable` AS `isChatDisable`,`event`.`userChatDisable` AS `userChatDisable`,`event`.`userChatImageDisable` AS `userChatImageDisable`,`event`.`createPollsDisabled` AS `createPollsDisabled`,`event`.`areActionsHidden` AS `areActionsHidden`,`event`.`arePeopleHidden` AS `arePeopleHidden`,`event`.`isCreatorHidden` AS `isCreatorHidden`,`event`.`isForFollowers` AS `isForFollowers`,`event`.`createdAt` AS `createdAt`,`event`.`updatedAt` AS `updatedAt`,`event`.`initialStartDate` AS `initialStartDate`,`event`.`initialEndDate` AS `initialEndDate`,`event`.`locationLatitude` AS `locationLatitude`,`event`.`locationLongitude` AS `locationLongitude`,`event`.`isReported` AS `isReported`,`event`.`isSeeLessLikeThis` AS `isSeeLessLikeThis`,`event`.`isRemoved` AS `isRemoved`,`event`.`creatorUserId` AS `creatorUserId`,`event`.`gradientId` AS `gradientId`,`event`.`filterId` AS `filterId`,`event`.`parentEventId` AS `parentEventId`,`event`.`recurringId` AS `recurringId`,`event`.`calendarId` AS `calendarId`,`event`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`event`.`chatKey` AS `chatKey`,`event`.`exploreStatus` AS `exploreStatus`,`event`.`unSeenCount` AS `unSeenCount`,_junction.`sectionKey` FROM `eventSectionDetail` AS _junction INNER JOIN `event` ON (_junction.`eventId` = `event`.`eventId`) WHERE _junction.`sectionKey` IN (");
    final int _inputSize = _keySet.size();
    // There is one placeholder per key, so the bind count below must equal the key set size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 +_inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indices start at 1 and follow the key set's iteration order, which matches the
    // placeholder order.
    int _argIndex = 1;
    for (String _item : _keySet) {
      // A null key is bound as SQL NULL. "IN" never matches NULL, so that key's list stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The relation maps are filled only from this cursor's rows, so they cover only events matched
    // by the current batch.
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      // prefetch relationships

      final LongSparseArray<User> _collectionUser = new LongSparseArray<>();

      final  LongSparseArray<IRLEventPivot> _collectionEventPivot = new LongSparseArray<>();


      final ArrayMap<String, ArrayList<User>> _collectionEventUsers = new ArrayMap<>();


      final ArrayMap<String, ArrayList<Integer>> _collectionEventFriendIds = new ArrayMap<>();


      // The first pass only collects relation keys. The maps are filled with empty entries so that
      // each loader can fetch all related rows at once, instead of once per event.
      while(_cursor.moveToNext()) {
        // Column 65 is creatorUserId. A NULL creator adds no key, so no user is looked up for that
        // row.
        if (!_cursor.isNull(65)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(65);
          // This stores a null placeholder under the key. It stays null unless loadUsersById puts
          // a user in its place.
          _collectionUser.put(_tmpKey, null);
        }


        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(0);
        // Event pivots are keyed by eventId (column 0).
        _collectionEventPivot.put(_tmpKey_1,null);


        final String _tmpKey_2;
        // Users and friend ids are keyed by the event's `key` column (index 11), not by eventId.
        _tmpKey_2 = _cursor.getString(11);
        ArrayList<User> _tmpUserCollection = _collectionEventUsers.get(_tmpKey_2);
        // if it is in the map then the value has been assigned already, otherwise do assign
        if (_tmpUserCollection == null) {

          _tmpUserCollection = new ArrayList<>();
          _collectionEventUsers.put(_tmpKey_2, _tmpUserCollection);
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(11);
        ArrayList<Integer> _tmpIntegerCollection = _collectionEventFriendIds.get(_tmpKey_3);
        // if it is in the map then the value has been assigned already, otherwise do assign
        if (_tmpIntegerCollection == null) {

          _tmpIntegerCollection = new ArrayList<>();
          _collectionEventFriendIds.put(_tmpKey_3, _tmpIntegerCollection);
        }
      }
      // Rewinds to before the first row so the second loop's moveToNext starts again from row 0.
      _cursor.moveToPosition(-1);
      // All four loaders must finish before the second pass, because that pass only reads what
      // they put into these maps.
      __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_collectionUser);
      __fetchRelationshipeventPivotAscomIrlCoreModelEventIRLEventPivot(_collectionEventPivot);
      __fetchRelationshipeventFriendCrossRefAscomIrlCoreModelUserUser(_collectionEventUsers);
      __fetchRelationshipeventFriendAsjavaUtilArrayListInteger(_collectionEventFriendIds);
      while(_cursor.moveToNext()) {
        // Column 75 is the junction's sectionKey, the one column selected after the 75 event
        // columns.
        final String _sectionKey = _cursor.getString(75);
        final ArrayList<ExploreEvent> _groupFromTop = events.get(_sectionKey);
        // Rows whose section key is not in this map are skipped, not added.
        if (_groupFromTop != null) {
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(0);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(1);
          final int _tmpType;
          _tmpType = _cursor.getInt(2);
          final int _tmpRecurringType;
          _tmpRecurringType = _cursor.getInt(3);
          final int _tmpUsersInvitedCount;
          _tmpUsersInvitedCount = _cursor.getInt(4);
          final int _tmpUsersAttendingCount;
          _tmpUsersAttendingCount = _cursor.getInt(5);
          final int _tmpUsersInterestedCount;
          _tmpUsersInterestedCount = _cursor.getInt(6);
          final int _tmpUsersNextTimeCount;
          _tmpUsersNextTimeCount = _cursor.getInt(7);
          final int _tmpUsersCount;
          _tmpUsersCount = _cursor.getInt(8);
          final long _tmpRecurringEventId;
          _tmpRecurringEventId = _cursor.getLong(9);
          final int _tmpRecurringEventIndex;
          _tmpRecurringEventIndex = _cursor.getInt(10);
          final String _tmpKey_1;
          // Nullable text columns are checked before reading, so a NULL column gives a null field
          // rather than a value from the cursor.
          if (_cursor.isNull(11)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(11);
          }
          final String _tmpTitle;
          if (_cursor.isNull(12)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(12);
          }
          final String _tmpLocationName;
          if (_cursor.isNull(13)) {
            _tmpLocationName = null;
          } else {
            _tmpLocationName = _cursor.getString(13);
          }
          final String _tmpLocationAddress;
          if (_cursor.isNull(14)) {
            _tmpLocationAddress = null;
          } else {
            _tmpLocationAddress = _cursor.getString(14);
          }
          final String _tmpCity;
          if (_cursor.isNull(15)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(15);
          }
          final String _tmpState;
          if (_cursor.isNull(16)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(16);
          }
          final String _tmpPostalCode;
          if (_cursor.isNull(17)) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = _cursor.getString(17);
          }
          final String _tmpInviteImageURL;
          if (_cursor.isNull(18)) {
            _tmpInviteImageURL = null;
          } else {
            _tmpInviteImageURL = _cursor.getString(18);
          }
          final String _tmpDescription;
          if (_cursor.isNull(19)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(19);
          }
          final String _tmpLink;
          if (_cursor.isNull(20)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(20);
          }
          final String _tmpDisplayLink;
          if (_cursor.isNull(21)) {
            _tmpDisplayLink = null;
          } else {
            _tmpDisplayLink = _cursor.getString(21);
          }
          final String _tmpShareUrl;
          if (_cursor.isNull(22)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _cursor.getString(22);
          }
          final String _tmpReason;
          if (_cursor.isNull(23)) {
            _tmpReason = null;
          } else {
            _tmpReason = _cursor.getString(23);
          }
          final Date _tmpDate;
          final Long _tmp;
          if (_cursor.isNull(24)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(24);
          }
          // A NULL timestamp column is passed to DateConverter as a null Long. Nullable date
          // columns never call getLong on NULL.
          _tmpDate = DateConverter.fromTimestamp(_tmp);
          final Date _tmpEndDate;
          final Long _tmp_1;
          if (_cursor.isNull(25)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(25);
          }
          _tmpEndDate = DateConverter.fromTimestamp(_tmp_1);
          final String _tmpTimezone;
          if (_cursor.isNull(26)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _cursor.getString(26);
          }
          final boolean _tmpStartTimeSet;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(27);
          // Boolean columns are stored as integers, and any nonzero value reads as true. These
          // columns are read without a null check.
          _tmpStartTimeSet = _tmp_2 != 0;
          final boolean _tmpEndTimeSet;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(28);
          _tmpEndTimeSet = _tmp_3 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(29);
          _tmpIsDeleted = _tmp_4 != 0;
          final boolean _tmpIsExpired;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(30);
          _tmpIsExpired = _tmp_5 != 0;
          final boolean _tmpIsPersonal;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(31);
          _tmpIsPersonal = _tmp_6 != 0;
          final boolean _tmpIsPrivate;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(32);
          _tmpIsPrivate = _tmp_7 != 0;
          final boolean _tmpIsPublic;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(33);
          _tmpIsPublic = _tmp_8 != 0;
          final String _tmpCategory;
          if (_cursor.isNull(34)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(34);
          }
          final boolean _tmpIsLiveStrem;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(35);
          _tmpIsLiveStrem = _tmp_9 != 0;
          final boolean _tmpIsNewInvite;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(36);
          _tmpIsNewInvite = _tmp_10 != 0;
          final boolean _tmpIsUserAttending;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(37);
          _tmpIsUserAttending = _tmp_11 != 0;
          final boolean _tmpDidTapInvite;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(38);
          _tmpDidTapInvite = _tmp_12 != 0;
          final boolean _tmpDidTapNextTime;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(39);
          _tmpDidTapNextTime = _tmp_13 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(40);
          _tmpIsHidden = _tmp_14 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(41);
          _tmpShouldPersist = _tmp_15 != 0;
          final boolean _tmpHasParentEvent;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(42);
          _tmpHasParentEvent = _tmp_16 != 0;
          final boolean _tmpHideInvite;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(43);
          _tmpHideInvite = _tmp_17 != 0;
          final boolean _tmpIsRecurringEventTemplate;
          final int _tmp_18;
          _tmp_18 = _cursor.getInt(44);
          _tmpIsRecurringEventTemplate = _tmp_18 != 0;
          final boolean _tmpIsRemovedFromRecurring;
          final int _tmp_19;
          _tmp_19 = _cursor.getInt(45);
          _tmpIsRemovedFromRecurring = _tmp_19 != 0;
          final boolean _tmpIsModifiedFromRecurringTemplate;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(46);
          _tmpIsModifiedFromRecurringTemplate = _tmp_20 != 0;
          final boolean _tmpIsFakeInvite;
          final int _tmp_21;
          _tmp_21 = _cursor.getInt(47);
          _tmpIsFakeInvite = _tmp_21 != 0;
          final boolean _tmpIsChatDisable;
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(48);
          _tmpIsChatDisable = _tmp_22 != 0;
          final boolean _tmpUserChatDisable;
          final int _tmp_23;
          _tmp_23 = _cursor.getInt(49);
          _tmpUserChatDisable = _tmp_23 != 0;
          final boolean _tmpUserChatImageDisable;
          final int _tmp_24;
          _tmp_24 = _cursor.getInt(50);
          _tmpUserChatImageDisable = _tmp_24 != 0;
          final boolean _tmpCreatePollsDisabled;
          final int _tmp_25;
          _tmp_25 = _cursor.getInt(51);
          _tmpCreatePollsDisabled = _tmp_25 != 0;
          final boolean _tmpAreActionsHidden;
          final int _tmp_26;
          _tmp_26 = _cursor.getInt(52);
          _tmpAreActionsHidden = _tmp_26 != 0;
          final boolean _tmpArePeopleHidden;
          final int _tmp_27;
          _tmp_27 = _cursor.getInt(53);
          _tmpArePeopleHidden = _tmp_27 != 0;
          final boolean _tmpIsCreatorHidden;
          final int _tmp_28;
          _tmp_28 = _cursor.getInt(54);
          _tmpIsCreatorHidden = _tmp_28 != 0;
          final boolean _tmpIsForFollowers;
          final int _tmp_29;
          _tmp_29 = _cursor.getInt(55);
          _tmpIsForFollowers = _tmp_29 != 0;
          final Date _tmpCreatedAt;
          final Long _tmp_30;
          if (_cursor.isNull(56)) {
            _tmp_30 = null;
          } else {
            _tmp_30 = _cursor.getLong(56);
          }
          _tmpCreatedAt = DateConverter.fromTimestamp(_tmp_30);
          final Date _tmpUpdatedAt;
          final Long _tmp_31;
          if (_cursor.isNull(57)) {
            _tmp_31 = null;
          } else {
            _tmp_31 = _cursor.getLong(57);
          }
          _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp_31);
          final Date _tmpInitialStartDate;
          final Long _tmp_32;
          if (_cursor.isNull(58)) {
            _tmp_32 = null;
          } else {
            _tmp_32 = _cursor.getLong(58);
          }
          _tmpInitialStartDate = DateConverter.fromTimestamp(_tmp_32);
          final Date _tmpInitialEndDate;
          final Long _tmp_33;
          if (_cursor.isNull(59)) {
            _tmp_33 = null;
          } else {
            _tmp_33 = _cursor.getLong(59);
          }
          _tmpInitialEndDate = DateConverter.fromTimestamp(_tmp_33);
          final Double _tmpLocationLatitude;
          if (_cursor.isNull(60)) {
            _tmpLocationLatitude = null;
          } else {
            // Latitude and longitude stay boxed, so a NULL location can be told apart from a
            // coordinate of 0.0.
            _tmpLocationLatitude = _cursor.getDouble(60);
          }
          final Double _tmpLocationLongitude;
          if (_cursor.isNull(61)) {
            _tmpLocationLongitude = null;
          } else {
            _tmpLocationLongitude = _cursor.getDouble(61);
          }
          final boolean _tmpIsReported;
          final int _tmp_34;
          _tmp_34 = _cursor.getInt(62);
          _tmpIsReported = _tmp_34 != 0;
          final boolean _tmpIsSeeLessLikeThis;
          final int _tmp_35;
          _tmp_35 = _cursor.getInt(63);
          _tmpIsSeeLessLikeThis = _tmp_35 != 0;
          final boolean _tmpIsRemoved;
          final int _tmp_36;
          _tmp_36 = _cursor.getInt(64);
          _tmpIsRemoved = _tmp_36 != 0;
          final Long _tmpCreatorUserId;
          if (_cursor.isNull(65)) {
            _tmpCreatorUserId = null;
          } else {
            _tmpCreatorUserId = _cursor.getLong(65);
          }
          final Long _tmpGradientId;
          if (_cursor.isNull(66)) {
            _tmpGradientId = null;
          } else {
            _tmpGradientId = _cursor.getLong(66);
          }
          final Long _tmpFilterId;
          if (_cursor.isNull(67)) {
            _tmpFilterId = null;
          } else {
            _tmpFilterId = _cursor.getLong(67);
          }
          final Long _tmpParentEventId;
          if (_cursor.isNull(68)) {
            _tmpParentEventId = null;
          } else {
            _tmpParentEventId = _cursor.getLong(68);
          }
          final Long _tmpRecurringId;
          if (_cursor.isNull(69)) {
            _tmpRecurringId = null;
          } else {
            _tmpRecurringId = _cursor.getLong(69);
          }
          final Long _tmpCalendarId;
          if (_cursor.isNull(70)) {
            _tmpCalendarId = null;
          } else {
            _tmpCalendarId = _cursor.getLong(70);
          }
          final int _tmpChatRateLimitSeconds;
          _tmpChatRateLimitSeconds = _cursor.getInt(71);
          final String _tmpChatKey;
          if (_cursor.isNull(72)) {
            _tmpChatKey = null;
          } else {
            _tmpChatKey = _cursor.getString(72);
          }
          final ExploreStatus _tmpExploreStatus;
          final String _tmp_37;
          // The explore status is stored as a string and mapped to the enum by toExploreStatus.
          _tmp_37 = _cursor.getString(73);
          _tmpExploreStatus = __ExploreStatus_stringToEnum(_tmp_37);
          final Integer _tmpUnSeenCount;
          if (_cursor.isNull(74)) {
            _tmpUnSeenCount = null;
          } else {
            _tmpUnSeenCount = _cursor.getInt(74);
          }
          final IRLEvent _tmpIRLEvent;
          // The arguments follow the column order of the SELECT. Reordering the query columns
          // means changing every index above to match.
          _tmpIRLEvent = new IRLEvent(_tmpEventId,_tmpUserId,_tmpType,_tmpRecurringType,_tmpUsersInvitedCount,_tmpUsersAttendingCount,_tmpUsersInterestedCount,_tmpUsersNextTimeCount,_tmpUsersCount,_tmpRecurringEventId,_tmpRecurringEventIndex,_tmpKey_1,_tmpTitle,_tmpLocationName,_tmpLocationAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpInviteImageURL,_tmpDescription,_tmpLink,_tmpDisplayLink,_tmpShareUrl,_tmpReason,_tmpDate,_tmpEndDate,_tmpTimezone,_tmpStartTimeSet,_tmpEndTimeSet,_tmpIsDeleted,_tmpIsExpired,_tmpIsPersonal,_tmpIsPrivate,_tmpIsPublic,_tmpCategory,_tmpIsLiveStrem,_tmpIsNewInvite,_tmpIsUserAttending,_tmpDidTapInvite,_tmpDidTapNextTime,_tmpIsHidden,_tmpShouldPersist,_tmpHasParentEvent,_tmpHideInvite,_tmpIsRecurringEventTemplate,_tmpIsRemovedFromRecurring,_tmpIsModifiedFromRecurringTemplate,_tmpIsFakeInvite,_tmpIsChatDisable,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpCreatePollsDisabled,_tmpAreActionsHidden,_tmpArePeopleHidden,_tmpIsCreatorHidden,_tmpIsForFollowers,_tmpCreatedAt,_tmpUpdatedAt,_tmpInitialStartDate,_tmpInitialEndDate,_tmpLocationLatitude,_tmpLocationLongitude,_tmpIsReported,_tmpIsSeeLessLikeThis,_tmpIsRemoved,_tmpCreatorUserId,_tmpGradientId,_tmpFilterId,_tmpParentEventId,_tmpRecurringId,_tmpCalendarId,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpExploreStatus,_tmpUnSeenCount);
          final User _tmpUserId_1;
          // The creator user is null when the column is NULL, and also when the loader left the
          // placeholder null.
          if (!_cursor.isNull(65)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(65);
            _tmpUserId_1 = _collectionUser.get(_tmpKey_2);
          } else {
            _tmpUserId_1 = null;
          }
          final IRLEventPivot _tmpPivot;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(0);
          // The pivot is null if loadEventPivots stored nothing for this eventId.
          _tmpPivot = _collectionEventPivot.get(_tmpKey_3);
          final ArrayList<User> _tmpUsers;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(11);
          ArrayList<User> _tmpUserCollection_1 = _collectionEventUsers.get(_tmpKey_4);
          // A key missing from the map gets a new empty list, which is not stored back into the
          // map.
          if (_tmpUserCollection_1 == null) {
            _tmpUserCollection_1 = new ArrayList<User>();
          }
          _tmpUsers = _tmpUserCollection_1;
          final ArrayList<Integer> _tmpFriendIds;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(11);
          ArrayList<Integer> _tmpIntegerCollection_1 = _collectionEventFriendIds.get(_tmpKey_5);
          if (_tmpIntegerCollection_1 == null) {
            _tmpIntegerCollection_1 = new ArrayList<Integer>();
          }
          _tmpFriendIds = _tmpIntegerCollection_1;
          final ExploreEvent _item;
          // Events with the same key receive the same list instances for users and friend ids. A
          // change to one event's list shows on every event that shares it.
          _item = new ExploreEvent(_tmpIRLEvent,_tmpUserId_1,_tmpPivot,_tmpUsers,_tmpFriendIds);
          _groupFromTop.add(_item);
        }
      }
    } finally {
      // The cursor is closed even when a loader or a row conversion throws. In that case, lists
      // already filled keep the events added before the failure.
      _cursor.close();
    }
  }

  /**
   * Fills map with events whose eventId equals one of its keys. Only keys with a matching row in
   * `event` reach map.l in the single-query path, so keys with no row keep whatever value they
   * had.
   */
  private void loadEventsById(final LongSparseArray<IRLEvent> map) {
    // An empty map would produce "IN ()" with no placeholders, so no query is run at all.
    if (map.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks below the bind-parameter limit.
    if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk holds at most MAX_BIND_PARAMETER_CNT keys, so the recursive call below always
      // takes the single-query path and never recurses again.
      LongSparseArray<IRLEvent> _tmpInnerMap_2 = new LongSparseArray<IRLEvent>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpInnerMapKeyCount_2 = 0;
      final int _mapKeyLength = map.size();
      for (int i = 0; i < _mapKeyLength; i++) {
        // Only the key is needed to bind the query, so the chunk starts each entry with a null
        // value.
        _tmpInnerMap_2.put(map.keyAt(i), null);
        _tmpInnerMapKeyCount_2++;
        // With a limit of 999 and 2,500 keys, this fires after keys 999 and 1,998, and the
        // remaining 502 are handled after the loop.
        if (_tmpInnerMapKeyCount_2 == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // The recursive call works on the chunk map alone, so its entries are copied back into
          // map on the next line.
          loadEventsById(_tmpInnerMap_2);
          map.putAll(_tmpInnerMap_2);
          _tmpInnerMap_2 = new LongSparseArray<IRLEvent>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpInnerMapKeyCount_2 = 0;
        }
      }
      // This handles the last partial chunk. When the key count is an exact multiple of the limit,
      // the count is 0 and no extra query runs.
      if (_tmpInnerMapKeyCount_2 > 0) {
        loadEventsById(_tmpInnerMap_2);
        map.putAll(_tmpInnerMap_2);
      }
      // Returning here ensures the single-query code below never binds more keys than the limit.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The order of this column list fixes the positions read below, from eventId at 0 to
    // unSeenCount at 74. Inserting or reordering a column shifts every positional getX call.
    _stringBuilder.append("SELECT `eventId`,`userId`,`type`,`recurringType`,`usersInvitedCount`,`usersAttendingCount`,`usersInterestedCount`,`usersNextTimeCount`,`usersCount`,`recurringEventId`,`recurringEventIndex`,`key`,`title`,`locationName`,`locationAddress`,`city`,`state`,`postalCode`,`inviteImageURL`,`description`,`link`,`displayLink`,`shareUrl`,`reason`,`date`,`endDate`,`timezone`,`startTimeSet`,`endTimeSet`,`isDeleted`,`isExpired`,`isPersonal`,`isPrivate`,`isPublic`,`category`,`isLiveStrem`,`isNewInvite`,`isUserAttending`,`didTapInvite`,`didTapNextTime`,`isHidden`,`shouldPersist`,`hasParentEvent`,`hideInvite`,`isRecurringEventTemplate`,`isRemovedFromRecurring`,`isModifiedFromRecurringTemplate`,`isFakeInvite`,`isChatDisable`,`userChatDisable`,`userChatImageDisable`,`createPollsDisabled`,`areActionsHidden`,`arePeopleHidden`,`isCreatorHidden`,`isForFollowers`,`createdAt`,`updatedAt`,`initialStartDate`,`initialEndDate`,`locationLatitude`,`locationLongitude`,`isReported`,`isSeeLessLikeThis`,`isRemoved`,`creatorUserId`,`gradientId`,`filterId`,`parentEventId`,`recurringId`,`calendarId`,`chatRateLimitSeconds`,`chatKey`,`exploreStatus`,`unSeenCount` FROM `event` WHERE `eventId` IN (");
    final int _inputSize = map.size();
    // Adds one "?" per key. The count must equal the number of values bound below, or the
    // statement fails.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list holds the only parameters, so the argument count is just the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    for (int i_1 = 0; i_1 < map.size(); i_1++) {
      final long _item = map.keyAt(i_1);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is closed in the finally block below, so it is released even if converting a row
    // throws.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // eventId is looked up by name only to get the map key. The field values themselves are read
      // by fixed position.
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "eventId");
      // If the column is missing, nothing is loaded and map is left as it was. The finally block
      // still closes the cursor.
      if (_cursorIndexOfEventId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey_1;
        // Rows with a null eventId cannot be matched to a key and are skipped.
        if (!_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfEventId);
          // Rows for ids that were not requested are ignored.
          if (map.containsKey(_tmpKey_1)) {
            final IRLEvent _item_1;
            final long _tmpEventId;
            // Position 0 is eventId because of the SELECT order above. It is read again here as
            // the constructor's first argument.
            _tmpEventId = _cursor.getLong(0);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(1);
            final int _tmpType;
            _tmpType = _cursor.getInt(2);
            final int _tmpRecurringType;
            _tmpRecurringType = _cursor.getInt(3);
            final int _tmpUsersInvitedCount;
            _tmpUsersInvitedCount = _cursor.getInt(4);
            final int _tmpUsersAttendingCount;
            _tmpUsersAttendingCount = _cursor.getInt(5);
            final int _tmpUsersInterestedCount;
            _tmpUsersInterestedCount = _cursor.getInt(6);
            final int _tmpUsersNextTimeCount;
            _tmpUsersNextTimeCount = _cursor.getInt(7);
            final int _tmpUsersCount;
            _tmpUsersCount = _cursor.getInt(8);
            final long _tmpRecurringEventId;
            _tmpRecurringEventId = _cursor.getLong(9);
            final int _tmpRecurringEventIndex;
            _tmpRecurringEventIndex = _cursor.getInt(10);
            final String _tmpKey;
            // Text columns are nullable. Checking isNull first keeps a stored NULL as a Java null.
            if (_cursor.isNull(11)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(11);
            }
            final String _tmpTitle;
            if (_cursor.isNull(12)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(12);
            }
            final String _tmpLocationName;
            if (_cursor.isNull(13)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(13);
            }
            final String _tmpLocationAddress;
            if (_cursor.isNull(14)) {
              _tmpLocationAddress = null;
            } else {
              _tmpLocationAddress = _cursor.getString(14);
            }
            final String _tmpCity;
            if (_cursor.isNull(15)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(15);
            }
            final String _tmpState;
            if (_cursor.isNull(16)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(16);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(17)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(17);
            }
            final String _tmpInviteImageURL;
            if (_cursor.isNull(18)) {
              _tmpInviteImageURL = null;
            } else {
              _tmpInviteImageURL = _cursor.getString(18);
            }
            final String _tmpDescription;
            if (_cursor.isNull(19)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(19);
            }
            final String _tmpLink;
            if (_cursor.isNull(20)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(20);
            }
            final String _tmpDisplayLink;
            if (_cursor.isNull(21)) {
              _tmpDisplayLink = null;
            } else {
              _tmpDisplayLink = _cursor.getString(21);
            }
            final String _tmpShareUrl;
            if (_cursor.isNull(22)) {
              _tmpShareUrl = null;
            } else {
              _tmpShareUrl = _cursor.getString(22);
            }
            final String _tmpReason;
            if (_cursor.isNull(23)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(23);
            }
            final Date _tmpDate;
            // Dates are stored as epoch numbers in a nullable Long, so a missing date reaches
            // DateConverter.toDate as null rather than 0.
            final Long _tmp;
            if (_cursor.isNull(24)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(24);
            }
            _tmpDate = DateConverter.toDate(_tmp);
            final Date _tmpEndDate;
            final Long _tmp_1;
            if (_cursor.isNull(25)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(25);
            }
            _tmpEndDate = DateConverter.toDate(_tmp_1);
            final String _tmpTimezone;
            if (_cursor.isNull(26)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(26);
            }
            final boolean _tmpStartTimeSet;
            final int _tmp_2;
            // Booleans are stored as integers and read without a null check. Any nonzero value
            // counts as true, so 1 or 2 give true and 0 gives false.
            _tmp_2 = _cursor.getInt(27);
            _tmpStartTimeSet = _tmp_2 != 0;
            final boolean _tmpEndTimeSet;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(28);
            _tmpEndTimeSet = _tmp_3 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(29);
            _tmpIsDeleted = _tmp_4 != 0;
            final boolean _tmpIsExpired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(30);
            _tmpIsExpired = _tmp_5 != 0;
            final boolean _tmpIsPersonal;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(31);
            _tmpIsPersonal = _tmp_6 != 0;
            final boolean _tmpIsPrivate;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(32);
            _tmpIsPrivate = _tmp_7 != 0;
            final boolean _tmpIsPublic;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(33);
            _tmpIsPublic = _tmp_8 != 0;
            final String _tmpCategory;
            if (_cursor.isNull(34)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(34);
            }
            final boolean _tmpIsLiveStrem;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(35);
            _tmpIsLiveStrem = _tmp_9 != 0;
            final boolean _tmpIsNewInvite;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(36);
            _tmpIsNewInvite = _tmp_10 != 0;
            final boolean _tmpIsUserAttending;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(37);
            _tmpIsUserAttending = _tmp_11 != 0;
            final boolean _tmpDidTapInvite;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(38);
            _tmpDidTapInvite = _tmp_12 != 0;
            final boolean _tmpDidTapNextTime;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(39);
            _tmpDidTapNextTime = _tmp_13 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(40);
            _tmpIsHidden = _tmp_14 != 0;
            final boolean _tmpShouldPersist;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(41);
            _tmpShouldPersist = _tmp_15 != 0;
            final boolean _tmpHasParentEvent;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(42);
            _tmpHasParentEvent = _tmp_16 != 0;
            final boolean _tmpHideInvite;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(43);
            _tmpHideInvite = _tmp_17 != 0;
            final boolean _tmpIsRecurringEventTemplate;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(44);
            _tmpIsRecurringEventTemplate = _tmp_18 != 0;
            final boolean _tmpIsRemovedFromRecurring;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(45);
            _tmpIsRemovedFromRecurring = _tmp_19 != 0;
            final boolean _tmpIsModifiedFromRecurringTemplate;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(46);
            _tmpIsModifiedFromRecurringTemplate = _tmp_20 != 0;
            final boolean _tmpIsFakeInvite;
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(47);
            _tmpIsFakeInvite = _tmp_21 != 0;
            final boolean _tmpIsChatDisable;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(48);
            _tmpIsChatDisable = _tmp_22 != 0;
            final boolean _tmpUserChatDisable;
            final int _tmp_23;
            _tmp_23 = _cursor.getInt(49);
            _tmpUserChatDisable = _tmp_23 != 0;
            final boolean _tmpUserChatImageDisable;
            final int _tmp_24;
            _tmp_24 = _cursor.getInt(50);
            _tmpUserChatImageDisable = _tmp_24 != 0;
            final boolean _tmpCreatePollsDisabled;
            final int _tmp_25;
            _tmp_25 = _cursor.getInt(51);
            _tmpCreatePollsDisabled = _tmp_25 != 0;
            final boolean _tmpAreActionsHidden;
            final int _tmp_26;
            _tmp_26 = _cursor.getInt(52);
            _tmpAreActionsHidden = _tmp_26 != 0;
            final boolean _tmpArePeopleHidden;
            final int _tmp_27;
            _tmp_27 = _cursor.getInt(53);
            _tmpArePeopleHidden = _tmp_27 != 0;
            final boolean _tmpIsCreatorHidden;
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(54);
            _tmpIsCreatorHidden = _tmp_28 != 0;
            final boolean _tmpIsForFollowers;
            final int _tmp_29;
            _tmp_29 = _cursor.getInt(55);
            _tmpIsForFollowers = _tmp_29 != 0;
            final Date _tmpCreatedAt;
            final Long _tmp_30;
            if (_cursor.isNull(56)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getLong(56);
            }
            _tmpCreatedAt = DateConverter.toDate(_tmp_30);
            final Date _tmpUpdatedAt;
            final Long _tmp_31;
            if (_cursor.isNull(57)) {
              _tmp_31 = null;
            } else {
              _tmp_31 = _cursor.getLong(57);
            }
            _tmpUpdatedAt = DateConverter.toDate(_tmp_31);
            final Date _tmpInitialStartDate;
            final Long _tmp_32;
            if (_cursor.isNull(58)) {
              _tmp_32 = null;
            } else {
              _tmp_32 = _cursor.getLong(58);
            }
            _tmpInitialStartDate = DateConverter.toDate(_tmp_32);
            final Date _tmpInitialEndDate;
            final Long _tmp_33;
            if (_cursor.isNull(59)) {
              _tmp_33 = null;
            } else {
              _tmp_33 = _cursor.getLong(59);
            }
            _tmpInitialEndDate = DateConverter.toDate(_tmp_33);
            // Latitude and longitude are boxed Doubles, so an event without a location keeps null
            // instead of 0.0.
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(60)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(60);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(61)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(61);
            }
            final boolean _tmpIsReported;
            final int _tmp_34;
            _tmp_34 = _cursor.getInt(62);
            _tmpIsReported = _tmp_34 != 0;
            final boolean _tmpIsSeeLessLikeThis;
            final int _tmp_35;
            _tmp_35 = _cursor.getInt(63);
            _tmpIsSeeLessLikeThis = _tmp_35 != 0;
            final boolean _tmpIsRemoved;
            final int _tmp_36;
            _tmp_36 = _cursor.getInt(64);
            _tmpIsRemoved = _tmp_36 != 0;
            // These ids use boxed Longs so that a missing reference stays null. The ids read
            // earlier as primitive longs have no such check.
            final Long _tmpCreatorUserId;
            if (_cursor.isNull(65)) {
              _tmpCreatorUserId = null;
            } else {
              _tmpCreatorUserId = _cursor.getLong(65);
            }
            final Long _tmpGradientId;
            if (_cursor.isNull(66)) {
              _tmpGradientId = null;
            } else {
              _tmpGradientId = _cursor.getLong(66);
            }
            final Long _tmpFilterId;
            if (_cursor.isNull(67)) {
              _tmpFilterId = null;
            } else {
              _tmpFilterId = _cursor.getLong(67);
            }
            final Long _tmpParentEventId;
            if (_cursor.isNull(68)) {
              _tmpParentEventId = null;
            } else {
              _tmpParentEventId = _cursor.getLong(68);
            }
            final Long _tmpRecurringId;
            if (_cursor.isNull(69)) {
              _tmpRecurringId = null;
            } else {
              _tmpRecurringId = _cursor.getLong(69);
            }
            final Long _tmpCalendarId;
            if (_cursor.isNull(70)) {
              _tmpCalendarId = null;
            } else {
              _tmpCalendarId = _cursor.getLong(70);
            }
            final int _tmpChatRateLimitSeconds;
            // chatRateLimitSeconds is a primitive int read without a null check.
            _tmpChatRateLimitSeconds = _cursor.getInt(71);
            final String _tmpChatKey;
            if (_cursor.isNull(72)) {
              _tmpChatKey = null;
            } else {
              _tmpChatKey = _cursor.getString(72);
            }
            final ExploreStatus _tmpExploreStatus;
            final String _tmp_37;
            // exploreStatus is read as text and mapped through __ExploreStatus_stringToEnum.
            _tmp_37 = _cursor.getString(73);
            _tmpExploreStatus = __ExploreStatus_stringToEnum(_tmp_37);
            // unSeenCount is a boxed Integer, so an absent count stays null rather than 0.
            final Integer _tmpUnSeenCount;
            if (_cursor.isNull(74)) {
              _tmpUnSeenCount = null;
            } else {
              _tmpUnSeenCount = _cursor.getInt(74);
            }
            // Arguments are passed by position and must follow IRLEvent's constructor order.
            // Swapping two arguments of the same type still compiles but stores values in the
            // wrong fields.
            _item_1 = new IRLEvent(_tmpEventId,_tmpUserId,_tmpType,_tmpRecurringType,_tmpUsersInvitedCount,_tmpUsersAttendingCount,_tmpUsersInterestedCount,_tmpUsersNextTimeCount,_tmpUsersCount,_tmpRecurringEventId,_tmpRecurringEventIndex,_tmpKey,_tmpTitle,_tmpLocationName,_tmpLocationAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpInviteImageURL,_tmpDescription,_tmpLink,_tmpDisplayLink,_tmpShareUrl,_tmpReason,_tmpDate,_tmpEndDate,_tmpTimezone,_tmpStartTimeSet,_tmpEndTimeSet,_tmpIsDeleted,_tmpIsExpired,_tmpIsPersonal,_tmpIsPrivate,_tmpIsPublic,_tmpCategory,_tmpIsLiveStrem,_tmpIsNewInvite,_tmpIsUserAttending,_tmpDidTapInvite,_tmpDidTapNextTime,_tmpIsHidden,_tmpShouldPersist,_tmpHasParentEvent,_tmpHideInvite,_tmpIsRecurringEventTemplate,_tmpIsRemovedFromRecurring,_tmpIsModifiedFromRecurringTemplate,_tmpIsFakeInvite,_tmpIsChatDisable,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpCreatePollsDisabled,_tmpAreActionsHidden,_tmpArePeopleHidden,_tmpIsCreatorHidden,_tmpIsForFollowers,_tmpCreatedAt,_tmpUpdatedAt,_tmpInitialStartDate,_tmpInitialEndDate,_tmpLocationLatitude,_tmpLocationLongitude,_tmpIsReported,_tmpIsSeeLessLikeThis,_tmpIsRemoved,_tmpCreatorUserId,_tmpGradientId,_tmpFilterId,_tmpParentEventId,_tmpRecurringId,_tmpCalendarId,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpExploreStatus,_tmpUnSeenCount);
            // The event is keyed by the eventId read from the named column, the same key that was
            // checked against map above.
            map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when eventId is missing.
      _cursor.close();
    }
  }

  /**
   * For each groupId key, appends the events linked through `groupEvent` to that key's list. Each
   * list must already exist in map, because rows for a key with no list are dropped. An event
   * linked to several groups is built once per link and added to each group's list.
   */
  private void loadEventsByGroupIds(final LongSparseArray<ArrayList<IRLEvent>> map) {
    // An empty map would produce "IN ()", so no query is run.
    if (map.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks below the bind-parameter limit.
    if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<IRLEvent>> _tmpInnerMap_2 = new LongSparseArray<ArrayList<IRLEvent>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpInnerMapKeyCount_2 = 0;
      final int _mapKeyLength = map.size();
      for (int i = 0; i < _mapKeyLength; i++) {
        // The chunk holds the same ArrayList objects as map. Events added during the recursive
        // call land in map's lists directly, so no putAll is needed afterwards.
        _tmpInnerMap_2.put(map.keyAt(i), map.valueAt(i));
        _tmpInnerMapKeyCount_2++;
        // Chunks hold exactly MAX_BIND_PARAMETER_CNT keys, so the recursive call never splits
        // again. With a limit of 999, 2,500 group ids run as 999, 999 and 502.
        if (_tmpInnerMapKeyCount_2 == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadEventsByGroupIds(_tmpInnerMap_2);
          _tmpInnerMap_2 = new LongSparseArray<ArrayList<IRLEvent>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpInnerMapKeyCount_2 = 0;
        }
      }
      // This handles the last partial chunk. It is skipped when the key count is an exact multiple
      // of the limit.
      if (_tmpInnerMapKeyCount_2 > 0) {
        loadEventsByGroupIds(_tmpInnerMap_2);
      }
      // Returning here keeps the single-query code below within the bind-parameter limit.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The 75 event columns come first, in the same order as the single-id query, so positions 0 to
    // 74 match. The junction's groupId is appended last at position 75 to pick the target list.
    _stringBuilder.append("SELECT `event`.`eventId` AS `eventId`,`event`.`userId` AS `userId`,`event`.`type` AS `type`,`event`.`recurringType` AS `recurringType`,`event`.`usersInvitedCount` AS `usersInvitedCount`,`event`.`usersAttendingCount` AS `usersAttendingCount`,`event`.`usersInterestedCount` AS `usersInterestedCount`,`event`.`usersNextTimeCount` AS `usersNextTimeCount`,`event`.`usersCount` AS `usersCount`,`event`.`recurringEventId` AS `recurringEventId`,`event`.`recurringEventIndex` AS `recurringEventIndex`,`event`.`key` AS `key`,`event`.`title` AS `title`,`event`.`locationName` AS `locationName`,`event`.`locationAddress` AS `locationAddress`,`event`.`city` AS `city`,`event`.`state` AS `state`,`event`.`postalCode` AS `postalCode`,`event`.`inviteImageURL` AS `inviteImageURL`,`event`.`description` AS `description`,`event`.`link` AS `link`,`event`.`displayLink` AS `displayLink`,`event`.`shareUrl` AS `shareUrl`,`event`.`reason` AS `reason`,`event`.`date` AS `date`,`event`.`endDate` AS `endDate`,`event`.`timezone` AS `timezone`,`event`.`startTimeSet` AS `startTimeSet`,`event`.`endTimeSet` AS `endTimeSet`,`event`.`isDeleted` AS `isDeleted`,`event`.`isExpired` AS `isExpired`,`event`.`isPersonal` AS `isPersonal`,`event`.`isPrivate` AS `isPrivate`,`event`.`isPublic` AS `isPublic`,`event`.`category` AS `category`,`event`.`isLiveStrem` AS `isLiveStrem`,`event`.`isNewInvite` AS `isNewInvite`,`event`.`isUserAttending` AS `isUserAttending`,`event`.`didTapInvite` AS `didTapInvite`,`event`.`didTapNextTime` AS `didTapNextTime`,`event`.`isHidden` AS `isHidden`,`event`.`shouldPersist` AS `shouldPersist`,`event`.`hasParentEvent` AS `hasParentEvent`,`event`.`hideInvite` AS `hideInvite`,`event`.`isRecurringEventTemplate` AS `isRecurringEventTemplate`,`event`.`isRemovedFromRecurring` AS `isRemovedFromRecurring`,`event`.`isModifiedFromRecurringTemplate` AS `isModifiedFromRecurringTemplate`,`event`.`isFakeInvite` AS `isFakeInvite`,`event`.`isChatDisable` AS `isChatDisable`,`event`.`userChatDisable` AS `userChatDisable`,`event`.`userChatImageDisable` AS `userChatImageDisable`,`event`.`createPollsDisabled` AS `createPollsDisabled`,`event`.`areActionsHidden` AS `areActionsHidden`,`event`.`arePeopleHidden` AS `arePeopleHidden`,`event`.`isCreatorHidden` AS `isCreatorHidden`,`event`.`isForFollowers` AS `isForFollowers`,`event`.`createdAt` AS `createdAt`,`event`.`updatedAt` AS `updatedAt`,`event`.`initialStartDate` AS `initialStartDate`,`event`.`initialEndDate` AS `initialEndDate`,`event`.`locationLatitude` AS `locationLatitude`,`event`.`locationLongitude` AS `locationLongitude`,`event`.`isReported` AS `isReported`,`event`.`isSeeLessLikeThis` AS `isSeeLessLikeThis`,`event`.`isRemoved` AS `isRemoved`,`event`.`creatorUserId` AS `creatorUserId`,`event`.`gradientId` AS `gradientId`,`event`.`filterId` AS `filterId`,`event`.`parentEventId` AS `parentEventId`,`event`.`recurringId` AS `recurringId`,`event`.`calendarId` AS `calendarId`,`event`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`event`.`chatKey` AS `chatKey`,`event`.`exploreStatus` AS `exploreStatus`,`event`.`unSeenCount` AS `unSeenCount`,_junction.`groupId` FROM `groupEvent` AS _junction INNER JOIN `event` ON (_junction.`eventId` = `event`.`eventId`) WHERE _junction.`groupId` IN (");
    final int _inputSize = map.size();
    // Adds one "?" per group id. The count must match the values bound below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1.
    int _argIndex = 1;
    for (int i_1 = 0; i_1 < map.size(); i_1++) {
      final long _item = map.keyAt(i_1);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is closed in the finally block even if building an event throws.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Position 75 is the groupId appended after the event columns. Adding a column before it
        // shifts this index.
        _tmpKey = _cursor.getLong(75);
        // A null bucket means the key has no list, so the row is skipped rather than creating one.
        final ArrayList<IRLEvent> _tmpBucket = map.get(_tmpKey);
        if (_tmpBucket != null) {
          final IRLEvent _item_1;
          final long _tmpEventId;
          // Field positions 0 to 74 follow the SELECT order, the same as in loadEventsById.
          _tmpEventId = _cursor.getLong(0);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(1);
          final int _tmpType;
          _tmpType = _cursor.getInt(2);
          final int _tmpRecurringType;
          _tmpRecurringType = _cursor.getInt(3);
          final int _tmpUsersInvitedCount;
          _tmpUsersInvitedCount = _cursor.getInt(4);
          final int _tmpUsersAttendingCount;
          _tmpUsersAttendingCount = _cursor.getInt(5);
          final int _tmpUsersInterestedCount;
          _tmpUsersInterestedCount = _cursor.getInt(6);
          final int _tmpUsersNextTimeCount;
          _tmpUsersNextTimeCount = _cursor.getInt(7);
          final int _tmpUsersCount;
          _tmpUsersCount = _cursor.getInt(8);
          final long _tmpRecurringEventId;
          _tmpRecurringEventId = _cursor.getLong(9);
          final int _tmpRecurringEventIndex;
          _tmpRecurringEventIndex = _cursor.getInt(10);
          final String _tmpKey_1;
          // Nullable text columns are checked with isNull so that NULL stays null.
          if (_cursor.isNull(11)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(11);
          }
          final String _tmpTitle;
          if (_cursor.isNull(12)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(12);
          }
          final String _tmpLocationName;
          if (_cursor.isNull(13)) {
            _tmpLocationName = null;
          } else {
            _tmpLocationName = _cursor.getString(13);
          }
          final String _tmpLocationAddress;
          if (_cursor.isNull(14)) {
            _tmpLocationAddress = null;
          } else {
            _tmpLocationAddress = _cursor.getString(14);
          }
          final String _tmpCity;
          if (_cursor.isNull(15)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(15);
          }
          final String _tmpState;
          if (_cursor.isNull(16)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(16);
          }
          final String _tmpPostalCode;
          if (_cursor.isNull(17)) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = _cursor.getString(17);
          }
          final String _tmpInviteImageURL;
          if (_cursor.isNull(18)) {
            _tmpInviteImageURL = null;
          } else {
            _tmpInviteImageURL = _cursor.getString(18);
          }
          final String _tmpDescription;
          if (_cursor.isNull(19)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(19);
          }
          final String _tmpLink;
          if (_cursor.isNull(20)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(20);
          }
          final String _tmpDisplayLink;
          if (_cursor.isNull(21)) {
            _tmpDisplayLink = null;
          } else {
            _tmpDisplayLink = _cursor.getString(21);
          }
          final String _tmpShareUrl;
          if (_cursor.isNull(22)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _cursor.getString(22);
          }
          final String _tmpReason;
          if (_cursor.isNull(23)) {
            _tmpReason = null;
          } else {
            _tmpReason = _cursor.getString(23);
          }
          final Date _tmpDate;
          // A missing date stays null in the Long rather than becoming 0 before conversion.
          final Long _tmp;
          if (_cursor.isNull(24)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(24);
          }
          _tmpDate = DateConverter.toDate(_tmp);
          final Date _tmpEndDate;
          final Long _tmp_1;
          if (_cursor.isNull(25)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(25);
          }
          _tmpEndDate = DateConverter.toDate(_tmp_1);
          final String _tmpTimezone;
          if (_cursor.isNull(26)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _cursor.getString(26);
          }
          final boolean _tmpStartTimeSet;
          final int _tmp_2;
          // Integer flags are read without a null check. Any nonzero value is true.
          _tmp_2 = _cursor.getInt(27);
          _tmpStartTimeSet = _tmp_2 != 0;
          final boolean _tmpEndTimeSet;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(28);
          _tmpEndTimeSet = _tmp_3 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(29);
          _tmpIsDeleted = _tmp_4 != 0;
          final boolean _tmpIsExpired;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(30);
          _tmpIsExpired = _tmp_5 != 0;
          final boolean _tmpIsPersonal;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(31);
          _tmpIsPersonal = _tmp_6 != 0;
          final boolean _tmpIsPrivate;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(32);
          _tmpIsPrivate = _tmp_7 != 0;
          final boolean _tmpIsPublic;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(33);
          _tmpIsPublic = _tmp_8 != 0;
          final String _tmpCategory;
          if (_cursor.isNull(34)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(34);
          }
          final boolean _tmpIsLiveStrem;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(35);
          _tmpIsLiveStrem = _tmp_9 != 0;
          final boolean _tmpIsNewInvite;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(36);
          _tmpIsNewInvite = _tmp_10 != 0;
          final boolean _tmpIsUserAttending;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(37);
          _tmpIsUserAttending = _tmp_11 != 0;
          final boolean _tmpDidTapInvite;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(38);
          _tmpDidTapInvite = _tmp_12 != 0;
          final boolean _tmpDidTapNextTime;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(39);
          _tmpDidTapNextTime = _tmp_13 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(40);
          _tmpIsHidden = _tmp_14 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(41);
          _tmpShouldPersist = _tmp_15 != 0;
          final boolean _tmpHasParentEvent;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(42);
          _tmpHasParentEvent = _tmp_16 != 0;
          final boolean _tmpHideInvite;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(43);
          _tmpHideInvite = _tmp_17 != 0;
          final boolean _tmpIsRecurringEventTemplate;
          final int _tmp_18;
          _tmp_18 = _cursor.getInt(44);
          _tmpIsRecurringEventTemplate = _tmp_18 != 0;
          final boolean _tmpIsRemovedFromRecurring;
          final int _tmp_19;
          _tmp_19 = _cursor.getInt(45);
          _tmpIsRemovedFromRecurring = _tmp_19 != 0;
          final boolean _tmpIsModifiedFromRecurringTemplate;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(46);
          _tmpIsModifiedFromRecurringTemplate = _tmp_20 != 0;
          final boolean _tmpIsFakeInvite;
          final int _tmp_21;
          _tmp_21 = _cursor.getInt(47);
          _tmpIsFakeInvite = _tmp_21 != 0;
          final boolean _tmpIsChatDisable;
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(48);
          _tmpIsChatDisable = _tmp_22 != 0;
          final boolean _tmpUserChatDisable;
          final int _tmp_23;
          _tmp_23 = _cursor.getInt(49);
          _tmpUserChatDisable = _tmp_23 != 0;
          final boolean _tmpUserChatImageDisable;
          final int _tmp_24;
          _tmp_24 = _cursor.getInt(50);
          _tmpUserChatImageDisable = _tmp_24 != 0;
          final boolean _tmpCreatePollsDisabled;
          final int _tmp_25;
          _tmp_25 = _cursor.getInt(51);
          _tmpCreatePollsDisabled = _tmp_25 != 0;
          final boolean _tmpAreActionsHidden;
          final int _tmp_26;
          _tmp_26 = _cursor.getInt(52);
          _tmpAreActionsHidden = _tmp_26 != 0;
          final boolean _tmpArePeopleHidden;
          final int _tmp_27;
          _tmp_27 = _cursor.getInt(53);
          _tmpArePeopleHidden = _tmp_27 != 0;
          final boolean _tmpIsCreatorHidden;
          final int _tmp_28;
          _tmp_28 = _cursor.getInt(54);
          _tmpIsCreatorHidden = _tmp_28 != 0;
          final boolean _tmpIsForFollowers;
          final int _tmp_29;
          _tmp_29 = _cursor.getInt(55);
          _tmpIsForFollowers = _tmp_29 != 0;
          final Date _tmpCreatedAt;
          final Long _tmp_30;
          if (_cursor.isNull(56)) {
            _tmp_30 = null;
          } else {
            _tmp_30 = _cursor.getLong(56);
          }
          _tmpCreatedAt = DateConverter.toDate(_tmp_30);
          final Date _tmpUpdatedAt;
          final Long _tmp_31;
          if (_cursor.isNull(57)) {
            _tmp_31 = null;
          } else {
            _tmp_31 = _cursor.getLong(57);
          }
          _tmpUpdatedAt = DateConverter.toDate(_tmp_31);
          final Date _tmpInitialStartDate;
          final Long _tmp_32;
          if (_cursor.isNull(58)) {
            _tmp_32 = null;
          } else {
            _tmp_32 = _cursor.getLong(58);
          }
          _tmpInitialStartDate = DateConverter.toDate(_tmp_32);
          final Date _tmpInitialEndDate;
          final Long _tmp_33;
          if (_cursor.isNull(59)) {
            _tmp_33 = null;
          } else {
            _tmp_33 = _cursor.getLong(59);
          }
          _tmpInitialEndDate = DateConverter.toDate(_tmp_33);
          // Location uses boxed Doubles so that a missing coordinate stays null.
          final Double _tmpLocationLatitude;
          if (_cursor.isNull(60)) {
            _tmpLocationLatitude = null;
          } else {
            _tmpLocationLatitude = _cursor.getDouble(60);
          }
          final Double _tmpLocationLongitude;
          if (_cursor.isNull(61)) {
            _tmpLocationLongitude = null;
          } else {
            _tmpLocationLongitude = _cursor.getDouble(61);
          }
          final boolean _tmpIsReported;
          final int _tmp_34;
          _tmp_34 = _cursor.getInt(62);
          _tmpIsReported = _tmp_34 != 0;
          final boolean _tmpIsSeeLessLikeThis;
          final int _tmp_35;
          _tmp_35 = _cursor.getInt(63);
          _tmpIsSeeLessLikeThis = _tmp_35 != 0;
          final boolean _tmpIsRemoved;
          final int _tmp_36;
          _tmp_36 = _cursor.getInt(64);
          _tmpIsRemoved = _tmp_36 != 0;
          final Long _tmpCreatorUserId;
          if (_cursor.isNull(65)) {
            _tmpCreatorUserId = null;
          } else {
            _tmpCreatorUserId = _cursor.getLong(65);
          }
          final Long _tmpGradientId;
          if (_cursor.isNull(66)) {
            _tmpGradientId = null;
          } else {
            _tmpGradientId = _cursor.getLong(66);
          }
          final Long _tmpFilterId;
          if (_cursor.isNull(67)) {
            _tmpFilterId = null;
          } else {
            _tmpFilterId = _cursor.getLong(67);
          }
          final Long _tmpParentEventId;
          if (_cursor.isNull(68)) {
            _tmpParentEventId = null;
          } else {
            _tmpParentEventId = _cursor.getLong(68);
          }
          final Long _tmpRecurringId;
          if (_cursor.isNull(69)) {
            _tmpRecurringId = null;
          } else {
            _tmpRecurringId = _cursor.getLong(69);
          }
          final Long _tmpCalendarId;
          if (_cursor.isNull(70)) {
            _tmpCalendarId = null;
          } else {
            _tmpCalendarId = _cursor.getLong(70);
          }
          final int _tmpChatRateLimitSeconds;
          _tmpChatRateLimitSeconds = _cursor.getInt(71);
          final String _tmpChatKey;
          if (_cursor.isNull(72)) {
            _tmpChatKey = null;
          } else {
            _tmpChatKey = _cursor.getString(72);
          }
          final ExploreStatus _tmpExploreStatus;
          final String _tmp_37;
          // exploreStatus is read as text without an isNull check and mapped through
          // __ExploreStatus_stringToEnum.
          _tmp_37 = _cursor.getString(73);
          _tmpExploreStatus = __ExploreStatus_stringToEnum(_tmp_37);
          final Integer _tmpUnSeenCount;
          if (_cursor.isNull(74)) {
            _tmpUnSeenCount = null;
          } else {
            _tmpUnSeenCount = _cursor.getInt(74);
          }
          // Positional constructor arguments must follow IRLEvent's parameter order, as in
          // loadEventsById.
          _item_1 = new IRLEvent(_tmpEventId,_tmpUserId,_tmpType,_tmpRecurringType,_tmpUsersInvitedCount,_tmpUsersAttendingCount,_tmpUsersInterestedCount,_tmpUsersNextTimeCount,_tmpUsersCount,_tmpRecurringEventId,_tmpRecurringEventIndex,_tmpKey_1,_tmpTitle,_tmpLocationName,_tmpLocationAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpInviteImageURL,_tmpDescription,_tmpLink,_tmpDisplayLink,_tmpShareUrl,_tmpReason,_tmpDate,_tmpEndDate,_tmpTimezone,_tmpStartTimeSet,_tmpEndTimeSet,_tmpIsDeleted,_tmpIsExpired,_tmpIsPersonal,_tmpIsPrivate,_tmpIsPublic,_tmpCategory,_tmpIsLiveStrem,_tmpIsNewInvite,_tmpIsUserAttending,_tmpDidTapInvite,_tmpDidTapNextTime,_tmpIsHidden,_tmpShouldPersist,_tmpHasParentEvent,_tmpHideInvite,_tmpIsRecurringEventTemplate,_tmpIsRemovedFromRecurring,_tmpIsModifiedFromRecurringTemplate,_tmpIsFakeInvite,_tmpIsChatDisable,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpCreatePollsDisabled,_tmpAreActionsHidden,_tmpArePeopleHidden,_tmpIsCreatorHidden,_tmpIsForFollowers,_tmpCreatedAt,_tmpUpdatedAt,_tmpInitialStartDate,_tmpInitialEndDate,_tmpLocationLatitude,_tmpLocationLongitude,_tmpIsReported,_tmpIsSeeLessLikeThis,_tmpIsRemoved,_tmpCreatorUserId,_tmpGradientId,_tmpFilterId,_tmpParentEventId,_tmpRecurringId,_tmpCalendarId,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpExploreStatus,_tmpUnSeenCount);
          // Events are appended to the existing list, and earlier contents are kept. Calling this
          // twice with the same lists adds every event twice. The query has no ORDER BY, so the
          // order within a list is not defined.
          _tmpBucket.add(_item_1);
        }
      }
    } finally {
      // The cursor is released whether or not every row converted.
      _cursor.close();
    }
  }

  /**
   * Every relation query in this class runs against this database.
   */


  /**
   * Appends every badge row to the list of the matching event id. Keys that have no list, or a
   * null list, in the map are ignored. The argument map is filled in place.
   */
  private void __fetchRelationshipeventBadgeAsjavaUtilArrayListString(
      final LongSparseArray<ArrayList<String>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Above 999 keys the work is split into batches of at most 999 keys, so no query binds more
    // than 999 arguments. For example, 2500 keys run as batches of 999, 999 and 502. Each batch
    // has at most 999 keys, so the recursive call goes straight to the query path.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<String>> _tmpInnerMap = new LongSparseArray<ArrayList<String>>(999);
      int _tmpInnerIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch reuses the caller's list objects, so rows added during the batch land directly
        // in the caller's lists and nothing needs copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpInnerIndex++;
        if (_tmpInnerIndex == 999) {
          __fetchRelationshipeventBadgeAsjavaUtilArrayListString(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<String>>(999);
          _tmpInnerIndex = 0;
        }
      }
      if (_tmpInnerIndex > 0) {
        __fetchRelationshipeventBadgeAsjavaUtilArrayListString(_tmpInnerMap);
      }
      return;
    }
    // The IN list gets one placeholder per key, so the argument count always equals the map size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `badge`,`eventId` FROM `eventBadge` WHERE `eventId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indices are 1-based, and keys are bound in map order, one per placeholder.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
      // If the result has no key column, nothing can be matched, so the map is left as it is. The
      // cursor is still closed by the finally block.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfBadge = 0;
      // There is no ORDER BY, so values are appended in whatever order the database returns them.
      // Values already in a list are kept, and new ones are added after them.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<String> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _item_1;
          if (_cursor.isNull(_cursorIndexOfBadge)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getString(_cursorIndexOfBadge);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed on every path, including the early return when the key column is missing.
      _cursor.close();
    }
  }

  /**
   * Appends each eventFriend friendsTotal to the list stored under the matching string key. It
   * keeps the same batching and in-place rules as the long-keyed loaders, but the keys are
   * strings.
   */
  private void __fetchRelationshipeventFriendAsjavaUtilArrayListInteger(
      final ArrayMap<String, ArrayList<Integer>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(999);
      int _tmpInnerIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpInnerIndex++;
        if (_tmpInnerIndex == 999) {
          __fetchRelationshipeventFriendAsjavaUtilArrayListInteger(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(999);
          _tmpInnerIndex = 0;
        }
      }
      if (_tmpInnerIndex > 0) {
        __fetchRelationshipeventFriendAsjavaUtilArrayListInteger(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `friendsTotal`,`key` FROM `eventFriend` WHERE `key` IN (");
    // The placeholder count comes from the key set, which is the same size as the map.
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL. Under SQL rules `IN` never matches NULL, so that key's list
      // stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // The key is a String here, so rows are matched back through the ArrayMap by equal string
      // values.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "key");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfFriendsTotal = 0;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Integer> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Integer _item_1;
          if (_cursor.isNull(_cursorIndexOfFriendsTotal)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getInt(_cursorIndexOfFriendsTotal);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each requested event id's value with the pivot row loaded for it. The map is both the
   * list of ids to load and the place the results go.
   */
  private void __fetchRelationshipeventPivotAscomIrlCoreModelEventIRLEventPivot(
      final LongSparseArray<IRLEventPivot> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<IRLEventPivot> _tmpInnerMap = new LongSparseArray<IRLEventPivot>(999);
      int _tmpInnerIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only the keys go into the batch, with null values. The recursive call fills in the
        // values, and putAll below copies them back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpInnerIndex++;
        if (_tmpInnerIndex == 999) {
          __fetchRelationshipeventPivotAscomIrlCoreModelEventIRLEventPivot(_tmpInnerMap);
          // Every key of the batch is written back, so a key with no matching row ends up null in
          // the caller's map, even if it held a value before.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<IRLEventPivot>(999);
          _tmpInnerIndex = 0;
        }
      }
      if (_tmpInnerIndex > 0) {
        __fetchRelationshipeventPivotAscomIrlCoreModelEventIRLEventPivot(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `eventId`,`muteUntil`,`attending`,`didTapNextTime`,`interested`,`lastOpenDate`,`isArchived` FROM `eventPivot` WHERE `eventId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // eventId is read twice, once as the lookup key and once as a constructor field. Both come
      // from the same column.
      final int _cursorIndexOfEventId = 0;
      final int _cursorIndexOfMuteUntil = 1;
      final int _cursorIndexOfAttending = 2;
      final int _cursorIndexOfDidTapNextTime = 3;
      final int _cursorIndexOfInterested = 4;
      final int _cursorIndexOfLastOpenDate = 5;
      final int _cursorIndexOfIsArchived = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only requested ids are filled in. If two rows share an id, the later row overwrites the
        // earlier one. Requested ids with no row keep whatever value they already had.
        if (_map.containsKey(_tmpKey)) {
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
          final Date _tmpMuteUntil;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfMuteUntil)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfMuteUntil);
          }
          // The timestamp is passed on as a nullable Long, so a NULL column reaches the converter
          // as null.
          _tmpMuteUntil = DateConverter.fromTimestamp(_tmp);
          final boolean _tmpAttending;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfAttending);
          // Booleans are stored as integers, and any nonzero value reads as true.
          _tmpAttending = _tmp_1 != 0;
          final boolean _tmpDidTapNextTime;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfDidTapNextTime);
          _tmpDidTapNextTime = _tmp_2 != 0;
          final boolean _tmpInterested;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfInterested);
          _tmpInterested = _tmp_3 != 0;
          final Date _tmpLastOpenDate;
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfLastOpenDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfLastOpenDate);
          }
          _tmpLastOpenDate = DateConverter.fromTimestamp(_tmp_4);
          final boolean _tmpIsArchived;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsArchived);
          _tmpIsArchived = _tmp_5 != 0;
          // This builds one pivot per row, and put replaces any earlier value for that key.
          final IRLEventPivot _item_1 = new IRLEventPivot(_tmpEventId,_tmpMuteUntil,_tmpAttending,_tmpDidTapNextTime,_tmpInterested,_tmpLastOpenDate,_tmpIsArchived);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends the seen-by user ids to the list of each matching event id. A NULL userId is added as
   * null, so the list size equals the number of matching rows.
   */
  private void __fetchRelationshipeventUserSeenAsjavaUtilArrayListLong(
      final LongSparseArray<ArrayList<Long>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<Long>> _tmpInnerMap = new LongSparseArray<ArrayList<Long>>(999);
      int _tmpInnerIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpInnerIndex++;
        if (_tmpInnerIndex == 999) {
          __fetchRelationshipeventUserSeenAsjavaUtilArrayListLong(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Long>>(999);
          _tmpInnerIndex = 0;
        }
      }
      if (_tmpInnerIndex > 0) {
        __fetchRelationshipeventUserSeenAsjavaUtilArrayListLong(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`eventId` FROM `eventUserSeen` WHERE `eventId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = 0;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Long> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Long _item_1;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getLong(_cursorIndexOfUserId);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each requested filter id with its loaded filter. Nullable text and date columns stay
   * null, and isDefault is read as an integer flag.
   */
  private void __fetchRelationshipfilterAscomIrlCoreModelEventIRLFilter(
      final LongSparseArray<IRLFilter> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<IRLFilter> _tmpInnerMap = new LongSparseArray<IRLFilter>(999);
      int _tmpInnerIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpInnerIndex++;
        if (_tmpInnerIndex == 999) {
          __fetchRelationshipfilterAscomIrlCoreModelEventIRLFilter(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<IRLFilter>(999);
          _tmpInnerIndex = 0;
        }
      }
      if (_tmpInnerIndex > 0) {
        __fetchRelationshipfilterAscomIrlCoreModelEventIRLFilter(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `filterId`,`name`,`cardImageUrl`,`fullScreenImageUrl`,`circleImageUrl`,`imageUrl`,`featuredImageUrl`,`iconImageUrl`,`isDefault`,`createdAt`,`updatedAt` FROM `filter` WHERE `filterId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "filterId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfFilterId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfCardImageUrl = 2;
      final int _cursorIndexOfFullScreenImageUrl = 3;
      final int _cursorIndexOfCircleImageUrl = 4;
      final int _cursorIndexOfImageUrl = 5;
      final int _cursorIndexOfFeaturedImageUrl = 6;
      final int _cursorIndexOfIconImageUrl = 7;
      final int _cursorIndexOfIsDefault = 8;
      final int _cursorIndexOfCreatedAt = 9;
      final int _cursorIndexOfUpdatedAt = 10;
      while (_cursor.moveToNext()) {
        // Rows with a NULL key cannot match any requested id and are skipped before the key is
        // read.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final long _tmpFilterId;
          _tmpFilterId = _cursor.getLong(_cursorIndexOfFilterId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpCardImageUrl;
          if (_cursor.isNull(_cursorIndexOfCardImageUrl)) {
            _tmpCardImageUrl = null;
          } else {
            _tmpCardImageUrl = _cursor.getString(_cursorIndexOfCardImageUrl);
          }
          final String _tmpFullScreenImageUrl;
          if (_cursor.isNull(_cursorIndexOfFullScreenImageUrl)) {
            _tmpFullScreenImageUrl = null;
          } else {
            _tmpFullScreenImageUrl = _cursor.getString(_cursorIndexOfFullScreenImageUrl);
          }
          final String _tmpCircleImageUrl;
          if (_cursor.isNull(_cursorIndexOfCircleImageUrl)) {
            _tmpCircleImageUrl = null;
          } else {
            _tmpCircleImageUrl = _cursor.getString(_cursorIndexOfCircleImageUrl);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpFeaturedImageUrl;
          if (_cursor.isNull(_cursorIndexOfFeaturedImageUrl)) {
            _tmpFeaturedImageUrl = null;
          } else {
            _tmpFeaturedImageUrl = _cursor.getString(_cursorIndexOfFeaturedImageUrl);
          }
          final String _tmpIconImageUrl;
          if (_cursor.isNull(_cursorIndexOfIconImageUrl)) {
            _tmpIconImageUrl = null;
          } else {
            _tmpIconImageUrl = _cursor.getString(_cursorIndexOfIconImageUrl);
          }
          final boolean _tmpIsDefault;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
          _tmpIsDefault = _tmp != 0;
          final Date _tmpCreatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = DateConverter.fromTimestamp(_tmp_1);
          final Date _tmpUpdatedAt;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp_2);
          final IRLFilter _item_1 = new IRLFilter(_tmpFilterId,_tmpName,_tmpCardImageUrl,_tmpFullScreenImageUrl,_tmpCircleImageUrl,_tmpImageUrl,_tmpFeaturedImageUrl,_tmpIconImageUrl,_tmpIsDefault,_tmpCreatedAt,_tmpUpdatedAt);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each requested gradient id with its loaded gradient. All four image columns may be null.
   */
  private void __fetchRelationshipgradientAscomIrlCoreModelEventIRLGradient(
      final LongSparseArray<IRLGradient> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<IRLGradient> _tmpInnerMap = new LongSparseArray<IRLGradient>(999);
      int _tmpInnerIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpInnerIndex++;
        if (_tmpInnerIndex == 999) {
          __fetchRelationshipgradientAscomIrlCoreModelEventIRLGradient(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<IRLGradient>(999);
          _tmpInnerIndex = 0;
        }
      }
      if (_tmpInnerIndex > 0) {
        __fetchRelationshipgradientAscomIrlCoreModelEventIRLGradient(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `gradientId`,`tileBackgroundImageUrl`,`fullScreenImageUrl`,`cardCircleImageUrl`,`featuredEventBackground` FROM `gradient` WHERE `gradientId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "gradientId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfGradientId = 0;
      final int _cursorIndexOfTileBackgroundImageUrl = 1;
      final int _cursorIndexOfFullScreenImageUrl = 2;
      final int _cursorIndexOfCardCircleImageUrl = 3;
      final int _cursorIndexOfFeaturedEventBackground = 4;
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final long _tmpGradientId;
          _tmpGradientId = _cursor.getLong(_cursorIndexOfGradientId);
          final String _tmpTileBackgroundImageUrl;
          if (_cursor.isNull(_cursorIndexOfTileBackgroundImageUrl)) {
            _tmpTileBackgroundImageUrl = null;
          } else {
            _tmpTileBackgroundImageUrl = _cursor.getString(_cursorIndexOfTileBackgroundImageUrl);
          }
          final String _tmpFullScreenImageUrl;
          if (_cursor.isNull(_cursorIndexOfFullScreenImageUrl)) {
            _tmpFullScreenImageUrl = null;
          } else {
            _tmpFullScreenImageUrl = _cursor.getString(_cursorIndexOfFullScreenImageUrl);
          }
          final String _tmpCardCircleImageUrl;
          if (_cursor.isNull(_cursorIndexOfCardCircleImageUrl)) {
            _tmpCardCircleImageUrl = null;
          } else {
            _tmpCardCircleImageUrl = _cursor.getString(_cursorIndexOfCardCircleImageUrl);
          }
          final String _tmpFeaturedEventBackground;
          if (_cursor.isNull(_cursorIndexOfFeaturedEventBackground)) {
            _tmpFeaturedEventBackground = null;
          } else {
            _tmpFeaturedEventBackground = _cursor.getString(_cursorIndexOfFeaturedEventBackground);
          }
          final IRLGradient _item_1 = new IRLGradient(_tmpGradientId,_tmpTileBackgroundImageUrl,_tmpFullScreenImageUrl,_tmpCardCircleImageUrl,_tmpFeaturedEventBackground);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads the groups linked to each event through the eventGroup junction, together with each
   * group's users, events, friends, pivot and hashtags. Each Group is appended to the list of its
   * event id.
   */
  private void __fetchRelationshipeventGroupAsjavaUtilArrayListGroup(
      final LongSparseArray<ArrayList<Group>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<Group>> _tmpInnerMap = new LongSparseArray<ArrayList<Group>>(999);
      int _tmpInnerIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpInnerIndex++;
        if (_tmpInnerIndex == 999) {
          __fetchRelationshipeventGroupAsjavaUtilArrayListGroup(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Group>>(999);
          _tmpInnerIndex = 0;
        }
      }
      if (_tmpInnerIndex > 0) {
        __fetchRelationshipeventGroupAsjavaUtilArrayListGroup(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `group`.`groupId` AS `groupId`,`group`.`name` AS `name`,`group`.`userId` AS `userId`,`group`.`inviterUserId` AS `inviterUserId`,`group`.`creatorUserId` AS `creatorUserId`,`group`.`suggestedGroupId` AS `suggestedGroupId`,`group`.`groupKey` AS `groupKey`,`group`.`organizationId` AS `organizationId`,`group`.`canSendInvites` AS `canSendInvites`,`group`.`description` AS `description`,`group`.`sharedURL` AS `sharedURL`,`group`.`imageURL` AS `imageURL`,`group`.`membersCount` AS `membersCount`,`group`.`isAtCapacity` AS `isAtCapacity`,`group`.`isPublic` AS `isPublic`,`group`.`isDeleted` AS `isDeleted`,`group`.`createPollsDisabled` AS `createPollsDisabled`,`group`.`isRequestToJoin` AS `isRequestToJoin`,`group`.`userChatDisable` AS `userChatDisable`,`group`.`userChatImageDisable` AS `userChatImageDisable`,`group`.`isDM` AS `isDM`,`group`.`breakoutPollId` AS `breakoutPollId`,`group`.`requestingMembersCount` AS `requestingMembersCount`,`group`.`canAccess` AS `canAccess`,`group`.`joinStatus` AS `joinStatus`,`group`.`friendCount` AS `friendCount`,`group`.`locationName` AS `locationName`,`group`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`group`.`chatKey` AS `chatKey`,`group`.`totalRelatedGroupCount` AS `totalRelatedGroupCount`,`group`.`exploreStatus` AS `exploreStatus`,_junction.`eventId` FROM `eventGroup` AS _junction INNER JOIN `group` ON (_junction.`groupId` = `group`.`groupId`) WHERE _junction.`eventId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is read twice through moveToPosition, so it must support rewinding.
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      // The junction's eventId is the last selected column.
      final int _itemKeyIndex = 31;
      // These indices follow the order of the SELECT list above. Adding, removing or reordering a
      // selected column means updating them and the key index.
      final int _cursorIndexOfGroupId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfUserId = 2;
      final int _cursorIndexOfInviterUserId = 3;
      final int _cursorIndexOfCreatorUserId = 4;
      final int _cursorIndexOfSuggestedGroupId = 5;
      final int _cursorIndexOfGroupKey = 6;
      final int _cursorIndexOfOrganizationId = 7;
      final int _cursorIndexOfCanSendInvites = 8;
      final int _cursorIndexOfDescription = 9;
      final int _cursorIndexOfSharedURL = 10;
      final int _cursorIndexOfImageURL = 11;
      final int _cursorIndexOfMembersCount = 12;
      final int _cursorIndexOfIsAtCapacity = 13;
      final int _cursorIndexOfIsPublic = 14;
      final int _cursorIndexOfIsDeleted = 15;
      final int _cursorIndexOfCreatePollsDisabled = 16;
      final int _cursorIndexOfIsRequestToJoin = 17;
      final int _cursorIndexOfUserChatDisable = 18;
      final int _cursorIndexOfUserChatImageDisable = 19;
      final int _cursorIndexOfIsDM = 20;
      final int _cursorIndexOfBreakoutPollId = 21;
      final int _cursorIndexOfRequestingMembersCount = 22;
      final int _cursorIndexOfCanAccess = 23;
      final int _cursorIndexOfJoinStatus = 24;
      final int _cursorIndexOfFriendCount = 25;
      final int _cursorIndexOfLocationName = 26;
      final int _cursorIndexOfChatRateLimitSeconds = 27;
      final int _cursorIndexOfChatKey = 28;
      final int _cursorIndexOfTotalRelatedGroupCount = 29;
      final int _cursorIndexOfExploreStatus = 30;
      final LongSparseArray<User> _collectionUserId = new LongSparseArray<User>();
      final LongSparseArray<User> _collectionInviterUserId = new LongSparseArray<User>();
      final LongSparseArray<User> _collectionCreatorUserId = new LongSparseArray<User>();
      final LongSparseArray<ArrayList<IRLEvent>> _collectionGetEvents = new LongSparseArray<ArrayList<IRLEvent>>();
      final LongSparseArray<ArrayList<User>> _collectionGetFriends = new LongSparseArray<ArrayList<User>>();
      final LongSparseArray<IRLGroupPivot> _collectionGetGrouppivot = new LongSparseArray<IRLGroupPivot>();
      final LongSparseArray<ArrayList<IRLHashtag>> _collectionGetGroupHashtags = new LongSparseArray<ArrayList<IRLHashtag>>();
      // The first pass only collects the keys for the nested relations. Each relation is then
      // loaded with one batched query instead of one query per row. It also creates an empty list
      // for every group id, to be filled in place by the nested loaders.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // userId is read without a null check and is always collected.
        _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
        _collectionUserId.put(_tmpKey, null);
        // Inviter and creator ids are nullable and are only collected when present. A null id gets
        // no lookup and yields a null User.
        if (!_cursor.isNull(_cursorIndexOfInviterUserId)) {
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfInviterUserId);
          _collectionInviterUserId.put(_tmpKey_1, null);
        }
        if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfCreatorUserId);
          _collectionCreatorUserId.put(_tmpKey_2, null);
        }
        final long _tmpKey_3;
        _tmpKey_3 = _cursor.getLong(_cursorIndexOfGroupId);
        // There is one list per group id, not per row. Every Group built for the same group id
        // therefore shares the same events, friends and hashtag list instances.
        ArrayList<IRLEvent> _tmpRelation = _collectionGetEvents.get(_tmpKey_3);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<IRLEvent>();
          _collectionGetEvents.put(_tmpKey_3, _tmpRelation);
        }
        final long _tmpKey_4;
        _tmpKey_4 = _cursor.getLong(_cursorIndexOfGroupId);
        ArrayList<User> _tmpRelation_1 = _collectionGetFriends.get(_tmpKey_4);
        if (_tmpRelation_1 == null) {
          _tmpRelation_1 = new ArrayList<User>();
          _collectionGetFriends.put(_tmpKey_4, _tmpRelation_1);
        }
        final long _tmpKey_5;
        _tmpKey_5 = _cursor.getLong(_cursorIndexOfGroupId);
        _collectionGetGrouppivot.put(_tmpKey_5, null);
        final long _tmpKey_6;
        _tmpKey_6 = _cursor.getLong(_cursorIndexOfGroupId);
        ArrayList<IRLHashtag> _tmpRelation_2 = _collectionGetGroupHashtags.get(_tmpKey_6);
        if (_tmpRelation_2 == null) {
          _tmpRelation_2 = new ArrayList<IRLHashtag>();
          _collectionGetGroupHashtags.put(_tmpKey_6, _tmpRelation_2);
        }
      }
      // Rewind for a second pass over the same rows. All nested loaders must run before this pass,
      // because it reads their filled maps to build each Group.
      _cursor.moveToPosition(-1);
      // The three user maps are loaded separately, so a user who is both owner and inviter is
      // fetched once for each map.
      __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_collectionUserId);
      __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_collectionInviterUserId);
      __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_collectionCreatorUserId);
      loadEventsByGroupIds(_collectionGetEvents);
      __fetchRelationshipgroupFriendAscomIrlCoreModelUserUser(_collectionGetFriends);
      loadGroupPivots(_collectionGetGrouppivot);
      loadGroupHashtags(_collectionGetGroupHashtags);
      while (_cursor.moveToNext()) {
        final long _tmpKey_7;
        _tmpKey_7 = _cursor.getLong(_itemKeyIndex);
        // Rows whose eventId has no list in the map are skipped.
        final ArrayList<Group> _tmpRelation_3 = _map.get(_tmpKey_7);
        if (_tmpRelation_3 != null) {
          final IRLGroup _tmpGroup;
          final long _tmpGroupId;
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final Long _tmpInviterUserId;
          if (_cursor.isNull(_cursorIndexOfInviterUserId)) {
            _tmpInviterUserId = null;
          } else {
            _tmpInviterUserId = _cursor.getLong(_cursorIndexOfInviterUserId);
          }
          final Long _tmpCreatorUserId;
          if (_cursor.isNull(_cursorIndexOfCreatorUserId)) {
            _tmpCreatorUserId = null;
          } else {
            _tmpCreatorUserId = _cursor.getLong(_cursorIndexOfCreatorUserId);
          }
          final long _tmpSuggestedGroupId;
          _tmpSuggestedGroupId = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
          final String _tmpGroupKey;
          if (_cursor.isNull(_cursorIndexOfGroupKey)) {
            _tmpGroupKey = null;
          } else {
            _tmpGroupKey = _cursor.getString(_cursorIndexOfGroupKey);
          }
          final long _tmpOrganizationId;
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
          final boolean _tmpCanSendInvites;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCanSendInvites);
          _tmpCanSendInvites = _tmp != 0;
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpSharedURL;
          if (_cursor.isNull(_cursorIndexOfSharedURL)) {
            _tmpSharedURL = null;
          } else {
            _tmpSharedURL = _cursor.getString(_cursorIndexOfSharedURL);
          }
          final String _tmpImageURL;
          if (_cursor.isNull(_cursorIndexOfImageURL)) {
            _tmpImageURL = null;
          } else {
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
          }
          final int _tmpMembersCount;
          _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
          final boolean _tmpIsAtCapacity;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAtCapacity);
          _tmpIsAtCapacity = _tmp_1 != 0;
          final boolean _tmpIsPublic;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
          _tmpIsPublic = _tmp_2 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_3 != 0;
          final boolean _tmpCreatePollsDisabled;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfCreatePollsDisabled);
          _tmpCreatePollsDisabled = _tmp_4 != 0;
          final boolean _tmpIsRequestToJoin;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsRequestToJoin);
          _tmpIsRequestToJoin = _tmp_5 != 0;
          final boolean _tmpUserChatDisable;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfUserChatDisable);
          _tmpUserChatDisable = _tmp_6 != 0;
          final boolean _tmpUserChatImageDisable;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfUserChatImageDisable);
          _tmpUserChatImageDisable = _tmp_7 != 0;
          final boolean _tmpIsDM;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsDM);
          _tmpIsDM = _tmp_8 != 0;
          final String _tmpBreakoutPollId;
          if (_cursor.isNull(_cursorIndexOfBreakoutPollId)) {
            _tmpBreakoutPollId = null;
          } else {
            _tmpBreakoutPollId = _cursor.getString(_cursorIndexOfBreakoutPollId);
          }
          final int _tmpRequestingMembersCount;
          _tmpRequestingMembersCount = _cursor.getInt(_cursorIndexOfRequestingMembersCount);
          final boolean _tmpCanAccess;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfCanAccess);
          _tmpCanAccess = _tmp_9 != 0;
          final String _tmpJoinStatus;
          if (_cursor.isNull(_cursorIndexOfJoinStatus)) {
            _tmpJoinStatus = null;
          } else {
            _tmpJoinStatus = _cursor.getString(_cursorIndexOfJoinStatus);
          }
          final int _tmpFriendCount;
          _tmpFriendCount = _cursor.getInt(_cursorIndexOfFriendCount);
          final String _tmpLocationName;
          if (_cursor.isNull(_cursorIndexOfLocationName)) {
            _tmpLocationName = null;
          } else {
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
          }
          final int _tmpChatRateLimitSeconds;
          _tmpChatRateLimitSeconds = _cursor.getInt(_cursorIndexOfChatRateLimitSeconds);
          final String _tmpChatKey;
          if (_cursor.isNull(_cursorIndexOfChatKey)) {
            _tmpChatKey = null;
          } else {
            _tmpChatKey = _cursor.getString(_cursorIndexOfChatKey);
          }
          final int _tmpTotalRelatedGroupCount;
          _tmpTotalRelatedGroupCount = _cursor.getInt(_cursorIndexOfTotalRelatedGroupCount);
          final ExploreStatus _tmpExploreStatus;
          // The stored string is converted through toExploreStatus.
          _tmpExploreStatus = __ExploreStatus_stringToEnum(_cursor.getString(_cursorIndexOfExploreStatus));
          _tmpGroup = new IRLGroup(_tmpGroupId,_tmpName,_tmpUserId,_tmpInviterUserId,_tmpCreatorUserId,_tmpSuggestedGroupId,_tmpGroupKey,_tmpOrganizationId,_tmpCanSendInvites,_tmpDescription,_tmpSharedURL,_tmpImageURL,_tmpMembersCount,_tmpIsAtCapacity,_tmpIsPublic,_tmpIsDeleted,_tmpCreatePollsDisabled,_tmpIsRequestToJoin,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpIsDM,_tmpBreakoutPollId,_tmpRequestingMembersCount,_tmpCanAccess,_tmpJoinStatus,_tmpFriendCount,_tmpLocationName,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpTotalRelatedGroupCount,_tmpExploreStatus);
          final User _tmpUserId_1;
          final long _tmpKey_8;
          _tmpKey_8 = _cursor.getLong(_cursorIndexOfUserId);
          // Null when no user row matched. The same applies to inviter and creator below.
          _tmpUserId_1 = _collectionUserId.get(_tmpKey_8);
          final User _tmpInviterUserId_1;
          if (!(_cursor.isNull(_cursorIndexOfInviterUserId))) {
            final long _tmpKey_9;
            _tmpKey_9 = _cursor.getLong(_cursorIndexOfInviterUserId);
            _tmpInviterUserId_1 = _collectionInviterUserId.get(_tmpKey_9);
          } else {
            _tmpInviterUserId_1 = null;
          }
          final User _tmpCreatorUserId_1;
          if (!(_cursor.isNull(_cursorIndexOfCreatorUserId))) {
            final long _tmpKey_10;
            _tmpKey_10 = _cursor.getLong(_cursorIndexOfCreatorUserId);
            _tmpCreatorUserId_1 = _collectionCreatorUserId.get(_tmpKey_10);
          } else {
            _tmpCreatorUserId_1 = null;
          }
          final ArrayList<IRLEvent> _tmpEventsCollection;
          final long _tmpKey_11;
          _tmpKey_11 = _cursor.getLong(_cursorIndexOfGroupId);
          _tmpEventsCollection = _collectionGetEvents.get(_tmpKey_11);
          final ArrayList<IRLEvent> _tmpEvents;
          if (_tmpEventsCollection == null) {
            _tmpEvents = new ArrayList<IRLEvent>();
          } else {
            _tmpEvents = _tmpEventsCollection;
          }
          final ArrayList<User> _tmpFriendsCollection;
          final long _tmpKey_12;
          _tmpKey_12 = _cursor.getLong(_cursorIndexOfGroupId);
          _tmpFriendsCollection = _collectionGetFriends.get(_tmpKey_12);
          final ArrayList<User> _tmpFriends;
          if (_tmpFriendsCollection == null) {
            _tmpFriends = new ArrayList<User>();
          } else {
            _tmpFriends = _tmpFriendsCollection;
          }
          final IRLGroupPivot _tmpGrouppivot;
          final long _tmpKey_13;
          _tmpKey_13 = _cursor.getLong(_cursorIndexOfGroupId);
          _tmpGrouppivot = _collectionGetGrouppivot.get(_tmpKey_13);
          final ArrayList<IRLHashtag> _tmpGroupHashtagsCollection;
          final long _tmpKey_14;
          _tmpKey_14 = _cursor.getLong(_cursorIndexOfGroupId);
          _tmpGroupHashtagsCollection = _collectionGetGroupHashtags.get(_tmpKey_14);
          final ArrayList<IRLHashtag> _tmpGroupHashtags;
          if (_tmpGroupHashtagsCollection == null) {
            _tmpGroupHashtags = new ArrayList<IRLHashtag>();
          } else {
            _tmpGroupHashtags = _tmpGroupHashtagsCollection;
          }
          final Group _item = new Group(_tmpGroup,_tmpUserId_1,_tmpInviterUserId_1,_tmpCreatorUserId_1,_tmpEvents,_tmpFriends,_tmpGrouppivot,_tmpGroupHashtags);
          // Groups are attached to the event named by the junction row. A group linked to several
          // events appears once in each event's list.
          _tmpRelation_3.add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

    /**
     * This is the database that all three loaders query.
     */

    
    /**
     * Fills the values of _map, which is keyed by userId, with User objects read from the user
     * table. The caller supplies the keys, with placeholder values. Keys found in the table
     * receive a User; keys not found are left untouched.
     */
    private void __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(
            LongSparseArray<User> _map) {
        // An empty map needs no lookup, so no statement is built or run.
        if(_map.isEmpty()) {
            return;
        }
        // Maps above the bind-parameter limit are split into chunks. With a limit of 999, 2500
        // keys run as chunks of 999, 999 and 502. A map of exactly 999 keys skips this branch and
        // uses a single query.
        if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Query in chunks that stay within SQLite's bind parameter limit
            LongSparseArray<User> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            // The limit is read once. The putAll below only rewrites keys that are already
            // present, so the size and the key positions of _map stay fixed while this loop walks
            // them.
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                // Only the key matters here. The value starts as null and the recursive call
                // replaces it with the loaded User; keys with no matching row stay null after the
                // copy-back.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_tmpInnerMap);
                    // The inner map is a separate object, so the users the recursive call stored
                    // there must be copied back into _map. Without this step the caller's map
                    // would keep the null placeholders for every chunk.
                    _map.putAll(_tmpInnerMap);
                    // A fresh map for each chunk keeps keys that were already fetched from being
                    // queried again in the next chunk.
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // This sends the remaining partial chunk. It is skipped when the key count is an exact
            // multiple of the limit.
            if (_tmpIndex > 0) {
                __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            // Returning here means the full, oversized key set is never bound in one statement.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `userId`,`userKey`,`username`,`first`,`last`,`bio`,`isDeleted`,`isPublic`,`isVerified`,`organizationId`,`picture`,`signedUp`,`phone`,`email`,`friendStatus`,`isoCode`,`code`,`grantedNotifs`,`latitude`,`longitude`,`timezone`,`birthday`,`gender`,`webBlob`,`addMeCloseFriend`,`shareUrl`,`canDirectMessage`,`suggestedReason`,`schoolState`,`schoolName`,`schoolType`,`friendButtonSuccessCopy`,`friendButtonCopy`,`appAvailable`,`shouldPersist`,`isBlocked`,`areaCode` FROM `user` WHERE `userId` IN (");
        final int _inputSize = _map.size();
        // One ? placeholder is added per key, matching the number of values bound below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The keys are the only bound arguments, so the argument count equals the map size.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind positions start at 1, not 0.
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The statement runs with no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
            // If the result has no userId column, no row can be matched to a key. The method then
            // returns and leaves every value in _map as it was.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions mirror the SELECT column order above. If the column list is
            // reordered, every index here must move with it.
            final int _cursorIndexOfUserId = 0;
            final int _cursorIndexOfUserKey = 1;
            final int _cursorIndexOfUsername = 2;
            final int _cursorIndexOfFirst = 3;
            final int _cursorIndexOfLast = 4;
            final int _cursorIndexOfBio = 5;
            final int _cursorIndexOfIsDeleted = 6;
            final int _cursorIndexOfIsPublic = 7;
            final int _cursorIndexOfIsVerified = 8;
            final int _cursorIndexOfOrganizationId = 9;
            final int _cursorIndexOfPicture = 10;
            final int _cursorIndexOfSignedUp = 11;
            final int _cursorIndexOfPhone = 12;
            final int _cursorIndexOfEmail = 13;
            final int _cursorIndexOfFriendStatus = 14;
            final int _cursorIndexOfIsoCode = 15;
            final int _cursorIndexOfCode = 16;
            final int _cursorIndexOfGrantedNotifs = 17;
            final int _cursorIndexOfLatitude = 18;
            final int _cursorIndexOfLongitude = 19;
            final int _cursorIndexOfTimezone = 20;
            final int _cursorIndexOfBirthday = 21;
            final int _cursorIndexOfGender = 22;
            final int _cursorIndexOfWebBlob = 23;
            final int _cursorIndexOfAddMeCloseFriend = 24;
            final int _cursorIndexOfShareUrl = 25;
            final int _cursorIndexOfCanDirectMessage = 26;
            final int _cursorIndexOfSuggestedReason = 27;
            final int _cursorIndexOfSchoolState = 28;
            final int _cursorIndexOfSchoolName = 29;
            final int _cursorIndexOfSchoolType = 30;
            final int _cursorIndexOfFriendButtonSuccessCopy = 31;
            final int _cursorIndexOfFriendButtonCopy = 32;
            final int _cursorIndexOfAppAvailable = 33;
            final int _cursorIndexOfShouldPersist = 34;
            final int _cursorIndexOfIsBlocked = 35;
            final int _cursorIndexOfAreaCode = 36;
            while (_cursor.moveToNext()) {
                // A NULL userId cannot be matched to a long key, so such rows are skipped.
                if (_cursor.isNull(_itemKeyIndex)) {
                    continue;
                }
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows for keys this call did not ask for are skipped, so only requested keys are
                // written.
                if (!_map.containsKey(_tmpKey)) {
                    continue;
                }
                final IRLUser _item_1;
                final long _tmpUserId;
                // userId is read without a null check, because rows with a NULL key column were
                // already skipped above.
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
                // Booleans are stored as integers, and any non-zero value reads as true.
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
                    // organizationId stays a nullable Long, so NULL is kept apart from 0.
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
                // toFriendStatus receives the raw column text with no null check here, so how a
                // NULL friendStatus is handled rests on that converter.
                _tmp_4 = _cursor.getString(_cursorIndexOfFriendStatus);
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
                    // Latitude and longitude stay null when absent instead of defaulting to 0.0.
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
                // birthday is stored as a Long timestamp. A NULL column passes null into
                // DateConverter.fromTimestamp.
                _tmpBirthday = DateConverter.fromTimestamp(_tmp_6);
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
                // addMeCloseFriend is kept as a nullable Integer and is not converted to a
                // boolean.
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
                // Three states are kept. NULL stays null, so "unknown" is kept apart from false. 0
                // maps to false, and any other value, such as 1 or 2, maps to true.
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
                // IRLUser takes its 37 values by position, so the argument order must match its
                // constructor. Swapping two fields of the same type, such as first and last, would
                // still compile.
                _item_1 = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
                // This replaces the null placeholder for the key. If two rows share a userId, the
                // later row wins.
                _map.put(_tmpKey, new User(_item_1));
            }
        } finally {
            // The finally block closes the cursor even if reading a row throws.
            _cursor.close();
        }
    }

    /**
     * For each groupId key in _map, appends the users linked to it through groupFriend to that
     * key's list. Every value must be a non-null list, because rows are only added to lists that
     * already exist. Groups with no links keep their lists unchanged.
     */
    private void __fetchRelationshipgroupFriendAscomIrlCoreModelUserUser(
            LongSparseArray<ArrayList<User>> _map) {
        // An empty map needs no lookup, so the method returns before any SQL is built.
        if(_map.isEmpty()) {
            return;
        }
        // This uses the same chunking rule as the single-user loader: more keys than the limit are
        // split, and exactly the limit still fits in one query.
        if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Query in chunks that stay within SQLite's bind parameter limit
            LongSparseArray<ArrayList<User>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                // The inner map holds the same list objects as _map. Users appended by the
                // recursive call therefore land directly in the caller's lists, and unlike the
                // single-user loader no copy-back is needed.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipgroupFriendAscomIrlCoreModelUserUser(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // This queries the last partial chunk, if any remain.
            if (_tmpIndex > 0) {
                __fetchRelationshipgroupFriendAscomIrlCoreModelUserUser(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The INNER JOIN drops groupFriend rows whose userId has no row in user, so such links add
        // nothing to the lists.
        _stringBuilder.append("SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`groupId` FROM `groupFriend` AS _junction INNER JOIN `user` ON (_junction.`userId` = `user`.`userId`) WHERE _junction.`groupId` IN (");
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
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // column of _junction.groupId
            final int _itemKeyIndex = 37;
            final int _cursorIndexOfUserId = 0;
            final int _cursorIndexOfUserKey = 1;
            final int _cursorIndexOfUsername = 2;
            final int _cursorIndexOfFirst = 3;
            final int _cursorIndexOfLast = 4;
            final int _cursorIndexOfBio = 5;
            final int _cursorIndexOfIsDeleted = 6;
            final int _cursorIndexOfIsPublic = 7;
            final int _cursorIndexOfIsVerified = 8;
            final int _cursorIndexOfOrganizationId = 9;
            final int _cursorIndexOfPicture = 10;
            final int _cursorIndexOfSignedUp = 11;
            final int _cursorIndexOfPhone = 12;
            final int _cursorIndexOfEmail = 13;
            final int _cursorIndexOfFriendStatus = 14;
            final int _cursorIndexOfIsoCode = 15;
            final int _cursorIndexOfCode = 16;
            final int _cursorIndexOfGrantedNotifs = 17;
            final int _cursorIndexOfLatitude = 18;
            final int _cursorIndexOfLongitude = 19;
            final int _cursorIndexOfTimezone = 20;
            final int _cursorIndexOfBirthday = 21;
            final int _cursorIndexOfGender = 22;
            final int _cursorIndexOfWebBlob = 23;
            final int _cursorIndexOfAddMeCloseFriend = 24;
            final int _cursorIndexOfShareUrl = 25;
            final int _cursorIndexOfCanDirectMessage = 26;
            final int _cursorIndexOfSuggestedReason = 27;
            final int _cursorIndexOfSchoolState = 28;
            final int _cursorIndexOfSchoolName = 29;
            final int _cursorIndexOfSchoolType = 30;
            final int _cursorIndexOfFriendButtonSuccessCopy = 31;
            final int _cursorIndexOfFriendButtonCopy = 32;
            final int _cursorIndexOfAppAvailable = 33;
            final int _cursorIndexOfShouldPersist = 34;
            final int _cursorIndexOfIsBlocked = 35;
            final int _cursorIndexOfAreaCode = 36;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // A key missing from the map yields null and the row is skipped. Only lists
                // supplied by the caller receive users.
                final java.util.ArrayList<User> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation == null) {
                    continue;
                }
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
                _tmp_4 = _cursor.getString(_cursorIndexOfFriendStatus);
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
                _tmpBirthday = DateConverter.fromTimestamp(_tmp_6);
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
                _item_1 = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
                // This appends rather than replaces, so lists should arrive empty. A user linked
                // to the same group twice in groupFriend appears twice in that list. Groups with
                // no linked users keep their lists exactly as the caller gave them.
                _tmpRelation.add(new User(_item_1));
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * For each text key in _map, appends the users linked to it through eventFriendCrossRef to
     * that key's list. The join uses userKey. Every value must be a non-null list, and a null key
     * is allowed but matches nothing.
     */
    private void __fetchRelationshipeventFriendCrossRefAscomIrlCoreModelUserUser(
            final ArrayMap<String, ArrayList<User>> _map) {
        // The key set supplies the placeholder count and the binding order. The order does not
        // affect the result, because IN matches regardless of position.
        final Set<String> __mapKeySet = _map.keySet();
        // An empty key set means nothing to look up, so the method returns before any SQL is
        // built.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // String keys are chunked the same way as the numeric loaders, and each chunk stays within
        // the bind limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Query in chunks that stay within SQLite's bind parameter limit
            ArrayMap<String, ArrayList<User>> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                // The inner map shares the caller's list objects, so results appended during the
                // recursive call are already visible through _map and nothing has to be copied
                // back.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipeventFriendCrossRefAscomIrlCoreModelUserUser(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // This queries the last partial chunk, if any remain.
            if (_tmpIndex > 0) {
                __fetchRelationshipeventFriendCrossRefAscomIrlCoreModelUserUser(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Users are matched through userKey, not userId. Junction rows whose userKey has no user
        // row drop out of the INNER JOIN and add nothing.
        _stringBuilder.append("SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`key` FROM `eventFriendCrossRef` AS _junction INNER JOIN `user` ON (_junction.`userKey` = `user`.`userKey`) WHERE _junction.`key` IN (");
        // The key set size equals the map size, and it sets both the placeholder count and the
        // bound argument count.
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            // A null key is bound as SQL NULL. NULL never matches inside an IN list, so the list
            // stored under a null key receives no users.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // column of _junction.key
            final int _itemKeyIndex = 37;
            final int _cursorIndexOfUserId = 0;
            final int _cursorIndexOfUserKey = 1;
            final int _cursorIndexOfUsername = 2;
            final int _cursorIndexOfFirst = 3;
            final int _cursorIndexOfLast = 4;
            final int _cursorIndexOfBio = 5;
            final int _cursorIndexOfIsDeleted = 6;
            final int _cursorIndexOfIsPublic = 7;
            final int _cursorIndexOfIsVerified = 8;
            final int _cursorIndexOfOrganizationId = 9;
            final int _cursorIndexOfPicture = 10;
            final int _cursorIndexOfSignedUp = 11;
            final int _cursorIndexOfPhone = 12;
            final int _cursorIndexOfEmail = 13;
            final int _cursorIndexOfFriendStatus = 14;
            final int _cursorIndexOfIsoCode = 15;
            final int _cursorIndexOfCode = 16;
            final int _cursorIndexOfGrantedNotifs = 17;
            final int _cursorIndexOfLatitude = 18;
            final int _cursorIndexOfLongitude = 19;
            final int _cursorIndexOfTimezone = 20;
            final int _cursorIndexOfBirthday = 21;
            final int _cursorIndexOfGender = 22;
            final int _cursorIndexOfWebBlob = 23;
            final int _cursorIndexOfAddMeCloseFriend = 24;
            final int _cursorIndexOfShareUrl = 25;
            final int _cursorIndexOfCanDirectMessage = 26;
            final int _cursorIndexOfSuggestedReason = 27;
            final int _cursorIndexOfSchoolState = 28;
            final int _cursorIndexOfSchoolName = 29;
            final int _cursorIndexOfSchoolType = 30;
            final int _cursorIndexOfFriendButtonSuccessCopy = 31;
            final int _cursorIndexOfFriendButtonCopy = 32;
            final int _cursorIndexOfAppAvailable = 33;
            final int _cursorIndexOfShouldPersist = 34;
            final int _cursorIndexOfIsBlocked = 35;
            final int _cursorIndexOfAreaCode = 36;
            while (_cursor.moveToNext()) {
                // The junction key is read as text and looked up by equality in the ArrayMap.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final java.util.ArrayList<User> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation == null) {
                    continue;
                }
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
                _tmp_4 = _cursor.getString(_cursorIndexOfFriendStatus);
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
                _tmpBirthday = DateConverter.fromTimestamp(_tmp_6);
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
                _item_1 = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
                // This appends to the caller's list, so repeated junction rows for one key and
                // user add that user more than once. Keys with no matching rows keep their lists
                // unchanged.
                _tmpRelation.add(new User(_item_1));
            }
        } finally {
            _cursor.close();
        }
    }

  /**
   * Fills, in place, the list stored under each section key with the users linked to that key
   * through userSectionDetail. Lists are only appended to, never cleared, so a key with no
   * junction rows keeps its list unchanged. An empty map runs no query. A user linked to the same
   * key by two junction rows is added twice.
   */
  private void loadUsersBySectionKeys(final ArrayMap<String, ArrayList<User>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks of the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk map is sized to the limit because a full chunk holds exactly that many keys
      // before it is handed off.
      ArrayMap<String, ArrayList<User>> _tmpInnerMap = new ArrayMap<String, ArrayList<User>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpInnerMapCount = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the caller's own ArrayList objects, so the recursive call adds users
        // straight into those lists and nothing has to be merged back, unlike fillCalendars. With
        // Room's limit of 999, 2,100 keys run as three queries of 999, 999 and 102 keys.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _tmpInnerMapCount++;
        _mapIndex++;
        if (_tmpInnerMapCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadUsersBySectionKeys(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<User>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpInnerMapCount = 0;
        }
      }
      // The last chunk holds the remainder, fewer keys than the limit. Without this call those
      // keys would never be queried.
      if(_tmpInnerMapCount > 0) {
        loadUsersBySectionKeys(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // There is no ORDER BY here, so users in each list come in the order SQLite returns the rows.
    // They are not sorted by the junction's `index` as in getSectionUsers.
    _stringBuilder.append("SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`sectionKey` FROM `userSectionDetail` AS _junction INNER JOIN `user` ON (_junction.`userId` = `user`.`userId`) WHERE _junction.`sectionKey` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one bind argument per key, numbered from 1 in the same order as the placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL, and an IN test never matches NULL. A list stored under a null
      // key therefore gets no users.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Column 37 is the junction's sectionKey, appended after the 37 user columns at indexes 0
        // to 36. These reads are positional, so adding, removing or reordering a column in the
        // SELECT above shifts every index in this loop.
        _tmpKey = _cursor.getString(37);
        final ArrayList<User> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(0);
          final String _tmpUserKey;
          if (_cursor.isNull(1)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(1);
          }
          final String _tmpUsername;
          if (_cursor.isNull(2)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(2);
          }
          final String _tmpFirst;
          if (_cursor.isNull(3)) {
            _tmpFirst = null;
          } else {
            _tmpFirst = _cursor.getString(3);
          }
          final String _tmpLast;
          if (_cursor.isNull(4)) {
            _tmpLast = null;
          } else {
            _tmpLast = _cursor.getString(4);
          }
          final String _tmpBio;
          if (_cursor.isNull(5)) {
            _tmpBio = null;
          } else {
            _tmpBio = _cursor.getString(5);
          }
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = _cursor.getInt(6);
          // Booleans are stored as integers, and any non-zero value reads as true.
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
          // birthday is stored as a nullable long and converted through DateConverter.toDate. The
          // NULL check must come first because a primitive long cannot carry NULL.
          _tmpBirthday = DateConverter.toDate(_tmp_5);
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
          final Integer _tmp_6;
          if (_cursor.isNull(26)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(26);
          }
          final Boolean _tmpCanDirectMessage;
          // canDirectMessage stays three-valued: a NULL column gives null, not false. The plain
          // boolean columns in this loop have no null state.
          if (_tmp_6 == null) {
            _tmpCanDirectMessage = null;
          } else {
            _tmpCanDirectMessage = _tmp_6 != 0;
          }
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
          final IRLUser _tmpUser = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          // A user linked to several keys in this map becomes a separate User object in each key's
          // list.
          _tmpRelation.add(new User(_tmpUser));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills, in place, the values of a map keyed by calendarId with the matching userCalendar rows.
   * Ids with no row keep their current value. If several rows share an id, the last one read wins.
   * An empty map runs no query.
   */
  private void fillCalendars(final LongSparseArray<IRLUserCalendar> _longMap) {
    if (_longMap.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks and merge the results back.
    if (_longMap.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<IRLUserCalendar> _tmpInnerLongMap = new LongSparseArray<IRLUserCalendar>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpInnerLongMapCount = 0;
      int _mapIndex = 0;
      final int _limit = _longMap.size();
      while (_mapIndex < _limit) {
        // Each chunk starts with null values. The recursive call replaces only the ids it finds a
        // row for.
        _tmpInnerLongMap.put(_longMap.keyAt(_mapIndex), null);
        _tmpInnerLongMapCount++;
        _mapIndex++;
        if (_tmpInnerLongMapCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillCalendars(_tmpInnerLongMap);
          // putAll copies every chunk entry back, including those still null. An id with no
          // calendar row therefore ends up null in the caller's map, even if it held a value
          // before the call.
          _longMap.putAll(_tmpInnerLongMap);
          _tmpInnerLongMap = new LongSparseArray<IRLUserCalendar>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpInnerLongMapCount = 0;
        }
      }
      // The remainder chunk is loaded and merged the same way as a full one. Skipping it would
      // leave those ids unqueried.
      if(_tmpInnerLongMapCount > 0) {
        fillCalendars(_tmpInnerLongMap);
        _longMap.putAll(_tmpInnerLongMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `calendarId`,`userId`,`email`,`hexColor`,`name`,`isEnabled` FROM `userCalendar` WHERE `calendarId` IN (");
    final int _inputSize = _longMap.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray keys are primitive longs, so unlike the section-key loader there is no NULL
    // case to bind.
    for (int i = 0; i < _longMap.size(); i++) {
      final long _item = _longMap.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // The key column is located by name. The other reads use fixed positions 0 to 5, which match
      // the order of the SELECT list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "calendarId");
      // If calendarId is absent, the method returns with every value untouched. The finally block
      // still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCalendarId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfEmail = 2;
      final int _cursorIndexOfHexColor = 3;
      final int _cursorIndexOfName = 4;
      final int _cursorIndexOfIsEnabled = 5;
      while (_cursor.moveToNext()) {
        // A NULL calendarId cannot match any key and is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _key = _cursor.getLong(_itemKeyIndex);
          if (_longMap.containsKey(_key)) {
            final IRLUserCalendar _item_1;
            final long _tmpCalendarId;
            _tmpCalendarId = _cursor.getLong(_cursorIndexOfCalendarId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpHexColor;
            if (_cursor.isNull(_cursorIndexOfHexColor)) {
              _tmpHexColor = null;
            } else {
              _tmpHexColor = _cursor.getString(_cursorIndexOfHexColor);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp != 0;
            _item_1 = new IRLUserCalendar(_tmpCalendarId,_tmpUserId,_tmpEmail,_tmpHexColor,_tmpName,_tmpIsEnabled);
            // This overwrites the null or earlier value stored under this id.
            _longMap.put(_key, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the users linked to sectionKey, ordered by the junction's `index` ascending. A null
   * sectionKey is bound as NULL, which `=` never matches, so the list comes back empty. The read
   * runs inside a transaction.
   */
  @Override
  public List<User> getSectionUsers(final String sectionKey) {
    final String _sql = "SELECT u.* FROM userSectionDetail AS us INNER JOIN user AS u ON us.sectionKey=? AND us.userId=u.userId  ORDER BY us.`index` ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sectionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionKey);
    }
    database.assertNotSuspendingTransaction();
    // The transaction is marked successful only after every row is read. The cursor is closed and
    // the statement released in the inner finally, before endTransaction runs in the outer one. An
    // exception while reading ends the transaction without marking it successful.
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        // Columns are looked up by name because the query selects u.*, so their positions follow
        // the user table's own column order rather than a fixed list.
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
        final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
        final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
        final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
        final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
        final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
        final int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(_cursor, "signedUp");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendStatus");
        final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfGrantedNotifs = CursorUtil.getColumnIndexOrThrow(_cursor, "grantedNotifs");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
        final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final int _cursorIndexOfWebBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "webBlob");
        final int _cursorIndexOfAddMeCloseFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "addMeCloseFriend");
        final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
        final int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
        final int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedReason");
        final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
        final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
        final int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolType");
        final int _cursorIndexOfFriendButtonSuccessCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonSuccessCopy");
        final int _cursorIndexOfFriendButtonCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonCopy");
        final int _cursorIndexOfAppAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "appAvailable");
        final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPersist");
        final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
        final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
        // The list is sized from the cursor's row count, so it does not grow while filling.
        final List<User> _result = new ArrayList<User>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final IRLUser _item;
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
          _tmpFriendStatus = __FriendStatus_stringToEnum(_cursor.getString(_cursorIndexOfFriendStatus));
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
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfGrantedNotifs);
          _tmpGrantedNotifs = _tmp_4 != 0;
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
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          _tmpBirthday = DateConverter.toDate(_tmp_5);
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
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
          }
          final Boolean _tmpCanDirectMessage;
          if (_tmp_6 == null) {
            _tmpCanDirectMessage = null;
          } else {
            _tmpCanDirectMessage = _tmp_6 != 0;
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
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfAppAvailable);
          _tmpAppAvailable = _tmp_7 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfShouldPersist);
          _tmpShouldPersist = _tmp_8 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = _tmp_9 != 0;
          final String _tmpAreaCode;
          if (_cursor.isNull(_cursorIndexOfAreaCode)) {
            _tmpAreaCode = null;
          } else {
            _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
          }
          _item = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          _result.add(new User(_item));
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the first exploreSection row matching both sectionKey and entityType, or null when
   * none does. A null argument matches nothing, since `=` against NULL is never true. Any further
   * matching rows are ignored.
   */
  @Override
  public IRLExploreSection findSection(final String sectionKey, final String entityType) {
    final String _sql = "SELECT * FROM exploreSection WHERE sectionKey=? AND entityType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sectionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionKey);
    }
    // Indexes 1 and 2 follow the order of the two placeholders: sectionKey first, then entityType.
    _argIndex = 2;
    if (entityType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityType);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfGradientEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "gradientEnd");
      final int _cursorIndexOfGradientStart = CursorUtil.getColumnIndexOrThrow(_cursor, "gradientStart");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSectionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionKey");
      final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
      final int _cursorIndexOfIsExpandSection = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpandSection");
      final int _cursorIndexOfIsOtherCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "isOtherCollection");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final IRLExploreSection _result;
      // Only the first row is read. The cursor and statement are released in finally whether or
      // not a row was found.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpGradientEnd;
        if (_cursor.isNull(_cursorIndexOfGradientEnd)) {
          _tmpGradientEnd = null;
        } else {
          _tmpGradientEnd = _cursor.getString(_cursorIndexOfGradientEnd);
        }
        final String _tmpGradientStart;
        if (_cursor.isNull(_cursorIndexOfGradientStart)) {
          _tmpGradientStart = null;
        } else {
          _tmpGradientStart = _cursor.getString(_cursorIndexOfGradientStart);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSectionKey;
        if (_cursor.isNull(_cursorIndexOfSectionKey)) {
          _tmpSectionKey = null;
        } else {
          _tmpSectionKey = _cursor.getString(_cursorIndexOfSectionKey);
        }
        final String _tmpEntityType;
        if (_cursor.isNull(_cursorIndexOfEntityType)) {
          _tmpEntityType = null;
        } else {
          _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
        }
        final boolean _tmpIsExpandSection;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsExpandSection);
        _tmpIsExpandSection = _tmp != 0;
        final boolean _tmpIsOtherCollection;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOtherCollection);
        _tmpIsOtherCollection = _tmp_1 != 0;
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        _result = new IRLExploreSection(_tmpId,_tmpPriority,_tmpGradientEnd,_tmpGradientStart,_tmpImage,_tmpName,_tmpSectionKey,_tmpEntityType,_tmpIsExpandSection,_tmpIsOtherCollection,_tmpLocationId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest `index` among eventSectionDetail rows for sectionKey rather than counting
   * rows. COALESCE makes the result 0 when there are none. For example, indexes 0, 1 and 4 give 4,
   * while a single row with index 0 also gives 0, the same as no rows. A null key matches nothing
   * and gives 0.
   */
  @Override
  public int countSectionContacts(final String sectionKey) {
    final String _sql = "SELECT COALESCE(MAX(`index`), 0) FROM eventSectionDetail WHERE sectionKey=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sectionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionKey);
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _result;
        // An aggregate without GROUP BY always yields one row, so this query does not reach the
        // fallback of 0.
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        // The transaction is marked successful before the inner finally closes the cursor and
        // releases the statement; endTransaction follows in the outer finally.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  // Every method first checks the caller's thread on this handle and then opens its transaction
  // here, except isUserInSection and deleteSection.


  // One insertion adapter per entity; each is used only inside a transaction opened by the calling
  // method.








  // Returns the highest stored `index` for the scope, not a row count; it is 0 both when no rows
  // match and when the highest index is 0.
  @Override
  public int countSectionEvents(final String exploreScopeKey) {
    // COALESCE turns the NULL that MAX yields over zero rows into 0, so the cursor always has one
    // non-null value to read.
    final String _sql = "SELECT COALESCE(MAX(`index`), 0) FROM exploreSectionCrossRef WHERE exploreScopeKey=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQL `=` never matches NULL, so a null key finds no rows and the method returns 0.
    if (exploreScopeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exploreScopeKey);
    }
    // The check runs before the transaction opens, so a call on the main thread fails without
    // leaving a transaction open.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _result;
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        // Marked successful only after the value is read; an exception from the cursor skips this
        // and endTransaction rolls back.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs after the inner finally, so the cursor is closed and the statement released before
      // the transaction ends.
      database.endTransaction();
    }
  }

  // Same contract as countSectionEvents, but over groupSectionDetail keyed by sectionKey: the
  // largest `index`, or 0 when the section has no rows.
  @Override
  public int countSectionGroups(final String sectionKey) {
    final String _sql = "SELECT COALESCE(MAX(`index`), 0) FROM groupSectionDetail WHERE sectionKey=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sectionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionKey);
    }
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _result;
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  // Same contract as countSectionEvents, but over userSectionDetail keyed by sectionKey: the
  // largest `index`, or 0 when the section has no rows.
  @Override
  public int countSectionUsers(final String sectionKey) {
    final String _sql = "SELECT COALESCE(MAX(`index`), 0) FROM userSectionDetail WHERE sectionKey=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sectionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionKey);
    }
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _result;
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  // Looks up one entity among the results not shown on top (showOnTop=0); returns null when none
  // matches.
  @Override
  public SearchResultEntity getSearchResult(final String searchKey, final long entityId,
      final SearchPriority entityPriority) {
    // When several rows match, ORDER BY `index` makes the lowest index the one returned, because
    // only the first row is read.
    final String _sql = "SELECT * FROM searchResultEntity WHERE entityId=? AND entityPriority=? AND searchKey=? AND showOnTop=0 ORDER BY `index` ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entityId);
    _argIndex = 2;
    // Priority is stored as the int from priorityToInt; intToPriority must map it back, or lookups
    // and reads disagree.
    _statement.bindLong(_argIndex, DateConverter.priorityToInt(entityPriority));
    _argIndex = 3;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
        final int _cursorIndexOfEntityPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "entityPriority");
        final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
        final int _cursorIndexOfShowOnTop = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnTop");
        final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
        final SearchResultEntity _result;
        // An empty cursor yields null rather than an exception; callers must handle null.
        if (_cursor.moveToFirst()) {
          final long _tmpEntityId;
          _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
          final SearchPriority _tmpEntityPriority;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEntityPriority);
          _tmpEntityPriority = DateConverter.intToPriority(_tmp);
          final String _tmpSearchKey;
          if (_cursor.isNull(_cursorIndexOfSearchKey)) {
            _tmpSearchKey = null;
          } else {
            _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
          }
          final int _tmpIndex;
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          final boolean _tmpShowOnTop;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfShowOnTop);
          // Booleans are stored as integers; any non-zero value reads as true.
          _tmpShowOnTop = _tmp_1 != 0;
          final Long _tmpUpdatedTime;
          if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
            _tmpUpdatedTime = null;
          } else {
            _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
          }
          _result = new SearchResultEntity(_tmpEntityId,_tmpEntityPriority,_tmpSearchKey,_tmpIndex,_tmpShowOnTop,_tmpUpdatedTime);
        } else {
          _result = null;
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  // Loads the groups linked to a section in section order, each with its users, events, pivot and
  // hashtags filled in from follow-up queries.
  @Override
  public List<Group> getSectionGroups(final String sectionKey) {
    // The sectionKey filter sits in the ON clause; for an INNER JOIN this filters rows just like
    // WHERE. Links whose group row is absent drop out.
    final String _sql = "SELECT gr.* FROM groupSectionDetail AS gs INNER JOIN `group` AS gr ON gr.groupId = gs.groupId AND sectionKey=? ORDER BY gs.`index` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sectionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionKey);
    }
    database.assertNotMainThread();
    // The follow-up loads are separate queries; the transaction keeps them consistent with the
    // group rows read here.
    database.beginTransaction();
    try {
      // This cursor is walked twice, so it must allow rewinding to before the first row.
      final Cursor _cursor = DBUtil.query(database, _statement, true, null);
      try {
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfInviterUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "inviterUserId");
        final int _cursorIndexOfCreatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorUserId");
        final int _cursorIndexOfSuggestedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedGroupId");
        final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
        final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
        final int _cursorIndexOfCanSendInvites = CursorUtil.getColumnIndexOrThrow(_cursor, "canSendInvites");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfSharedURL = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedURL");
        final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURL");
        final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
        final int _cursorIndexOfIsAtCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "isAtCapacity");
        final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfCreatePollsDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "createPollsDisabled");
        final int _cursorIndexOfIsRequestToJoin = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestToJoin");
        final int _cursorIndexOfUserChatDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatDisable");
        final int _cursorIndexOfUserChatImageDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatImageDisable");
        final int _cursorIndexOfIsDM = CursorUtil.getColumnIndexOrThrow(_cursor, "isDM");
        final int _cursorIndexOfBreakoutPollId = CursorUtil.getColumnIndexOrThrow(_cursor, "breakoutPollId");
        final int _cursorIndexOfRequestingMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "requestingMembersCount");
        final int _cursorIndexOfCanAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "canAccess");
        final int _cursorIndexOfJoinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "joinStatus");
        final int _cursorIndexOfFriendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "friendCount");
        final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
        final int _cursorIndexOfChatRateLimitSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRateLimitSeconds");
        final int _cursorIndexOfChatKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chatKey");
        final int _cursorIndexOfTotalRelatedGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRelatedGroupCount");
        final int _cursorIndexOfExploreStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreStatus");
        // Keyed by id with null placeholders; the load calls below replace the placeholders with
        // loaded objects.
        final LongSparseArray<User> _collectionUser = new LongSparseArray<User>();
        final LongSparseArray<User> _collectionUser_1 = new LongSparseArray<User>();
        final LongSparseArray<User> _collectionUser_2 = new LongSparseArray<User>();
        final LongSparseArray<ArrayList<IRLEvent>> _collectionEvents = new LongSparseArray<ArrayList<IRLEvent>>();
        final LongSparseArray<ArrayList<User>> _collectionUsers = new LongSparseArray<ArrayList<User>>();
        final LongSparseArray<IRLGroupPivot> _collectionPivot = new LongSparseArray<IRLGroupPivot>();
        final LongSparseArray<ArrayList<IRLHashtag>> _collectionHashtag = new LongSparseArray<ArrayList<IRLHashtag>>();
        // First pass: collect the keys of all related rows so they can be loaded in bulk
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          // Repeated keys collapse to a single entry, so each user is requested once even when
          // many groups share it.
          _collectionUser.put(_tmpKey, null);
          // Inviter and creator ids may be NULL; only present ids are collected, and NULL never
          // becomes key 0.
          if (!_cursor.isNull(_cursorIndexOfInviterUserId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfInviterUserId);
            _collectionUser_1.put(_tmpKey_1, null);
          }
          if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfCreatorUserId);
            _collectionUser_2.put(_tmpKey_2, null);
          }
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfGroupId);
          // A group id seen twice reuses its existing list, so duplicate join rows share one list
          // rather than replacing it.
          ArrayList<IRLEvent> _tmpRelation = _collectionEvents.get(_tmpKey_3);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<IRLEvent>();
            _collectionEvents.put(_tmpKey_3, _tmpRelation);
          }
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfGroupId);
          ArrayList<User> _tmpRelation_1 = _collectionUsers.get(_tmpKey_4);
          if (_tmpRelation_1 == null) {
            _tmpRelation_1 = new ArrayList<User>();
            _collectionUsers.put(_tmpKey_4, _tmpRelation_1);
          }
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfGroupId);
          _collectionPivot.put(_tmpKey_5, null);
          final long _tmpKey_6;
          _tmpKey_6 = _cursor.getLong(_cursorIndexOfGroupId);
          ArrayList<IRLHashtag> _tmpRelation_2 = _collectionHashtag.get(_tmpKey_6);
          if (_tmpRelation_2 == null) {
            _tmpRelation_2 = new ArrayList<IRLHashtag>();
            _collectionHashtag.put(_tmpKey_6, _tmpRelation_2);
          }
        }
        // Rewinds to before the first row so the next moveToNext starts again at row one.
        _cursor.moveToPosition(-1);
        // All loads must finish before the second pass, which only reads these maps.
        __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_collectionUser);
        __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_collectionUser_1);
        __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_collectionUser_2);
        loadEventsByGroupIds(_collectionEvents);
        __fetchRelationshipgroupFriendAscomIrlCoreModelUserUser(_collectionUsers);
        loadGroupPivots(_collectionPivot);
        loadGroupHashtags(_collectionHashtag);
        // Sized from the row count; every cursor row becomes one Group, duplicates included.
        final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Group _item;
          final IRLGroup _tmpGroup;
          final long _tmpGroupId;
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final Long _tmpInviterUserId;
          if (_cursor.isNull(_cursorIndexOfInviterUserId)) {
            _tmpInviterUserId = null;
          } else {
            _tmpInviterUserId = _cursor.getLong(_cursorIndexOfInviterUserId);
          }
          final Long _tmpCreatorUserId;
          if (_cursor.isNull(_cursorIndexOfCreatorUserId)) {
            _tmpCreatorUserId = null;
          } else {
            _tmpCreatorUserId = _cursor.getLong(_cursorIndexOfCreatorUserId);
          }
          final long _tmpSuggestedGroupId;
          _tmpSuggestedGroupId = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
          final String _tmpGroupKey;
          if (_cursor.isNull(_cursorIndexOfGroupKey)) {
            _tmpGroupKey = null;
          } else {
            _tmpGroupKey = _cursor.getString(_cursorIndexOfGroupKey);
          }
          final long _tmpOrganizationId;
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
          final boolean _tmpCanSendInvites;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCanSendInvites);
          _tmpCanSendInvites = _tmp != 0;
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpSharedURL;
          if (_cursor.isNull(_cursorIndexOfSharedURL)) {
            _tmpSharedURL = null;
          } else {
            _tmpSharedURL = _cursor.getString(_cursorIndexOfSharedURL);
          }
          final String _tmpImageURL;
          if (_cursor.isNull(_cursorIndexOfImageURL)) {
            _tmpImageURL = null;
          } else {
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
          }
          final int _tmpMembersCount;
          _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
          final boolean _tmpIsAtCapacity;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAtCapacity);
          _tmpIsAtCapacity = _tmp_1 != 0;
          final boolean _tmpIsPublic;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
          _tmpIsPublic = _tmp_2 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_3 != 0;
          final boolean _tmpCreatePollsDisabled;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfCreatePollsDisabled);
          _tmpCreatePollsDisabled = _tmp_4 != 0;
          final boolean _tmpIsRequestToJoin;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsRequestToJoin);
          _tmpIsRequestToJoin = _tmp_5 != 0;
          final boolean _tmpUserChatDisable;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfUserChatDisable);
          _tmpUserChatDisable = _tmp_6 != 0;
          final boolean _tmpUserChatImageDisable;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfUserChatImageDisable);
          _tmpUserChatImageDisable = _tmp_7 != 0;
          final boolean _tmpIsDM;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsDM);
          _tmpIsDM = _tmp_8 != 0;
          final String _tmpBreakoutPollId;
          if (_cursor.isNull(_cursorIndexOfBreakoutPollId)) {
            _tmpBreakoutPollId = null;
          } else {
            _tmpBreakoutPollId = _cursor.getString(_cursorIndexOfBreakoutPollId);
          }
          final int _tmpRequestingMembersCount;
          _tmpRequestingMembersCount = _cursor.getInt(_cursorIndexOfRequestingMembersCount);
          final boolean _tmpCanAccess;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfCanAccess);
          _tmpCanAccess = _tmp_9 != 0;
          final String _tmpJoinStatus;
          if (_cursor.isNull(_cursorIndexOfJoinStatus)) {
            _tmpJoinStatus = null;
          } else {
            _tmpJoinStatus = _cursor.getString(_cursorIndexOfJoinStatus);
          }
          final int _tmpFriendCount;
          _tmpFriendCount = _cursor.getInt(_cursorIndexOfFriendCount);
          final String _tmpLocationName;
          if (_cursor.isNull(_cursorIndexOfLocationName)) {
            _tmpLocationName = null;
          } else {
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
          }
          final int _tmpChatRateLimitSeconds;
          _tmpChatRateLimitSeconds = _cursor.getInt(_cursorIndexOfChatRateLimitSeconds);
          final String _tmpChatKey;
          if (_cursor.isNull(_cursorIndexOfChatKey)) {
            _tmpChatKey = null;
          } else {
            _tmpChatKey = _cursor.getString(_cursorIndexOfChatKey);
          }
          final int _tmpTotalRelatedGroupCount;
          _tmpTotalRelatedGroupCount = _cursor.getInt(_cursorIndexOfTotalRelatedGroupCount);
          final ExploreStatus _tmpExploreStatus;
          _tmpExploreStatus = __ExploreStatus_stringToEnum(_cursor.getString(_cursorIndexOfExploreStatus));
          _tmpGroup = new IRLGroup(_tmpGroupId,_tmpName,_tmpUserId,_tmpInviterUserId,_tmpCreatorUserId,_tmpSuggestedGroupId,_tmpGroupKey,_tmpOrganizationId,_tmpCanSendInvites,_tmpDescription,_tmpSharedURL,_tmpImageURL,_tmpMembersCount,_tmpIsAtCapacity,_tmpIsPublic,_tmpIsDeleted,_tmpCreatePollsDisabled,_tmpIsRequestToJoin,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpIsDM,_tmpBreakoutPollId,_tmpRequestingMembersCount,_tmpCanAccess,_tmpJoinStatus,_tmpFriendCount,_tmpLocationName,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpTotalRelatedGroupCount,_tmpExploreStatus);
          final User _tmpUser;
          final long _tmpKey_7;
          _tmpKey_7 = _cursor.getLong(_cursorIndexOfUserId);
          // Stays null when the load supplied no user for this key, because the first pass stored
          // null for it.
          _tmpUser = _collectionUser.get(_tmpKey_7);
          final User _tmpUser_1;
          // A NULL id column yields a null user directly, matching the first pass, which skipped
          // NULL ids.
          if (_cursor.isNull(_cursorIndexOfInviterUserId)) {
            _tmpUser_1 = null;
          } else {
            _tmpUser_1 = _collectionUser_1.get(_cursor.getLong(_cursorIndexOfInviterUserId));
          }
          final User _tmpUser_2;
          if (_cursor.isNull(_cursorIndexOfCreatorUserId)) {
            _tmpUser_2 = null;
          } else {
            _tmpUser_2 = _collectionUser_2.get(_cursor.getLong(_cursorIndexOfCreatorUserId));
          }
          final ArrayList<IRLEvent> _tmpEventsCollection;
          final long _tmpKey_10;
          _tmpKey_10 = _cursor.getLong(_cursorIndexOfGroupId);
          _tmpEventsCollection = _collectionEvents.get(_tmpKey_10);
          final ArrayList<IRLEvent> _tmpEvents;
          // The first pass created a list for every group id, so this empty fallback is reached
          // only if a load removed the entry.
          if(_tmpEventsCollection != null) {
            _tmpEvents = _tmpEventsCollection;
          } else {
            _tmpEvents = new ArrayList<IRLEvent>();
          }
          final ArrayList<User> _tmpUsersCollection;
          final long _tmpKey_11;
          _tmpKey_11 = _cursor.getLong(_cursorIndexOfGroupId);
          _tmpUsersCollection = _collectionUsers.get(_tmpKey_11);
          final ArrayList<User> _tmpUsers;
          if(_tmpUsersCollection != null) {
            _tmpUsers = _tmpUsersCollection;
          } else {
            _tmpUsers = new ArrayList<User>();
          }
          final long _tmpKey_12;
          _tmpKey_12 = _cursor.getLong(_cursorIndexOfGroupId);
          // The pivot may be null: its placeholder was null and no fallback is applied.
          final IRLGroupPivot _tmpPivot = _collectionPivot.get(_tmpKey_12);
          final ArrayList<IRLHashtag> _tmpHashtagsCollection;
          final long _tmpKey_13;
          _tmpKey_13 = _cursor.getLong(_cursorIndexOfGroupId);
          _tmpHashtagsCollection = _collectionHashtag.get(_tmpKey_13);
          final ArrayList<IRLHashtag> _tmpHashtags;
          if(_tmpHashtagsCollection != null) {
            _tmpHashtags = _tmpHashtagsCollection;
          } else {
            _tmpHashtags = new ArrayList<IRLHashtag>();
          }
          _item = new Group(_tmpGroup,_tmpUser,_tmpUser_1,_tmpUser_2,_tmpEvents,_tmpUsers,_tmpPivot,_tmpHashtags);
          _result.add(_item);
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  // Returns the results shown on top (showOnTop=1) for a search key, grouped by priority and then
  // by position.
  @Override
  public List<SearchResultEntity> getSearchResultList(final String searchKey) {
    // entityPriority sorts by the stored int from priorityToInt, so the group order follows that
    // mapping, not the enum's declaration.
    final String _sql = "SELECT * FROM searchResultEntity WHERE searchKey=? AND showOnTop=1 ORDER BY entityPriority ASC, `index` ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
        final int _cursorIndexOfEntityPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "entityPriority");
        final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
        final int _cursorIndexOfShowOnTop = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnTop");
        final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
        // Returns an empty list, not null, when nothing matches.
        final List<SearchResultEntity> _result = new ArrayList<SearchResultEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final SearchResultEntity _item;
          final long _tmpEntityId;
          _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
          final SearchPriority _tmpEntityPriority;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEntityPriority);
          _tmpEntityPriority = DateConverter.intToPriority(_tmp);
          final String _tmpSearchKey;
          if (_cursor.isNull(_cursorIndexOfSearchKey)) {
            _tmpSearchKey = null;
          } else {
            _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
          }
          final int _tmpIndex;
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          final boolean _tmpShowOnTop;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfShowOnTop);
          _tmpShowOnTop = _tmp_1 != 0;
          final Long _tmpUpdatedTime;
          if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
            _tmpUpdatedTime = null;
          } else {
            _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
          }
          _item = new SearchResultEntity(_tmpEntityId,_tmpEntityPriority,_tmpSearchKey,_tmpIndex,_tmpShowOnTop,_tmpUpdatedTime);
          _result.add(_item);
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  // Runs without a transaction: it is a single read with no follow-up queries.
  @Override
  public boolean isUserInSection(final String sectionKey, final long userId) {
    // EXISTS always produces exactly one row holding 0 or 1.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM userSectionDetail WHERE sectionKey=? AND userId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sectionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionKey);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final boolean _result;
      // Since EXISTS always yields a row, the false branch is only a fallback for an empty cursor.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single-row inserts each commit on their own; an exception from the adapter skips
  // setTransactionSuccessful and rolls the insert back.
  @Override
  public void insertContactDetail(final IRLContactSectionDetailCrossRef contactDetail) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      contactSectionDetailInsertionAdapter.insert(contactDetail);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertEventDetail(final IRLEventSectionDetailCrossRef eventDetail) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      eventSectionDetailInsertionAdapter.insert(eventDetail);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertSection(final IRLExploreSection exploreSection) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      exploreSectionInsertionAdapter.insert(exploreSection);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertSectionCrossRef(final IRLExploreSectionCrossRef exploreSection) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      exploreSectionCrossRefInsertionAdapter.insert(exploreSection);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertGroupDetail(final IRLGroupSectionDetailCrossRef groupDetail) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      groupSectionDetailInsertionAdapter.insert(groupDetail);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertUserDetail(final IRLUserSectionDetailCrossRef userDetail) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      userSectionDetailInsertionAdapter.insert(userDetail);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // The whole list goes in under one transaction, so a failure on any element rolls back every
  // element of the batch.
  @Override
  public void insertGroupDetails(final List<IRLGroupSectionDetailCrossRef> groupDetail) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      groupSectionDetailInsertionAdapter.insert(groupDetail);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertUserDetails(final List<IRLUserSectionDetailCrossRef> userDetail) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      userSectionDetailInsertionAdapter.insert(userDetail);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertSearchResults(final List<SearchResultEntity> entities) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      searchResultEntityInsertionAdapter.insert(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Wraps the superclass's delete so everything it writes commits or rolls back together.
  @Override
  public void deleteSection(final String sectionKey) {
    // Unlike the other methods, there is no main-thread check here before the transaction opens.
    database.beginTransaction();
    try {
      super.deleteSection(sectionKey);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

    /**
     * Handed to each paging source, which runs the query against it and watches the listed tables
     * for changes.
     */








    // Pages the events stored as search results for the given priority and search key.
    @Override
    public PagingSource<Integer, Event> searchEvent(SearchPriority priority, String searchKey) {
                // The inner join on e.entityId=i.eventId means every returned row has a non-null
                // eventId, which is why the loops read it without a null check. Rows come back in
                // ascending search-result index, and the returned list keeps that order. For an
                // inner join, the entityPriority term in the ON clause filters the same as it
                // would in WHERE.
                final String _sql = "SELECT i.* FROM searchResultEntity AS e INNER JOIN `event` AS i ON e.entityPriority=? AND e.entityId=i.eventId AND showOnTop=0 WHERE searchKey=? ORDER BY e.`index` ASC";
                // The 2 is the placeholder count. Bind indexes are 1-based, so the priority goes
                // to 1 and the search key to 2.
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
                int _argIndex = 1;
                // The priority is bound as a number, so it is converted to the same long form
                // before going to the first placeholder.
                _statement.bindLong(_argIndex, DateConverter.fromPriority(priority));
                _argIndex = 2;
        // Binding NULL makes searchKey=? compare against NULL, which SQL never treats as true. A
        // null key therefore yields an empty result, not every key.
        if (searchKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchKey);
        }
                // The paging source reruns the query and invalidates itself when any listed table
                // changes. The list covers the joined tables and the tables read by the dispatch
                // calls below. A table added to any relation load must be added here too, or
                // loaded pages will not refresh when it changes.
                return new LimitOffsetPagingSource<Event>(_statement, database, "user","gradient","filter","event","recurringEvent","eventUserSeen","eventBadge","eventHashtag","hashtag","userCalendar","groupEvent","groupFriend","groupPivot","groupHashtag","eventGroup","group","eventPivot","eventFriendCrossRef","eventFriend","searchResultEntity") {

                                // Runs once per loaded page with a cursor holding only that page's
                                // rows, so the relation maps below are built and filled again for
                                // each page.
                                @Override
                                protected List<Event> convertRows(Cursor cursor) {
                                    // Column positions are looked up once per page by name,
                                    // because SELECT i.* leaves their order to the event table's
                                    // definition.
                                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(cursor, "eventId");
                                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
                                    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
                                    final int _cursorIndexOfRecurringType = CursorUtil.getColumnIndex(cursor, "recurringType");
                                    final int _cursorIndexOfUsersInvitedCount = CursorUtil.getColumnIndex(cursor, "usersInvitedCount");
                                    final int _cursorIndexOfUsersAttendingCount = CursorUtil.getColumnIndex(cursor, "usersAttendingCount");
                                    final int _cursorIndexOfUsersInterestedCount = CursorUtil.getColumnIndex(cursor, "usersInterestedCount");
                                    final int _cursorIndexOfUsersNextTimeCount = CursorUtil.getColumnIndex(cursor, "usersNextTimeCount");
                                    final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndex(cursor, "usersCount");
                                    final int _cursorIndexOfRecurringEventId = CursorUtil.getColumnIndex(cursor, "recurringEventId");
                                    final int _cursorIndexOfRecurringEventIndex = CursorUtil.getColumnIndex(cursor, "recurringEventIndex");
                                    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(cursor, "key");
                                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
                                    final int _cursorIndexOfLocationName = CursorUtil.getColumnIndex(cursor, "locationName");
                                    final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndex(cursor, "locationAddress");
                                    final int _cursorIndexOfCity = CursorUtil.getColumnIndex(cursor, "city");
                                    final int _cursorIndexOfState = CursorUtil.getColumnIndex(cursor, "state");
                                    final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndex(cursor, "postalCode");
                                    final int _cursorIndexOfInviteImageURL = CursorUtil.getColumnIndex(cursor, "inviteImageURL");
                                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
                                    final int _cursorIndexOfLink = CursorUtil.getColumnIndex(cursor, "link");
                                    final int _cursorIndexOfDisplayLink = CursorUtil.getColumnIndex(cursor, "displayLink");
                                    final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndex(cursor, "shareUrl");
                                    final int _cursorIndexOfReason = CursorUtil.getColumnIndex(cursor, "reason");
                                    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
                                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(cursor, "endDate");
                                    final int _cursorIndexOfTimezone = CursorUtil.getColumnIndex(cursor, "timezone");
                                    final int _cursorIndexOfStartTimeSet = CursorUtil.getColumnIndex(cursor, "startTimeSet");
                                    final int _cursorIndexOfEndTimeSet = CursorUtil.getColumnIndex(cursor, "endTimeSet");
                                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(cursor, "isDeleted");
                                    final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndex(cursor, "isExpired");
                                    final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndex(cursor, "isPersonal");
                                    final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndex(cursor, "isPrivate");
                                    final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndex(cursor, "isPublic");
                                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(cursor, "category");
                                    final int _cursorIndexOfIsLiveStrem = CursorUtil.getColumnIndex(cursor, "isLiveStrem");
                                    final int _cursorIndexOfIsNewInvite = CursorUtil.getColumnIndex(cursor, "isNewInvite");
                                    final int _cursorIndexOfIsUserAttending = CursorUtil.getColumnIndex(cursor, "isUserAttending");
                                    final int _cursorIndexOfDidTapInvite = CursorUtil.getColumnIndex(cursor, "didTapInvite");
                                    final int _cursorIndexOfDidTapNextTime = CursorUtil.getColumnIndex(cursor, "didTapNextTime");
                                    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndex(cursor, "isHidden");
                                    final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndex(cursor, "shouldPersist");
                                    final int _cursorIndexOfHasParentEvent = CursorUtil.getColumnIndex(cursor, "hasParentEvent");
                                    final int _cursorIndexOfHideInvite = CursorUtil.getColumnIndex(cursor, "hideInvite");
                                    final int _cursorIndexOfIsRecurringEventTemplate = CursorUtil.getColumnIndex(cursor, "isRecurringEventTemplate");
                                    final int _cursorIndexOfIsRemovedFromRecurring = CursorUtil.getColumnIndex(cursor, "isRemovedFromRecurring");
                                    final int _cursorIndexOfIsModifiedFromRecurringTemplate = CursorUtil.getColumnIndex(cursor, "isModifiedFromRecurringTemplate");
                                    final int _cursorIndexOfIsFakeInvite = CursorUtil.getColumnIndex(cursor, "isFakeInvite");
                                    final int _cursorIndexOfIsChatDisable = CursorUtil.getColumnIndex(cursor, "isChatDisable");
                                    final int _cursorIndexOfUserChatDisable = CursorUtil.getColumnIndex(cursor, "userChatDisable");
                                    final int _cursorIndexOfUserChatImageDisable = CursorUtil.getColumnIndex(cursor, "userChatImageDisable");
                                    final int _cursorIndexOfCreatePollsDisabled = CursorUtil.getColumnIndex(cursor, "createPollsDisabled");
                                    final int _cursorIndexOfAreActionsHidden = CursorUtil.getColumnIndex(cursor, "areActionsHidden");
                                    final int _cursorIndexOfArePeopleHidden = CursorUtil.getColumnIndex(cursor, "arePeopleHidden");
                                    final int _cursorIndexOfIsCreatorHidden = CursorUtil.getColumnIndex(cursor, "isCreatorHidden");
                                    final int _cursorIndexOfIsForFollowers = CursorUtil.getColumnIndex(cursor, "isForFollowers");
                                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
                                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
                                    final int _cursorIndexOfInitialStartDate = CursorUtil.getColumnIndex(cursor, "initialStartDate");
                                    final int _cursorIndexOfInitialEndDate = CursorUtil.getColumnIndex(cursor, "initialEndDate");
                                    final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndex(cursor, "locationLatitude");
                                    final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndex(cursor, "locationLongitude");
                                    final int _cursorIndexOfIsReported = CursorUtil.getColumnIndex(cursor, "isReported");
                                    final int _cursorIndexOfIsSeeLessLikeThis = CursorUtil.getColumnIndex(cursor, "isSeeLessLikeThis");
                                    final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndex(cursor, "isRemoved");
                                    final int _cursorIndexOfCreatorUserId = CursorUtil.getColumnIndex(cursor, "creatorUserId");
                                    final int _cursorIndexOfGradientId = CursorUtil.getColumnIndex(cursor, "gradientId");
                                    final int _cursorIndexOfFilterId = CursorUtil.getColumnIndex(cursor, "filterId");
                                    final int _cursorIndexOfParentEventId = CursorUtil.getColumnIndex(cursor, "parentEventId");
                                    final int _cursorIndexOfRecurringId = CursorUtil.getColumnIndex(cursor, "recurringId");
                                    final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndex(cursor, "calendarId");
                                    final int _cursorIndexOfChatRateLimitSeconds = CursorUtil.getColumnIndex(cursor, "chatRateLimitSeconds");
                                    final int _cursorIndexOfChatKey = CursorUtil.getColumnIndex(cursor, "chatKey");
                                    final int _cursorIndexOfExploreStatus = CursorUtil.getColumnIndex(cursor, "exploreStatus");
                                    final int _cursorIndexOfUnSeenCount = CursorUtil.getColumnIndex(cursor, "unSeenCount");
                                    // Each map is keyed by the id a row points to. The first loop
                                    // records keys only, with null or empty-list values, so each
                                    // related kind can be loaded for the whole page at once rather
                                    // than once per row.
                                    LongSparseArray<User> _collectionUser = new LongSparseArray<User>();
                                    LongSparseArray<IRLGradient> _collectionGradient = new LongSparseArray<IRLGradient>();
                                    LongSparseArray<IRLFilter> _collectionFilter = new LongSparseArray<IRLFilter>();
                                    LongSparseArray<IRLEvent> _collectionParentEvent = new LongSparseArray<IRLEvent>();
                                    LongSparseArray<IRLRecurringEvent> _collectionRecurringEvent = new LongSparseArray<IRLRecurringEvent>();
                                    LongSparseArray<ArrayList> _collectionEventUser = new LongSparseArray<ArrayList>();
                                    LongSparseArray<ArrayList> _collectionBadge = new LongSparseArray<ArrayList>();
                                    LongSparseArray<ArrayList> _collectionEventHashtag = new LongSparseArray<ArrayList>();
                                    LongSparseArray<IRLUserCalendar> _collectionUserCalendar = new LongSparseArray<IRLUserCalendar>();
                                    LongSparseArray<ArrayList> _collectionEventGroup = new LongSparseArray<ArrayList>();
                                    LongSparseArray<IRLEventPivot> _collectionPivot = new LongSparseArray<IRLEventPivot>();
                                    LongSparseArray<IRLEvent> _collectionParentRecurrenceEvent = new LongSparseArray<IRLEvent>();
                                    ArrayMap<String, ArrayList> _collectionEventGroupCrossRef = new ArrayMap<String, ArrayList>();
                                    ArrayMap<String, ArrayList> _collectionEventFriendCrossRef = new ArrayMap<String, ArrayList>();
                                    // Collect the keys of all related rows before loading them in bulk.
                                    while (cursor.moveToNext()) {
                                        // Nullable foreign ids are added only when present. A row
                                        // with a NULL id adds no key and later gets a null
                                        // relation.
                                        if (!cursor.isNull(_cursorIndexOfCreatorUserId)) {
                                            final long _tmpKey = cursor.getLong(_cursorIndexOfCreatorUserId);
                                            _collectionUser.put(_tmpKey, null);
                                        }
                                        if (!cursor.isNull(_cursorIndexOfGradientId)) {
                                            final long _tmpKey_1 = cursor.getLong(_cursorIndexOfGradientId);
                                            _collectionGradient.put(_tmpKey_1, null);
                                        }
                                        if (!cursor.isNull(_cursorIndexOfFilterId)) {
                                            final long _tmpKey_2 = cursor.getLong(_cursorIndexOfFilterId);
                                            _collectionFilter.put(_tmpKey_2, null);
                                        }
                                        if (!cursor.isNull(_cursorIndexOfParentEventId)) {
                                            final long _tmpKey_3 = cursor.getLong(_cursorIndexOfParentEventId);
                                            _collectionParentEvent.put(_tmpKey_3, null);
                                        }
                                        if (!cursor.isNull(_cursorIndexOfRecurringId)) {
                                            final long _tmpKey_4 = cursor.getLong(_cursorIndexOfRecurringId);
                                            _collectionRecurringEvent.put(_tmpKey_4, null);
                                        }
                                        final long _tmpKey_5 = cursor.getLong(_cursorIndexOfEventId);
                                        // Get-or-create keeps one list per event id. If the same
                                        // event appears in several result rows, those rows share
                                        // one list and add no duplicate key.
                                        ArrayList _tmpUserCrossRefsCollection = _collectionEventUser.get(_tmpKey_5);
                                        if (_tmpUserCrossRefsCollection == null) {
                                            _tmpUserCrossRefsCollection = new ArrayList<>();
                                            _collectionEventUser.put(_tmpKey_5, _tmpUserCrossRefsCollection);
                                        }
                                        final long _tmpKey_6 = cursor.getLong(_cursorIndexOfEventId);
                                        ArrayList _tmpCollection = _collectionBadge.get(_tmpKey_6);
                                        if (_tmpCollection == null) {
                                            _tmpCollection = new ArrayList<>();
                                            _collectionBadge.put(_tmpKey_6, _tmpCollection);
                                        }
                                        final long _tmpKey_7 = cursor.getLong(_cursorIndexOfEventId);
                                        ArrayList _tmpHashtagCrossRefsCollection = _collectionEventHashtag.get(_tmpKey_7);
                                        if (_tmpHashtagCrossRefsCollection == null) {
                                            _tmpHashtagCrossRefsCollection = new ArrayList<>();
                                            _collectionEventHashtag.put(_tmpKey_7, _tmpHashtagCrossRefsCollection);
                                        }
                                        if (!cursor.isNull(_cursorIndexOfCalendarId)) {
                                            final long _tmpKey_8 = cursor.getLong(_cursorIndexOfCalendarId);
                                            _collectionUserCalendar.put(_tmpKey_8, null);
                                        }
                                        final long _tmpKey_9 = cursor.getLong(_cursorIndexOfEventId);
                                        ArrayList _tmpGroupCrossRefsCollection = _collectionEventGroup.get(_tmpKey_9);
                                        if (_tmpGroupCrossRefsCollection == null) {
                                            _tmpGroupCrossRefsCollection = new ArrayList<>();
                                            _collectionEventGroup.put(_tmpKey_9, _tmpGroupCrossRefsCollection);
                                        }
                                        final long _tmpKey_10 = cursor.getLong(_cursorIndexOfEventId);
                                        // The pivot map holds one entry per event id with a null
                                        // placeholder. An entry the dispatch does not fill stays
                                        // null, and the Event then gets a null pivot.
                                        _collectionPivot.put(_tmpKey_10, null);
                                        // Unlike the nullable ids above, recurringEventId is read
                                        // with no null check, so every row adds a key here.
                                        final long _tmpKey_11 = cursor.getLong(_cursorIndexOfRecurringEventId);
                                        _collectionParentRecurrenceEvent.put(_tmpKey_11, null);
                                        // These two cross-reference maps are keyed by the event's
                                        // string key column, not its numeric id, and the key is
                                        // read without a null check. Rows with equal key strings
                                        // share one list.
                                        final String _tmpKey_12 = cursor.getString(_cursorIndexOfKey);
                                        ArrayList _tmpCollection_1 = _collectionEventGroupCrossRef.get(_tmpKey_12);
                                        if (_tmpCollection_1 == null) {
                                            _tmpCollection_1 = new ArrayList<>();
                                            _collectionEventGroupCrossRef.put(_tmpKey_12, _tmpCollection_1);
                                        }
                                        final String _tmpKey_13 = cursor.getString(_cursorIndexOfKey);
                                        ArrayList _tmpCollection_2 = _collectionEventFriendCrossRef.get(_tmpKey_13);
                                        if (_tmpCollection_2 == null) {
                                            _tmpCollection_2 = new ArrayList<>();
                                            _collectionEventFriendCrossRef.put(_tmpKey_13, _tmpCollection_2);
                                        }
                                    }
                                    // Rewinds to before the first row so the second loop's
                                    // moveToNext starts again at row zero. Without it the build
                                    // loop would see no rows and every page would come back empty.
                                    cursor.moveToPosition(-1);
                                    // Each dispatch fills only its own map. The second loop reads
                                    // related rows from these maps, so every dispatch must finish
                                    // before that loop starts.
                                    __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_collectionUser);
                                    __fetchRelationshipgradientAscomIrlCoreModelEventIRLGradient(_collectionGradient);
                                    __fetchRelationshipfilterAscomIrlCoreModelEventIRLFilter(_collectionFilter);
                                    // Parent events and parent recurrence events both load
                                    // IRLEvent rows, but through separate maps. One is keyed by
                                    // parentEventId and the other by recurringEventId.
                                    loadEventsById(_collectionParentEvent);
                                    loadRecurringEvents(_collectionRecurringEvent);
                                    __fetchRelationshipeventUserSeenAsjavaUtilArrayListLong((LongSparseArray) _collectionEventUser);
                                    __fetchRelationshipeventBadgeAsjavaUtilArrayListString((LongSparseArray) _collectionBadge);
                                    loadEventHashtags((LongSparseArray) _collectionEventHashtag);
                                    fillCalendars(_collectionUserCalendar);
                                    __fetchRelationshipeventGroupAsjavaUtilArrayListGroup((LongSparseArray) _collectionEventGroup);
                                    __fetchRelationshipeventPivotAscomIrlCoreModelEventIRLEventPivot(_collectionPivot);
                                    loadEventsById(_collectionParentRecurrenceEvent);
                                    __fetchRelationshipeventFriendCrossRefAscomIrlCoreModelUserUser((ArrayMap) _collectionEventGroupCrossRef);
                                    __fetchRelationshipeventFriendAsjavaUtilArrayListInteger((ArrayMap) _collectionEventFriendCrossRef);
                                    // Presized to the page's row count, since each row yields
                                    // exactly one Event.
                                    final List<Event> _result = new ArrayList<Event>(cursor.getCount());
                                    while (cursor.moveToNext()) {
                                        final IRLEvent _tmpEvent;
                                        // Arguments are positional and must stay in the IRLEvent
                                        // constructor's order. Nullable text, number and date
                                        // columns are checked with isNull and passed as null when
                                        // empty. Integer flag columns become true for any non-zero
                                        // value. exploreStatus is read without a null check and
                                        // converted by toExploreStatus.
                                        _tmpEvent = new IRLEvent(cursor.getLong(_cursorIndexOfEventId), cursor.getLong(_cursorIndexOfUserId), cursor.getInt(_cursorIndexOfType), cursor.getInt(_cursorIndexOfRecurringType), cursor.getInt(_cursorIndexOfUsersInvitedCount), cursor.getInt(_cursorIndexOfUsersAttendingCount), cursor.getInt(_cursorIndexOfUsersInterestedCount), cursor.getInt(_cursorIndexOfUsersNextTimeCount), cursor.getInt(_cursorIndexOfUsersCount), cursor.getLong(_cursorIndexOfRecurringEventId), cursor.getInt(_cursorIndexOfRecurringEventIndex), cursor.isNull(_cursorIndexOfKey) ? null : cursor.getString(_cursorIndexOfKey), cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle), cursor.isNull(_cursorIndexOfLocationName) ? null : cursor.getString(_cursorIndexOfLocationName), cursor.isNull(_cursorIndexOfLocationAddress) ? null : cursor.getString(_cursorIndexOfLocationAddress), cursor.isNull(_cursorIndexOfCity) ? null : cursor.getString(_cursorIndexOfCity), cursor.isNull(_cursorIndexOfState) ? null : cursor.getString(_cursorIndexOfState), cursor.isNull(_cursorIndexOfPostalCode) ? null : cursor.getString(_cursorIndexOfPostalCode), cursor.isNull(_cursorIndexOfInviteImageURL) ? null : cursor.getString(_cursorIndexOfInviteImageURL), cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription), cursor.isNull(_cursorIndexOfLink) ? null : cursor.getString(_cursorIndexOfLink), cursor.isNull(_cursorIndexOfDisplayLink) ? null : cursor.getString(_cursorIndexOfDisplayLink), cursor.isNull(_cursorIndexOfShareUrl) ? null : cursor.getString(_cursorIndexOfShareUrl), cursor.isNull(_cursorIndexOfReason) ? null : cursor.getString(_cursorIndexOfReason), DateConverter.toDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getLong(_cursorIndexOfDate)), DateConverter.toDate(cursor.isNull(_cursorIndexOfEndDate) ? null : cursor.getLong(_cursorIndexOfEndDate)), cursor.isNull(_cursorIndexOfTimezone) ? null : cursor.getString(_cursorIndexOfTimezone), cursor.getInt(_cursorIndexOfStartTimeSet) != 0, cursor.getInt(_cursorIndexOfEndTimeSet) != 0, cursor.getInt(_cursorIndexOfIsDeleted) != 0, cursor.getInt(_cursorIndexOfIsExpired) != 0, cursor.getInt(_cursorIndexOfIsPersonal) != 0, cursor.getInt(_cursorIndexOfIsPrivate) != 0, cursor.getInt(_cursorIndexOfIsPublic) != 0, cursor.isNull(_cursorIndexOfCategory) ? null : cursor.getString(_cursorIndexOfCategory), cursor.getInt(_cursorIndexOfIsLiveStrem) != 0, cursor.getInt(_cursorIndexOfIsNewInvite) != 0, cursor.getInt(_cursorIndexOfIsUserAttending) != 0, cursor.getInt(_cursorIndexOfDidTapInvite) != 0, cursor.getInt(_cursorIndexOfDidTapNextTime) != 0, cursor.getInt(_cursorIndexOfIsHidden) != 0, cursor.getInt(_cursorIndexOfShouldPersist) != 0, cursor.getInt(_cursorIndexOfHasParentEvent) != 0, cursor.getInt(_cursorIndexOfHideInvite) != 0, cursor.getInt(_cursorIndexOfIsRecurringEventTemplate) != 0, cursor.getInt(_cursorIndexOfIsRemovedFromRecurring) != 0, cursor.getInt(_cursorIndexOfIsModifiedFromRecurringTemplate) != 0, cursor.getInt(_cursorIndexOfIsFakeInvite) != 0, cursor.getInt(_cursorIndexOfIsChatDisable) != 0, cursor.getInt(_cursorIndexOfUserChatDisable) != 0, cursor.getInt(_cursorIndexOfUserChatImageDisable) != 0, cursor.getInt(_cursorIndexOfCreatePollsDisabled) != 0, cursor.getInt(_cursorIndexOfAreActionsHidden) != 0, cursor.getInt(_cursorIndexOfArePeopleHidden) != 0, cursor.getInt(_cursorIndexOfIsCreatorHidden) != 0, cursor.getInt(_cursorIndexOfIsForFollowers) != 0, DateConverter.toDate(cursor.isNull(_cursorIndexOfCreatedAt) ? null : cursor.getLong(_cursorIndexOfCreatedAt)), DateConverter.toDate(cursor.isNull(_cursorIndexOfUpdatedAt) ? null : cursor.getLong(_cursorIndexOfUpdatedAt)), DateConverter.toDate(cursor.isNull(_cursorIndexOfInitialStartDate) ? null : cursor.getLong(_cursorIndexOfInitialStartDate)), DateConverter.toDate(cursor.isNull(_cursorIndexOfInitialEndDate) ? null : cursor.getLong(_cursorIndexOfInitialEndDate)), cursor.isNull(_cursorIndexOfLocationLatitude) ? null : cursor.getDouble(_cursorIndexOfLocationLatitude), cursor.isNull(_cursorIndexOfLocationLongitude) ? null : cursor.getDouble(_cursorIndexOfLocationLongitude), cursor.getInt(_cursorIndexOfIsReported) != 0, cursor.getInt(_cursorIndexOfIsSeeLessLikeThis) != 0, cursor.getInt(_cursorIndexOfIsRemoved) != 0, cursor.isNull(_cursorIndexOfCreatorUserId) ? null : cursor.getLong(_cursorIndexOfCreatorUserId), cursor.isNull(_cursorIndexOfGradientId) ? null : cursor.getLong(_cursorIndexOfGradientId), cursor.isNull(_cursorIndexOfFilterId) ? null : cursor.getLong(_cursorIndexOfFilterId), cursor.isNull(_cursorIndexOfParentEventId) ? null : cursor.getLong(_cursorIndexOfParentEventId), cursor.isNull(_cursorIndexOfRecurringId) ? null : cursor.getLong(_cursorIndexOfRecurringId), cursor.isNull(_cursorIndexOfCalendarId) ? null : cursor.getLong(_cursorIndexOfCalendarId), cursor.getInt(_cursorIndexOfChatRateLimitSeconds), cursor.isNull(_cursorIndexOfChatKey) ? null : cursor.getString(_cursorIndexOfChatKey), __ExploreStatus_stringToEnum(cursor.getString(_cursorIndexOfExploreStatus)), cursor.isNull(_cursorIndexOfUnSeenCount) ? null : cursor.getInt(_cursorIndexOfUnSeenCount));
                                        final User _tmpUser;
                                        // LongSparseArray.get returns null for an absent key. An
                                        // id whose related row was not loaded therefore also
                                        // yields a null relation.
                                        if (!cursor.isNull(_cursorIndexOfCreatorUserId)) {
                                            final long _tmpKey_14 = cursor.getLong(_cursorIndexOfCreatorUserId);
                                            _tmpUser = _collectionUser.get(_tmpKey_14);
                                        } else {
                                            _tmpUser = null;
                                        }
                                        final IRLGradient _tmpGradient;
                                        if (!cursor.isNull(_cursorIndexOfGradientId)) {
                                            final long _tmpKey_15 = cursor.getLong(_cursorIndexOfGradientId);
                                            _tmpGradient = _collectionGradient.get(_tmpKey_15);
                                        } else {
                                            _tmpGradient = null;
                                        }
                                        final IRLFilter _tmpFilter;
                                        if (!cursor.isNull(_cursorIndexOfFilterId)) {
                                            final long _tmpKey_16 = cursor.getLong(_cursorIndexOfFilterId);
                                            _tmpFilter = _collectionFilter.get(_tmpKey_16);
                                        } else {
                                            _tmpFilter = null;
                                        }
                                        final IRLEvent _tmpParentEvent;
                                        if (!cursor.isNull(_cursorIndexOfParentEventId)) {
                                            final long _tmpKey_17 = cursor.getLong(_cursorIndexOfParentEventId);
                                            _tmpParentEvent = _collectionParentEvent.get(_tmpKey_17);
                                        } else {
                                            _tmpParentEvent = null;
                                        }
                                        final IRLRecurringEvent _tmpRecurringEvent;
                                        if (!cursor.isNull(_cursorIndexOfRecurringId)) {
                                            final long _tmpKey_18 = cursor.getLong(_cursorIndexOfRecurringId);
                                            _tmpRecurringEvent = _collectionRecurringEvent.get(_tmpKey_18);
                                        } else {
                                            _tmpRecurringEvent = null;
                                        }
                                        ArrayList _tmpInvitedUserCrossRefs;
                                        final long _tmpKey_19 = cursor.getLong(_cursorIndexOfEventId);
                                        _tmpInvitedUserCrossRefs = _collectionEventUser.get(_tmpKey_19);
                                        // Falling back to a new empty list means the Event always
                                        // receives a non-null list for this relation, even when
                                        // the map has no entry for the id.
                                        if (_tmpInvitedUserCrossRefs == null) {
                                            _tmpInvitedUserCrossRefs = new ArrayList<>();
                                        }
                                        ArrayList _tmpBadges;
                                        final long _tmpKey_20 = cursor.getLong(_cursorIndexOfEventId);
                                        _tmpBadges = _collectionBadge.get(_tmpKey_20);
                                        if (_tmpBadges == null) {
                                            _tmpBadges = new ArrayList<>();
                                        }
                                        ArrayList _tmpHashtags;
                                        final long _tmpKey_21 = cursor.getLong(_cursorIndexOfEventId);
                                        _tmpHashtags = _collectionEventHashtag.get(_tmpKey_21);
                                        if (_tmpHashtags == null) {
                                            _tmpHashtags = new ArrayList<>();
                                        }
                                        final IRLUserCalendar _tmpUserCalendar;
                                        if (!cursor.isNull(_cursorIndexOfCalendarId)) {
                                            final long _tmpKey_22 = cursor.getLong(_cursorIndexOfCalendarId);
                                            _tmpUserCalendar = _collectionUserCalendar.get(_tmpKey_22);
                                        } else {
                                            _tmpUserCalendar = null;
                                        }
                                        ArrayList _tmpEventGroups;
                                        final long _tmpKey_23 = cursor.getLong(_cursorIndexOfEventId);
                                        _tmpEventGroups = _collectionEventGroup.get(_tmpKey_23);
                                        if (_tmpEventGroups == null) {
                                            _tmpEventGroups = new ArrayList<>();
                                        }
                                        final IRLEventPivot _tmpEventPivot_1;
                                        final long _tmpKey_24 = cursor.getLong(_cursorIndexOfEventId);
                                        // The pivot and the recurrence parent have no fallback and
                                        // may be null in the built Event.
                                        _tmpEventPivot_1 = _collectionPivot.get(_tmpKey_24);
                                        final IRLEvent _tmpEvent__1;
                                        final long _tmpKey_25 = cursor.getLong(_cursorIndexOfRecurringEventId);
                                        _tmpEvent__1 = _collectionParentRecurrenceEvent.get(_tmpKey_25);
                                        ArrayList _tmpEventGroupCrossRefs;
                                        final String _tmpKey_26 = cursor.getString(_cursorIndexOfKey);
                                        _tmpEventGroupCrossRefs = _collectionEventGroupCrossRef.get(_tmpKey_26);
                                        if (_tmpEventGroupCrossRefs == null) {
                                            _tmpEventGroupCrossRefs = new ArrayList<>();
                                        }
                                        ArrayList _tmpParticipantsFriendCrossRef;
                                        final String _tmpKey_27 = cursor.getString(_cursorIndexOfKey);
                                        _tmpParticipantsFriendCrossRef = _collectionEventFriendCrossRef.get(_tmpKey_27);
                                        if (_tmpParticipantsFriendCrossRef == null) {
                                            _tmpParticipantsFriendCrossRef = new ArrayList<>();
                                        }
                                        // Positional arguments, so their order must match the
                                        // Event constructor.
                                        final Event _item = new Event(_tmpEvent, _tmpUser, _tmpGradient, _tmpFilter, _tmpParentEvent, _tmpRecurringEvent, _tmpInvitedUserCrossRefs, _tmpBadges, _tmpHashtags, _tmpUserCalendar, _tmpEventGroups, _tmpEventPivot_1, _tmpEvent__1, _tmpEventGroupCrossRefs, _tmpParticipantsFriendCrossRef);
                                        _result.add(_item);
                                    }
                                    // The list keeps cursor order, so callers see events in
                                    // ascending search-result index.
                                    return _result;
                                }
                            }

;
    }

    @Override
    public Object countEventResults(final SearchPriority priority, final String key,
            final Continuation<? super Integer> $completion) {
        // count(*) always yields exactly one non-null row, so the null branches below are never
        // taken for this query. A search with no matches returns 0, not null.
        final String _sql = "SELECT count(*) FROM searchResultEntity WHERE entityPriority=? AND searchKey=? AND showOnTop=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Priority is stored as an integer. This converter must stay the inverse of
        // toSearchPriority, which is used when reading entityPriority back.
        _statement.bindLong(_argIndex, DateConverter.fromSearchPriority(priority));
        _argIndex = 2;
        // A null key binds SQL NULL. Because searchKey=NULL is never true, the count is then 0.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // The signal lets cancelling the calling coroutine abort the running query. The false
        // argument runs it outside a transaction.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            final Integer _result;
                            if (_cursor.moveToFirst()) {
                                final Integer _tmp;
                                if (_cursor.isNull(0)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(0);
                                }
                                _result = _tmp;
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            // The pooled query is released only after the cursor is closed and
                            // exactly once per call. It must not be bound or run again after this
                            // point.
                            _statement.release();
                        }
                    }
                }, $completion);
    }

    @Override
    public Object countSectionResults(final String key, final Continuation<? super Integer> $completion) {
        // Counts only the pinned rows (showOnTop=1) for the key, across every priority.
        // countEventResults counts the unpinned rows of a single priority.
        final String _sql = "SELECT count(*) FROM searchResultEntity WHERE searchKey=? AND showOnTop=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            final Integer _result;
                            if (_cursor.moveToFirst()) {
                                final Integer _tmp;
                                if (_cursor.isNull(0)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(0);
                                }
                                _result = _tmp;
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, $completion);
    }

    @Override
    public PagingSource<Integer, Group> searchGroup(final SearchPriority priority,
            final String key) {
        // The priority and showOnTop filters sit in the ON clause, but with an INNER JOIN they
        // filter exactly as a WHERE would. Result rows whose entityId has no matching group row
        // are dropped, so a page can hold fewer groups than result rows. Groups come out in stored
        // result order.
        final String _sql = "SELECT g.* FROM searchResultEntity AS e INNER JOIN `group` AS g ON e.entityPriority=? AND e.entityId=g.groupId AND showOnTop=0 WHERE searchKey=? ORDER BY e.`index` ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, DateConverter.fromSearchPriority(priority));
        _argIndex = 2;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // The paging source watches these tables and invalidates itself when any of them is
        // written. The list must cover every table read by the relation fetches as well as the
        // joined tables, or edits to those rows would not refresh the page.
        return new LimitOffsetPagingSource<Group>(_statement, database, "user", "groupEvent", "event","groupFriend", "groupPivot", "groupHashtag", "hashtag", "searchResultEntity", "group") {
            @Override
            protected List<Group> convertRows(final Cursor cursor) {
                final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                final int _cursorIndexOfInviterUserId = CursorUtil.getColumnIndexOrThrow(cursor, "inviterUserId");
                final int _cursorIndexOfCreatorUserId = CursorUtil.getColumnIndexOrThrow(cursor, "creatorUserId");
                final int _cursorIndexOfSuggestedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "suggestedGroupId");
                final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(cursor, "groupKey");
                final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(cursor, "organizationId");
                final int _cursorIndexOfCanSendInvites = CursorUtil.getColumnIndexOrThrow(cursor, "canSendInvites");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                final int _cursorIndexOfSharedURL = CursorUtil.getColumnIndexOrThrow(cursor, "sharedURL");
                final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(cursor, "imageURL");
                final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(cursor, "membersCount");
                final int _cursorIndexOfIsAtCapacity = CursorUtil.getColumnIndexOrThrow(cursor, "isAtCapacity");
                final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
                final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
                final int _cursorIndexOfCreatePollsDisabled = CursorUtil.getColumnIndexOrThrow(cursor, "createPollsDisabled");
                final int _cursorIndexOfIsRequestToJoin = CursorUtil.getColumnIndexOrThrow(cursor, "isRequestToJoin");
                final int _cursorIndexOfUserChatDisable = CursorUtil.getColumnIndexOrThrow(cursor, "userChatDisable");
                final int _cursorIndexOfUserChatImageDisable = CursorUtil.getColumnIndexOrThrow(cursor, "userChatImageDisable");
                final int _cursorIndexOfIsDM = CursorUtil.getColumnIndexOrThrow(cursor, "isDM");
                final int _cursorIndexOfBreakoutPollId = CursorUtil.getColumnIndexOrThrow(cursor, "breakoutPollId");
                final int _cursorIndexOfRequestingMembersCount = CursorUtil.getColumnIndexOrThrow(cursor, "requestingMembersCount");
                final int _cursorIndexOfCanAccess = CursorUtil.getColumnIndexOrThrow(cursor, "canAccess");
                final int _cursorIndexOfJoinStatus = CursorUtil.getColumnIndexOrThrow(cursor, "joinStatus");
                final int _cursorIndexOfFriendCount = CursorUtil.getColumnIndexOrThrow(cursor, "friendCount");
                final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
                final int _cursorIndexOfChatRateLimitSeconds = CursorUtil.getColumnIndexOrThrow(cursor, "chatRateLimitSeconds");
                final int _cursorIndexOfChatKey = CursorUtil.getColumnIndexOrThrow(cursor, "chatKey");
                final int _cursorIndexOfTotalRelatedGroupCount = CursorUtil.getColumnIndexOrThrow(cursor, "totalRelatedGroupCount");
                final int _cursorIndexOfExploreStatus = CursorUtil.getColumnIndexOrThrow(cursor, "exploreStatus");
                final LongSparseArray<User> _collectionUser = new LongSparseArray<>();
                final LongSparseArray<User> _collectionInviterUser = new LongSparseArray<>();
                final LongSparseArray<User> _collectionCreatorUser = new LongSparseArray<>();
                final LongSparseArray<ArrayList> _collectionFriendEvents = new LongSparseArray<>();
                final LongSparseArray<ArrayList> _collectionSharingFriends = new LongSparseArray<>();
                final LongSparseArray<IRLGroupPivot> _collectionGroupPivot = new LongSparseArray<>();
                final LongSparseArray<ArrayList> _collectionHashtags = new LongSparseArray<>();
                // First pass: gather the keys of all related rows so they can be fetched in bulk
                while (cursor.moveToNext()) {
                    // userId is read with getLong and no null check, so a NULL column would be
                    // read as 0 and looked up as user 0.
                    final long _tmpKey = cursor.getLong(_cursorIndexOfUserId);
                    _collectionUser.put(_tmpKey, null);
                    // A null inviter or creator id is left out of the lookup, and the second pass
                    // then sets that user to null without touching the map.
                    if (!cursor.isNull(_cursorIndexOfInviterUserId)) {
                        final long _tmpKey_1 = cursor.getLong(_cursorIndexOfInviterUserId);
                        _collectionInviterUser.put(_tmpKey_1, null);
                    }
                    if (!cursor.isNull(_cursorIndexOfCreatorUserId)) {
                        final long _tmpKey_2 = cursor.getLong(_cursorIndexOfCreatorUserId);
                        _collectionCreatorUser.put(_tmpKey_2, null);
                    }
                    // One list per group id is created here and shared by every row with that id.
                    // Placing it in the map before dispatching gives the friend-events fetch a
                    // list to append to.
                    final long _tmpKey_3 = cursor.getLong(_cursorIndexOfGroupId);
                    ArrayList _tmpFriendEventsCollection = _collectionFriendEvents.get(_tmpKey_3);
                    if (_tmpFriendEventsCollection == null) {
                        _tmpFriendEventsCollection = new ArrayList<>();
                        _collectionFriendEvents.put(_tmpKey_3, _tmpFriendEventsCollection);
                    }
                    final long _tmpKey_4 = cursor.getLong(_cursorIndexOfGroupId);
                    ArrayList _tmpSharingFriendsCollection = _collectionSharingFriends.get(_tmpKey_4);
                    if (_tmpSharingFriendsCollection == null) {
                        _tmpSharingFriendsCollection = new ArrayList<>();
                        _collectionSharingFriends.put(_tmpKey_4, _tmpSharingFriendsCollection);
                    }
                    final long _tmpKey_5 = cursor.getLong(_cursorIndexOfGroupId);
                    _collectionGroupPivot.put(_tmpKey_5, null);
                    final long _tmpKey_6 = cursor.getLong(_cursorIndexOfGroupId);
                    ArrayList _tmpHashtagsCollection = _collectionHashtags.get(_tmpKey_6);
                    if (_tmpHashtagsCollection == null) {
                        _tmpHashtagsCollection = new ArrayList<>();
                        _collectionHashtags.put(_tmpKey_6, _tmpHashtagsCollection);
                    }
                }
                // Rewinds to before the first row so the second pass starts again at row one.
                // Without this, the second loop's moveToNext would return false at once and every
                // page would come back empty.
                cursor.moveToPosition(-1);
                // The dispatch calls must run after the first pass has collected every key and
                // before the second pass reads the maps. They fill in the placeholders and the
                // per-group lists in place.
                __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_collectionUser);
                __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_collectionInviterUser);
                __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_collectionCreatorUser);
                loadEventsByGroupIds((LongSparseArray) _collectionFriendEvents);
                __fetchRelationshipgroupFriendAscomIrlCoreModelUserUser((LongSparseArray) _collectionSharingFriends);
                loadGroupPivots(_collectionGroupPivot);
                loadGroupHashtags((LongSparseArray) _collectionHashtags);
                // Second pass: build the groups together with their fetched relations
                final List<Group> _result = new ArrayList<Group>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final Group _item;
                    final IRLGroup _tmpGroup;
                    final long _tmpGroupId;
                    _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
                    final String _tmpName;
                    if (cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = cursor.getString(_cursorIndexOfName);
                    }
                    final long _tmpUserId;
                    _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
                    final Long _tmpInviterUserId;
                    if (cursor.isNull(_cursorIndexOfInviterUserId)) {
                        _tmpInviterUserId = null;
                    } else {
                        _tmpInviterUserId = cursor.getLong(_cursorIndexOfInviterUserId);
                    }
                    final Long _tmpCreatorUserId;
                    if (cursor.isNull(_cursorIndexOfCreatorUserId)) {
                        _tmpCreatorUserId = null;
                    } else {
                        _tmpCreatorUserId = cursor.getLong(_cursorIndexOfCreatorUserId);
                    }
                    final long _tmpSuggestedGroupId;
                    _tmpSuggestedGroupId = cursor.getLong(_cursorIndexOfSuggestedGroupId);
                    final String _tmpGroupKey;
                    if (cursor.isNull(_cursorIndexOfGroupKey)) {
                        _tmpGroupKey = null;
                    } else {
                        _tmpGroupKey = cursor.getString(_cursorIndexOfGroupKey);
                    }
                    final long _tmpOrganizationId;
                    _tmpOrganizationId = cursor.getLong(_cursorIndexOfOrganizationId);
                    final boolean _tmpCanSendInvites;
                    final int _tmp;
                    _tmp = cursor.getInt(_cursorIndexOfCanSendInvites);
                    // Booleans are stored as integers, and any nonzero value reads as true. For
                    // example, 2 reads as true and only 0 reads as false.
                    _tmpCanSendInvites = _tmp != 0;
                    final String _tmpDescription;
                    if (cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpSharedURL;
                    if (cursor.isNull(_cursorIndexOfSharedURL)) {
                        _tmpSharedURL = null;
                    } else {
                        _tmpSharedURL = cursor.getString(_cursorIndexOfSharedURL);
                    }
                    final String _tmpImageURL;
                    if (cursor.isNull(_cursorIndexOfImageURL)) {
                        _tmpImageURL = null;
                    } else {
                        _tmpImageURL = cursor.getString(_cursorIndexOfImageURL);
                    }
                    final int _tmpMembersCount;
                    _tmpMembersCount = cursor.getInt(_cursorIndexOfMembersCount);
                    final boolean _tmpIsAtCapacity;
                    final int _tmp_1;
                    _tmp_1 = cursor.getInt(_cursorIndexOfIsAtCapacity);
                    _tmpIsAtCapacity = _tmp_1 != 0;
                    final boolean _tmpIsPublic;
                    final int _tmp_2;
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsPublic);
                    _tmpIsPublic = _tmp_2 != 0;
                    final boolean _tmpIsDeleted;
                    final int _tmp_3;
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsDeleted);
                    _tmpIsDeleted = _tmp_3 != 0;
                    final boolean _tmpCreatePollsDisabled;
                    final int _tmp_4;
                    _tmp_4 = cursor.getInt(_cursorIndexOfCreatePollsDisabled);
                    _tmpCreatePollsDisabled = _tmp_4 != 0;
                    final boolean _tmpIsRequestToJoin;
                    final int _tmp_5;
                    _tmp_5 = cursor.getInt(_cursorIndexOfIsRequestToJoin);
                    _tmpIsRequestToJoin = _tmp_5 != 0;
                    final boolean _tmpUserChatDisable;
                    final int _tmp_6;
                    _tmp_6 = cursor.getInt(_cursorIndexOfUserChatDisable);
                    _tmpUserChatDisable = _tmp_6 != 0;
                    final boolean _tmpUserChatImageDisable;
                    final int _tmp_7;
                    _tmp_7 = cursor.getInt(_cursorIndexOfUserChatImageDisable);
                    _tmpUserChatImageDisable = _tmp_7 != 0;
                    final boolean _tmpIsDM;
                    final int _tmp_8;
                    _tmp_8 = cursor.getInt(_cursorIndexOfIsDM);
                    _tmpIsDM = _tmp_8 != 0;
                    final String _tmpBreakoutPollId;
                    if (cursor.isNull(_cursorIndexOfBreakoutPollId)) {
                        _tmpBreakoutPollId = null;
                    } else {
                        _tmpBreakoutPollId = cursor.getString(_cursorIndexOfBreakoutPollId);
                    }
                    final int _tmpRequestingMembersCount;
                    _tmpRequestingMembersCount = cursor.getInt(_cursorIndexOfRequestingMembersCount);
                    final boolean _tmpCanAccess;
                    final int _tmp_9;
                    _tmp_9 = cursor.getInt(_cursorIndexOfCanAccess);
                    _tmpCanAccess = _tmp_9 != 0;
                    final String _tmpJoinStatus;
                    if (cursor.isNull(_cursorIndexOfJoinStatus)) {
                        _tmpJoinStatus = null;
                    } else {
                        _tmpJoinStatus = cursor.getString(_cursorIndexOfJoinStatus);
                    }
                    final int _tmpFriendCount;
                    _tmpFriendCount = cursor.getInt(_cursorIndexOfFriendCount);
                    final String _tmpLocationName;
                    if (cursor.isNull(_cursorIndexOfLocationName)) {
                        _tmpLocationName = null;
                    } else {
                        _tmpLocationName = cursor.getString(_cursorIndexOfLocationName);
                    }
                    final int _tmpChatRateLimitSeconds;
                    _tmpChatRateLimitSeconds = cursor.getInt(_cursorIndexOfChatRateLimitSeconds);
                    final String _tmpChatKey;
                    if (cursor.isNull(_cursorIndexOfChatKey)) {
                        _tmpChatKey = null;
                    } else {
                        _tmpChatKey = cursor.getString(_cursorIndexOfChatKey);
                    }
                    final int _tmpTotalRelatedGroupCount;
                    _tmpTotalRelatedGroupCount = cursor.getInt(_cursorIndexOfTotalRelatedGroupCount);
                    final ExploreStatus _tmpExploreStatus;
                    final String _tmp_10;
                    // The stored text is passed to the converter as is, with no null check of its
                    // own.
                    _tmp_10 = cursor.getString(_cursorIndexOfExploreStatus);
                    _tmpExploreStatus = __ExploreStatus_stringToEnum(_tmp_10);
                    _tmpGroup = new IRLGroup(_tmpGroupId,_tmpName,_tmpUserId,_tmpInviterUserId,_tmpCreatorUserId,_tmpSuggestedGroupId,_tmpGroupKey,_tmpOrganizationId,_tmpCanSendInvites,_tmpDescription,_tmpSharedURL,_tmpImageURL,_tmpMembersCount,_tmpIsAtCapacity,_tmpIsPublic,_tmpIsDeleted,_tmpCreatePollsDisabled,_tmpIsRequestToJoin,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpIsDM,_tmpBreakoutPollId,_tmpRequestingMembersCount,_tmpCanAccess,_tmpJoinStatus,_tmpFriendCount,_tmpLocationName,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpTotalRelatedGroupCount,_tmpExploreStatus);
                    final User _tmpUser;
                    final long _tmpKey_7;
                    _tmpKey_7 = cursor.getLong(_cursorIndexOfUserId);
                    // LongSparseArray.get returns null both for an absent key and for a
                    // placeholder still null after dispatch, so the group's user can be null.
                    _tmpUser = _collectionUser.get(_tmpKey_7);
                    final User _tmpInviterUser;
                    if (!cursor.isNull(_cursorIndexOfInviterUserId)) {
                        final long _tmpKey_8;
                        _tmpKey_8 = cursor.getLong(_cursorIndexOfInviterUserId);
                        _tmpInviterUser = _collectionInviterUser.get(_tmpKey_8);
                    } else {
                        _tmpInviterUser = null;
                    }
                    final User _tmpCreatorUser;
                    if (!cursor.isNull(_cursorIndexOfCreatorUserId)) {
                        final long _tmpKey_9;
                        _tmpKey_9 = cursor.getLong(_cursorIndexOfCreatorUserId);
                        _tmpCreatorUser = _collectionCreatorUser.get(_tmpKey_9);
                    } else {
                        _tmpCreatorUser = null;
                    }
                    ArrayList _tmpFriendEventsCollection = null;
                    final long _tmpKey_10;
                    _tmpKey_10 = cursor.getLong(_cursorIndexOfGroupId);
                    _tmpFriendEventsCollection = _collectionFriendEvents.get(_tmpKey_10);
                    // This fallback keeps the list passed to Group non-null even if the map has no
                    // entry for this group id.
                    if (_tmpFriendEventsCollection == null) {
                        _tmpFriendEventsCollection = new ArrayList<>();
                    }
                    ArrayList _tmpSharingFriendsCollection = null;
                    final long _tmpKey_11;
                    _tmpKey_11 = cursor.getLong(_cursorIndexOfGroupId);
                    _tmpSharingFriendsCollection = _collectionSharingFriends.get(_tmpKey_11);
                    if (_tmpSharingFriendsCollection == null) {
                        _tmpSharingFriendsCollection = new ArrayList<>();
                    }
                    final IRLGroupPivot _tmpGroupPivot;
                    final long _tmpKey_12;
                    _tmpKey_12 = cursor.getLong(_cursorIndexOfGroupId);
                    // No empty fallback is given here, so the pivot is null when none was found
                    // for the group.
                    _tmpGroupPivot = _collectionGroupPivot.get(_tmpKey_12);
                    ArrayList _tmpHashtagsCollection = null;
                    final long _tmpKey_13;
                    _tmpKey_13 = cursor.getLong(_cursorIndexOfGroupId);
                    _tmpHashtagsCollection = _collectionHashtags.get(_tmpKey_13);
                    if (_tmpHashtagsCollection == null) {
                        _tmpHashtagsCollection = new ArrayList<>();
                    }
                    _item = new Group(_tmpGroup,_tmpUser,_tmpInviterUser,_tmpCreatorUser,_tmpFriendEventsCollection,_tmpSharingFriendsCollection,_tmpGroupPivot,_tmpHashtagsCollection);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    @Override
    public PagingSource<Integer, SearchResultEntity> searchAllResults(final String key) {
        // Only pinned rows are returned, sorted first by the stored integer value of the priority
        // and then by index within each priority. The source watches searchResultEntity alone.
        final String _sql = "SELECT * FROM searchResultEntity WHERE searchKey=? AND showOnTop=1 ORDER BY entityPriority ASC, `index` ASC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        return new LimitOffsetPagingSource<SearchResultEntity>(_statement, database, "searchResultEntity") {
            @Override
            protected List<SearchResultEntity> convertRows(final Cursor cursor) {
                final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                final int _cursorIndexOfEntityPriority = CursorUtil.getColumnIndexOrThrow(cursor, "entityPriority");
                final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(cursor, "searchKey");
                final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
                final int _cursorIndexOfShowOnTop = CursorUtil.getColumnIndexOrThrow(cursor, "showOnTop");
                final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "updatedTime");
                final List<SearchResultEntity> _result = new ArrayList<SearchResultEntity>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final SearchResultEntity _item;
                    final long _tmpEntityId;
                    _tmpEntityId = cursor.getLong(_cursorIndexOfEntityId);
                    final SearchPriority _tmpEntityPriority;
                    final int _tmp;
                    _tmp = cursor.getInt(_cursorIndexOfEntityPriority);
                    // The converter turns the stored integer back into a SearchPriority. It must
                    // match fromSearchPriority, or the rows would come back with different
                    // priorities than they were written with.
                    _tmpEntityPriority = DateConverter.toSearchPriority(_tmp);
                    final String _tmpSearchKey;
                    if (cursor.isNull(_cursorIndexOfSearchKey)) {
                        _tmpSearchKey = null;
                    } else {
                        _tmpSearchKey = cursor.getString(_cursorIndexOfSearchKey);
                    }
                    final int _tmpIndex;
                    _tmpIndex = cursor.getInt(_cursorIndexOfIndex);
                    final boolean _tmpShowOnTop;
                    final int _tmp_1;
                    _tmp_1 = cursor.getInt(_cursorIndexOfShowOnTop);
                    _tmpShowOnTop = _tmp_1 != 0;
                    final Long _tmpUpdatedTime;
                    if (cursor.isNull(_cursorIndexOfUpdatedTime)) {
                        _tmpUpdatedTime = null;
                    } else {
                        _tmpUpdatedTime = cursor.getLong(_cursorIndexOfUpdatedTime);
                    }
                    _item = new SearchResultEntity(_tmpEntityId,_tmpEntityPriority,_tmpSearchKey,_tmpIndex,_tmpShowOnTop,_tmpUpdatedTime);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    @Override
    public void deleteAll() {
        // deleteAll blocks the calling thread, so it is rejected when called from inside a
        // suspending transaction.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearExploreSectionStatement.acquire();
        // The delete runs in its own transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The shared statement is released in finally even when the delete fails, so later
            // calls can acquire it again.
            clearExploreSectionStatement.release(_stmt);
        }
    }

  @Override
  public PagingSource<Integer, User> searchUser(final SearchPriority priority, final String id) {
    // Placeholders bind in order: the first is the priority and the second is the search key.
    // Putting showOnTop=0 in the ON clause of an INNER JOIN filters the same rows as a WHERE
    // clause would. Rows come back in the stored index order of the search results.
    final String _sql = "SELECT u.* FROM searchResultEntity AS e INNER JOIN user AS u ON e.entityPriority=? AND e.entityId=u.userId AND showOnTop=0 WHERE searchKey=? ORDER BY e.`index` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, DateConverter.fromSearchPriority(priority));
    _argIndex = 2;
    // A null id binds SQL NULL. searchKey=NULL is never true, so a null id yields no rows rather
    // than matching rows whose key is NULL.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The paging source is invalidated and reloaded whenever searchResultEntity or user changes.
    return new LimitOffsetPagingSource<User>(_statement, database, "searchResultEntity", "user") {
      @Override
      protected List<User> convertRows(Cursor cursor) {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(cursor, "userKey");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
        final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(cursor, "first");
        final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(cursor, "last");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(cursor, "bio");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
        final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
        final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(cursor, "isVerified");
        final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(cursor, "organizationId");
        final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
        final int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(cursor, "signedUp");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
        final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(cursor, "friendStatus");
        final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(cursor, "isoCode");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
        final int _cursorIndexOfGrantedNotifs = CursorUtil.getColumnIndexOrThrow(cursor, "grantedNotifs");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
        final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(cursor, "birthday");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
        final int _cursorIndexOfWebBlob = CursorUtil.getColumnIndexOrThrow(cursor, "webBlob");
        final int _cursorIndexOfAddMeCloseFriend = CursorUtil.getColumnIndexOrThrow(cursor, "addMeCloseFriend");
        final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(cursor, "shareUrl");
        final int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(cursor, "canDirectMessage");
        final int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndexOrThrow(cursor, "suggestedReason");
        final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(cursor, "schoolState");
        final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(cursor, "schoolName");
        final int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(cursor, "schoolType");
        final int _cursorIndexOfFriendButtonSuccessCopy = CursorUtil.getColumnIndexOrThrow(cursor, "friendButtonSuccessCopy");
        final int _cursorIndexOfFriendButtonCopy = CursorUtil.getColumnIndexOrThrow(cursor, "friendButtonCopy");
        final int _cursorIndexOfAppAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "appAvailable");
        final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(cursor, "shouldPersist");
        final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(cursor, "isBlocked");
        final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(cursor, "areaCode");
        // The list is sized to the page's row count, because LimitOffsetPagingSource hands over a
        // cursor limited to one page.
        final List<User> _result = new ArrayList<User>(cursor.getCount());
        while (cursor.moveToNext()) {
          final long _tmpUserId;
          _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
          final String _tmpUserKey;
          if (cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = cursor.getString(_cursorIndexOfUserKey);
          }
          final String _tmpUsername;
          if (cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = cursor.getString(_cursorIndexOfUsername);
          }
          final String _tmpFirst;
          if (cursor.isNull(_cursorIndexOfFirst)) {
            _tmpFirst = null;
          } else {
            _tmpFirst = cursor.getString(_cursorIndexOfFirst);
          }
          final String _tmpLast;
          if (cursor.isNull(_cursorIndexOfLast)) {
            _tmpLast = null;
          } else {
            _tmpLast = cursor.getString(_cursorIndexOfLast);
          }
          final String _tmpBio;
          if (cursor.isNull(_cursorIndexOfBio)) {
            _tmpBio = null;
          } else {
            _tmpBio = cursor.getString(_cursorIndexOfBio);
          }
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
          // Booleans are stored as integers, and any non-zero value reads as true.
          _tmpIsDeleted = _tmp != 0;
          final boolean _tmpIsPublic;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsPublic);
          _tmpIsPublic = _tmp_1 != 0;
          final boolean _tmpIsVerified;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsVerified);
          _tmpIsVerified = _tmp_2 != 0;
          final Long _tmpOrganizationId;
          if (cursor.isNull(_cursorIndexOfOrganizationId)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = cursor.getLong(_cursorIndexOfOrganizationId);
          }
          final String _tmpPicture;
          if (cursor.isNull(_cursorIndexOfPicture)) {
            _tmpPicture = null;
          } else {
            _tmpPicture = cursor.getString(_cursorIndexOfPicture);
          }
          final boolean _tmpSignedUp;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfSignedUp);
          _tmpSignedUp = _tmp_3 != 0;
          final String _tmpPhone;
          if (cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpEmail;
          if (cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = cursor.getString(_cursorIndexOfEmail);
          }
          final FriendStatus _tmpFriendStatus;
          // The friend status text is handed to toFriendStatus without a null check. A NULL column
          // therefore reaches the converter, which decides how to handle it.
          _tmpFriendStatus = __FriendStatus_stringToEnum(cursor.getString(_cursorIndexOfFriendStatus));
          final String _tmpIsoCode;
          if (cursor.isNull(_cursorIndexOfIsoCode)) {
            _tmpIsoCode = null;
          } else {
            _tmpIsoCode = cursor.getString(_cursorIndexOfIsoCode);
          }
          final String _tmpCode;
          if (cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = cursor.getString(_cursorIndexOfCode);
          }
          final boolean _tmpGrantedNotifs;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfGrantedNotifs);
          _tmpGrantedNotifs = _tmp_4 != 0;
          final Double _tmpLatitude;
          if (cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
          }
          final String _tmpTimezone;
          if (cursor.isNull(_cursorIndexOfTimezone)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
          }
          final Date _tmpBirthday;
          final Long _tmp_5;
          if (cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getLong(_cursorIndexOfBirthday);
          }
          // A NULL birthday becomes a null Long before conversion, so the converter sees null
          // instead of zero. A zero would stand for a real instant.
          _tmpBirthday = DateConverter.toDate(_tmp_5);
          final String _tmpGender;
          if (cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = cursor.getString(_cursorIndexOfGender);
          }
          final String _tmpWebBlob;
          if (cursor.isNull(_cursorIndexOfWebBlob)) {
            _tmpWebBlob = null;
          } else {
            _tmpWebBlob = cursor.getString(_cursorIndexOfWebBlob);
          }
          final Integer _tmpAddMeCloseFriend;
          if (cursor.isNull(_cursorIndexOfAddMeCloseFriend)) {
            _tmpAddMeCloseFriend = null;
          } else {
            _tmpAddMeCloseFriend = cursor.getInt(_cursorIndexOfAddMeCloseFriend);
          }
          final String _tmpShareUrl;
          if (cursor.isNull(_cursorIndexOfShareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = cursor.getString(_cursorIndexOfShareUrl);
          }
          final Boolean _tmpCanDirectMessage;
          final Integer _tmp_6;
          if (cursor.isNull(_cursorIndexOfCanDirectMessage)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getInt(_cursorIndexOfCanDirectMessage);
          }
          // canDirectMessage has three states. A NULL column stays null instead of becoming false,
          // so "unknown" can be told apart from "not allowed".
          if (_tmp_6 == null) {
            _tmpCanDirectMessage = null;
          } else {
            _tmpCanDirectMessage = _tmp_6 != 0;
          }
          final String _tmpSuggestedReason;
          if (cursor.isNull(_cursorIndexOfSuggestedReason)) {
            _tmpSuggestedReason = null;
          } else {
            _tmpSuggestedReason = cursor.getString(_cursorIndexOfSuggestedReason);
          }
          final String _tmpSchoolState;
          if (cursor.isNull(_cursorIndexOfSchoolState)) {
            _tmpSchoolState = null;
          } else {
            _tmpSchoolState = cursor.getString(_cursorIndexOfSchoolState);
          }
          final String _tmpSchoolName;
          if (cursor.isNull(_cursorIndexOfSchoolName)) {
            _tmpSchoolName = null;
          } else {
            _tmpSchoolName = cursor.getString(_cursorIndexOfSchoolName);
          }
          final String _tmpSchoolType;
          if (cursor.isNull(_cursorIndexOfSchoolType)) {
            _tmpSchoolType = null;
          } else {
            _tmpSchoolType = cursor.getString(_cursorIndexOfSchoolType);
          }
          final String _tmpFriendButtonSuccessCopy;
          if (cursor.isNull(_cursorIndexOfFriendButtonSuccessCopy)) {
            _tmpFriendButtonSuccessCopy = null;
          } else {
            _tmpFriendButtonSuccessCopy = cursor.getString(_cursorIndexOfFriendButtonSuccessCopy);
          }
          final String _tmpFriendButtonCopy;
          if (cursor.isNull(_cursorIndexOfFriendButtonCopy)) {
            _tmpFriendButtonCopy = null;
          } else {
            _tmpFriendButtonCopy = cursor.getString(_cursorIndexOfFriendButtonCopy);
          }
          final boolean _tmpAppAvailable;
          final int _tmp_7;
          _tmp_7 = cursor.getInt(_cursorIndexOfAppAvailable);
          _tmpAppAvailable = _tmp_7 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_8;
          _tmp_8 = cursor.getInt(_cursorIndexOfShouldPersist);
          _tmpShouldPersist = _tmp_8 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_9;
          _tmp_9 = cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = _tmp_9 != 0;
          final String _tmpAreaCode;
          if (cursor.isNull(_cursorIndexOfAreaCode)) {
            _tmpAreaCode = null;
          } else {
            _tmpAreaCode = cursor.getString(_cursorIndexOfAreaCode);
          }
          // The constructor takes its arguments by position. Their order must match the parameter
          // order of IRLUser exactly, or same-typed fields such as the many strings and booleans
          // are silently swapped.
          final IRLUser irl = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          final User _item = new User(irl);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Deletes through the shared statement bound to sectionKey, inside its own transaction.
   */
  @Override
  public void deleteSectionUsers(final String sectionKey) {
    // A blocking call: this rejects use while a suspending transaction is open, because it would
    // otherwise run outside that transaction's connection.
    database.assertNotSuspendingTransaction();
    // The shared statement is compiled once and reused. It stays acquired until the release in the
    // finally block, so no other caller can rebind it in the meantime.
    final SupportSQLiteStatement _stmt = deleteUserSectionDetailBySectionKeyStatement.acquire();
    int _argIndex = 1;
    if (sectionKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionKey);
    }
    // Arguments are bound before the transaction starts. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, so the statement is never
      // handed out again while still in use here.
      database.endTransaction();
      deleteUserSectionDetailBySectionKeyStatement.release(_stmt);
    }
  }

  /**
   * Deletes through the group section detail statement bound to sectionKey, inside its own
   * transaction. It follows the same acquire, bind, execute and release order as the other
   * deletes.
   */
  @Override
  public void deleteSectionGroups(final String sectionKey) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteGroupSectionDetailBySectionKeyStatement.acquire();
    int _argIndex = 1;
    if (sectionKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionKey);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteGroupSectionDetailBySectionKeyStatement.release(_stmt);
    }
  }

  /**
   * Deletes through the statement keyed by both sectionKey and eventId, inside its own
   * transaction. The key binds first and the event id second.
   */
  @Override
  public void deleteEventFromSection(final String sectionKey, final long eventId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteEventSectionDetailBySectionKeyAndEventIdStatement.acquire();
    int _argIndex = 1;
    if (sectionKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionKey);
    }
    _argIndex = 2;
    // eventId is a primitive, so it is always bound and needs no null branch.
    _stmt.bindLong(_argIndex, eventId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteEventSectionDetailBySectionKeyAndEventIdStatement.release(_stmt);
    }
  }

  /**
   * Deletes through the event-id statement for the given eventId, inside its own transaction.
   */
  @Override
  public void deleteSectionsByEventId(final long eventId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteEventSectionDetailByEventIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, eventId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteEventSectionDetailByEventIdStatement.release(_stmt);
    }
  }

  /**
   * Deletes through the event section detail statement bound to sectionKey, inside its own
   * transaction.
   */
  @Override
  public void deleteSectionEvents(final String sectionKey) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteEventSectionDetailBySectionKeyStatement.acquire();
    int _argIndex = 1;
    if (sectionKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionKey);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteEventSectionDetailBySectionKeyStatement.release(_stmt);
    }
  }


  /**
   * Deletes through the statement held in deleteSearchResultsBySectionKeyStatement, bound to sectionKey,
   * inside its own transaction.
   */
  @Override
  public void deleteSectionResults(final String sectionKey) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteSearchResultsBySectionKeyStatement.acquire();
    int _argIndex = 1;
    if (sectionKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionKey);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteSearchResultsBySectionKeyStatement.release(_stmt);
    }
  }

  /**
   * Deletes the rows shown on top (showOnTop=1) for sectionKey, inside its own transaction.
   */
  @Override
  public void deleteTopSearchResults(final String sectionKey) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteTopSearchResultsByKeyStatement.acquire();
    int _argIndex = 1;
    if (sectionKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionKey);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteTopSearchResultsByKeyStatement.release(_stmt);
    }
  }

  /**
   * Deletes search results for sectionKey and the converted priority, inside its own transaction.
   * The key binds first and the priority second.
   */
  @Override
  public void deleteSearchResults(final String sectionKey, final SearchPriority priority) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteSearchResultByKeyAndPriorityStatement.acquire();
    int _argIndex = 1;
    if (sectionKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionKey);
    }
    _argIndex = 2;
    // The priority enum is stored as a number, so it goes through the same conversion used when
    // searching. Both sides must agree for the rows to match.
    _stmt.bindLong(_argIndex, DateConverter.fromSearchPriority(priority));
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteSearchResultByKeyAndPriorityStatement.release(_stmt);
    }
  }

  /**
   * Deletes through the statement held in deleteContactSectionDetailBySectionKeyStatement, bound to sectionKey,
   * inside its own transaction.
   */
  @Override
  public void deleteContactDetails(final String sectionKey) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteContactSectionDetailBySectionKeyStatement.acquire();
    int _argIndex = 1;
    if (sectionKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionKey);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteContactSectionDetailBySectionKeyStatement.release(_stmt);
    }
  }

  /**
   * Deletes through the statement held in deleteUserSectionDetailBySectionKeyStatement, bound to sectionKey, inside
   * its own transaction.
   */
  @Override
  public void deleteUserDetails(final String sectionKey) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteUserSectionDetailBySectionKeyStatement.acquire();
    int _argIndex = 1;
    if (sectionKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionKey);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteUserSectionDetailBySectionKeyStatement.release(_stmt);
    }
  }

  /**
   * Deletes through the statement held in deleteSearchResultByPriorityAndEntityIdStatement, bound
   * to the single long id, inside its own transaction.
   */
  @Override
  public void deleteSectionById(final long id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteExploreSectionByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteExploreSectionByIdStatement.release(_stmt);
    }
  }

  /**
   * Deletes through deleteContactSectionDetailBySectionKeyStatement bound to sectionKey, inside its own transaction.
   * deleteSectionUsers uses the same shared statement.
   */
  @Override
  public void deleteSectionContacts(final String sectionKey) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteContactSectionDetailBySectionKeyStatement.acquire();
    int _argIndex = 1;
    if (sectionKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionKey);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteContactSectionDetailBySectionKeyStatement.release(_stmt);
    }
  }

  /**
   * Returns whether an eventSectionDetail row links the event to the section. A null sectionKey
   * matches nothing, so the answer is false.
   */
  @Override
  public boolean isEventInSection(final String sectionKey, final long eventId) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM eventSectionDetail WHERE sectionKey=? AND eventId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sectionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionKey);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, eventId);
    // Same guard as the other blocking calls: the query must not run while a suspending
    // transaction is open.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to its pool. Reversing the order
      // would let another caller rebind the query while this cursor still reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, ExploreSection> getSectionsPaged(final String exploreScopeKey) {
    // Only sections linked to the given scope through exploreSectionCrossRef are returned, ordered
    // by the link's index. A null scope key binds NULL, which matches no row, so the result is
    // empty.
    final String _sql = "SELECT es.* FROM exploreSectionCrossRef AS e INNER JOIN exploreSection AS es ON es.sectionKey = e.sectionKey AND e.exploreScopeKey=? ORDER BY e.`index` ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (exploreScopeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exploreScopeKey);
    }
    // Every table read here or by the relation helpers is listed, not just the two in the query. A
    // write to any of them invalidates this paging source so the pages reload. A table missing
    // from this list would leave stale relations on screen after it changes.
    return new LimitOffsetPagingSource<ExploreSection>(_statement, database, "user", "eventPivot", "eventFriendCrossRef", "eventFriend", "eventSectionDetail", "event", "groupEvent", "groupFriend", "groupPivot", "groupHashtag", "hashtag", "groupSectionDetail", "group", "userSectionDetail", "contactEmail", "contactPhone", "contactSectionDetail", "contact", "exploreSectionCrossRef", "exploreSection") {
      @Override
      protected List<ExploreSection> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
        final int _cursorIndexOfGradientEnd = CursorUtil.getColumnIndexOrThrow(cursor, "gradientEnd");
        final int _cursorIndexOfGradientStart = CursorUtil.getColumnIndexOrThrow(cursor, "gradientStart");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfSectionKey = CursorUtil.getColumnIndexOrThrow(cursor, "sectionKey");
        final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(cursor, "entityType");
        final int _cursorIndexOfIsExpandSection = CursorUtil.getColumnIndexOrThrow(cursor, "isExpandSection");
        final int _cursorIndexOfIsOtherCollection = CursorUtil.getColumnIndexOrThrow(cursor, "isOtherCollection");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(cursor, "locationId");
        // Four maps from section key to relation list, one per kind of child. A key that appears
        // on several rows gets one list in each map, so the relation lookups below run once per
        // distinct key rather than once per row. For example, rows with keys a, b, a give two
        // entries in each map.
        final ArrayMap<String, ArrayList> _collectionExploreEvent = new ArrayMap<String, ArrayList>();
        final ArrayMap<String, ArrayList> _collectionGroup = new ArrayMap<String, ArrayList>();
        final ArrayMap<String, ArrayList> _collectionUser = new ArrayMap<String, ArrayList>();
        final ArrayMap<String, ArrayList> _collectionContact = new ArrayMap<String, ArrayList>();
        // Create one empty relation list per section key; the lists are filled in bulk below.
        while (cursor.moveToNext()) {
          final String _tmpKey = cursor.getString(_cursorIndexOfSectionKey);
          if (_collectionExploreEvent.get(_tmpKey) == null) {
            _collectionExploreEvent.put(_tmpKey, new ArrayList());
          }
          final String _tmpKey_1 = cursor.getString(_cursorIndexOfSectionKey);
          if (_collectionGroup.get(_tmpKey_1) == null) {
            _collectionGroup.put(_tmpKey_1, new ArrayList());
          }
          final String _tmpKey_2 = cursor.getString(_cursorIndexOfSectionKey);
          if (_collectionUser.get(_tmpKey_2) == null) {
            _collectionUser.put(_tmpKey_2, new ArrayList());
          }
          final String _tmpKey_3 = cursor.getString(_cursorIndexOfSectionKey);
          if (_collectionContact.get(_tmpKey_3) == null) {
            _collectionContact.put(_tmpKey_3, new ArrayList());
          }
        }
        // Rewinds to before the first row so the second loop below sees every row again. Without
        // it the cursor is already past the end and the page comes back empty even though the
        // relation maps were filled.
        cursor.moveToPosition(-1);
        // The fetch helpers get the maps holding the same list instances that are read back at the
        // lookups below, so whatever they put into a list is what the matching section carries.
        gatherEvents((ArrayMap) _collectionExploreEvent);
        loadGroupsBySectionKeys((ArrayMap) _collectionGroup);
        loadUsersBySectionKeys((ArrayMap) _collectionUser);
        loadContacts((ArrayMap) _collectionContact);
        // Sized to the page's row count. The cursor was rewound above, so the count still covers
        // every row.
        final List<ExploreSection> _result = new ArrayList<ExploreSection>(cursor.getCount());
        while (cursor.moveToNext()) {
          final IRLExploreSection _tmpSection;
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final int _tmpPriority;
          _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
          final String _tmpGradientEnd;
          if (cursor.isNull(_cursorIndexOfGradientEnd)) {
            _tmpGradientEnd = null;
          } else {
            _tmpGradientEnd = cursor.getString(_cursorIndexOfGradientEnd);
          }
          final String _tmpGradientStart;
          if (cursor.isNull(_cursorIndexOfGradientStart)) {
            _tmpGradientStart = null;
          } else {
            _tmpGradientStart = cursor.getString(_cursorIndexOfGradientStart);
          }
          final String _tmpImage;
          if (cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = cursor.getString(_cursorIndexOfImage);
          }
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpSectionKey;
          // Here the key is read with a null check for the section entity itself. The relation
          // lookups below still use the raw value.
          if (cursor.isNull(_cursorIndexOfSectionKey)) {
            _tmpSectionKey = null;
          } else {
            _tmpSectionKey = cursor.getString(_cursorIndexOfSectionKey);
          }
          final String _tmpEntityType;
          if (cursor.isNull(_cursorIndexOfEntityType)) {
            _tmpEntityType = null;
          } else {
            _tmpEntityType = cursor.getString(_cursorIndexOfEntityType);
          }
          final boolean _tmpIsExpandSection;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsExpandSection);
          _tmpIsExpandSection = _tmp != 0;
          final boolean _tmpIsOtherCollection;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsOtherCollection);
          _tmpIsOtherCollection = _tmp_1 != 0;
          final String _tmpLocationId;
          if (cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = cursor.getString(_cursorIndexOfLocationId);
          }
          _tmpSection = new IRLExploreSection(_tmpId,_tmpPriority,_tmpGradientEnd,_tmpGradientStart,_tmpImage,_tmpName,_tmpSectionKey,_tmpEntityType,_tmpIsExpandSection,_tmpIsOtherCollection,_tmpLocationId);
          // The lookup uses the raw column value, which is the same value used as the key when the
          // maps were built, so each row finds the list created for it.
          final ArrayList _tmpExploreEventsCollection_1 = _collectionExploreEvent.get(cursor.getString(_cursorIndexOfSectionKey));
          // A section never gets a null relation list: if the key has no entry, a fresh empty list
          // is used instead.
          final ArrayList _tmpExploreEventsResult = _tmpExploreEventsCollection_1 != null ? _tmpExploreEventsCollection_1 : new ArrayList();
          final ArrayList _tmpGroupsCollection_1 = _collectionGroup.get(cursor.getString(_cursorIndexOfSectionKey));
          final ArrayList _tmpGroupsResult = _tmpGroupsCollection_1 != null ? _tmpGroupsCollection_1 : new ArrayList();
          final ArrayList _tmpUsersCollection_1 = _collectionUser.get(cursor.getString(_cursorIndexOfSectionKey));
          final ArrayList _tmpUsersResult = _tmpUsersCollection_1 != null ? _tmpUsersCollection_1 : new ArrayList();
          final ArrayList _tmpContactsCollection_1 = _collectionContact.get(cursor.getString(_cursorIndexOfSectionKey));
          final ArrayList _tmpContactsResult = _tmpContactsCollection_1 != null ? _tmpContactsCollection_1 : new ArrayList();
          final ExploreSection _item = new ExploreSection(_tmpSection,_tmpExploreEventsResult,_tmpGroupsResult,_tmpUsersResult,_tmpContactsResult);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

    /**
     * Loads the section stored under sectionKey together with its events, groups, users and
     * contacts, or returns null when no row matches. The cursor is closed and the statement
     * released on every exit, including when a fetch or a column read throws.
     */
    @Override
    public LegacyExploreSection getSectionByKey(final String sectionKey) {
        // LIMIT 1 keeps the cursor at zero or one row, even when several sections share the key.
        final String _sql = "SELECT * FROM exploreSection WHERE sectionKey=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key binds SQL NULL, and sectionKey=NULL is never true in SQL. So a null key
        // always yields a null result, even if a section with a NULL key is stored.
        if (sectionKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sectionKey);
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                final int _cursorIndexOfGradientEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "gradientEnd");
                final int _cursorIndexOfGradientStart = CursorUtil.getColumnIndexOrThrow(_cursor, "gradientStart");
                final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfSectionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionKey");
                final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
                final int _cursorIndexOfIsExpandSection = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpandSection");
                final int _cursorIndexOfIsOtherCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "isOtherCollection");
                final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                // One map per relation, all keyed by the section key, so the four relations of a
                // section are found through the same key.
                final ArrayMap<String, ArrayList<Event>> _collectionEventPivots = new ArrayMap<String, ArrayList<Event>>();
                final ArrayMap<String, ArrayList<Group>> _collectionGroupPivots = new ArrayMap<String, ArrayList<Group>>();
                final ArrayMap<String, ArrayList<User>> _collectionUserPivots = new ArrayMap<String, ArrayList<User>>();
                final ArrayMap<String, ArrayList<Contact>> _collectionContactPivots = new ArrayMap<String, ArrayList<Contact>>();
                // Gather the section keys first so the related rows can be loaded in bulk
                while (_cursor.moveToNext()) {
                    // Each distinct key gets one empty list. A repeated key reuses the list
                    // already stored, so rows sharing a key share one collection.
                    final String _tmpKey = _cursor.getString(_cursorIndexOfSectionKey);
                    ArrayList<Event> _tmpEventKeysCollection = _collectionEventPivots.get(_tmpKey);
                    if (_tmpEventKeysCollection == null) {
                        _tmpEventKeysCollection = new ArrayList<Event>();
                        _collectionEventPivots.put(_tmpKey, _tmpEventKeysCollection);
                    }
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSectionKey);
                    ArrayList<Group> _tmpGroupKeysCollection = _collectionGroupPivots.get(_tmpKey_1);
                    if (_tmpGroupKeysCollection == null) {
                        _tmpGroupKeysCollection = new ArrayList<Group>();
                        _collectionGroupPivots.put(_tmpKey_1, _tmpGroupKeysCollection);
                    }
                    final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSectionKey);
                    ArrayList<User> _tmpUserKeysCollection = _collectionUserPivots.get(_tmpKey_2);
                    if (_tmpUserKeysCollection == null) {
                        _tmpUserKeysCollection = new ArrayList<User>();
                        _collectionUserPivots.put(_tmpKey_2, _tmpUserKeysCollection);
                    }
                    final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSectionKey);
                    ArrayList<Contact> _tmpContactKeysCollection = _collectionContactPivots.get(_tmpKey_3);
                    if (_tmpContactKeysCollection == null) {
                        _tmpContactKeysCollection = new ArrayList<Contact>();
                        _collectionContactPivots.put(_tmpKey_3, _tmpContactKeysCollection);
                    }
                }
                // Rewinds to before the first row so the cursor can be walked again after the
                // gathering loop. Here moveToFirst below repositions anyway, but the rewind
                // matters if this read is changed to iterate the rows.
                _cursor.moveToPosition(-1);
                // The maps go to the fetch calls and are read back below by the same keys. The
                // lists attached to the section are therefore the very lists passed here, and
                // whatever the fetches add to them is what the section carries.
                loadEventsBySectionKeys(_collectionEventPivots);
                loadGroupsBySectionKeys(_collectionGroupPivots);
                loadUsersBySectionKeys(_collectionUserPivots);
                loadContacts(_collectionContactPivots);
                final LegacyExploreSection _result;
                // With at most one row, moveToFirst is enough. On an empty cursor the result is
                // null, not an empty section.
                if (_cursor.moveToFirst()) {
                    final IRLExploreSection _tmpSection;
                    final long _tmpId;
                    // id and priority go into primitives and have no NULL path. Only the String
                    // columns below can carry null into the section.
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final int _tmpPriority;
                    _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                    final String _tmpGradientEnd;
                    // Nullable text columns are tested with isNull so a NULL column becomes Java
                    // null explicitly.
                    if (_cursor.isNull(_cursorIndexOfGradientEnd)) {
                        _tmpGradientEnd = null;
                    } else {
                        _tmpGradientEnd = _cursor.getString(_cursorIndexOfGradientEnd);
                    }
                    final String _tmpGradientStart;
                    if (_cursor.isNull(_cursorIndexOfGradientStart)) {
                        _tmpGradientStart = null;
                    } else {
                        _tmpGradientStart = _cursor.getString(_cursorIndexOfGradientStart);
                    }
                    final String _tmpImage;
                    if (_cursor.isNull(_cursorIndexOfImage)) {
                        _tmpImage = null;
                    } else {
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpSectionKey;
                    if (_cursor.isNull(_cursorIndexOfSectionKey)) {
                        _tmpSectionKey = null;
                    } else {
                        _tmpSectionKey = _cursor.getString(_cursorIndexOfSectionKey);
                    }
                    final String _tmpEntityType;
                    if (_cursor.isNull(_cursorIndexOfEntityType)) {
                        _tmpEntityType = null;
                    } else {
                        _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
                    }
                    final boolean _tmpIsExpandSection;
                    final int _tmp;
                    // Booleans are stored as integers: 0 reads as false, and 1 or any other
                    // non-zero value, such as 2 or -1, reads as true.
                    _tmp = _cursor.getInt(_cursorIndexOfIsExpandSection);
                    _tmpIsExpandSection = _tmp != 0;
                    final boolean _tmpIsOtherCollection;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsOtherCollection);
                    _tmpIsOtherCollection = _tmp_1 != 0;
                    final String _tmpLocationId;
                    if (_cursor.isNull(_cursorIndexOfLocationId)) {
                        _tmpLocationId = null;
                    } else {
                        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                    }
                    _tmpSection = new IRLExploreSection(_tmpId,_tmpPriority,_tmpGradientEnd,_tmpGradientStart,_tmpImage,_tmpName,_tmpSectionKey,_tmpEntityType,_tmpIsExpandSection,_tmpIsOtherCollection,_tmpLocationId);
                    final ArrayList<Event> _tmpEventsCollection;
                    // The key is read again from the same column of the same row, not taken from
                    // _tmpSectionKey. This matches the read in the gathering loop, so a NULL key
                    // finds the same entry it was stored under.
                    final String _tmpKey_4 = _cursor.getString(_cursorIndexOfSectionKey);
                    final ArrayList<Event> _tmp_2 = _collectionEventPivots.get(_tmpKey_4);
                    // Falls back to a new empty list when the key has no entry, so the section
                    // never holds a null collection.
                    if (_tmp_2 == null) {
                        _tmpEventsCollection = new ArrayList<Event>();
                    } else {
                        _tmpEventsCollection = _tmp_2;
                    }
                    final ArrayList<Group> _tmpGroupsCollection;
                    final String _tmpKey_5 = _cursor.getString(_cursorIndexOfSectionKey);
                    final ArrayList<Group> _tmp_3 = _collectionGroupPivots.get(_tmpKey_5);
                    if (_tmp_3 == null) {
                        _tmpGroupsCollection = new ArrayList<Group>();
                    } else {
                        _tmpGroupsCollection = _tmp_3;
                    }
                    final ArrayList<User> _tmpUsersCollection;
                    final String _tmpKey_6 = _cursor.getString(_cursorIndexOfSectionKey);
                    final ArrayList<User> _tmp_4 = _collectionUserPivots.get(_tmpKey_6);
                    if (_tmp_4 == null) {
                        _tmpUsersCollection = new ArrayList<User>();
                    } else {
                        _tmpUsersCollection = _tmp_4;
                    }
                    final ArrayList<Contact> _tmpContactsCollection;
                    final String _tmpKey_7 = _cursor.getString(_cursorIndexOfSectionKey);
                    final ArrayList<Contact> _tmp_5 = _collectionContactPivots.get(_tmpKey_7);
                    if (_tmp_5 == null) {
                        _tmpContactsCollection = new ArrayList<Contact>();
                    } else {
                        _tmpContactsCollection = _tmp_5;
                    }
                    _result = new LegacyExploreSection(_tmpSection,_tmpEventsCollection,_tmpGroupsCollection,_tmpUsersCollection,_tmpContactsCollection);
                } else {
                    _result = null;
                }
                // Reached only after the result is fully built. If anything above throws, this
                // call is skipped and only the outer finally runs.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed before the statement is released, whether the body returned
                // or threw.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Runs on every exit, after the inner finally has closed the cursor and released the
            // statement.
            database.endTransaction();
        }
    }

    @Override
    public PagingSource<Integer, ExploreEvent> getEventsPaged(final String sectionKey) {
        // The section key sits in the ON clause of an inner join, which filters the same way a
        // WHERE would. `index` is backtick-quoted because INDEX is an SQL keyword. Rows come in
        // ascending order of their position in the section, and page offsets count in that order.
        final String _sql = "SELECT e.* FROM eventSectionDetail AS es INNER JOIN event AS e ON es.sectionKey=? AND es.eventId=e.eventId ORDER BY es.`index` ASC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in the single-section read, a null key binds NULL, the join condition is never true
        // and every page is empty.
        if (sectionKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sectionKey);
        }
        // The listed tables are the ones this page reads, directly or through the related-row
        // fetches. Room's paging source watches them, so a change to any of them invalidates the
        // source and a new one loads. A table added to the query or to a fetch must be added here
        // too, or its changes will not refresh the page.
        return new LimitOffsetPagingSource<ExploreEvent>(_statement, database, "user", "eventPivot", "eventFriendCrossRef", "eventFriend", "eventSectionDetail", "event") {
            // Builds one ExploreEvent for each row of the given cursor, in cursor order. The
            // related rows for the whole page are gathered and fetched before any item is built.
            @Override
            protected List<ExploreEvent> convertRows(Cursor _cursor) {
                final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfRecurringType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringType");
                final int _cursorIndexOfUsersInvitedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersInvitedCount");
                final int _cursorIndexOfUsersAttendingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersAttendingCount");
                final int _cursorIndexOfUsersInterestedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersInterestedCount");
                final int _cursorIndexOfUsersNextTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersNextTimeCount");
                final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersCount");
                final int _cursorIndexOfRecurringEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringEventId");
                final int _cursorIndexOfRecurringEventIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringEventIndex");
                final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
                final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
                final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
                final int _cursorIndexOfInviteImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteImageURL");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                final int _cursorIndexOfDisplayLink = CursorUtil.getColumnIndexOrThrow(_cursor, "displayLink");
                final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
                final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
                final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                final int _cursorIndexOfStartTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeSet");
                final int _cursorIndexOfEndTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeSet");
                final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
                final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonal");
                final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
                final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
                final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                final int _cursorIndexOfIsLiveStrem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveStrem");
                final int _cursorIndexOfIsNewInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewInvite");
                final int _cursorIndexOfIsUserAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserAttending");
                final int _cursorIndexOfDidTapInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "didTapInvite");
                final int _cursorIndexOfDidTapNextTime = CursorUtil.getColumnIndexOrThrow(_cursor, "didTapNextTime");
                final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPersist");
                final int _cursorIndexOfHasParentEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "hasParentEvent");
                final int _cursorIndexOfHideInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "hideInvite");
                final int _cursorIndexOfIsRecurringEventTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecurringEventTemplate");
                final int _cursorIndexOfIsRemovedFromRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemovedFromRecurring");
                final int _cursorIndexOfIsModifiedFromRecurringTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isModifiedFromRecurringTemplate");
                final int _cursorIndexOfIsFakeInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFakeInvite");
                final int _cursorIndexOfIsChatDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatDisable");
                final int _cursorIndexOfUserChatDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatDisable");
                final int _cursorIndexOfUserChatImageDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatImageDisable");
                final int _cursorIndexOfCreatePollsDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "createPollsDisabled");
                final int _cursorIndexOfAreActionsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "areActionsHidden");
                final int _cursorIndexOfArePeopleHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "arePeopleHidden");
                final int _cursorIndexOfIsCreatorHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorHidden");
                final int _cursorIndexOfIsForFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "isForFollowers");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                final int _cursorIndexOfInitialStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "initialStartDate");
                final int _cursorIndexOfInitialEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "initialEndDate");
                final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
                final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
                final int _cursorIndexOfIsReported = CursorUtil.getColumnIndexOrThrow(_cursor, "isReported");
                final int _cursorIndexOfIsSeeLessLikeThis = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeeLessLikeThis");
                final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                final int _cursorIndexOfCreatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorUserId");
                final int _cursorIndexOfGradientId = CursorUtil.getColumnIndexOrThrow(_cursor, "gradientId");
                final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filterId");
                final int _cursorIndexOfParentEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentEventId");
                final int _cursorIndexOfRecurringId = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringId");
                final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarId");
                final int _cursorIndexOfChatRateLimitSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRateLimitSeconds");
                final int _cursorIndexOfChatKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chatKey");
                final int _cursorIndexOfExploreStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreStatus");
                final int _cursorIndexOfUnSeenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unSeenCount");
                // Creator users and event pivots are keyed by long ids. Users and contacts from
                // the junctions are grouped into lists keyed by the event's `key` column.
                final LongSparseArray<User> _collectionUser = new LongSparseArray<User>();
                final LongSparseArray<IRLEventPivot> _collectionEventPivot = new LongSparseArray<IRLEventPivot>();
                final ArrayMap<String, ArrayList<User>> _collectionUserKeysJunction = new ArrayMap<String, ArrayList<User>>();
                final ArrayMap<String, ArrayList<Integer>> _collectionContactIdsJunction = new ArrayMap<String, ArrayList<Integer>>();
                // Gather the relation keys of this page so the related rows can be loaded in bulk
                while (_cursor.moveToNext()) {
                    // A NULL creator adds no key here; the item below gets a null user without any
                    // lookup.
                    if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfCreatorUserId);
                        _collectionUser.put(_tmpKey, null);
                    }
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfEventId);
                    // Event ids key the pivot lookup. eventId is read without a NULL check, the
                    // same way it is read again when the item is built.
                    _collectionEventPivot.put(_tmpKey_1, null);
                    // The junction maps are keyed by the event's `key` column, not by eventId.
                    // Rows sharing a key share one list of users and one list of contacts.
                    final String _tmpKey_2 = _cursor.getString(_cursorIndexOfKey);
                    ArrayList<User> _tmpUserKeysJunctionCollection = _collectionUserKeysJunction.get(_tmpKey_2);
                    if (_tmpUserKeysJunctionCollection == null) {
                        _tmpUserKeysJunctionCollection = new ArrayList<User>();
                        _collectionUserKeysJunction.put(_tmpKey_2, _tmpUserKeysJunctionCollection);
                    }
                    final String _tmpKey_3 = _cursor.getString(_cursorIndexOfKey);
                    ArrayList<Integer> _tmpContactIdsJunctionCollection = _collectionContactIdsJunction.get(_tmpKey_3);
                    if (_tmpContactIdsJunctionCollection == null) {
                        _tmpContactIdsJunctionCollection = new ArrayList<Integer>();
                        _collectionContactIdsJunction.put(_tmpKey_3, _tmpContactIdsJunctionCollection);
                    }
                }
                // Rewinds to before the first row. Without this the building loop below would
                // start past the last row, see nothing and return an empty page even though the
                // gathering loop found events.
                _cursor.moveToPosition(-1);
                // The fetches run only after the gathering loop has seen every row of the page, so
                // each kind of related row is requested once for the whole page rather than once
                // per event.
                __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_collectionUser);
                __fetchRelationshipeventPivotAscomIrlCoreModelEventIRLEventPivot(_collectionEventPivot);
                __fetchRelationshipeventFriendCrossRefAscomIrlCoreModelUserUser(_collectionUserKeysJunction);
                __fetchRelationshipeventFriendAsjavaUtilArrayListInteger(_collectionContactIdsJunction);
                // Sized to the page's row count, since exactly one item is added per row.
                final List<ExploreEvent> _result = new ArrayList<ExploreEvent>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ExploreEvent _item;
                    final IRLEvent _tmpEvent;
                    final long _tmpEventId;
                    _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                    final long _tmpUserId;
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                    final int _tmpType;
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                    final int _tmpRecurringType;
                    _tmpRecurringType = _cursor.getInt(_cursorIndexOfRecurringType);
                    final int _tmpUsersInvitedCount;
                    _tmpUsersInvitedCount = _cursor.getInt(_cursorIndexOfUsersInvitedCount);
                    final int _tmpUsersAttendingCount;
                    _tmpUsersAttendingCount = _cursor.getInt(_cursorIndexOfUsersAttendingCount);
                    final int _tmpUsersInterestedCount;
                    _tmpUsersInterestedCount = _cursor.getInt(_cursorIndexOfUsersInterestedCount);
                    final int _tmpUsersNextTimeCount;
                    _tmpUsersNextTimeCount = _cursor.getInt(_cursorIndexOfUsersNextTimeCount);
                    final int _tmpUsersCount;
                    _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
                    final long _tmpRecurringEventId;
                    _tmpRecurringEventId = _cursor.getLong(_cursorIndexOfRecurringEventId);
                    final int _tmpRecurringEventIndex;
                    _tmpRecurringEventIndex = _cursor.getInt(_cursorIndexOfRecurringEventIndex);
                    final String _tmpKey_1;
                    // The event's own key becomes null for a NULL column. The junction lookups
                    // below read the same column with getString and no isNull check.
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpLocationName;
                    if (_cursor.isNull(_cursorIndexOfLocationName)) {
                        _tmpLocationName = null;
                    } else {
                        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                    }
                    final String _tmpLocationAddress;
                    if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
                        _tmpLocationAddress = null;
                    } else {
                        _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
                    }
                    final String _tmpCity;
                    if (_cursor.isNull(_cursorIndexOfCity)) {
                        _tmpCity = null;
                    } else {
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                    }
                    final String _tmpState;
                    if (_cursor.isNull(_cursorIndexOfState)) {
                        _tmpState = null;
                    } else {
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                    }
                    final String _tmpPostalCode;
                    if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                        _tmpPostalCode = null;
                    } else {
                        _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                    }
                    final String _tmpInviteImageURL;
                    if (_cursor.isNull(_cursorIndexOfInviteImageURL)) {
                        _tmpInviteImageURL = null;
                    } else {
                        _tmpInviteImageURL = _cursor.getString(_cursorIndexOfInviteImageURL);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpLink;
                    if (_cursor.isNull(_cursorIndexOfLink)) {
                        _tmpLink = null;
                    } else {
                        _tmpLink = _cursor.getString(_cursorIndexOfLink);
                    }
                    final String _tmpDisplayLink;
                    if (_cursor.isNull(_cursorIndexOfDisplayLink)) {
                        _tmpDisplayLink = null;
                    } else {
                        _tmpDisplayLink = _cursor.getString(_cursorIndexOfDisplayLink);
                    }
                    final String _tmpShareUrl;
                    if (_cursor.isNull(_cursorIndexOfShareUrl)) {
                        _tmpShareUrl = null;
                    } else {
                        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                    }
                    final String _tmpReason;
                    if (_cursor.isNull(_cursorIndexOfReason)) {
                        _tmpReason = null;
                    } else {
                        _tmpReason = _cursor.getString(_cursorIndexOfReason);
                    }
                    final Date _tmpTime;
                    final Long _tmp;
                    // Dates pass through a nullable Long, so a NULL column reaches DateConverter.c
                    // as null rather than as 0, which could not be told apart from a stored 0.
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfDate);
                    }
                    _tmpTime = DateConverter.c(_tmp);
                    final Date _tmpTime_1;
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfEndDate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
                    }
                    _tmpTime_1 = DateConverter.c(_tmp_1);
                    final String _tmpTimezone;
                    if (_cursor.isNull(_cursorIndexOfTimezone)) {
                        _tmpTimezone = null;
                    } else {
                        _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                    }
                    final boolean _tmpStartTimeSet;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfStartTimeSet);
                    _tmpStartTimeSet = _tmp_2 != 0;
                    final boolean _tmpEndTimeSet;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfEndTimeSet);
                    _tmpEndTimeSet = _tmp_3 != 0;
                    final boolean _tmpIsDeleted;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
                    _tmpIsDeleted = _tmp_4 != 0;
                    final boolean _tmpIsExpired;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsExpired);
                    _tmpIsExpired = _tmp_5 != 0;
                    final boolean _tmpIsPersonal;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsPersonal);
                    _tmpIsPersonal = _tmp_6 != 0;
                    final boolean _tmpIsPrivate;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsPrivate);
                    _tmpIsPrivate = _tmp_7 != 0;
                    final boolean _tmpIsPublic;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfIsPublic);
                    _tmpIsPublic = _tmp_8 != 0;
                    final String _tmpCategory;
                    if (_cursor.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null;
                    } else {
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                    }
                    final boolean _tmpIsLiveStream;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfIsLiveStrem);
                    _tmpIsLiveStream = _tmp_9 != 0;
                    final boolean _tmpIsNewInvite;
                    final int _tmp_10;
                    _tmp_10 = _cursor.getInt(_cursorIndexOfIsNewInvite);
                    _tmpIsNewInvite = _tmp_10 != 0;
                    final boolean _tmpIsUserAttending;
                    final int _tmp_11;
                    _tmp_11 = _cursor.getInt(_cursorIndexOfIsUserAttending);
                    _tmpIsUserAttending = _tmp_11 != 0;
                    final boolean _tmpDidTapInvite;
                    final int _tmp_12;
                    _tmp_12 = _cursor.getInt(_cursorIndexOfDidTapInvite);
                    _tmpDidTapInvite = _tmp_12 != 0;
                    final boolean _tmpDidTapNextTime;
                    final int _tmp_13;
                    _tmp_13 = _cursor.getInt(_cursorIndexOfDidTapNextTime);
                    _tmpDidTapNextTime = _tmp_13 != 0;
                    final boolean _tmpIsHidden;
                    final int _tmp_14;
                    _tmp_14 = _cursor.getInt(_cursorIndexOfIsHidden);
                    _tmpIsHidden = _tmp_14 != 0;
                    final boolean _tmpShouldPersist;
                    final int _tmp_15;
                    _tmp_15 = _cursor.getInt(_cursorIndexOfShouldPersist);
                    _tmpShouldPersist = _tmp_15 != 0;
                    final boolean _tmpHasParentEvent;
                    final int _tmp_16;
                    _tmp_16 = _cursor.getInt(_cursorIndexOfHasParentEvent);
                    _tmpHasParentEvent = _tmp_16 != 0;
                    final boolean _tmpHideInvite;
                    final int _tmp_17;
                    _tmp_17 = _cursor.getInt(_cursorIndexOfHideInvite);
                    _tmpHideInvite = _tmp_17 != 0;
                    final boolean _tmpIsRecurringEventTemplate;
                    final int _tmp_18;
                    _tmp_18 = _cursor.getInt(_cursorIndexOfIsRecurringEventTemplate);
                    _tmpIsRecurringEventTemplate = _tmp_18 != 0;
                    final boolean _tmpIsRemovedFromRecurring;
                    final int _tmp_19;
                    _tmp_19 = _cursor.getInt(_cursorIndexOfIsRemovedFromRecurring);
                    _tmpIsRemovedFromRecurring = _tmp_19 != 0;
                    final boolean _tmpIsModifiedFromRecurringTemplate;
                    final int _tmp_20;
                    _tmp_20 = _cursor.getInt(_cursorIndexOfIsModifiedFromRecurringTemplate);
                    _tmpIsModifiedFromRecurringTemplate = _tmp_20 != 0;
                    final boolean _tmpIsFakeInvite;
                    final int _tmp_21;
                    _tmp_21 = _cursor.getInt(_cursorIndexOfIsFakeInvite);
                    _tmpIsFakeInvite = _tmp_21 != 0;
                    final boolean _tmpIsChatDisable;
                    final int _tmp_22;
                    _tmp_22 = _cursor.getInt(_cursorIndexOfIsChatDisable);
                    _tmpIsChatDisable = _tmp_22 != 0;
                    final boolean _tmpUserChatDisable;
                    final int _tmp_23;
                    _tmp_23 = _cursor.getInt(_cursorIndexOfUserChatDisable);
                    _tmpUserChatDisable = _tmp_23 != 0;
                    final boolean _tmpUserChatImageDisable;
                    final int _tmp_24;
                    _tmp_24 = _cursor.getInt(_cursorIndexOfUserChatImageDisable);
                    _tmpUserChatImageDisable = _tmp_24 != 0;
                    final boolean _tmpCreatePollsDisabled;
                    final int _tmp_25;
                    _tmp_25 = _cursor.getInt(_cursorIndexOfCreatePollsDisabled);
                    _tmpCreatePollsDisabled = _tmp_25 != 0;
                    final boolean _tmpAreActionsHidden;
                    final int _tmp_26;
                    _tmp_26 = _cursor.getInt(_cursorIndexOfAreActionsHidden);
                    _tmpAreActionsHidden = _tmp_26 != 0;
                    final boolean _tmpArePeopleHidden;
                    final int _tmp_27;
                    _tmp_27 = _cursor.getInt(_cursorIndexOfArePeopleHidden);
                    _tmpArePeopleHidden = _tmp_27 != 0;
                    final boolean _tmpIsCreatorHidden;
                    final int _tmp_28;
                    _tmp_28 = _cursor.getInt(_cursorIndexOfIsCreatorHidden);
                    _tmpIsCreatorHidden = _tmp_28 != 0;
                    final boolean _tmpIsForFollowers;
                    final int _tmp_29;
                    _tmp_29 = _cursor.getInt(_cursorIndexOfIsForFollowers);
                    _tmpIsForFollowers = _tmp_29 != 0;
                    final Date _tmpTime_2;
                    final Long _tmp_30;
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp_30 = null;
                    } else {
                        _tmp_30 = _cursor.getLong(_cursorIndexOfCreatedAt);
                    }
                    _tmpTime_2 = DateConverter.c(_tmp_30);
                    final Date _tmpTime_3;
                    final Long _tmp_31;
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmp_31 = null;
                    } else {
                        _tmp_31 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    }
                    _tmpTime_3 = DateConverter.c(_tmp_31);
                    final Date _tmpTime_4;
                    final Long _tmp_32;
                    if (_cursor.isNull(_cursorIndexOfInitialStartDate)) {
                        _tmp_32 = null;
                    } else {
                        _tmp_32 = _cursor.getLong(_cursorIndexOfInitialStartDate);
                    }
                    _tmpTime_4 = DateConverter.c(_tmp_32);
                    final Date _tmpTime_5;
                    final Long _tmp_33;
                    if (_cursor.isNull(_cursorIndexOfInitialEndDate)) {
                        _tmp_33 = null;
                    } else {
                        _tmp_33 = _cursor.getLong(_cursorIndexOfInitialEndDate);
                    }
                    _tmpTime_5 = DateConverter.c(_tmp_33);
                    final Double _tmpLocationLatitude;
                    // A NULL coordinate stays null instead of reading as 0.0, which is a real
                    // latitude and longitude. Without the check, an event with no location would
                    // look placed at 0,0.
                    if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
                        _tmpLocationLatitude = null;
                    } else {
                        _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
                    }
                    final Double _tmpLocationLongitude;
                    if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
                        _tmpLocationLongitude = null;
                    } else {
                        _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
                    }
                    final boolean _tmpIsReported;
                    final int _tmp_34;
                    _tmp_34 = _cursor.getInt(_cursorIndexOfIsReported);
                    _tmpIsReported = _tmp_34 != 0;
                    final boolean _tmpIsSeeLessLikeThis;
                    final int _tmp_35;
                    _tmp_35 = _cursor.getInt(_cursorIndexOfIsSeeLessLikeThis);
                    _tmpIsSeeLessLikeThis = _tmp_35 != 0;
                    final boolean _tmpIsRemoved;
                    final int _tmp_36;
                    _tmp_36 = _cursor.getInt(_cursorIndexOfIsRemoved);
                    _tmpIsRemoved = _tmp_36 != 0;
                    final Long _tmpCreatorUserId;
                    if (_cursor.isNull(_cursorIndexOfCreatorUserId)) {
                        _tmpCreatorUserId = null;
                    } else {
                        _tmpCreatorUserId = _cursor.getLong(_cursorIndexOfCreatorUserId);
                    }
                    final Long _tmpGradientId;
                    if (_cursor.isNull(_cursorIndexOfGradientId)) {
                        _tmpGradientId = null;
                    } else {
                        _tmpGradientId = _cursor.getLong(_cursorIndexOfGradientId);
                    }
                    final Long _tmpFilterId;
                    if (_cursor.isNull(_cursorIndexOfFilterId)) {
                        _tmpFilterId = null;
                    } else {
                        _tmpFilterId = _cursor.getLong(_cursorIndexOfFilterId);
                    }
                    final Long _tmpParentEventId;
                    if (_cursor.isNull(_cursorIndexOfParentEventId)) {
                        _tmpParentEventId = null;
                    } else {
                        _tmpParentEventId = _cursor.getLong(_cursorIndexOfParentEventId);
                    }
                    final Long _tmpRecurringId;
                    if (_cursor.isNull(_cursorIndexOfRecurringId)) {
                        _tmpRecurringId = null;
                    } else {
                        _tmpRecurringId = _cursor.getLong(_cursorIndexOfRecurringId);
                    }
                    final Long _tmpCalendarId;
                    if (_cursor.isNull(_cursorIndexOfCalendarId)) {
                        _tmpCalendarId = null;
                    } else {
                        _tmpCalendarId = _cursor.getLong(_cursorIndexOfCalendarId);
                    }
                    final int _tmpChatRateLimitSeconds;
                    // chatRateLimitSeconds goes into a primitive int with no NULL check, unlike
                    // the boxed id and count columns around it.
                    _tmpChatRateLimitSeconds = _cursor.getInt(_cursorIndexOfChatRateLimitSeconds);
                    final String _tmpChatKey;
                    if (_cursor.isNull(_cursorIndexOfChatKey)) {
                        _tmpChatKey = null;
                    } else {
                        _tmpChatKey = _cursor.getString(_cursorIndexOfChatKey);
                    }
                    final ExploreStatus _tmpExploreStatus;
                    final String _tmp_37;
                    // exploreStatus is read without an isNull check and handed straight to the
                    // enum mapping, so the mapping receives whatever getString returns for a NULL
                    // column.
                    _tmp_37 = _cursor.getString(_cursorIndexOfExploreStatus);
                    _tmpExploreStatus = __ExploreStatus_stringToEnum(_tmp_37);
                    final Integer _tmpUnSeenCount;
                    // unSeenCount is boxed, so a NULL count stays null rather than reading as 0.
                    if (_cursor.isNull(_cursorIndexOfUnSeenCount)) {
                        _tmpUnSeenCount = null;
                    } else {
                        _tmpUnSeenCount = _cursor.getInt(_cursorIndexOfUnSeenCount);
                    }
                    // The arguments are positional and must match the constructor order exactly.
                    // Many neighbours share a type (the count ints, the flag booleans, the Date
                    // values), so a swapped pair still compiles and quietly stores one value in
                    // the other's field.
                    _tmpEvent = new IRLEvent(_tmpEventId,_tmpUserId,_tmpType,_tmpRecurringType,_tmpUsersInvitedCount,_tmpUsersAttendingCount,_tmpUsersInterestedCount,_tmpUsersNextTimeCount,_tmpUsersCount,_tmpRecurringEventId,_tmpRecurringEventIndex,_tmpKey_1,_tmpTitle,_tmpLocationName,_tmpLocationAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpInviteImageURL,_tmpDescription,_tmpLink,_tmpDisplayLink,_tmpShareUrl,_tmpReason,_tmpTime,_tmpTime_1,_tmpTimezone,_tmpStartTimeSet,_tmpEndTimeSet,_tmpIsDeleted,_tmpIsExpired,_tmpIsPersonal,_tmpIsPrivate,_tmpIsPublic,_tmpCategory,_tmpIsLiveStream,_tmpIsNewInvite,_tmpIsUserAttending,_tmpDidTapInvite,_tmpDidTapNextTime,_tmpIsHidden,_tmpShouldPersist,_tmpHasParentEvent,_tmpHideInvite,_tmpIsRecurringEventTemplate,_tmpIsRemovedFromRecurring,_tmpIsModifiedFromRecurringTemplate,_tmpIsFakeInvite,_tmpIsChatDisable,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpCreatePollsDisabled,_tmpAreActionsHidden,_tmpArePeopleHidden,_tmpIsCreatorHidden,_tmpIsForFollowers,_tmpTime_2,_tmpTime_3,_tmpTime_4,_tmpTime_5,_tmpLocationLatitude,_tmpLocationLongitude,_tmpIsReported,_tmpIsSeeLessLikeThis,_tmpIsRemoved,_tmpCreatorUserId,_tmpGradientId,_tmpFilterId,_tmpParentEventId,_tmpRecurringId,_tmpCalendarId,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpExploreStatus,_tmpUnSeenCount);
                    final User _tmpUser;
                    // Mirrors the gathering loop: a NULL creator means no lookup and a null user.
                    if (_cursor.isNull(_cursorIndexOfCreatorUserId)) {
                        _tmpUser = null;
                    } else {
                        final long _tmpKey_2;
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfCreatorUserId);
                        // get returns null when no User is stored for this id, so the item can
                        // carry a null user even though creatorUserId is set.
                        _tmpUser = _collectionUser.get(_tmpKey_2);
                    }
                    final IRLEventPivot _tmpEventPivot;
                    final long _tmpKey_3;
                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfEventId);
                    // The pivot can likewise be null for this event id. No default is substituted,
                    // unlike the two lists below.
                    _tmpEventPivot = _collectionEventPivot.get(_tmpKey_3);
                    final ArrayList<User> _tmpUsersCollection;
                    // Looked up with the same getString read used when the key was gathered, so a
                    // NULL key finds the same entry both times.
                    final String _tmpKey_4 = _cursor.getString(_cursorIndexOfKey);
                    final ArrayList<User> _tmp_38 = _collectionUserKeysJunction.get(_tmpKey_4);
                    // A missing junction list falls back to a new empty list, so ExploreEvent
                    // never receives a null users or contacts collection.
                    if (_tmp_38 == null) {
                        _tmpUsersCollection = new ArrayList<User>();
                    } else {
                        _tmpUsersCollection = _tmp_38;
                    }
                    final ArrayList<Integer> _tmpContactsCollection;
                    final String _tmpKey_5 = _cursor.getString(_cursorIndexOfKey);
                    final ArrayList<Integer> _tmp_39 = _collectionContactIdsJunction.get(_tmpKey_5);
                    if (_tmp_39 == null) {
                        _tmpContactsCollection = new ArrayList<Integer>();
                    } else {
                        _tmpContactsCollection = _tmp_39;
                    }
                    _item = new ExploreEvent(_tmpEvent,_tmpUser,_tmpEventPivot,_tmpUsersCollection,_tmpContactsCollection);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    /**
     * Emits the section whose sectionKey matches, with its event, group, user and contact detail
     * lists, or null when no row matches. It emits again whenever any table in the list below
     * changes.
     */
    @Override
    public Flow<LegacyExploreSection> observeSectionByKey(final String sectionKey) {
        final String _sql = "SELECT * FROM exploreSection WHERE sectionKey=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (sectionKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sectionKey);
        }
        // This table list controls which writes make the flow re-run the query. A table read by
        // the relation fetches but left out of the list would not trigger a refresh when it
        // changes.
        return CoroutinesRoom.createFlow(database, true, new String[] {"user",
            "gradient", "filter", "event", "recurringEvent", "eventUserSeen", "eventBadge",
            "eventHashtag", "hashtag", "userCalendar", "groupEvent", "groupFriend", "groupPivot",
            "groupHashtag", "eventGroup", "group", "eventPivot", "eventFriendCrossRef",
            "eventFriend", "eventSectionDetail", "groupSectionDetail", "userSectionDetail",
            "contactEmail", "contactPhone", "contactSectionDetail", "contact", "exploreSection"}, new Callable<LegacyExploreSection>() {
          @Override
          public LegacyExploreSection call() throws Exception {
            // The matching call below is reached only after the result is fully built. The closing
            // call in the outer finally runs on every path, including when the query or a fetch
            // throws, and only after the cursor has been closed.
            database.beginTransaction();
            try {
              final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true, null);
              try {
                final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                final int _cursorIndexOfGradientEnd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gradientEnd");
                final int _cursorIndexOfGradientStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gradientStart");
                final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfSectionKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sectionKey");
                final int _cursorIndexOfEntityType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
                final int _cursorIndexOfIsExpandSection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isExpandSection");
                final int _cursorIndexOfIsOtherCollection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isOtherCollection");
                final int _cursorIndexOfLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                // The maps are keyed by sectionKey. Every key seen gets an empty list up front, so
                // a section with no related rows still ends up with a list rather than a missing
                // entry.
                final androidx.collection.ArrayMap<String, ArrayList> _collectionEventSectionDetailLocal = new androidx.collection.ArrayMap<String, ArrayList>();
                final androidx.collection.ArrayMap<String, ArrayList> _collectionGroupSectionDetailLocal = new androidx.collection.ArrayMap<String, ArrayList>();
                final androidx.collection.ArrayMap<String, ArrayList> _collectionUserSectionDetailLocal = new androidx.collection.ArrayMap<String, ArrayList>();
                final androidx.collection.ArrayMap<String, ArrayList> _collectionContactSectionDetailLocal = new androidx.collection.ArrayMap<String, ArrayList>();
                // Gather the section keys first so the related rows can be loaded in bulk.
                while (_cursor.moveToNext()) {
                  // Duplicate keys share one list. If two rows carry key "a", the map holds a
                  // single entry for "a", and both rows would read the same list.
                  final String _tmpKey = _cursor.getString(_cursorIndexOfSectionKey);
                  ArrayList _tmpEvents_1 = _collectionEventSectionDetailLocal.get(_tmpKey);
                  if (_tmpEvents_1 == null) {
                    _tmpEvents_1 = new ArrayList<>();
                    _collectionEventSectionDetailLocal.put(_tmpKey, _tmpEvents_1);
                  }
                  final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSectionKey);
                  ArrayList _tmpGroups_1 = _collectionGroupSectionDetailLocal.get(_tmpKey_1);
                  if (_tmpGroups_1 == null) {
                    _tmpGroups_1 = new ArrayList<>();
                    _collectionGroupSectionDetailLocal.put(_tmpKey_1, _tmpGroups_1);
                  }
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSectionKey);
                  ArrayList _tmpUsers_1 = _collectionUserSectionDetailLocal.get(_tmpKey_2);
                  if (_tmpUsers_1 == null) {
                    _tmpUsers_1 = new ArrayList<>();
                    _collectionUserSectionDetailLocal.put(_tmpKey_2, _tmpUsers_1);
                  }
                  final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSectionKey);
                  ArrayList _tmpContacts_1 = _collectionContactSectionDetailLocal.get(_tmpKey_3);
                  if (_tmpContacts_1 == null) {
                    _tmpContacts_1 = new ArrayList<>();
                    _collectionContactSectionDetailLocal.put(_tmpKey_3, _tmpContacts_1);
                  }
                }
                // Rewinds the cursor so it can be read again after the fetches. This query reads
                // with moveToFirst, which does not depend on the rewind.
                _cursor.moveToPosition(-1);
                // These fetches must run before the rows are read below, because the relation
                // lists are read back from these same maps.
                loadEventsBySectionKeys((ArrayMap) _collectionEventSectionDetailLocal);
                loadGroupsBySectionKeys((ArrayMap) _collectionGroupSectionDetailLocal);
                loadUsersBySectionKeys((ArrayMap) _collectionUserSectionDetailLocal);
                loadContacts((ArrayMap) _collectionContactSectionDetailLocal);
                final LegacyExploreSection _result;
                // Only the first matching row becomes the result. Any further rows with the same
                // key only contribute their keys to the bulk fetches.
                if (_cursor.moveToFirst()) {
                  final long _tmpId;
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                  final int _tmpPriority;
                  _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                  final String _tmpGradientEnd;
                  if (_cursor.isNull(_cursorIndexOfGradientEnd)) {
                    _tmpGradientEnd = null;
                  } else {
                    _tmpGradientEnd = _cursor.getString(_cursorIndexOfGradientEnd);
                  }
                  final String _tmpGradientStart;
                  if (_cursor.isNull(_cursorIndexOfGradientStart)) {
                    _tmpGradientStart = null;
                  } else {
                    _tmpGradientStart = _cursor.getString(_cursorIndexOfGradientStart);
                  }
                  final String _tmpImage;
                  if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                  } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                  }
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                  }
                  final String _tmpSectionKey;
                  if (_cursor.isNull(_cursorIndexOfSectionKey)) {
                    _tmpSectionKey = null;
                  } else {
                    _tmpSectionKey = _cursor.getString(_cursorIndexOfSectionKey);
                  }
                  final String _tmpEntityType;
                  if (_cursor.isNull(_cursorIndexOfEntityType)) {
                    _tmpEntityType = null;
                  } else {
                    _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
                  }
                  final boolean _tmpIsExpandSection;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsExpandSection);
                  _tmpIsExpandSection = _tmp != 0;
                  final boolean _tmpIsOtherCollection;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIsOtherCollection);
                  _tmpIsOtherCollection = _tmp_1 != 0;
                  final String _tmpLocationId;
                  if (_cursor.isNull(_cursorIndexOfLocationId)) {
                    _tmpLocationId = null;
                  } else {
                    _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                  }
                  final IRLExploreSection _tmpExploreSection = new IRLExploreSection(_tmpId,_tmpPriority,_tmpGradientEnd,_tmpGradientStart,_tmpImage,_tmpName,_tmpSectionKey,_tmpEntityType,_tmpIsExpandSection,_tmpIsOtherCollection,_tmpLocationId);
                  ArrayList _tmpEvents;
                  // The fallback to a new empty list covers a key that is absent from the map, so
                  // the section never receives a null list.
                  final ArrayList _item = _collectionEventSectionDetailLocal.get(_cursor.getString(_cursorIndexOfSectionKey));
                  if (_item == null) {
                    _tmpEvents = new ArrayList<>();
                  } else {
                    _tmpEvents = _item;
                  }
                  ArrayList _tmpGroups;
                  final ArrayList _item_1 = _collectionGroupSectionDetailLocal.get(_cursor.getString(_cursorIndexOfSectionKey));
                  if (_item_1 == null) {
                    _tmpGroups = new ArrayList<>();
                  } else {
                    _tmpGroups = _item_1;
                  }
                  ArrayList _tmpUsers;
                  final ArrayList _item_2 = _collectionUserSectionDetailLocal.get(_cursor.getString(_cursorIndexOfSectionKey));
                  if (_item_2 == null) {
                    _tmpUsers = new ArrayList<>();
                  } else {
                    _tmpUsers = _item_2;
                  }
                  ArrayList _tmpContacts;
                  final ArrayList _item_3 = _collectionContactSectionDetailLocal.get(_cursor.getString(_cursorIndexOfSectionKey));
                  if (_item_3 == null) {
                    _tmpContacts = new ArrayList<>();
                  } else {
                    _tmpContacts = _item_3;
                  }
                  _result = new LegacyExploreSection(_tmpExploreSection,_tmpEvents,_tmpGroups,_tmpUsers,_tmpContacts);
                } else {
                  _result = null;
                }
                database.setTransactionSuccessful();
                return _result;
              } finally {
                _cursor.close();
              }
            } finally {
              database.endTransaction();
            }
          }

          // The statement is released only when this callable is garbage collected, so it stays
          // bound for every re-run of the query while the flow is collected.
          @Override
          protected void finalize() {
            _statement.release();
          }
        });
    }

    /**
     * Pages the groups listed for one section, ordered by their index in groupSectionDetail. The
     * paging source is invalidated when any of the tables named below changes.
     */
    @Override
    public PagingSource<Integer, Group> getGroupsPaged(final String sectionKey) {
        // The ORDER BY on e.`index` keeps the row order stable between page loads. Without it,
        // offset-based pages could repeat or skip groups.
        final String _sql = "SELECT g.* FROM groupSectionDetail AS e INNER JOIN `group` AS g ON e.sectionKey=? AND e.groupId=g.groupId ORDER BY e.`index` ASC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (sectionKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sectionKey);
        }
        return new LimitOffsetPagingSource<Group>(_statement, database, "user", "groupEvent","event", "groupFriend", "groupPivot", "groupHashtag", "hashtag", "groupSectionDetail", "group") {
            // Converts one page's cursor into Group objects. It runs the same two passes as above:
            // collect keys, bulk-fetch relations, then build.
            @Override
            protected List<Group> convertRows(final Cursor cursor) {
                final int _cursorIndexOfGroupId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                final int _cursorIndexOfInviterUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "inviterUserId");
                final int _cursorIndexOfCreatorUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "creatorUserId");
                final int _cursorIndexOfSuggestedGroupId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "suggestedGroupId");
                final int _cursorIndexOfGroupKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "groupKey");
                final int _cursorIndexOfOrganizationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "organizationId");
                final int _cursorIndexOfCanSendInvites = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "canSendInvites");
                final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
                final int _cursorIndexOfSharedUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sharedURL");
                final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imageURL");
                final int _cursorIndexOfMembersCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "membersCount");
                final int _cursorIndexOfIsAtCapacity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAtCapacity");
                final int _cursorIndexOfIsPublic = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
                final int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
                final int _cursorIndexOfCreatePollsDisabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createPollsDisabled");
                final int _cursorIndexOfIsRequestToJoin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isRequestToJoin");
                final int _cursorIndexOfUserChatDisable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userChatDisable");
                final int _cursorIndexOfUserChatImageDisable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userChatImageDisable");
                final int _cursorIndexOfIsDM = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDM");
                final int _cursorIndexOfBreakoutPollId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "breakoutPollId");
                final int _cursorIndexOfRequestingMembersCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "requestingMembersCount");
                final int _cursorIndexOfCanAccess = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "canAccess");
                final int _cursorIndexOfJoinStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "joinStatus");
                final int _cursorIndexOfFriendCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "friendCount");
                final int _cursorIndexOfLocationName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
                final int _cursorIndexOfChatRateLimitSeconds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chatRateLimitSeconds");
                final int _cursorIndexOfChatKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chatKey");
                final int _cursorIndexOfTotalRelatedGroupCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalRelatedGroupCount");
                final int _cursorIndexOfExploreStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "exploreStatus");
                // The user, inviter, creator and pivot maps hold one value per key. The event,
                // friend and hashtag maps hold a list per groupId.
                final LongSparseArray<User> _collectionUserGroupLocal = new LongSparseArray<User>();
                final LongSparseArray<User> _collectionUserInviterGroupLocal = new LongSparseArray<User>();
                final LongSparseArray<User> _collectionUserCreatorGroupLocal = new LongSparseArray<User>();
                final LongSparseArray<ArrayList> _collectionGroupEventCrossRefsLocal = new LongSparseArray<ArrayList>();
                final LongSparseArray<ArrayList> _collectionGroupFriendCrossRefsLocal = new LongSparseArray<ArrayList>();
                final LongSparseArray<IRLGroupPivot> _collectionPivotGroupLocal = new LongSparseArray<IRLGroupPivot>();
                final LongSparseArray<ArrayList> _collectionHashtagGroupLocal = new LongSparseArray<ArrayList>();
                // Gather the relation keys first so the related rows can be loaded in bulk.
                while (cursor.moveToNext()) {
                    // userId is read as a non-null long, so every row adds a key. Inviter and
                    // creator are optional and add a key only when the column is not null.
                    _collectionUserGroupLocal.put(cursor.getLong(_cursorIndexOfUserId),null);
                    final long _tmpKey;
                    if (!(cursor.isNull(_cursorIndexOfInviterUserId))) {
                        _tmpKey = cursor.getLong(_cursorIndexOfInviterUserId);
                        _collectionUserInviterGroupLocal.put(_tmpKey,null);
                    }
                    final long _tmpKey_1;
                    if (!(cursor.isNull(_cursorIndexOfCreatorUserId))) {
                        _tmpKey_1 = cursor.getLong(_cursorIndexOfCreatorUserId);
                        _collectionUserCreatorGroupLocal.put(_tmpKey_1,null);
                    }
                    // A group listed twice in the section shares one key. For example, rows with
                    // groupIds 5, 5 and 9 give two entries, and both rows for 5 get the same
                    // lists.
                    final long _tmpKey_2 = cursor.getLong(_cursorIndexOfGroupId);
                    ArrayList _tmpArrayList = _collectionGroupEventCrossRefsLocal.get(_tmpKey_2);
                    if (_tmpArrayList == null) {
                        _tmpArrayList = new ArrayList<>();
                        _collectionGroupEventCrossRefsLocal.put(_tmpKey_2, _tmpArrayList);
                    }
                    final long _tmpKey_3 = cursor.getLong(_cursorIndexOfGroupId);
                    ArrayList _tmpArrayList_1 = _collectionGroupFriendCrossRefsLocal.get(_tmpKey_3);
                    if (_tmpArrayList_1 == null) {
                        _tmpArrayList_1 = new ArrayList<>();
                        _collectionGroupFriendCrossRefsLocal.put(_tmpKey_3, _tmpArrayList_1);
                    }
                    final long _tmpKey_4 = cursor.getLong(_cursorIndexOfGroupId);
                    _collectionPivotGroupLocal.put(_tmpKey_4,null);
                    final long _tmpKey_5 = cursor.getLong(_cursorIndexOfGroupId);
                    ArrayList _tmpArrayList_2 = _collectionHashtagGroupLocal.get(_tmpKey_5);
                    if (_tmpArrayList_2 == null) {
                        _tmpArrayList_2 = new ArrayList<>();
                        _collectionHashtagGroupLocal.put(_tmpKey_5, _tmpArrayList_2);
                    }
                }
                // Without this rewind, the moveToNext loop below would start past the last row and
                // return an empty page.
                cursor.moveToPosition(-1);
                // All maps must be filled before the second pass, which reads the fetched values
                // back by key.
                __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_collectionUserGroupLocal);
                __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_collectionUserInviterGroupLocal);
                __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_collectionUserCreatorGroupLocal);
                loadEventsByGroupIds((LongSparseArray) _collectionGroupEventCrossRefsLocal);
                __fetchRelationshipgroupFriendAscomIrlCoreModelUserUser((LongSparseArray) _collectionGroupFriendCrossRefsLocal);
                loadGroupPivots(_collectionPivotGroupLocal);
                loadGroupHashtags((LongSparseArray) _collectionHashtagGroupLocal);
                // Capacity is the page's row count. Each row adds exactly one Group.
                final List<Group> _result = new ArrayList<Group>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final IRLGroup group = new IRLGroup(
                            cursor.getLong(_cursorIndexOfGroupId),
                            cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName),
                            cursor.getLong(_cursorIndexOfUserId),
                            cursor.isNull(_cursorIndexOfInviterUserId) ? null : cursor.getLong(_cursorIndexOfInviterUserId),
                            cursor.isNull(_cursorIndexOfCreatorUserId) ? null : cursor.getLong(_cursorIndexOfCreatorUserId),
                            cursor.getLong(_cursorIndexOfSuggestedGroupId),
                            cursor.isNull(_cursorIndexOfGroupKey) ? null : cursor.getString(_cursorIndexOfGroupKey),
                            cursor.getLong(_cursorIndexOfOrganizationId),
                            cursor.getInt(_cursorIndexOfCanSendInvites) != 0,
                            cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription),
                            cursor.isNull(_cursorIndexOfSharedUrl) ? null : cursor.getString(_cursorIndexOfSharedUrl),
                            cursor.isNull(_cursorIndexOfImageUrl) ? null : cursor.getString(_cursorIndexOfImageUrl),
                            cursor.getInt(_cursorIndexOfMembersCount),
                            cursor.getInt(_cursorIndexOfIsAtCapacity) != 0,
                            cursor.getInt(_cursorIndexOfIsPublic) != 0,
                            cursor.getInt(_cursorIndexOfIsDeleted) != 0,
                            cursor.getInt(_cursorIndexOfCreatePollsDisabled) != 0,
                            cursor.getInt(_cursorIndexOfIsRequestToJoin) != 0,
                            cursor.getInt(_cursorIndexOfUserChatDisable) != 0,
                            cursor.getInt(_cursorIndexOfUserChatImageDisable) != 0,
                            cursor.getInt(_cursorIndexOfIsDM) != 0,
                            cursor.isNull(_cursorIndexOfBreakoutPollId) ? null : cursor.getString(_cursorIndexOfBreakoutPollId),
                            cursor.getInt(_cursorIndexOfRequestingMembersCount),
                            cursor.getInt(_cursorIndexOfCanAccess) != 0,
                            cursor.isNull(_cursorIndexOfJoinStatus) ? null : cursor.getString(_cursorIndexOfJoinStatus),
                            cursor.getInt(_cursorIndexOfFriendCount),
                            cursor.isNull(_cursorIndexOfLocationName) ? null : cursor.getString(_cursorIndexOfLocationName),
                            cursor.getInt(_cursorIndexOfChatRateLimitSeconds),
                            cursor.isNull(_cursorIndexOfChatKey) ? null : cursor.getString(_cursorIndexOfChatKey),
                            cursor.getInt(_cursorIndexOfTotalRelatedGroupCount),
                            __ExploreStatus_stringToEnum(cursor.getString(_cursorIndexOfExploreStatus))
                    );
                    // Inviter and creator are looked up only when their column is non-null.
                    // Otherwise they stay null, which matches the keys collected in the first
                    // pass.
                    final User _tmpUser = _collectionUserGroupLocal.get(cursor.getLong(_cursorIndexOfUserId));
                    final User _tmpInviter;
                    if (!(cursor.isNull(_cursorIndexOfInviterUserId))) {
                        _tmpInviter = _collectionUserInviterGroupLocal.get(cursor.getLong(_cursorIndexOfInviterUserId));
                    } else {
                        _tmpInviter = null;
                    }
                    final User _tmpCreator;
                    if (!(cursor.isNull(_cursorIndexOfCreatorUserId))) {
                        _tmpCreator = _collectionUserCreatorGroupLocal.get(cursor.getLong(_cursorIndexOfCreatorUserId));
                    } else {
                        _tmpCreator = null;
                    }
                    ArrayList _tmpRelationEvents;
                    final ArrayList _item = _collectionGroupEventCrossRefsLocal.get(cursor.getLong(_cursorIndexOfGroupId));
                    if (_item == null) {
                        _tmpRelationEvents = new ArrayList<>();
                    } else {
                        _tmpRelationEvents = _item;
                    }
                    ArrayList _tmpRelationFriends;
                    final ArrayList _item_1 = _collectionGroupFriendCrossRefsLocal.get(cursor.getLong(_cursorIndexOfGroupId));
                    if (_item_1 == null) {
                        _tmpRelationFriends = new ArrayList<>();
                    } else {
                        _tmpRelationFriends = _item_1;
                    }
                    // Unlike the list relations, the pivot has no empty fallback, so a group
                    // without a fetched pivot passes whatever the map holds for that key.
                    final IRLGroupPivot _tmpPivot;
                    _tmpPivot = _collectionPivotGroupLocal.get(cursor.getLong(_cursorIndexOfGroupId));
                    ArrayList _tmpRelationHashtags;
                    final ArrayList _item_2 = _collectionHashtagGroupLocal.get(cursor.getLong(_cursorIndexOfGroupId));
                    if (_item_2 == null) {
                        _tmpRelationHashtags = new ArrayList<>();
                    } else {
                        _tmpRelationHashtags = _item_2;
                    }
                    final Group _item_3 = new Group(group,_tmpUser,_tmpInviter,_tmpCreator,_tmpRelationEvents,_tmpRelationFriends,_tmpPivot,_tmpRelationHashtags);
                    _result.add(_item_3);
                }
                return _result;
            }
        };
    }

    /**
     * Runs the inherited getSectionDetails between the same opening and closing calls used by the
     * flow query. The middle call is reached only if the inherited method returns without
     * throwing.
     */
    @Override
    public LegacyExploreSection getSectionDetails(String sectionKey) {
        this.database.beginTransaction();
        try {
            LegacyExploreSection exploreSectionDBO = super.getSectionDetails(sectionKey);
            this.database.setTransactionSuccessful();
            return exploreSectionDBO;
        } finally {
            // Runs on both the normal path and the exception path, so every opening call is
            // matched even when the inherited method throws.
            this.database.endTransaction();
        }
    }

  @Override
  public PagingSource<Integer, User> getUsersPaged(String sectionKey) {
    // The join condition sits in the ON clause, so only users with a userSectionDetail row for
    // this key are returned, one result per matching row. `index` is quoted because INDEX is an
    // SQL keyword. This ORDER BY is what keeps LIMIT/OFFSET pages stable between loads.
    final String _sql = "SELECT u.* FROM userSectionDetail AS us INNER JOIN user AS u ON us.sectionKey=? AND us.userId=u.userId  ORDER BY us.`index` ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds SQL NULL, and "sectionKey = NULL" is never true, so a null key yields an
    // empty paging source rather than an error.
    if (sectionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionKey);
    }
    // Both joined tables are named so the paging source is invalidated when either one changes.
    // Dropping a name here would leave pages stale after writes to that table.
    return new LimitOffsetPagingSource<User>(_statement, database, "userSectionDetail", "user") {
      @Override
      protected List<User> convertRows(final Cursor cursor) {
        // Column positions are resolved once per page by name, so the conversion does not depend
        // on the column order of "u.*". A missing column throws here instead of producing a partly
        // filled user.
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(cursor, "userKey");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
        final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(cursor, "first");
        final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(cursor, "last");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(cursor, "bio");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
        final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
        final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(cursor, "isVerified");
        final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(cursor, "organizationId");
        final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
        final int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(cursor, "signedUp");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
        final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(cursor, "friendStatus");
        final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(cursor, "isoCode");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
        final int _cursorIndexOfGrantedNotifs = CursorUtil.getColumnIndexOrThrow(cursor, "grantedNotifs");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
        final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(cursor, "birthday");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
        final int _cursorIndexOfWebBlob = CursorUtil.getColumnIndexOrThrow(cursor, "webBlob");
        final int _cursorIndexOfAddMeCloseFriend = CursorUtil.getColumnIndexOrThrow(cursor, "addMeCloseFriend");
        final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(cursor, "shareUrl");
        final int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(cursor, "canDirectMessage");
        final int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndexOrThrow(cursor, "suggestedReason");
        final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(cursor, "schoolState");
        final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(cursor, "schoolName");
        final int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(cursor, "schoolType");
        final int _cursorIndexOfFriendButtonSuccessCopy = CursorUtil.getColumnIndexOrThrow(cursor, "friendButtonSuccessCopy");
        final int _cursorIndexOfFriendButtonCopy = CursorUtil.getColumnIndexOrThrow(cursor, "friendButtonCopy");
        final int _cursorIndexOfAppAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "appAvailable");
        final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(cursor, "shouldPersist");
        final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(cursor, "isBlocked");
        final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(cursor, "areaCode");
        final List<User> _result = new ArrayList<User>(cursor.getCount());
        while (cursor.moveToNext()) {
          final long _tmpUserId;
          _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
          final String _tmpUserKey;
          if (cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = cursor.getString(_cursorIndexOfUserKey);
          }
          final String _tmpUsername;
          if (cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = cursor.getString(_cursorIndexOfUsername);
          }
          final String _tmpFirst;
          if (cursor.isNull(_cursorIndexOfFirst)) {
            _tmpFirst = null;
          } else {
            _tmpFirst = cursor.getString(_cursorIndexOfFirst);
          }
          final String _tmpLast;
          if (cursor.isNull(_cursorIndexOfLast)) {
            _tmpLast = null;
          } else {
            _tmpLast = cursor.getString(_cursorIndexOfLast);
          }
          final String _tmpBio;
          if (cursor.isNull(_cursorIndexOfBio)) {
            _tmpBio = null;
          } else {
            _tmpBio = cursor.getString(_cursorIndexOfBio);
          }
          // Boolean columns are stored as integers: 0 is false and any other value is true. These
          // columns are read without a null check, so they are expected never to hold NULL.
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp != 0;
          final boolean _tmpIsPublic;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsPublic);
          _tmpIsPublic = _tmp_1 != 0;
          final boolean _tmpIsVerified;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsVerified);
          _tmpIsVerified = _tmp_2 != 0;
          final Long _tmpOrganizationId;
          if (cursor.isNull(_cursorIndexOfOrganizationId)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = cursor.getLong(_cursorIndexOfOrganizationId);
          }
          final String _tmpPicture;
          if (cursor.isNull(_cursorIndexOfPicture)) {
            _tmpPicture = null;
          } else {
            _tmpPicture = cursor.getString(_cursorIndexOfPicture);
          }
          final boolean _tmpSignedUp;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfSignedUp);
          _tmpSignedUp = _tmp_3 != 0;
          final String _tmpPhone;
          if (cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpEmail;
          if (cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = cursor.getString(_cursorIndexOfEmail);
          }
          final FriendStatus _tmpFriendStatus;
          final String _tmp_4;
          // friendStatus is read without an isNull check. Whatever toFriendStatus does with the
          // string, including a null one, decides the status.
          _tmp_4 = cursor.getString(_cursorIndexOfFriendStatus);
          _tmpFriendStatus = __FriendStatus_stringToEnum(_tmp_4);
          final String _tmpIsoCode;
          if (cursor.isNull(_cursorIndexOfIsoCode)) {
            _tmpIsoCode = null;
          } else {
            _tmpIsoCode = cursor.getString(_cursorIndexOfIsoCode);
          }
          final String _tmpCode;
          if (cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = cursor.getString(_cursorIndexOfCode);
          }
          final boolean _tmpGrantedNotifs;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfGrantedNotifs);
          _tmpGrantedNotifs = _tmp_5 != 0;
          final Double _tmpLatitude;
          if (cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
          }
          final String _tmpTimezone;
          if (cursor.isNull(_cursorIndexOfTimezone)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
          }
          final Date _tmpBirthday;
          // The birthday is stored as a Long and passed to DateConverter.toDate even when the
          // column is NULL, so the converter receives null in that case.
          final Long _tmp_6;
          if (cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getLong(_cursorIndexOfBirthday);
          }
          _tmpBirthday = DateConverter.toDate(_tmp_6);
          final String _tmpGender;
          if (cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = cursor.getString(_cursorIndexOfGender);
          }
          final String _tmpWebBlob;
          if (cursor.isNull(_cursorIndexOfWebBlob)) {
            _tmpWebBlob = null;
          } else {
            _tmpWebBlob = cursor.getString(_cursorIndexOfWebBlob);
          }
          final Integer _tmpAddMeCloseFriend;
          if (cursor.isNull(_cursorIndexOfAddMeCloseFriend)) {
            _tmpAddMeCloseFriend = null;
          } else {
            _tmpAddMeCloseFriend = cursor.getInt(_cursorIndexOfAddMeCloseFriend);
          }
          final String _tmpShareUrl;
          if (cursor.isNull(_cursorIndexOfShareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = cursor.getString(_cursorIndexOfShareUrl);
          }
          // canDirectMessage keeps three states: NULL stays null (unknown), 0 becomes false, and
          // any other value becomes true. Unlike the plain boolean columns, it must not collapse
          // NULL into false.
          final Boolean _tmpCanDirectMessage;
          final Integer _tmp_7;
          if (cursor.isNull(_cursorIndexOfCanDirectMessage)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getInt(_cursorIndexOfCanDirectMessage);
          }
          if (_tmp_7 == null) {
            _tmpCanDirectMessage = null;
          } else {
            _tmpCanDirectMessage = _tmp_7 != 0;
          }
          final String _tmpSuggestedReason;
          if (cursor.isNull(_cursorIndexOfSuggestedReason)) {
            _tmpSuggestedReason = null;
          } else {
            _tmpSuggestedReason = cursor.getString(_cursorIndexOfSuggestedReason);
          }
          final String _tmpSchoolState;
          if (cursor.isNull(_cursorIndexOfSchoolState)) {
            _tmpSchoolState = null;
          } else {
            _tmpSchoolState = cursor.getString(_cursorIndexOfSchoolState);
          }
          final String _tmpSchoolName;
          if (cursor.isNull(_cursorIndexOfSchoolName)) {
            _tmpSchoolName = null;
          } else {
            _tmpSchoolName = cursor.getString(_cursorIndexOfSchoolName);
          }
          final String _tmpSchoolType;
          if (cursor.isNull(_cursorIndexOfSchoolType)) {
            _tmpSchoolType = null;
          } else {
            _tmpSchoolType = cursor.getString(_cursorIndexOfSchoolType);
          }
          final String _tmpFriendButtonSuccessCopy;
          if (cursor.isNull(_cursorIndexOfFriendButtonSuccessCopy)) {
            _tmpFriendButtonSuccessCopy = null;
          } else {
            _tmpFriendButtonSuccessCopy = cursor.getString(_cursorIndexOfFriendButtonSuccessCopy);
          }
          final String _tmpFriendButtonCopy;
          if (cursor.isNull(_cursorIndexOfFriendButtonCopy)) {
            _tmpFriendButtonCopy = null;
          } else {
            _tmpFriendButtonCopy = cursor.getString(_cursorIndexOfFriendButtonCopy);
          }
          final boolean _tmpAppAvailable;
          final int _tmp_8;
          _tmp_8 = cursor.getInt(_cursorIndexOfAppAvailable);
          _tmpAppAvailable = _tmp_8 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_9;
          _tmp_9 = cursor.getInt(_cursorIndexOfShouldPersist);
          _tmpShouldPersist = _tmp_9 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_10;
          _tmp_10 = cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = _tmp_10 != 0;
          final String _tmpAreaCode;
          if (cursor.isNull(_cursorIndexOfAreaCode)) {
            _tmpAreaCode = null;
          } else {
            _tmpAreaCode = cursor.getString(_cursorIndexOfAreaCode);
          }
          // The arguments are positional and must follow the IRLUser constructor order exactly. A
          // column added to the table needs both a cursor index above and a slot here in the same
          // position.
          final IRLUser _item = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          final User _item_1;
          // Each row is built as an IRLUser and then wrapped in User, which is the type the
          // PagingSource exposes.
          _item_1 = new User(_item);
          _result.add(_item_1);
        }
        return _result;
      }
    };
  }

  /**
   * This DAO declares no type converter classes.
   */
  // The relations that the loaders above fill and no generated fetcher stood for: each binds the
  // map's keys to its IN list and puts each row under the key its column holds.
  private void loadRecurringEvents(final LongSparseArray<IRLRecurringEvent> _map) {
    RelationFetch.fillOne(database, _map, "SELECT `recurringId`,`frequency`,`byDay`,`endDate`,`count`,`interval` FROM `recurringEvent` WHERE `recurringId` IN (?)", "recurringId", EntityRows::readIRLRecurringEvent);
  }

  private void loadEventHashtags(final LongSparseArray<ArrayList<IRLHashtag>> _map) {
    RelationFetch.fillMany(database, _map, "SELECT `hashtag`.`name` AS `name`,`hashtag`.`sanitizedName` AS `sanitizedName`,`hashtag`.`updatedAt` AS `updatedAt`,`hashtag`.`createdAt` AS `createdAt`,_junction.`eventId` FROM `eventHashtag` AS _junction INNER JOIN `hashtag` ON (_junction.`name` = `hashtag`.`name`) WHERE _junction.`eventId` IN (?)", "eventId", EntityRows::readIRLHashtag);
  }

  private void loadGroupHashtags(final LongSparseArray<ArrayList<IRLHashtag>> _map) {
    RelationFetch.fillMany(database, _map, "SELECT `hashtag`.`name` AS `name`,`hashtag`.`sanitizedName` AS `sanitizedName`,`hashtag`.`updatedAt` AS `updatedAt`,`hashtag`.`createdAt` AS `createdAt`,_junction.`groupId` FROM `groupHashtag` AS _junction INNER JOIN `hashtag` ON (_junction.`name` = `hashtag`.`name`) WHERE _junction.`groupId` IN (?)", "groupId", EntityRows::readIRLHashtag);
  }

  private void loadGroupPivots(final LongSparseArray<IRLGroupPivot> _map) {
    RelationFetch.fillOne(database, _map, "SELECT `groupId`,`muteUntil`,`isPending`,`isRequested`,`isSeen`,`isArchived` FROM `groupPivot` WHERE `groupId` IN (?)", "groupId", EntityRows::readIRLGroupPivot);
  }

  private void loadGroupsBySectionKeys(final ArrayMap<String, ArrayList<Group>> _map) {
    RelationFetch.fillManyByKey(database, _map, "SELECT `group`.*,_junction.`sectionKey` FROM `groupSectionDetail` AS _junction INNER JOIN `group` ON (_junction.`groupId` = `group`.`groupId`) WHERE _junction.`sectionKey` IN (?)", "sectionKey", EntityRows::readGroup);
  }

  @Override
  public boolean isGroupInSection(final String sectionKey, final long groupId) {
    final Boolean _result = RoomCalls.queryFirst(database, "SELECT EXISTS(SELECT 1 FROM groupSectionDetail WHERE sectionKey = ? AND groupId = ?)", new Object[] {sectionKey, groupId}, _cursor -> _cursor.getInt(0) != 0);
    return _result != null && _result;
  }

  @Override
  public void deleteUserSectionDetails(final long userId) {
    RoomCalls.write(database, "DELETE FROM userSectionDetail WHERE userId = ?", new Object[] {userId});
  }

  @Override
  public void deleteGroupDetails(final String sectionKey) {
    RoomCalls.write(database, "DELETE FROM groupSectionDetail WHERE ? = sectionKey", new Object[] {sectionKey});
  }

  public static List<Class<?>> listRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  // Runs the base implementation inside a database transaction.
  @Override
  public Object getOrCreateSectionDetail(final String sectionKey,
      final Continuation<? super LegacyExploreSection> p1) {
    // Reads and writes made by the base implementation commit together or not at all. A concurrent
    // caller with the same key therefore cannot interleave between the lookup and the creation.
    return RoomDatabaseKt.withTransaction(database, c -> super.getOrCreateSectionDetail(sectionKey, c), p1);
  }

  @Override
  public Object removeEventResult(final long entityId, final SearchPriority priority,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable as a transaction on Room's coroutine path. The explicit
    // begin/end below nests inside it.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is compiled once and reused across calls. It must be released on
        // every path, which the finally block below ensures.
        final SupportSQLiteStatement _stmt = deleteSearchResultByPriorityAndEntityIdStatement.acquire();
        int _argIndex = 1;
        // Parameter 1 is the priority and parameter 2 is the entity id. The order must match the
        // placeholders in the delete statement, and the priority is stored in its string form.
        _stmt.bindString(_argIndex, DateConverter.priorityToString(priority));
        _argIndex = 2;
        _stmt.bindLong(_argIndex, entityId);
        // The transaction starts only after binding succeeds, so a binding failure never leaves a
        // transaction open.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // This is reached only if the delete did not throw. Otherwise endTransaction rolls the
          // delete back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs before the statement is released. Both run even when the delete
          // fails.
          database.endTransaction();
          deleteSearchResultByPriorityAndEntityIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object removeGroupResult(final long entityId, final SearchPriority priority,
      final Continuation<? super Unit> $completion) {
    // This uses the same statement and the same bindings as removeEventResult, so a row is chosen
    // only by priority and entity id.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This is the same acquire/bind/release sequence as removeEventResult, and the same rule
        // applies: release in finally, with the priority bound first and the entity id second.
        final SupportSQLiteStatement _stmt = deleteSearchResultByPriorityAndEntityIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, DateConverter.priorityToString(priority));
        _argIndex = 2;
        _stmt.bindLong(_argIndex, entityId);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteSearchResultByPriorityAndEntityIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the base implementation inside a database transaction.
  @Override
  public Object createNewSection(final String sectionKey,
      final Continuation<? super LegacyExploreSection> p1) {
    return RoomDatabaseKt.withTransaction(database, c -> super.createNewSection(sectionKey, c), p1);
  }

  // Runs the base implementation inside a database transaction.
  @Override
  public Object upsertExploreSection(final LegacyExploreSection section, final boolean clearDetails,
      final boolean sweep, final Continuation<? super Unit> p3) {
    // clearDetails and sweep are passed through unchanged. Any deletes and inserts the base
    // implementation makes for them share this one transaction.
    return RoomDatabaseKt.withTransaction(database, c -> super.upsertExploreSection(section, clearDetails, sweep, c), p3);
  }
}
