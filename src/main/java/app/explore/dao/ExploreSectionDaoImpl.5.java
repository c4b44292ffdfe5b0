package app.explore.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import app.user.db.DateConverter;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.event.IRLEventPivot;
import com.pridalor.core.model.event.IRLFilter;
import com.pridalor.core.model.event.IRLGradient;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.group.IRLGroup;
import com.pridalor.core.model.group.IRLGroupPivot;
import com.pridalor.core.model.hashtag.IRLHashtag;
import com.pridalor.core.model.user.User;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

// Relation loaders query their keys in batches of at most 999.
public final class ExploreSectionDaoImpl extends ExploreSectionDao {
  /**
   * Every relation query in this class runs against this database.
   */
  private final RoomDatabase __db;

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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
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
      __fetchRelationshipuserAscomIrlCoreModelUserUser(_collectionUserId);
      __fetchRelationshipuserAscomIrlCoreModelUserUser(_collectionInviterUserId);
      __fetchRelationshipuserAscomIrlCoreModelUserUser(_collectionCreatorUserId);
      __fetchRelationshipeventAsjavaUtilArrayListIRLEvent(_collectionGetEvents);
      __fetchRelationshipgroupUserAsjavaUtilArrayListUser(_collectionGetFriends);
      __fetchRelationshipgrouppivotAscomIrlCoreModelGroupIRLGroupPivot(_collectionGetGrouppivot);
      __fetchRelationshipgroupHashtagAsjavaUtilArrayListIRLHashtag(_collectionGetGroupHashtags);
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
          _tmpExploreStatus = toExploreStatus(_cursor.getString(_cursorIndexOfExploreStatus));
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
}
