/*
 * Dagger factory for PreviewMediaViewModel that combines constructor injection with two member
 * injections. get() resolves seven providers in constructor order and builds the view model
 * through newInstance. It then hands the new instance to InviteActionViewModelInjector to set an
 * analytics wrapper and a CurrentUserDao. The static create method only wraps the nine providers,
 * and nothing is resolved until get() runs. Calling newInstance on its own yields a view model
 * without those two injected members.
 */
package app.chat.factories;

import android.content.Context;

import co.pridalor.android.features.chat.media.PreviewMediaViewModel;
import co.pridalor.android.network.repositories.ChatRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.device.ShareFileHelper;

import androidx.work.WorkManager;

import messages.ChatThreadRepository;

import permissions.PermissionRepository;

import app.viewmodel.InviteActionViewModelInjector;

public final class PreviewMediaViewModelFactory implements Factory<PreviewMediaViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ChatThreadRepository> chatThreadRepositoryProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  /**
   * Supplies the CoroutineDispatcher given to the view model as its sixth constructor argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ShareFileHelper> shareFileHelperProvider;

  /**
   * Used only after construction, as a member injection rather than a constructor argument; the
   * same holds for currentUserDaoProvider.
   */
  private final Provider<CoreAnalyticsManagerWrapper> analyticsProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  public PreviewMediaViewModelFactory(Provider<Context> contextProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatThreadRepository> chatThreadRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<WorkManager> workManagerProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ShareFileHelper> shareFileHelperProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    this.contextProvider = contextProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.chatThreadRepositoryProvider = chatThreadRepositoryProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.shareFileHelperProvider = shareFileHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public PreviewMediaViewModel get() {
    // Builds the instance first, so the two injected members below are not yet set while the view
    // model's constructor runs.
    PreviewMediaViewModel instance = newInstance(contextProvider.get(), chatRepositoryProvider.get(), chatThreadRepositoryProvider.get(), permissionRepositoryProvider.get(), workManagerProvider.get(), dispatcherProvider.get(), shareFileHelperProvider.get());
    // Analytics is set before the CurrentUserDao, and each get() call resolves both providers
    // again for the new instance.
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsProvider.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    // Returned only after both member injections, so callers of get() receive the instance with
    // both members set.
    return instance;
  }

  public static PreviewMediaViewModelFactory create(Provider<Context> contextProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatThreadRepository> chatThreadRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<WorkManager> workManagerProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ShareFileHelper> shareFileHelperProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    // Stores the providers without resolving any of them.
    return new PreviewMediaViewModelFactory(contextProvider, chatRepositoryProvider, chatThreadRepositoryProvider, permissionRepositoryProvider, workManagerProvider, dispatcherProvider, shareFileHelperProvider, analyticsProvider, currentUserDaoProvider);
  }

  public static PreviewMediaViewModel newInstance(Context context,
      ChatRepository chatRepository, ChatThreadRepository chatThreadRepository,
      PermissionRepository permissionRepository, WorkManager workManager, CoroutineDispatcher dispatcher,
      ShareFileHelper shareFileHelper) {
    // Passes the seven dependencies straight to the constructor and performs no member injection.
    return new PreviewMediaViewModel(context, chatRepository, chatThreadRepository, permissionRepository, workManager, dispatcher, shareFileHelper);
  }
}
