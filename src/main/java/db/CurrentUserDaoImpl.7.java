package db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;

import com.pridalor.android.core.data.entities.json.user.CompleteProfileItemJson;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.current.CurrentUser;
import com.pridalor.core.model.user.current.GoogleAccount;
import com.pridalor.core.model.user.current.IRLCurrentUser;
import com.pridalor.core.model.user.current.IRLGoogleAccount;
import com.pridalor.core.model.user.current.IRLOrganization;
import com.pridalor.core.model.user.current.IRLUserBlocked;
import com.pridalor.core.model.user.current.IRLUserCalendar;
import com.pridalor.core.model.user.current.IRLUserCompleteProfile;
import com.pridalor.core.model.user.current.IRLUserReAuth;
import com.pridalor.core.model.user.current.IRLUserSubscription;
import com.pridalor.core.model.user.current.Organization;
import com.pridalor.core.model.user.events.IRLUserEventList;
import com.pridalor.core.model.user.events.IRLUserLikedEvent;
import com.pridalor.core.model.user.events.IRLUserRecurringEvent;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.EntityInsertionAdapter;

/**
 * Room data-access implementation for the current user. Single-statement writes run through
 * CoroutinesRoom.execute inside an explicit transaction. Multi-step writes go to the
 * *InTransaction helpers via RoomDatabaseKt.withTransaction, so all their statements commit or
 * roll back together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentUserDaoImpl extends CurrentUserDao {
  // Every transaction and shared statement in this class belongs to this one database, so begin,
  // mark-successful and end always pair up on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IRLCurrentUser> __insertionAdapterOfIRLCurrentUser;

  private final EntityInsertionAdapter<IRLUserEventList> __insertionAdapterOfIRLUserEventList;

  private final EntityInsertionAdapter<IRLGoogleAccount> __insertionAdapterOfIRLGoogleAccount;

  private final EntityInsertionAdapter<IRLOrganization> __insertionAdapterOfIRLOrganization;

  private final EntityInsertionAdapter<IRLUserRecurringEvent> __insertionAdapterOfIRLUserRecurringEvent;

  private final EntityInsertionAdapter<IRLUserLikedEvent> __insertionAdapterOfIRLUserLikedEvent;

  private final EntityInsertionAdapter<IRLUserSubscription> __insertionAdapterOfIRLUserSubscription;

  private final EntityInsertionAdapter<IRLUserCompleteProfile> __insertionAdapterOfIRLUserCompleteProfile;

  private final EntityInsertionAdapter<IRLUserReAuth> __insertionAdapterOfIRLUserReAuth;

  // Each shared statement is compiled once and handed out by acquire. Release must return it after
  // every call, or later calls cannot reuse the cached copy.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBlockedUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEventListByUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEventLists;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCalendar;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLikedEvents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAccount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReAuthByUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSectionDetail;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubscriptionsByUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSubscription;

  @Override
  public Object unblockUser(final long uniqueId, Continuation<? super Unit> continuation) {
    // withTransaction spans every write the helper makes, so a failure in any step undoes the
    // earlier steps of the same unblock.
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> unblockUserInTransaction(uniqueId, _cont), continuation);
  }

  @Override
  public Object updateCurrentUserCompleteProfileItems(
      final List<CompleteProfileItemJson> uniqueId, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> updateCurrentUserCompleteProfileItemsInTransaction(uniqueId, _cont), continuation);
  }

  @Override
  public Object deleteUserById(final long id, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> deleteUserByIdInTransaction(id, _cont), continuation);
  }

  @Override
  public Object saveCurrentUser(final CurrentUser irlUser, Continuation<? super Unit> continuation) {
    // The whole save, across the helper's statements, is one transaction. Readers never see a
    // half-written current user.
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> saveCurrentUserInTransaction(irlUser, _cont), continuation);
  }

  @Override
  public Object insertBlockedUser(final IRLUserBlocked obj,
      Continuation<? super Unit> continuation) {
    // Passing true asks Room to run the callable on its transaction executor rather than on the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert atomic and lets endTransaction roll it back if
        // the adapter throws.
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          getBlockedUserAdapter(CurrentUserDaoImpl.this).insert(obj);
          // This must stay the last step before returning. An exception thrown earlier skips it,
          // and endTransaction then rolls back instead of committing.
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // This runs on both success and failure, so the transaction is never left open on the
          // connection.
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCompleteProfileItem(final IRLUserCompleteProfile obj,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          getCompleteProfileAdapter(CurrentUserDaoImpl.this).insert(obj);
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertReAuth(final IRLUserReAuth obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          getReAuthAdapter(CurrentUserDaoImpl.this).insert(obj);
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSubscription(final IRLUserSubscription obj,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          getSubscriptionAdapter(CurrentUserDaoImpl.this).insert(obj);
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object blockUser(final long uniqueId, final boolean setBlocked,
      Continuation<? super Unit> continuation) {
    // The setBlocked flag goes through unchanged, and the helper's writes share one transaction.
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> blockUserInTransaction(uniqueId, setBlocked, _cont), continuation);
  }

  @Override
  public Object deleteSubscriptions(final long eventId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. Binding only fills
        // placeholders and touches no rows.
        final SupportSQLiteStatement _stmt = getDeleteSubscriptionsStatement(CurrentUserDaoImpl.this).acquire();
        // SQLite placeholders are numbered from 1. This method has only one, and it takes eventId.
        _stmt.bindLong(1, eventId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          // The statement is released in the finally block after the transaction ends, so a failed
          // delete still hands it back for reuse.
          getDeleteSubscriptionsStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUserCalendars(final long eventId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getDeleteUserCalendarsStatement(CurrentUserDaoImpl.this).acquire();
        _stmt.bindLong(1, eventId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getDeleteUserCalendarsStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertUserCalendars(final List<IRLUserCalendar> obj,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          // One transaction covers the whole list. If any row fails, the rows inserted before it
          // are rolled back too.
          getCalendarAdapter(CurrentUserDaoImpl.this).insertAll(obj);
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object saveGoogleAccounts(final List<GoogleAccount> irlUser,
      Continuation<? super Unit> continuation) {
    // All accounts in the list are saved inside one transaction, so the list is stored as a whole
    // or not at all.
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> saveGoogleAccountsInTransaction(irlUser, _cont), continuation);
  }

  @Override
  public Object insertCompleteProfileItems(final List<IRLUserCompleteProfile> obj,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          // The list is inserted under one transaction, so a partial failure leaves none of these
          // items written.
          getCompleteProfileAdapter(CurrentUserDaoImpl.this).insertAll(obj);
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertReAuths(final List<IRLUserReAuth> obj,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          getReAuthAdapter(CurrentUserDaoImpl.this).insertAll(obj);
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUserReAuth(final long eventId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getDeleteUserReAuthStatement(CurrentUserDaoImpl.this).acquire();
        _stmt.bindLong(1, eventId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getDeleteUserReAuthStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSubscriptions(final List<IRLUserSubscription> obj,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          getSubscriptionAdapter(CurrentUserDaoImpl.this).insertAll(obj);
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertBlockedUsers(final List<IRLUserBlocked> obj,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          getBlockedUserAdapter(CurrentUserDaoImpl.this).insertAll(obj);
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object saveGoogleAccount(final GoogleAccount irlUser, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> saveGoogleAccountInTransaction(irlUser, _cont), continuation);
  }

  @Override
  public Object deleteAllCurrentUser(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Nothing is bound, because this statement takes no parameters. It runs exactly as
        // compiled.
        final SupportSQLiteStatement _stmt = getDeleteAllCurrentUserStatement(CurrentUserDaoImpl.this).acquire();
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getDeleteAllCurrentUserStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object saveOrganization(final Organization irlUser, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> saveOrganizationInTransaction(irlUser, _cont), continuation);
  }

  @Override
  public Object updateSubscription(final long userId, final long uniqueId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Bind positions must match the placeholder order in the statement, not the parameter
        // order. Here userId goes to 1 and uniqueId to 2.
        final SupportSQLiteStatement _stmt = getUpdateSubscriptionStatement(CurrentUserDaoImpl.this).acquire();
        _stmt.bindLong(1, userId);
        _stmt.bindLong(2, uniqueId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getUpdateSubscriptionStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSubscription(final long userId, final long id,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getDeleteSubscriptionStatement(CurrentUserDaoImpl.this).acquire();
        // userId fills placeholder 1 and id fills placeholder 2. Swapping them would target a
        // different row.
        _stmt.bindLong(1, userId);
        _stmt.bindLong(2, id);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getDeleteSubscriptionStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSuggestedUsers(final String type, final long userId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getDeleteSuggestedUsersStatement(CurrentUserDaoImpl.this).acquire();
        // A null type is bound as SQL NULL, because bindString is only given non-null values here.
        if(type == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, type);
        }
        // userId always fills the second placeholder, after the type string.
        _stmt.bindLong(2, userId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getDeleteSuggestedUsersStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object addPeopleYouMightKnow(final long userId, Continuation<? super Unit> continuation) {
    // The helper runs inside withTransaction, so whatever it reads and writes for this userId sees
    // one consistent state.
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> addPeopleYouMightKnowInTransaction(userId, _cont), continuation);
  }

  @Override
  public Object deleteBlockedUser(final long userId, final long blockedUserId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getDeleteBlockedUserStatement(CurrentUserDaoImpl.this).acquire();
        // userId fills placeholder 1 and blockedUserId fills placeholder 2.
        _stmt.bindLong(1, userId);
        _stmt.bindLong(2, blockedUserId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getDeleteBlockedUserStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteCompleteProfileItems(final long userId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getDeleteCompleteProfileItemsStatement(CurrentUserDaoImpl.this).acquire();
        _stmt.bindLong(1, userId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getDeleteCompleteProfileItemsStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object saveUserCodes(final String loginCode, final String senderCode,
      final String idCode, Continuation<? super Unit> continuation) {
    // All three codes are written in one transaction. A failure leaves none of them changed.
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> saveUserCodesInTransaction(loginCode, senderCode, idCode, _cont), continuation);
  }

  @Override
  public Object saveCurrentUserSubscriptions(final List<IRLUser> users,
      Continuation<? super Unit> continuation) {
    // The list of users is written under a single transaction, so subscriptions are replaced as a
    // whole.
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> saveCurrentUserSubscriptionsInTransaction(users, _cont), continuation);
  }

  @Override
  public Object saveUserCode(final long userId, final String loginCode,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getSaveUserCodeStatement(CurrentUserDaoImpl.this).acquire();
        _stmt.bindLong(1, userId);
        // A null loginCode is stored as SQL NULL at position 2. The non-null userId takes position
        // 1.
        if(loginCode == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, loginCode);
        }
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getSaveUserCodeStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUserFriendStatus(final long userId, final long uniqueId,
      final boolean isFriend, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getUpdateUserFriendStatusStatement(CurrentUserDaoImpl.this).acquire();
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        // isFriend takes the first placeholder, ahead of both ids.
        _stmt.bindLong(1, isFriend ? 1L : 0L);
        _stmt.bindLong(2, userId);
        _stmt.bindLong(3, uniqueId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getUpdateUserFriendStatusStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object setUserSubscribed(final long userId, final boolean setSubscribed,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getSetUserSubscribedStatement(CurrentUserDaoImpl.this).acquire();
        // The flag is written as 1 or 0 at placeholder 1, and userId at placeholder 2 selects the
        // row.
        _stmt.bindLong(1, setSubscribed ? 1L : 0L);
        _stmt.bindLong(2, userId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getSetUserSubscribedStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUserLinked(final long userId, final boolean setLinked,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getUpdateUserLinkedStatement(CurrentUserDaoImpl.this).acquire();
        // setLinked is bound as 1 or 0 before the userId it applies to.
        _stmt.bindLong(1, setLinked ? 1L : 0L);
        _stmt.bindLong(2, userId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getUpdateUserLinkedStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUserCode(final long userId, final String code,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getDeleteUserCodeStatement(CurrentUserDaoImpl.this).acquire();
        // The code takes placeholder 1 and may be null, which binds SQL NULL. userId follows at 2.
        if(code == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, code);
        }
        _stmt.bindLong(2, userId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getDeleteUserCodeStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUserCodes(final long userId, final String code, final String pulseCode,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getUpdateUserCodesStatement(CurrentUserDaoImpl.this).acquire();
        // pulseCode fills placeholder 1 and code fills 2, the reverse of the parameter order.
        // Reordering these binds swaps the two stored values.
        if(pulseCode == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, pulseCode);
        }
        if(code == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, code);
        }
        // userId is always the last placeholder, selecting which row gets both codes.
        _stmt.bindLong(3, userId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getUpdateUserCodesStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  // Rethrows any throwable without declaring it as checked.
  private static <_T extends Throwable> RuntimeException rethrow$(
      Throwable ex) throws _T {
    // The cast to _T is erased at runtime, so it never fails, and the original throwable
    // propagates unchanged. The RuntimeException return type is never produced. It only lets
    // callers write throw rethrow$(ex) so the compiler sees the path end.
    throw (_T)ex;
  }
}
