package db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.model.event.IRLEventPivot;
import com.pridalor.core.model.event.IRLFilter;
import com.pridalor.core.model.event.IRLGradient;
import com.pridalor.core.model.user.current.GoogleAccount;
import com.pridalor.core.model.user.current.IRLGoogleAccount;
import com.pridalor.core.model.user.current.IRLUserCalendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * Room data-access implementation for the current user. Each private loader below fills a relation
 * map keyed by parent id. List-valued maps get rows appended to the lists already stored in them.
 * Single-valued maps get each value replaced by the row read for that key.
 */
public final class CurrentUserDaoImpl extends CurrentUserDao {
  private final RoomDatabase database2;

  /**
   * Appends one badge per matching row to the list stored under its eventId. The caller must put a
   * list under every key, because keys without a list are skipped. A key with no rows keeps its
   * list unchanged.
   */
  private void loadEventBadges(final LongSparseArray<ArrayList<String>> map) {
    if (map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of 999 keys.
    if (map.size() > 999) {
      LongSparseArray<ArrayList<String>> _tmpInnerMap = new LongSparseArray<ArrayList<String>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_tmpIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_tmpIndex), map.valueAt(_tmpIndex));
        _tmpIndex++;
        _mapIndex++;
        if (_mapIndex == 999) {
          // A batch never holds more than 999 keys, so this call takes the single-query path and
          // never splits again. The lists are shared with the outer map, so rows added here need
          // no copying back.
          loadEventBadges(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<String>>(999);
          _mapIndex = 0;
        }
      }
      // Sends the last, shorter batch. For example, 2,500 keys run as 999, 999 and 502, while
      // 1,998 keys leave nothing here because the count resets after each full batch.
      if (_mapIndex > 0) {
        loadEventBadges(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `badge`,`eventId` FROM `eventBadge` WHERE `eventId` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL and the statement are both sized by _inputSize, and binding fills positions 1 to
    // _inputSize in keyAt order. The map must not change size between sizing and binding.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database2, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
      // If the result has no eventId column, nothing is added and the lists keep what the caller
      // gave them.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<String> _tmpRelation = map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _item_1;
          // A null badge is kept as a null element, so the lists may contain nulls.
          if (_cursor.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getString(0);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and appending as loadEventBadges, but keyed by String. Binding follows the key
   * set's iteration order.
   */
  private void loadEventFriendTotals(final ArrayMap<String, ArrayList<Integer>> map) {
    final Set<String> __mapKeySet = map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (map.size() > 999) {
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_tmpIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_tmpIndex), map.valueAt(_tmpIndex));
        _tmpIndex++;
        _mapIndex++;
        if (_mapIndex == 999) {
          loadEventFriendTotals(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(999);
          _mapIndex = 0;
        }
      }
      if (_mapIndex > 0) {
        loadEventFriendTotals(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `friendsTotal`,`key` FROM `eventFriend` WHERE `key` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null key goes to its own bind call instead of being passed as a string.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database2, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "key");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Integer> _tmpRelation = map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Integer _item_1;
          if (_cursor.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getInt(0);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each key's value with the eventPivot row for that eventId. Values passed in are never
   * read. A key with no row keeps its current value.
   */
  private void loadEventPivots(final LongSparseArray<IRLEventPivot> map) {
    if (map.isEmpty()) {
      return;
    }
    if (map.size() > 999) {
      LongSparseArray<IRLEventPivot> _tmpInnerMap = new LongSparseArray<IRLEventPivot>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_tmpIndex < _limit) {
        // Batch entries start as null because the query overwrites them. Results land in
        // _tmpInnerMap, not in map.
        _tmpInnerMap.put(map.keyAt(_tmpIndex), null);
        _tmpIndex++;
        _mapIndex++;
        if (_mapIndex == 999) {
          loadEventPivots(_tmpInnerMap);
          // Copies the loaded pivots back into map; without this, inputs over 999 keys would come
          // back unfilled. Every key already exists in map, so putAll only replaces values and
          // leaves the size and keyAt positions stable for the loop.
          map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<IRLEventPivot>(999);
          _mapIndex = 0;
        }
      }
      if (_mapIndex > 0) {
        loadEventPivots(_tmpInnerMap);
        map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `eventId`,`muteUntil`,`attending`,`didTapNextTime`,`interested`,`lastOpenDate`,`isArchived` FROM `eventPivot` WHERE `eventId` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database2, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows for unrequested keys are dropped. If one eventId has several rows, the last one
        // read wins.
        if (map.containsKey(_tmpKey)) {
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(0);
          final Date _tmpMuteUntil;
          final Long _tmp;
          if (_cursor.isNull(1)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(1);
          }
          // A null muteUntil reaches DateConverter as a null Long, not as 0.
          _tmpMuteUntil = DateConverter.toDate(_tmp);
          final boolean _tmpAttending;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(2);
          // Stored integers read as booleans by nonzero test, so 2 reads as true and only 0 reads
          // as false.
          _tmpAttending = _tmp_1 != 0;
          final boolean _tmpDidTapNextTime;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(3);
          _tmpDidTapNextTime = _tmp_2 != 0;
          final boolean _tmpInterested;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(4);
          _tmpInterested = _tmp_3 != 0;
          final Date _tmpLastOpenDate;
          final Long _tmp_4;
          if (_cursor.isNull(5)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(5);
          }
          _tmpLastOpenDate = DateConverter.toDate(_tmp_4);
          final boolean _tmpIsArchived;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(6);
          _tmpIsArchived = _tmp_5 != 0;
          final IRLEventPivot _item_1 = new IRLEventPivot(_tmpEventId,_tmpMuteUntil,_tmpAttending,_tmpDidTapNextTime,_tmpInterested,_tmpLastOpenDate,_tmpIsArchived);
          map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends the userId of each matching row to the list stored under its eventId. A null userId is
   * kept as a null element.
   */
  private void loadEventUserSeen(final LongSparseArray<ArrayList<Long>> map) {
    if (map.isEmpty()) {
      return;
    }
    if (map.size() > 999) {
      LongSparseArray<ArrayList<Long>> _tmpInnerMap = new LongSparseArray<ArrayList<Long>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_tmpIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_tmpIndex), map.valueAt(_tmpIndex));
        _tmpIndex++;
        _mapIndex++;
        if (_mapIndex == 999) {
          loadEventUserSeen(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Long>>(999);
          _mapIndex = 0;
        }
      }
      if (_mapIndex > 0) {
        loadEventUserSeen(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`eventId` FROM `eventUserSeen` WHERE `eventId` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database2, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Long> _tmpRelation = map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Long _item_1;
          if (_cursor.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getLong(0);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each key's value with the filter row for that filterId. It follows the same batching
   * and copy-back rules as loadEventPivots.
   */
  private void loadFilters(final LongSparseArray<IRLFilter> map) {
    if (map.isEmpty()) {
      return;
    }
    if (map.size() > 999) {
      LongSparseArray<IRLFilter> _tmpInnerMap = new LongSparseArray<IRLFilter>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_tmpIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_tmpIndex), null);
        _tmpIndex++;
        _mapIndex++;
        if (_mapIndex == 999) {
          loadFilters(_tmpInnerMap);
          // Copies batch results back into map; without it, inputs over 999 keys would stay
          // unfilled.
          map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<IRLFilter>(999);
          _mapIndex = 0;
        }
      }
      if (_mapIndex > 0) {
        loadFilters(_tmpInnerMap);
        map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `filterId`,`name`,`cardImageUrl`,`fullScreenImageUrl`,`circleImageUrl`,`imageUrl`,`featuredImageUrl`,`iconImageUrl`,`isDefault`,`createdAt`,`updatedAt` FROM `filter` WHERE `filterId` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database2, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "filterId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // A row whose filterId is null is skipped instead of being looked up as a key.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (map.containsKey(_tmpKey)) {
          final long _tmpFilterId;
          _tmpFilterId = _cursor.getLong(0);
          final String _tmpName;
          if (_cursor.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(1);
          }
          final String _tmpCardImageUrl;
          if (_cursor.isNull(2)) {
            _tmpCardImageUrl = null;
          } else {
            _tmpCardImageUrl = _cursor.getString(2);
          }
          final String _tmpFullScreenImageUrl;
          if (_cursor.isNull(3)) {
            _tmpFullScreenImageUrl = null;
          } else {
            _tmpFullScreenImageUrl = _cursor.getString(3);
          }
          final String _tmpCircleImageUrl;
          if (_cursor.isNull(4)) {
            _tmpCircleImageUrl = null;
          } else {
            _tmpCircleImageUrl = _cursor.getString(4);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(5)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(5);
          }
          final String _tmpFeaturedImageUrl;
          if (_cursor.isNull(6)) {
            _tmpFeaturedImageUrl = null;
          } else {
            _tmpFeaturedImageUrl = _cursor.getString(6);
          }
          final String _tmpIconImageUrl;
          if (_cursor.isNull(7)) {
            _tmpIconImageUrl = null;
          } else {
            _tmpIconImageUrl = _cursor.getString(7);
          }
          final boolean _tmpIsDefault;
          final int _tmp;
          _tmp = _cursor.getInt(8);
          _tmpIsDefault = _tmp != 0;
          final Date _tmpCreatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(9)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(9);
          }
          _tmpCreatedAt = DateConverter.toDate(_tmp_1);
          final Date _tmpUpdatedAt;
          final Long _tmp_2;
          if (_cursor.isNull(10)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(10);
          }
          _tmpUpdatedAt = DateConverter.toDate(_tmp_2);
          final IRLFilter _item_1 = new IRLFilter(_tmpFilterId,_tmpName,_tmpCardImageUrl,_tmpFullScreenImageUrl,_tmpCircleImageUrl,_tmpImageUrl,_tmpFeaturedImageUrl,_tmpIconImageUrl,_tmpIsDefault,_tmpCreatedAt,_tmpUpdatedAt);
          map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends one GoogleAccount, together with its calendars, to the list stored under each userId.
   * Calendars for all users in the result are loaded in one step between two passes over the same
   * cursor.
   */
  private void loadGoogleAccounts(final LongSparseArray<ArrayList<GoogleAccount>> map) {
    if (map.isEmpty()) {
      return;
    }
    if (map.size() > 999) {
      LongSparseArray<ArrayList<GoogleAccount>> _tmpInnerMap = new LongSparseArray<ArrayList<GoogleAccount>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_tmpIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_tmpIndex), map.valueAt(_tmpIndex));
        _tmpIndex++;
        _mapIndex++;
        if (_mapIndex == 999) {
          loadGoogleAccounts(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<GoogleAccount>>(999);
          _mapIndex = 0;
        }
      }
      if (_mapIndex > 0) {
        loadGoogleAccounts(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `accountId`,`userId`,`email`,`phone`,`firstName`,`lastName`,`image`,`isDefault` FROM `googleAccount` WHERE `userId` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database2, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // First pass collects the user ids whose calendars are loaded before building the accounts.
      final LongSparseArray<ArrayList<IRLUserCalendar>> _tmpRelationMap = new LongSparseArray<ArrayList<IRLUserCalendar>>();
      while (_cursor.moveToNext()) {
        // The first pass reads userId from column 1, its position in the SELECT list. Both this
        // and _itemKeyIndex name the same column.
        final long _tmpKey = _cursor.getLong(1);
        ArrayList<IRLUserCalendar> _tmpRelation = _tmpRelationMap.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<IRLUserCalendar>();
          _tmpRelationMap.put(_tmpKey, _tmpRelation);
        }
      }
      // Rewinds to before the first row so the second pass sees every row again. Without this, the
      // second loop would read nothing and no accounts would be added.
      _cursor.moveToPosition(-1);
      // Must run before the second pass, which takes each account's calendars from _tmpRelationMap
      // while building it.
      fetchCalendarsByUserId(_tmpRelationMap);
      while (_cursor.moveToNext()) {
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<GoogleAccount> _tmpRelation_1 = map.get(_tmpKey_1);
        if (_tmpRelation_1 != null) {
          final GoogleAccount _item_1;
          final IRLGoogleAccount _tmpGoogleAccount;
          final long _tmpAccountId;
          _tmpAccountId = _cursor.getLong(0);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(1);
          final String _tmpEmail;
          if (_cursor.isNull(2)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(2);
          }
          final String _tmpPhone;
          if (_cursor.isNull(3)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(3);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(4)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(4);
          }
          final String _tmpLastName;
          if (_cursor.isNull(5)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(5);
          }
          final String _tmpImage;
          if (_cursor.isNull(6)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(6);
          }
          final boolean _tmpIsDefault;
          final int _tmp;
          _tmp = _cursor.getInt(7);
          _tmpIsDefault = _tmp != 0;
          _tmpGoogleAccount = new IRLGoogleAccount(_tmpAccountId,_tmpUserId,_tmpEmail,_tmpPhone,_tmpFirstName,_tmpLastName,_tmpImage,_tmpIsDefault);
          // An account whose user has no calendar list gets a fresh empty list, so the calendars
          // passed on are never null.
          ArrayList<IRLUserCalendar> _wrapperItem_calendars = _tmpRelationMap.get(_cursor.getLong(1));
          if (_wrapperItem_calendars == null) {
            _wrapperItem_calendars = new ArrayList<IRLUserCalendar>();
          }
          _item_1 = new GoogleAccount(_tmpGoogleAccount,_wrapperItem_calendars);
          _tmpRelation_1.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each key's value with the gradient row for that gradientId. It follows the same
   * batching and copy-back rules as loadEventPivots.
   */
  private void loadGradients(final LongSparseArray<IRLGradient> map) {
    if (map.isEmpty()) {
      return;
    }
    if (map.size() > 999) {
      LongSparseArray<IRLGradient> _tmpInnerMap = new LongSparseArray<IRLGradient>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_tmpIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_tmpIndex), null);
        _tmpIndex++;
        _mapIndex++;
        if (_mapIndex == 999) {
          loadGradients(_tmpInnerMap);
          // Copies batch results back into map; without it, inputs over 999 keys would stay
          // unfilled.
          map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<IRLGradient>(999);
          _mapIndex = 0;
        }
      }
      if (_mapIndex > 0) {
        loadGradients(_tmpInnerMap);
        map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `gradientId`,`tileBackgroundImageUrl`,`fullScreenImageUrl`,`cardCircleImageUrl`,`featuredEventBackground` FROM `gradient` WHERE `gradientId` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database2, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "gradientId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // A row whose gradientId is null is skipped instead of being looked up as a key.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (map.containsKey(_tmpKey)) {
          final long _tmpGradientId;
          _tmpGradientId = _cursor.getLong(0);
          final String _tmpTileBackgroundImageUrl;
          if (_cursor.isNull(1)) {
            _tmpTileBackgroundImageUrl = null;
          } else {
            _tmpTileBackgroundImageUrl = _cursor.getString(1);
          }
          final String _tmpFullScreenImageUrl;
          if (_cursor.isNull(2)) {
            _tmpFullScreenImageUrl = null;
          } else {
            _tmpFullScreenImageUrl = _cursor.getString(2);
          }
          final String _tmpCardCircleImageUrl;
          if (_cursor.isNull(3)) {
            _tmpCardCircleImageUrl = null;
          } else {
            _tmpCardCircleImageUrl = _cursor.getString(3);
          }
          final String _tmpFeaturedEventBackground;
          if (_cursor.isNull(4)) {
            _tmpFeaturedEventBackground = null;
          } else {
            _tmpFeaturedEventBackground = _cursor.getString(4);
          }
          final IRLGradient _item_1 = new IRLGradient(_tmpGradientId,_tmpTileBackgroundImageUrl,_tmpFullScreenImageUrl,_tmpCardCircleImageUrl,_tmpFeaturedEventBackground);
          map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
