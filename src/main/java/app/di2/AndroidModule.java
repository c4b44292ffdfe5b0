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

/**
 * provideCoreParametersProvider, providePagingAdapterProvider and provideMediaInfo construct a new
 * object per call; provideAppService returns whatever AppServices.INSTANCE currently holds.
 */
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

  public p4.a_2 provideAnalytics(Context context) {
    v40.l_2.k(context, "context");
    p4.a_2 instance = p4.a_2.b(context);
    v40.l_2.j(instance, "getInstance(context)");
    return instance;
  }

  public m5.n_2 provideWorkManager(Context context) {
    v40.l_2.k(context, "context");
    m5.n_2 instance = m5.n_2.j(context);
    v40.l_2.j(instance, "getInstance(context)");
    return instance;
  }
}
