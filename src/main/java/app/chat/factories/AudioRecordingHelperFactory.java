/*
 * Dagger factory that builds an AudioRecordingHelper from a Context and a DispatcherProvider,
 * either through get(), which resolves both providers on every call, or directly through the
 * static newInstance.
 */
package app.chat.factories;

import android.content.Context;

import co.pridalor.android.features.chat.media.AudioRecordingHelper;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioRecordingHelperFactory implements Factory<AudioRecordingHelper> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the DispatcherProvider that becomes the helper's second constructor argument.
   */
  private final Provider<DispatcherProvider> mediaSettingsProvider;

  public AudioRecordingHelperFactory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> mediaSettingsProvider) {
    this.contextProvider = contextProvider;
    this.mediaSettingsProvider = mediaSettingsProvider;
  }

  @Override
  public AudioRecordingHelper get() {
    // Each call constructs a new helper; the Context provider is resolved before the
    // DispatcherProvider one.
    return newInstance(contextProvider.get(), mediaSettingsProvider.get());
  }

  public static AudioRecordingHelperFactory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> mediaSettingsProvider) {
    return new AudioRecordingHelperFactory(contextProvider, mediaSettingsProvider);
  }

  public static AudioRecordingHelper newInstance(Context context,
      DispatcherProvider dispatcherProvider) {
    return new AudioRecordingHelper(context, dispatcherProvider);
  }
}
