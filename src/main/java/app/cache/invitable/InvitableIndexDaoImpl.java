/*
 * Stores and reads invitable index rows in a SQLite table, each tagged with a target type, target
 * key and search key plus an `index` that orders the rows. Each row may point to a user by key, a
 * contact by id and a group by key. The load, observe and page readers share one query and one
 * two-pass walk over its cursor. The first pass collects the referenced keys, the private batched
 * loaders resolve them with IN queries, and the second pass builds Invitable objects from the
 * filled lookups. Loading a group also loads its users, events, members, pivot and hashtags, and
 * loading a contact also loads its emails and phones. Writes insert rows with INSERT OR REPLACE
 * inside a transaction or delete the rows for one target and search; enum columns are stored as
 * text through private converters.
 */
package app.cache.invitable;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.user.db.DateConverter;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.group.IRLGroup;
import com.pridalor.core.model.group.IRLGroupPivot;
import com.pridalor.core.model.hashtag.IRLHashtag;
import com.pridalor.core.model.people.Contact;
import com.pridalor.core.model.people.IRLContact;
import com.pridalor.core.model.people.IRLContactEmail;
import com.pridalor.core.model.people.IRLContactPhone;
import com.pridalor.core.model.people.IRLInvitableIndex;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.people.Invitable;
import com.pridalor.core.model.user.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/** DAO for the invitables search index in the cache. */
public final class InvitableIndexDaoImpl extends InvitableDao {
	/**
	 * The database passed to the constructor. Every query, cursor, transaction and shared
	 * statement in this class runs through it, including the nested relation loaders called from
	 * inside the load, observe and page callbacks.
	 */
	private final RoomDatabase database11;

	/**
	 * Binds an IRLInvitableIndex to the seven placeholders of an INSERT OR REPLACE statement. It
	 * is used only by insertInvitableIndexes, which wraps the call in a transaction. A new row
	 * that clashes with an existing row on a unique or primary-key constraint replaces that row
	 * instead of failing.
	 */
	private final EntityInsertionAdapter<IRLInvitableIndex> insertionAdapter;

	/**
	 * Compiled once and shared between calls. deleteInvitables acquires it, binds the three filter
	 * values and releases it in a finally block, so the next caller can reuse it even after a
	 * failed delete.
	 */
	private final SharedSQLiteStatement deleteStatement;

	/**
	 * Builds the insert adapter and the delete statement once, both bound to the same database.
	 * Neither touches the database until one of the write methods below runs.
	 */
	public InvitableIndexDaoImpl(final IRLDatabase database) {
		super(database);
		this.database11 = database;
		// Positions 1 to 7 in bind must follow the column order in createQuery: index, targetType,
		// targetKey, searchKey, userKey, contactId, groupKey. Adding or reordering a column means
		// changing both places together, or values land in the wrong columns.
		this.insertionAdapter = new EntityInsertionAdapter<IRLInvitableIndex>(database) {
			@Override
			public void bind(final SupportSQLiteStatement statement,
					final IRLInvitableIndex entity) {
				statement.bindLong(1, entity.getIndex());
				// Target type is stored as its enum name through toTargetTypeString, the inverse
				// of the toTargetType used when rows are read back. A null type is stored as SQL
				// NULL, and the readers below can never match such a row by equality.
				if (entity.getTargetType() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, InvitableIndexDaoImpl.this.toTargetTypeString(entity.getTargetType()));
				}
				if (entity.getTargetKey() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, entity.getTargetKey());
				}
				if (entity.getSearchKey() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.getSearchKey());
				}
				if (entity.getInvitableUserKey() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, entity.getInvitableUserKey());
				}
				// The contact id is a boxed Long, so it is checked for null before bindLong
				// unboxes it. Without the check, a null id would raise a NullPointerException in
				// the middle of a batch insert.
				if (entity.getInvitableContactId() == null) {
					statement.bindNull(6);
				} else {
					statement.bindLong(6, entity.getInvitableContactId());
				}
				if (entity.getInvitableGroupKey() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, entity.getInvitableGroupKey());
				}
			}

			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `invitableIndex` (`index`,`targetType`,`targetKey`,`searchKey`,`userKey`,`contactId`,`groupKey`) VALUES (?,?,?,?,?,?,?)";
			}
		};
		// Deletes by the same three values that the load, observe, page and count queries filter
		// on. For the same arguments it removes exactly the rows those readers would return.
		this.deleteStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String query = "DELETE FROM invitableIndex WHERE targetType = ? AND targetKey = ? AND searchKey = ?";
				return query;
			}
		};
	}

	/**
	 * Fills a map whose keys are user ids and whose values start as null. Each key with a matching
	 * row in the user table gets a User wrapping an IRLUser, and keys with no row stay null.
	 * Callers read the values back by id after the call, so the map is both the request and the
	 * result. An empty map returns at once without running a query.
	 */
	private void loadUsersById(final LongSparseArray<User> map) {
		if (map.isEmpty()) {
			return;
		}
		// Large key sets are loaded in batches of 999 to stay within SQLite's bind variable limit.
		if (map.size() > 999) {
			// Worked example: 2,500 ids become chunks of 999, 999 and 502. Each chunk holds keys
			// with null values, is filled by a recursive call that takes the query branch, and is
			// copied back into the caller's map with putAll. A chunk never exceeds 999 keys, so
			// the recursion never re-enters this branch.
			LongSparseArray<User> tmpMap = new LongSparseArray<>(999);
			int tmpIndex = 0;
			int mapIndex = 0;
			final int limit = map.size();
			while (mapIndex < limit) {
				tmpMap.put(map.keyAt(mapIndex), null);
				mapIndex++;
				tmpIndex++;
				if (tmpIndex == 999) {
					loadUsersById(tmpMap);
					map.putAll(tmpMap);
					tmpMap = new LongSparseArray<>(999);
					tmpIndex = 0;
				}
			}
			// Flushes the final partial chunk. Without it, the last map.size() % 999 ids would
			// stay null; for 2,500 ids that is 502 ids.
			if (tmpIndex > 0) {
				loadUsersById(tmpMap);
				map.putAll(tmpMap);
			}
			return;
		}
		// Builds SELECT ... WHERE userId IN (?,?,...) with one placeholder per id. For example,
		// three ids produce IN (?,?,?), and the statement is then acquired with room for exactly
		// three arguments.
		final StringBuilder stringBuilder = StringUtil.newStringBuilder();
		// The order of the columns in this SELECT fixes the positions 0 to 36 read below. Changing
		// the list means renumbering every positional getX call in the row mapping.
		stringBuilder.append("SELECT `userId`,`userKey`,`username`,`first`,`last`,`bio`,`isDeleted`,`isPublic`,`isVerified`,`organizationId`,`picture`,`signedUp`,`phone`,`email`,`friendStatus`,`isoCode`,`code`,`grantedNotifs`,`latitude`,`longitude`,`timezone`,`birthday`,`gender`,`webBlob`,`addMeCloseFriend`,`shareUrl`,`canDirectMessage`,`suggestedReason`,`schoolState`,`schoolName`,`schoolType`,`friendButtonSuccessCopy`,`friendButtonCopy`,`appAvailable`,`shouldPersist`,`isBlocked`,`areaCode` FROM `user` WHERE `userId` IN (");
		final int varCount = map.size();
		StringUtil.appendPlaceholders(stringBuilder, varCount);
		stringBuilder.append(")");
		final String _sql = stringBuilder.toString();
		final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + varCount);
		int _argIndex = 1;
		// Ids are bound in the map's key order starting at argument 1, so the values fill the
		// placeholders from left to right.
		for (int i = 0; i < map.size(); i++) {
			final long _item = map.keyAt(i);
			_stmt.bindLong(_argIndex, _item);
			_argIndex ++;
		}
		// The copy flag is false here. The two-pass readers in loadContactsById, loadGroupsByKey
		// and the invitable methods pass true; this cursor is walked only once.
		final Cursor _cursor = DBUtil.query(database11, _stmt, false, null);
		try {
			final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
			// If the result has no userId column, the method returns early and every value in the
			// map stays null.
			if (_cursorIndexOfUserId == -1) {
				return;
			}
			while (_cursor.moveToNext()) {
				final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
				// Rows whose id was not requested are skipped. If two rows carry the same id, the
				// later row overwrites the earlier one in the map.
				if (map.containsKey(_tmpKey)) {
					final IRLUser _tmpCacheItemValue;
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
					// Boolean columns are stored as integers: 0 reads as false and any other value
					// reads as true. The same rule applies to every boolean column in this class.
					final boolean _tmpIsDeleted;
					final int _tmp;
					_tmp = _cursor.getInt(6);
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
					// friendStatus is read without a null check and passed to toFriendStatus. That
					// converter throws IllegalArgumentException on any text outside its seven
					// names, and one such row fails the whole load.
					final FriendStatus _tmpFriendStatus;
					final String _tmp_4;
					_tmp_4 = _cursor.getString(14);
					_tmpFriendStatus = InvitableIndexDaoImpl.this.toFriendStatus(_tmp_4);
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
					final int _tmp_5;
					_tmp_5 = _cursor.getInt(17);
					_tmpGrantedNotifs = _tmp_5 != 0;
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
					// Birthday is stored as a nullable long and turned into a Date by
					// DateConverter.toDate. A NULL column passes null to the converter.
					final Date _tmpBirthday;
					final Long _tmp_6;
					if (_cursor.isNull(21)) {
						_tmp_6 = null;
					} else {
						_tmp_6 = _cursor.getLong(21);
					}
					_tmpBirthday = DateConverter.toDate(_tmp_6);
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
					final Boolean _tmpCanDirectMessage;
					final Integer _tmp_7;
					if (_cursor.isNull(26)) {
						_tmp_7 = null;
					} else {
						_tmp_7 = _cursor.getInt(26);
					}
					// canDirectMessage keeps three states: NULL stays null, 0 becomes false, and
					// any other integer becomes true.
					_tmpCanDirectMessage = _tmp_7 == null ? null : _tmp_7 != 0;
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
					final int _tmp_8;
					_tmp_8 = _cursor.getInt(33);
					_tmpAppAvailable = _tmp_8 != 0;
					final boolean _tmpShouldPersist;
					final int _tmp_9;
					_tmp_9 = _cursor.getInt(34);
					_tmpShouldPersist = _tmp_9 != 0;
					final boolean _tmpIsBlocked;
					final int _tmp_10;
					_tmp_10 = _cursor.getInt(35);
					_tmpIsBlocked = _tmp_10 != 0;
					final String _tmpAreaCode;
					if (_cursor.isNull(36)) {
						_tmpAreaCode = null;
					} else {
						_tmpAreaCode = _cursor.getString(36);
					}
					// The constructor arguments follow the SELECT column order. The IRLUser is
					// wrapped in a User before being stored under the requested id.
					_tmpCacheItemValue = new IRLUser(_tmpUserId, _tmpUserKey, _tmpUsername, _tmpFirst, _tmpLast, _tmpBio, _tmpIsDeleted, _tmpIsPublic, _tmpIsVerified, _tmpOrganizationId, _tmpPicture, _tmpSignedUp, _tmpPhone, _tmpEmail, _tmpFriendStatus, _tmpIsoCode, _tmpCode, _tmpGrantedNotifs, _tmpLatitude, _tmpLongitude, _tmpTimezone, _tmpBirthday, _tmpGender, _tmpWebBlob, _tmpAddMeCloseFriend, _tmpShareUrl, _tmpCanDirectMessage, _tmpSuggestedReason, _tmpSchoolState, _tmpSchoolName, _tmpSchoolType, _tmpFriendButtonSuccessCopy, _tmpFriendButtonCopy, _tmpAppAvailable, _tmpShouldPersist, _tmpIsBlocked, _tmpAreaCode);
					map.put(_tmpKey, new User(_tmpCacheItemValue));
				}
			}
		} finally {
			// Closed in finally, so an exception from an enum converter or a constructor does not
			// leave the cursor open.
			_cursor.close();
		}
	}

	/**
	 * Fills lists created by the caller. Each key is a group id and each value an ArrayList that
	 * this method appends User objects to, one per groupFriend row joined to user. Keys with no
	 * matching rows keep their empty list. Unlike loadUsersById, the map values are never replaced
	 * here, only added to.
	 */
	private void loadUsersByGroupId(final LongSparseArray<ArrayList<User>> map) {
		if (map.isEmpty()) {
			return;
		}
		// Large key sets are loaded in batches of 999 to stay within SQLite's bind variable limit.
		if (map.size() > 999) {
			LongSparseArray<ArrayList<User>> tmpMap = new LongSparseArray<>(999);
			int tmpIndex = 0;
			int mapIndex = 0;
			final int limit = map.size();
			while (mapIndex < limit) {
				// Each chunk holds the caller's own list objects, so the recursive call appends
				// straight into them and no putAll back is needed. The loaders that replace null
				// values work differently and must copy their results back.
				tmpMap.put(map.keyAt(mapIndex), map.valueAt(mapIndex));
				mapIndex++;
				tmpIndex++;
				if (tmpIndex == 999) {
					loadUsersByGroupId(tmpMap);
					tmpMap = new LongSparseArray<>(999);
					tmpIndex = 0;
				}
			}
			if (tmpIndex > 0) {
				// The trailing partial chunk goes through the same recursive call. Its lists are
				// shared too, so its results also land in the caller's map.
				loadUsersByGroupId(tmpMap);
			}
			return;
		}
		final StringBuilder stringBuilder = StringUtil.newStringBuilder();
		// The SELECT lists 37 user columns at positions 0 to 36, then the junction's groupId at
		// position 37. That is why the loop reads the owning group with getLong(37).
		stringBuilder.append("SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`groupId` FROM `groupFriend` AS _junction INNER JOIN `user` ON (_junction.`userId` = `user`.`userId`) WHERE _junction.`groupId` IN (");
		final int varCount = map.size();
		StringUtil.appendPlaceholders(stringBuilder, varCount);
		stringBuilder.append(")");
		final String _sql = stringBuilder.toString();
		final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + varCount);
		int _argIndex = 1;
		for (int i = 0; i < map.size(); i++) {
			final long _item = map.keyAt(i);
			_stmt.bindLong(_argIndex, _item);
			_argIndex ++;
		}
		final Cursor _cursor = DBUtil.query(database11, _stmt, false, null);
		try {
			while (_cursor.moveToNext()) {
				// A user who belongs to several requested groups is added once per group, because
				// each junction row appends to the list of its own groupId. Rows for groups that
				// were not requested return null here and are skipped.
				final ArrayList<User> _tmpRelation = map.get(_cursor.getLong(37));
				if (_tmpRelation != null) {
					final IRLUser _item_1;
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
					final String _tmp_4;
					_tmp_4 = _cursor.getString(14);
					_tmpFriendStatus = InvitableIndexDaoImpl.this.toFriendStatus(_tmp_4);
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
					final int _tmp_5;
					_tmp_5 = _cursor.getInt(17);
					_tmpGrantedNotifs = _tmp_5 != 0;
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
					final Long _tmp_6;
					if (_cursor.isNull(21)) {
						_tmp_6 = null;
					} else {
						_tmp_6 = _cursor.getLong(21);
					}
					_tmpBirthday = DateConverter.toDate(_tmp_6);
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
					final Boolean _tmpCanDirectMessage;
					final Integer _tmp_7;
					if (_cursor.isNull(26)) {
						_tmp_7 = null;
					} else {
						_tmp_7 = _cursor.getInt(26);
					}
					_tmpCanDirectMessage = _tmp_7 == null ? null : _tmp_7 != 0;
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
					final int _tmp_8;
					_tmp_8 = _cursor.getInt(33);
					_tmpAppAvailable = _tmp_8 != 0;
					final boolean _tmpShouldPersist;
					final int _tmp_9;
					_tmp_9 = _cursor.getInt(34);
					_tmpShouldPersist = _tmp_9 != 0;
					final boolean _tmpIsBlocked;
					final int _tmp_10;
					_tmp_10 = _cursor.getInt(35);
					_tmpIsBlocked = _tmp_10 != 0;
					final String _tmpAreaCode;
					if (_cursor.isNull(36)) {
						_tmpAreaCode = null;
					} else {
						_tmpAreaCode = _cursor.getString(36);
					}
					_item_1 = new IRLUser(_tmpUserId, _tmpUserKey, _tmpUsername, _tmpFirst, _tmpLast, _tmpBio, _tmpIsDeleted, _tmpIsPublic, _tmpIsVerified, _tmpOrganizationId, _tmpPicture, _tmpSignedUp, _tmpPhone, _tmpEmail, _tmpFriendStatus, _tmpIsoCode, _tmpCode, _tmpGrantedNotifs, _tmpLatitude, _tmpLongitude, _tmpTimezone, _tmpBirthday, _tmpGender, _tmpWebBlob, _tmpAddMeCloseFriend, _tmpShareUrl, _tmpCanDirectMessage, _tmpSuggestedReason, _tmpSchoolState, _tmpSchoolName, _tmpSchoolType, _tmpFriendButtonSuccessCopy, _tmpFriendButtonCopy, _tmpAppAvailable, _tmpShouldPersist, _tmpIsBlocked, _tmpAreaCode);
					_tmpRelation.add(new User(_item_1));
				}
			}
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Maps the stored text to ExploreStatus by exact, case-sensitive match, so "Enabled" gives
	 * ExploreStatus.Enabled. Null maps to null. Any other text, such as "enabled", throws
	 * IllegalArgumentException, which aborts the enclosing event or group load.
	 */
	private ExploreStatus toExploreStatus(final String _value) {
		if(_value == null) {
			return null;
		}
		switch(_value) {
			case "Enabled": return ExploreStatus.Enabled;
			case "Disabled": return ExploreStatus.Disabled;
			case "Blocked": return ExploreStatus.Blocked;
			default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
		}
	}

	/**
	 * Same rule for FriendStatus over seven exact names, such as "RequestSent" to
	 * FriendStatus.RequestSent. Null maps to null, and unknown text throws, failing the user
	 * loader that called it.
	 */
	private FriendStatus toFriendStatus(final String _value) {
		if(_value == null) {
			return null;
		}
		switch(_value) {
			case "Following": return FriendStatus.Following;
			case "RequestSent": return FriendStatus.RequestSent;
			case "None": return FriendStatus.None;
			case "Followed": return FriendStatus.Followed;
			case "RequestReceived": return FriendStatus.RequestReceived;
			case "Friends": return FriendStatus.Friends;
			case "Blocked": return FriendStatus.Blocked;
			default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
		}
	}

	/**
	 * Writes each TargetType as its exact enum name, so GROUP becomes "GROUP", and toTargetType
	 * below reverses it. A new constant must be added to both switches: a write that reaches the
	 * default branch throws, and a stored name missing from toTargetType fails every read of that
	 * row.
	 */
	private String toTargetTypeString(final IRLInvitableIndex.TargetType _value) {
		if(_value == null) {
			return null;
		}
		switch(_value) {
			case GROUP: return "GROUP";
			case EVENT: return "EVENT";
			case DM: return "DM";
			case SIGN_UP: return "SIGN_UP";
			default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
		}
	}

	/**
	 * Reads a stored target type name back into the enum. Null maps to null, and any other text
	 * throws IllegalArgumentException, so one bad row fails the whole invitable read.
	 */
	private IRLInvitableIndex.TargetType toTargetType(final String _value) {
		if(_value == null) {
			return null;
		}
		switch(_value) {
			case "SIGN_UP": return IRLInvitableIndex.TargetType.SIGN_UP;
			case "DM": return IRLInvitableIndex.TargetType.DM;
			case "EVENT": return IRLInvitableIndex.TargetType.EVENT;
			case "GROUP": return IRLInvitableIndex.TargetType.GROUP;
			default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
		}
	}

	/**
	 * Replaces each null value with a Contact built from the contact row plus its email and phone
	 * rows. The cursor is walked twice. The first pass creates an empty email list and an empty
	 * phone list per contact id, loadContactEmails and loadContactPhones fill those lists, and the
	 * second pass builds each Contact with its filled lists. Ids with no contact row stay null.
	 */
	private void loadContactsById(final LongSparseArray<Contact> map) {
		if (map.isEmpty()) {
			return;
		}
		// Large key sets are loaded in batches of 999 to stay within SQLite's bind variable limit.
		if (map.size() > 999) {
			LongSparseArray<Contact> tmpMap = new LongSparseArray<>(999);
			int tmpIndex = 0;
			int mapIndex = 0;
			final int limit = map.size();
			while (mapIndex < limit) {
				tmpMap.put(map.keyAt(mapIndex), null);
				mapIndex++;
				tmpIndex++;
				if (tmpIndex == 999) {
					loadContactsById(tmpMap);
					map.putAll(tmpMap);
					tmpMap = new LongSparseArray<>(999);
					tmpIndex = 0;
				}
			}
			if (tmpIndex > 0) {
				loadContactsById(tmpMap);
				map.putAll(tmpMap);
			}
			return;
		}
		final StringBuilder stringBuilder = StringUtil.newStringBuilder();
		// Seventeen contact columns at positions 0 to 16, in the order the second pass reads them.
		// contactId is first, so position 0 and the index found by name point to the same column.
		stringBuilder.append("SELECT `contactId`,`label`,`isUnknownContact`,`phone`,`pictureUrl`,`key`,`firstName`,`lastName`,`email`,`name`,`suggestedReason`,`friendButtonSuccessCopy`,`friendButtonCopy`,`wasFriendButtonTapped`,`fullName`,`contactWeight`,`mutualFriendCount` FROM `contact` WHERE `contactId` IN (");
		final int varCount = map.size();
		StringUtil.appendPlaceholders(stringBuilder, varCount);
		stringBuilder.append(")");
		final String _sql = stringBuilder.toString();
		final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + varCount);
		int _argIndex = 1;
		for (int i = 0; i < map.size(); i++) {
			final long _item = map.keyAt(i);
			_stmt.bindLong(_argIndex, _item);
			_argIndex ++;
		}
		// The copy flag is true here, as in every reader in this class that rewinds its cursor and
		// reads it again after running child queries.
		final Cursor _cursor = DBUtil.query(database11, _stmt, true, null);
		try {
			final int _cursorIndexOfContactId = CursorUtil.getColumnIndex(_cursor, "contactId");
			if (_cursorIndexOfContactId == -1) {
				return;
			}
			// One email list and one phone list per contact id. They are created before the child
			// loaders run, so those loaders have lists to append to.
			final LongSparseArray<ArrayList<IRLContactEmail>> _collectionEmails = new LongSparseArray<>();
			final LongSparseArray<ArrayList<IRLContactPhone>> _collectionPhones = new LongSparseArray<>();
			while (_cursor.moveToNext()) {
				final long _tmpKey = _cursor.getLong(0);
				ArrayList<IRLContactEmail> _tmpEmailsCollection = _collectionEmails.get(_tmpKey);
				if (_tmpEmailsCollection == null) {
					_tmpEmailsCollection = new ArrayList<IRLContactEmail>();
					_collectionEmails.put(_tmpKey, _tmpEmailsCollection);
				}
				final long _tmpKey_1 = _cursor.getLong(0);
				ArrayList<IRLContactPhone> _tmpPhonesCollection = _collectionPhones.get(_tmpKey_1);
				if (_tmpPhonesCollection == null) {
					_tmpPhonesCollection = new ArrayList<IRLContactPhone>();
					_collectionPhones.put(_tmpKey_1, _tmpPhonesCollection);
				}
			}
			// Rewinds to before the first row so the second loop's moveToNext starts at row 0. The
			// child loaders must run before this second pass, because the pass reads the lists
			// they fill.
			_cursor.moveToPosition(-1);
			loadContactEmails(_collectionEmails);
			loadContactPhones(_collectionPhones);
			while (_cursor.moveToNext()) {
				// Rows with a null id and rows for ids that were not requested are skipped, so
				// those map entries stay as they were.
				if (_cursor.isNull(_cursorIndexOfContactId)) {
					continue;
				}
				final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfContactId);
				if (!map.containsKey(_tmpKey_2)) {
					continue;
				}
				final Contact _tmpCacheItemValue;
				final IRLContact _tmpContact;
				final long _tmpContactId;
				_tmpContactId = _cursor.getLong(0);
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
				final String _tmpKey_3;
				if (_cursor.isNull(5)) {
					_tmpKey_3 = null;
				} else {
					_tmpKey_3 = _cursor.getString(5);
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
				// contactWeight and mutualFriendCount are read as primitive ints, with no null
				// branch.
				final int _tmpContactWeight;
				_tmpContactWeight = _cursor.getInt(15);
				final int _tmpMutualFriendCount;
				_tmpMutualFriendCount = _cursor.getInt(16);
				_tmpContact = new IRLContact(_tmpContactId, _tmpLabel, _tmpIsUnknownContact, _tmpPhone, _tmpPictureUrl, _tmpKey_3, _tmpFirstName, _tmpLastName, _tmpEmail, _tmpName, _tmpSuggestedReason, _tmpFriendButtonSuccessCopy, _tmpFriendButtonCopy, _tmpWasFriendButtonTapped, _tmpFullName, _tmpContactWeight, _tmpMutualFriendCount);
				final ArrayList<IRLContactEmail> _tmpEmailsCollection_1;
				_tmpEmailsCollection_1 = _collectionEmails.get(_cursor.getLong(0));
				final ArrayList<IRLContactPhone> _tmpPhonesCollection_1;
				_tmpPhonesCollection_1 = _collectionPhones.get(_cursor.getLong(0));
				// Contact always receives an email list and a phone list; the list is empty when
				// no rows were found.
				_tmpCacheItemValue = new Contact(_tmpContact, _tmpEmailsCollection_1 == null ? new ArrayList<IRLContactEmail>() : _tmpEmailsCollection_1, _tmpPhonesCollection_1 == null ? new ArrayList<IRLContactPhone>() : _tmpPhonesCollection_1);
				map.put(_tmpKey_2, _tmpCacheItemValue);
			}
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Appends IRLContactEmail rows to the list stored under each contact id. Ids with no emails
	 * keep the empty list supplied by the caller. The lists come from loadContactsById, so the
	 * emails appear in the Contact built afterwards.
	 */
	private void loadContactEmails(final LongSparseArray<ArrayList<IRLContactEmail>> map) {
		if (map.isEmpty()) {
			return;
		}
		// Large key sets are loaded in batches of 999 to stay within SQLite's bind variable limit.
		if (map.size() > 999) {
			LongSparseArray<ArrayList<IRLContactEmail>> tmpMap = new LongSparseArray<>(999);
			int tmpIndex = 0;
			int mapIndex = 0;
			final int limit = map.size();
			while (mapIndex < limit) {
				tmpMap.put(map.keyAt(mapIndex), map.valueAt(mapIndex));
				mapIndex++;
				tmpIndex++;
				if (tmpIndex == 999) {
					loadContactEmails(tmpMap);
					tmpMap = new LongSparseArray<>(999);
					tmpIndex = 0;
				}
			}
			if (tmpIndex > 0) {
				loadContactEmails(tmpMap);
			}
			return;
		}
		final StringBuilder stringBuilder = StringUtil.newStringBuilder();
		// Four columns, contactId, email, type and customName, at positions 0 to 3, read
		// positionally below.
		stringBuilder.append("SELECT `contactId`,`email`,`type`,`customName` FROM `contactEmail` WHERE `contactId` IN (");
		final int varCount = map.size();
		StringUtil.appendPlaceholders(stringBuilder, varCount);
		stringBuilder.append(")");
		final String _sql = stringBuilder.toString();
		final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + varCount);
		int _argIndex = 1;
		for (int i = 0; i < map.size(); i++) {
			final long _item = map.keyAt(i);
			_stmt.bindLong(_argIndex, _item);
			_argIndex ++;
		}
		final Cursor _cursor = DBUtil.query(database11, _stmt, false, null);
		try {
			final int _cursorIndexOfContactId = CursorUtil.getColumnIndex(_cursor, "contactId");
			if (_cursorIndexOfContactId == -1) {
				return;
			}
			while (_cursor.moveToNext()) {
				// Rows for ids that were not requested are skipped. A contact with three email
				// rows gets three entries in its list, in cursor order.
				final ArrayList<IRLContactEmail> _tmpRelation = map.get(_cursor.getLong(_cursorIndexOfContactId));
				if (_tmpRelation != null) {
					final IRLContactEmail _item_1;
					final long _tmpContactId;
					_tmpContactId = _cursor.getLong(0);
					final String _tmpEmail;
					if (_cursor.isNull(1)) {
						_tmpEmail = null;
					} else {
						_tmpEmail = _cursor.getString(1);
					}
					final int _tmpType;
					_tmpType = _cursor.getInt(2);
					final String _tmpCustomName;
					if (_cursor.isNull(3)) {
						_tmpCustomName = null;
					} else {
						_tmpCustomName = _cursor.getString(3);
					}
					_item_1 = new IRLContactEmail(_tmpContactId, _tmpEmail, _tmpType, _tmpCustomName);
					_tmpRelation.add(_item_1);
				}
			}
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Same shape as loadContactEmails, but over the contactPhone table. Results are appended into
	 * the caller's lists, and the batch branch shares those lists instead of copying them back.
	 */
	private void loadContactPhones(final LongSparseArray<ArrayList<IRLContactPhone>> map) {
		if (map.isEmpty()) {
			return;
		}
		// Large key sets are loaded in batches of 999 to stay within SQLite's bind variable limit.
		if (map.size() > 999) {
			LongSparseArray<ArrayList<IRLContactPhone>> tmpMap = new LongSparseArray<>(999);
			int tmpIndex = 0;
			int mapIndex = 0;
			final int limit = map.size();
			while (mapIndex < limit) {
				tmpMap.put(map.keyAt(mapIndex), map.valueAt(mapIndex));
				mapIndex++;
				tmpIndex++;
				if (tmpIndex == 999) {
					loadContactPhones(tmpMap);
					tmpMap = new LongSparseArray<>(999);
					tmpIndex = 0;
				}
			}
			if (tmpIndex > 0) {
				loadContactPhones(tmpMap);
			}
			return;
		}
		final StringBuilder stringBuilder = StringUtil.newStringBuilder();
		// In this table the name column is custom_name, while contactEmail uses customName. The
		// positional reads 0 to 3 stay the same either way.
		stringBuilder.append("SELECT `contactId`,`phone`,`type`,`custom_name` FROM `contactPhone` WHERE `contactId` IN (");
		final int varCount = map.size();
		StringUtil.appendPlaceholders(stringBuilder, varCount);
		stringBuilder.append(")");
		final String _sql = stringBuilder.toString();
		final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + varCount);
		int _argIndex = 1;
		for (int i = 0; i < map.size(); i++) {
			final long _item = map.keyAt(i);
			_stmt.bindLong(_argIndex, _item);
			_argIndex ++;
		}
		final Cursor _cursor = DBUtil.query(database11, _stmt, false, null);
		try {
			final int _cursorIndexOfContactId = CursorUtil.getColumnIndex(_cursor, "contactId");
			if (_cursorIndexOfContactId == -1) {
				return;
			}
			while (_cursor.moveToNext()) {
				final ArrayList<IRLContactPhone> _tmpRelation = map.get(_cursor.getLong(_cursorIndexOfContactId));
				if (_tmpRelation != null) {
					final IRLContactPhone _item_1;
					final long _tmpContactId;
					_tmpContactId = _cursor.getLong(0);
					final String _tmpPhone;
					if (_cursor.isNull(1)) {
						_tmpPhone = null;
					} else {
						_tmpPhone = _cursor.getString(1);
					}
					final int _tmpType;
					_tmpType = _cursor.getInt(2);
					final String _tmpCustomName;
					if (_cursor.isNull(3)) {
						_tmpCustomName = null;
					} else {
						_tmpCustomName = _cursor.getString(3);
					}
					_item_1 = new IRLContactPhone(_tmpContactId, _tmpPhone, _tmpType, _tmpCustomName);
					_tmpRelation.add(_item_1);
				}
			}
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Appends IRLEvent rows to the list under each group id, through the groupEvent junction
	 * joined to event. An event linked to several requested groups is added to each of their
	 * lists. Groups with no events keep their empty list.
	 */
	private void loadEventsByGroupId(final LongSparseArray<ArrayList<IRLEvent>> map) {
		if (map.isEmpty()) {
			return;
		}
		// Large key sets are loaded in batches of 999 to stay within SQLite's bind variable limit.
		if (map.size() > 999) {
			LongSparseArray<ArrayList<IRLEvent>> tmpMap = new LongSparseArray<>(999);
			int tmpIndex = 0;
			int mapIndex = 0;
			final int limit = map.size();
			while (mapIndex < limit) {
				tmpMap.put(map.keyAt(mapIndex), map.valueAt(mapIndex));
				mapIndex++;
				tmpIndex++;
				if (tmpIndex == 999) {
					loadEventsByGroupId(tmpMap);
					tmpMap = new LongSparseArray<>(999);
					tmpIndex = 0;
				}
			}
			if (tmpIndex > 0) {
				loadEventsByGroupId(tmpMap);
			}
			return;
		}
		final StringBuilder stringBuilder = StringUtil.newStringBuilder();
		// 75 event columns fill positions 0 to 74, and the junction's groupId is appended at
		// position 75. The loop reads that column to pick the target list.
		stringBuilder.append("SELECT `event`.`eventId` AS `eventId`,`event`.`userId` AS `userId`,`event`.`type` AS `type`,`event`.`recurringType` AS `recurringType`,`event`.`usersInvitedCount` AS `usersInvitedCount`,`event`.`usersAttendingCount` AS `usersAttendingCount`,`event`.`usersInterestedCount` AS `usersInterestedCount`,`event`.`usersNextTimeCount` AS `usersNextTimeCount`,`event`.`usersCount` AS `usersCount`,`event`.`recurringEventId` AS `recurringEventId`,`event`.`recurringEventIndex` AS `recurringEventIndex`,`event`.`key` AS `key`,`event`.`title` AS `title`,`event`.`locationName` AS `locationName`,`event`.`locationAddress` AS `locationAddress`,`event`.`city` AS `city`,`event`.`state` AS `state`,`event`.`postalCode` AS `postalCode`,`event`.`inviteImageURL` AS `inviteImageURL`,`event`.`description` AS `description`,`event`.`link` AS `link`,`event`.`displayLink` AS `displayLink`,`event`.`shareUrl` AS `shareUrl`,`event`.`reason` AS `reason`,`event`.`date` AS `date`,`event`.`endDate` AS `endDate`,`event`.`timezone` AS `timezone`,`event`.`startTimeSet` AS `startTimeSet`,`event`.`endTimeSet` AS `endTimeSet`,`event`.`isDeleted` AS `isDeleted`,`event`.`isExpired` AS `isExpired`,`event`.`isPersonal` AS `isPersonal`,`event`.`isPrivate` AS `isPrivate`,`event`.`isPublic` AS `isPublic`,`event`.`category` AS `category`,`event`.`isLiveStrem` AS `isLiveStrem`,`event`.`isNewInvite` AS `isNewInvite`,`event`.`isUserAttending` AS `isUserAttending`,`event`.`didTapInvite` AS `didTapInvite`,`event`.`didTapNextTime` AS `didTapNextTime`,`event`.`isHidden` AS `isHidden`,`event`.`shouldPersist` AS `shouldPersist`,`event`.`hasParentEvent` AS `hasParentEvent`,`event`.`hideInvite` AS `hideInvite`,`event`.`isRecurringEventTemplate` AS `isRecurringEventTemplate`,`event`.`isRemovedFromRecurring` AS `isRemovedFromRecurring`,`event`.`isModifiedFromRecurringTemplate` AS `isModifiedFromRecurringTemplate`,`event`.`isFakeInvite` AS `isFakeInvite`,`event`.`isChatDisable` AS `isChatDisable`,`event`.`userChatDisable` AS `userChatDisable`,`event`.`userChatImageDisable` AS `userChatImageDisable`,`event`.`createPollsDisabled` AS `createPollsDisabled`,`event`.`areActionsHidden` AS `areActionsHidden`,`event`.`arePeopleHidden` AS `arePeopleHidden`,`event`.`isCreatorHidden` AS `isCreatorHidden`,`event`.`isForFollowers` AS `isForFollowers`,`event`.`createdAt` AS `createdAt`,`event`.`updatedAt` AS `updatedAt`,`event`.`initialStartDate` AS `initialStartDate`,`event`.`initialEndDate` AS `initialEndDate`,`event`.`locationLatitude` AS `locationLatitude`,`event`.`locationLongitude` AS `locationLongitude`,`event`.`isReported` AS `isReported`,`event`.`isSeeLessLikeThis` AS `isSeeLessLikeThis`,`event`.`isRemoved` AS `isRemoved`,`event`.`creatorUserId` AS `creatorUserId`,`event`.`gradientId` AS `gradientId`,`event`.`filterId` AS `filterId`,`event`.`parentEventId` AS `parentEventId`,`event`.`recurringId` AS `recurringId`,`event`.`calendarId` AS `calendarId`,`event`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`event`.`chatKey` AS `chatKey`,`event`.`exploreStatus` AS `exploreStatus`,`event`.`unSeenCount` AS `unSeenCount`,_junction.`groupId` FROM `groupEvent` AS _junction INNER JOIN `event` ON (_junction.`eventId` = `event`.`eventId`) WHERE _junction.`groupId` IN (");
		final int varCount = map.size();
		StringUtil.appendPlaceholders(stringBuilder, varCount);
		stringBuilder.append(")");
		final String _sql = stringBuilder.toString();
		final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + varCount);
		int _argIndex = 1;
		for (int i = 0; i < map.size(); i++) {
			final long _item = map.keyAt(i);
			_stmt.bindLong(_argIndex, _item);
			_argIndex ++;
		}
		final Cursor _cursor = DBUtil.query(database11, _stmt, false, null);
		try {
			while (_cursor.moveToNext()) {
				// Rows whose group id was not requested are skipped; every other row adds one
				// event to that group's list.
				final ArrayList<IRLEvent> _tmpRelation = map.get(_cursor.getLong(75));
				if (_tmpRelation != null) {
					final IRLEvent _item_1;
					final long _tmpEventId;
					_tmpEventId = _cursor.getLong(0);
					final long _tmpUserId;
					_tmpUserId = _cursor.getLong(1);
					final int _tmpType;
					// type and recurringType are kept as raw ints; no converter is applied to
					// them.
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
					// recurringEventId is read as a primitive long, while creatorUserId,
					// parentEventId and the other ids further down are nullable Longs with NULL
					// checks.
					final long _tmpRecurringEventId;
					_tmpRecurringEventId = _cursor.getLong(9);
					final int _tmpRecurringEventIndex;
					_tmpRecurringEventIndex = _cursor.getInt(10);
					final String _tmpKey;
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
					// date and endDate are nullable longs converted by DateConverter.toDate. The
					// same pattern covers createdAt, updatedAt and the initial start and end dates
					// further down.
					final Date _tmpDate;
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
					// exploreStatus is read without a null check and mapped by toExploreStatus.
					// Unknown text throws, which fails the group load that requested these events.
					final ExploreStatus _tmpExploreStatus;
					final String _tmp_37;
					_tmp_37 = _cursor.getString(73);
					_tmpExploreStatus = InvitableIndexDaoImpl.this.toExploreStatus(_tmp_37);
					final Integer _tmpUnSeenCount;
					if (_cursor.isNull(74)) {
						_tmpUnSeenCount = null;
					} else {
						_tmpUnSeenCount = _cursor.getInt(74);
					}
					// The argument order follows the SELECT column order, so a column added to the
					// query needs a matching position here.
					_item_1 = new IRLEvent(_tmpEventId, _tmpUserId, _tmpType, _tmpRecurringType, _tmpUsersInvitedCount, _tmpUsersAttendingCount, _tmpUsersInterestedCount, _tmpUsersNextTimeCount, _tmpUsersCount, _tmpRecurringEventId, _tmpRecurringEventIndex, _tmpKey, _tmpTitle, _tmpLocationName, _tmpLocationAddress, _tmpCity, _tmpState, _tmpPostalCode, _tmpInviteImageURL, _tmpDescription, _tmpLink, _tmpDisplayLink, _tmpShareUrl, _tmpReason, _tmpDate, _tmpEndDate, _tmpTimezone, _tmpStartTimeSet, _tmpEndTimeSet, _tmpIsDeleted, _tmpIsExpired, _tmpIsPersonal, _tmpIsPrivate, _tmpIsPublic, _tmpCategory, _tmpIsLiveStrem, _tmpIsNewInvite, _tmpIsUserAttending, _tmpDidTapInvite, _tmpDidTapNextTime, _tmpIsHidden, _tmpShouldPersist, _tmpHasParentEvent, _tmpHideInvite, _tmpIsRecurringEventTemplate, _tmpIsRemovedFromRecurring, _tmpIsModifiedFromRecurringTemplate, _tmpIsFakeInvite, _tmpIsChatDisable, _tmpUserChatDisable, _tmpUserChatImageDisable, _tmpCreatePollsDisabled, _tmpAreActionsHidden, _tmpArePeopleHidden, _tmpIsCreatorHidden, _tmpIsForFollowers, _tmpCreatedAt, _tmpUpdatedAt, _tmpInitialStartDate, _tmpInitialEndDate, _tmpLocationLatitude, _tmpLocationLongitude, _tmpIsReported, _tmpIsSeeLessLikeThis, _tmpIsRemoved, _tmpCreatorUserId, _tmpGradientId, _tmpFilterId, _tmpParentEventId, _tmpRecurringId, _tmpCalendarId, _tmpChatRateLimitSeconds, _tmpChatKey, _tmpExploreStatus, _tmpUnSeenCount);
					_tmpRelation.add(_item_1);
				}
			}
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Resolves group keys to Group objects with all their relations. After the group rows are
	 * read, seven lookups are filled: creator, inviter and typed creator users, events, members,
	 * pivot and hashtags. The second pass then assembles each Group. Keys with no group row stay
	 * null, and rows whose groupKey was not requested are skipped.
	 */
	private void loadGroupsByKey(final ArrayMap<String, Group> map) {
		final Set<String> __mapKeySet = map.keySet();
		if (__mapKeySet.isEmpty()) {
			return;
		}
		// Large key sets are loaded in batches of 999 to stay within SQLite's bind variable limit.
		if (map.size() > 999) {
			ArrayMap<String, Group> tmpMap = new ArrayMap<>(999);
			int tmpIndex = 0;
			int mapIndex = 0;
			final int limit = map.size();
			while (mapIndex < limit) {
				tmpMap.put(map.keyAt(mapIndex), null);
				mapIndex++;
				tmpIndex++;
				if (tmpIndex == 999) {
					loadGroupsByKey(tmpMap);
					// The cast selects the SimpleArrayMap overload of putAll, because an ArrayMap
					// matches both that overload and the Map one.
					map.putAll((androidx.collection.SimpleArrayMap) tmpMap);
					tmpMap = new ArrayMap<>(999);
					tmpIndex = 0;
				}
			}
			if (tmpIndex > 0) {
				loadGroupsByKey(tmpMap);
				map.putAll((androidx.collection.SimpleArrayMap) tmpMap);
			}
			return;
		}
		final StringBuilder stringBuilder = StringUtil.newStringBuilder();
		// Thirty-one group columns at positions 0 to 30, in the order the second pass reads them.
		// groupKey sits at position 6 but is located by name through _cursorIndexOfGroupKey.
		stringBuilder.append("SELECT `groupId`,`name`,`userId`,`inviterUserId`,`creatorUserId`,`suggestedGroupId`,`groupKey`,`organizationId`,`canSendInvites`,`description`,`sharedURL`,`imageURL`,`membersCount`,`isAtCapacity`,`isPublic`,`isDeleted`,`createPollsDisabled`,`isRequestToJoin`,`userChatDisable`,`userChatImageDisable`,`isDM`,`breakoutPollId`,`requestingMembersCount`,`canAccess`,`joinStatus`,`friendCount`,`locationName`,`chatRateLimitSeconds`,`chatKey`,`totalRelatedGroupCount`,`exploreStatus` FROM `group` WHERE `groupKey` IN (");
		final int varCount = __mapKeySet.size();
		StringUtil.appendPlaceholders(stringBuilder, varCount);
		stringBuilder.append(")");
		final String _sql = stringBuilder.toString();
		final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + varCount);
		int _argIndex = 1;
		// Keys are bound in key-set iteration order, and their count equals varCount, so every
		// placeholder gets a value. A null key binds NULL, which an IN test never matches.
		for (final String _item : __mapKeySet) {
			if (_item == null) {
				_stmt.bindNull(_argIndex);
			} else {
				_stmt.bindString(_argIndex, _item);
			}
			_argIndex ++;
		}
		// The copy flag is true because this cursor is rewound and read again after seven child
		// loads.
		final Cursor _cursor = DBUtil.query(database11, _stmt, true, null);
		try {
			final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndex(_cursor, "groupKey");
			if (_cursorIndexOfGroupKey == -1) {
				return;
			}
			// Three user maps keyed by id and four group-id maps. The single-value maps start with
			// null values that the loaders replace; the list maps start with empty lists that the
			// loaders append to.
			final LongSparseArray<User> _collectionCreator = new LongSparseArray<>();
			final LongSparseArray<User> _collectionInviter = new LongSparseArray<>();
			final LongSparseArray<User> _collectionTypedCreator = new LongSparseArray<>();
			final LongSparseArray<ArrayList<IRLEvent>> _collectionEvents = new LongSparseArray<>();
			final LongSparseArray<ArrayList<User>> _collectionMembers = new LongSparseArray<>();
			final LongSparseArray<IRLGroupPivot> _collectionPivot = new LongSparseArray<>();
			final LongSparseArray<ArrayList<IRLHashtag>> _collectionHashtags = new LongSparseArray<>();
			// First pass collects the related keys; the relations are loaded before the cursor is read again.
			while (_cursor.moveToNext()) {
				// userId at position 2 is read as a primitive long and always registered for the
				// creator lookup. inviterUserId (position 3) and creatorUserId (position 4) are
				// registered only when they are not NULL.
				final long _tmpKey = _cursor.getLong(2);
				_collectionCreator.put(_tmpKey, null);
				final long _tmpKey_1;
				if (!_cursor.isNull(3)) {
					_tmpKey_1 = _cursor.getLong(3);
					_collectionInviter.put(_tmpKey_1, null);
				}
				final long _tmpKey_2;
				if (!_cursor.isNull(4)) {
					_tmpKey_2 = _cursor.getLong(4);
					_collectionTypedCreator.put(_tmpKey_2, null);
				}
				// All four group-id keyed collections use column 0, groupId. Lists are created
				// once per id, so a group row that appears twice shares one list.
				final long _tmpKey_3 = _cursor.getLong(0);
				ArrayList<IRLEvent> _tmpEventsCollection = _collectionEvents.get(_tmpKey_3);
				if (_tmpEventsCollection == null) {
					_tmpEventsCollection = new ArrayList<IRLEvent>();
					_collectionEvents.put(_tmpKey_3, _tmpEventsCollection);
				}
				final long _tmpKey_4 = _cursor.getLong(0);
				ArrayList<User> _tmpMembersCollection = _collectionMembers.get(_tmpKey_4);
				if (_tmpMembersCollection == null) {
					_tmpMembersCollection = new ArrayList<User>();
					_collectionMembers.put(_tmpKey_4, _tmpMembersCollection);
				}
				final long _tmpKey_5 = _cursor.getLong(0);
				_collectionPivot.put(_tmpKey_5, null);
				final long _tmpKey_6 = _cursor.getLong(0);
				ArrayList<IRLHashtag> _tmpHashtagsCollection = _collectionHashtags.get(_tmpKey_6);
				if (_tmpHashtagsCollection == null) {
					_tmpHashtagsCollection = new ArrayList<IRLHashtag>();
					_collectionHashtags.put(_tmpKey_6, _tmpHashtagsCollection);
				}
			}
			// Rewinds after collecting keys. Every child loader below must finish before the
			// second pass, because that pass reads their results.
			_cursor.moveToPosition(-1);
			// Each of the three user maps is resolved separately. An id present in two of them is
			// queried for each map, and each Group slot reads only its own map.
			loadUsersById(_collectionCreator);
			loadUsersById(_collectionInviter);
			loadUsersById(_collectionTypedCreator);
			loadEventsByGroupId(_collectionEvents);
			loadUsersByGroupId(_collectionMembers);
			loadGroupPivots(_collectionPivot);
			loadHashtagsByGroupId(_collectionHashtags);
			while (_cursor.moveToNext()) {
				final String _tmpKey_7;
				// A row with a NULL groupKey cannot match a requested key, so it is skipped.
				if (_cursor.isNull(_cursorIndexOfGroupKey)) {
					_tmpKey_7 = null;
				} else {
					_tmpKey_7 = _cursor.getString(_cursorIndexOfGroupKey);
				}
				if (_tmpKey_7 == null) {
					continue;
				}
				if (!map.containsKey(_tmpKey_7)) {
					continue;
				}
				final Group _tmpCacheItemValue;
				final IRLGroup _tmpGroup;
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
				// suggestedGroupId and organizationId are primitive longs here, unlike the
				// nullable inviterUserId and creatorUserId.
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
				final String _tmpBreakoutPollId;
				if (_cursor.isNull(21)) {
					_tmpBreakoutPollId = null;
				} else {
					_tmpBreakoutPollId = _cursor.getString(21);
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
				final String _tmp_10;
				_tmp_10 = _cursor.getString(30);
				_tmpExploreStatus = InvitableIndexDaoImpl.this.toExploreStatus(_tmp_10);
				_tmpGroup = new IRLGroup(_tmpGroupId, _tmpName, _tmpUserId, _tmpInviterUserId, _tmpCreatorUserId, _tmpSuggestedGroupId, _tmpGroupKey, _tmpOrganizationId, _tmpCanSendInvites, _tmpDescription, _tmpSharedURL, _tmpImageURL, _tmpMembersCount, _tmpIsAtCapacity, _tmpIsPublic, _tmpIsDeleted, _tmpCreatePollsDisabled, _tmpIsRequestToJoin, _tmpUserChatDisable, _tmpUserChatImageDisable, _tmpIsDM, _tmpBreakoutPollId, _tmpRequestingMembersCount, _tmpCanAccess, _tmpJoinStatus, _tmpFriendCount, _tmpLocationName, _tmpChatRateLimitSeconds, _tmpChatKey, _tmpTotalRelatedGroupCount, _tmpExploreStatus);
				// Creator comes from column 2 and is null if no user row had that id. Inviter and
				// typed creator are null when their column is NULL or when no user row was found.
				final User _tmpMCreator;
				_tmpMCreator = _collectionCreator.get(_cursor.getLong(2));
				final User _tmpMInviter;
				if (!_cursor.isNull(3)) {
					_tmpMInviter = _collectionInviter.get(_cursor.getLong(3));
				} else {
					_tmpMInviter = null;
				}
				final User _tmpMTypedCreator;
				if (!_cursor.isNull(4)) {
					_tmpMTypedCreator = _collectionTypedCreator.get(_cursor.getLong(4));
				} else {
					_tmpMTypedCreator = null;
				}
				final ArrayList<IRLEvent> _tmpEventsCollection_1;
				_tmpEventsCollection_1 = _collectionEvents.get(_cursor.getLong(0));
				final ArrayList<User> _tmpMembersCollection_1;
				_tmpMembersCollection_1 = _collectionMembers.get(_cursor.getLong(0));
				final IRLGroupPivot _tmpMPivot;
				_tmpMPivot = _collectionPivot.get(_cursor.getLong(0));
				final ArrayList<IRLHashtag> _tmpHashtagsCollection_1;
				_tmpHashtagsCollection_1 = _collectionHashtags.get(_cursor.getLong(0));
				// Events, members and hashtags fall back to new empty lists. The pivot may be null
				// when groupPivot has no row for the group.
				_tmpCacheItemValue = new Group(_tmpGroup, _tmpMCreator, _tmpMInviter, _tmpMTypedCreator, _tmpEventsCollection_1 == null ? new ArrayList<IRLEvent>() : _tmpEventsCollection_1, _tmpMembersCollection_1 == null ? new ArrayList<User>() : _tmpMembersCollection_1, _tmpMPivot, _tmpHashtagsCollection_1 == null ? new ArrayList<IRLHashtag>() : _tmpHashtagsCollection_1);
				map.put(_tmpKey_7, _tmpCacheItemValue);
			}
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Replaces each null value with one IRLGroupPivot per group id, or leaves null when groupPivot
	 * has no row for it. Because values are replaced rather than appended to, the batch branch
	 * copies each chunk's results back with putAll, as in loadUsersById.
	 */
	private void loadGroupPivots(final LongSparseArray<IRLGroupPivot> map) {
		if (map.isEmpty()) {
			return;
		}
		// Large key sets are loaded in batches of 999 to stay within SQLite's bind variable limit.
		if (map.size() > 999) {
			LongSparseArray<IRLGroupPivot> tmpMap = new LongSparseArray<>(999);
			int tmpIndex = 0;
			int mapIndex = 0;
			final int limit = map.size();
			while (mapIndex < limit) {
				tmpMap.put(map.keyAt(mapIndex), null);
				mapIndex++;
				tmpIndex++;
				if (tmpIndex == 999) {
					loadGroupPivots(tmpMap);
					map.putAll(tmpMap);
					tmpMap = new LongSparseArray<>(999);
					tmpIndex = 0;
				}
			}
			if (tmpIndex > 0) {
				loadGroupPivots(tmpMap);
				map.putAll(tmpMap);
			}
			return;
		}
		final StringBuilder stringBuilder = StringUtil.newStringBuilder();
		// Six columns, groupId, muteUntil, isPending, isRequested, isSeen and isArchived, at
		// positions 0 to 5.
		stringBuilder.append("SELECT `groupId`,`muteUntil`,`isPending`,`isRequested`,`isSeen`,`isArchived` FROM `groupPivot` WHERE `groupId` IN (");
		final int varCount = map.size();
		StringUtil.appendPlaceholders(stringBuilder, varCount);
		stringBuilder.append(")");
		final String _sql = stringBuilder.toString();
		final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + varCount);
		int _argIndex = 1;
		for (int i = 0; i < map.size(); i++) {
			final long _item = map.keyAt(i);
			_stmt.bindLong(_argIndex, _item);
			_argIndex ++;
		}
		final Cursor _cursor = DBUtil.query(database11, _stmt, false, null);
		try {
			final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(_cursor, "groupId");
			if (_cursorIndexOfGroupId == -1) {
				return;
			}
			while (_cursor.moveToNext()) {
				final long _tmpKey = _cursor.getLong(_cursorIndexOfGroupId);
				// Rows for unrequested group ids are skipped. If two rows share an id, the later
				// one wins.
				if (map.containsKey(_tmpKey)) {
					final IRLGroupPivot _tmpCacheItemValue;
					final long _tmpGroupId;
					_tmpGroupId = _cursor.getLong(0);
					final Date _tmpMuteUntil;
					final Long _tmp;
					if (_cursor.isNull(1)) {
						_tmp = null;
					} else {
						_tmp = _cursor.getLong(1);
					}
					// muteUntil may be NULL; it is passed to DateConverter.toDate as null in that
					// case.
					_tmpMuteUntil = DateConverter.toDate(_tmp);
					final boolean _tmpIsPending;
					final int _tmp_1;
					_tmp_1 = _cursor.getInt(2);
					_tmpIsPending = _tmp_1 != 0;
					final boolean _tmpIsRequested;
					final int _tmp_2;
					_tmp_2 = _cursor.getInt(3);
					_tmpIsRequested = _tmp_2 != 0;
					final boolean _tmpIsSeen;
					final int _tmp_3;
					_tmp_3 = _cursor.getInt(4);
					_tmpIsSeen = _tmp_3 != 0;
					final boolean _tmpIsArchived;
					final int _tmp_4;
					_tmp_4 = _cursor.getInt(5);
					_tmpIsArchived = _tmp_4 != 0;
					_tmpCacheItemValue = new IRLGroupPivot(_tmpGroupId, _tmpMuteUntil, _tmpIsPending, _tmpIsRequested, _tmpIsSeen, _tmpIsArchived);
					map.put(_tmpKey, _tmpCacheItemValue);
				}
			}
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Appends IRLHashtag rows to the list under each group id, joining groupHashtag to hashtag on
	 * the hashtag name. A hashtag used by several requested groups lands in each of their lists.
	 */
	private void loadHashtagsByGroupId(final LongSparseArray<ArrayList<IRLHashtag>> map) {
		if (map.isEmpty()) {
			return;
		}
		// Large key sets are loaded in batches of 999 to stay within SQLite's bind variable limit.
		if (map.size() > 999) {
			LongSparseArray<ArrayList<IRLHashtag>> tmpMap = new LongSparseArray<>(999);
			int tmpIndex = 0;
			int mapIndex = 0;
			final int limit = map.size();
			while (mapIndex < limit) {
				tmpMap.put(map.keyAt(mapIndex), map.valueAt(mapIndex));
				mapIndex++;
				tmpIndex++;
				if (tmpIndex == 999) {
					loadHashtagsByGroupId(tmpMap);
					tmpMap = new LongSparseArray<>(999);
					tmpIndex = 0;
				}
			}
			if (tmpIndex > 0) {
				loadHashtagsByGroupId(tmpMap);
			}
			return;
		}
		final StringBuilder stringBuilder = StringUtil.newStringBuilder();
		// Four hashtag columns at positions 0 to 3, then the junction's groupId at position 4,
		// read below as getLong(4).
		stringBuilder.append("SELECT `hashtag`.`name` AS `name`,`hashtag`.`sanitizedName` AS `sanitizedName`,`hashtag`.`updatedAt` AS `updatedAt`,`hashtag`.`createdAt` AS `createdAt`,_junction.`groupId` FROM `groupHashtag` AS _junction INNER JOIN `hashtag` ON (_junction.`name` = `hashtag`.`name`) WHERE _junction.`groupId` IN (");
		final int varCount = map.size();
		StringUtil.appendPlaceholders(stringBuilder, varCount);
		stringBuilder.append(")");
		final String _sql = stringBuilder.toString();
		final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + varCount);
		int _argIndex = 1;
		for (int i = 0; i < map.size(); i++) {
			final long _item = map.keyAt(i);
			_stmt.bindLong(_argIndex, _item);
			_argIndex ++;
		}
		final Cursor _cursor = DBUtil.query(database11, _stmt, false, null);
		try {
			while (_cursor.moveToNext()) {
				final ArrayList<IRLHashtag> _tmpRelation = map.get(_cursor.getLong(4));
				if (_tmpRelation != null) {
					final IRLHashtag _item_1;
					final String _tmpName;
					if (_cursor.isNull(0)) {
						_tmpName = null;
					} else {
						_tmpName = _cursor.getString(0);
					}
					final String _tmpSanitizedName;
					if (_cursor.isNull(1)) {
						_tmpSanitizedName = null;
					} else {
						_tmpSanitizedName = _cursor.getString(1);
					}
					final Date _tmpUpdatedAt;
					final Long _tmp;
					if (_cursor.isNull(2)) {
						_tmp = null;
					} else {
						_tmp = _cursor.getLong(2);
					}
					_tmpUpdatedAt = DateConverter.toDate(_tmp);
					final Date _tmpCreatedAt;
					final Long _tmp_1;
					if (_cursor.isNull(3)) {
						_tmp_1 = null;
					} else {
						_tmp_1 = _cursor.getLong(3);
					}
					_tmpCreatedAt = DateConverter.toDate(_tmp_1);
					_item_1 = new IRLHashtag(_tmpName, _tmpSanitizedName, _tmpUpdatedAt, _tmpCreatedAt);
					_tmpRelation.add(_item_1);
				}
			}
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Works like loadUsersById but is keyed by the userKey string. The invitable readers use it
	 * because index rows refer to users by key. Keys with no user row stay null.
	 */
	private void loadUsersByKey(final ArrayMap<String, User> map) {
		final Set<String> __mapKeySet = map.keySet();
		if (__mapKeySet.isEmpty()) {
			return;
		}
		// Large key sets are loaded in batches of 999 to stay within SQLite's bind variable limit.
		if (map.size() > 999) {
			// Chunking mirrors loadGroupsByKey. Chunk values are null and are copied back through
			// the SimpleArrayMap overload of putAll.
			ArrayMap<String, User> tmpMap = new ArrayMap<>(999);
			int tmpIndex = 0;
			int mapIndex = 0;
			final int limit = map.size();
			while (mapIndex < limit) {
				tmpMap.put(map.keyAt(mapIndex), null);
				mapIndex++;
				tmpIndex++;
				if (tmpIndex == 999) {
					loadUsersByKey(tmpMap);
					map.putAll((androidx.collection.SimpleArrayMap) tmpMap);
					tmpMap = new ArrayMap<>(999);
					tmpIndex = 0;
				}
			}
			if (tmpIndex > 0) {
				loadUsersByKey(tmpMap);
				map.putAll((androidx.collection.SimpleArrayMap) tmpMap);
			}
			return;
		}
		final StringBuilder stringBuilder = StringUtil.newStringBuilder();
		// Same 37 columns in the same order as loadUsersById, so the positional reads 0 to 36
		// match. Only the WHERE clause differs.
		stringBuilder.append("SELECT `userId`,`userKey`,`username`,`first`,`last`,`bio`,`isDeleted`,`isPublic`,`isVerified`,`organizationId`,`picture`,`signedUp`,`phone`,`email`,`friendStatus`,`isoCode`,`code`,`grantedNotifs`,`latitude`,`longitude`,`timezone`,`birthday`,`gender`,`webBlob`,`addMeCloseFriend`,`shareUrl`,`canDirectMessage`,`suggestedReason`,`schoolState`,`schoolName`,`schoolType`,`friendButtonSuccessCopy`,`friendButtonCopy`,`appAvailable`,`shouldPersist`,`isBlocked`,`areaCode` FROM `user` WHERE `userKey` IN (");
		final int varCount = __mapKeySet.size();
		StringUtil.appendPlaceholders(stringBuilder, varCount);
		stringBuilder.append(")");
		final String _sql = stringBuilder.toString();
		final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + varCount);
		int _argIndex = 1;
		for (final String _item : __mapKeySet) {
			if (_item == null) {
				_stmt.bindNull(_argIndex);
			} else {
				_stmt.bindString(_argIndex, _item);
			}
			_argIndex ++;
		}
		final Cursor _cursor = DBUtil.query(database11, _stmt, false, null);
		try {
			final int _cursorIndexOfUserKey = CursorUtil.getColumnIndex(_cursor, "userKey");
			if (_cursorIndexOfUserKey == -1) {
				return;
			}
			while (_cursor.moveToNext()) {
				final String _tmpKey;
				if (_cursor.isNull(_cursorIndexOfUserKey)) {
					_tmpKey = null;
				} else {
					_tmpKey = _cursor.getString(_cursorIndexOfUserKey);
				}
				// A NULL userKey in the result cannot map to a requested key, so the row is
				// skipped.
				if (_tmpKey == null) {
					continue;
				}
				// Rows for keys that were not requested are skipped. When two rows share a key,
				// the later row overwrites the earlier one.
				if (!map.containsKey(_tmpKey)) {
					continue;
				}
				final User _tmpCacheItemValue;
				final IRLUser _tmpUser;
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
				final String _tmp_4;
				_tmp_4 = _cursor.getString(14);
				_tmpFriendStatus = InvitableIndexDaoImpl.this.toFriendStatus(_tmp_4);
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
				final int _tmp_5;
				_tmp_5 = _cursor.getInt(17);
				_tmpGrantedNotifs = _tmp_5 != 0;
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
				final Long _tmp_6;
				if (_cursor.isNull(21)) {
					_tmp_6 = null;
				} else {
					_tmp_6 = _cursor.getLong(21);
				}
				_tmpBirthday = DateConverter.toDate(_tmp_6);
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
				final Boolean _tmpCanDirectMessage;
				final Integer _tmp_7;
				if (_cursor.isNull(26)) {
					_tmp_7 = null;
				} else {
					_tmp_7 = _cursor.getInt(26);
				}
				_tmpCanDirectMessage = _tmp_7 == null ? null : _tmp_7 != 0;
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
				final int _tmp_8;
				_tmp_8 = _cursor.getInt(33);
				_tmpAppAvailable = _tmp_8 != 0;
				final boolean _tmpShouldPersist;
				final int _tmp_9;
				_tmp_9 = _cursor.getInt(34);
				_tmpShouldPersist = _tmp_9 != 0;
				final boolean _tmpIsBlocked;
				final int _tmp_10;
				_tmp_10 = _cursor.getInt(35);
				_tmpIsBlocked = _tmp_10 != 0;
				final String _tmpAreaCode;
				if (_cursor.isNull(36)) {
					_tmpAreaCode = null;
				} else {
					_tmpAreaCode = _cursor.getString(36);
				}
				_tmpUser = new IRLUser(_tmpUserId, _tmpUserKey, _tmpUsername, _tmpFirst, _tmpLast, _tmpBio, _tmpIsDeleted, _tmpIsPublic, _tmpIsVerified, _tmpOrganizationId, _tmpPicture, _tmpSignedUp, _tmpPhone, _tmpEmail, _tmpFriendStatus, _tmpIsoCode, _tmpCode, _tmpGrantedNotifs, _tmpLatitude, _tmpLongitude, _tmpTimezone, _tmpBirthday, _tmpGender, _tmpWebBlob, _tmpAddMeCloseFriend, _tmpShareUrl, _tmpCanDirectMessage, _tmpSuggestedReason, _tmpSchoolState, _tmpSchoolName, _tmpSchoolType, _tmpFriendButtonSuccessCopy, _tmpFriendButtonCopy, _tmpAppAvailable, _tmpShouldPersist, _tmpIsBlocked, _tmpAreaCode);
				_tmpCacheItemValue = new User(_tmpUser);
				map.put(_tmpKey, _tmpCacheItemValue);
			}
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Loads the invitable index from the cache.
	 *
	 * Items are returned in the same order as the index.
	 *
	 * @param searchKey Search key used to filter invitable among several searches.
	 */
	@Override
	public Object loadInvitables(final IRLInvitableIndex.TargetType targetType,
			final String targetKey, final String searchKey,
			final Continuation<? super List<Invitable>> $completion) {
		// Builds the query, binds the three filter values and hands a Callable to
		// CoroutinesRoom.execute, which runs it as a suspend call; that is why the method returns
		// Object and takes a Continuation. A null argument binds NULL, and = never matches NULL in
		// SQL, so such a call returns an empty list. The == on targetKey is SQLite's equality, the
		// same as =.
		final String _sql = "SELECT * FROM invitableIndex WHERE targetType = ? AND targetKey == ? AND searchKey = ? ORDER BY `index` ASC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
		int _argIndex = 1;
		if (targetType == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, toTargetTypeString(targetType));
		}
		_argIndex = 2;
		if (targetKey == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, targetKey);
		}
		_argIndex = 3;
		if (searchKey == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, searchKey);
		}
		// Cancelling the calling coroutine triggers this signal, which lets the running query be
		// aborted.
		final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		return CoroutinesRoom.execute(database11, false, _cancellationSignal, new Callable<List<Invitable>>() {
			@Override
			public List<Invitable> call() throws Exception {
				// This cursor is read twice: once to gather keys and once to build items, with the
				// three relation loads run in between. The copy flag is true for that reason.
				final Cursor _cursor = DBUtil.query(database11, _statement, true, null);
				try {
					// getColumnIndexOrThrow fails at once if the table lacks a column, unlike the
					// -1 checks in the relation loaders, which return quietly.
					final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
					final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "targetType");
					final int _cursorIndexOfTargetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "targetKey");
					final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
					final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
					final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
					final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
					// Each map gets one entry per distinct key, with a null value. Duplicate keys
					// across rows collapse into one entry, so each user, contact or group is
					// fetched once per call.
					final ArrayMap<String, User> _collectionUser = new ArrayMap<>();
					final LongSparseArray<Contact> _collectionContact = new LongSparseArray<>();
					final ArrayMap<String, Group> _collectionGroup = new ArrayMap<>();
					// First pass collects the related keys; the relations are loaded before the cursor is read again.
					while (_cursor.moveToNext()) {
						// Only non-null references are collected. A row that names no user,
						// contact or group adds nothing to the lookups.
						if (!_cursor.isNull(_cursorIndexOfUserKey)) {
							final String _tmpKey = _cursor.getString(_cursorIndexOfUserKey);
							_collectionUser.put(_tmpKey, null);
						}
						final Long _tmpKey_1;
						if (!_cursor.isNull(_cursorIndexOfContactId)) {
							_tmpKey_1 = _cursor.getLong(_cursorIndexOfContactId);
							_collectionContact.put(_tmpKey_1, null);
						}
						final String _tmpKey_2;
						if (!_cursor.isNull(_cursorIndexOfGroupKey)) {
							_tmpKey_2 = _cursor.getString(_cursorIndexOfGroupKey);
							_collectionGroup.put(_tmpKey_2, null);
						}
					}
					_cursor.moveToPosition(-1);
					// Users are resolved by key, contacts by id and groups by key. Groups pull in
					// their own users, events, members, pivots and hashtags, so most of this
					// call's queries run here.
					loadUsersByKey(_collectionUser);
					loadContactsById(_collectionContact);
					loadGroupsByKey(_collectionGroup);
					// The list is presized to the row count. Items keep the ascending index order
					// set by the ORDER BY.
					final List<Invitable> _result = new ArrayList<Invitable>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final IRLInvitableIndex _item;
						final int _tmpIndex;
						_tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
						final IRLInvitableIndex.TargetType _tmpTargetType;
						final String _tmp;
						// targetType is read without a null check and converted with toTargetType,
						// which throws on any text that is not one of the four names.
						_tmp = _cursor.getString(_cursorIndexOfTargetType);
						_tmpTargetType = InvitableIndexDaoImpl.this.toTargetType(_tmp);
						final String _tmpTargetKey;
						if (_cursor.isNull(_cursorIndexOfTargetKey)) {
							_tmpTargetKey = null;
						} else {
							_tmpTargetKey = _cursor.getString(_cursorIndexOfTargetKey);
						}
						final String _tmpSearchKey;
						if (_cursor.isNull(_cursorIndexOfSearchKey)) {
							_tmpSearchKey = null;
						} else {
							_tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
						}
						final String _tmpUserKey;
						if (_cursor.isNull(_cursorIndexOfUserKey)) {
							_tmpUserKey = null;
						} else {
							_tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
						}
						final Long _tmpContactId;
						if (_cursor.isNull(_cursorIndexOfContactId)) {
							_tmpContactId = null;
						} else {
							_tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
						}
						final String _tmpGroupKey;
						if (_cursor.isNull(_cursorIndexOfGroupKey)) {
							_tmpGroupKey = null;
						} else {
							_tmpGroupKey = _cursor.getString(_cursorIndexOfGroupKey);
						}
						_item = new IRLInvitableIndex(_tmpIndex, _tmpTargetType, _tmpTargetKey, _tmpSearchKey, _tmpUserKey, _tmpContactId, _tmpGroupKey);
						// A referenced user, contact or group with no row in its table yields null
						// in the Invitable, not an error. A row may reference more than one of the
						// three, and all of them are resolved.
						final User _tmpMUser;
						if (!_cursor.isNull(_cursorIndexOfUserKey)) {
							_tmpMUser = _collectionUser.get(_cursor.getString(_cursorIndexOfUserKey));
						} else {
							_tmpMUser = null;
						}
						final Contact _tmpMContact;
						if (!_cursor.isNull(_cursorIndexOfContactId)) {
							_tmpMContact = _collectionContact.get(_cursor.getLong(_cursorIndexOfContactId));
						} else {
							_tmpMContact = null;
						}
						final Group _tmpMGroup;
						if (!_cursor.isNull(_cursorIndexOfGroupKey)) {
							_tmpMGroup = _collectionGroup.get(_cursor.getString(_cursorIndexOfGroupKey));
						} else {
							_tmpMGroup = null;
						}
						final Invitable _item_1;
						_item_1 = new Invitable(_item, _tmpMUser, _tmpMContact, _tmpMGroup);
						_result.add(_item_1);
					}
					return _result;
				} finally {
					// Both the cursor and the acquired statement are released here, because this
					// statement serves a single run.
					_cursor.close();
					_statement.release();
				}
			}
		}, $completion);
	}

	/**
	 * Returns a Flow that re-runs the same two-pass read as loadInvitables whenever any of the
	 * twelve listed tables changes. The list holds every table read by the relation loaders plus
	 * invitableIndex, so an edit to a user, contact, group, event, hashtag or pivot also emits a
	 * fresh list.
	 */
	@Override
	public Flow<List<Invitable>> observeInvitables(final IRLInvitableIndex.TargetType targetType,
			final String targetKey, final String searchKey) {
		final String _sql = "SELECT * FROM invitableIndex WHERE targetType = ? AND targetKey == ? AND searchKey = ? ORDER BY `index` ASC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
		int _argIndex = 1;
		if (targetType == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, toTargetTypeString(targetType));
		}
		_argIndex = 2;
		if (targetKey == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, targetKey);
		}
		_argIndex = 3;
		if (searchKey == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, searchKey);
		}
		return CoroutinesRoom.createFlow(database11, false, new String[] {"user","contactEmail","contactPhone","contact","groupEvent","event","groupFriend","groupPivot","groupHashtag","hashtag","group","invitableIndex"}, new Callable<List<Invitable>>() {
			@Override
			public List<Invitable> call() throws Exception {
				// The cursor is closed after each run but the statement is kept. The Flow calls
				// this Callable again with the same bound statement on every table change.
				final Cursor _cursor = DBUtil.query(database11, _statement, true, null);
				try {
					final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
					final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "targetType");
					final int _cursorIndexOfTargetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "targetKey");
					final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
					final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
					final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
					final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
					final ArrayMap<String, User> _collectionUser = new ArrayMap<>();
					final LongSparseArray<Contact> _collectionContact = new LongSparseArray<>();
					final ArrayMap<String, Group> _collectionGroup = new ArrayMap<>();
					// First pass collects the related keys; the relations are loaded before the cursor is read again.
					while (_cursor.moveToNext()) {
						if (!_cursor.isNull(_cursorIndexOfUserKey)) {
							final String _tmpKey = _cursor.getString(_cursorIndexOfUserKey);
							_collectionUser.put(_tmpKey, null);
						}
						final Long _tmpKey_1;
						if (!_cursor.isNull(_cursorIndexOfContactId)) {
							_tmpKey_1 = _cursor.getLong(_cursorIndexOfContactId);
							_collectionContact.put(_tmpKey_1, null);
						}
						final String _tmpKey_2;
						if (!_cursor.isNull(_cursorIndexOfGroupKey)) {
							_tmpKey_2 = _cursor.getString(_cursorIndexOfGroupKey);
							_collectionGroup.put(_tmpKey_2, null);
						}
					}
					// Same rewind and load order as loadInvitables. The three relation loads must
					// finish before the second pass reads their maps.
					_cursor.moveToPosition(-1);
					loadUsersByKey(_collectionUser);
					loadContactsById(_collectionContact);
					loadGroupsByKey(_collectionGroup);
					final List<Invitable> _result = new ArrayList<Invitable>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final IRLInvitableIndex _item;
						final int _tmpIndex;
						_tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
						final IRLInvitableIndex.TargetType _tmpTargetType;
						final String _tmp;
						_tmp = _cursor.getString(_cursorIndexOfTargetType);
						_tmpTargetType = InvitableIndexDaoImpl.this.toTargetType(_tmp);
						final String _tmpTargetKey;
						if (_cursor.isNull(_cursorIndexOfTargetKey)) {
							_tmpTargetKey = null;
						} else {
							_tmpTargetKey = _cursor.getString(_cursorIndexOfTargetKey);
						}
						final String _tmpSearchKey;
						if (_cursor.isNull(_cursorIndexOfSearchKey)) {
							_tmpSearchKey = null;
						} else {
							_tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
						}
						final String _tmpUserKey;
						if (_cursor.isNull(_cursorIndexOfUserKey)) {
							_tmpUserKey = null;
						} else {
							_tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
						}
						final Long _tmpContactId;
						if (_cursor.isNull(_cursorIndexOfContactId)) {
							_tmpContactId = null;
						} else {
							_tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
						}
						final String _tmpGroupKey;
						if (_cursor.isNull(_cursorIndexOfGroupKey)) {
							_tmpGroupKey = null;
						} else {
							_tmpGroupKey = _cursor.getString(_cursorIndexOfGroupKey);
						}
						_item = new IRLInvitableIndex(_tmpIndex, _tmpTargetType, _tmpTargetKey, _tmpSearchKey, _tmpUserKey, _tmpContactId, _tmpGroupKey);
						final User _tmpMUser;
						if (!_cursor.isNull(_cursorIndexOfUserKey)) {
							_tmpMUser = _collectionUser.get(_cursor.getString(_cursorIndexOfUserKey));
						} else {
							_tmpMUser = null;
						}
						final Contact _tmpMContact;
						if (!_cursor.isNull(_cursorIndexOfContactId)) {
							_tmpMContact = _collectionContact.get(_cursor.getLong(_cursorIndexOfContactId));
						} else {
							_tmpMContact = null;
						}
						final Group _tmpMGroup;
						if (!_cursor.isNull(_cursorIndexOfGroupKey)) {
							_tmpMGroup = _collectionGroup.get(_cursor.getString(_cursorIndexOfGroupKey));
						} else {
							_tmpMGroup = null;
						}
						final Invitable _item_1;
						_item_1 = new Invitable(_item, _tmpMUser, _tmpMContact, _tmpMGroup);
						_result.add(_item_1);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			protected void finalize() {
				// The statement is released only when the garbage collector finalizes this
				// Callable; until then, every re-run reuses it.
				_statement.release();
			}
		});
	}

	/**
	 * Wraps the same query in a LimitOffsetPagingSource. The paging source adds its own LIMIT and
	 * OFFSET per page and invalidates itself when any listed table changes. convertRows resolves
	 * users, contacts and groups only for the rows of the page it receives, so each page issues
	 * its own relation queries. The bound statement is handed to the paging source and is not
	 * released here.
	 */
	@Override
	public PagingSource<Integer, Invitable> pageInvitables(
			final IRLInvitableIndex.TargetType targetType, final String targetKey,
			final String searchKey) {
		final String _sql = "SELECT * FROM invitableIndex WHERE targetType = ? AND targetKey == ? AND searchKey = ? ORDER BY `index` ASC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
		int _argIndex = 1;
		if (targetType == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, toTargetTypeString(targetType));
		}
		_argIndex = 2;
		if (targetKey == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, targetKey);
		}
		_argIndex = 3;
		if (searchKey == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, searchKey);
		}
		return new LimitOffsetPagingSource<Invitable>(_statement, database11, "user","contactEmail","contactPhone","contact","groupEvent","event","groupFriend","groupPivot","groupHashtag","hashtag","group","invitableIndex") {
			@Override
			protected List<Invitable> convertRows(final Cursor _cursor) {
				final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
				final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "targetType");
				final int _cursorIndexOfTargetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "targetKey");
				final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
				final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
				final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
				final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
				final ArrayMap<String, User> _collectionUser = new ArrayMap<>();
				final LongSparseArray<Contact> _collectionContact = new LongSparseArray<>();
				final ArrayMap<String, Group> _collectionGroup = new ArrayMap<>();
				// First pass collects the related keys; the relations are loaded before the cursor is read again.
				while (_cursor.moveToNext()) {
					if (!_cursor.isNull(_cursorIndexOfUserKey)) {
						final String _tmpKey = _cursor.getString(_cursorIndexOfUserKey);
						_collectionUser.put(_tmpKey, null);
					}
					final Long _tmpKey_1;
					if (!_cursor.isNull(_cursorIndexOfContactId)) {
						_tmpKey_1 = _cursor.getLong(_cursorIndexOfContactId);
						_collectionContact.put(_tmpKey_1, null);
					}
					final String _tmpKey_2;
					if (!_cursor.isNull(_cursorIndexOfGroupKey)) {
						_tmpKey_2 = _cursor.getString(_cursorIndexOfGroupKey);
						_collectionGroup.put(_tmpKey_2, null);
					}
				}
				_cursor.moveToPosition(-1);
				loadUsersByKey(_collectionUser);
				loadContactsById(_collectionContact);
				loadGroupsByKey(_collectionGroup);
				// Items keep the index order within the page, so pages joined in sequence follow
				// the full ascending order.
				final List<Invitable> _result = new ArrayList<Invitable>(_cursor.getCount());
				while (_cursor.moveToNext()) {
					final IRLInvitableIndex _item;
					final int _tmpIndex;
					_tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
					final IRLInvitableIndex.TargetType _tmpTargetType;
					final String _tmp;
					_tmp = _cursor.getString(_cursorIndexOfTargetType);
					_tmpTargetType = InvitableIndexDaoImpl.this.toTargetType(_tmp);
					final String _tmpTargetKey;
					if (_cursor.isNull(_cursorIndexOfTargetKey)) {
						_tmpTargetKey = null;
					} else {
						_tmpTargetKey = _cursor.getString(_cursorIndexOfTargetKey);
					}
					final String _tmpSearchKey;
					if (_cursor.isNull(_cursorIndexOfSearchKey)) {
						_tmpSearchKey = null;
					} else {
						_tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
					}
					final String _tmpUserKey;
					if (_cursor.isNull(_cursorIndexOfUserKey)) {
						_tmpUserKey = null;
					} else {
						_tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
					}
					final Long _tmpContactId;
					if (_cursor.isNull(_cursorIndexOfContactId)) {
						_tmpContactId = null;
					} else {
						_tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
					}
					final String _tmpGroupKey;
					if (_cursor.isNull(_cursorIndexOfGroupKey)) {
						_tmpGroupKey = null;
					} else {
						_tmpGroupKey = _cursor.getString(_cursorIndexOfGroupKey);
					}
					_item = new IRLInvitableIndex(_tmpIndex, _tmpTargetType, _tmpTargetKey, _tmpSearchKey, _tmpUserKey, _tmpContactId, _tmpGroupKey);
					final User _tmpMUser;
					if (!_cursor.isNull(_cursorIndexOfUserKey)) {
						_tmpMUser = _collectionUser.get(_cursor.getString(_cursorIndexOfUserKey));
					} else {
						_tmpMUser = null;
					}
					final Contact _tmpMContact;
					if (!_cursor.isNull(_cursorIndexOfContactId)) {
						_tmpMContact = _collectionContact.get(_cursor.getLong(_cursorIndexOfContactId));
					} else {
						_tmpMContact = null;
					}
					final Group _tmpMGroup;
					if (!_cursor.isNull(_cursorIndexOfGroupKey)) {
						_tmpMGroup = _collectionGroup.get(_cursor.getString(_cursorIndexOfGroupKey));
					} else {
						_tmpMGroup = null;
					}
					final Invitable _item_1;
					_item_1 = new Invitable(_item, _tmpMUser, _tmpMContact, _tmpMGroup);
					_result.add(_item_1);
				}
				return _result;
			}
		};
	}

	/**
	 * Counts the matching index rows. COUNT with no GROUP BY returns one row, holding 0 when
	 * nothing matches, so a null argument, which matches no row, gives 0.
	 */
	@Override
	public Object countInvitables(final IRLInvitableIndex.TargetType targetType,
			final String targetKey, final String searchKey,
			final Continuation<? super Integer> $completion) {
		final String _sql = "SELECT COUNT(`index`) FROM invitableIndex WHERE targetType = ? AND targetKey = ? AND searchKey = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
		int _argIndex = 1;
		if (targetType == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, toTargetTypeString(targetType));
		}
		_argIndex = 2;
		if (targetKey == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, targetKey);
		}
		_argIndex = 3;
		if (searchKey == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, searchKey);
		}
		final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		return CoroutinesRoom.execute(database11, false, _cancellationSignal, new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				// Single-pass read, so the copy flag is false. The statement is released in the
				// finally below because it serves one run.
				final Cursor _cursor = DBUtil.query(database11, _statement, false, null);
				try {
					final Integer _result;
					if (_cursor.moveToFirst()) {
						if (_cursor.isNull(0)) {
							_result = null;
						} else {
							_result = _cursor.getInt(0);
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
		}, $completion);
	}

	/**
	 * No type converter classes are declared as required. Date columns go through static
	 * DateConverter calls, and enum columns go through the private converters above.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	/**
	 * Runs as a writing suspend call, passing true for inTransaction, and still opens its own
	 * transaction around executeUpdateDelete. The delete commits only when
	 * setTransactionSuccessful is reached; an exception ends the transaction without it, which
	 * rolls the delete back. The shared statement goes back to the pool after endTransaction.
	 */
	@Override
	public Object deleteInvitables(final IRLInvitableIndex.TargetType targetType,
			final String targetKey, final String searchKey,
			final Continuation<? super Unit> $completion) {
		return CoroutinesRoom.execute(database11, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				// Arguments are bound on every acquire, because the shared statement still holds
				// the previous call's values.
				final SupportSQLiteStatement _stmt = deleteStatement.acquire();
				if (targetType == null) {
					_stmt.bindNull(1);
				} else {
					_stmt.bindString(1, toTargetTypeString(targetType));
				}
				if (targetKey == null) {
					_stmt.bindNull(2);
				} else {
					_stmt.bindString(2, targetKey);
				}
				if (searchKey == null) {
					_stmt.bindNull(3);
				} else {
					_stmt.bindString(3, searchKey);
				}
				database11.beginTransaction();
				try {
					_stmt.executeUpdateDelete();
					database11.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database11.endTransaction();
					deleteStatement.release(_stmt);
				}
			}
		}, $completion);
	}

	/**
	 * Inserts the whole list in one transaction: either every row is written or, on an exception,
	 * none is. Each element goes through insertionAdapter's INSERT OR REPLACE, so only rows that
	 * clash on a unique constraint are replaced. Other existing rows for the same target and
	 * search stay until deleteInvitables clears them.
	 */
	@Override
	public Object insertInvitableIndexes(final List<IRLInvitableIndex> indexes,
			final Continuation<? super Unit> $completion) {
		return CoroutinesRoom.execute(database11, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				database11.beginTransaction();
				try {
					// Binds and executes the insert once per list element, in list order. An empty
					// list writes nothing and still commits.
					insertionAdapter.insert(indexes);
					database11.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database11.endTransaction();
				}
			}
		}, $completion);
	}
}
