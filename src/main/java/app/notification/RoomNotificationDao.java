/*
 * Stores and loads notifications and their related rows in a Room-managed SQLite database, as the
 * concrete NotificationDao over an IRLDatabase. Writes use one INSERT OR REPLACE adapter per table
 * or one reusable DELETE statement per query, and each runs in its own transaction. Every read
 * that returns UserNotification objects queries userNotification and walks the cursor to collect
 * the keys of related rows. It then rewinds, loads each relation in bulk through the private fetch
 * helpers, and walks again to assemble the results. The helpers split oversized key sets into
 * chunks by calling themselves. One-shot reads are suspend functions, and the two observe methods
 * return Flows that rerun when a table changes.
 */
package app.notification;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.user.db.DateConverter;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.event.suggested.IRLSuggestedEvent;
import com.pridalor.core.model.event.suggested.SuggestedEvent;
import com.pridalor.core.model.group.IRLSuggestedGroup;
import com.pridalor.core.model.group.SuggestedGroup;
import com.pridalor.core.model.notifications.ExploreNotificationAction;
import com.pridalor.core.model.notifications.IRLNotificationBolded;
import com.pridalor.core.model.notifications.IRLNotificationSuggestedPollOption;
import com.pridalor.core.model.notifications.IRLUserNotification;
import com.pridalor.core.model.notifications.NotificationDao;
import com.pridalor.core.model.notifications.UserNotification;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.User;
import com.pridalor.core.model.user.notification.IRLCurrentUserNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements NotificationDao with one shared database handle, five insertion adapters and seven
 * shared DELETE statements. All of them are built once in the constructor and reused by every
 * call. The unchecked-warning suppression covers the raw SimpleArrayMap casts that
 * fetchExploreActions and fetchSuggestedEvents pass to ArrayMap.putAll when they copy chunk
 * results back into the caller's map.
 */
@SuppressWarnings("unchecked")
public final class RoomNotificationDao extends NotificationDao {
  /**
   * This is the same database object the constructor hands to the base class. Every query,
   * transaction, assertNotMainThread check and coroutine dispatch in this class goes through it,
   * so reads and writes here share its connection pool and its invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Writes one complete userNotification row per insert call, binding all 34 columns of the entity
   * in one statement. Only insertUserNotification uses it directly.
   */
  private final EntityInsertionAdapter<IRLUserNotification> userNotificationInserter;

  /**
   * Writes one (notificationId, boldedString) pair into notificationBolded. fetchBoldedStrings
   * later gathers these pairs back into one list per notification.
   */
  private final EntityInsertionAdapter<IRLNotificationBolded> notificationBoldedInserter;

  /**
   * Writes the link row that ties a user id to a notification id. The reads that join
   * currentUserNotification return only notifications that have at least one such link.
   */
  private final EntityInsertionAdapter<IRLCurrentUserNotification> currentUserNotificationInserter;

  /**
   * Writes one (notificationId, pollOption) pair. fetchPollOptions regroups these pairs into one
   * list per notification when reading.
   */
  private final EntityInsertionAdapter<IRLNotificationSuggestedPollOption> pollOptionInserter;

  /**
   * Writes one exploreNotificationAction row keyed by notificationId. fetchExploreActions reads it
   * back as the single explore action attached to a notification.
   */
  private final EntityInsertionAdapter<ExploreNotificationAction> exploreActionInserter;

  /**
   * Reusable DELETE of every bolded string attached to one notificationId, driven by
   * deleteBoldedStrings.
   */
  private final SharedSQLiteStatement deleteBoldedStatement;

  /**
   * Reusable DELETE of every poll option attached to one notificationId, driven by
   * deleteSuggestedPollOptions.
   */
  private final SharedSQLiteStatement deletePollOptionStatement;

  /**
   * Reusable DELETE of current-user links chosen by a user id and an isSecondary flag, driven by
   * deleteNotificationsForUser.
   */
  private final SharedSQLiteStatement deleteSecondaryStatement;

  /**
   * Reusable DELETE of current-user links whose notification matches an (objectName, objectId,
   * reason) triple, driven by deleteByNotificationId.
   */
  private final SharedSQLiteStatement deleteCurrentUserByObjectStatement;

  /**
   * Reusable DELETE of the userNotification rows themselves that match an (objectName, objectId,
   * reason) triple, driven by deleteByActivityGroupId.
   */
  private final SharedSQLiteStatement deleteUserNotificationByObjectStatement;

  /**
   * Reusable DELETE of bolded strings whose notification matches the (objectName, objectId,
   * reason) triple, driven by deleteByMessageGroupId.
   */
  private final SharedSQLiteStatement deleteBoldedByObjectStatement;

  /**
   * Reusable DELETE of poll options whose notification matches the (objectName, objectId, reason)
   * triple, driven by deleteByChatId.
   */
  private final SharedSQLiteStatement deletePollOptionByObjectStatement;

  /**
   * Passes the database to the base class first so the inherited logic can use it, then builds
   * every adapter and statement against that same instance. Each adapter pairs an SQL text with a
   * bind method, and bind index i fills the i-th column named in the column list. Adding, removing
   * or reordering a column therefore means changing both halves together.
   */
  public RoomNotificationDao(IRLDatabase database) {
    super(database);
    this.__db = database;
    // Anonymous adapter for the main notification table. Its createQuery text and its bind method
    // must stay in step column by column.
    this.userNotificationInserter = new EntityInsertionAdapter<IRLUserNotification>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any row that collides on a primary key or unique
        // constraint and then insert the new one. Each write therefore replaces every column, seen
        // and tapped included. To change one field, a caller must pass a full entity that already
        // carries all the other values.
        return "INSERT OR REPLACE INTO `userNotification` (`notificationId`,`updatedAt`,`timeAgo`,`time`,`message`,`messageTimeStamp`,`boldedString`,`type`,`reason`,`listId`,`objectName`,`action`,`activityId`,`image`,`objectId`,`title`,`seen`,`tapped`,`userId`,`receiverUserId`,`senderUserId`,`pictureUrl`,`isSecondary`,`link`,`subObjectId`,`isPushNotification`,`suggestedEventId`,`suggestedGroupId`,`suggestedPollTitle`,`uniqueInt`,`count`,`parentMessageId`,`parentMessagePrimaryKey`,`collapseId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 34 placeholders in column order. Nullable object fields bind NULL explicitly
      // because bindString and bindLong take non-null values. Primitive fields bind directly and
      // never produce NULL.
      @Override
      public void bind(SupportSQLiteStatement statement, IRLUserNotification entity) {
        // notificationId is index 1. The read methods use this column as the key for bolded
        // strings, poll options and the explore action, so a NULL id leaves those relations
        // unmatched.
        if (entity.getNotificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getNotificationId());
        }
        // updatedAt becomes a Long through DateConverter.toTimestamp, and a null result binds
        // NULL. The observe queries sort on this column with ORDER BY updatedAt DESC, and SQLite
        // places NULLs last in that order.
        final Long _tmp = DateConverter.toTimestamp(entity.getUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        // timeAgo is stored as plain text and binds NULL when absent.
        if (entity.getTimeAgo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTimeAgo());
        }
        // time is a primitive long, so this adapter always binds a number here and never NULL.
        statement.bindLong(4, entity.getTime());
        // message follows the usual nullable-string rule.
        if (entity.getMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMessage());
        }
        // messageTimeStamp is the column that getNotificationsPage and getNotificationsFiltered
        // compare against their lower bound and sort by. The values stored here and the bound that
        // callers pass must be on the same scale.
        statement.bindLong(6, entity.getMessageTimeStamp());
        if (entity.getBoldedString() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBoldedString());
        }
        // type is nullable text. The reads in this class never filter on it.
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        // reason is one of the three keys that the object-based deletes and the page queries match
        // with '=', so a NULL reason here can never be selected by those statements.
        if (entity.getReason() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getReason());
        }
        // listId is nullable text stored as-is.
        if (entity.getListId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getListId());
        }
        // objectName, together with objectId and reason, selects rows in the object-based deletes,
        // in getNotificationIds and in both page queries.
        if (entity.getObjectName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getObjectName());
        }
        // action is nullable text stored as-is.
        if (entity.getAction() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAction());
        }
        // activityId is nullable text stored as-is.
        if (entity.getActivityId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getActivityId());
        }
        // image is nullable text stored as-is.
        if (entity.getImage() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getImage());
        }
        // objectId is primitive, so it is always bound as a number and never NULL. The queries
        // that match on it compare with '='.
        statement.bindLong(15, entity.getObjectId());
        // title is index 16. The indexes keep counting in the column-list order even where
        // primitive columns sit between nullable ones.
        if (entity.getTitle() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTitle());
        }
        // seen and tapped are stored as 1 or 0. The read methods turn them back into booleans with
        // != 0.
        final int _tmp_1 = entity.getSeen() ? 1 : 0;
        statement.bindLong(17, _tmp_1);
        final int _tmp_2 = entity.getTapped() ? 1 : 0;
        statement.bindLong(18, _tmp_2);
        // userId is nullable. On read, each non-null value goes into its own array and is resolved
        // to a User by fetchUsers.
        if (entity.getUserId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getUserId());
        }
        // receiverUserId is the second user reference and is resolved separately from userId on
        // read.
        if (entity.getReceiverUserId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getReceiverUserId());
        }
        // senderUserId is the third user reference, also resolved through its own array on read.
        if (entity.getSenderUserId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getSenderUserId());
        }
        // pictureUrl is nullable text stored as-is.
        if (entity.getPictureUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getPictureUrl());
        }
        // isSecondary is stored as 1 or 0. observeNotifications and deleteNotificationsForUser
        // convert their boolean argument the same way, so all three must keep using exactly 1 and
        // 0 for the comparisons to match.
        final int _tmp_3 = entity.isSecondary() ? 1 : 0;
        statement.bindLong(23, _tmp_3);
        // link is nullable text stored as-is.
        if (entity.getLink() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getLink());
        }
        // subObjectId is a nullable string, unlike the primitive objectId.
        if (entity.getSubObjectId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getSubObjectId());
        }
        // isPushNotification also becomes 1 or 0.
        final int _tmp_4 = entity.isPushNotification() ? 1 : 0;
        statement.bindLong(26, _tmp_4);
        // suggestedEventId is later matched against the notificationId column of the
        // suggestedEvent table by fetchSuggestedEvents, not against any id column of that table.
        if (entity.getSuggestedEventId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getSuggestedEventId());
        }
        // suggestedGroupId is a nullable Long matched against suggestedGroup.id by fetchPeltaTra.
        // NULL means no group is attached.
        if (entity.getSuggestedGroupId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getSuggestedGroupId());
        }
        // suggestedPollTitle is nullable text. The poll options themselves live in their own
        // table.
        if (entity.getSuggestedPollTitle() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getSuggestedPollTitle());
        }
        // uniqueInt and count are primitives and bind as plain integers.
        statement.bindLong(30, entity.getUniqueInt());
        statement.bindLong(31, entity.getCount());
        // parentMessageId is tested two ways on read. getNotificationsPage requires it to be NULL,
        // and getNotificationsFiltered requires it to equal a given id.
        if (entity.getParentMessageId() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getParentMessageId());
        }
        // parentMessagePrimaryKey is nullable text stored as-is.
        if (entity.getParentMessagePrimaryKey() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getParentMessagePrimaryKey());
        }
        // collapseId is index 34, the last column. getNotificationIds returns its distinct
        // non-null values.
        if (entity.getCollapseId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getCollapseId());
        }
      }
    };
    // Adapter for notificationBolded. Both columns are nullable strings and bind NULL when absent.
    this.notificationBoldedInserter = new EntityInsertionAdapter<IRLNotificationBolded>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE only has an effect if the table has a key or unique constraint that a new
        // pair collides with.
        return "INSERT OR REPLACE INTO `notificationBolded` (`notificationId`,`boldedString`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLNotificationBolded entity) {
        // notificationId goes first, and boldedString second.
        if (entity.getNotificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getNotificationId());
        }
        if (entity.getBoldedString() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBoldedString());
        }
      }
    };
    // Adapter for the user-to-notification link table. userId is primitive and always bound.
    this.currentUserNotificationInserter = new EntityInsertionAdapter<IRLCurrentUserNotification>(database) {
      @Override
      public String createQuery() {
        // Replacing on conflict means inserting the same link twice leaves one row, provided the
        // table's key covers the pair.
        return "INSERT OR REPLACE INTO `currentUserNotification` (`userId`,`notificationId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLCurrentUserNotification entity) {
        // The user id is bound as a number even when it is zero.
        statement.bindLong(1, entity.getUserId());
        if (entity.getNotificationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNotificationId());
        }
      }
    };
    // Adapter for notificationSuggestedPollOption, with one row per option text.
    this.pollOptionInserter = new EntityInsertionAdapter<IRLNotificationSuggestedPollOption>(database) {
      @Override
      public String createQuery() {
        // Two columns: the owning notification id and the option text.
        return "INSERT OR REPLACE INTO `notificationSuggestedPollOption` (`notificationId`,`pollOption`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLNotificationSuggestedPollOption entity) {
        if (entity.getNotificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getNotificationId());
        }
        if (entity.getPollOption() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPollOption());
        }
      }
    };
    // Adapter for exploreNotificationAction. Its seven columns are read back by fixed position in
    // fetchExploreActions, whose SELECT lists them in this same order.
    this.exploreActionInserter = new EntityInsertionAdapter<ExploreNotificationAction>(database) {
      @Override
      public String createQuery() {
        // Seven placeholders, one per listed column.
        return "INSERT OR REPLACE INTO `exploreNotificationAction` (`notificationId`,`entityTypes`,`categoryIds`,`sectionKey`,`locationId`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ExploreNotificationAction entity) {
        if (entity.getNotificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getNotificationId());
        }
        if (entity.getEntityTypes() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEntityTypes());
        }
        // categoryIds is a list flattened into one string by DateConverter.INSTANCE.fromLongList.
        // fetchExploreActions turns it back with toLongList, so the two conversions must remain
        // inverses of each other.
        final String _tmp = DateConverter.INSTANCE.fromLongList(entity.getCategoryIds());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // sectionKey is nullable text stored as-is.
        if (entity.getSectionKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSectionKey());
        }
        // locationId is stored as text even though it is an id.
        if (entity.getLocationId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLocationId());
        }
        // latitude and longitude are nullable Doubles, bound with bindDouble only when present and
        // as NULL otherwise.
        if (entity.getLatitude() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getLongitude());
        }
      }
    };
    // Built once and reused through acquire and release.
    this.deleteBoldedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Compares notificationId with '=', so a null argument binds NULL. The comparison is then
        // never true and nothing is deleted.
        final String _query = "DELETE FROM notificationBolded WHERE notificationId=?";
        return _query;
      }
    };
    // Same shape as the bolded-string delete, run against the poll option table.
    this.deletePollOptionStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // A null notificationId deletes nothing, for the same reason as in the bolded delete.
        final String _query = "DELETE FROM notificationSuggestedPollOption WHERE notificationId=?";
        return _query;
      }
    };
    // Built once and reused through acquire and release.
    this.deleteSecondaryStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The inner join matches link rows to notifications on both notificationId and userId. It
        // keeps those whose notification has the given isSecondary value for the given user. The
        // outer DELETE removes link rows whose notificationId is in that set and leaves the
        // userNotification rows in place. Argument 1 is the flag, and argument 2 is the user id.
        final String _query = "DELETE FROM currentUserNotification WHERE notificationId IN (SELECT un.notificationId FROM currentUserNotification un INNER JOIN userNotification n ON (un.notificationId=n.notificationId and un.userId=n.userId ) WHERE n.isSecondary=? AND un.userId=?)";
        return _query;
      }
    };
    // Built once and reused through acquire and release.
    this.deleteCurrentUserByObjectStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The subquery looks up ids in userNotification, so this must run while those rows still
        // exist. Once deleteByActivityGroupId has removed them for the same triple, this statement
        // finds no ids and deletes nothing.
        final String _query = "DELETE FROM currentUserNotification WHERE notificationId IN (SELECT n.notificationId FROM userNotification n WHERE n.objectName=? AND n.objectId=? AND n.reason=?)";
        return _query;
      }
    };
    // Built once and reused through acquire and release.
    this.deleteUserNotificationByObjectStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The subquery reads the same table it deletes from, so the effect equals a direct WHERE
        // on the three columns. Running it removes the rows that the link, bolded and poll option
        // deletes rely on to find their ids.
        final String _query = "DELETE FROM userNotification WHERE notificationId IN (SELECT n.notificationId FROM userNotification n WHERE n.objectName=? AND n.objectId=? AND n.reason=?)";
        return _query;
      }
    };
    // Built once and reused through acquire and release.
    this.deleteBoldedByObjectStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Uses the same triple lookup as the link delete to remove bolded strings. It too must run
        // before the matching userNotification rows are deleted.
        final String _query = "DELETE FROM notificationBolded WHERE notificationId IN (SELECT n.notificationId FROM userNotification n WHERE n.objectName=? AND n.objectId=? AND n.reason=?)";
        return _query;
      }
    };
    // Built once and reused through acquire and release.
    this.deletePollOptionByObjectStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Uses the same triple lookup to remove poll options, with the same rule that it runs
        // before the notification rows are gone.
        final String _query = "DELETE FROM notificationSuggestedPollOption WHERE notificationId IN (SELECT n.notificationId FROM userNotification n WHERE n.objectName=? AND n.objectId=? AND n.reason=?)";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no converter instance has to be supplied for this class. The date
   * and list conversions here call DateConverter directly.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Turns the stored friendStatus text back into the enum by exact, case-sensitive name match, and
   * returns null when the text is null.
   */
  private FriendStatus __FriendStatus_stringToEnum(@Nullable final String _value) {
    if (_value == null) {
      return null;
    }
    // The seven case labels must spell the constant names exactly as they are stored. For example,
    // "Friends" maps to FriendStatus.Friends, but "friends" falls through to the default branch.
    switch(_value) {
      case "None":
      return FriendStatus.None;
      case "RequestSent":
      return FriendStatus.RequestSent;
      case "Friends":
      return FriendStatus.Friends;
      case "Following":
      return FriendStatus.Following;
      case "Blocked":
      return FriendStatus.Blocked;
      case "Followed":
      return FriendStatus.Followed;
      case "RequestReceived":
      return FriendStatus.RequestReceived;
      // Any text outside the seven names throws. fetchUsers calls this inside a read, so the
      // exception aborts that whole read, and its transaction ends without being marked
      // successful.
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Fills the map in place. Keys are notification ids whose values start as null, and each key
   * with an exploreNotificationAction row ends with that action as its value. Keys without a row
   * stay null. If several rows share a key, the last one read overwrites the earlier ones.
   */
  private void fetchExploreActions(@NonNull final ArrayMap<String, ExploreNotificationAction> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means no notifications were read, so no query is issued.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // The chunking walks keys by index and hands each full chunk to a recursive call. For example,
    // if the limit is 999 and the map holds 2,100 keys, the three calls get 999, 999 and then 102
    // keys, and each one takes the single-query path below.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so each query stays under SQLite's bind parameter limit
      ArrayMap<String, ExploreNotificationAction> _tmpInnerMap = new ArrayMap<String, ExploreNotificationAction>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Chunk entries start as null, so the recursive call treats them exactly like the caller's
        // own placeholders.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchExploreActions(_tmpInnerMap);
          // Copies the chunk's results back into the caller's map. Every chunk key already exists
          // in _map, so putAll only replaces values and never adds keys. _map's size and index
          // order therefore stay fixed, and _mapIndex keeps pointing at the next unprocessed key.
          _map.putAll((androidx.collection.SimpleArrayMap) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ExploreNotificationAction>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last, partly filled chunk. When the key count is an exact multiple of the
      // limit, _tmpIndex is 0 here and no extra call is made.
      if (_tmpIndex > 0) {
        fetchExploreActions(_tmpInnerMap);
        _map.putAll((androidx.collection.SimpleArrayMap) _tmpInnerMap);
      }
      // Returns so that the single-query path below never sees more keys than the limit allows.
      return;
    }
    // Builds an IN list with one '?' per key, so the statement text changes with the key count.
    // Three keys produce IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `notificationId`,`entityTypes`,`categoryIds`,`sectionKey`,`locationId`,`latitude`,`longitude` FROM `exploreNotificationAction` WHERE `notificationId` IN (");
    // The key-set size equals the map size, since ArrayMap keys are unique.
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Keys are the only arguments, hence zero plus the key count.
    final int _argCount = 0 + _inputSize;
    // Takes a pooled query object sized for that many arguments.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set iteration order. A null key binds NULL, and NULL never equals anything
    // inside IN, so a null key never receives an action.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // This cursor is walked once, so maybeCopy is false, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _foreignKeyIndex == 0
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndex(_cursor, "notificationId");
      // If the result has no notificationId column, the method returns and every value stays null.
      if (_cursorIndexOfNotificationId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // The key column is found by name, while the entity fields below are read by their fixed
        // positions in the SELECT list.
        final String _tmpKey = _cursor.getString(_cursorIndexOfNotificationId);
        // The containsKey check drops any row whose key is not one of the requested ids, so only
        // requested entries are ever written.
        if (_map.containsKey(_tmpKey)) {
          final ExploreNotificationAction _item_1;
          final String _tmpNotificationId;
          if (_cursor.isNull(0)) {
            _tmpNotificationId = null;
          } else {
            _tmpNotificationId = _cursor.getString(0);
          }
          final String _tmpEntityTypes;
          if (_cursor.isNull(1)) {
            _tmpEntityTypes = null;
          } else {
            _tmpEntityTypes = _cursor.getString(1);
          }
          final List<Long> _tmpCategoryIds;
          final String _tmp;
          if (_cursor.isNull(2)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(2);
          }
          // toLongList rebuilds the category id list from its stored string, and a NULL column
          // passes null to it.
          _tmpCategoryIds = DateConverter.INSTANCE.toLongList(_tmp);
          final String _tmpSectionKey;
          if (_cursor.isNull(3)) {
            _tmpSectionKey = null;
          } else {
            _tmpSectionKey = _cursor.getString(3);
          }
          final String _tmpLocationId;
          if (_cursor.isNull(4)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(4);
          }
          final Double _tmpLatitude;
          if (_cursor.isNull(5)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(5);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(6)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(6);
          }
          // The constructor arguments follow the SELECT column order, positions 0 through 6.
          _item_1 = new ExploreNotificationAction(_tmpNotificationId,_tmpEntityTypes,_tmpCategoryIds,_tmpSectionKey,_tmpLocationId,_tmpLatitude,_tmpLongitude);
          // Replaces the null placeholder, and the caller then looks the action up by the same
          // notification id.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closing in finally releases the cursor even when a conversion throws part-way through.
      _cursor.close();
    }
  }

  /**
   * Appends into lists that the caller has already created. Each key is a notification id mapped
   * to an empty list, and every matching bolded string is added to that list. Keys with no rows
   * keep their empty list, so callers never receive null here.
   */
  private void fetchBoldedStrings(@NonNull final ArrayMap<String, ArrayList<String>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunks here reuse the caller's own list objects as values. The recursive calls append
    // straight into those lists, so nothing has to be copied back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so each query stays under SQLite's bind parameter limit
      ArrayMap<String, ArrayList<String>> _tmpInnerMap = new ArrayMap<String, ArrayList<String>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The value put into the chunk is the same ArrayList reference, not a copy. That shared
        // reference is what makes the copy-back step unnecessary.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // After this call the caller's lists for these keys are filled, and a fresh chunk
          // starts.
          fetchBoldedStrings(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<String>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Processes the remainder when the key count is not a multiple of the limit.
      if (_tmpIndex > 0) {
        fetchBoldedStrings(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column 0 is the bolded string and column 1 the notification id. The loop reads the string by
    // position 0 and the id by name.
    _stringBuilder.append("SELECT `boldedString`,`notificationId` FROM `notificationBolded` WHERE `notificationId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _foreignKeyIndex == 1
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndex(_cursor, "notificationId");
      if (_cursorIndexOfNotificationId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Looks up the list for the row's notification id, and skips rows for ids that are not in
        // the map.
        final ArrayList<String> _tmpRelation = _map.get(_cursor.getString(_cursorIndexOfNotificationId));
        // A null list means the id was not requested, so the row is ignored.
        if (_tmpRelation != null) {
          final String _item_1;
          if (_cursor.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getString(0);
          }
          // A NULL string is added as a null element. The query has no ORDER BY, so the list order
          // is whatever order SQLite returns the rows in.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Follows the same pattern as fetchBoldedStrings, filling each notification's pre-created list
   * with its poll option texts.
   */
  private void fetchPollOptions(@NonNull final ArrayMap<String, ArrayList<String>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunks share the caller's list objects, so their results need no copy back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so each query stays under SQLite's bind parameter limit
      ArrayMap<String, ArrayList<String>> _tmpInnerMap = new ArrayMap<String, ArrayList<String>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Carries the caller's list reference into the chunk so that results land directly in the
        // caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchPollOptions(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<String>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchPollOptions(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column 0 is the option text and column 1 the notification id.
    _stringBuilder.append("SELECT `pollOption`,`notificationId` FROM `notificationSuggestedPollOption` WHERE `notificationId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _foreignKeyIndex == 1
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndex(_cursor, "notificationId");
      if (_cursorIndexOfNotificationId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Rows whose id has no list in the map are ignored.
        final ArrayList<String> _tmpRelation = _map.get(_cursor.getString(_cursorIndexOfNotificationId));
        if (_tmpRelation != null) {
          final String _item_1;
          if (_cursor.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getString(0);
          }
          // NULL options become null elements, and the list order is SQLite's row order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each key's value with a SuggestedEvent built from the suggestedEvent row whose
   * notificationId column equals the key. It adds two id lists loaded from suggestedEventGroup and
   * suggestedEventUser, and keys without a row stay null. The keys come from the suggestedEventId
   * values of userNotification rows.
   */
  private void fetchSuggestedEvents(@NonNull final ArrayMap<String, SuggestedEvent> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Uses the same chunk-and-copy-back scheme as fetchExploreActions. Chunks carry null
    // placeholders, each recursive call fills them, and putAll copies the results into keys the
    // map already holds.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so each query stays under SQLite's bind parameter limit
      ArrayMap<String, SuggestedEvent> _tmpInnerMap = new ArrayMap<String, SuggestedEvent>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The placeholder is null regardless of the outer value, because the outer values are all
        // null placeholders too.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchSuggestedEvents(_tmpInnerMap);
          // Writes the chunk's built events back into the caller's map without changing its key
          // order.
          _map.putAll((androidx.collection.SimpleArrayMap) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, SuggestedEvent>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchSuggestedEvents(_tmpInnerMap);
        _map.putAll((androidx.collection.SimpleArrayMap) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads ten columns by position: 0 notificationId, 1 title, 2 startDate, 3 date, 4
    // locationName, 5 latitude, 6 longitude, 7 description, 8 image and 9 link.
    _stringBuilder.append("SELECT `notificationId`,`title`,`startDate`,`date`,`locationName`,`latitude`,`longitude`,`description`,`image`,`link` FROM `suggestedEvent` WHERE `notificationId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Passed true, like fetchPeltaTra and the public reads, because this cursor is walked
    // twice with a rewind in between. The helpers that walk their cursor once pass false.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // _foreignKeyIndex == 0
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndex(_cursor, "notificationId");
      // If the notificationId column is absent, the method returns with every value still null,
      // before any nested lookup runs.
      if (_cursorIndexOfNotificationId == -1) {
        return;
      }
      // Two maps keyed by event notification id, one to receive group ids and one to receive user
      // ids. Both are filled before any event object is built.
      final ArrayMap<String, ArrayList<Long>> _tmpArrayMap = new ArrayMap<String, ArrayList<Long>>();
      final ArrayMap<String, ArrayList<Long>> _tmpArrayMap_1 = new ArrayMap<String, ArrayList<Long>>();
      // In the first pass, each event row gets an empty list in both maps, so the nested helpers
      // have a list to append to for every event found.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(0);
        ArrayList<Long> _tmpRelation = _tmpArrayMap.get(_tmpKey);
        // The null check keeps one list per key when the same id appears on several rows.
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<Long>();
          _tmpArrayMap.put(_tmpKey, _tmpRelation);
        }
        final String _tmpKey_1 = _cursor.getString(0);
        ArrayList<Long> _tmpRelation_1 = _tmpArrayMap_1.get(_tmpKey_1);
        if (_tmpRelation_1 == null) {
          _tmpRelation_1 = new ArrayList<Long>();
          _tmpArrayMap_1.put(_tmpKey_1, _tmpRelation_1);
        }
      }
      // Rewinds to before the first row so that the second moveToNext loop starts again at row
      // one.
      _cursor.moveToPosition(-1);
      // Loads the groupId values from suggestedEventGroup into the first map's lists.
      fetchSuggestedEventGroupIds(_tmpArrayMap);
      // Loads the userId values from suggestedEventUser into the second map's lists.
      fetchSuggestedEventUserIds(_tmpArrayMap_1);
      while (_cursor.moveToNext()) {
        // Skips rows with a NULL id before the id is used as a map key.
        if (!_cursor.isNull(_cursorIndexOfNotificationId)) {
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfNotificationId);
          // Only requested keys receive a value, and other rows are ignored.
          if (_map.containsKey(_tmpKey_2)) {
            final SuggestedEvent _item_1;
            final IRLSuggestedEvent _tmpEntity;
            final String _tmpNotificationId;
            if (_cursor.isNull(0)) {
              _tmpNotificationId = null;
            } else {
              _tmpNotificationId = _cursor.getString(0);
            }
            final String _tmpTitle;
            if (_cursor.isNull(1)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(1);
            }
            final Date _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(2);
            }
            // startDate and date are stored as Long timestamps and turned into Dates by
            // DateConverter.fromTimestamp. NULL columns pass null.
            _tmpStartDate = DateConverter.fromTimestamp(_tmp);
            final Date _tmpDate;
            final Long _tmp_1;
            if (_cursor.isNull(3)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(3);
            }
            _tmpDate = DateConverter.fromTimestamp(_tmp_1);
            final String _tmpLocationName;
            if (_cursor.isNull(4)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(4);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(5)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(5);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(6)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(6);
            }
            final String _tmpDescription;
            if (_cursor.isNull(7)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(7);
            }
            final String _tmpImage;
            if (_cursor.isNull(8)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(8);
            }
            final String _tmpLink;
            if (_cursor.isNull(9)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(9);
            }
            // Builds the event row object with its arguments in SELECT column order.
            _tmpEntity = new IRLSuggestedEvent(_tmpNotificationId,_tmpTitle,_tmpStartDate,_tmpDate,_tmpLocationName,_tmpLatitude,_tmpLongitude,_tmpDescription,_tmpImage,_tmpLink);
            ArrayList<Long> _tmpAttendingIdList;
            // This list holds the groupId values loaded from suggestedEventGroup for this event's
            // id. An absent entry becomes an empty list.
            final ArrayList<Long> _tmpAttendingIdListInner = _tmpArrayMap.get(_cursor.getString(0));
            if (_tmpAttendingIdListInner != null) {
              _tmpAttendingIdList = _tmpAttendingIdListInner;
            } else {
              _tmpAttendingIdList = new ArrayList<Long>();
            }
            ArrayList<Long> _tmpInviteKeyList;
            // This list holds the userId values loaded from suggestedEventUser for the same id,
            // again defaulting to empty.
            final ArrayList<Long> _tmpInviteKeyListInner = _tmpArrayMap_1.get(_cursor.getString(0));
            if (_tmpInviteKeyListInner != null) {
              _tmpInviteKeyList = _tmpInviteKeyListInner;
            } else {
              _tmpInviteKeyList = new ArrayList<Long>();
            }
            // SuggestedEvent receives the row first, then the group id list, then the user id
            // list.
            _item_1 = new SuggestedEvent(_tmpEntity,_tmpAttendingIdList,_tmpInviteKeyList);
            // Stores the event under the requested key, replacing its null placeholder.
            _map.put(_tmpKey_2, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends the groupId values from suggestedEventGroup to the list mapped to each event's
   * notification id. Events with no group rows keep an empty list.
   */
  private void fetchSuggestedEventGroupIds(@NonNull final ArrayMap<String, ArrayList<Long>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunks share the caller's list objects, so no copy back is needed after each recursive call.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so each query stays under SQLite's bind parameter limit
      ArrayMap<String, ArrayList<Long>> _tmpInnerMap = new ArrayMap<String, ArrayList<Long>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The outer list reference goes into the chunk unchanged.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchSuggestedEventGroupIds(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Long>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchSuggestedEventGroupIds(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column 0 is groupId and column 1 notificationId.
    _stringBuilder.append("SELECT `groupId`,`notificationId` FROM `suggestedEventGroup` WHERE `notificationId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _foreignKeyIndex == 1
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndex(_cursor, "notificationId");
      if (_cursorIndexOfNotificationId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Rows whose id has no list are skipped.
        final ArrayList<Long> _tmpRelation = _map.get(_cursor.getString(_cursorIndexOfNotificationId));
        if (_tmpRelation != null) {
          final Long _item_1;
          if (_cursor.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getLong(0);
          }
          // NULL group ids are kept as null elements. The order follows SQLite's row order, since
          // the query has no ORDER BY.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends the userId values from suggestedEventUser for each event's notification id, with the
   * same rules as fetchSuggestedEventGroupIds.
   */
  private void fetchSuggestedEventUserIds(@NonNull final ArrayMap<String, ArrayList<Long>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunked exactly like the group id helper, with shared lists and no copy back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so each query stays under SQLite's bind parameter limit
      ArrayMap<String, ArrayList<Long>> _tmpInnerMap = new ArrayMap<String, ArrayList<Long>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchSuggestedEventUserIds(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Long>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchSuggestedEventUserIds(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column 0 is userId and column 1 notificationId.
    _stringBuilder.append("SELECT `userId`,`notificationId` FROM `suggestedEventUser` WHERE `notificationId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _foreignKeyIndex == 1
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndex(_cursor, "notificationId");
      if (_cursorIndexOfNotificationId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Looks rows up by notification id and drops unmatched rows.
        final ArrayList<Long> _tmpRelation = _map.get(_cursor.getString(_cursorIndexOfNotificationId));
        if (_tmpRelation != null) {
          final Long _item_1;
          if (_cursor.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getLong(0);
          }
          // NULL user ids become null elements in the list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each suggestedGroup id key with a SuggestedGroup built from its suggestedGroup row plus
   * the userId list from suggestedGroupUser. Ids without a row stay null.
   */
  private void fetchPeltaTra(@NonNull final LongSparseArray<SuggestedGroup> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Uses the same chunk-and-copy-back scheme as fetchUsers, with each chunk also loading its own
    // nested user id lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so each query stays under SQLite's bind parameter limit
      LongSparseArray<SuggestedGroup> _tmpInnerMap = new LongSparseArray<SuggestedGroup>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Placeholders are null, so the recursive call fills them just like the caller's own.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchPeltaTra(_tmpInnerMap);
          // LongSparseArray.putAll replaces the values of keys the outer array already holds, so
          // its size and key order do not change during the walk.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<SuggestedGroup>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchPeltaTra(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads eight columns by position: 0 id, 1 createdAt, 2 image, 3 recurringTitleName, 4
    // recurringFrequency, 5 title, 6 updatedAt and 7 description. createdAt and updatedAt are read
    // as strings here, not as timestamps.
    _stringBuilder.append("SELECT `id`,`createdAt`,`image`,`recurringTitleName`,`recurringFrequency`,`title`,`updatedAt`,`description` FROM `suggestedGroup` WHERE `id` IN (");
    // The key count comes from the array itself, since a LongSparseArray has no key set.
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray keeps its keys in ascending order, so the ids are bound smallest first.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // _foreignKeyIndex == 0
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      // An absent id column ends the call with every value still null.
      if (_cursorIndexOfId == -1) {
        return;
      }
      // One user id list per group row, keyed by group id, filled before any SuggestedGroup is
      // built.
      final LongSparseArray<ArrayList<Long>> _tmpLongSparseArray = new LongSparseArray<ArrayList<Long>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(0);
        ArrayList<Long> _tmpRelation = _tmpLongSparseArray.get(_tmpKey);
        // Keeps a single list when a group id repeats.
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<Long>();
          _tmpLongSparseArray.put(_tmpKey, _tmpRelation);
        }
      }
      // Rewinds so that the second loop starts again at the first row.
      _cursor.moveToPosition(-1);
      // Loads the userId values for all the groups at once, in chunks if there are too many ids.
      fetchSuggestedGroupUserIds(_tmpLongSparseArray);
      while (_cursor.moveToNext()) {
        // NULL ids are skipped before the key lookup.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          // Only groups that were requested are built.
          if (_map.containsKey(_tmpKey_1)) {
            final SuggestedGroup _item_1;
            final IRLSuggestedGroup _tmpEntity;
            final long _tmpId;
            // Read as a primitive long, since the isNull check above has already ruled out NULL
            // for this column.
            _tmpId = _cursor.getLong(0);
            final String _tmpCreatedAt;
            if (_cursor.isNull(1)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(1);
            }
            final String _tmpImage;
            if (_cursor.isNull(2)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(2);
            }
            final String _tmpRecurringTitleName;
            if (_cursor.isNull(3)) {
              _tmpRecurringTitleName = null;
            } else {
              _tmpRecurringTitleName = _cursor.getString(3);
            }
            final String _tmpRecurringFrequency;
            if (_cursor.isNull(4)) {
              _tmpRecurringFrequency = null;
            } else {
              _tmpRecurringFrequency = _cursor.getString(4);
            }
            final String _tmpTitle;
            if (_cursor.isNull(5)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(5);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(6)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(6);
            }
            final String _tmpDescription;
            if (_cursor.isNull(7)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(7);
            }
            // The IRLSuggestedGroup arguments follow the SELECT column order.
            _tmpEntity = new IRLSuggestedGroup(_tmpId,_tmpCreatedAt,_tmpImage,_tmpRecurringTitleName,_tmpRecurringFrequency,_tmpTitle,_tmpUpdatedAt,_tmpDescription);
            ArrayList<Long> _tmpAttendingIdList;
            // Takes the user id list for this group, or an empty list if none was created.
            final ArrayList<Long> _tmpAttendingIdListInner = _tmpLongSparseArray.get(_cursor.getLong(0));
            if (_tmpAttendingIdListInner != null) {
              _tmpAttendingIdList = _tmpAttendingIdListInner;
            } else {
              _tmpAttendingIdList = new ArrayList<Long>();
            }
            // SuggestedGroup pairs the row with its user id list, and the result replaces the null
            // placeholder.
            _item_1 = new SuggestedGroup(_tmpEntity,_tmpAttendingIdList);
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends the userId values from suggestedGroupUser to the list for each group id. Groups
   * without rows keep an empty list.
   */
  private void fetchSuggestedGroupUserIds(@NonNull final LongSparseArray<ArrayList<Long>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Chunks reuse the caller's lists, so their results need no copy back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so each query stays under SQLite's bind parameter limit
      LongSparseArray<ArrayList<Long>> _tmpInnerMap = new LongSparseArray<ArrayList<Long>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The outer list reference is carried into the chunk.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchSuggestedGroupUserIds(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Long>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchSuggestedGroupUserIds(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column 0 is userId and column 1 the group id, which is called id in this table.
    _stringBuilder.append("SELECT `userId`,`id` FROM `suggestedGroupUser` WHERE `id` IN (");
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
      // _foreignKeyIndex == 1
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      if (_cursorIndexOfId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Rows whose group id has no list are skipped.
        final ArrayList<Long> _tmpRelation = _map.get(_cursor.getLong(_cursorIndexOfId));
        if (_tmpRelation != null) {
          final Long _item_1;
          if (_cursor.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getLong(0);
          }
          // NULL user ids become null elements, and the list order is SQLite's row order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each user id key with a User read from the user table. Ids with no row keep null, so
   * callers get a null User for a reference that points nowhere.
   */
  private void fetchUsers(@NonNull final LongSparseArray<User> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Chunk placeholders are null, the recursive calls fill them, and putAll writes the results
    // back into keys the array already holds.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so each query stays under SQLite's bind parameter limit
      LongSparseArray<User> _tmpInnerMap = new LongSparseArray<User>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Each chunk gets the next id with a null placeholder.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchUsers(_tmpInnerMap);
          // Copies the chunk's users back. Every key already exists in _map, so its size and key
          // order stay the same.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<User>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchUsers(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects thirty-seven columns by name, and every read below uses its fixed position 0 through
    // 36 in this list. Inserting or reordering a column means shifting every later index.
    _stringBuilder.append("SELECT `userId`,`userKey`,`username`,`first`,`last`,`bio`,`isDeleted`,`isPublic`,`isVerified`,`organizationId`,`picture`,`signedUp`,`phone`,`email`,`friendStatus`,`isoCode`,`code`,`grantedNotifs`,`latitude`,`longitude`,`timezone`,`birthday`,`gender`,`webBlob`,`addMeCloseFriend`,`shareUrl`,`canDirectMessage`,`suggestedReason`,`schoolState`,`schoolName`,`schoolType`,`friendButtonSuccessCopy`,`friendButtonCopy`,`appAvailable`,`shouldPersist`,`isBlocked`,`areaCode` FROM `user` WHERE `userId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in the ascending key order that LongSparseArray maintains.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This cursor is walked once, so there is no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _foreignKeyIndex == 0
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      // An absent userId column leaves every value null.
      if (_cursorIndexOfUserId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // NULL ids are skipped, and the remaining ones must be among the requested keys to be
        // kept.
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          // A user row that no one asked for is ignored.
          if (_map.containsKey(_tmpKey)) {
            final User _item_1;
            final IRLUser _tmpEntity;
            final long _tmpUserId;
            // userId is read as a primitive here, since NULL was ruled out just above.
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
            // isDeleted, isPublic, isVerified, signedUp, grantedNotifs, appAvailable,
            // shouldPersist and isBlocked are read as ints and become true for any nonzero value.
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
            // organizationId stays a nullable Long, so NULL is kept as null rather than becoming
            // 0.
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
            // The friendStatus text goes through __FriendStatus_stringToEnum, which throws on
            // unknown text and can therefore abort the whole read.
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
            // birthday is a nullable timestamp turned into a Date by DateConverter.fromTimestamp.
            _tmpBirthday = DateConverter.fromTimestamp(_tmp_5);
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
            // addMeCloseFriend stays a nullable Integer instead of being mapped to a boolean.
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
            final Integer _tmp_6;
            if (_cursor.isNull(26)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(26);
            }
            // canDirectMessage has three states. NULL gives null, 0 gives false, and any other
            // value, such as 1 or 2, gives true.
            _tmpCanDirectMessage = _tmp_6 == null ? null : _tmp_6 != 0;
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
            // appAvailable is a primitive flag, so a stored 0 and any nonzero value are the only
            // two outcomes.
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
            // The argument order must match the IRLUser constructor exactly, with all thirty-seven
            // values passed in SELECT order.
            _tmpEntity = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
            // The user row is wrapped in User before it is stored under its id.
            _item_1 = new User(_tmpEntity);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Removes the current-user links for one user and one isSecondary value. It runs synchronously
   * on the caller's thread.
   */
  @Override
  public void deleteNotificationsForUser(final long userId, final boolean isSecondary) {
    // Throws when called on the main thread, unless the database allows main-thread queries,
    // because this delete blocks the calling thread.
    __db.assertNotMainThread();
    // Takes the shared compiled statement, which must be released in the finally block below so
    // that later calls can reuse it.
    final SupportSQLiteStatement _stmt = deleteSecondaryStatement.acquire();
    int _argIndex = 1;
    // The flag becomes 1 or 0 to match how isSecondary is stored. For example, true binds 1.
    final int _tmp = isSecondary ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Argument 2 is the user id used in the inner join's filter.
    _stmt.bindLong(_argIndex, userId);
    // Wrapping the delete in Room's transaction lets Room refresh its invalidation tracker when
    // the transaction ends. That refresh is what makes the observe flows rerun.
    __db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran. An exception from the delete
      // skips that call, and the delete rolls back.
      __db.endTransaction();
      // The statement is released after the transaction ends, on both success and failure.
      deleteSecondaryStatement.release(_stmt);
    }
  }

  /**
   * Removes the current-user links for notifications matching (objectName, objectId, reason) and
   * leaves the notification rows themselves. It finds ids through userNotification, so call it
   * before deleteByActivityGroupId for the same triple.
   */
  @Override
  public void deleteByNotificationId(final String objectName, final long objectId,
      final String reason) {
    // This is a blocking delete and is refused on the main thread.
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteCurrentUserByObjectStatement.acquire();
    int _argIndex = 1;
    // A null objectName binds NULL, and objectName=NULL is never true, so a null name deletes
    // nothing. The same holds for a null reason.
    if (objectName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, objectName);
    }
    _argIndex = 2;
    // Argument positions follow the SQL: 1 is objectName, 2 objectId and 3 reason.
    _stmt.bindLong(_argIndex, objectId);
    _argIndex = 3;
    if (reason == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reason);
    }
    // The single statement runs inside a transaction so that the observe flows are notified when
    // it ends.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteCurrentUserByObjectStatement.release(_stmt);
    }
  }

  /**
   * Runs the base class's deleteNotifications inside one transaction. If it returns normally, the
   * changes commit together; if it throws, setTransactionSuccessful is skipped and all of them
   * roll back.
   */
  @Override
  public void deleteNotifications(final String objectName, final long objectId,
      final String reason) {
    // Opening the transaction here means that writes made inside the base class's call on this
    // thread belong to it.
    __db.beginTransaction();
    try {
      // Delegates to the inherited implementation with the same arguments.
      super.deleteNotifications(objectName, objectId, reason);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every poll option of one notification id, synchronously and off the main thread.
   */
  @Override
  public void deleteSuggestedPollOptions(final String notificationId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deletePollOptionStatement.acquire();
    int _argIndex = 1;
    // A null id binds NULL and removes nothing.
    if (notificationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notificationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deletePollOptionStatement.release(_stmt);
    }
  }

  /**
   * Removes the userNotification rows matching (objectName, objectId, reason). The link, bolded
   * and poll option deletes for the same triple find their ids through these rows, so they have to
   * run before this one.
   */
  @Override
  public void deleteByActivityGroupId(final String objectName, final long objectId,
      final String reason) {
    __db.assertNotMainThread();
    // Uses the statement whose subquery reads the table it deletes from.
    final SupportSQLiteStatement _stmt = deleteUserNotificationByObjectStatement.acquire();
    int _argIndex = 1;
    if (objectName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, objectName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, objectId);
    _argIndex = 3;
    if (reason == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reason);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteUserNotificationByObjectStatement.release(_stmt);
    }
  }

  /**
   * Removes the bolded strings of every notification matching (objectName, objectId, reason),
   * found through userNotification. Run it before those notification rows are deleted.
   */
  @Override
  public void deleteByMessageGroupId(final String objectName, final long objectId,
      final String reason) {
    __db.assertNotMainThread();
    // Uses the bolded-by-object statement, which is bound in the same objectName, objectId, reason
    // order.
    final SupportSQLiteStatement _stmt = deleteBoldedByObjectStatement.acquire();
    int _argIndex = 1;
    if (objectName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, objectName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, objectId);
    _argIndex = 3;
    if (reason == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reason);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteBoldedByObjectStatement.release(_stmt);
    }
  }

  /**
   * Removes the poll options of every notification matching (objectName, objectId, reason), with
   * the same lookup and ordering rule as the other triple deletes.
   */
  @Override
  public void deleteByChatId(final String objectName, final long objectId,
      final String reason) {
    __db.assertNotMainThread();
    // Uses the poll-option-by-object statement, bound in the same three positions.
    final SupportSQLiteStatement _stmt = deletePollOptionByObjectStatement.acquire();
    int _argIndex = 1;
    if (objectName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, objectName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, objectId);
    _argIndex = 3;
    if (reason == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reason);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deletePollOptionByObjectStatement.release(_stmt);
    }
  }

  /**
   * Removes every bolded string of one notification id, blocking the calling thread.
   */
  @Override
  public void deleteBoldedStrings(final String notificationId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteBoldedStatement.acquire();
    int _argIndex = 1;
    // A null id binds NULL and removes nothing.
    if (notificationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notificationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteBoldedStatement.release(_stmt);
    }
  }

  /**
   * Returns each distinct non-null collapseId among the notifications of one object, synchronously
   * on the caller's thread. The reason column is not part of this filter.
   */
  @Override
  public List<String> getNotificationIds(final String objectName, final long objectId) {
    // GROUP BY collapseId folds repeats into one row, so rows with collapseId a, a, b and NULL
    // yield a and b. With no ORDER BY the list order is unspecified, and a null objectName matches
    // nothing and gives an empty list.
    final String _sql = "SELECT collapseId FROM userNotification WHERE objectName=? AND objectId=? AND collapseId is NOT NULL GROUP BY collapseId";
    // A pooled query with two arguments, released in the finally block together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (objectName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectId);
    // The check comes after binding but before the query, so a main-thread call throws before
    // touching the database.
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list to the row count up front.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // collapseId values arrive non-null because of the IS NOT NULL filter, and each is added
        // as a string.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool whether or not reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one notification with all of its relations, but only if the notification has at least
   * one current-user link. Otherwise it returns null.
   */
  @Override
  public Object getNotificationByKey(final String notificationId,
      final Continuation<? super UserNotification> $completion) {
    // n.* keeps only the userNotification columns, so the join acts purely as a filter. If several
    // link rows share the id, the join repeats the row, and LIMIT 1 keeps one.
    final String _sql = "SELECT n.* FROM userNotification AS n INNER JOIN currentUserNotification cn ON n.notificationId=cn.notificationId WHERE n.notificationId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (notificationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationId);
    }
    // A cancellation signal that is handed to CoroutinesRoom.execute together with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // With inTransaction true, execute dispatches the callable to Room's transaction dispatcher,
    // or runs it in place when a transaction is already open. It then resumes the continuation
    // with the callable's return value.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<UserNotification>() {
      @Override
      @Nullable
      public UserNotification call() throws Exception {
        // The main query and all the relation queries share one transaction, so no other write can
        // commit between them and the relations match the rows just read.
        __db.beginTransaction();
        try {
          // maybeCopy is true because this cursor is read, rewound and read again.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow fails with an exception if a column is absent, unlike the
            // helpers, which return quietly. Each index is resolved by name, so the order of
            // columns in the table does not matter here.
            final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfTimeAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "timeAgo");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
            final int _cursorIndexOfBoldedString = CursorUtil.getColumnIndexOrThrow(_cursor, "boldedString");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
            final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            final int _cursorIndexOfTapped = CursorUtil.getColumnIndexOrThrow(_cursor, "tapped");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfReceiverUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverUserId");
            final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
            final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
            final int _cursorIndexOfIsSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecondary");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfSubObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subObjectId");
            final int _cursorIndexOfIsPushNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushNotification");
            final int _cursorIndexOfSuggestedEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedEventId");
            final int _cursorIndexOfSuggestedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedGroupId");
            final int _cursorIndexOfSuggestedPollTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedPollTitle");
            final int _cursorIndexOfUniqueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueInt");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfParentMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentMessageId");
            final int _cursorIndexOfParentMessagePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "parentMessagePrimaryKey");
            final int _cursorIndexOfCollapseId = CursorUtil.getColumnIndexOrThrow(_cursor, "collapseId");
            // Three separate user arrays, one per role: userId, receiverUserId and senderUserId.
            // An id used in two roles is fetched once for each role.
            final LongSparseArray<User> _collectionUserObject = new LongSparseArray<User>();
            final LongSparseArray<User> _collectionUserObject_1 = new LongSparseArray<User>();
            final LongSparseArray<User> _collectionUserObject_2 = new LongSparseArray<User>();
            // The relation maps start with null or empty-list placeholders, and the fetch helpers
            // fill them before any object is built.
            final ArrayMap<String, ArrayList<String>> _collectionBoldedStrings = new ArrayMap<String, ArrayList<String>>();
            final ArrayMap<String, ArrayList<String>> _collectionPollOptions = new ArrayMap<String, ArrayList<String>>();
            final ArrayMap<String, SuggestedEvent> _collectionSuggestedEvent = new ArrayMap<String, SuggestedEvent>();
            final LongSparseArray<SuggestedGroup> _collectionSuggestedGroup = new LongSparseArray<SuggestedGroup>();
            final ArrayMap<String, ExploreNotificationAction> _collectionExploreAction = new ArrayMap<String, ExploreNotificationAction>();
            // The first pass only collects keys. For example, a row with userId 7 and senderUserId
            // 9 puts 7 in the first user array and 9 in the third.
            while (_cursor.moveToNext()) {
              // NULL user ids are not collected, so those rows get a null User later.
              if (!_cursor.isNull(_cursorIndexOfUserId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                _collectionUserObject.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfReceiverUserId);
                _collectionUserObject_1.put(_tmpKey_1, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSenderUserId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSenderUserId);
                _collectionUserObject_2.put(_tmpKey_2, null);
              }
              // Each notification id gets one empty list. The null check keeps the first list when
              // the id repeats, so repeated rows share it.
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfNotificationId);
              if (_collectionBoldedStrings.get(_tmpKey_3) == null) {
                _collectionBoldedStrings.put(_tmpKey_3, new ArrayList<String>());
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfNotificationId);
              if (_collectionPollOptions.get(_tmpKey_4) == null) {
                _collectionPollOptions.put(_tmpKey_4, new ArrayList<String>());
              }
              // Only non-null event ids are requested, and a NULL id leaves the event null.
              if (!_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfSuggestedEventId);
                _collectionSuggestedEvent.put(_tmpKey_5, null);
              }
              // Only non-null group ids are requested.
              if (!_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
                _collectionSuggestedGroup.put(_tmpKey_6, null);
              }
              // Every notification id gets a null placeholder for its explore action.
              final String _tmpKey_7 = _cursor.getString(_cursorIndexOfNotificationId);
              _collectionExploreAction.put(_tmpKey_7, null);
            }
            // Rewinds so that the later moveToFirst or moveToNext starts at the first row again.
            _cursor.moveToPosition(-1);
            // Each helper fills only its own map, so these calls do not depend on one another's
            // order.
            fetchUsers(_collectionUserObject);
            fetchUsers(_collectionUserObject_1);
            fetchUsers(_collectionUserObject_2);
            fetchBoldedStrings(_collectionBoldedStrings);
            fetchPollOptions(_collectionPollOptions);
            // fetchSuggestedEvents issues its own nested queries for group and user ids inside
            // this same transaction.
            fetchSuggestedEvents(_collectionSuggestedEvent);
            // fetchPeltaTra loads the suggested groups and, through its nested helper, their user
            // ids.
            fetchPeltaTra(_collectionSuggestedGroup);
            fetchExploreActions(_collectionExploreAction);
            final UserNotification _result;
            // Only the first row is turned into a result. With no rows, the method returns null.
            if (_cursor.moveToFirst()) {
              final IRLUserNotification _tmpIrlNotification;
              final String _tmpNotificationId;
              if (_cursor.isNull(_cursorIndexOfNotificationId)) {
                _tmpNotificationId = null;
              } else {
                _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
              }
              final Date _tmpUpdatedAt;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              // updatedAt is read as a nullable Long and converted to a Date, and NULL gives null.
              _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp);
              final String _tmpTimeAgo;
              if (_cursor.isNull(_cursorIndexOfTimeAgo)) {
                _tmpTimeAgo = null;
              } else {
                _tmpTimeAgo = _cursor.getString(_cursorIndexOfTimeAgo);
              }
              final long _tmpTime;
              // time is primitive and is read without a NULL check.
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
              }
              final long _tmpMessageTimeStamp;
              _tmpMessageTimeStamp = _cursor.getLong(_cursorIndexOfMessageTimeStamp);
              final String _tmpBoldedString;
              if (_cursor.isNull(_cursorIndexOfBoldedString)) {
                _tmpBoldedString = null;
              } else {
                _tmpBoldedString = _cursor.getString(_cursorIndexOfBoldedString);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpReason;
              if (_cursor.isNull(_cursorIndexOfReason)) {
                _tmpReason = null;
              } else {
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
              }
              final String _tmpListId;
              if (_cursor.isNull(_cursorIndexOfListId)) {
                _tmpListId = null;
              } else {
                _tmpListId = _cursor.getString(_cursorIndexOfListId);
              }
              final String _tmpObjectName;
              if (_cursor.isNull(_cursorIndexOfObjectName)) {
                _tmpObjectName = null;
              } else {
                _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
              }
              final String _tmpAction;
              if (_cursor.isNull(_cursorIndexOfAction)) {
                _tmpAction = null;
              } else {
                _tmpAction = _cursor.getString(_cursorIndexOfAction);
              }
              final String _tmpActivityId;
              if (_cursor.isNull(_cursorIndexOfActivityId)) {
                _tmpActivityId = null;
              } else {
                _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
              }
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              final long _tmpObjectId;
              _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final boolean _tmpSeen;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
              // Any nonzero stored value reads as seen.
              _tmpSeen = _tmp_1 != 0;
              final boolean _tmpTapped;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfTapped);
              _tmpTapped = _tmp_2 != 0;
              // The user id stays a nullable Long on the row object, independent of whether a User
              // was found for it.
              final Long _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              }
              final Long _tmpReceiverUserId;
              if (_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                _tmpReceiverUserId = null;
              } else {
                _tmpReceiverUserId = _cursor.getLong(_cursorIndexOfReceiverUserId);
              }
              final Long _tmpSenderUserId;
              if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
                _tmpSenderUserId = null;
              } else {
                _tmpSenderUserId = _cursor.getLong(_cursorIndexOfSenderUserId);
              }
              final String _tmpPictureUrl;
              if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
                _tmpPictureUrl = null;
              } else {
                _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
              }
              final boolean _tmpIsSecondary;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSecondary);
              _tmpIsSecondary = _tmp_3 != 0;
              final String _tmpLink;
              if (_cursor.isNull(_cursorIndexOfLink)) {
                _tmpLink = null;
              } else {
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
              }
              final String _tmpSubObjectId;
              if (_cursor.isNull(_cursorIndexOfSubObjectId)) {
                _tmpSubObjectId = null;
              } else {
                _tmpSubObjectId = _cursor.getString(_cursorIndexOfSubObjectId);
              }
              final boolean _tmpIsPushNotification;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsPushNotification);
              _tmpIsPushNotification = _tmp_4 != 0;
              final String _tmpSuggestedEventId;
              if (_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                _tmpSuggestedEventId = null;
              } else {
                _tmpSuggestedEventId = _cursor.getString(_cursorIndexOfSuggestedEventId);
              }
              final Long _tmpSuggestedGroupId;
              if (_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                _tmpSuggestedGroupId = null;
              } else {
                _tmpSuggestedGroupId = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
              }
              final String _tmpSuggestedPollTitle;
              if (_cursor.isNull(_cursorIndexOfSuggestedPollTitle)) {
                _tmpSuggestedPollTitle = null;
              } else {
                _tmpSuggestedPollTitle = _cursor.getString(_cursorIndexOfSuggestedPollTitle);
              }
              final int _tmpUniqueInt;
              _tmpUniqueInt = _cursor.getInt(_cursorIndexOfUniqueInt);
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              final String _tmpParentMessageId;
              if (_cursor.isNull(_cursorIndexOfParentMessageId)) {
                _tmpParentMessageId = null;
              } else {
                _tmpParentMessageId = _cursor.getString(_cursorIndexOfParentMessageId);
              }
              final String _tmpParentMessagePrimaryKey;
              if (_cursor.isNull(_cursorIndexOfParentMessagePrimaryKey)) {
                _tmpParentMessagePrimaryKey = null;
              } else {
                _tmpParentMessagePrimaryKey = _cursor.getString(_cursorIndexOfParentMessagePrimaryKey);
              }
              final String _tmpCollapseId;
              if (_cursor.isNull(_cursorIndexOfCollapseId)) {
                _tmpCollapseId = null;
              } else {
                _tmpCollapseId = _cursor.getString(_cursorIndexOfCollapseId);
              }
              // The arguments follow IRLUserNotification's constructor order, which mirrors the
              // insert adapter's column list.
              _tmpIrlNotification = new IRLUserNotification(_tmpNotificationId,_tmpUpdatedAt,_tmpTimeAgo,_tmpTime,_tmpMessage,_tmpMessageTimeStamp,_tmpBoldedString,_tmpType,_tmpReason,_tmpListId,_tmpObjectName,_tmpAction,_tmpActivityId,_tmpImage,_tmpObjectId,_tmpTitle,_tmpSeen,_tmpTapped,_tmpUserId,_tmpReceiverUserId,_tmpSenderUserId,_tmpPictureUrl,_tmpIsSecondary,_tmpLink,_tmpSubObjectId,_tmpIsPushNotification,_tmpSuggestedEventId,_tmpSuggestedGroupId,_tmpSuggestedPollTitle,_tmpUniqueInt,_tmpCount,_tmpParentMessageId,_tmpParentMessagePrimaryKey,_tmpCollapseId);
              final User _tmpUser;
              // The User comes from the array filled for this role. It is null when the id is NULL
              // or when no user row was found.
              if (!_cursor.isNull(_cursorIndexOfUserId)) {
                final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfUserId);
                _tmpUser = _collectionUserObject.get(_tmpKey_8);
              } else {
                _tmpUser = null;
              }
              final User _tmpReceiverUser;
              if (!_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfReceiverUserId);
                _tmpReceiverUser = _collectionUserObject_1.get(_tmpKey_9);
              } else {
                _tmpReceiverUser = null;
              }
              final User _tmpSenderUser;
              if (!_cursor.isNull(_cursorIndexOfSenderUserId)) {
                final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfSenderUserId);
                _tmpSenderUser = _collectionUserObject_2.get(_tmpKey_10);
              } else {
                _tmpSenderUser = null;
              }
              // The bolded list is the one the first pass created and fetchBoldedStrings filled.
              // It is empty when the notification has no strings.
              ArrayList<String> _tmpBoldedStringIdList;
              final ArrayList<String> _tmpBoldedStringIdListInner = _collectionBoldedStrings.get(_cursor.getString(_cursorIndexOfNotificationId));
              if (_tmpBoldedStringIdListInner != null) {
                _tmpBoldedStringIdList = _tmpBoldedStringIdListInner;
              } else {
                _tmpBoldedStringIdList = new ArrayList<String>();
              }
              ArrayList<String> _tmpPollOptionIdList;
              final ArrayList<String> _tmpPollOptionIdListInner = _collectionPollOptions.get(_cursor.getString(_cursorIndexOfNotificationId));
              if (_tmpPollOptionIdListInner != null) {
                _tmpPollOptionIdList = _tmpPollOptionIdListInner;
              } else {
                _tmpPollOptionIdList = new ArrayList<String>();
              }
              // Event and group lookups yield null when the id is NULL or when the row was not
              // found.
              final SuggestedEvent _tmpSuggestedEvent;
              if (!_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                final String _tmpKey_11 = _cursor.getString(_cursorIndexOfSuggestedEventId);
                _tmpSuggestedEvent = _collectionSuggestedEvent.get(_tmpKey_11);
              } else {
                _tmpSuggestedEvent = null;
              }
              final SuggestedGroup _tmpSuggestedGroup;
              if (!_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
                _tmpSuggestedGroup = _collectionSuggestedGroup.get(_tmpKey_12);
              } else {
                _tmpSuggestedGroup = null;
              }
              // The explore action is null when the notification has no exploreNotificationAction
              // row.
              final ExploreNotificationAction _tmpExploreAction;
              final String _tmpKey_13 = _cursor.getString(_cursorIndexOfNotificationId);
              _tmpExploreAction = _collectionExploreAction.get(_tmpKey_13);
              // UserNotification takes the row, the three users, both string lists, the event, the
              // group and the explore action, in that order.
              _result = new UserNotification(_tmpIrlNotification,_tmpUser,_tmpReceiverUser,_tmpSenderUser,_tmpBoldedStringIdList,_tmpPollOptionIdList,_tmpSuggestedEvent,_tmpSuggestedGroup,_tmpExploreAction);
            } else {
              _result = null;
            }
            // Marks the read-only transaction successful so that endTransaction commits instead of
            // rolling back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // This is a one-shot query, so it goes back to the pool as soon as the cursor is
            // closed.
            _statement.release();
          }
        } finally {
          // Ends the transaction even if building the result threw.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Emits every linked notification, fully assembled and with the newest updatedAt first. It emits
   * again whenever any table it reads changes.
   */
  @Override
  public Flow<List<UserNotification>> observeAllNotifications() {
    // The join keeps only notifications that have a current-user link. A notification linked more
    // than once appears once per link.
    final String _sql = "SELECT n.* FROM userNotification AS n INNER JOIN currentUserNotification cn ON n.notificationId=cn.notificationId ORDER BY updatedAt DESC";
    // Acquired once for the life of the flow, since every rerun executes this same query. It is
    // released by finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list must name every table that the query and the fetch helpers read: user, the
    // bolded and poll option tables, the suggested events and groups with their id tables, explore
    // actions and both notification tables. A table left out would change without triggering a
    // rerun.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"user",
        "notificationBolded",
        "notificationSuggestedPollOption",
        "suggestedEventGroup",
        "suggestedEventUser",
        "suggestedEvent",
        "suggestedGroupUser",
        "suggestedGroup",
        "exploreNotificationAction",
        "userNotification",
        "currentUserNotification"}, new Callable<List<UserNotification>>() {
      @Override
      @NonNull
      public List<UserNotification> call() throws Exception {
        // Each emission runs in its own transaction, so the main query and the relation loads of
        // that emission see one consistent state.
        __db.beginTransaction();
        try {
          // maybeCopy is true because the building pass rewinds this cursor.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indexes are resolved by name on every run.
            final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfTimeAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "timeAgo");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
            final int _cursorIndexOfBoldedString = CursorUtil.getColumnIndexOrThrow(_cursor, "boldedString");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
            final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            final int _cursorIndexOfTapped = CursorUtil.getColumnIndexOrThrow(_cursor, "tapped");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfReceiverUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverUserId");
            final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
            final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
            final int _cursorIndexOfIsSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecondary");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfSubObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subObjectId");
            final int _cursorIndexOfIsPushNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushNotification");
            final int _cursorIndexOfSuggestedEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedEventId");
            final int _cursorIndexOfSuggestedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedGroupId");
            final int _cursorIndexOfSuggestedPollTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedPollTitle");
            final int _cursorIndexOfUniqueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueInt");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfParentMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentMessageId");
            final int _cursorIndexOfParentMessagePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "parentMessagePrimaryKey");
            final int _cursorIndexOfCollapseId = CursorUtil.getColumnIndexOrThrow(_cursor, "collapseId");
            // These are the same relation maps as in getNotificationByKey, rebuilt from scratch
            // for each emission.
            final LongSparseArray<User> _collectionUserObject = new LongSparseArray<User>();
            final LongSparseArray<User> _collectionUserObject_1 = new LongSparseArray<User>();
            final LongSparseArray<User> _collectionUserObject_2 = new LongSparseArray<User>();
            final ArrayMap<String, ArrayList<String>> _collectionBoldedStrings = new ArrayMap<String, ArrayList<String>>();
            final ArrayMap<String, ArrayList<String>> _collectionPollOptions = new ArrayMap<String, ArrayList<String>>();
            final ArrayMap<String, SuggestedEvent> _collectionSuggestedEvent = new ArrayMap<String, SuggestedEvent>();
            final LongSparseArray<SuggestedGroup> _collectionSuggestedGroup = new LongSparseArray<SuggestedGroup>();
            final ArrayMap<String, ExploreNotificationAction> _collectionExploreAction = new ArrayMap<String, ExploreNotificationAction>();
            // The first pass over all rows collects the keys for each relation.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfUserId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                _collectionUserObject.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfReceiverUserId);
                _collectionUserObject_1.put(_tmpKey_1, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSenderUserId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSenderUserId);
                _collectionUserObject_2.put(_tmpKey_2, null);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfNotificationId);
              if (_collectionBoldedStrings.get(_tmpKey_3) == null) {
                _collectionBoldedStrings.put(_tmpKey_3, new ArrayList<String>());
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfNotificationId);
              if (_collectionPollOptions.get(_tmpKey_4) == null) {
                _collectionPollOptions.put(_tmpKey_4, new ArrayList<String>());
              }
              if (!_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfSuggestedEventId);
                _collectionSuggestedEvent.put(_tmpKey_5, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
                _collectionSuggestedGroup.put(_tmpKey_6, null);
              }
              final String _tmpKey_7 = _cursor.getString(_cursorIndexOfNotificationId);
              _collectionExploreAction.put(_tmpKey_7, null);
            }
            // Rewinds so that the building pass below starts at row one.
            _cursor.moveToPosition(-1);
            fetchUsers(_collectionUserObject);
            fetchUsers(_collectionUserObject_1);
            fetchUsers(_collectionUserObject_2);
            fetchBoldedStrings(_collectionBoldedStrings);
            fetchPollOptions(_collectionPollOptions);
            fetchSuggestedEvents(_collectionSuggestedEvent);
            fetchPeltaTra(_collectionSuggestedGroup);
            fetchExploreActions(_collectionExploreAction);
            // Sized to the row count. Rows are added in the query's updatedAt DESC order.
            final List<UserNotification> _result = new ArrayList<UserNotification>(_cursor.getCount());
            // The second pass builds one UserNotification per row.
            while (_cursor.moveToNext()) {
              final UserNotification _item;
              final IRLUserNotification _tmpIrlNotification;
              final String _tmpNotificationId;
              if (_cursor.isNull(_cursorIndexOfNotificationId)) {
                _tmpNotificationId = null;
              } else {
                _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
              }
              final Date _tmpUpdatedAt;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              // updatedAt is converted from its stored Long, and NULL gives a null Date.
              _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp);
              final String _tmpTimeAgo;
              if (_cursor.isNull(_cursorIndexOfTimeAgo)) {
                _tmpTimeAgo = null;
              } else {
                _tmpTimeAgo = _cursor.getString(_cursorIndexOfTimeAgo);
              }
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
              }
              final long _tmpMessageTimeStamp;
              _tmpMessageTimeStamp = _cursor.getLong(_cursorIndexOfMessageTimeStamp);
              final String _tmpBoldedString;
              if (_cursor.isNull(_cursorIndexOfBoldedString)) {
                _tmpBoldedString = null;
              } else {
                _tmpBoldedString = _cursor.getString(_cursorIndexOfBoldedString);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpReason;
              if (_cursor.isNull(_cursorIndexOfReason)) {
                _tmpReason = null;
              } else {
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
              }
              final String _tmpListId;
              if (_cursor.isNull(_cursorIndexOfListId)) {
                _tmpListId = null;
              } else {
                _tmpListId = _cursor.getString(_cursorIndexOfListId);
              }
              final String _tmpObjectName;
              if (_cursor.isNull(_cursorIndexOfObjectName)) {
                _tmpObjectName = null;
              } else {
                _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
              }
              final String _tmpAction;
              if (_cursor.isNull(_cursorIndexOfAction)) {
                _tmpAction = null;
              } else {
                _tmpAction = _cursor.getString(_cursorIndexOfAction);
              }
              final String _tmpActivityId;
              if (_cursor.isNull(_cursorIndexOfActivityId)) {
                _tmpActivityId = null;
              } else {
                _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
              }
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              final long _tmpObjectId;
              _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final boolean _tmpSeen;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
              // Any nonzero value means seen.
              _tmpSeen = _tmp_1 != 0;
              final boolean _tmpTapped;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfTapped);
              _tmpTapped = _tmp_2 != 0;
              final Long _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              }
              final Long _tmpReceiverUserId;
              if (_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                _tmpReceiverUserId = null;
              } else {
                _tmpReceiverUserId = _cursor.getLong(_cursorIndexOfReceiverUserId);
              }
              final Long _tmpSenderUserId;
              if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
                _tmpSenderUserId = null;
              } else {
                _tmpSenderUserId = _cursor.getLong(_cursorIndexOfSenderUserId);
              }
              final String _tmpPictureUrl;
              if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
                _tmpPictureUrl = null;
              } else {
                _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
              }
              final boolean _tmpIsSecondary;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSecondary);
              // isSecondary comes back as true for any nonzero value.
              _tmpIsSecondary = _tmp_3 != 0;
              final String _tmpLink;
              if (_cursor.isNull(_cursorIndexOfLink)) {
                _tmpLink = null;
              } else {
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
              }
              final String _tmpSubObjectId;
              if (_cursor.isNull(_cursorIndexOfSubObjectId)) {
                _tmpSubObjectId = null;
              } else {
                _tmpSubObjectId = _cursor.getString(_cursorIndexOfSubObjectId);
              }
              final boolean _tmpIsPushNotification;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsPushNotification);
              _tmpIsPushNotification = _tmp_4 != 0;
              final String _tmpSuggestedEventId;
              if (_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                _tmpSuggestedEventId = null;
              } else {
                _tmpSuggestedEventId = _cursor.getString(_cursorIndexOfSuggestedEventId);
              }
              final Long _tmpSuggestedGroupId;
              if (_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                _tmpSuggestedGroupId = null;
              } else {
                _tmpSuggestedGroupId = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
              }
              final String _tmpSuggestedPollTitle;
              if (_cursor.isNull(_cursorIndexOfSuggestedPollTitle)) {
                _tmpSuggestedPollTitle = null;
              } else {
                _tmpSuggestedPollTitle = _cursor.getString(_cursorIndexOfSuggestedPollTitle);
              }
              final int _tmpUniqueInt;
              _tmpUniqueInt = _cursor.getInt(_cursorIndexOfUniqueInt);
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              final String _tmpParentMessageId;
              if (_cursor.isNull(_cursorIndexOfParentMessageId)) {
                _tmpParentMessageId = null;
              } else {
                _tmpParentMessageId = _cursor.getString(_cursorIndexOfParentMessageId);
              }
              final String _tmpParentMessagePrimaryKey;
              if (_cursor.isNull(_cursorIndexOfParentMessagePrimaryKey)) {
                _tmpParentMessagePrimaryKey = null;
              } else {
                _tmpParentMessagePrimaryKey = _cursor.getString(_cursorIndexOfParentMessagePrimaryKey);
              }
              final String _tmpCollapseId;
              if (_cursor.isNull(_cursorIndexOfCollapseId)) {
                _tmpCollapseId = null;
              } else {
                _tmpCollapseId = _cursor.getString(_cursorIndexOfCollapseId);
              }
              // Builds the row object with its arguments in constructor order.
              _tmpIrlNotification = new IRLUserNotification(_tmpNotificationId,_tmpUpdatedAt,_tmpTimeAgo,_tmpTime,_tmpMessage,_tmpMessageTimeStamp,_tmpBoldedString,_tmpType,_tmpReason,_tmpListId,_tmpObjectName,_tmpAction,_tmpActivityId,_tmpImage,_tmpObjectId,_tmpTitle,_tmpSeen,_tmpTapped,_tmpUserId,_tmpReceiverUserId,_tmpSenderUserId,_tmpPictureUrl,_tmpIsSecondary,_tmpLink,_tmpSubObjectId,_tmpIsPushNotification,_tmpSuggestedEventId,_tmpSuggestedGroupId,_tmpSuggestedPollTitle,_tmpUniqueInt,_tmpCount,_tmpParentMessageId,_tmpParentMessagePrimaryKey,_tmpCollapseId);
              final User _tmpUser;
              if (!_cursor.isNull(_cursorIndexOfUserId)) {
                final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfUserId);
                // The User in the userId role, or null.
                _tmpUser = _collectionUserObject.get(_tmpKey_8);
              } else {
                _tmpUser = null;
              }
              final User _tmpReceiverUser;
              if (!_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfReceiverUserId);
                _tmpReceiverUser = _collectionUserObject_1.get(_tmpKey_9);
              } else {
                _tmpReceiverUser = null;
              }
              final User _tmpSenderUser;
              if (!_cursor.isNull(_cursorIndexOfSenderUserId)) {
                final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfSenderUserId);
                _tmpSenderUser = _collectionUserObject_2.get(_tmpKey_10);
              } else {
                _tmpSenderUser = null;
              }
              ArrayList<String> _tmpBoldedStringIdList;
              // The bolded strings list, which is empty when the notification has none.
              final ArrayList<String> _tmpBoldedStringIdListInner = _collectionBoldedStrings.get(_cursor.getString(_cursorIndexOfNotificationId));
              if (_tmpBoldedStringIdListInner != null) {
                _tmpBoldedStringIdList = _tmpBoldedStringIdListInner;
              } else {
                _tmpBoldedStringIdList = new ArrayList<String>();
              }
              ArrayList<String> _tmpPollOptionIdList;
              final ArrayList<String> _tmpPollOptionIdListInner = _collectionPollOptions.get(_cursor.getString(_cursorIndexOfNotificationId));
              if (_tmpPollOptionIdListInner != null) {
                _tmpPollOptionIdList = _tmpPollOptionIdListInner;
              } else {
                _tmpPollOptionIdList = new ArrayList<String>();
              }
              final SuggestedEvent _tmpSuggestedEvent;
              if (!_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                final String _tmpKey_11 = _cursor.getString(_cursorIndexOfSuggestedEventId);
                _tmpSuggestedEvent = _collectionSuggestedEvent.get(_tmpKey_11);
              } else {
                _tmpSuggestedEvent = null;
              }
              final SuggestedGroup _tmpSuggestedGroup;
              if (!_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
                _tmpSuggestedGroup = _collectionSuggestedGroup.get(_tmpKey_12);
              } else {
                _tmpSuggestedGroup = null;
              }
              final ExploreNotificationAction _tmpExploreAction;
              final String _tmpKey_13 = _cursor.getString(_cursorIndexOfNotificationId);
              // The explore action, or null if the notification has none.
              _tmpExploreAction = _collectionExploreAction.get(_tmpKey_13);
              // Combines the row and its relations into one UserNotification.
              _item = new UserNotification(_tmpIrlNotification,_tmpUser,_tmpReceiverUser,_tmpSenderUser,_tmpBoldedStringIdList,_tmpPollOptionIdList,_tmpSuggestedEvent,_tmpSuggestedGroup,_tmpExploreAction);
              _result.add(_item);
            }
            // Commits the read-only transaction before the list is returned to the flow.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here, and the query stays acquired for the next emission.
            _cursor.close();
          }
        } finally {
          // Ends this emission's transaction even if assembly threw.
          __db.endTransaction();
        }
      }

      // Returns the shared query to the pool when the Callable becomes unreachable and is
      // collected, since no single run knows it is the last.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Works like observeAllNotifications but is limited to notifications whose isSecondary equals
   * the argument.
   */
  @Override
  public Flow<List<UserNotification>> observeNotifications(final boolean isSecondary) {
    // isSecondary is compared with the bound 1 or 0, matching how the insert adapter stores it.
    final String _sql = "SELECT n.* FROM userNotification AS n INNER JOIN currentUserNotification cn ON n.notificationId=cn.notificationId WHERE n.isSecondary=? ORDER BY updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isSecondary ? 1 : 0;
    // Bound once when the flow is created, so every rerun uses the same flag.
    _statement.bindLong(_argIndex, _tmp);
    // Uses the same table list as observeAllNotifications, since this read touches the same
    // tables.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"user",
        "notificationBolded",
        "notificationSuggestedPollOption",
        "suggestedEventGroup",
        "suggestedEventUser",
        "suggestedEvent",
        "suggestedGroupUser",
        "suggestedGroup",
        "exploreNotificationAction",
        "userNotification",
        "currentUserNotification"}, new Callable<List<UserNotification>>() {
      @Override
      @NonNull
      public List<UserNotification> call() throws Exception {
        // One transaction per emission.
        __db.beginTransaction();
        try {
          // The cursor is copied where needed because it is walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfTimeAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "timeAgo");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
            final int _cursorIndexOfBoldedString = CursorUtil.getColumnIndexOrThrow(_cursor, "boldedString");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
            final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            final int _cursorIndexOfTapped = CursorUtil.getColumnIndexOrThrow(_cursor, "tapped");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfReceiverUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverUserId");
            final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
            final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
            final int _cursorIndexOfIsSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecondary");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfSubObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subObjectId");
            final int _cursorIndexOfIsPushNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushNotification");
            final int _cursorIndexOfSuggestedEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedEventId");
            final int _cursorIndexOfSuggestedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedGroupId");
            final int _cursorIndexOfSuggestedPollTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedPollTitle");
            final int _cursorIndexOfUniqueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueInt");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfParentMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentMessageId");
            final int _cursorIndexOfParentMessagePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "parentMessagePrimaryKey");
            final int _cursorIndexOfCollapseId = CursorUtil.getColumnIndexOrThrow(_cursor, "collapseId");
            final LongSparseArray<User> _collectionUserObject = new LongSparseArray<User>();
            final LongSparseArray<User> _collectionUserObject_1 = new LongSparseArray<User>();
            final LongSparseArray<User> _collectionUserObject_2 = new LongSparseArray<User>();
            final ArrayMap<String, ArrayList<String>> _collectionBoldedStrings = new ArrayMap<String, ArrayList<String>>();
            final ArrayMap<String, ArrayList<String>> _collectionPollOptions = new ArrayMap<String, ArrayList<String>>();
            final ArrayMap<String, SuggestedEvent> _collectionSuggestedEvent = new ArrayMap<String, SuggestedEvent>();
            final LongSparseArray<SuggestedGroup> _collectionSuggestedGroup = new LongSparseArray<SuggestedGroup>();
            final ArrayMap<String, ExploreNotificationAction> _collectionExploreAction = new ArrayMap<String, ExploreNotificationAction>();
            // The first pass collects relation keys for every row in the filtered set.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfUserId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                _collectionUserObject.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfReceiverUserId);
                _collectionUserObject_1.put(_tmpKey_1, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSenderUserId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSenderUserId);
                _collectionUserObject_2.put(_tmpKey_2, null);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfNotificationId);
              if (_collectionBoldedStrings.get(_tmpKey_3) == null) {
                _collectionBoldedStrings.put(_tmpKey_3, new ArrayList<String>());
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfNotificationId);
              if (_collectionPollOptions.get(_tmpKey_4) == null) {
                _collectionPollOptions.put(_tmpKey_4, new ArrayList<String>());
              }
              if (!_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfSuggestedEventId);
                _collectionSuggestedEvent.put(_tmpKey_5, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
                _collectionSuggestedGroup.put(_tmpKey_6, null);
              }
              final String _tmpKey_7 = _cursor.getString(_cursorIndexOfNotificationId);
              _collectionExploreAction.put(_tmpKey_7, null);
            }
            // Rewinds before the building pass.
            _cursor.moveToPosition(-1);
            // The three user roles are fetched with separate queries.
            fetchUsers(_collectionUserObject);
            fetchUsers(_collectionUserObject_1);
            fetchUsers(_collectionUserObject_2);
            fetchBoldedStrings(_collectionBoldedStrings);
            fetchPollOptions(_collectionPollOptions);
            fetchSuggestedEvents(_collectionSuggestedEvent);
            fetchPeltaTra(_collectionSuggestedGroup);
            fetchExploreActions(_collectionExploreAction);
            // A presized list whose entries keep the updatedAt DESC order.
            final List<UserNotification> _result = new ArrayList<UserNotification>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final UserNotification _item;
              final IRLUserNotification _tmpIrlNotification;
              final String _tmpNotificationId;
              if (_cursor.isNull(_cursorIndexOfNotificationId)) {
                _tmpNotificationId = null;
              } else {
                _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
              }
              final Date _tmpUpdatedAt;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              // updatedAt is converted from its stored Long.
              _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp_5);
              final String _tmpTimeAgo;
              if (_cursor.isNull(_cursorIndexOfTimeAgo)) {
                _tmpTimeAgo = null;
              } else {
                _tmpTimeAgo = _cursor.getString(_cursorIndexOfTimeAgo);
              }
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
              }
              final long _tmpMessageTimeStamp;
              _tmpMessageTimeStamp = _cursor.getLong(_cursorIndexOfMessageTimeStamp);
              final String _tmpBoldedString;
              if (_cursor.isNull(_cursorIndexOfBoldedString)) {
                _tmpBoldedString = null;
              } else {
                _tmpBoldedString = _cursor.getString(_cursorIndexOfBoldedString);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpReason;
              if (_cursor.isNull(_cursorIndexOfReason)) {
                _tmpReason = null;
              } else {
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
              }
              final String _tmpListId;
              if (_cursor.isNull(_cursorIndexOfListId)) {
                _tmpListId = null;
              } else {
                _tmpListId = _cursor.getString(_cursorIndexOfListId);
              }
              final String _tmpObjectName;
              if (_cursor.isNull(_cursorIndexOfObjectName)) {
                _tmpObjectName = null;
              } else {
                _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
              }
              final String _tmpAction;
              if (_cursor.isNull(_cursorIndexOfAction)) {
                _tmpAction = null;
              } else {
                _tmpAction = _cursor.getString(_cursorIndexOfAction);
              }
              final String _tmpActivityId;
              if (_cursor.isNull(_cursorIndexOfActivityId)) {
                _tmpActivityId = null;
              } else {
                _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
              }
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              final long _tmpObjectId;
              _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final boolean _tmpSeen;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
              _tmpSeen = _tmp_1 != 0;
              final boolean _tmpTapped;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfTapped);
              _tmpTapped = _tmp_2 != 0;
              final Long _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              }
              final Long _tmpReceiverUserId;
              if (_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                _tmpReceiverUserId = null;
              } else {
                _tmpReceiverUserId = _cursor.getLong(_cursorIndexOfReceiverUserId);
              }
              final Long _tmpSenderUserId;
              if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
                _tmpSenderUserId = null;
              } else {
                _tmpSenderUserId = _cursor.getLong(_cursorIndexOfSenderUserId);
              }
              final String _tmpPictureUrl;
              if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
                _tmpPictureUrl = null;
              } else {
                _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
              }
              final boolean _tmpIsSecondary;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSecondary);
              // Converts the stored flag back to a boolean. Every row here already has the
              // requested value.
              _tmpIsSecondary = _tmp_3 != 0;
              final String _tmpLink;
              if (_cursor.isNull(_cursorIndexOfLink)) {
                _tmpLink = null;
              } else {
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
              }
              final String _tmpSubObjectId;
              if (_cursor.isNull(_cursorIndexOfSubObjectId)) {
                _tmpSubObjectId = null;
              } else {
                _tmpSubObjectId = _cursor.getString(_cursorIndexOfSubObjectId);
              }
              final boolean _tmpIsPushNotification;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsPushNotification);
              _tmpIsPushNotification = _tmp_4 != 0;
              final String _tmpSuggestedEventId;
              if (_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                _tmpSuggestedEventId = null;
              } else {
                _tmpSuggestedEventId = _cursor.getString(_cursorIndexOfSuggestedEventId);
              }
              final Long _tmpSuggestedGroupId;
              if (_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                _tmpSuggestedGroupId = null;
              } else {
                _tmpSuggestedGroupId = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
              }
              final String _tmpSuggestedPollTitle;
              if (_cursor.isNull(_cursorIndexOfSuggestedPollTitle)) {
                _tmpSuggestedPollTitle = null;
              } else {
                _tmpSuggestedPollTitle = _cursor.getString(_cursorIndexOfSuggestedPollTitle);
              }
              final int _tmpUniqueInt;
              _tmpUniqueInt = _cursor.getInt(_cursorIndexOfUniqueInt);
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              final String _tmpParentMessageId;
              if (_cursor.isNull(_cursorIndexOfParentMessageId)) {
                _tmpParentMessageId = null;
              } else {
                _tmpParentMessageId = _cursor.getString(_cursorIndexOfParentMessageId);
              }
              final String _tmpParentMessagePrimaryKey;
              if (_cursor.isNull(_cursorIndexOfParentMessagePrimaryKey)) {
                _tmpParentMessagePrimaryKey = null;
              } else {
                _tmpParentMessagePrimaryKey = _cursor.getString(_cursorIndexOfParentMessagePrimaryKey);
              }
              final String _tmpCollapseId;
              if (_cursor.isNull(_cursorIndexOfCollapseId)) {
                _tmpCollapseId = null;
              } else {
                _tmpCollapseId = _cursor.getString(_cursorIndexOfCollapseId);
              }
              // The row object for this notification.
              _tmpIrlNotification = new IRLUserNotification(_tmpNotificationId,_tmpUpdatedAt,_tmpTimeAgo,_tmpTime,_tmpMessage,_tmpMessageTimeStamp,_tmpBoldedString,_tmpType,_tmpReason,_tmpListId,_tmpObjectName,_tmpAction,_tmpActivityId,_tmpImage,_tmpObjectId,_tmpTitle,_tmpSeen,_tmpTapped,_tmpUserId,_tmpReceiverUserId,_tmpSenderUserId,_tmpPictureUrl,_tmpIsSecondary,_tmpLink,_tmpSubObjectId,_tmpIsPushNotification,_tmpSuggestedEventId,_tmpSuggestedGroupId,_tmpSuggestedPollTitle,_tmpUniqueInt,_tmpCount,_tmpParentMessageId,_tmpParentMessagePrimaryKey,_tmpCollapseId);
              final User _tmpUser;
              if (!_cursor.isNull(_cursorIndexOfUserId)) {
                final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfUserId);
                _tmpUser = _collectionUserObject.get(_tmpKey_8);
              } else {
                _tmpUser = null;
              }
              final User _tmpReceiverUser;
              if (!_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfReceiverUserId);
                _tmpReceiverUser = _collectionUserObject_1.get(_tmpKey_9);
              } else {
                _tmpReceiverUser = null;
              }
              final User _tmpSenderUser;
              if (!_cursor.isNull(_cursorIndexOfSenderUserId)) {
                final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfSenderUserId);
                _tmpSenderUser = _collectionUserObject_2.get(_tmpKey_10);
              } else {
                _tmpSenderUser = null;
              }
              ArrayList<String> _tmpBoldedStringIdList;
              final ArrayList<String> _tmpBoldedStringIdListInner = _collectionBoldedStrings.get(_cursor.getString(_cursorIndexOfNotificationId));
              if (_tmpBoldedStringIdListInner != null) {
                _tmpBoldedStringIdList = _tmpBoldedStringIdListInner;
              } else {
                _tmpBoldedStringIdList = new ArrayList<String>();
              }
              ArrayList<String> _tmpPollOptionIdList;
              final ArrayList<String> _tmpPollOptionIdListInner = _collectionPollOptions.get(_cursor.getString(_cursorIndexOfNotificationId));
              if (_tmpPollOptionIdListInner != null) {
                _tmpPollOptionIdList = _tmpPollOptionIdListInner;
              } else {
                _tmpPollOptionIdList = new ArrayList<String>();
              }
              final SuggestedEvent _tmpSuggestedEvent;
              if (!_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                final String _tmpKey_11 = _cursor.getString(_cursorIndexOfSuggestedEventId);
                _tmpSuggestedEvent = _collectionSuggestedEvent.get(_tmpKey_11);
              } else {
                _tmpSuggestedEvent = null;
              }
              final SuggestedGroup _tmpSuggestedGroup;
              if (!_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
                _tmpSuggestedGroup = _collectionSuggestedGroup.get(_tmpKey_12);
              } else {
                _tmpSuggestedGroup = null;
              }
              final ExploreNotificationAction _tmpExploreAction;
              final String _tmpKey_13 = _cursor.getString(_cursorIndexOfNotificationId);
              _tmpExploreAction = _collectionExploreAction.get(_tmpKey_13);
              // One UserNotification per row, added in query order.
              _item = new UserNotification(_tmpIrlNotification,_tmpUser,_tmpReceiverUser,_tmpSenderUser,_tmpBoldedStringIdList,_tmpPollOptionIdList,_tmpSuggestedEvent,_tmpSuggestedGroup,_tmpExploreAction);
              _result.add(_item);
            }
            // Commits before the list is returned.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The query is not released here, because the flow reruns it.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared query when the Callable is collected, as in observeAllNotifications.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads one notification by id with all of its relations, without requiring a current-user link.
   * Returns null when no row has that id.
   */
  @Override
  public Object getNotificationById(final String notificationId,
      final Continuation<? super UserNotification> $completion) {
    // Unlike getNotificationByKey there is no join, so unlinked notifications are returned too.
    // There is no LIMIT either, so every matching row feeds the relation maps, but only the first
    // becomes the result.
    final String _sql = "SELECT * FROM userNotification WHERE notificationId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (notificationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationId);
    }
    // A signal passed to execute together with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on Room's transaction dispatcher and completes the continuation with the built
    // notification or null.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<UserNotification>() {
      @Override
      @Nullable
      public UserNotification call() throws Exception {
        // The main query and the relation loads share one transaction.
        __db.beginTransaction();
        try {
          // maybeCopy is true because the cursor is read, rewound and read again.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfTimeAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "timeAgo");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
            final int _cursorIndexOfBoldedString = CursorUtil.getColumnIndexOrThrow(_cursor, "boldedString");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
            final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            final int _cursorIndexOfTapped = CursorUtil.getColumnIndexOrThrow(_cursor, "tapped");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfReceiverUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverUserId");
            final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
            final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
            final int _cursorIndexOfIsSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecondary");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfSubObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subObjectId");
            final int _cursorIndexOfIsPushNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushNotification");
            final int _cursorIndexOfSuggestedEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedEventId");
            final int _cursorIndexOfSuggestedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedGroupId");
            final int _cursorIndexOfSuggestedPollTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedPollTitle");
            final int _cursorIndexOfUniqueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueInt");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfParentMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentMessageId");
            final int _cursorIndexOfParentMessagePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "parentMessagePrimaryKey");
            final int _cursorIndexOfCollapseId = CursorUtil.getColumnIndexOrThrow(_cursor, "collapseId");
            // Relation maps that the first pass fills with keys.
            final LongSparseArray<User> _collectionUserObject = new LongSparseArray<User>();
            final LongSparseArray<User> _collectionUserObject_1 = new LongSparseArray<User>();
            final LongSparseArray<User> _collectionUserObject_2 = new LongSparseArray<User>();
            final ArrayMap<String, ArrayList<String>> _collectionBoldedStrings = new ArrayMap<String, ArrayList<String>>();
            final ArrayMap<String, ArrayList<String>> _collectionPollOptions = new ArrayMap<String, ArrayList<String>>();
            final ArrayMap<String, SuggestedEvent> _collectionSuggestedEvent = new ArrayMap<String, SuggestedEvent>();
            final LongSparseArray<SuggestedGroup> _collectionSuggestedGroup = new LongSparseArray<SuggestedGroup>();
            final ArrayMap<String, ExploreNotificationAction> _collectionExploreAction = new ArrayMap<String, ExploreNotificationAction>();
            // Collects keys from every matching row.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfUserId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                _collectionUserObject.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfReceiverUserId);
                _collectionUserObject_1.put(_tmpKey_1, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSenderUserId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSenderUserId);
                _collectionUserObject_2.put(_tmpKey_2, null);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfNotificationId);
              if (_collectionBoldedStrings.get(_tmpKey_3) == null) {
                _collectionBoldedStrings.put(_tmpKey_3, new ArrayList<String>());
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfNotificationId);
              if (_collectionPollOptions.get(_tmpKey_4) == null) {
                _collectionPollOptions.put(_tmpKey_4, new ArrayList<String>());
              }
              if (!_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfSuggestedEventId);
                _collectionSuggestedEvent.put(_tmpKey_5, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
                _collectionSuggestedGroup.put(_tmpKey_6, null);
              }
              final String _tmpKey_7 = _cursor.getString(_cursorIndexOfNotificationId);
              _collectionExploreAction.put(_tmpKey_7, null);
            }
            // Rewinds before building.
            _cursor.moveToPosition(-1);
            fetchUsers(_collectionUserObject);
            fetchUsers(_collectionUserObject_1);
            fetchUsers(_collectionUserObject_2);
            fetchBoldedStrings(_collectionBoldedStrings);
            fetchPollOptions(_collectionPollOptions);
            fetchSuggestedEvents(_collectionSuggestedEvent);
            fetchPeltaTra(_collectionSuggestedGroup);
            fetchExploreActions(_collectionExploreAction);
            final UserNotification _result;
            // Builds the first row only, and returns null when the id matched nothing.
            if (_cursor.moveToFirst()) {
              final IRLUserNotification _tmpIrlNotification;
              final String _tmpNotificationId;
              if (_cursor.isNull(_cursorIndexOfNotificationId)) {
                _tmpNotificationId = null;
              } else {
                _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
              }
              final Date _tmpUpdatedAt;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp);
              final String _tmpTimeAgo;
              if (_cursor.isNull(_cursorIndexOfTimeAgo)) {
                _tmpTimeAgo = null;
              } else {
                _tmpTimeAgo = _cursor.getString(_cursorIndexOfTimeAgo);
              }
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
              }
              final long _tmpMessageTimeStamp;
              _tmpMessageTimeStamp = _cursor.getLong(_cursorIndexOfMessageTimeStamp);
              final String _tmpBoldedString;
              if (_cursor.isNull(_cursorIndexOfBoldedString)) {
                _tmpBoldedString = null;
              } else {
                _tmpBoldedString = _cursor.getString(_cursorIndexOfBoldedString);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpReason;
              if (_cursor.isNull(_cursorIndexOfReason)) {
                _tmpReason = null;
              } else {
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
              }
              final String _tmpListId;
              if (_cursor.isNull(_cursorIndexOfListId)) {
                _tmpListId = null;
              } else {
                _tmpListId = _cursor.getString(_cursorIndexOfListId);
              }
              final String _tmpObjectName;
              if (_cursor.isNull(_cursorIndexOfObjectName)) {
                _tmpObjectName = null;
              } else {
                _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
              }
              final String _tmpAction;
              if (_cursor.isNull(_cursorIndexOfAction)) {
                _tmpAction = null;
              } else {
                _tmpAction = _cursor.getString(_cursorIndexOfAction);
              }
              final String _tmpActivityId;
              if (_cursor.isNull(_cursorIndexOfActivityId)) {
                _tmpActivityId = null;
              } else {
                _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
              }
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              final long _tmpObjectId;
              _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final boolean _tmpSeen;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
              _tmpSeen = _tmp_1 != 0;
              final boolean _tmpTapped;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfTapped);
              _tmpTapped = _tmp_2 != 0;
              final Long _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              }
              final Long _tmpReceiverUserId;
              if (_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                _tmpReceiverUserId = null;
              } else {
                _tmpReceiverUserId = _cursor.getLong(_cursorIndexOfReceiverUserId);
              }
              final Long _tmpSenderUserId;
              if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
                _tmpSenderUserId = null;
              } else {
                _tmpSenderUserId = _cursor.getLong(_cursorIndexOfSenderUserId);
              }
              final String _tmpPictureUrl;
              if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
                _tmpPictureUrl = null;
              } else {
                _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
              }
              final boolean _tmpIsSecondary;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSecondary);
              _tmpIsSecondary = _tmp_3 != 0;
              final String _tmpLink;
              if (_cursor.isNull(_cursorIndexOfLink)) {
                _tmpLink = null;
              } else {
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
              }
              final String _tmpSubObjectId;
              if (_cursor.isNull(_cursorIndexOfSubObjectId)) {
                _tmpSubObjectId = null;
              } else {
                _tmpSubObjectId = _cursor.getString(_cursorIndexOfSubObjectId);
              }
              final boolean _tmpIsPushNotification;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsPushNotification);
              _tmpIsPushNotification = _tmp_4 != 0;
              final String _tmpSuggestedEventId;
              if (_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                _tmpSuggestedEventId = null;
              } else {
                _tmpSuggestedEventId = _cursor.getString(_cursorIndexOfSuggestedEventId);
              }
              final Long _tmpSuggestedGroupId;
              if (_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                _tmpSuggestedGroupId = null;
              } else {
                _tmpSuggestedGroupId = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
              }
              final String _tmpSuggestedPollTitle;
              if (_cursor.isNull(_cursorIndexOfSuggestedPollTitle)) {
                _tmpSuggestedPollTitle = null;
              } else {
                _tmpSuggestedPollTitle = _cursor.getString(_cursorIndexOfSuggestedPollTitle);
              }
              final int _tmpUniqueInt;
              _tmpUniqueInt = _cursor.getInt(_cursorIndexOfUniqueInt);
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              final String _tmpParentMessageId;
              if (_cursor.isNull(_cursorIndexOfParentMessageId)) {
                _tmpParentMessageId = null;
              } else {
                _tmpParentMessageId = _cursor.getString(_cursorIndexOfParentMessageId);
              }
              final String _tmpParentMessagePrimaryKey;
              if (_cursor.isNull(_cursorIndexOfParentMessagePrimaryKey)) {
                _tmpParentMessagePrimaryKey = null;
              } else {
                _tmpParentMessagePrimaryKey = _cursor.getString(_cursorIndexOfParentMessagePrimaryKey);
              }
              final String _tmpCollapseId;
              if (_cursor.isNull(_cursorIndexOfCollapseId)) {
                _tmpCollapseId = null;
              } else {
                _tmpCollapseId = _cursor.getString(_cursorIndexOfCollapseId);
              }
              // Builds the row object in constructor order.
              _tmpIrlNotification = new IRLUserNotification(_tmpNotificationId,_tmpUpdatedAt,_tmpTimeAgo,_tmpTime,_tmpMessage,_tmpMessageTimeStamp,_tmpBoldedString,_tmpType,_tmpReason,_tmpListId,_tmpObjectName,_tmpAction,_tmpActivityId,_tmpImage,_tmpObjectId,_tmpTitle,_tmpSeen,_tmpTapped,_tmpUserId,_tmpReceiverUserId,_tmpSenderUserId,_tmpPictureUrl,_tmpIsSecondary,_tmpLink,_tmpSubObjectId,_tmpIsPushNotification,_tmpSuggestedEventId,_tmpSuggestedGroupId,_tmpSuggestedPollTitle,_tmpUniqueInt,_tmpCount,_tmpParentMessageId,_tmpParentMessagePrimaryKey,_tmpCollapseId);
              final User _tmpUser;
              if (!_cursor.isNull(_cursorIndexOfUserId)) {
                final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfUserId);
                _tmpUser = _collectionUserObject.get(_tmpKey_8);
              } else {
                _tmpUser = null;
              }
              final User _tmpReceiverUser;
              if (!_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfReceiverUserId);
                _tmpReceiverUser = _collectionUserObject_1.get(_tmpKey_9);
              } else {
                _tmpReceiverUser = null;
              }
              final User _tmpSenderUser;
              if (!_cursor.isNull(_cursorIndexOfSenderUserId)) {
                final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfSenderUserId);
                _tmpSenderUser = _collectionUserObject_2.get(_tmpKey_10);
              } else {
                _tmpSenderUser = null;
              }
              ArrayList<String> _tmpBoldedStringIdList;
              final ArrayList<String> _tmpBoldedStringIdListInner = _collectionBoldedStrings.get(_cursor.getString(_cursorIndexOfNotificationId));
              if (_tmpBoldedStringIdListInner != null) {
                _tmpBoldedStringIdList = _tmpBoldedStringIdListInner;
              } else {
                _tmpBoldedStringIdList = new ArrayList<String>();
              }
              ArrayList<String> _tmpPollOptionIdList;
              final ArrayList<String> _tmpPollOptionIdListInner = _collectionPollOptions.get(_cursor.getString(_cursorIndexOfNotificationId));
              if (_tmpPollOptionIdListInner != null) {
                _tmpPollOptionIdList = _tmpPollOptionIdListInner;
              } else {
                _tmpPollOptionIdList = new ArrayList<String>();
              }
              final SuggestedEvent _tmpSuggestedEvent;
              if (!_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                final String _tmpKey_11 = _cursor.getString(_cursorIndexOfSuggestedEventId);
                _tmpSuggestedEvent = _collectionSuggestedEvent.get(_tmpKey_11);
              } else {
                _tmpSuggestedEvent = null;
              }
              final SuggestedGroup _tmpSuggestedGroup;
              if (!_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
                _tmpSuggestedGroup = _collectionSuggestedGroup.get(_tmpKey_12);
              } else {
                _tmpSuggestedGroup = null;
              }
              final ExploreNotificationAction _tmpExploreAction;
              final String _tmpKey_13 = _cursor.getString(_cursorIndexOfNotificationId);
              _tmpExploreAction = _collectionExploreAction.get(_tmpKey_13);
              // The result combines the row with its relations.
              _result = new UserNotification(_tmpIrlNotification,_tmpUser,_tmpReceiverUser,_tmpSenderUser,_tmpBoldedStringIdList,_tmpPollOptionIdList,_tmpSuggestedEvent,_tmpSuggestedGroup,_tmpExploreAction);
            } else {
              // No row with that id exists.
              _result = null;
            }
            // Commits the read transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released right after the cursor closes, since this is a one-shot read.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns the top-level notifications of one object and reason from a given messageTimeStamp
   * onward, oldest first, each with its relations.
   */
  @Override
  public Object getNotificationsPage(final String objectName, final long objectId,
      final String reason, final long messageTimeStamp,
      final Continuation<? super List<UserNotification>> $completion) {
    // parentMessageId IS NULL keeps only rows without a parent, and messageTimeStamp>=? makes the
    // bound inclusive: with a bound of 100, rows at 100 and 250 qualify and a row at 99 does not.
    // There is no current-user join, so unlinked rows are included.
    final String _sql = "SELECT * FROM userNotification WHERE objectName=? AND objectId=? AND parentMessageId IS NULL AND messageTimeStamp>=? AND reason=? ORDER BY messageTimeStamp ASC";
    // Four arguments, bound in the order the SQL uses them, which differs from the method's
    // parameter order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (objectName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectId);
    _argIndex = 3;
    // Argument 3 is the timestamp and argument 4 the reason, because that is their order in the
    // WHERE clause.
    _statement.bindLong(_argIndex, messageTimeStamp);
    _argIndex = 4;
    // A null reason binds NULL, and reason=NULL matches nothing, so the result is an empty list.
    if (reason == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reason);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Suspends until the list is built on Room's transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<UserNotification>>() {
      @Override
      @NonNull
      public List<UserNotification> call() throws Exception {
        // A transaction covers the main query and the relation loads.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfTimeAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "timeAgo");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
            final int _cursorIndexOfBoldedString = CursorUtil.getColumnIndexOrThrow(_cursor, "boldedString");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
            final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            final int _cursorIndexOfTapped = CursorUtil.getColumnIndexOrThrow(_cursor, "tapped");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfReceiverUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverUserId");
            final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
            final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
            final int _cursorIndexOfIsSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecondary");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfSubObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subObjectId");
            final int _cursorIndexOfIsPushNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushNotification");
            final int _cursorIndexOfSuggestedEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedEventId");
            final int _cursorIndexOfSuggestedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedGroupId");
            final int _cursorIndexOfSuggestedPollTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedPollTitle");
            final int _cursorIndexOfUniqueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueInt");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfParentMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentMessageId");
            final int _cursorIndexOfParentMessagePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "parentMessagePrimaryKey");
            final int _cursorIndexOfCollapseId = CursorUtil.getColumnIndexOrThrow(_cursor, "collapseId");
            final LongSparseArray<User> _collectionUserObject = new LongSparseArray<User>();
            final LongSparseArray<User> _collectionUserObject_1 = new LongSparseArray<User>();
            final LongSparseArray<User> _collectionUserObject_2 = new LongSparseArray<User>();
            final ArrayMap<String, ArrayList<String>> _collectionBoldedStrings = new ArrayMap<String, ArrayList<String>>();
            final ArrayMap<String, ArrayList<String>> _collectionPollOptions = new ArrayMap<String, ArrayList<String>>();
            final ArrayMap<String, SuggestedEvent> _collectionSuggestedEvent = new ArrayMap<String, SuggestedEvent>();
            final LongSparseArray<SuggestedGroup> _collectionSuggestedGroup = new LongSparseArray<SuggestedGroup>();
            final ArrayMap<String, ExploreNotificationAction> _collectionExploreAction = new ArrayMap<String, ExploreNotificationAction>();
            // The first pass collects keys.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfUserId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                _collectionUserObject.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfReceiverUserId);
                _collectionUserObject_1.put(_tmpKey_1, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSenderUserId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSenderUserId);
                _collectionUserObject_2.put(_tmpKey_2, null);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfNotificationId);
              if (_collectionBoldedStrings.get(_tmpKey_3) == null) {
                _collectionBoldedStrings.put(_tmpKey_3, new ArrayList<String>());
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfNotificationId);
              if (_collectionPollOptions.get(_tmpKey_4) == null) {
                _collectionPollOptions.put(_tmpKey_4, new ArrayList<String>());
              }
              if (!_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfSuggestedEventId);
                _collectionSuggestedEvent.put(_tmpKey_5, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
                _collectionSuggestedGroup.put(_tmpKey_6, null);
              }
              final String _tmpKey_7 = _cursor.getString(_cursorIndexOfNotificationId);
              _collectionExploreAction.put(_tmpKey_7, null);
            }
            // Rewinds before building.
            _cursor.moveToPosition(-1);
            fetchUsers(_collectionUserObject);
            fetchUsers(_collectionUserObject_1);
            fetchUsers(_collectionUserObject_2);
            fetchBoldedStrings(_collectionBoldedStrings);
            fetchPollOptions(_collectionPollOptions);
            fetchSuggestedEvents(_collectionSuggestedEvent);
            fetchPeltaTra(_collectionSuggestedGroup);
            fetchExploreActions(_collectionExploreAction);
            // A presized list whose entries keep ascending messageTimeStamp order.
            final List<UserNotification> _result = new ArrayList<UserNotification>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final UserNotification _item;
              final IRLUserNotification _tmpIrlNotification;
              final String _tmpNotificationId;
              if (_cursor.isNull(_cursorIndexOfNotificationId)) {
                _tmpNotificationId = null;
              } else {
                _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
              }
              final Date _tmpUpdatedAt;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp);
              final String _tmpTimeAgo;
              if (_cursor.isNull(_cursorIndexOfTimeAgo)) {
                _tmpTimeAgo = null;
              } else {
                _tmpTimeAgo = _cursor.getString(_cursorIndexOfTimeAgo);
              }
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
              }
              final long _tmpMessageTimeStamp;
              // messageTimeStamp is primitive and is read without a NULL check.
              _tmpMessageTimeStamp = _cursor.getLong(_cursorIndexOfMessageTimeStamp);
              final String _tmpBoldedString;
              if (_cursor.isNull(_cursorIndexOfBoldedString)) {
                _tmpBoldedString = null;
              } else {
                _tmpBoldedString = _cursor.getString(_cursorIndexOfBoldedString);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpReason;
              if (_cursor.isNull(_cursorIndexOfReason)) {
                _tmpReason = null;
              } else {
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
              }
              final String _tmpListId;
              if (_cursor.isNull(_cursorIndexOfListId)) {
                _tmpListId = null;
              } else {
                _tmpListId = _cursor.getString(_cursorIndexOfListId);
              }
              final String _tmpObjectName;
              if (_cursor.isNull(_cursorIndexOfObjectName)) {
                _tmpObjectName = null;
              } else {
                _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
              }
              final String _tmpAction;
              if (_cursor.isNull(_cursorIndexOfAction)) {
                _tmpAction = null;
              } else {
                _tmpAction = _cursor.getString(_cursorIndexOfAction);
              }
              final String _tmpActivityId;
              if (_cursor.isNull(_cursorIndexOfActivityId)) {
                _tmpActivityId = null;
              } else {
                _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
              }
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              final long _tmpObjectId;
              _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final boolean _tmpSeen;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
              _tmpSeen = _tmp_1 != 0;
              final boolean _tmpTapped;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfTapped);
              _tmpTapped = _tmp_2 != 0;
              final Long _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              }
              final Long _tmpReceiverUserId;
              if (_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                _tmpReceiverUserId = null;
              } else {
                _tmpReceiverUserId = _cursor.getLong(_cursorIndexOfReceiverUserId);
              }
              final Long _tmpSenderUserId;
              if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
                _tmpSenderUserId = null;
              } else {
                _tmpSenderUserId = _cursor.getLong(_cursorIndexOfSenderUserId);
              }
              final String _tmpPictureUrl;
              if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
                _tmpPictureUrl = null;
              } else {
                _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
              }
              final boolean _tmpIsSecondary;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSecondary);
              _tmpIsSecondary = _tmp_3 != 0;
              final String _tmpLink;
              if (_cursor.isNull(_cursorIndexOfLink)) {
                _tmpLink = null;
              } else {
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
              }
              final String _tmpSubObjectId;
              if (_cursor.isNull(_cursorIndexOfSubObjectId)) {
                _tmpSubObjectId = null;
              } else {
                _tmpSubObjectId = _cursor.getString(_cursorIndexOfSubObjectId);
              }
              final boolean _tmpIsPushNotification;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsPushNotification);
              _tmpIsPushNotification = _tmp_4 != 0;
              final String _tmpSuggestedEventId;
              if (_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                _tmpSuggestedEventId = null;
              } else {
                _tmpSuggestedEventId = _cursor.getString(_cursorIndexOfSuggestedEventId);
              }
              final Long _tmpSuggestedGroupId;
              if (_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                _tmpSuggestedGroupId = null;
              } else {
                _tmpSuggestedGroupId = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
              }
              final String _tmpSuggestedPollTitle;
              if (_cursor.isNull(_cursorIndexOfSuggestedPollTitle)) {
                _tmpSuggestedPollTitle = null;
              } else {
                _tmpSuggestedPollTitle = _cursor.getString(_cursorIndexOfSuggestedPollTitle);
              }
              final int _tmpUniqueInt;
              _tmpUniqueInt = _cursor.getInt(_cursorIndexOfUniqueInt);
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              final String _tmpParentMessageId;
              // parentMessageId always reads as null here because of the IS NULL filter.
              if (_cursor.isNull(_cursorIndexOfParentMessageId)) {
                _tmpParentMessageId = null;
              } else {
                _tmpParentMessageId = _cursor.getString(_cursorIndexOfParentMessageId);
              }
              final String _tmpParentMessagePrimaryKey;
              if (_cursor.isNull(_cursorIndexOfParentMessagePrimaryKey)) {
                _tmpParentMessagePrimaryKey = null;
              } else {
                _tmpParentMessagePrimaryKey = _cursor.getString(_cursorIndexOfParentMessagePrimaryKey);
              }
              final String _tmpCollapseId;
              if (_cursor.isNull(_cursorIndexOfCollapseId)) {
                _tmpCollapseId = null;
              } else {
                _tmpCollapseId = _cursor.getString(_cursorIndexOfCollapseId);
              }
              _tmpIrlNotification = new IRLUserNotification(_tmpNotificationId,_tmpUpdatedAt,_tmpTimeAgo,_tmpTime,_tmpMessage,_tmpMessageTimeStamp,_tmpBoldedString,_tmpType,_tmpReason,_tmpListId,_tmpObjectName,_tmpAction,_tmpActivityId,_tmpImage,_tmpObjectId,_tmpTitle,_tmpSeen,_tmpTapped,_tmpUserId,_tmpReceiverUserId,_tmpSenderUserId,_tmpPictureUrl,_tmpIsSecondary,_tmpLink,_tmpSubObjectId,_tmpIsPushNotification,_tmpSuggestedEventId,_tmpSuggestedGroupId,_tmpSuggestedPollTitle,_tmpUniqueInt,_tmpCount,_tmpParentMessageId,_tmpParentMessagePrimaryKey,_tmpCollapseId);
              final User _tmpUser;
              if (!_cursor.isNull(_cursorIndexOfUserId)) {
                final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfUserId);
                _tmpUser = _collectionUserObject.get(_tmpKey_8);
              } else {
                _tmpUser = null;
              }
              final User _tmpReceiverUser;
              if (!_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfReceiverUserId);
                _tmpReceiverUser = _collectionUserObject_1.get(_tmpKey_9);
              } else {
                _tmpReceiverUser = null;
              }
              final User _tmpSenderUser;
              if (!_cursor.isNull(_cursorIndexOfSenderUserId)) {
                final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfSenderUserId);
                _tmpSenderUser = _collectionUserObject_2.get(_tmpKey_10);
              } else {
                _tmpSenderUser = null;
              }
              ArrayList<String> _tmpBoldedStringIdList;
              final ArrayList<String> _tmpBoldedStringIdListInner = _collectionBoldedStrings.get(_cursor.getString(_cursorIndexOfNotificationId));
              if (_tmpBoldedStringIdListInner != null) {
                _tmpBoldedStringIdList = _tmpBoldedStringIdListInner;
              } else {
                _tmpBoldedStringIdList = new ArrayList<String>();
              }
              ArrayList<String> _tmpPollOptionIdList;
              final ArrayList<String> _tmpPollOptionIdListInner = _collectionPollOptions.get(_cursor.getString(_cursorIndexOfNotificationId));
              if (_tmpPollOptionIdListInner != null) {
                _tmpPollOptionIdList = _tmpPollOptionIdListInner;
              } else {
                _tmpPollOptionIdList = new ArrayList<String>();
              }
              final SuggestedEvent _tmpSuggestedEvent;
              if (!_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                final String _tmpKey_11 = _cursor.getString(_cursorIndexOfSuggestedEventId);
                _tmpSuggestedEvent = _collectionSuggestedEvent.get(_tmpKey_11);
              } else {
                _tmpSuggestedEvent = null;
              }
              final SuggestedGroup _tmpSuggestedGroup;
              if (!_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
                _tmpSuggestedGroup = _collectionSuggestedGroup.get(_tmpKey_12);
              } else {
                _tmpSuggestedGroup = null;
              }
              final ExploreNotificationAction _tmpExploreAction;
              final String _tmpKey_13 = _cursor.getString(_cursorIndexOfNotificationId);
              _tmpExploreAction = _collectionExploreAction.get(_tmpKey_13);
              // Assembles the row and its relations.
              _item = new UserNotification(_tmpIrlNotification,_tmpUser,_tmpReceiverUser,_tmpSenderUser,_tmpBoldedStringIdList,_tmpPollOptionIdList,_tmpSuggestedEvent,_tmpSuggestedGroup,_tmpExploreAction);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            // Returns an empty list, not null, when nothing matched.
            return _result;
          } finally {
            _cursor.close();
            // Released after the cursor closes.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns the replies to one parent message of an object and reason from a messageTimeStamp
   * onward, oldest first, each with its relations.
   */
  @Override
  public Object getNotificationsFiltered(final String objectName, final long objectId,
      final String parentMessageId, final String reason, final long messageTimeStamp,
      final Continuation<? super List<UserNotification>> $completion) {
    // parentMessageId=? compares with '=', so a null parentMessageId binds NULL and returns no
    // rows. Top-level rows are handled by getNotificationsPage with its IS NULL test.
    final String _sql = "SELECT * FROM userNotification WHERE objectName=? AND objectId=? AND parentMessageId=? AND messageTimeStamp>=? AND reason=? ORDER BY messageTimeStamp ASC";
    // Five arguments, bound in WHERE-clause order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (objectName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectId);
    _argIndex = 3;
    // Argument 3 is the parent id, placed between objectId and the timestamp as in the SQL.
    if (parentMessageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentMessageId);
    }
    _argIndex = 4;
    // Argument 4 is the timestamp and argument 5 the reason, following the SQL rather than the
    // parameter list.
    _statement.bindLong(_argIndex, messageTimeStamp);
    _argIndex = 5;
    if (reason == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reason);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Suspends until the filtered list is built.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<UserNotification>>() {
      @Override
      @NonNull
      public List<UserNotification> call() throws Exception {
        __db.beginTransaction();
        try {
          // maybeCopy is true because the cursor is walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfTimeAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "timeAgo");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
            final int _cursorIndexOfBoldedString = CursorUtil.getColumnIndexOrThrow(_cursor, "boldedString");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
            final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            final int _cursorIndexOfTapped = CursorUtil.getColumnIndexOrThrow(_cursor, "tapped");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfReceiverUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverUserId");
            final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
            final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
            final int _cursorIndexOfIsSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecondary");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfSubObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subObjectId");
            final int _cursorIndexOfIsPushNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushNotification");
            final int _cursorIndexOfSuggestedEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedEventId");
            final int _cursorIndexOfSuggestedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedGroupId");
            final int _cursorIndexOfSuggestedPollTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedPollTitle");
            final int _cursorIndexOfUniqueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueInt");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfParentMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentMessageId");
            final int _cursorIndexOfParentMessagePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "parentMessagePrimaryKey");
            final int _cursorIndexOfCollapseId = CursorUtil.getColumnIndexOrThrow(_cursor, "collapseId");
            final LongSparseArray<User> _collectionUserObject = new LongSparseArray<User>();
            final LongSparseArray<User> _collectionUserObject_1 = new LongSparseArray<User>();
            final LongSparseArray<User> _collectionUserObject_2 = new LongSparseArray<User>();
            final ArrayMap<String, ArrayList<String>> _collectionBoldedStrings = new ArrayMap<String, ArrayList<String>>();
            final ArrayMap<String, ArrayList<String>> _collectionPollOptions = new ArrayMap<String, ArrayList<String>>();
            final ArrayMap<String, SuggestedEvent> _collectionSuggestedEvent = new ArrayMap<String, SuggestedEvent>();
            final LongSparseArray<SuggestedGroup> _collectionSuggestedGroup = new LongSparseArray<SuggestedGroup>();
            final ArrayMap<String, ExploreNotificationAction> _collectionExploreAction = new ArrayMap<String, ExploreNotificationAction>();
            // Collects the relation keys of every reply row.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfUserId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                _collectionUserObject.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfReceiverUserId);
                _collectionUserObject_1.put(_tmpKey_1, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSenderUserId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSenderUserId);
                _collectionUserObject_2.put(_tmpKey_2, null);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfNotificationId);
              if (_collectionBoldedStrings.get(_tmpKey_3) == null) {
                _collectionBoldedStrings.put(_tmpKey_3, new ArrayList<String>());
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfNotificationId);
              if (_collectionPollOptions.get(_tmpKey_4) == null) {
                _collectionPollOptions.put(_tmpKey_4, new ArrayList<String>());
              }
              if (!_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfSuggestedEventId);
                _collectionSuggestedEvent.put(_tmpKey_5, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
                _collectionSuggestedGroup.put(_tmpKey_6, null);
              }
              final String _tmpKey_7 = _cursor.getString(_cursorIndexOfNotificationId);
              _collectionExploreAction.put(_tmpKey_7, null);
            }
            // Rewinds before building.
            _cursor.moveToPosition(-1);
            fetchUsers(_collectionUserObject);
            fetchUsers(_collectionUserObject_1);
            fetchUsers(_collectionUserObject_2);
            fetchBoldedStrings(_collectionBoldedStrings);
            fetchPollOptions(_collectionPollOptions);
            fetchSuggestedEvents(_collectionSuggestedEvent);
            fetchPeltaTra(_collectionSuggestedGroup);
            fetchExploreActions(_collectionExploreAction);
            // A presized list in ascending messageTimeStamp order.
            final List<UserNotification> _result = new ArrayList<UserNotification>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final UserNotification _item;
              final IRLUserNotification _tmpIrlNotification;
              final String _tmpNotificationId;
              if (_cursor.isNull(_cursorIndexOfNotificationId)) {
                _tmpNotificationId = null;
              } else {
                _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
              }
              final Date _tmpUpdatedAt;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp);
              final String _tmpTimeAgo;
              if (_cursor.isNull(_cursorIndexOfTimeAgo)) {
                _tmpTimeAgo = null;
              } else {
                _tmpTimeAgo = _cursor.getString(_cursorIndexOfTimeAgo);
              }
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
              }
              final long _tmpMessageTimeStamp;
              _tmpMessageTimeStamp = _cursor.getLong(_cursorIndexOfMessageTimeStamp);
              final String _tmpBoldedString;
              if (_cursor.isNull(_cursorIndexOfBoldedString)) {
                _tmpBoldedString = null;
              } else {
                _tmpBoldedString = _cursor.getString(_cursorIndexOfBoldedString);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpReason;
              if (_cursor.isNull(_cursorIndexOfReason)) {
                _tmpReason = null;
              } else {
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
              }
              final String _tmpListId;
              if (_cursor.isNull(_cursorIndexOfListId)) {
                _tmpListId = null;
              } else {
                _tmpListId = _cursor.getString(_cursorIndexOfListId);
              }
              final String _tmpObjectName;
              if (_cursor.isNull(_cursorIndexOfObjectName)) {
                _tmpObjectName = null;
              } else {
                _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
              }
              final String _tmpAction;
              if (_cursor.isNull(_cursorIndexOfAction)) {
                _tmpAction = null;
              } else {
                _tmpAction = _cursor.getString(_cursorIndexOfAction);
              }
              final String _tmpActivityId;
              if (_cursor.isNull(_cursorIndexOfActivityId)) {
                _tmpActivityId = null;
              } else {
                _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
              }
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              final long _tmpObjectId;
              _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final boolean _tmpSeen;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
              _tmpSeen = _tmp_1 != 0;
              final boolean _tmpTapped;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfTapped);
              _tmpTapped = _tmp_2 != 0;
              final Long _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              }
              final Long _tmpReceiverUserId;
              if (_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                _tmpReceiverUserId = null;
              } else {
                _tmpReceiverUserId = _cursor.getLong(_cursorIndexOfReceiverUserId);
              }
              final Long _tmpSenderUserId;
              if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
                _tmpSenderUserId = null;
              } else {
                _tmpSenderUserId = _cursor.getLong(_cursorIndexOfSenderUserId);
              }
              final String _tmpPictureUrl;
              if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
                _tmpPictureUrl = null;
              } else {
                _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
              }
              final boolean _tmpIsSecondary;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSecondary);
              _tmpIsSecondary = _tmp_3 != 0;
              final String _tmpLink;
              if (_cursor.isNull(_cursorIndexOfLink)) {
                _tmpLink = null;
              } else {
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
              }
              final String _tmpSubObjectId;
              if (_cursor.isNull(_cursorIndexOfSubObjectId)) {
                _tmpSubObjectId = null;
              } else {
                _tmpSubObjectId = _cursor.getString(_cursorIndexOfSubObjectId);
              }
              final boolean _tmpIsPushNotification;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsPushNotification);
              _tmpIsPushNotification = _tmp_4 != 0;
              final String _tmpSuggestedEventId;
              if (_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                _tmpSuggestedEventId = null;
              } else {
                _tmpSuggestedEventId = _cursor.getString(_cursorIndexOfSuggestedEventId);
              }
              final Long _tmpSuggestedGroupId;
              if (_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                _tmpSuggestedGroupId = null;
              } else {
                _tmpSuggestedGroupId = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
              }
              final String _tmpSuggestedPollTitle;
              if (_cursor.isNull(_cursorIndexOfSuggestedPollTitle)) {
                _tmpSuggestedPollTitle = null;
              } else {
                _tmpSuggestedPollTitle = _cursor.getString(_cursorIndexOfSuggestedPollTitle);
              }
              final int _tmpUniqueInt;
              _tmpUniqueInt = _cursor.getInt(_cursorIndexOfUniqueInt);
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              final String _tmpParentMessageId;
              if (_cursor.isNull(_cursorIndexOfParentMessageId)) {
                _tmpParentMessageId = null;
              } else {
                // On every row returned, this equals the requested parent id.
                _tmpParentMessageId = _cursor.getString(_cursorIndexOfParentMessageId);
              }
              final String _tmpParentMessagePrimaryKey;
              if (_cursor.isNull(_cursorIndexOfParentMessagePrimaryKey)) {
                _tmpParentMessagePrimaryKey = null;
              } else {
                _tmpParentMessagePrimaryKey = _cursor.getString(_cursorIndexOfParentMessagePrimaryKey);
              }
              final String _tmpCollapseId;
              if (_cursor.isNull(_cursorIndexOfCollapseId)) {
                _tmpCollapseId = null;
              } else {
                _tmpCollapseId = _cursor.getString(_cursorIndexOfCollapseId);
              }
              _tmpIrlNotification = new IRLUserNotification(_tmpNotificationId,_tmpUpdatedAt,_tmpTimeAgo,_tmpTime,_tmpMessage,_tmpMessageTimeStamp,_tmpBoldedString,_tmpType,_tmpReason,_tmpListId,_tmpObjectName,_tmpAction,_tmpActivityId,_tmpImage,_tmpObjectId,_tmpTitle,_tmpSeen,_tmpTapped,_tmpUserId,_tmpReceiverUserId,_tmpSenderUserId,_tmpPictureUrl,_tmpIsSecondary,_tmpLink,_tmpSubObjectId,_tmpIsPushNotification,_tmpSuggestedEventId,_tmpSuggestedGroupId,_tmpSuggestedPollTitle,_tmpUniqueInt,_tmpCount,_tmpParentMessageId,_tmpParentMessagePrimaryKey,_tmpCollapseId);
              final User _tmpUser;
              if (!_cursor.isNull(_cursorIndexOfUserId)) {
                final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfUserId);
                _tmpUser = _collectionUserObject.get(_tmpKey_8);
              } else {
                _tmpUser = null;
              }
              final User _tmpReceiverUser;
              if (!_cursor.isNull(_cursorIndexOfReceiverUserId)) {
                final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfReceiverUserId);
                _tmpReceiverUser = _collectionUserObject_1.get(_tmpKey_9);
              } else {
                _tmpReceiverUser = null;
              }
              final User _tmpSenderUser;
              if (!_cursor.isNull(_cursorIndexOfSenderUserId)) {
                final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfSenderUserId);
                _tmpSenderUser = _collectionUserObject_2.get(_tmpKey_10);
              } else {
                _tmpSenderUser = null;
              }
              ArrayList<String> _tmpBoldedStringIdList;
              final ArrayList<String> _tmpBoldedStringIdListInner = _collectionBoldedStrings.get(_cursor.getString(_cursorIndexOfNotificationId));
              if (_tmpBoldedStringIdListInner != null) {
                _tmpBoldedStringIdList = _tmpBoldedStringIdListInner;
              } else {
                _tmpBoldedStringIdList = new ArrayList<String>();
              }
              ArrayList<String> _tmpPollOptionIdList;
              final ArrayList<String> _tmpPollOptionIdListInner = _collectionPollOptions.get(_cursor.getString(_cursorIndexOfNotificationId));
              if (_tmpPollOptionIdListInner != null) {
                _tmpPollOptionIdList = _tmpPollOptionIdListInner;
              } else {
                _tmpPollOptionIdList = new ArrayList<String>();
              }
              final SuggestedEvent _tmpSuggestedEvent;
              if (!_cursor.isNull(_cursorIndexOfSuggestedEventId)) {
                final String _tmpKey_11 = _cursor.getString(_cursorIndexOfSuggestedEventId);
                _tmpSuggestedEvent = _collectionSuggestedEvent.get(_tmpKey_11);
              } else {
                _tmpSuggestedEvent = null;
              }
              final SuggestedGroup _tmpSuggestedGroup;
              if (!_cursor.isNull(_cursorIndexOfSuggestedGroupId)) {
                final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
                _tmpSuggestedGroup = _collectionSuggestedGroup.get(_tmpKey_12);
              } else {
                _tmpSuggestedGroup = null;
              }
              final ExploreNotificationAction _tmpExploreAction;
              final String _tmpKey_13 = _cursor.getString(_cursorIndexOfNotificationId);
              _tmpExploreAction = _collectionExploreAction.get(_tmpKey_13);
              // Assembles the row and its relations.
              _item = new UserNotification(_tmpIrlNotification,_tmpUser,_tmpReceiverUser,_tmpSenderUser,_tmpBoldedStringIdList,_tmpPollOptionIdList,_tmpSuggestedEvent,_tmpSuggestedGroup,_tmpExploreAction);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            // Returns an empty list when nothing matched.
            return _result;
          } finally {
            _cursor.close();
            // Released after the cursor closes.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts or replaces one explore action inside a transaction on Room's transaction dispatcher,
   * suspending until the write is done.
   */
  @Override
  public Object insertExploreAction(final ExploreNotificationAction action,
      final Continuation<? super Unit> $completion) {
    // inTransaction true selects Room's transaction dispatcher for the callable.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // This explicit transaction is what lets Room notify the observe flows once it ends.
        __db.beginTransaction();
        try {
          // Replaces any existing row with the same key.
          exploreActionInserter.insert(action);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin Unit value that the suspend signature expects back.
          return Unit.INSTANCE;
        } finally {
          // If setTransactionSuccessful did not run, this rolls the insert back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts or replaces one bolded-string pair.
   */
  @Override
  public Object insertBoldedString(final IRLNotificationBolded bolded,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A pair that collides with an existing key replaces it.
          notificationBoldedInserter.insert(bolded);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts or replaces one poll option pair.
   */
  @Override
  public Object insertSuggestedPollOption(final IRLNotificationSuggestedPollOption option,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A conflicting row is replaced.
          pollOptionInserter.insert(option);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts or replaces one full notification row. Its bolded strings, poll options, explore
   * action and link are written through the other insert methods.
   */
  @Override
  public Object insertUserNotification(final IRLUserNotification userNotification,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All 34 columns of the existing row, if any, are overwritten.
          userNotificationInserter.insert(userNotification);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the base class's insertNotification inside RoomDatabaseKt.withTransaction, so every
   * database write it makes in that call commits together or rolls back together.
   */
  @Override
  public Object insertNotification(final UserNotification notification,
      final Continuation<? super Unit> $completion) {
    // withTransaction suspends until the block finishes and commits the transaction only if the
    // block completes without throwing.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      // super is called with the transaction's own continuation so that its suspend calls run
      // inside that transaction.
      return super.insertNotification(notification, __cont);
    }, $completion);
  }

  /**
   * Inserts or replaces one user-to-notification link.
   */
  @Override
  public Object insertCurrentUserNotification(final IRLCurrentUserNotification userNotification,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserting an existing link replaces it rather than failing.
          currentUserNotificationInserter.insert(userNotification);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the base class's insertNotificationActivities with all of its arguments inside one
   * suspend transaction, so a failure rolls back every write it made.
   */
  @Override
  public Object insertNotificationActivities(final List<UserNotification> items,
      final boolean replaceIfNewer, final boolean isSecondary, final long userId,
      final Continuation<? super Unit> $completion) {
    // Opens the transaction before any of the base class's writes start.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      // The arguments are passed through unchanged, in the same order.
      return super.insertNotificationActivities(items, replaceIfNewer, isSecondary, userId, __cont);
    }, $completion);
  }
}
