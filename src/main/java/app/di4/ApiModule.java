/*
 * Supplies Retrofit service proxies, a Places client and an analytics wrapper to the dependency
 * graph, and the generated factories in this package call its methods. Services built from the
 * shared Retrofit reuse its base URL, client and converters as they are. Services that take a
 * Retrofit.Builder set their own base URL, usually the configured base plus a versioned path
 * ending in '/', and then build a separate Retrofit from that builder. provideAwsApi alone builds
 * its own OkHttpClient and Retrofit from scratch. Every method rejects null arguments up front,
 * and most also check the created object before returning it.
 */
package app.di4;

import android.content.Context;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.tracking.AnalyticsManager;

import api.ActivitiesApi;
import api.AppEventApi;
import api.DownloadApi;
import api.BlockedIsoCodesApi;
import api.ChatApi;
import api.ComplianceApi;
import api.ContactsApi;
import api.DirectMessageApi;
import api.ExploreApi;
import api.FlagApi;
import api.GroupsApi;
import api.HealthCheckApi;
import api.ProfileApi;
import api.InvitesApi;
import api.PollsApi;
import api.PromptsApi;
import api.RecurringInvitesApi;
import api.ReportsApi;
import api.UserApi;
import api.UserUpdateApi;
import api.UserProfileApi;
import api.FriendsService;
import app.core.CoreParametersProvider;
import app.interceptor.RequestInterceptor;
import app.interceptor.ResponseInterceptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

/**
 * Has no fields, so calls share nothing through this class; any state carried between them lives
 * in the Retrofit or builder passed in.
 */
public final class ApiModule {
    public final ActivitiesApi provideActivitiesApi(Retrofit retrofit) {
        // Kotlin null check: a null argument throws right here, before Retrofit is touched.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // create returns a dynamic proxy for the interface. Unless the Retrofit was built with
        // eager validation, Retrofit checks each method's annotations only when that method is
        // first invoked, so a malformed endpoint fails at call time rather than here.
        Object create = retrofit.create(ActivitiesApi.class);
        // Throws if create gave back null; the quoted text only feeds the exception message.
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ActivitiesApi::class.java)");
        return (ActivitiesApi) create;
    }

    /**
     * Unlike the other path-based providers, this one constructs a CoreParametersProvider inline
     * rather than taking it as a parameter. Apart from the base URL, the resulting Retrofit
     * inherits whatever client and converter factories the injected builder already carries.
     */
    public final AppEventApi provideAppEventApi(Retrofit.Builder retrofitBuilder) {
        Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
        // Uses the events host (https://events.example/ in production, a setting of
        // CoreParametersProvider) instead of the base URL. Retrofit's baseUrl changes the passed
        // builder itself, so a later build() on the same instance keeps this URL unless it sets its own.
        Object create = retrofitBuilder.baseUrl(new CoreParametersProvider().getEventsUrl()).build().create(AppEventApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofitBuilder.baseUrl(\u2026(AppEventApi::class.java)");
        return (AppEventApi) create;
    }

    public final BlockedIsoCodesApi provideAuthApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(BlockedIsoCodesApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(AuthApi::class.java)");
        return (BlockedIsoCodesApi) create;
    }

    /**
     * Takes no builder or Retrofit from the graph, so interceptors, converters or timeouts
     * configured elsewhere do not apply to DownloadApi. Each call builds a new OkHttpClient, and a
     * fresh OkHttpClient.Builder starts with its own connection pool and dispatcher.
     */
    public final DownloadApi provideAwsApi(CoreParametersProvider coreParametersProvider) {
        Intrinsics.checkNotNullParameter(coreParametersProvider, "coreParametersProvider");
        // Own client and Retrofit instance with 30-second timeouts, not the shared builder
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The 30-second read and write limits apply to each socket operation, not to the whole
        // transfer, so a slow but steady body is not cut off. Interceptors run in the order added:
        // RequestInterceptor sees the request first and the response last, and ResponseInterceptor
        // sits between it and the network.
        OkHttpClient build = new OkHttpClient.Builder().connectTimeout(30L, timeUnit).readTimeout(30L, timeUnit).writeTimeout(30L, timeUnit).addInterceptor(new RequestInterceptor()).addInterceptor(new ResponseInterceptor()).build();
        Retrofit.Builder baseUrl = new Retrofit.Builder().baseUrl(coreParametersProvider.getBaseUrl());
        // No converter factory is added, so DownloadApi methods can only use Retrofit's built-in
        // body types such as ResponseBody.
        Object create = baseUrl.client(build).build().create(DownloadApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "generalRetrofit.create(AWSApi::class.java)");
        return (DownloadApi) create;
    }

    public final ChatApi provideChatApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(ChatApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ChatApi::class.java)");
        return (ChatApi) create;
    }

    /**
     * Returns a new wrapper on each call, bound to exactly the manager and scope given. The result
     * needs no null check because it comes straight from a constructor.
     */
    public final CoreAnalyticsManagerWrapper provideCoreAnalyticsManagerWrapper(AnalyticsManager analyticsManager, CoroutineScope applicationScope) {
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(applicationScope, "applicationScope");
        return new CoreAnalyticsManagerWrapper(analyticsManager, applicationScope);
    }

    public final UserUpdateApi provideCalendarApi(Retrofit.Builder retrofitBuilder, CoreParametersProvider coreParametersProvider) {
        Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(coreParametersProvider, "coreParametersProvider");
        Object create = retrofitBuilder.baseUrl(coreParametersProvider.getBaseUrl() + "/2.0/user-calendar/").build().create(UserUpdateApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofitBuilder.baseUrl(\u2026rCalendarApi::class.java)");
        return (UserUpdateApi) create;
    }

    public final ComplianceApi provideComplianceApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(ComplianceApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ComplianceApi::class.java)");
        return (ComplianceApi) create;
    }

    public final ContactsApi provideContactsApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(ContactsApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ContactsApi::class.java)");
        return (ContactsApi) create;
    }

    public final DirectMessageApi provideDirectMessageApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(DirectMessageApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(DirectMessageApi::class.java)");
        return (DirectMessageApi) create;
    }

    /**
     * Same pattern as provideCalendarApi under the /v3/explore/ prefix; build() runs on every
     * call, so each call yields a separate Retrofit and proxy.
     */
    public final ExploreApi provideExploreApi(Retrofit.Builder retrofitBuilder, CoreParametersProvider coreParametersProvider) {
        Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(coreParametersProvider, "coreParametersProvider");
        Object create = retrofitBuilder.baseUrl(coreParametersProvider.getBaseUrl() + "/v3/explore/").build().create(ExploreApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofitBuilder.baseUrl(\u2026e(ExploreApi::class.java)");
        return (ExploreApi) create;
    }

    /**
     * FlagApi endpoints resolve under the /v3/flags/ prefix of the configured base.
     */
    public final FlagApi provideFlagsApi(Retrofit.Builder retrofitBuilder, CoreParametersProvider coreParametersProvider) {
        Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(coreParametersProvider, "coreParametersProvider");
        Object create = retrofitBuilder.baseUrl(coreParametersProvider.getBaseUrl() + "/v3/flags/").build().create(FlagApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofitBuilder.baseUrl(\u2026ate(FlagsApi::class.java)");
        return (FlagApi) create;
    }

    public final GroupsApi provideGroupApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(GroupsApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(GroupApi::class.java)");
        return (GroupsApi) create;
    }

    public final HealthCheckApi provideHealthApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(HealthCheckApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(HealthApi::class.java)");
        return (HealthCheckApi) create;
    }

    public final InvitesApi provideInviteApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(InvitesApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(InviteApi::class.java)");
        return (InvitesApi) create;
    }

    public final ProfileApi provideIrlApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(ProfileApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(IRLApi::class.java)");
        return (ProfileApi) create;
    }

    /**
     * Places.initialize must already have run with an API key, or createClient throws; the given
     * context is passed straight to the SDK.
     */
    public final PlacesClient providePlacesClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PlacesClient createClient = Places.createClient(context);
        Intrinsics.checkNotNullExpressionValue(createClient, "createClient(context)");
        return createClient;
    }

    public final PollsApi providePollsApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(PollsApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(PollsApi::class.java)");
        return (PollsApi) create;
    }

    public final PromptsApi providePromptsApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(PromptsApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(PromptsApi::class.java)");
        return (PromptsApi) create;
    }

    public final RecurringInvitesApi provideRecurringInviteApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(RecurringInvitesApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RecurringInviteApi::class.java)");
        return (RecurringInvitesApi) create;
    }

    public final ReportsApi provideReportApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(ReportsApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ReportApi::class.java)");
        return (ReportsApi) create;
    }

    /**
     * The path is the singular /2.0/user/, unlike the plural /2.0/users/ in provideUsersApi, so
     * the two interfaces resolve against different trees.
     */
    public final UserApi provideUserApi(Retrofit.Builder retrofitBuilder, CoreParametersProvider coreParametersProvider) {
        Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(coreParametersProvider, "coreParametersProvider");
        Object create = retrofitBuilder.baseUrl(coreParametersProvider.getBaseUrl() + "/2.0/user/").build().create(UserApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofitBuilder.baseUrl(\u2026eate(UserApi::class.java)");
        return (UserApi) create;
    }

    public final UserProfileApi provideUsersApi(Retrofit.Builder retrofitBuilder, CoreParametersProvider coreParametersProvider) {
        Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(coreParametersProvider, "coreParametersProvider");
        Object create = retrofitBuilder.baseUrl(coreParametersProvider.getBaseUrl() + "/2.0/users/").build().create(UserProfileApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofitBuilder.baseUrl(\u2026ate(UsersApi::class.java)");
        return (UserProfileApi) create;
    }

    /**
     * Shares the users segment with provideUsersApi but under the /v3/ prefix, so the same
     * relative path reaches a different endpoint in each interface.
     */
    public final FriendsService provideUsersApiV3(Retrofit.Builder retrofitBuilder, CoreParametersProvider coreParametersProvider) {
        Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(coreParametersProvider, "coreParametersProvider");
        Object create = retrofitBuilder.baseUrl(coreParametersProvider.getBaseUrl() + "/v3/users/").build().create(FriendsService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofitBuilder.baseUrl(\u2026e(UsersApiV3::class.java)");
        return (FriendsService) create;
    }
}
