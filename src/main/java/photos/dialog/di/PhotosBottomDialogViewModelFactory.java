/*
 * Builds PhotosBottomDialogViewModel instances for Dagger, and get resolves all five Providers on
 * each call. Three go to the constructor through newInstance. InviteActionViewModelInjector then
 * sets the analytics wrapper and CurrentUserDao on the new object, so those two are absent while
 * the constructor runs.
 */
package photos.dialog.di;

import appsupport.CursorQuery;

import co.pridalor.android.features.createinvite.photo.dialog.PhotosBottomDialogViewModel;
import co.pridalor.android.network.repositories.InviteRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.viewmodel.InviteActionViewModelInjector;

public final class PhotosBottomDialogViewModelFactory implements Factory<PhotosBottomDialogViewModel> {
  /**
   * Supplies a CursorQuery under the name photoSource; it is the first constructor argument.
   */
  private final Provider<CursorQuery> photoSource;

  private final Provider<InviteRepository> inviteRepository;

  /**
   * This single dispatcher Provider feeds the constructor's ioDispatcher parameter.
   */
  private final Provider<CoroutineDispatcher> dispatcher;

  private final Provider<CoreAnalyticsManagerWrapper> analyticsManager;

  private final Provider<CurrentUserDao> currentUserDao;

  /**
   * Only stores the Providers; a null one fails later, when get calls it.
   */
  public PhotosBottomDialogViewModelFactory(Provider<CursorQuery> photoSource,
      Provider<InviteRepository> inviteRepository, Provider<CoroutineDispatcher> dispatcher,
      Provider<CoreAnalyticsManagerWrapper> analyticsManager,
      Provider<CurrentUserDao> currentUserDao) {
    this.photoSource = photoSource;
    this.inviteRepository = inviteRepository;
    this.dispatcher = dispatcher;
    this.analyticsManager = analyticsManager;
    this.currentUserDao = currentUserDao;
  }

  @Override
  public PhotosBottomDialogViewModel get() {
    // Providers are asked in argument order; if any throws, no view model is returned and the
    // injection steps below never run.
    PhotosBottomDialogViewModel instance = newInstance(photoSource.get(), inviteRepository.get(), dispatcher.get());
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManager.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDao.get());
    return instance;
  }

  public static PhotosBottomDialogViewModelFactory create(Provider<CursorQuery> photoSource,
      Provider<InviteRepository> inviteRepository, Provider<CoroutineDispatcher> dispatcher,
      Provider<CoreAnalyticsManagerWrapper> analyticsManager,
      Provider<CurrentUserDao> currentUserDao) {
    return new PhotosBottomDialogViewModelFactory(photoSource, inviteRepository, dispatcher, analyticsManager, currentUserDao);
  }

  /**
   * Covers only construction; direct callers must inject the analytics wrapper and CurrentUserDao
   * themselves.
   */
  public static PhotosBottomDialogViewModel newInstance(CursorQuery photoSource,
      InviteRepository inviteRepository, CoroutineDispatcher ioDispatcher) {
    return new PhotosBottomDialogViewModel(photoSource, inviteRepository, ioDispatcher);
  }
}
