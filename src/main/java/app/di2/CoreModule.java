package app.di2;

import android.content.Context;

import app.device.AppGatewayImpl;
import app.pelratec.PelraTecViewImpl;
import app.device.ResourceStringProvider;
import app.core.AppFacade;
import app.core.CoreParametersProvider;
import app.onboarding.OnboardingDataAdapter;
import app.prefs.AppPreferences;
import app.device.ContentResolverQuery;
import appsupport.CursorQuery;
import app.telemetry.JsonErrorReporter;
import app.pelratec.PelraTecView;
import appsupport.ResourceProvider;

import co.pridalor.android.data.WelnoVelApi;
import co.pridalor.android.models.OnboardingData;

import com.google.gson.FieldNamingPolicy;
import com.pridalor.android.core.data.entities.json.user.ModelsJson;
import com.pridalor.android.core.data.entities.json.user.MuteResponseJson;
import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.datasources.event.InviteRoomHelper;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.people.Nationality;
import com.pridalor.core.model.prompts.ConversationTemplate;

import java.util.Date;

import json.adapters.BooleanAdapter;
import json.adapters.ConversationTemplateDeserializer;
import json.adapters.DateDeserializer;
import json.adapters.FriendStatusAdapter;
import json.adapters.ModelsJsonDeserializer;
import json.adapters.MuteResponseJsonDeserializer;
import json.adapters.NationalityAdapter;
import json.adapters.NetworkErrorLoggingFactory;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Most methods construct a new object on every call, so whether instances are shared is decided by
 * whoever calls them.
 */
public final class CoreModule {

  public CursorQuery provideSessionStore(Context context) {
    v40.l_2.k(context, "context");
    return new ContentResolverQuery(context);
  }

  public InviteRoomHelper provideInviteRoomHelper(IRLDatabase database) {
    v40.l_2.k(database, "database");
    return new InviteRoomHelper(database);
  }

  public AppFacade provideCoreDataSource(AppPreferences cacheManager,
      IRLDatabase database,
      CoroutineDispatcher ioDispatcher,
      kotlinx.coroutines.l0_2 applicationScope,
      Context context,
      CoreParametersProvider coreParametersProvider) {
    v40.l_2.k(cacheManager, "cacheManager");
    v40.l_2.k(database, "database");
    v40.l_2.k(ioDispatcher, "ioDispatcher");
    v40.l_2.k(applicationScope, "applicationScope");
    v40.l_2.k(context, "context");
    v40.l_2.k(coreParametersProvider, "coreParametersProvider");
    return new AppGatewayImpl(cacheManager, database, ioDispatcher, applicationScope, context, coreParametersProvider);
  }

  public PelraTecView provideStorage(Context context) {
    v40.l_2.k(context, "context");
    return new PelraTecViewImpl(context);
  }

  public WelnoVelApi provideIrlWelnoVelApi(h80.a0_2.b_2 retrofitBuilder, CoreParametersProvider coreParametersProvider) {
    v40.l_2.k(retrofitBuilder, "retrofitBuilder");
    v40.l_2.k(coreParametersProvider, "coreParametersProvider");
    // The base URL is read from coreParametersProvider each time this runs, and the result is cast
    // to WelnoVelApi.
    Object api = retrofitBuilder.c(coreParametersProvider.getBaseUrl()).e().b(WelnoVelApi.class);
    v40.l_2.j(api, "retrofitBuilder\n        …(IrlWelnoVelApi::class.java)");
    return (WelnoVelApi) api;
  }

  public ResourceProvider provideLocalStorage(Context context) {
    v40.l_2.k(context, "context");
    return new ResourceStringProvider(context);
  }

  /**
   * modelsGson is created before ModelsJson is registered, and muteGson before MuteResponseJson
   * is, so each deserializer gets an instance built before its own type was added. Moving a
   * registration above its create call would change what that deserializer receives.
   */
  public ks.d_2 provideGson(ks.e_2 gsonBuilder) {
    v40.l_2.k(gsonBuilder, "gsonBuilder");
    ks.d_2 modelsGson = gsonBuilder.b();
    v40.l_2.j(modelsGson, "gsonBuilder.create()");
    ks.e_2 builder = gsonBuilder.d(ModelsJson.class, new ModelsJsonDeserializer(modelsGson));
    ks.d_2 muteGson = gsonBuilder.b();
    v40.l_2.j(muteGson, "gsonBuilder.create()");
    ks.d_2 gson = builder.d(MuteResponseJson.class, new MuteResponseJsonDeserializer(muteGson)).b();
    v40.l_2.j(gson, "builder.create()");
    return gson;
  }

  public ks.e_2 provideGsonBuilder(JsonErrorReporter networkEventTracker) {
    v40.l_2.k(networkEventTracker, "networkEventTracker");
    ks.e_2 builder = (new ks.e_2()).c();
    // Gson maps a Java field userName to the JSON key user_name and back.
    builder = builder.h(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
    // Boolean.TYPE is primitive boolean, so fields declared as boxed Boolean are not covered by
    // this adapter.
    builder = builder.d(Boolean.TYPE, new BooleanAdapter());
    builder = builder.d(FriendStatus.class, new FriendStatusAdapter());
    builder = builder.d(Date.class, new DateDeserializer());
    builder = builder.d(Nationality.class, new NationalityAdapter());
    builder = builder.d(OnboardingData.class, new OnboardingDataAdapter());
    builder = builder.d(ConversationTemplate.class, new ConversationTemplateDeserializer());
    builder = builder.e(new NetworkErrorLoggingFactory(networkEventTracker));
    ks.e_2 result = builder.g();
    v40.l_2.j(result, "GsonBuilder()\n          …        .serializeNulls()");
    return result;
  }
}
