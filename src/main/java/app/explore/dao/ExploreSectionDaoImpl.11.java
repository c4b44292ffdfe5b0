package app.explore.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import app.user.db.DateConverter;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.explore.ExploreSection;
import com.pridalor.core.model.explore.IRLContactSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLEventSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLExploreSection;
import com.pridalor.core.model.explore.IRLUserSectionDetailCrossRef;
import com.pridalor.core.model.explore.SearchPriority;
import com.pridalor.core.model.explore.SearchResultEntity;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Room-backed implementation of ExploreSectionDao. Each delete runs one shared prepared statement
 * in its own transaction, and each read acquires a pooled query that is released once its cursor
 * is done.
 */
public final class ExploreSectionDaoImpl extends ExploreSectionDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<IRLExploreSection> exploreSectionInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserSectionDetailCrossRef> userSectionDetailInsertionAdapter;

  private final EntityInsertionAdapter<IRLContactSectionDetailCrossRef> contactSectionDetailInsertionAdapter;

  private final EntityInsertionAdapter<IRLEventSectionDetailCrossRef> eventSectionDetailInsertionAdapter;

  private final EntityInsertionAdapter<SearchResultEntity> searchResultEntityInsertionAdapter;

  private final SharedSQLiteStatement clearStatement;

  private final SharedSQLiteStatement deleteEventSectionDetailStatement;

  private final SharedSQLiteStatement clearStatement2;

  private final SharedSQLiteStatement deleteExploreSectionStatement;

  private final SharedSQLiteStatement deleteStatement;

  private final SharedSQLiteStatement deleteEventSectionDetailBySectionKeyStatement;

  private final SharedSQLiteStatement deleteContactSectionDetailBySectionKeyStatement;

  private final SharedSQLiteStatement deleteEventSectionDetailByEventIdStatement;

  private final SharedSQLiteStatement deleteEventSectionDetailBySectionKeyAndEventIdStatement;

  private final SharedSQLiteStatement deleteEventSectionStatement;

  private final SharedSQLiteStatement deleteSearchResultByKeyAndPriorityStatement;

  private final SharedSQLiteStatement deleteSearchResultByPriorityAndEntityIdStatement;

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
          _tmpFriendStatus = ExploreSectionDaoImpl.toFriendStatus(ExploreSectionDaoImpl.this, cursor.getString(_cursorIndexOfFriendStatus));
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
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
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
      clearStatement.release(_stmt);
    }
  }

  /**
   * Deletes through the contact section detail statement bound to sectionKey, inside its own
   * transaction. It follows the same acquire, bind, execute and release order as the other
   * deletes.
   */
  @Override
  public void deleteSectionGroups(final String sectionKey) {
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
   * Returns whether a userSectionDetail row links the user to the section. A null sectionKey binds
   * NULL, which matches nothing, so the answer is false.
   */
  @Override
  public boolean isUserInSection(final String sectionKey, final long userId) {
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
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final boolean _result;
      // SELECT EXISTS always yields exactly one row holding 0 or 1. The else branch only guards
      // against an empty cursor and also answers false.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to its pool. The query must not be
      // touched after release, because it may already be rebound for another caller.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes through the statement held in deleteEventSectionDetailStatement, bound to sectionKey,
   * inside its own transaction.
   */
  @Override
  public void deleteSectionResults(final String sectionKey) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteEventSectionDetailStatement.acquire();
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
      deleteEventSectionDetailStatement.release(_stmt);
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
   * Deletes through the statement held in deleteExploreSectionStatement, bound to sectionKey,
   * inside its own transaction.
   */
  @Override
  public void deleteContactDetails(final String sectionKey) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteExploreSectionStatement.acquire();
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
      deleteExploreSectionStatement.release(_stmt);
    }
  }

  /**
   * Deletes through the statement held in deleteEventSectionStatement, bound to sectionKey, inside
   * its own transaction.
   */
  @Override
  public void deleteUserDetails(final String sectionKey) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteEventSectionStatement.acquire();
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
      deleteEventSectionStatement.release(_stmt);
    }
  }

  /**
   * Deletes through the statement held in deleteSearchResultByPriorityAndEntityIdStatement, bound
   * to the single long id, inside its own transaction.
   */
  @Override
  public void deleteSectionById(final long id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteSearchResultByPriorityAndEntityIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteSearchResultByPriorityAndEntityIdStatement.release(_stmt);
    }
  }

  /**
   * Deletes through clearStatement bound to sectionKey, inside its own transaction.
   * deleteSectionUsers uses the same shared statement.
   */
  @Override
  public void deleteSectionContacts(final String sectionKey) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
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
      clearStatement.release(_stmt);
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
        ExploreSectionDaoImpl.fetchRelationshipExploreEvent(ExploreSectionDaoImpl.this, _collectionExploreEvent);
        ExploreSectionDaoImpl.fetchRelationshipGroup(ExploreSectionDaoImpl.this, _collectionGroup);
        ExploreSectionDaoImpl.fetchRelationshipUser(ExploreSectionDaoImpl.this, _collectionUser);
        ExploreSectionDaoImpl.fetchRelationshipContact(ExploreSectionDaoImpl.this, _collectionContact);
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
}
