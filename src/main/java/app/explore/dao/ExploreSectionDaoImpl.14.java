package app.explore.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.explore.IRLEventSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLExploreSection;
import com.pridalor.core.model.explore.IRLExploreSectionCrossRef;
import com.pridalor.core.model.explore.IRLUserSectionDetailCrossRef;
import com.pridalor.core.model.explore.LegacyExploreSection;
import com.pridalor.core.model.explore.SearchPriority;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.user.db.DateConverter;

public final class ExploreSectionDaoImpl extends ExploreSectionDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<IRLExploreSection> exploreSectionInsertionAdapter;

  private final EntityInsertionAdapter<IRLExploreSectionCrossRef> exploreSectionCrossRefInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserSectionDetailCrossRef> userSectionDetailInsertionAdapter;

  private final EntityInsertionAdapter<IRLEventSectionDetailCrossRef> eventSectionDetailInsertionAdapter;

  private final SharedSQLiteStatement clearStatement;

  private final SharedSQLiteStatement deleteStatement;

  private final SharedSQLiteStatement deleteSearchResultByPriorityAndEntityIdStatement;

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
          _tmpFriendStatus = toFriendStatus(_tmp_4);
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
