/*
 * Builds GroupDataSourceImpl instances through Dagger's Factory interface. The factory keeps one
 * Provider for each of the eighteen constructor arguments of GroupDataSourceImpl and resolves none
 * of them until get() is called. get() then asks every provider for a value and hands the values,
 * in constructor order, to newInstance, which calls the constructor. create is a static way to
 * build the factory from the same providers, and newInstance builds an instance straight from
 * values that are already resolved.
 */
package app.group;

import android.content.Context;

import app.cache.invitable.ContactResolver;
import app.core.AppFacade;
import app.group.members.GroupDataSource;
import app.prefs.AppPreferences;
import app.telemetry.ThrowableReporter;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.datasources.group.GroupDataSourceImpl;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.db.UserDao;
import com.pridalor.core.db.event.EventDao;
import com.pridalor.core.db.group.common.CommonGroupsDao;
import com.pridalor.core.db.people.FriendsDao;
import com.pridalor.core.model.chat.message.MessageDao;
import com.pridalor.core.model.group.GroupDao;
import com.pridalor.core.model.group.GroupParser;

import roles.UserRoleDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.google.gson.Gson;

/**
 * Each field below holds a Provider, not the dependency itself, so the factory can exist before
 * any dependency does, and every get() call asks the providers again.
 */
public final class GroupDataSourceFactory implements Factory<GroupDataSourceImpl> {
  private final Provider<IRLDatabase> database;

  private final Provider<GroupDataSource> groupApi;

  private final Provider<Gson> groupCache;

  private final Provider<Context> context;

  private final Provider<EventDao> eventDao;

  private final Provider<GroupDao> groupDao;

  private final Provider<FriendsDao> friendsDao;

  private final Provider<UserDao> userDao;

  private final Provider<CurrentUserDao> currentUserDao;

  private final Provider<ContactResolver> contactResolver;

  private final Provider<CommonGroupsDao> commonGroupsDao;

  private final Provider<MessageDao> messageDao;

  private final Provider<GroupParser> groupParser;

  private final Provider<CoroutineDispatcher> dispatcher;

  private final Provider<AppFacade> appFacade;

  private final Provider<AppPreferences> appPreferences;

  private final Provider<ThrowableReporter> throwableReporter;

  private final Provider<UserRoleDataSource> userRoleDataSource;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency; the parameter order is the same as in create and newInstance.
   */
  public GroupDataSourceFactory(Provider<IRLDatabase> database,
      Provider<GroupDataSource> groupApi, Provider<Gson> groupCache,
      Provider<Context> context, Provider<EventDao> eventDao, Provider<GroupDao> groupDao,
      Provider<FriendsDao> friendsDao, Provider<UserDao> userDao,
      Provider<CurrentUserDao> currentUserDao, Provider<ContactResolver> contactResolver,
      Provider<CommonGroupsDao> commonGroupsDao, Provider<MessageDao> messageDao,
      Provider<GroupParser> groupParser, Provider<CoroutineDispatcher> dispatcher,
      Provider<AppFacade> appFacade, Provider<AppPreferences> appPreferences,
      Provider<ThrowableReporter> throwableReporter,
      Provider<UserRoleDataSource> userRoleDataSource) {
    this.database = database;
    this.groupApi = groupApi;
    this.groupCache = groupCache;
    this.context = context;
    this.eventDao = eventDao;
    this.groupDao = groupDao;
    this.friendsDao = friendsDao;
    this.userDao = userDao;
    this.currentUserDao = currentUserDao;
    this.contactResolver = contactResolver;
    this.commonGroupsDao = commonGroupsDao;
    this.messageDao = messageDao;
    this.groupParser = groupParser;
    this.dispatcher = dispatcher;
    this.appFacade = appFacade;
    this.appPreferences = appPreferences;
    this.throwableReporter = throwableReporter;
    this.userRoleDataSource = userRoleDataSource;
  }

  @Override
  public GroupDataSourceImpl get() {
    // Java evaluates arguments left to right, so the providers are called in field order, each
    // once per get(); if one throws, the later ones are not called and no instance is built.
    // Whether two get() calls share a dependency is decided by that dependency's provider, not by
    // this factory.
    return newInstance(database.get(), groupApi.get(), groupCache.get(), context.get(), eventDao.get(), groupDao.get(), friendsDao.get(), userDao.get(), currentUserDao.get(), contactResolver.get(), commonGroupsDao.get(), messageDao.get(), groupParser.get(), dispatcher.get(), appFacade.get(), appPreferences.get(), throwableReporter.get(), userRoleDataSource.get());
  }

  /**
   * Static entry point with the same parameters as the constructor; it adds no checks and only
   * wraps them in a new factory.
   */
  public static GroupDataSourceFactory create(Provider<IRLDatabase> database,
      Provider<GroupDataSource> groupApi, Provider<Gson> groupCache,
      Provider<Context> context, Provider<EventDao> eventDao, Provider<GroupDao> groupDao,
      Provider<FriendsDao> friendsDao, Provider<UserDao> userDao,
      Provider<CurrentUserDao> currentUserDao, Provider<ContactResolver> contactResolver,
      Provider<CommonGroupsDao> commonGroupsDao, Provider<MessageDao> messageDao,
      Provider<GroupParser> groupParser, Provider<CoroutineDispatcher> dispatcher,
      Provider<AppFacade> appFacade, Provider<AppPreferences> appPreferences,
      Provider<ThrowableReporter> throwableReporter, Provider<UserRoleDataSource> userRoleDataSource) {
    return new GroupDataSourceFactory(database, groupApi, groupCache, context, eventDao, groupDao, friendsDao, userDao, currentUserDao, contactResolver, commonGroupsDao, messageDao, groupParser, dispatcher, appFacade, appPreferences, throwableReporter, userRoleDataSource);
  }

  /**
   * Builds the implementation from values that are already resolved, with no providers in between;
   * get() goes through here, so both ways of building pass the arguments in one order.
   */
  public static GroupDataSourceImpl newInstance(IRLDatabase database, GroupDataSource groupApi,
      Gson groupCache, Context context, EventDao eventDao, GroupDao groupDao,
      FriendsDao friendsDao, UserDao userDao, CurrentUserDao currentUserDao,
      ContactResolver contactResolver, CommonGroupsDao commonGroupsDao, MessageDao messageDao,
      GroupParser groupParser, CoroutineDispatcher dispatcher, AppFacade appFacade,
      AppPreferences appPreferences, ThrowableReporter throwableReporter,
      UserRoleDataSource userRoleDataSource) {
    return new GroupDataSourceImpl(database, groupApi, groupCache, context, eventDao, groupDao, friendsDao, userDao, currentUserDao, contactResolver, commonGroupsDao, messageDao, groupParser, dispatcher, appFacade, appPreferences, throwableReporter, userRoleDataSource);
  }
}
