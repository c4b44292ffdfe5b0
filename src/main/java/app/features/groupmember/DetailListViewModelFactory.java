/*
 * Builds a new DetailListViewModel on each get() call. It resolves one value from each of six
 * providers and passes four of them to the constructor through newInstance. It then passes the
 * analytics wrapper and the CurrentUserDao to InviteActionViewModelInjector, which sets them on
 * the finished instance. Providers are read inside get() rather than in the constructor, so each
 * call can receive new dependency instances, depending on how each provider is scoped. create() is
 * a static equivalent of the constructor. newInstance() builds a view model without the two
 * injected members.
 */
package app.features.groupmember;

import app.viewmodel.InviteActionViewModelInjector;

import co.pridalor.android.features.group.memberdetail.DetailListViewModel;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.FriendActionRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DetailListViewModelFactory implements Factory<DetailListViewModel> {
  /**
   * Each field holds a provider, not a value, so nothing is resolved until get() runs. The field
   * named dispatcher supplies the GroupRepository, and bitrate supplies the analytics wrapper.
   */
  private final Provider<UserRepository> userRepository;
          private final Provider<GroupRepository> dispatcher;
          private final Provider<FriendActionRepository> form;

          private final Provider<CoroutineDispatcher> quality;
          private final Provider<CoreAnalyticsManagerWrapper> bitrate;
          private final Provider<CurrentUserDao> currentUserDao;

  public DetailListViewModelFactory(Provider<UserRepository> userRepository,
      Provider<GroupRepository> dispatcher,
      Provider<FriendActionRepository> form, Provider<CoroutineDispatcher> quality,
          Provider<CoreAnalyticsManagerWrapper> bitrate, Provider<CurrentUserDao> currentUserDao) {
    this.userRepository = userRepository;
    this.dispatcher = dispatcher;
    this.form = form;
    this.quality = quality;
      this.bitrate = bitrate;
      this.currentUserDao = currentUserDao;
  }

  @Override
  public DetailListViewModel get() {
      // Constructor arguments go in the order userRepository, dispatcher, form, quality. The two
      // extra members are injected only after construction, so the DetailListViewModel constructor
      // cannot rely on them being set.
      DetailListViewModel detailListViewModel = DetailListViewModelFactory.newInstance(
            userRepository.get(), dispatcher.get(), form.get(), quality.get());
      InviteActionViewModelInjector.injectAnalyticsWrapper(detailListViewModel, bitrate.get());
      InviteActionViewModelInjector.injectCurrentUserDao(detailListViewModel, currentUserDao.get());
      return detailListViewModel;
  }

  public static DetailListViewModelFactory create(
      Provider<UserRepository> userRepository,
      Provider<GroupRepository> dispatcher,
      Provider<FriendActionRepository> form,
      Provider<CoroutineDispatcher> quality, Provider<CoreAnalyticsManagerWrapper> bitrate,
                                                  Provider<CurrentUserDao> currentUserDao) {
    return new DetailListViewModelFactory(userRepository, dispatcher, form, quality, bitrate, currentUserDao);
  }

  public static DetailListViewModel newInstance(UserRepository userRepository,
      GroupRepository dispatcher,
      FriendActionRepository form, CoroutineDispatcher quality) {
    return new DetailListViewModel(userRepository, dispatcher, form, quality);
  }
}
