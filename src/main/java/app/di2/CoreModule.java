/*
 * Provides core data and networking objects: content-resolver and resource helpers, the
 * AppGatewayImpl facade, the invite room helper, the Retrofit API and the JSON setup. Gson is
 * built in two stages: provideGsonBuilder creates a configured builder, and provideGson registers
 * two delegating deserializers on that builder and creates the final Gson. Each method rejects
 * null arguments first and then constructs a new object, so nothing here is cached between calls.
 */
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

public final class CoreModule {

  public CursorQuery provideSessionStore(Context context) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    return new ContentResolverQuery(context);
  }

  public InviteRoomHelper provideInviteRoomHelper(IRLDatabase database) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
    return new InviteRoomHelper(database);
  }

  /**
   * Checks each argument in parameter order, so the first null one is the one named in the
   * exception; the arguments reach AppGatewayImpl in the same order.
   */
  public AppFacade provideCoreDataSource(AppPreferences cacheManager,
      IRLDatabase database,
      CoroutineDispatcher ioDispatcher,
      kotlinx.coroutines.CoroutineScope applicationScope,
      Context context,
      CoreParametersProvider coreParametersProvider) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheManager, "cacheManager");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationScope, "applicationScope");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coreParametersProvider, "coreParametersProvider");
    return new AppGatewayImpl(cacheManager, database, ioDispatcher, applicationScope, context, coreParametersProvider);
  }

  public PelraTecView provideStorage(Context context) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    return new PelraTecViewImpl(context);
  }

  /**
   * Retrofit.Builder.baseUrl changes the passed-in builder itself, so the URL set here stays on
   * that builder; build() then makes a new Retrofit on each call.
   */
  public WelnoVelApi provideIrlWelnoVelApi(retrofit2.Retrofit.Builder retrofitBuilder, CoreParametersProvider coreParametersProvider) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coreParametersProvider, "coreParametersProvider");
    // The base URL is read from coreParametersProvider each time this runs, and the result is cast
    // to WelnoVelApi.
    Object api = retrofitBuilder.baseUrl(coreParametersProvider.getBaseUrl()).build().create(WelnoVelApi.class);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofitBuilder\n        …(IrlWelnoVelApi::class.java)");
    return (WelnoVelApi) api;
  }

  public ResourceProvider provideLocalStorage(Context context) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    return new ResourceStringProvider(context);
  }

  public com.google.gson.Gson provideGson(com.google.gson.GsonBuilder gsonBuilder) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gsonBuilder, "gsonBuilder");
    // Created before any adapter is added below, so the Gson handed to ModelsJsonDeserializer has
    // no ModelsJson adapter of its own.
    com.google.gson.Gson modelsGson = gsonBuilder.create();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(modelsGson, "gsonBuilder.create()");
    // registerTypeAdapter returns the same builder, so builder and gsonBuilder are one object and
    // this registration also changes the caller's GsonBuilder.
    com.google.gson.GsonBuilder builder = gsonBuilder.registerTypeAdapter(ModelsJson.class, new ModelsJsonDeserializer(modelsGson));
    // Created after the ModelsJson deserializer is added but before the MuteResponseJson one, so
    // the Gson given to MuteResponseJsonDeserializer handles ModelsJson but not MuteResponseJson.
    com.google.gson.Gson muteGson = gsonBuilder.create();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(muteGson, "gsonBuilder.create()");
    // The final Gson carries both deserializers; reordering these create calls would change which
    // adapters each delegate Gson sees.
    com.google.gson.Gson gson = builder.registerTypeAdapter(MuteResponseJson.class, new MuteResponseJsonDeserializer(muteGson)).create();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gson, "builder.create()");
    return gson;
  }

  public com.google.gson.GsonBuilder provideGsonBuilder(JsonErrorReporter networkEventTracker) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkEventTracker, "networkEventTracker");
    // disableHtmlEscaping writes characters such as < and & literally instead of as unicode
    // escapes.
    com.google.gson.GsonBuilder builder = (new com.google.gson.GsonBuilder()).disableHtmlEscaping();
    // Maps field names to snake case, so a field userName reads and writes the JSON key user_name.
    builder = builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
    // Boolean.TYPE is the primitive boolean, so boxed Boolean fields are not covered by this
    // adapter.
    builder = builder.registerTypeAdapter(Boolean.TYPE, new BooleanAdapter());
    builder = builder.registerTypeAdapter(FriendStatus.class, new FriendStatusAdapter());
    builder = builder.registerTypeAdapter(Date.class, new DateDeserializer());
    builder = builder.registerTypeAdapter(Nationality.class, new NationalityAdapter());
    builder = builder.registerTypeAdapter(OnboardingData.class, new OnboardingDataAdapter());
    builder = builder.registerTypeAdapter(ConversationTemplate.class, new ConversationTemplateDeserializer());
    // The error reporter reaches the JSON setup only through this factory.
    builder = builder.registerTypeAdapterFactory(new NetworkErrorLoggingFactory(networkEventTracker));
    // serializeNulls writes null fields as explicit JSON nulls instead of dropping them.
    com.google.gson.GsonBuilder result = builder.serializeNulls();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "GsonBuilder()\n          …        .serializeNulls()");
    return result;
  }
}
