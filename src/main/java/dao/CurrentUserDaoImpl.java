package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.user.current.IRLCurrentUser;
import com.pridalor.core.model.user.current.IRLGoogleAccount;
import com.pridalor.core.model.user.current.IRLOrganization;
import com.pridalor.core.model.user.current.IRLUserBlocked;
import com.pridalor.core.model.user.current.IRLUserCalendar;
import com.pridalor.core.model.user.current.IRLUserCompleteProfile;
import com.pridalor.core.model.user.current.IRLUserReAuth;
import com.pridalor.core.model.user.current.IRLUserSubscription;
import com.pridalor.core.model.user.events.IRLUserEventList;
import com.pridalor.core.model.user.events.IRLUserLikedEvent;
import com.pridalor.core.model.user.events.IRLUserRecurringEvent;

import androidx.room.EntityInsertionAdapter;

/**
 * Room data-access implementation for the current user's tables. Every insert adapter and shared
 * statement is built once in the constructor and kept for the life of this object.
 */
public final class CurrentUserDaoImpl extends CurrentUserDao {
  private final RoomDatabase database2;

  private final EntityInsertionAdapter<IRLCurrentUser> currentUserInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserEventList> userEventListInsertionAdapter;

  private final EntityInsertionAdapter<IRLGoogleAccount> googleAccountInsertionAdapter;

  private final EntityInsertionAdapter<IRLOrganization> organizationInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserRecurringEvent> recurringEventInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserLikedEvent> likedEventInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserBlocked> blockedUserInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserSubscription> subscriptionInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserCompleteProfile> completeProfileInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserReAuth> reAuthInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserCalendar> calendarInsertionAdapter;

  private final SharedSQLiteStatement deleteLikedEventByUserAndEvent;

  private final SharedSQLiteStatement deleteLikedEventsByEvent;

  private final SharedSQLiteStatement deleteLikedEventsByUser;

  private final SharedSQLiteStatement deleteEventListByUser;

  private final SharedSQLiteStatement deleteAllEventLists;

  private final SharedSQLiteStatement deleteRecurringEventsByUser;

  private final SharedSQLiteStatement deleteAllRecurringEvents;

  private final SharedSQLiteStatement deleteAllLikedEvents;

  private final SharedSQLiteStatement deleteEventListByEvent;

  private final SharedSQLiteStatement deleteRecurringEventsByEvent;

  private final SharedSQLiteStatement deleteAllCurrentUsers;

  private final SharedSQLiteStatement deleteReAuthByUserAndEmail;

  private final SharedSQLiteStatement deleteReAuthByUser;

  private final SharedSQLiteStatement deleteGoogleAccountByUserAndAccount;

  private final SharedSQLiteStatement deleteSectionDetail;

  private final SharedSQLiteStatement deleteBlockedByUser;

  private final SharedSQLiteStatement deleteBlockedByUserAndBlockedUser;

  private final SharedSQLiteStatement deleteSubscriptionsByUser;

  private final SharedSQLiteStatement deleteSubscriptionByUserAndSubscriptionUser;

  private final SharedSQLiteStatement deleteCompleteProfileByUser;

  private final SharedSQLiteStatement updateCalendarEnabled;

  private final SharedSQLiteStatement updateBlocked;

  private final SharedSQLiteStatement updateUserEmail;

  private final SharedSQLiteStatement updateUserPhone;

  private final SharedSQLiteStatement updateHasActivity;

  private final SharedSQLiteStatement updateAuth;

  /**
   * Only builds the adapters and statements; no SQL runs here. The same database is passed to the
   * superclass and also kept in database2.
   */
  public CurrentUserDaoImpl(IRLDatabase database) {
    super(database);
    this.database2 = database;
    this.currentUserInsertionAdapter = new EntityInsertionAdapter<IRLCurrentUser>(database) {
      // Binds one IRLCurrentUser to the placeholders of the currentUser insert. Each index passed
      // to m1, G1 or X0 is the position of the column in the createQuery column list, so adding,
      // removing or reordering a column means renumbering every later index.
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLCurrentUser value) {
        stmt.bindLong(1, value.getUserId());
        // Nullable columns are checked before X0 is called, and a null value goes to G1 instead.
        // Non-null columns such as userId at index 1 are bound with no check.
        if (value.getProfileBackgroundUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileBackgroundUrl());
        }
        if (value.getFeedBackgroundUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFeedBackgroundUrl());
        }
        if (value.getDefaultPictureUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDefaultPictureUrl());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. The same rule applies to
        // wasFriendButtonTapped, optInFeatureFlagOn and hasActivity.
        _tmp = value.getWasFriendButtonTapped() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getOnBoardingType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOnBoardingType());
        }
        if (value.getSuggestionsHeaderCopy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSuggestionsHeaderCopy());
        }
        final int _tmp2;
        _tmp2 = value.getOptInFeatureFlagOn() ? 1 : 0;
        stmt.bindLong(8, _tmp2);
        // organizationId is nullable, but when present it goes through m1 like the other numeric
        // columns, not X0.
        if (value.getOrganizationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOrganizationId());
        }
        final int _tmp3;
        _tmp3 = value.getHasActivity() ? 1 : 0;
        stmt.bindLong(10, _tmp3);
        if (value.getAuth() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAuth());
        }
      }

      // INSERT OR REPLACE makes SQLite delete any row that conflicts on a unique key before
      // inserting. A repeated insert therefore overwrites every column, and a null field clears
      // the value stored before.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `currentUser` (`userId`,`profileBackgroundUrl`,`feedBackgroundUrl`,`defaultPictureUrl`,`wasFriendButtonTapped`,`onBoardingType`,`suggestionsHeaderCopy`,`optInFeatureFlagOn`,`organizationId`,`hasActivity`,`auth`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.userEventListInsertionAdapter = new EntityInsertionAdapter<IRLUserEventList>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLUserEventList value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getEventId());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userEventList` (`userId`,`eventId`) VALUES (?,?)";
      }
    };
    this.googleAccountInsertionAdapter = new EntityInsertionAdapter<IRLGoogleAccount>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLGoogleAccount value) {
        stmt.bindLong(1, value.getAccountId());
        stmt.bindLong(2, value.getUserId());
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        final int _tmp;
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `googleAccount` (`accountId`,`userId`,`email`,`phone`,`firstName`,`lastName`,`image`,`isDefault`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.organizationInsertionAdapter = new EntityInsertionAdapter<IRLOrganization>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLOrganization value) {
        stmt.bindLong(1, value.getOrganizationId());
        if (value.getAlphaTwoCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlphaTwoCode());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        if (value.getStateProvince() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStateProvince());
        }
        // createdAt and updatedAt are stored as the Long returned by DateConverter.toTimestamp.
        // When that result is null, the column takes the null branch rather than m1.
        final DateConverter dateConverter = DateConverter.INSTANCE;
        final Long _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getDomains() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDomains());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLogo());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        stmt.bindLong(9, value.getType());
        final Long _tmp_1 = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        // organizationUserId is the last placeholder, matching its last place in the column list.
        stmt.bindLong(11, value.getOrganizationUserId());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `organization` (`organizationId`,`alphaTwoCode`,`country`,`stateProvince`,`createdAt`,`domains`,`logo`,`name`,`type`,`updatedAt`,`organizationUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.recurringEventInsertionAdapter = new EntityInsertionAdapter<IRLUserRecurringEvent>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLUserRecurringEvent value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getEventId());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userRecurringEvent` (`userId`,`eventId`) VALUES (?,?)";
      }
    };
    this.likedEventInsertionAdapter = new EntityInsertionAdapter<IRLUserLikedEvent>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLUserLikedEvent value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getEventId());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userLikedEvent` (`userId`,`eventId`) VALUES (?,?)";
      }
    };
    this.blockedUserInsertionAdapter = new EntityInsertionAdapter<IRLUserBlocked>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLUserBlocked value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getUserBlockedId());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userBlocked` (`userId`,`userBlockedId`) VALUES (?,?)";
      }
    };
    this.subscriptionInsertionAdapter = new EntityInsertionAdapter<IRLUserSubscription>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLUserSubscription value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getSubscriptionUserId());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `currentUserSubscription` (`userId`,`subscriptionUserId`) VALUES (?,?)";
      }
    };
    this.completeProfileInsertionAdapter = new EntityInsertionAdapter<IRLUserCompleteProfile>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLUserCompleteProfile value) {
        stmt.bindLong(1, value.getUserId());
        if (value.getStep() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStep());
        }
        final int _tmp;
        _tmp = value.getCompleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getTitleCopy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitleCopy());
        }
        if (value.getSubTitleCopy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubTitleCopy());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userCompleteProfile` (`userId`,`step`,`completed`,`titleCopy`,`subTitleCopy`) VALUES (?,?,?,?,?)";
      }
    };
    // Unlike the other adapters, email is placeholder 1 here and userId is 2, because the
    // userReAuth column list starts with email.
    this.reAuthInsertionAdapter = new EntityInsertionAdapter<IRLUserReAuth>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLUserReAuth value) {
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        stmt.bindLong(2, value.getUserId());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userReAuth` (`email`,`userId`,`type`) VALUES (?,?,?)";
      }
    };
    // isEnabled at index 6 follows the same 1/0 rule as the other boolean columns.
    // updateCalendarEnabled later changes only that column.
    this.calendarInsertionAdapter = new EntityInsertionAdapter<IRLUserCalendar>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLUserCalendar value) {
        stmt.bindLong(1, value.getCalendarId());
        stmt.bindLong(2, value.getUserId());
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getHexColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHexColor());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userCalendar` (`calendarId`,`userId`,`email`,`hexColor`,`name`,`isEnabled`) VALUES (?,?,?,?,?,?)";
      }
    };
    // Parameters are userId then eventId. The trailing space in the query text does not change the
    // statement.
    this.deleteLikedEventByUserAndEvent = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userLikedEvent WHERE userId=? AND eventId=? ";
        return _query;
      }
    };
    this.deleteLikedEventsByEvent = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userLikedEvent WHERE eventId=?";
        return _query;
      }
    };
    this.deleteLikedEventsByUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userLikedEvent WHERE userId=?";
        return _query;
      }
    };
    this.deleteEventListByUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userEventList WHERE userId=?";
        return _query;
      }
    };
    // Takes no parameters and empties userEventList for every user, not only the current one.
    this.deleteAllEventLists = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userEventList";
        return _query;
      }
    };
    this.deleteRecurringEventsByUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userRecurringEvent WHERE userId=?";
        return _query;
      }
    };
    // Takes no parameters and clears userRecurringEvent for all users.
    this.deleteAllRecurringEvents = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userRecurringEvent";
        return _query;
      }
    };
    // Takes no parameters and clears userLikedEvent for all users.
    this.deleteAllLikedEvents = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userLikedEvent";
        return _query;
      }
    };
    this.deleteEventListByEvent = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userEventList WHERE eventId=?";
        return _query;
      }
    };
    this.deleteRecurringEventsByEvent = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userRecurringEvent WHERE eventId=?";
        return _query;
      }
    };
    // Clears the whole currentUser table. This does not touch the related tables such as
    // userEventList or googleAccount.
    this.deleteAllCurrentUsers = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM currentUser";
        return _query;
      }
    };
    // Parameters are userId then email. A row whose email is null will not match, since "email=?"
    // never equals NULL in SQL.
    this.deleteReAuthByUserAndEmail = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userReAuth WHERE userId=? AND email=?";
        return _query;
      }
    };
    this.deleteReAuthByUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userReAuth WHERE userId=?";
        return _query;
      }
    };
    // Parameters are userId then accountId, the reverse of their order in the googleAccount
    // insert.
    this.deleteGoogleAccountByUserAndAccount = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM googleAccount WHERE userId=? AND accountId=?";
        return _query;
      }
    };
    // The parameter order here is sectionKey first, then userId, unlike the other delete
    // statements, which all take userId first.
    this.deleteSectionDetail = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM usersectiondetail WHERE sectionKey=? AND userId=?";
        return _query;
      }
    };
    this.deleteBlockedByUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userBlocked WHERE userId=?";
        return _query;
      }
    };
    // Parameters are userId then userBlockedId. This removes one pair, while deleteBlockedByUser
    // removes every pair for that user.
    this.deleteBlockedByUserAndBlockedUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userBlocked WHERE userId=? AND userBlockedId=?";
        return _query;
      }
    };
    this.deleteSubscriptionsByUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM currentUserSubscription WHERE userId=?";
        return _query;
      }
    };
    // Parameters are userId then subscriptionUserId, the same order as the insert columns.
    this.deleteSubscriptionByUserAndSubscriptionUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM currentUserSubscription WHERE userId=? AND subscriptionUserId=?";
        return _query;
      }
    };
    this.deleteCompleteProfileByUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userCompleteProfile WHERE userId=?";
        return _query;
      }
    };
    // Three parameters in this order: isEnabled as 1/0, userId, then calendarId. A calendar with
    // no matching row is left as it is, since an UPDATE inserts nothing.
    this.updateCalendarEnabled = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE userCalendar SET isEnabled=? WHERE userId =? AND calendarId=?";
        return _query;
      }
    };
    // This statement and the two after it write to the user table, not currentUser. isBlocked is
    // the first parameter and userId the last.
    this.updateBlocked = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET isBlocked=? WHERE userId =?";
        return _query;
      }
    };
    this.updateUserEmail = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET email=? WHERE userId =?";
        return _query;
      }
    };
    // Three parameters: isoCode, phone, then userId. Both phone columns are always written
    // together.
    this.updateUserPhone = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET isoCode=?, phone=? WHERE userId =?";
        return _query;
      }
    };
    // Changes only hasActivity, so the other currentUser columns keep their values, unlike a
    // replace through the insert adapter. Parameters are the value then userId.
    this.updateHasActivity = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE currentUser SET hasActivity=? WHERE userId=?";
        return _query;
      }
    };
    // Parameters are auth then userId. This touches only the auth column of the matching row.
    this.updateAuth = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE currentUser SET auth=? WHERE userId=?";
        return _query;
      }
    };
  }

  /**
   * Maps stored text back to FriendStatus. Matching is exact and case-sensitive on the listed
   * names, and a null input returns null rather than throwing.
   */
  private FriendStatus toFriendStatus(String value) {
    if(value == null) {
      return null;
    }
    switch(value) {
      case "Following": {
        return FriendStatus.Following;
      }
      case "RequestSent": {
        return FriendStatus.RequestSent;
      }
      case "None": {
        return FriendStatus.None;
      }
      case "Followed": {
        return FriendStatus.Followed;
      }
      case "RequestReceived": {
        return FriendStatus.RequestReceived;
      }
      case "Friends": {
        return FriendStatus.Friends;
      }
      case "Blocked": {
        return FriendStatus.Blocked;
      }
      // Any text with no case above throws, so a FriendStatus constant added later needs its own
      // case here before rows holding it can be read.
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }
}
