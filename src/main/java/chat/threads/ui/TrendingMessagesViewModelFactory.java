/*
 * Dagger factory that builds TrendingMessagesViewModel. Each get() call creates a new view model:
 * five providers feed its constructor, and then the analytics wrapper and current-user DAO are set
 * through member-injection helpers. create only wraps the constructor. newInstance performs
 * construction alone, without the two injected members.
 */
package chat.threads.ui;

import co.pridalor.android.features.chat.threads.usecase.GetAndSaveThreadMessagesUseCase;
import co.pridalor.android.features.chat.threads.usecase.UpdateLastSeenUseCase;
import co.pridalor.android.features.chat.trending.ui.TrendingMessagesViewModel;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import app.invite.usecase.GetChannelWithIdUseCase;

import trending.paging2.TrendingMessagesUseCase;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.viewmodel.InviteActionViewModelInjector;

public final class TrendingMessagesViewModelFactory implements Factory<TrendingMessagesViewModel> {
  /**
   * Holds the provider of TrendingMessagesUseCase; its value is the first constructor argument.
   */
  private final Provider<TrendingMessagesUseCase> trendingRepository;

  /**
   * Holds the provider of GetChannelWithIdUseCase; its value is the second constructor argument.
   */
  private final Provider<GetChannelWithIdUseCase> threadRepository;

  private final Provider<GetAndSaveThreadMessagesUseCase> getAndSaveThreadMessagesUseCase;

  private final Provider<UpdateLastSeenUseCase> updateLastSeenUseCase;

  /**
   * Holds a DispatcherProvider provider; its value is the fifth and last constructor argument.
   */
  private final Provider<DispatcherProvider> trendingMessagesSource;

  private final Provider<CoreAnalyticsManagerWrapper> analyticsManager;

  private final Provider<CurrentUserDao> currentUserDao;

  public TrendingMessagesViewModelFactory(Provider<TrendingMessagesUseCase> trendingRepository,
      Provider<GetChannelWithIdUseCase> threadRepository,
      Provider<GetAndSaveThreadMessagesUseCase> getAndSaveThreadMessagesUseCase,
      Provider<UpdateLastSeenUseCase> updateLastSeenUseCase,
      Provider<DispatcherProvider> trendingMessagesSource,
      Provider<CoreAnalyticsManagerWrapper> analyticsManager,
      Provider<CurrentUserDao> currentUserDao) {
    this.trendingRepository = trendingRepository;
    this.threadRepository = threadRepository;
    this.getAndSaveThreadMessagesUseCase = getAndSaveThreadMessagesUseCase;
    this.updateLastSeenUseCase = updateLastSeenUseCase;
    this.trendingMessagesSource = trendingMessagesSource;
    this.analyticsManager = analyticsManager;
    this.currentUserDao = currentUserDao;
  }

  @Override
  public TrendingMessagesViewModel get() {
    // Argument order must match newInstance's parameters, since several neighbouring parameters
    // are use cases that could be mixed up in an edit.
    TrendingMessagesViewModel instance = newInstance(trendingRepository.get(), threadRepository.get(), getAndSaveThreadMessagesUseCase.get(), updateLastSeenUseCase.get(), trendingMessagesSource.get());
    // Member injection runs only after construction, so the view model's constructor cannot use
    // the analytics wrapper or the DAO.
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManager.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDao.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; no provider is called until get().
   */
  public static TrendingMessagesViewModelFactory create(
      Provider<TrendingMessagesUseCase> trendingRepository,
      Provider<GetChannelWithIdUseCase> threadRepository,
      Provider<GetAndSaveThreadMessagesUseCase> getAndSaveThreadMessagesUseCase,
      Provider<UpdateLastSeenUseCase> updateLastSeenUseCase,
      Provider<DispatcherProvider> trendingMessagesSource,
      Provider<CoreAnalyticsManagerWrapper> analyticsManager,
      Provider<CurrentUserDao> currentUserDao) {
    return new TrendingMessagesViewModelFactory(trendingRepository, threadRepository, getAndSaveThreadMessagesUseCase, updateLastSeenUseCase, trendingMessagesSource, analyticsManager, currentUserDao);
  }

  /**
   * Builds the view model without the analytics wrapper and DAO; a caller that uses this directly
   * must inject those two members itself.
   */
  public static TrendingMessagesViewModel newInstance(TrendingMessagesUseCase trendingRepository,
      GetChannelWithIdUseCase threadRepository,
      GetAndSaveThreadMessagesUseCase getAndSaveThreadMessagesUseCase,
      UpdateLastSeenUseCase updateLastSeenUseCase, DispatcherProvider trendingMessagesSource) {
    return new TrendingMessagesViewModel(trendingRepository, threadRepository, getAndSaveThreadMessagesUseCase, updateLastSeenUseCase, trendingMessagesSource);
  }
}
