package app.chat.factories;

import android.content.Context;

import co.pridalor.android.features.chat.media.AudioRecordingHelper;

import dispatchers.DispatcherProvider;

import e30.e_2;

import j40.a_2;

public final class AudioRecordingHelperFactory implements e_2<AudioRecordingHelper> {
  private final a_2<Context> contextProvider;

  private final a_2<DispatcherProvider> mediaSettingsProvider;

  public AudioRecordingHelperFactory(a_2<Context> contextProvider,
      a_2<DispatcherProvider> mediaSettingsProvider) {
    this.contextProvider = contextProvider;
    this.mediaSettingsProvider = mediaSettingsProvider;
  }

  @Override
  public AudioRecordingHelper get() {
    // Every call builds a new AudioRecordingHelper and calls get() on both stored fields again, so
    // nothing is cached here.
    return newInstance(contextProvider.get(), mediaSettingsProvider.get());
  }

  public static AudioRecordingHelperFactory create(a_2<Context> contextProvider,
      a_2<DispatcherProvider> mediaSettingsProvider) {
    return new AudioRecordingHelperFactory(contextProvider, mediaSettingsProvider);
  }

  /**
   * Plain constructor call with already resolved arguments, bypassing the stored fields.
   */
  public static AudioRecordingHelper newInstance(Context context,
      DispatcherProvider dispatcherProvider) {
    return new AudioRecordingHelper(context, dispatcherProvider);
  }
}
