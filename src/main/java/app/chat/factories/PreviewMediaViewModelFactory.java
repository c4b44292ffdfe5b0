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

  private final Provider<ChatThreadRepository> mediaUploaderProvider;

  private final Provider<PermissionRepository> mediaFileStoreProvider;

  private final Provider<WorkManager> mediaPickerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ShareFileHelper> mediaUseCaseProvider;

  private final Provider<CoreAnalyticsManagerWrapper> analyticsProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  /**
   * Only stores the nine fields. get() is called on none of them until this factory's own get()
   * runs.
   */
  public PreviewMediaViewModelFactory(Provider<Context> contextProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatThreadRepository> mediaUploaderProvider,
      Provider<PermissionRepository> mediaFileStoreProvider,
      Provider<WorkManager> mediaPickerProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ShareFileHelper> mediaUseCaseProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    this.contextProvider = contextProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.mediaUploaderProvider = mediaUploaderProvider;
    this.mediaFileStoreProvider = mediaFileStoreProvider;
    this.mediaPickerProvider = mediaPickerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mediaUseCaseProvider = mediaUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public PreviewMediaViewModel get() {
    // Builds a new view model on every call. Only seven dependencies go through the constructor.
    // The analytics wrapper and the current user DAO are set afterwards, so neither is in place
    // while the constructor runs.
    PreviewMediaViewModel instance = newInstance(contextProvider.get(), chatRepositoryProvider.get(), mediaUploaderProvider.get(), mediaFileStoreProvider.get(), mediaPickerProvider.get(), dispatcherProvider.get(), mediaUseCaseProvider.get());
    // Both injections need the finished instance, so they must come after newInstance.
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsProvider.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    return instance;
  }

  public static PreviewMediaViewModelFactory create(Provider<Context> contextProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatThreadRepository> mediaUploaderProvider,
      Provider<PermissionRepository> mediaFileStoreProvider,
      Provider<WorkManager> mediaPickerProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ShareFileHelper> mediaUseCaseProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    return new PreviewMediaViewModelFactory(contextProvider, chatRepositoryProvider, mediaUploaderProvider, mediaFileStoreProvider, mediaPickerProvider, dispatcherProvider, mediaUseCaseProvider, analyticsProvider, currentUserDaoProvider);
  }

  /**
   * Takes only the seven constructor arguments and does not pass the analytics wrapper or the
   * current user DAO. get() supplies those through InviteActionViewModelInjector once the instance
   * exists.
   */
  public static PreviewMediaViewModel newInstance(Context context,
      ChatRepository chatRepository, ChatThreadRepository chatMediaUploader,
      PermissionRepository mediaFileStore, WorkManager mediaPicker, CoroutineDispatcher dispatcher,
      ShareFileHelper mediaUseCase) {
    return new PreviewMediaViewModel(context, chatRepository, chatMediaUploader, mediaFileStore, mediaPicker, dispatcher, mediaUseCase);
  }
}
