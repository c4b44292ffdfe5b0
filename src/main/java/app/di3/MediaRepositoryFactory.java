/*
 * Builds MediaRepository objects from eight provider handles: the constructor and create() store
 * them, get() resolves each once in field order and hands the results to newInstance(), which
 * calls the MediaRepository constructor by position. Here Context comes last, not first as in the
 * other repository factories of this package.
 */
package app.di3;

import android.content.Context;

import api.ChatApi;
import api.DownloadApi;

import dispatchers.DispatcherProvider;

import co.pridalor.android.di.configs.MediaFeatureConfigImpl;
import co.pridalor.android.network.repositories.MediaRepository;
import co.pridalor.chat.data.datasources.ChatMetadataDataSource;

import com.pridalor.core.datasources.FirestoreDataSource;
import com.pridalor.core.datasources.chat.ChatDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MediaRepositoryFactory implements Factory<MediaRepository> {
  /**
   * Holds a Provider<DownloadApi>; the DownloadApi it yields is the first argument, ahead of
   * ChatApi.
   */
  private final Provider<DownloadApi> mediaApiProvider;

  private final Provider<ChatApi> chatApiProvider;

  private final Provider<FirestoreDataSource> firestoreDataSourceProvider;

  private final Provider<ChatMetadataDataSource> chatMetadataDataSourceProvider;

  /**
   * Typed to the concrete MediaFeatureConfigImpl class, so the provider given here must yield that
   * class or a subclass of it.
   */
  private final Provider<MediaFeatureConfigImpl> mediaFeatureConfigProvider;

  private final Provider<ChatDataSource> chatLocalDataSourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the handles without resolving them; a null one only fails when get() dereferences it.
   */
  public MediaRepositoryFactory(Provider<DownloadApi> mediaApiProvider,
      Provider<ChatApi> chatApiProvider,
      Provider<FirestoreDataSource> firestoreDataSourceProvider,
      Provider<ChatMetadataDataSource> chatMetadataDataSourceProvider,
      Provider<MediaFeatureConfigImpl> mediaFeatureConfigProvider,
      Provider<ChatDataSource> chatLocalDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<Context> contextProvider) {
    this.mediaApiProvider = mediaApiProvider;
    this.chatApiProvider = chatApiProvider;
    this.firestoreDataSourceProvider = firestoreDataSourceProvider;
    this.chatMetadataDataSourceProvider = chatMetadataDataSourceProvider;
    this.mediaFeatureConfigProvider = mediaFeatureConfigProvider;
    this.chatLocalDataSourceProvider = chatLocalDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaRepository get() {
    // Each call queries all eight providers again, left to right, mediaApiProvider first and
    // contextProvider last, and constructs a new MediaRepository; a provider that throws stops the
    // call before the later ones are asked.
    return newInstance(mediaApiProvider.get(), chatApiProvider.get(), firestoreDataSourceProvider.get(), chatMetadataDataSourceProvider.get(), mediaFeatureConfigProvider.get(), chatLocalDataSourceProvider.get(), dispatcherProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same eight parameters.
   */
  public static MediaRepositoryFactory create(Provider<DownloadApi> mediaApiProvider,
      Provider<ChatApi> chatApiProvider,
      Provider<FirestoreDataSource> firestoreDataSourceProvider,
      Provider<ChatMetadataDataSource> chatMetadataDataSourceProvider,
      Provider<MediaFeatureConfigImpl> mediaFeatureConfigProvider,
      Provider<ChatDataSource> chatLocalDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<Context> contextProvider) {
    return new MediaRepositoryFactory(mediaApiProvider, chatApiProvider, firestoreDataSourceProvider, chatMetadataDataSourceProvider, mediaFeatureConfigProvider, chatLocalDataSourceProvider, dispatcherProvider, contextProvider);
  }

  /**
   * Takes resolved objects and relays them unchanged to the MediaRepository constructor, with
   * Context kept in last place.
   */
  public static MediaRepository newInstance(DownloadApi mediaApi, ChatApi chatApi,
      FirestoreDataSource firestoreDataSource, ChatMetadataDataSource chatMetadataDataSource,
      MediaFeatureConfigImpl mediaFeatureConfig, ChatDataSource chatLocalDataSource,
      DispatcherProvider dispatcherProvider, Context context) {
    return new MediaRepository(mediaApi, chatApi, firestoreDataSource, chatMetadataDataSource, mediaFeatureConfig, chatLocalDataSource, dispatcherProvider, context);
  }
}
