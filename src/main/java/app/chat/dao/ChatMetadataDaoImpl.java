/*
 * Stores and reads chat media, link-preview and upload-progress rows in a Room database through
 * the ChatRepository2 interface, working on three tables: chatMetadata, linkMetadata and
 * uploadingChatMetadata. Writes go through three INSERT OR REPLACE adapters and shared DELETE
 * statements, each wrapped in its own transaction, and the suspend variants run on Room's
 * coroutine executor through CoroutinesRoom.execute and a Continuation. Queries that return
 * UserMediaRelation read their cursor twice: first to collect the userIds, then, after
 * __fetchRelationshipUser has loaded those users in batches, to pair each chatMetadata row with
 * its user or null. Channel filters come in two forms: a prefix match with LIKE ? || '%' limited
 * to image or video types, or an exact channelId match limited to type 'text/url'. The paging
 * sources and the Flow query the database again whenever the tables they watch change.
 */
package app.chat.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;

import app.chat.model2.ChatMetadata;
import app.chat.model2.UserMediaRelation;
import app.user.db.DateConverter;

import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.chat.IRLLinkMetadata;
import com.pridalor.core.model.chat.IRLUploadingChatMetadata;
import com.pridalor.core.model.people.IRLUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * Every member uses the single RoomDatabase passed to the constructor. The adapters and shared
 * statements are created once and reused across calls, so concurrent callers share them through
 * Room's acquire and release protocol rather than through their own copies.
 */
public final class ChatMetadataDaoImpl implements ChatRepository2 {
    /**
     * Backs all transactions, cursors and statements in this class. The begin, setSuccessful and
     * end calls made on it must stay balanced in every method.
     */
    private final RoomDatabase __db;

    /**
     * Writes ChatMetadata rows with INSERT OR REPLACE. It is used both for bulk inserts and for
     * single-row updates, so an update to a row that does not exist inserts it instead.
     */
    private final EntityInsertionAdapter<ChatMetadata> __insertionAdapterOfChatMetadata;

    /**
     * Writes link-preview rows into linkMetadata. They are read back one at a time by
     * getLinkMetadata, which matches on url.
     */
    private final EntityInsertionAdapter<IRLLinkMetadata> __insertionAdapterOfIRLLinkMetadata;

    /**
     * Writes upload-progress rows into uploadingChatMetadata. getUploadingMetadata reads them back
     * by chatPrimaryKey.
     */
    private final EntityInsertionAdapter<IRLUploadingChatMetadata> __insertionAdapterOfIRLUploadingChatMetadata;

    /**
     * Reusable DELETE on uploadingChatMetadata that matches one chatPrimaryKey exactly.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUploadingByKey;

    /**
     * Reusable DELETE that removes image and video chatMetadata rows whose channelId starts with
     * the bound value. It is run by deleteMessage.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteMediaByChannel;

    /**
     * Reusable DELETE on chatMetadata matched by exact messageKey. getMessageCount runs it and
     * returns how many rows it removed.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByMessageKey;

    /**
     * Reusable DELETE that removes only the rows whose channelId matches exactly and whose type is
     * exactly 'text/url'.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteTextUrlByChannel;

    /**
     * Only builds the adapter and statement objects; each one supplies its SQL text from
     * createQuery, so any change to a column list here must be matched by the index numbers in the
     * bind method next to it.
     */
    public ChatMetadataDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatMetadata = new EntityInsertionAdapter<ChatMetadata>(__db) {
            @Override
            public String createQuery() {
                // Thirteen placeholders, bound in exactly this column order by bind below:
                // metadataId is index 1 and messageType is index 13. If a rule in the chatMetadata
                // schema makes a new row conflict with an existing one, OR REPLACE removes the old
                // row before inserting the new one.
                return "INSERT OR REPLACE INTO `chatMetadata` (`metadataId`,`height`,`width`,`duration`,`type`,`thumbnail`,`url`,`timeStamp`,`channelId`,`userId`,`messageKey`,`title`,`messageType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ChatMetadata entity) {
                // Each nullable property is bound as SQL NULL when it is absent, because the typed
                // bind methods take primitive or non-null values. The same null-or-bind pattern
                // repeats for every column below.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getHeight() == null) {
                    statement.bindNull(2);
                } else {
                    // Height and width are widened from the boxed integer getters to the long that
                    // bindLong expects. The query methods read them back with getInt into Integer.
                    statement.bindLong(2, entity.getHeight());
                }
                if (entity.getWidth() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getWidth());
                }
                if (entity.getDuration() == null) {
                    statement.bindNull(4);
                } else {
                    // Duration is stored as a SQLite REAL through bindDouble, and every reader
                    // rebuilds it as a Double.
                    statement.bindDouble(4, entity.getDuration());
                }
                if (entity.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getType());
                }
                if (entity.getThumbnail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getThumbnail());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getUrl());
                }
                if (entity.getTimeStamp() == null) {
                    statement.bindNull(8);
                } else {
                    // The timestamp is stored as a REAL. The media queries sort by it, ASC in
                    // getMessages and DESC in the paging sources, and rows whose timestamp is NULL
                    // sort before all numbers in ascending SQLite order.
                    statement.bindDouble(8, entity.getTimeStamp());
                }
                if (entity.getChannelId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getChannelId());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(10);
                } else {
                    // userId is the join key to the user table. A null here makes every reader
                    // give the resulting UserMediaRelation a null user.
                    statement.bindLong(10, entity.getUserId());
                }
                if (entity.getMessageKey() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getMessageKey());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTitle());
                }
                if (entity.getMessageType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getMessageType());
                }
            }
        };
        this.__insertionAdapterOfIRLLinkMetadata = new EntityInsertionAdapter<IRLLinkMetadata>(__db) {
            @Override
            public String createQuery() {
                // Four string columns bound in this order: url, description, title and image. A
                // null url is bound as NULL, and getLinkMetadata, which matches with url=?, can
                // never find such a row.
                return "INSERT OR REPLACE INTO `linkMetadata` (`url`,`description`,`title`,`image`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final IRLLinkMetadata entity) {
                if (entity.getUrl() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUrl());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDescription());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getImage());
                }
            }
        };
        this.__insertionAdapterOfIRLUploadingChatMetadata = new EntityInsertionAdapter<IRLUploadingChatMetadata>(__db) {
            @Override
            public String createQuery() {
                // Eight columns. The first six are nullable strings; isTranscoded and uploadState
                // are bound as integers without any null branch.
                return "INSERT OR REPLACE INTO `uploadingChatMetadata` (`chatPrimaryKey`,`channelId`,`metadataId`,`type`,`localPath`,`url`,`isTranscoded`,`uploadState`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final IRLUploadingChatMetadata entity) {
                if (entity.getChatPrimaryKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getChatPrimaryKey());
                }
                if (entity.getChannelId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getChannelId());
                }
                if (entity.getMetadataId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMetadataId());
                }
                if (entity.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getType());
                }
                if (entity.getLocalPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLocalPath());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getUrl());
                }
                // The boolean is stored as 1 or 0. getUploadingMetadata turns any non-zero value
                // back into true.
                final int _tmp = entity.isTranscoded() ? 1 : 0;
                statement.bindLong(7, _tmp);
                // uploadState is bound straight as a long. getUploadingMetadata reads it back with
                // getInt into a primitive int.
                statement.bindLong(8, entity.getUploadState());
            }
        };
        this.__preparedStmtOfDeleteUploadingByKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Exact match on chatPrimaryKey. Binding null would match no rows, because = NULL
                // is never true in SQL.
                final String _query = "DELETE FROM uploadingChatMetadata WHERE chatPrimaryKey = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteMediaByChannel = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The bound value is a prefix: with key "abc" the channel test matches "abc",
                // "abc-1" and "abcdef". SQLite's LIKE ignores ASCII case by default, so 'image%'
                // also matches "IMAGE/PNG", and a '%' or '_' inside the key acts as a wildcard. A
                // null key makes the pattern NULL, which matches no rows.
                final String _query = "DELETE FROM chatMetadata WHERE channelId LIKE ? || '%' AND (type LIKE 'image%' or type LIKE 'video%')";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByMessageKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Exact match on messageKey. Every row with that key is removed, not just the
                // first one.
                final String _query = "DELETE FROM chatMetadata WHERE messageKey = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteTextUrlByChannel = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Exact, case-sensitive equality on both channelId and type. This differs from the
                // prefix, case-insensitive media filter used elsewhere in this class.
                final String _query = "DELETE FROM chatMetadata WHERE channelId = ? AND type = 'text/url'";
                return _query;
            }
        };
    }

    /**
     * Maps the stored friendStatus text to its enum. A null string gives a null status, so a NULL
     * column reaches the IRLUser constructor as null.
     */
    private FriendStatus __FriendStatus_stringToEnum(final String _value) {
        if (_value == null) {
            return null;
        }
        // Matching is exact and case-sensitive: "Friends" converts, while "friends" or "FRIENDS"
        // falls through to the default branch.
        switch (_value) {
            case "RequestSent": {
                return FriendStatus.RequestSent;
            }
            case "RequestReceived": {
                return FriendStatus.RequestReceived;
            }
            case "Following": {
                return FriendStatus.Following;
            }
            case "Followed": {
                return FriendStatus.Followed;
            }
            case "Friends": {
                return FriendStatus.Friends;
            }
            case "None": {
                return FriendStatus.None;
            }
            case "Blocked": {
                return FriendStatus.Blocked;
            }
            default: {
                // An unrecognised value is not skipped. The exception leaves
                // __fetchRelationshipUser and aborts the whole calling query, which also undoes
                // the enclosing read transaction.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Fills a map whose keys are userIds and whose values start as null placeholders. Each key
     * that matches a user row gets an IRLUser; keys with no matching row stay mapped to null.
     * Callers then look up each row's user with get, and that returns null for those unmatched
     * keys.
     */
    private void __fetchRelationshipUser(
            final LongSparseArray<IRLUser> _map) {
        // With no keys the method returns before it builds any SQL, which would otherwise end up
        // as an empty IN () list.
        if (_map.isEmpty()) {
            return;
        }
        // Resolve the keys in batches of at most 999.
        if (_map.size() > 999) {
            // Example: 2500 keys are sent as sub-maps of 999, 999 and 502 keys. Each recursive
            // call sees at most 999 keys, so it skips this branch and runs a single IN query.
            LongSparseArray<IRLUser> _tmpInnerMap = new LongSparseArray<IRLUser>(999);
            int _tmpInnerMapKeyAppended = 0;
            final int _mapSize = _map.size();
            int _i = 0;
            while (_i < _mapSize) {
                final long _mapKey = _map.keyAt(_i);
                _tmpInnerMap.put(_mapKey, null);
                _i++;
                _tmpInnerMapKeyAppended++;
                // Flushes a full batch: the recursive call fills the sub-map, putAll copies its
                // results over the null placeholders in the outer map, and a fresh sub-map is
                // started for the next keys.
                if (_tmpInnerMapKeyAppended == 999) {
                    __fetchRelationshipUser(_tmpInnerMap);
                    // Writes the loaded users back into the caller's map. Changing the map's size
                    // this way does not disturb the loop, because every key in it is already
                    // present and _mapSize was read beforehand.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<IRLUser>(999);
                    _tmpInnerMapKeyAppended = 0;
                }
            }
            // Sends the last, partial batch, such as the 502 keys left over in the 2500-key
            // example. If the key count is an exact multiple of 999, this counter is zero and
            // nothing more is sent.
            if (_tmpInnerMapKeyAppended > 0) {
                __fetchRelationshipUser(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            // Returning here keeps the oversized map from also reaching the single-query path
            // below.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The 37 columns are listed in a fixed order that matches the constant indexes 0 to 36
        // assigned below. Adding, removing or reordering a column means changing both places
        // together.
        _stringBuilder.append("SELECT `userId`,`userKey`,`username`,`first`,`last`,`bio`,`isDeleted`,`isPublic`,`isVerified`,`organizationId`,`picture`,`signedUp`,`phone`,`email`,`friendStatus`,`isoCode`,`code`,`grantedNotifs`,`latitude`,`longitude`,`timezone`,`birthday`,`gender`,`webBlob`,`addMeCloseFriend`,`shareUrl`,`canDirectMessage`,`suggestedReason`,`schoolState`,`schoolName`,`schoolType`,`friendButtonSuccessCopy`,`friendButtonCopy`,`appAvailable`,`shouldPersist`,`isBlocked`,`areaCode` FROM `user` WHERE `userId` IN (");
        final int _inputSize = _map.size();
        // Appends one '?' per key, joined by commas. For example, three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bound argument per key, since the query has no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys in keyAt order, so argument 1 is the first key stored in the map.
        // Placeholder positions therefore run from 1 to size.
        for (int _i_1 = 0; _i_1 < _map.size(); _i_1++) {
            final long _item = _map.keyAt(_i_1);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // A plain read without a CancellationSignal. It runs inside whatever transaction the
        // caller has already opened.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
            // If the result has no userId column, every key keeps its null placeholder and callers
            // end up with null users.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These positions rely on the explicit SELECT list above rather than on name lookups.
            // They are valid only while that list keeps its order.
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
                // Rows with a NULL userId cannot be matched to a key and are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // Only keys the caller asked for are filled. With a batched sub-map, this
                    // limits the writes to the keys in the current batch.
                    if (_map.containsKey(_tmpKey)) {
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
                        // Integer flags become booleans by testing for non-zero, so any value
                        // other than 0 reads as true.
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
                        // Read without an isNull check; the converter above handles null and
                        // throws on any text it does not know.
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
                        // The raw long, or null, is passed to DateConverter.c, which produces the
                        // Date given to IRLUser.
                        _tmpBirthday = DateConverter.c(_tmp_6);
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
                        // A three-state flag: NULL stays null, 0 becomes false, and any other
                        // integer becomes true.
                        _tmpCanDirectMessage = _tmp_7 == null ? null : _tmp_7 != 0;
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
                        // The constructor arguments follow the same order as the SELECT list.
                        // Reordering IRLUser's constructor parameters would silently put values
                        // into the wrong fields.
                        _item_1 = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
                        // Replaces the null placeholder for this userId. A second row with the
                        // same key would overwrite the first.
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            // Closed in finally, so the cursor is released even when the enum conversion throws.
            _cursor.close();
        }
    }

    @Override
    public Object insertMessages(final List<ChatMetadata> messages,
            final Continuation<? super Unit> p1) {
        // Passing true runs the callable on Room's transaction executor. The explicit transaction
        // inside makes the whole list an all-or-nothing write.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // All rows are written through one compiled statement. An exception on any row
                    // skips setTransactionSuccessful, so endTransaction rolls back the rows
                    // written before it.
                    __insertionAdapterOfChatMetadata.insert(messages);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Always ends the transaction. It commits only when setTransactionSuccessful
                    // has run, and otherwise rolls back.
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public Object updateMessage(final ChatMetadata chatMetadata, final Continuation<? super Unit> p1) {
        // Uses the same INSERT OR REPLACE adapter as insertMessages, so the updated row is written
        // again as a whole, and a row that does not exist yet is inserted.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Every column is rewritten from the entity, so a null property clears the
                    // stored value instead of leaving it as it was.
                    __insertionAdapterOfChatMetadata.insert(chatMetadata);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public Object insertLinkMetadata(final IRLLinkMetadata urlMetadata,
            final Continuation<? super Unit> p1) {
        // Stores one link preview atomically. An existing conflicting row is replaced by the new
        // one.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfIRLLinkMetadata.insert(urlMetadata);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public Object insertUploadingMetadata(final IRLUploadingChatMetadata metadata,
            final Continuation<? super Unit> p1) {
        // Writes or replaces one upload record in its own transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfIRLUploadingChatMetadata.insert(metadata);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    // Deletes the rows with the given message key and returns how many were removed.
    @Override
    public Object getMessageCount(final String key, final Continuation<? super Integer> p1) {
        // The Integer returned is the count from executeUpdateDelete, meaning the number of rows
        // deleted. If no row has the key, the result is 0.
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Takes the shared compiled DELETE. It has to be given back with release, which
                // the finally block below does even if the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMessageKey.acquire();
                // A null key is bound as NULL. Since messageKey = NULL is never true, nothing is
                // deleted and the count is 0.
                if (key == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, key);
                }
                __db.beginTransaction();
                try {
                    // Runs the DELETE and returns the number of affected rows. That count is
                    // returned only after setTransactionSuccessful has marked the transaction to
                    // commit.
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    // The statement is released only after endTransaction, so another caller
                    // cannot take it while this delete is still in progress.
                    __preparedStmtOfDeleteByMessageKey.release(_stmt);
                }
            }
        }, p1);
    }

    // Deletes the image and video rows whose channel id starts with the given key.
    @Override
    public Object deleteMessage(final String key, final Continuation<? super Unit> p1) {
        // Runs the shared media DELETE in a transaction on Room's transaction executor. The number
        // of rows removed is not returned.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMediaByChannel.acquire();
                // With a null key the pattern NULL || '%' is NULL, so no row matches and nothing
                // is deleted.
                if (key == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, key);
                }
                __db.beginTransaction();
                try {
                    // The affected-row count is discarded here, unlike in getMessageCount.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteMediaByChannel.release(_stmt);
                }
            }
        }, p1);
    }

    @Override
    public Object getMessages(final String channelId,
            final Continuation<? super List<UserMediaRelation>> p1) {
        // Only chatMetadata columns are selected, so the LEFT JOIN adds no user fields to the
        // result; users are loaded separately by __fetchRelationshipUser. Rows come back oldest
        // first. Rows whose timeStamp is NULL come first, because SQLite sorts NULL before numbers
        // in ascending order.
        final String _sql = "SELECT chatMetadata.* FROM chatMetadata LEFT JOIN user ON chatMetadata.userId==user.userId WHERE channelId LIKE ? || '%' AND (type LIKE 'image%' or type LIKE 'video%') ORDER BY timeStamp ASC";
        // The statement is acquired and bound on the calling thread. The callable releases it
        // after the cursor has been read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (channelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelId);
        }
        // The signal lets cancelling the coroutine interrupt the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Passing true runs the read on the transaction executor, which is what the explicit
        // transaction inside needs.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<UserMediaRelation>>() {
            @Override
            public List<UserMediaRelation> call() throws Exception {
                // Reading the rows and their users inside one transaction keeps both reads on the
                // same database state.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
                        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                        final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                        final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                        final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                        final int _cursorIndexOfMessageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "messageKey");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
                        // Collects each distinct userId once, with null as a placeholder value.
                        // Twenty rows from three users therefore give three keys and a single
                        // batched lookup.
                        final LongSparseArray<IRLUser> _collectionUser = new LongSparseArray<IRLUser>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfUserId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                                _collectionUser.put(_tmpKey, null);
                            }
                        }
                        // Moves back to before the first row, so the next loop's first moveToNext
                        // lands on row 0 again.
                        _cursor.moveToPosition(-1);
                        // Fills the placeholders in place. After this call, each key holds an
                        // IRLUser, or null if no user row matched.
                        __fetchRelationshipUser(_collectionUser);
                        // Presizes the list to the row count, because each row produces exactly
                        // one UserMediaRelation.
                        final List<UserMediaRelation> _result = new ArrayList<UserMediaRelation>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final UserMediaRelation _item;
                            final String _tmpMetadataId;
                            if (_cursor.isNull(_cursorIndexOfMetadataId)) {
                                _tmpMetadataId = null;
                            } else {
                                _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
                            }
                            final Integer _tmpHeight;
                            if (_cursor.isNull(_cursorIndexOfHeight)) {
                                _tmpHeight = null;
                            } else {
                                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                            }
                            final Integer _tmpWidth;
                            if (_cursor.isNull(_cursorIndexOfWidth)) {
                                _tmpWidth = null;
                            } else {
                                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                            }
                            final Double _tmpDuration;
                            if (_cursor.isNull(_cursorIndexOfDuration)) {
                                _tmpDuration = null;
                            } else {
                                _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                            }
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            final String _tmpThumbnail;
                            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                                _tmpThumbnail = null;
                            } else {
                                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                            }
                            final String _tmpUrl;
                            if (_cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl = null;
                            } else {
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                            }
                            final Double _tmpTimeStamp;
                            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                                _tmpTimeStamp = null;
                            } else {
                                _tmpTimeStamp = _cursor.getDouble(_cursorIndexOfTimeStamp);
                            }
                            final String _tmpChannelId;
                            if (_cursor.isNull(_cursorIndexOfChannelId)) {
                                _tmpChannelId = null;
                            } else {
                                _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                            }
                            final Long _tmpUserId;
                            if (_cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                            }
                            final String _tmpMessageKey;
                            if (_cursor.isNull(_cursorIndexOfMessageKey)) {
                                _tmpMessageKey = null;
                            } else {
                                _tmpMessageKey = _cursor.getString(_cursorIndexOfMessageKey);
                            }
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpMessageType;
                            if (_cursor.isNull(_cursorIndexOfMessageType)) {
                                _tmpMessageType = null;
                            } else {
                                _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
                            }
                            // The arguments follow ChatMetadata's constructor order, which is also
                            // the order of the insert adapter's columns.
                            final ChatMetadata _tmpChatMetadata = new ChatMetadata(_tmpMetadataId,_tmpHeight,_tmpWidth,_tmpDuration,_tmpType,_tmpThumbnail,_tmpUrl,_tmpTimeStamp,_tmpChannelId,_tmpUserId,_tmpMessageKey,_tmpTitle,_tmpMessageType);
                            final IRLUser _tmpUser;
                            // A row with a NULL userId gets a null user without a map lookup.
                            if (!_cursor.isNull(_cursorIndexOfUserId)) {
                                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
                                // Returns null when the user row does not exist, because the key
                                // is still holding its null placeholder.
                                _tmpUser = _collectionUser.get(_tmpKey_1);
                            }
                            else  {
                                _tmpUser = null;
                            }
                            _item = new UserMediaRelation(_tmpChatMetadata,_tmpUser);
                            _result.add(_item);
                        }
                        // Marks the read-only transaction successful before returning, so
                        // endTransaction commits instead of rolling back.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // Closing the cursor and releasing the statement happen before the outer
                        // finally ends the transaction.
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public PagingSource<Integer, UserMediaRelation> getMessagesPagingSource(final String channelId) {
        // Same filter as getMessages, but sorted newest first. This order is what the paging
        // source splits into pages.
        final String _sql = "SELECT chatMetadata.* FROM chatMetadata LEFT JOIN user ON chatMetadata.userId==user.userId WHERE channelId LIKE ? || '%' AND (type LIKE 'image%' or type LIKE 'video%') ORDER BY timeStamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (channelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelId);
        }
        // The paging source applies LIMIT and OFFSET around this query, and it becomes invalid
        // when the user or chatMetadata table changes. A write to either table therefore makes the
        // pager load again.
        return new LimitOffsetPagingSource<UserMediaRelation>(_statement, __db, "user", "chatMetadata") {
            @Override
            protected List<UserMediaRelation> convertRows(final Cursor _cursor) {
                final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
                final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfMessageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "messageKey");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
                final LongSparseArray<IRLUser> _collectionUser = new LongSparseArray<IRLUser>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfUserId)) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                        _collectionUser.put(_tmpKey, null);
                    }
                }
                _cursor.moveToPosition(-1);
                // Loads the users for this page in batches before the rows are built.
                __fetchRelationshipUser(_collectionUser);
                final List<UserMediaRelation> _result = new ArrayList<UserMediaRelation>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final UserMediaRelation _item;
                    final String _tmpMetadataId;
                    if (_cursor.isNull(_cursorIndexOfMetadataId)) {
                        _tmpMetadataId = null;
                    } else {
                        _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
                    }
                    final Integer _tmpHeight;
                    if (_cursor.isNull(_cursorIndexOfHeight)) {
                        _tmpHeight = null;
                    } else {
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                    }
                    final Integer _tmpWidth;
                    if (_cursor.isNull(_cursorIndexOfWidth)) {
                        _tmpWidth = null;
                    } else {
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                    }
                    final Double _tmpDuration;
                    if (_cursor.isNull(_cursorIndexOfDuration)) {
                        _tmpDuration = null;
                    } else {
                        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                    }
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    final String _tmpThumbnail;
                    if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                        _tmpThumbnail = null;
                    } else {
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                    }
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    final Double _tmpTimeStamp;
                    if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                        _tmpTimeStamp = null;
                    } else {
                        _tmpTimeStamp = _cursor.getDouble(_cursorIndexOfTimeStamp);
                    }
                    final String _tmpChannelId;
                    if (_cursor.isNull(_cursorIndexOfChannelId)) {
                        _tmpChannelId = null;
                    } else {
                        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                    }
                    final Long _tmpUserId;
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                    }
                    final String _tmpMessageKey;
                    if (_cursor.isNull(_cursorIndexOfMessageKey)) {
                        _tmpMessageKey = null;
                    } else {
                        _tmpMessageKey = _cursor.getString(_cursorIndexOfMessageKey);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpMessageType;
                    if (_cursor.isNull(_cursorIndexOfMessageType)) {
                        _tmpMessageType = null;
                    } else {
                        _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
                    }
                    final ChatMetadata _tmpChatMetadata = new ChatMetadata(_tmpMetadataId,_tmpHeight,_tmpWidth,_tmpDuration,_tmpType,_tmpThumbnail,_tmpUrl,_tmpTimeStamp,_tmpChannelId,_tmpUserId,_tmpMessageKey,_tmpTitle,_tmpMessageType);
                    final IRLUser _tmpUser;
                    if (!_cursor.isNull(_cursorIndexOfUserId)) {
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
                        _tmpUser = _collectionUser.get(_tmpKey_1);
                    }
                    else  {
                        _tmpUser = null;
                    }
                    _item = new UserMediaRelation(_tmpChatMetadata,_tmpUser);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    @Override
    public PagingSource<Integer, ChatMetadata> getChatPagingSource(final String channelId) {
        // Exact channel and exact type 'text/url', newest first. Unlike the media queries, there
        // is no prefix match and no user lookup.
        final String _sql = "SELECT * FROM chatMetadata WHERE channelId=? AND type = 'text/url' ORDER BY timeStamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (channelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelId);
        }
        // Watches only the chatMetadata table, since this query reads no users.
        return new LimitOffsetPagingSource<ChatMetadata>(_statement, __db, "chatMetadata") {
            @Override
            protected List<ChatMetadata> convertRows(final Cursor _cursor) {
                final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
                final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfMessageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "messageKey");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
                // Each row becomes a ChatMetadata directly. With no relation to load, the cursor
                // is read in a single pass.
                final List<ChatMetadata> _result = new ArrayList<ChatMetadata>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ChatMetadata _item;
                    final String _tmpMetadataId;
                    if (_cursor.isNull(_cursorIndexOfMetadataId)) {
                        _tmpMetadataId = null;
                    } else {
                        _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
                    }
                    final Integer _tmpHeight;
                    if (_cursor.isNull(_cursorIndexOfHeight)) {
                        _tmpHeight = null;
                    } else {
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                    }
                    final Integer _tmpWidth;
                    if (_cursor.isNull(_cursorIndexOfWidth)) {
                        _tmpWidth = null;
                    } else {
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                    }
                    final Double _tmpDuration;
                    if (_cursor.isNull(_cursorIndexOfDuration)) {
                        _tmpDuration = null;
                    } else {
                        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                    }
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    final String _tmpThumbnail;
                    if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                        _tmpThumbnail = null;
                    } else {
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                    }
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    final Double _tmpTimeStamp;
                    if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                        _tmpTimeStamp = null;
                    } else {
                        _tmpTimeStamp = _cursor.getDouble(_cursorIndexOfTimeStamp);
                    }
                    final String _tmpChannelId;
                    if (_cursor.isNull(_cursorIndexOfChannelId)) {
                        _tmpChannelId = null;
                    } else {
                        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                    }
                    final Long _tmpUserId;
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                    }
                    final String _tmpMessageKey;
                    if (_cursor.isNull(_cursorIndexOfMessageKey)) {
                        _tmpMessageKey = null;
                    } else {
                        _tmpMessageKey = _cursor.getString(_cursorIndexOfMessageKey);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpMessageType;
                    if (_cursor.isNull(_cursorIndexOfMessageType)) {
                        _tmpMessageType = null;
                    } else {
                        _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
                    }
                    _item = new ChatMetadata(_tmpMetadataId,_tmpHeight,_tmpWidth,_tmpDuration,_tmpType,_tmpThumbnail,_tmpUrl,_tmpTimeStamp,_tmpChannelId,_tmpUserId,_tmpMessageKey,_tmpTitle,_tmpMessageType);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    @Override
    public Object getUploadingMetadata(final String metadataId,
            final Continuation<? super IRLUploadingChatMetadata> p1) {
        // The parameter named metadataId is compared with the chatPrimaryKey column. That is the
        // same key the insert adapter binds first.
        final String _sql = "SELECT * FROM uploadingChatMetadata WHERE chatPrimaryKey = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (metadataId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, metadataId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Passing false runs the read on the ordinary query executor, without a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<IRLUploadingChatMetadata>() {
            @Override
            public IRLUploadingChatMetadata call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfChatPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chatPrimaryKey");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfIsTranscoded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTranscoded");
                    final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
                    final IRLUploadingChatMetadata _result;
                    // Only the first matching row is used. When no row matches, the result is
                    // null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpChatPrimaryKey;
                        if (_cursor.isNull(_cursorIndexOfChatPrimaryKey)) {
                            _tmpChatPrimaryKey = null;
                        } else {
                            _tmpChatPrimaryKey = _cursor.getString(_cursorIndexOfChatPrimaryKey);
                        }
                        final String _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        final String _tmpMetadataId;
                        if (_cursor.isNull(_cursorIndexOfMetadataId)) {
                            _tmpMetadataId = null;
                        } else {
                            _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpLocalPath;
                        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                            _tmpLocalPath = null;
                        } else {
                            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final boolean _tmpIsTranscoded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsTranscoded);
                        // Any non-zero stored value becomes true, the reverse of the 1/0 encoding
                        // used on insert.
                        _tmpIsTranscoded = _tmp != 0;
                        final int _tmpUploadState;
                        // Read as a primitive int, matching the bindLong used on insert.
                        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
                        _result = new IRLUploadingChatMetadata(_tmpChatPrimaryKey,_tmpChannelId,_tmpMetadataId,_tmpType,_tmpLocalPath,_tmpUrl,_tmpIsTranscoded,_tmpUploadState);
                    }
                    else  {
                        // A missing row resumes the coroutine with null rather than throwing.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }

    @Override
    public Flow<String> observeMessageText(final String channelId) {
        // Returns the metadataId of a single image or video row on a channel that starts with the
        // given prefix. Since there is no ORDER BY, SQLite does not guarantee which matching row
        // that will be.
        final String _sql = "SELECT metadataId FROM chatMetadata WHERE channelId LIKE ? || '%' AND (type LIKE 'image%' or type LIKE 'video%')  LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (channelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelId);
        }
        // The Flow runs the query again each time chatMetadata is invalidated. It emits the first
        // metadataId found, or null when no row matches.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"chatMetadata"}, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final String _result;
                    // Both an empty result and a NULL metadataId emit null, so collectors cannot
                    // tell the two cases apart.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement has to outlive every run of the Flow, so it is released here, when the
            // Callable is finalized, instead of after each query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object fetchMessageText(final String channelId, final Continuation<? super String> p1) {
        // A one-time suspend version of observeMessageText with the same prefix and type filter.
        // It returns the metadataId of some matching image or video row, or null.
        final String _sql = "SELECT metadataId FROM chatMetadata WHERE channelId LIKE ? || '%' AND (type LIKE 'image%' or type LIKE 'video%') LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (channelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final String _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }

    @Override
    public Object getThumbnailUrl(final String channelId, final Continuation<? super String> p1) {
        // Returns the metadataId of one row with exactly this channelId and type 'text/url', or
        // null if there is none. Without ORDER BY, which row that is when several match is not
        // specified.
        final String _sql = "SELECT metadataId FROM chatMetadata WHERE channelId=? AND type = 'text/url' LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (channelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final String _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }

    @Override
    public IRLLinkMetadata getLinkMetadata(final String url) {
        // A blocking lookup by exact url that returns at most one row. It must be called off the
        // main thread, and it returns null when the url is not stored.
        final String _sql = "SELECT * FROM linkMetadata WHERE url=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        // Guards against calling this blocking query from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final IRLLinkMetadata _result;
            // Every column is nullable, so a stored row with NULL fields still produces an
            // IRLLinkMetadata with null properties.
            if (_cursor.moveToFirst()) {
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                _result = new IRLLinkMetadata(_tmpUrl,_tmpDescription,_tmpTitle,_tmpImage);
            }
            else  {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public UserMediaRelation getMessage(final String key) {
        // A blocking read of a single message by exact messageKey, which comes back paired with
        // its user. If several rows share the key, any one of them may be returned.
        final String _sql = "SELECT * FROM chatMetadata WHERE messageKey = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        __db.assertNotSuspendingTransaction();
        // The transaction keeps the metadata read and the user lookup on the same database state.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
                final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfMessageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "messageKey");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
                final LongSparseArray<IRLUser> _collectionUser = new LongSparseArray<IRLUser>();
                // With LIMIT 1 this loop visits at most one row, so the user map holds zero or one
                // key.
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfUserId)) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                        _collectionUser.put(_tmpKey, null);
                    }
                }
                _cursor.moveToPosition(-1);
                __fetchRelationshipUser(_collectionUser);
                final UserMediaRelation _result;
                // Takes the first, and only, row if there is one. Otherwise the result is null.
                if (_cursor.moveToFirst()) {
                    final ChatMetadata _tmpChatMetadata;
                    final String _tmpMetadataId;
                    if (_cursor.isNull(_cursorIndexOfMetadataId)) {
                        _tmpMetadataId = null;
                    } else {
                        _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
                    }
                    final Integer _tmpHeight;
                    if (_cursor.isNull(_cursorIndexOfHeight)) {
                        _tmpHeight = null;
                    } else {
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                    }
                    final Integer _tmpWidth;
                    if (_cursor.isNull(_cursorIndexOfWidth)) {
                        _tmpWidth = null;
                    } else {
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                    }
                    final Double _tmpDuration;
                    if (_cursor.isNull(_cursorIndexOfDuration)) {
                        _tmpDuration = null;
                    } else {
                        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                    }
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    final String _tmpThumbnail;
                    if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                        _tmpThumbnail = null;
                    } else {
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                    }
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    final Double _tmpTimeStamp;
                    if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                        _tmpTimeStamp = null;
                    } else {
                        _tmpTimeStamp = _cursor.getDouble(_cursorIndexOfTimeStamp);
                    }
                    final String _tmpChannelId;
                    if (_cursor.isNull(_cursorIndexOfChannelId)) {
                        _tmpChannelId = null;
                    } else {
                        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                    }
                    final Long _tmpUserId;
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                    }
                    final String _tmpMessageKey;
                    if (_cursor.isNull(_cursorIndexOfMessageKey)) {
                        _tmpMessageKey = null;
                    } else {
                        _tmpMessageKey = _cursor.getString(_cursorIndexOfMessageKey);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpMessageType;
                    if (_cursor.isNull(_cursorIndexOfMessageType)) {
                        _tmpMessageType = null;
                    } else {
                        _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
                    }
                    _tmpChatMetadata = new ChatMetadata(_tmpMetadataId,_tmpHeight,_tmpWidth,_tmpDuration,_tmpType,_tmpThumbnail,_tmpUrl,_tmpTimeStamp,_tmpChannelId,_tmpUserId,_tmpMessageKey,_tmpTitle,_tmpMessageType);
                    final IRLUser _tmpUser;
                    if (!_cursor.isNull(_cursorIndexOfUserId)) {
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
                        _tmpUser = _collectionUser.get(_tmpKey_1);
                    }
                    else  {
                        _tmpUser = null;
                    }
                    _result = new UserMediaRelation(_tmpChatMetadata,_tmpUser);
                }
                else  {
                    _result = null;
                }
                // Marked successful even when _result is null, so endTransaction always commits
                // this read-only transaction.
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

    /**
     * Reports no type converter classes that must be supplied from outside. The date conversion
     * above is called directly on DateConverter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
