package db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.event.IRLRecurringEvent;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.group.IRLGroup;
import com.pridalor.core.model.group.IRLGroupPivot;
import com.pridalor.core.model.hashtag.IRLHashtag;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.User;
import com.pridalor.core.model.user.current.IRLOrganization;
import com.pridalor.core.model.user.current.Organization;

import java.util.ArrayList;
import java.util.Date;

import roomsql.RoomSqlQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * DAO implementation for current-user relations. Each __fetchRelationship method takes a map whose
 * keys are the parent ids to look up and fills it in place; nothing is returned. Maps of lists
 * must already hold a list for every key, and maps of single objects must hold placeholder entries
 * that the lookup replaces.
 */
public final class CurrentUserDaoImpl extends CurrentUserDao {
  private final RoomDatabase __db;

  /**
   * Fills the caller's list for each eventId key with the groups joined through eventGroup. Each
   * group carries its owner, inviter and creator users, events, participants, pivot and hashtags.
   * A key mapped to null is still queried but receives nothing.
   */
  private void __fetchRelationshipGroupAsHostingandOrganizersgroup(final LongSparseArray<ArrayList<Group>> _map) {
    // Nothing to look up; returning here also avoids building a statement with zero placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big; if so, query and fill it in parts
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The initial capacity is sized for one full chunk.
      LongSparseArray<ArrayList<Group>> _tmpInnerMap = new LongSparseArray<ArrayList<Group>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // No copy back is needed after a chunk. The inner map holds the same list instances as
          // the caller's map, so rows the chunk call adds land directly in the caller's lists.
          __fetchRelationshipGroupAsHostingandOrganizersgroup(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Group>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipGroupAsHostingandOrganizersgroup(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `group`.`groupId` AS `groupId`,`group`.`name` AS `name`,`group`.`userId` AS `userId`,`group`.`inviterUserId` AS `inviterUserId`,`group`.`creatorUserId` AS `creatorUserId`,`group`.`suggestedGroupId` AS `suggestedGroupId`,`group`.`groupKey` AS `groupKey`,`group`.`organizationId` AS `organizationId`,`group`.`canSendInvites` AS `canSendInvites`,`group`.`description` AS `description`,`group`.`sharedURL` AS `sharedURL`,`group`.`imageURL` AS `imageURL`,`group`.`membersCount` AS `membersCount`,`group`.`isAtCapacity` AS `isAtCapacity`,`group`.`isPublic` AS `isPublic`,`group`.`isDeleted` AS `isDeleted`,`group`.`createPollsDisabled` AS `createPollsDisabled`,`group`.`isRequestToJoin` AS `isRequestToJoin`,`group`.`userChatDisable` AS `userChatDisable`,`group`.`userChatImageDisable` AS `userChatImageDisable`,`group`.`isDM` AS `isDM`,`group`.`breakoutPollId` AS `breakoutPollId`,`group`.`requestingMembersCount` AS `requestingMembersCount`,`group`.`canAccess` AS `canAccess`,`group`.`joinStatus` AS `joinStatus`,`group`.`friendCount` AS `friendCount`,`group`.`locationName` AS `locationName`,`group`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`group`.`chatKey` AS `chatKey`,`group`.`totalRelatedGroupCount` AS `totalRelatedGroupCount`,`group`.`exploreStatus` AS `exploreStatus`,_junction.`eventId` FROM `eventGroup` AS _junction INNER JOIN `group` ON (_junction.`groupId` = `group`.`groupId`) WHERE _junction.`eventId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This must equal the number of placeholders appended above. Each map key binds exactly once,
    // and the keys are unique because the map holds one entry per key.
    final int _argCount = 0 + _inputSize;
    final RoomSqlQuery _stmt = RoomSqlQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      // SQLite bind indexes start at 1, so _argIndex runs from 1 up to the key count, one per
      // placeholder.
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // _junction.eventId;
      final int _itemKeyIndex = 31;
      final int _cursorIndexOfGroupId = 0;
      final int _cursorIndexOfUserId = 2;
      final int _cursorIndexOfInviterUserId = 3;
      final int _cursorIndexOfCreatorUserId = 4;
      final LongSparseArray<User> _collection_1 = new LongSparseArray<User>();
      final LongSparseArray<User> _collection_2 = new LongSparseArray<User>();
      final LongSparseArray<User> _collection_5 = new LongSparseArray<User>();
      final LongSparseArray<ArrayList<IRLEvent>> _collectionEventTags = new LongSparseArray<ArrayList<IRLEvent>>();
      final LongSparseArray<ArrayList<User>> _collectionEventMembers = new LongSparseArray<ArrayList<User>>();
      final LongSparseArray<IRLGroupPivot> _collectionEventPivots = new LongSparseArray<IRLGroupPivot>();
      final LongSparseArray<ArrayList<IRLHashtag>> _collectionEventHashtags = new LongSparseArray<ArrayList<IRLHashtag>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
        // The null value is a placeholder for the user lookup to fill. If no user row matches, it
        // stays null and the Group is built with a null owner.
        _collection_1.put(_tmpKey, null);
        // Inviter and creator ids are nullable. A null id is never queued, and the matching user
        // is set to null in the second pass.
        if (!_cursor.isNull(_cursorIndexOfInviterUserId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfInviterUserId);
          _collection_2.put(_tmpKey_1, null);
        }
        if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCreatorUserId);
          _collection_5.put(_tmpKey_2, null);
        }
        final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfGroupId);
        // Each group gets its empty list once, so the collection lookups have a list to add into.
        // Rows that repeat a groupId reuse that list, so every Group built for the same group
        // shares it.
        if (_collectionEventTags.get(_tmpKey_3) == null) {
          _collectionEventTags.put(_tmpKey_3, new ArrayList<IRLEvent>());
        }
        final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfGroupId);
        if (_collectionEventMembers.get(_tmpKey_4) == null) {
          _collectionEventMembers.put(_tmpKey_4, new ArrayList<User>());
        }
        final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfGroupId);
        // The pivot is a single object, so only a null placeholder is reserved. It stays null when
        // the group has no groupPivot row.
        _collectionEventPivots.put(_tmpKey_5, null);
        final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfGroupId);
        if (_collectionEventHashtags.get(_tmpKey_6) == null) {
          _collectionEventHashtags.put(_tmpKey_6, new ArrayList<IRLHashtag>());
        }
      }
      // This rewinds the cursor so the second pass starts at the first row again. The first pass
      // only gathered keys, so each related table is queried once per batch instead of once per
      // row.
      _cursor.moveToPosition(-1);
      // Every related lookup must finish before the second pass, which reads the filled maps to
      // build each Group.
      __fetchRelationshipUserAsUser(_collection_1);
      __fetchRelationshipUserAsUser(_collection_2);
      __fetchRelationshipUserAsUser(_collection_5);
      __fetchRelationshipeventAseventCollection(_collectionEventTags);
      __fetchRelationshipusergroupAsParticipantsgroupCollection(_collectionEventMembers);
      __fetchRelationshipgrouppivotAsinterestedgroupCollection(_collectionEventPivots);
      __fetchRelationshiphashtagAshashtagCollection_1(_collectionEventHashtags);
      while(_cursor.moveToNext()) {
        // The map key is the eventId, not the groupId. A group linked to several requested events
        // yields one row per event, and a separate Group object is added to each event's list.
        final long _tmpKey_7 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Group> _tmpRelation = _map.get(_tmpKey_7);
        // Rows whose eventId was not in the requested map, or was mapped to null, are skipped.
        if (_tmpRelation != null) {
          final long _tmpGroupId;
          _tmpGroupId = _cursor.getLong(0);
          final String _tmpName;
          if (_cursor.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(1);
          }
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(2);
          final Long _tmpInviterUserId;
          if (_cursor.isNull(3)) {
            _tmpInviterUserId = null;
          } else {
            _tmpInviterUserId = _cursor.getLong(3);
          }
          final Long _tmpCreatorUserId;
          if (_cursor.isNull(4)) {
            _tmpCreatorUserId = null;
          } else {
            _tmpCreatorUserId = _cursor.getLong(4);
          }
          final long _tmpSuggestedGroupId;
          _tmpSuggestedGroupId = _cursor.getLong(5);
          final String _tmpGroupKey;
          if (_cursor.isNull(6)) {
            _tmpGroupKey = null;
          } else {
            _tmpGroupKey = _cursor.getString(6);
          }
          final long _tmpOrganizationId;
          _tmpOrganizationId = _cursor.getLong(7);
          final boolean _tmpCanSendInvites;
          final int _tmp;
          _tmp = _cursor.getInt(8);
          // Booleans are stored as integers; any non-zero value reads as true.
          _tmpCanSendInvites = _tmp != 0;
          final String _tmpDescription;
          if (_cursor.isNull(9)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(9);
          }
          final String _tmpSharedURL;
          if (_cursor.isNull(10)) {
            _tmpSharedURL = null;
          } else {
            _tmpSharedURL = _cursor.getString(10);
          }
          final String _tmpImageURL;
          if (_cursor.isNull(11)) {
            _tmpImageURL = null;
          } else {
            _tmpImageURL = _cursor.getString(11);
          }
          final int _tmpMembersCount;
          _tmpMembersCount = _cursor.getInt(12);
          final boolean _tmpIsAtCapacity;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(13);
          _tmpIsAtCapacity = _tmp_1 != 0;
          final boolean _tmpIsPublic;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(14);
          _tmpIsPublic = _tmp_2 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(15);
          _tmpIsDeleted = _tmp_3 != 0;
          final boolean _tmpCreatePollsDisabled;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(16);
          _tmpCreatePollsDisabled = _tmp_4 != 0;
          final boolean _tmpIsRequestToJoin;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(17);
          _tmpIsRequestToJoin = _tmp_5 != 0;
          final boolean _tmpUserChatDisable;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(18);
          _tmpUserChatDisable = _tmp_6 != 0;
          final boolean _tmpUserChatImageDisable;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(19);
          _tmpUserChatImageDisable = _tmp_7 != 0;
          final boolean _tmpIsDM;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(20);
          _tmpIsDM = _tmp_8 != 0;
          final String _tmpBreakoutpoll;
          if (_cursor.isNull(21)) {
            _tmpBreakoutpoll = null;
          } else {
            _tmpBreakoutpoll = _cursor.getString(21);
          }
          final int _tmpRequestingMembersCount;
          _tmpRequestingMembersCount = _cursor.getInt(22);
          final boolean _tmpCanAccess;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(23);
          _tmpCanAccess = _tmp_9 != 0;
          final String _tmpJoinStatus;
          if (_cursor.isNull(24)) {
            _tmpJoinStatus = null;
          } else {
            _tmpJoinStatus = _cursor.getString(24);
          }
          final int _tmpFriendCount;
          _tmpFriendCount = _cursor.getInt(25);
          final String _tmpLocationName;
          if (_cursor.isNull(26)) {
            _tmpLocationName = null;
          } else {
            _tmpLocationName = _cursor.getString(26);
          }
          final int _tmpChatRateLimitSeconds;
          _tmpChatRateLimitSeconds = _cursor.getInt(27);
          final String _tmpChatKey;
          if (_cursor.isNull(28)) {
            _tmpChatKey = null;
          } else {
            _tmpChatKey = _cursor.getString(28);
          }
          final int _tmpTotalRelatedGroupCount;
          _tmpTotalRelatedGroupCount = _cursor.getInt(29);
          final ExploreStatus _tmpExploreStatus;
          _tmpExploreStatus = __ExploreStatus_stringToEnum(_cursor.getString(30));
          final IRLGroup _tmpGroup;
          _tmpGroup = new IRLGroup(_tmpGroupId,_tmpName,_tmpUserId,_tmpInviterUserId,_tmpCreatorUserId,_tmpSuggestedGroupId,_tmpGroupKey,_tmpOrganizationId,_tmpCanSendInvites,_tmpDescription,_tmpSharedURL,_tmpImageURL,_tmpMembersCount,_tmpIsAtCapacity,_tmpIsPublic,_tmpIsDeleted,_tmpCreatePollsDisabled,_tmpIsRequestToJoin,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpIsDM,_tmpBreakoutpoll,_tmpRequestingMembersCount,_tmpCanAccess,_tmpJoinStatus,_tmpFriendCount,_tmpLocationName,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpTotalRelatedGroupCount,_tmpExploreStatus);
          final User _tmpOwnerUser;
          final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpOwnerUser = _collection_1.get(_tmpKey_8);
          final User _tmpInviterUser;
          if (!_cursor.isNull(_cursorIndexOfInviterUserId)) {
            final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfInviterUserId);
            _tmpInviterUser = _collection_2.get(_tmpKey_9);
          } else {
            _tmpInviterUser = null;
          }
          final User _tmpCreatorUser;
          if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
            final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfCreatorUserId);
            _tmpCreatorUser = _collection_5.get(_tmpKey_10);
          } else {
            _tmpCreatorUser = null;
          }
          // The fallback keeps the event list non-null for Group, even for a key that was never
          // registered.
          ArrayList<IRLEvent> _tmpEventsCollection = _collectionEventTags.get(_cursor.getLong(_cursorIndexOfGroupId));
          if(_tmpEventsCollection == null) {
            _tmpEventsCollection = new ArrayList<IRLEvent>();
          }
          ArrayList<User> _tmpParticipantsCollection = _collectionEventMembers.get(_cursor.getLong(_cursorIndexOfGroupId));
          if(_tmpParticipantsCollection == null) {
            _tmpParticipantsCollection = new ArrayList<User>();
          }
          // Unlike the list relations, the pivot has no fallback and may be null.
          final IRLGroupPivot _tmpInterestedCollection;
          _tmpInterestedCollection = _collectionEventPivots.get(_cursor.getLong(_cursorIndexOfGroupId));
          ArrayList<IRLHashtag> _tmpHashtagCollection = _collectionEventHashtags.get(_cursor.getLong(_cursorIndexOfGroupId));
          if(_tmpHashtagCollection == null) {
            _tmpHashtagCollection = new ArrayList<IRLHashtag>();
          }
          final Group _item_1 = new Group(_tmpGroup,_tmpOwnerUser,_tmpInviterUser,_tmpCreatorUser,_tmpEventsCollection,_tmpParticipantsCollection,_tmpInterestedCollection,_tmpHashtagCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each groupId placeholder with a pivot built from its groupPivot row. Keys with no row
   * keep the value they came in with.
   */
  private void __fetchRelationshipgrouppivotAsinterestedgroupCollection(
      final LongSparseArray<IRLGroupPivot> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big; if so, query and fill it in parts
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<IRLGroupPivot> _tmpInnerMap = new LongSparseArray<IRLGroupPivot>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipgrouppivotAsinterestedgroupCollection(_tmpInnerMap);
          // The inner map is filled with null placeholders, and each chunk call replaces them with
          // new objects, so the results must be copied back into the caller's map here. Without
          // this putAll the caller would keep only nulls.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<IRLGroupPivot>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipgrouppivotAsinterestedgroupCollection(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `groupId`,`muteUntil`,`isPending`,`isRequested`,`isSeen`,`isArchived` FROM `groupPivot` WHERE `groupId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSqlQuery _stmt = RoomSqlQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is absent from the result, the method returns without filling anything,
      // leaving each requested key at its placeholder.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "groupId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfGroupId = 0;
      final int _cursorIndexOfMuteUntil = 1;
      final int _cursorIndexOfIsPending = 2;
      final int _cursorIndexOfIsRequested = 3;
      final int _cursorIndexOfIsSeen = 4;
      final int _cursorIndexOfIsArchived = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only requested keys are filled. Each match overwrites the entry, so if several rows
        // share a groupId the last one read wins.
        if (_map.containsKey(_tmpKey)) {
          final long _tmpGroupId;
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          final Date _tmpMuteUntil;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfMuteUntil)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfMuteUntil);
          }
          // muteUntil may be null; the nullable Long is passed to the converter as it is.
          _tmpMuteUntil = DateConverter.fromTimestamp(_tmp);
          final boolean _tmpIsPending;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPending);
          _tmpIsPending = _tmp_1 != 0;
          final boolean _tmpIsRequested;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequested);
          _tmpIsRequested = _tmp_2 != 0;
          final boolean _tmpIsSeen;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsSeen);
          _tmpIsSeen = _tmp_3 != 0;
          final boolean _tmpIsArchived;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchived);
          _tmpIsArchived = _tmp_4 != 0;
          final IRLGroupPivot _item_1 = new IRLGroupPivot(_tmpGroupId,_tmpMuteUntil,_tmpIsPending,_tmpIsRequested,_tmpIsSeen,_tmpIsArchived);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends the hashtags joined through eventHashtag to the list of each eventId key. Keys without
   * a list receive nothing.
   */
  private void __fetchRelationshiphashtagAshashtagCollection(
      final LongSparseArray<ArrayList<IRLHashtag>> _map) {
    if(_map.isEmpty()) {
      return;
    }
    // check if the size is too big; if so, query and fill it in parts
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<IRLHashtag>> _tmpInnerMap = new LongSparseArray<ArrayList<IRLHashtag>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // As with the groups lookup, the lists are shared with the caller's map, so no putAll
          // follows the chunk call.
          __fetchRelationshiphashtagAshashtagCollection(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<IRLHashtag>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshiphashtagAshashtagCollection(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `hashtag`.`name` AS `name`,`hashtag`.`sanitizedName` AS `sanitizedName`,`hashtag`.`updatedAt` AS `updatedAt`,`hashtag`.`createdAt` AS `createdAt`,_junction.`eventId` FROM `eventHashtag` AS _junction INNER JOIN `hashtag` ON (_junction.`name` = `hashtag`.`name`) WHERE _junction.`eventId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSqlQuery _stmt = RoomSqlQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.eventId;
      final int _itemKeyIndex = 4;
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfSanitizedName = 1;
      final int _cursorIndexOfUpdatedAt = 2;
      final int _cursorIndexOfCreatedAt = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<IRLHashtag> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpSanitizedName;
          if (_cursor.isNull(_cursorIndexOfSanitizedName)) {
            _tmpSanitizedName = null;
          } else {
            _tmpSanitizedName = _cursor.getString(_cursorIndexOfSanitizedName);
          }
          final Date _tmpUpdatedAt;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp);
          final Date _tmpCreatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = DateConverter.fromTimestamp(_tmp_1);
          final IRLHashtag _item_1 = new IRLHashtag(_tmpName,_tmpSanitizedName,_tmpUpdatedAt,_tmpCreatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * This is the same lookup keyed by groupId through groupHashtag. The groups lookup calls it to
   * fill each group's hashtag list.
   */
  private void __fetchRelationshiphashtagAshashtagCollection_1(
      final LongSparseArray<ArrayList<IRLHashtag>> _map) {
    if(_map.isEmpty()) {
      return;
    }
    // check if the size is too big; if so, query and fill it in parts
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<IRLHashtag>> _tmpInnerMap = new LongSparseArray<ArrayList<IRLHashtag>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiphashtagAshashtagCollection_1(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<IRLHashtag>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshiphashtagAshashtagCollection_1(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `hashtag`.`name` AS `name`,`hashtag`.`sanitizedName` AS `sanitizedName`,`hashtag`.`updatedAt` AS `updatedAt`,`hashtag`.`createdAt` AS `createdAt`,_junction.`groupId` FROM `groupHashtag` AS _junction INNER JOIN `hashtag` ON (_junction.`name` = `hashtag`.`name`) WHERE _junction.`groupId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSqlQuery _stmt = RoomSqlQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.groupId;
      final int _itemKeyIndex = 4;
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfSanitizedName = 1;
      final int _cursorIndexOfUpdatedAt = 2;
      final int _cursorIndexOfCreatedAt = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<IRLHashtag> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpSanitizedName;
          if (_cursor.isNull(_cursorIndexOfSanitizedName)) {
            _tmpSanitizedName = null;
          } else {
            _tmpSanitizedName = _cursor.getString(_cursorIndexOfSanitizedName);
          }
          final Date _tmpUpdatedAt;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp);
          final Date _tmpCreatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = DateConverter.fromTimestamp(_tmp_1);
          final IRLHashtag _item_1 = new IRLHashtag(_tmpName,_tmpSanitizedName,_tmpUpdatedAt,_tmpCreatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each organizationId entry with an Organization that holds its row and its
   * organization user.
   */
  private void __fetchRelationshiporganizationAsorganizationOrganizationCollection(
      final LongSparseArray<Organization> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big; if so, query and fill it in parts
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<Organization> _tmpInnerMap = new LongSparseArray<Organization>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiporganizationAsorganizationOrganizationCollection(_tmpInnerMap);
          // The results are copied back for the same reason as in the pivot lookup: the chunk call
          // stores new Organization objects in the inner map, not in the caller's map.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<Organization>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshiporganizationAsorganizationOrganizationCollection(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `organizationId`,`alphaTwoCode`,`country`,`stateProvince`,`createdAt`,`domains`,`logo`,`name`,`type`,`updatedAt`,`organizationUserId` FROM `organization` WHERE `organizationId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSqlQuery _stmt = RoomSqlQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "organizationId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfOrganizationId = 0;
      final int _cursorIndexOfAlphatwocode = 1;
      final int _cursorIndexOfCountry = 2;
      final int _cursorIndexOfStateprovince = 3;
      final int _cursorIndexOfCreatedAt = 4;
      final int _cursorIndexOfDomains = 5;
      final int _cursorIndexOfLogo = 6;
      final int _cursorIndexOfName = 7;
      final int _cursorIndexOfType = 8;
      final int _cursorIndexOfUpdatedAt = 9;
      final int _cursorIndexOfOrganizationuserid = 10;
      // Organization user ids are gathered in a first pass so the users are fetched in one batch
      // before any organization is built.
      final LongSparseArray<IRLUser> _collection_1 = new LongSparseArray<IRLUser>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfOrganizationuserid);
        _collection_1.put(_tmpKey, null);
      }
      // This rewinds the cursor so the second pass reads every organization row again, now with
      // the users available.
      _cursor.moveToPosition(-1);
      __fetchRelationshipuserasOrganizationUseruser(_collection_1);
      while (_cursor.moveToNext()) {
        // Rows with a null organizationId are skipped, because a null key cannot match the map.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
          if (_map.containsKey(_tmpKey_1)) {
            final long _tmpOrganizationId;
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
            final String _tmpAlphatwocode;
            if (_cursor.isNull(_cursorIndexOfAlphatwocode)) {
              _tmpAlphatwocode = null;
            } else {
              _tmpAlphatwocode = _cursor.getString(_cursorIndexOfAlphatwocode);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpStateprovince;
            if (_cursor.isNull(_cursorIndexOfStateprovince)) {
              _tmpStateprovince = null;
            } else {
              _tmpStateprovince = _cursor.getString(_cursorIndexOfStateprovince);
            }
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = DateConverter.fromTimestamp(_tmp);
            final String _tmpDomains;
            if (_cursor.isNull(_cursorIndexOfDomains)) {
              _tmpDomains = null;
            } else {
              _tmpDomains = _cursor.getString(_cursorIndexOfDomains);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final Date _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp_1);
            final long _tmpOrganizationUserId;
            _tmpOrganizationUserId = _cursor.getLong(_cursorIndexOfOrganizationuserid);
            final IRLOrganization _tmpOrganization;
            _tmpOrganization = new IRLOrganization(_tmpOrganizationId,_tmpAlphatwocode,_tmpCountry,_tmpStateprovince,_tmpCreatedAt,_tmpDomains,_tmpLogo,_tmpName,_tmpType,_tmpUpdatedAt,_tmpOrganizationUserId);
            final IRLUser _tmpOrganizationUser;
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrganizationuserid);
            // This is null when no user row was found for organizationUserId.
            _tmpOrganizationUser = _collection_1.get(_tmpKey_2);
            final Organization _item_1 = new Organization(_tmpOrganization,_tmpOrganizationUser);
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each recurringId entry with an object built from its recurringEvent row. Keys with no
   * row keep the value they came in with.
   */
  private void __fetchRelationshipRecurringEvent(
      final LongSparseArray<IRLRecurringEvent> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big; if so, query and fill it in parts
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<IRLRecurringEvent> _tmpInnerMap = new LongSparseArray<IRLRecurringEvent>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRecurringEvent(_tmpInnerMap);
          // The results are copied back because the chunk call replaces the inner map's null
          // placeholders with new objects.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<IRLRecurringEvent>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipRecurringEvent(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `recurringId`,`frequency`,`byDay`,`endDate`,`count`,`interval` FROM `recurringEvent` WHERE `recurringId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSqlQuery _stmt = RoomSqlQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "recurringId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfRecurringId = 0;
      final int _cursorIndexOfFrequency = 1;
      final int _cursorIndexOfByDay = 2;
      final int _cursorIndexOfEndDate = 3;
      final int _cursorIndexOfCount = 4;
      final int _cursorIndexOfInterval = 5;
      while (_cursor.moveToNext()) {
        // Rows with a null recurringId are skipped, because a null key cannot match the map.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final long _tmpRecurringId;
            _tmpRecurringId = _cursor.getLong(_cursorIndexOfRecurringId);
            final String _tmpFrequency;
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
            }
            final String _tmpByDay;
            if (_cursor.isNull(_cursorIndexOfByDay)) {
              _tmpByDay = null;
            } else {
              _tmpByDay = _cursor.getString(_cursorIndexOfByDay);
            }
            final Date _tmpEndDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = DateConverter.fromTimestamp(_tmp);
            // count is nullable and kept as an Integer, while interval is read as a plain int.
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            }
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final IRLRecurringEvent _item_1 = new IRLRecurringEvent(_tmpRecurringId,_tmpFrequency,_tmpByDay,_tmpEndDate,_tmpCount,_tmpInterval);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
