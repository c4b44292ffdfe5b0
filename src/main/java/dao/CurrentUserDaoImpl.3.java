package dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.current.IRLCurrentUser;
import com.pridalor.core.model.user.current.IRLGoogleAccount;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;

/**
 * Room-backed DAO over __db. Each query maps every column of the user table into an IRLUser, and
 * both methods keep identical column-to-constructor mappings.
 */
public final class CurrentUserDaoImpl extends CurrentUserDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<IRLCurrentUser> __insertionAdapterOfIRLCurrentUser;
    private final EntityInsertionAdapter<IRLGoogleAccount> __insertionAdapterOfIRLGoogleAccount;
    private final SharedSQLiteStatement __preparedStmtOfDeleteOldSections;

    // Emits the users blocked by the given user whenever userBlocked or user changes.
    @Override
    public Flow<List<IRLUser>> observeUserSubscriptions(long userId) {
        // Only u.* is selected, so userBlocked's own userId column stays out of the result and
        // "userId" below can only be the blocked user's id. The final argument 1 is the
        // placeholder count and must match the single bindLong index.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT u.* FROM userBlocked ub INNER JOIN user u ON ub.userId=? AND ub.userBlockedId=u.userId", 1);
        _statement.bindLong(1, userId);
        // The flow re-runs the query whenever either named table changes. A table added to the
        // join must also be added here, or its changes will not trigger a new emission.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"userBlocked", "user"}, new Callable<List<IRLUser>>() {
            @Override
            public List<IRLUser> call() throws Exception {
                // Runs again on every emission with the same bound statement. So the cursor is
                // closed per run, but the statement is not released here.
                Cursor _cursor = DBUtil.query(CurrentUserDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
                    int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
                    int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
                    int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
                    int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
                    int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
                    int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
                    int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
                    int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(_cursor, "signedUp");
                    int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendStatus");
                    int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
                    int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    int _cursorIndexOfGrantedNotifs = CursorUtil.getColumnIndexOrThrow(_cursor, "grantedNotifs");
                    int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                    int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
                    int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    int _cursorIndexOfWebBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "webBlob");
                    int _cursorIndexOfAddMeCloseFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "addMeCloseFriend");
                    int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
                    int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
                    int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedReason");
                    int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
                    int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
                    int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolType");
                    int _cursorIndexOfFriendButtonSuccessCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonSuccessCopy");
                    int _cursorIndexOfFriendButtonCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonCopy");
                    int _cursorIndexOfAppAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "appAvailable");
                    int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPersist");
                    int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
                    int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
                    // Presized to the row count. An empty join gives an empty list, never null.
                    List<IRLUser> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // userId is read with no null check and is always boxed, so the column is
                        // expected to be non-null.
                        Long _tmpUserKey = Long.valueOf(_cursor.getLong(_cursorIndexOfUserId));
                        String _tmpUserKey2 = _cursor.isNull(_cursorIndexOfUserKey) ? null : _cursor.getString(_cursorIndexOfUserKey);
                        String _tmpUsername = _cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername);
                        String _tmpFirst = _cursor.isNull(_cursorIndexOfFirst) ? null : _cursor.getString(_cursorIndexOfFirst);
                        String _tmpLast = _cursor.isNull(_cursorIndexOfLast) ? null : _cursor.getString(_cursorIndexOfLast);
                        String _tmpBio = _cursor.isNull(_cursorIndexOfBio) ? null : _cursor.getString(_cursorIndexOfBio);
                        // Booleans are stored as integers: 0 is false and any other value, such as
                        // 1 or 2, is true. These three columns have no null check.
                        Boolean _tmpIsDeleted = Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsDeleted) != 0);
                        Boolean _tmpIsPublic = Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsPublic) != 0);
                        Boolean _tmpIsVerified = Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsVerified) != 0);
                        Long _tmpOrganization = _cursor.isNull(_cursorIndexOfOrganization) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOrganization));
                        String _tmpPicture = _cursor.isNull(_cursorIndexOfPicture) ? null : _cursor.getString(_cursorIndexOfPicture);
                        // signedUp, appAvailable, shouldPersist and isBlocked are primitive
                        // booleans. canDirectMessage is the only boolean that keeps NULL as null.
                        boolean _tmpSignedUp = _cursor.getInt(_cursorIndexOfSignedUp) != 0;
                        // Arguments are positional and must follow the IRLUser constructor order
                        // exactly. A column added to user needs a matching read here and in
                        // getPeopleYouMightKnow. friendStatus has no isNull check, so
                        // toFriendStatus receives whatever getString yields for that column.
                        // Birthday reaches DateConverter.toDate as a nullable Long, so a NULL
                        // birthday passes toDate(null).
                        _result.add(new IRLUser(_tmpUserKey, _tmpUserKey2, _tmpUsername, _tmpFirst, _tmpLast, _tmpBio, _tmpIsDeleted, _tmpIsPublic, _tmpIsVerified, _tmpOrganization, _tmpPicture, _tmpSignedUp, _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone), _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail), CurrentUserDaoImpl.this.toFriendStatus(_cursor.getString(_cursorIndexOfFriendStatus)), _cursor.isNull(_cursorIndexOfIsoCode) ? null : _cursor.getString(_cursorIndexOfIsoCode), _cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode), Boolean.valueOf(_cursor.getInt(_cursorIndexOfGrantedNotifs) != 0), _cursor.isNull(_cursorIndexOfLatitude) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfLatitude)), _cursor.isNull(_cursorIndexOfLongitude) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfLongitude)), _cursor.isNull(_cursorIndexOfTimezone) ? null : _cursor.getString(_cursorIndexOfTimezone), DateConverter.toDate(_cursor.isNull(_cursorIndexOfBirthday) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfBirthday))), _cursor.isNull(_cursorIndexOfGender) ? null : _cursor.getString(_cursorIndexOfGender), _cursor.isNull(_cursorIndexOfWebBlob) ? null : _cursor.getString(_cursorIndexOfWebBlob), _cursor.isNull(_cursorIndexOfAddMeCloseFriend) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAddMeCloseFriend)), _cursor.isNull(_cursorIndexOfShareUrl) ? null : _cursor.getString(_cursorIndexOfShareUrl), _cursor.isNull(_cursorIndexOfCanDirectMessage) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfCanDirectMessage) != 0), _cursor.isNull(_cursorIndexOfSuggestedReason) ? null : _cursor.getString(_cursorIndexOfSuggestedReason), _cursor.isNull(_cursorIndexOfSchoolState) ? null : _cursor.getString(_cursorIndexOfSchoolState), _cursor.isNull(_cursorIndexOfSchoolName) ? null : _cursor.getString(_cursorIndexOfSchoolName), _cursor.isNull(_cursorIndexOfSchoolType) ? null : _cursor.getString(_cursorIndexOfSchoolType), _cursor.isNull(_cursorIndexOfFriendButtonSuccessCopy) ? null : _cursor.getString(_cursorIndexOfFriendButtonSuccessCopy), _cursor.isNull(_cursorIndexOfFriendButtonCopy) ? null : _cursor.getString(_cursorIndexOfFriendButtonCopy), _cursor.getInt(_cursorIndexOfAppAvailable) != 0, _cursor.getInt(_cursorIndexOfShouldPersist) != 0, _cursor.getInt(_cursorIndexOfIsBlocked) != 0, _cursor.isNull(_cursorIndexOfAreaCode) ? null : _cursor.getString(_cursorIndexOfAreaCode)));
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when mapping a row throws.
                    _cursor.close();
                }
            }

            // The query stays bound for the lifetime of the flow; release it once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the users linked to one section, in the section's index order. This is a one-shot
     * read on the calling thread with no change tracking, unlike observeUserSubscriptions.
     */
    @Override
    public List<IRLUser> getPeopleYouMightKnow(String sectionKey) {
        // index is backticked because it is an SQL keyword. Rows come back in each user's stored
        // position within the section, and u.* keeps s.userId out of the result columns.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT u.* FROM user AS u INNER JOIN userSectionDetail AS s ON s.userId = u.userId AND s.sectionKey=? ORDER BY s.`index`", 1);
        // A null key binds SQL NULL, and `s.sectionKey = NULL` is never true, so a null sectionKey
        // always yields an empty list rather than rows with a null key.
        if (sectionKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sectionKey);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
            int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
            int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
            int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
            int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
            int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
            int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
            int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(_cursor, "signedUp");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendStatus");
            int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
            int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            int _cursorIndexOfGrantedNotifs = CursorUtil.getColumnIndexOrThrow(_cursor, "grantedNotifs");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            int _cursorIndexOfWebBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "webBlob");
            int _cursorIndexOfAddMeCloseFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "addMeCloseFriend");
            int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
            int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
            int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedReason");
            int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
            int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
            int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolType");
            int _cursorIndexOfFriendButtonSuccessCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonSuccessCopy");
            int _cursorIndexOfFriendButtonCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonCopy");
            int _cursorIndexOfAppAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "appAvailable");
            int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPersist");
            int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
            int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
            // The list keeps the ORDER BY order, so callers can rely on position as the section
            // index order.
            List<IRLUser> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Long _tmpUserKey = Long.valueOf(_cursor.getLong(_cursorIndexOfUserId));
                String _tmpUserKey2 = _cursor.isNull(_cursorIndexOfUserKey) ? null : _cursor.getString(_cursorIndexOfUserKey);
                String _tmpUsername = _cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername);
                String _tmpFirst = _cursor.isNull(_cursorIndexOfFirst) ? null : _cursor.getString(_cursorIndexOfFirst);
                String _tmpLast = _cursor.isNull(_cursorIndexOfLast) ? null : _cursor.getString(_cursorIndexOfLast);
                String _tmpBio = _cursor.isNull(_cursorIndexOfBio) ? null : _cursor.getString(_cursorIndexOfBio);
                Boolean _tmpIsDeleted = Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsDeleted) != 0);
                Boolean _tmpIsPublic = Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsPublic) != 0);
                Boolean _tmpIsVerified = Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsVerified) != 0);
                Long _tmpOrganization = _cursor.isNull(_cursorIndexOfOrganization) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOrganization));
                String _tmpPicture = _cursor.isNull(_cursorIndexOfPicture) ? null : _cursor.getString(_cursorIndexOfPicture);
                boolean _tmpSignedUp = _cursor.getInt(_cursorIndexOfSignedUp) != 0;
                String _tmpPhone = _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone);
                String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                // Same positional mapping as in observeUserSubscriptions. Any change to one must
                // be mirrored in the other.
                FriendStatus friendStatus = toFriendStatus(_cursor.getString(_cursorIndexOfFriendStatus));
                String _tmpIsoCode = _cursor.isNull(_cursorIndexOfIsoCode) ? null : _cursor.getString(_cursorIndexOfIsoCode);
                String _tmpCode = _cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode);
                boolean _tmpGrantedNotifs = _cursor.getInt(_cursorIndexOfGrantedNotifs) != 0;
                _result.add(new IRLUser(_tmpUserKey, _tmpUserKey2, _tmpUsername, _tmpFirst, _tmpLast, _tmpBio, _tmpIsDeleted, _tmpIsPublic, _tmpIsVerified, _tmpOrganization, _tmpPicture, _tmpSignedUp, _tmpPhone, _tmpEmail, friendStatus, _tmpIsoCode, _tmpCode, Boolean.valueOf(_tmpGrantedNotifs), _cursor.isNull(_cursorIndexOfLatitude) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfLatitude)), _cursor.isNull(_cursorIndexOfLongitude) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfLongitude)), _cursor.isNull(_cursorIndexOfTimezone) ? null : _cursor.getString(_cursorIndexOfTimezone), DateConverter.toDate(_cursor.isNull(_cursorIndexOfBirthday) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfBirthday))), _cursor.isNull(_cursorIndexOfGender) ? null : _cursor.getString(_cursorIndexOfGender), _cursor.isNull(_cursorIndexOfWebBlob) ? null : _cursor.getString(_cursorIndexOfWebBlob), _cursor.isNull(_cursorIndexOfAddMeCloseFriend) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAddMeCloseFriend)), _cursor.isNull(_cursorIndexOfShareUrl) ? null : _cursor.getString(_cursorIndexOfShareUrl), _cursor.isNull(_cursorIndexOfCanDirectMessage) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfCanDirectMessage) != 0), _cursor.isNull(_cursorIndexOfSuggestedReason) ? null : _cursor.getString(_cursorIndexOfSuggestedReason), _cursor.isNull(_cursorIndexOfSchoolState) ? null : _cursor.getString(_cursorIndexOfSchoolState), _cursor.isNull(_cursorIndexOfSchoolName) ? null : _cursor.getString(_cursorIndexOfSchoolName), _cursor.isNull(_cursorIndexOfSchoolType) ? null : _cursor.getString(_cursorIndexOfSchoolType), _cursor.isNull(_cursorIndexOfFriendButtonSuccessCopy) ? null : _cursor.getString(_cursorIndexOfFriendButtonSuccessCopy), _cursor.isNull(_cursorIndexOfFriendButtonCopy) ? null : _cursor.getString(_cursorIndexOfFriendButtonCopy), _cursor.getInt(_cursorIndexOfAppAvailable) != 0, _cursor.getInt(_cursorIndexOfShouldPersist) != 0, _cursor.getInt(_cursorIndexOfIsBlocked) != 0, _cursor.isNull(_cursorIndexOfAreaCode) ? null : _cursor.getString(_cursorIndexOfAreaCode)));
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released. Both happen even if reading a
            // row throws, and _statement must not be touched after release.
            _cursor.close();
            _statement.release();
        }
    }

}
