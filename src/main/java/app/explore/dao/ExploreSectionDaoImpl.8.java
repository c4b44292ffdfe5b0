package app.explore.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.explore.IRLContactSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLEventSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLExploreSection;
import com.pridalor.core.model.explore.IRLExploreSectionCrossRef;
import com.pridalor.core.model.explore.IRLGroupSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLUserSectionDetailCrossRef;
import com.pridalor.core.model.explore.SearchPriority;
import com.pridalor.core.model.explore.SearchResultEntity;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.group.IRLGroup;
import com.pridalor.core.model.group.IRLGroupPivot;
import com.pridalor.core.model.hashtag.IRLHashtag;
import com.pridalor.core.model.user.User;

import java.util.ArrayList;
import java.util.List;

import app.user.db.DateConverter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Each read below runs inside its own transaction, so multi-query reads see one consistent
 * database state; reads that touch a single table follow the same pattern.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExploreSectionDaoImpl extends ExploreSectionDao {
  // Every method first checks the caller's thread on this handle and then opens its transaction
  // here, except isUserInSection and deleteSection.
  private final RoomDatabase __db;

  // One insertion adapter per entity; each is used only inside a transaction opened by the calling
  // method.
  private final EntityInsertionAdapter<IRLExploreSection> __insertionAdapterOfIRLExploreSection;

  private final EntityInsertionAdapter<IRLExploreSectionCrossRef> __insertionAdapterOfIRLExploreSectionCrossRef;

  private final EntityInsertionAdapter<IRLUserSectionDetailCrossRef> __insertionAdapterOfIRLUserSectionDetailCrossRef;

  private final EntityInsertionAdapter<IRLGroupSectionDetailCrossRef> __insertionAdapterOfIRLGroupSectionDetailCrossRef;

  private final EntityInsertionAdapter<IRLContactSectionDetailCrossRef> __insertionAdapterOfIRLContactSectionDetailCrossRef;

  private final EntityInsertionAdapter<IRLEventSectionDetailCrossRef> __insertionAdapterOfIRLEventSectionDetailCrossRef;

  private final EntityInsertionAdapter<SearchResultEntity> __insertionAdapterOfSearchResultEntity;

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
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        // Marked successful only after the value is read; an exception from the cursor skips this
        // and endTransaction rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs after the inner finally, so the cursor is closed and the statement released before
      // the transaction ends.
      __db.endTransaction();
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
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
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
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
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
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
    __db.assertNotMainThread();
    // The follow-up loads are separate queries; the transaction keeps them consistent with the
    // group rows read here.
    __db.beginTransaction();
    try {
      // This cursor is walked twice, so it must allow rewinding to before the first row.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
        loadUsersById(_collectionUser);
        loadUsersById(_collectionUser_1);
        loadUsersById(_collectionUser_2);
        loadEventsByGroupIds(_collectionEvents);
        loadGroupUsers(_collectionUsers);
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
          _tmpExploreStatus = toExploreStatus(_cursor.getString(_cursorIndexOfExploreStatus));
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
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  // Runs without a transaction: it is a single read with no follow-up queries.
  @Override
  public boolean isUserInSection(final String sectionKey, final long userId) {
    // EXISTS always produces exactly one row holding 0 or 1.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM groupSectionDetail WHERE sectionKey=? AND groupId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sectionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionKey);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLContactSectionDetailCrossRef.insert(contactDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEventDetail(final IRLEventSectionDetailCrossRef eventDetail) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLEventSectionDetailCrossRef.insert(eventDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSection(final IRLExploreSection exploreSection) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLExploreSection.insert(exploreSection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSectionCrossRef(final IRLExploreSectionCrossRef exploreSection) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLExploreSectionCrossRef.insert(exploreSection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGroupDetail(final IRLGroupSectionDetailCrossRef groupDetail) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLGroupSectionDetailCrossRef.insert(groupDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserDetail(final IRLUserSectionDetailCrossRef userDetail) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLUserSectionDetailCrossRef.insert(userDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes in under one transaction, so a failure on any element rolls back every
  // element of the batch.
  @Override
  public void insertGroupDetails(final List<IRLGroupSectionDetailCrossRef> groupDetail) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLGroupSectionDetailCrossRef.insert(groupDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserDetails(final List<IRLUserSectionDetailCrossRef> userDetail) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLUserSectionDetailCrossRef.insert(userDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSearchResults(final List<SearchResultEntity> entities) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchResultEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass's delete so everything it writes commits or rolls back together.
  @Override
  public void deleteSection(final String sectionKey) {
    // Unlike the other methods, there is no main-thread check here before the transaction opens.
    __db.beginTransaction();
    try {
      super.deleteSection(sectionKey);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
