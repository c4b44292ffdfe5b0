/*
 * Supplies Android-side objects to the graph: the shared AppService taken from AppServices, and
 * new ChatAdapterConfig, DeviceInfoProvider and MediaInfoImpl objects on every call. It also
 * supplies the context-bound LocalBroadcastManager and WorkManager instances. The factory classes
 * call these methods and null-check what they return.
 */
package app.di2;

import android.content.Context;

import chat.ChatAdapterConfig;
import app.core.CoreParametersProvider;
import app.core.MediaInfo;
import app.device.DeviceInfoProvider;
import app.device.MediaInfoImpl;
import app.provided.AppService;
import app.provided.AppServices;
import app.ui.paging.PagingAdapterProvider;

public final class AndroidModule {
  public AppService provideAppService() {
    return AppServices.INSTANCE.get();
  }

  public PagingAdapterProvider providePagingAdapterProvider() {
    return new ChatAdapterConfig();
  }

  public CoreParametersProvider provideCoreParametersProvider() {
    return new DeviceInfoProvider();
  }

  public MediaInfo provideMediaInfo() {
    return new MediaInfoImpl();
  }

  /**
   * Returns the LocalBroadcastManager for the context. getInstance hands back one instance per
   * process, so repeated calls share it.
   */
  public androidx.localbroadcastmanager.content.LocalBroadcastManager provideAnalytics(Context context) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    androidx.localbroadcastmanager.content.LocalBroadcastManager instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
    return instance;
  }

  /**
   * WorkManager.getInstance returns the process-wide instance and fails if WorkManager has not
   * been initialized.
   */
  public androidx.work.WorkManager provideWorkManager(Context context) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    androidx.work.WorkManager instance = androidx.work.WorkManager.getInstance(context);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
    return instance;
  }
}
