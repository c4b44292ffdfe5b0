/*
 * Builds the HTTP stack: an OkHttpClient.Builder with default headers, 30-second timeouts and
 * optional interceptors, then a Retrofit.Builder bound to the base URL, then a Gson converter and
 * the final Retrofit. Calls must follow that chain, createOkHttpBuilder, createRetrofitBuilder,
 * addGsonConverter, buildRetrofit, because each step consumes the previous result. Every request
 * passes through addDefaultHeaders, which sets client identity, content, time zone, language and
 * Auth headers. The app name and version given at construction are the only state, and both appear
 * in every request's headers.
 */
package app.di4;

import android.os.Build;
import android.os.LocaleList;
import app.core.CoreParametersProvider;
import app.prefs.AppPreferences;
import app.util.ResourceCallAdapterFactory;
import com.google.gson.Gson;
import java.io.IOException;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {

    /**
     * Included in the User-Agent header.
     */
    private final String appName;

    /**
     * Sent both as the Version header and inside the User-Agent.
     */
    private final String appVersion;

    public NetworkModule(String appName, String appVersion) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.appName = appName;
        this.appVersion = appVersion;
    }

    /**
     * Read on every request, so a locale change on the device takes effect from the next call.
     */
    private final String detectLanguage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the whole locale preference list is sent as comma-separated tags, for
            // example "en-US,fr-FR".
            String languageTags = LocaleList.getDefault().toLanguageTags();
            Intrinsics.checkNotNullExpressionValue(languageTags, "{\n        LocaleList.get\u2026().toLanguageTags()\n    }");
            return languageTags;
        }
        // Older devices send only the primary language code, for example "en", with no region.
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "{\n        Locale.getDefault().language\n    }");
        return language;
    }

    /**
     * Accepts only printable ASCII and tab; an empty string passes because the loop never runs,
     * while null fails.
     */
    private final boolean isValidHeaderValue(String value) {
        if (value == null) {
            return false;
        }
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char charAt = value.charAt(i);
            // Control characters other than tab and non-ASCII characters are not allowed in header values
            if ((charAt <= 31 && charAt != '\t') || charAt >= 127) {
                return false;
            }
        }
        return true;
    }

    /**
     * Binds the client and the base URL from the core parameters and adds
     * ResourceCallAdapterFactory; no converter is added here, which is left to addGsonConverter.
     */
    public final Retrofit.Builder createRetrofitBuilder(OkHttpClient.Builder okHttpClientBuilder, CoreParametersProvider coreParametersProvider) {
        Intrinsics.checkNotNullParameter(okHttpClientBuilder, "okHttpClientBuilder");
        Intrinsics.checkNotNullParameter(coreParametersProvider, "coreParametersProvider");
        // The client is built now, so interceptors added to okHttpClientBuilder after this call do
        // not reach this Retrofit builder.
        OkHttpClient build = okHttpClientBuilder.build();
        // Retrofit rejects a base URL whose path does not end with a slash, so getBaseUrl must
        // keep that form.
        Retrofit.Builder addCallAdapterFactory = new Retrofit.Builder().baseUrl(coreParametersProvider.getBaseUrl()).client(build).addCallAdapterFactory(new ResourceCallAdapterFactory());
        Intrinsics.checkNotNullExpressionValue(addCallAdapterFactory, "Builder()\n            .b\u2026DataCallAdapterFactory())");
        return addCallAdapterFactory;
    }

    /**
     * Standalone converter factory; addGsonConverter creates its own instead of reusing this one.
     */
    public final GsonConverterFactory provideConverterFactory(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        return GsonConverterFactory.create(gson);
    }

    /**
     * Final step of the chain; building requires the base URL set in createRetrofitBuilder.
     */
    public final Retrofit buildRetrofit(Retrofit.Builder retrofitBuilder) {
        Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
        Retrofit build = retrofitBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "retrofitBuilder.build()");
        return build;
    }

    /**
     * Retrofit.Builder is mutable, so this adds the converter to the builder passed in and returns
     * that same builder.
     */
    public final Retrofit.Builder addGsonConverter(Retrofit.Builder retrofitBuilder, Gson gson) {
        Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Retrofit.Builder addConverterFactory = retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        Intrinsics.checkNotNullExpressionValue(addConverterFactory, "retrofitBuilder.addConve\u2026rterFactory.create(gson))");
        return addConverterFactory;
    }

    /**
     * Application interceptors run in the order added: headers first, then the maintenance
     * override; the review prompt interceptor sits on the network side, after both on the way out.
     */
    public final OkHttpClient.Builder createOkHttpBuilder(final AppPreferences cacheManager, final CoreParametersProvider coreParametersProvider) {
        Intrinsics.checkNotNullParameter(cacheManager, "cacheManager");
        Intrinsics.checkNotNullParameter(coreParametersProvider, "coreParametersProvider");
        OkHttpClient.Builder addInterceptor = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override // okhttp3.Interceptor
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                // Delegates to the static helper with the enclosing module so the header logic can
                // read appName and appVersion.
                return addDefaultHeaders(NetworkModule.this, cacheManager, coreParametersProvider, chain);
            }
        });
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Connect, read and write each time out after 30 seconds.
        OkHttpClient.Builder writeTimeout = addInterceptor.connectTimeout(30L, timeUnit).readTimeout(30L, timeUnit).writeTimeout(30L, timeUnit);
        // The maintenance override is wired only when the environment string equals "dev"; in
        // other environments the test flag has no effect.
        if (Intrinsics.areEqual(coreParametersProvider.getEnvironment(), "dev")) {
            writeTimeout.addInterceptor(new MaintenanceInterceptor(cacheManager));
        }
        // As a network interceptor it sees the server's real status before MaintenanceInterceptor,
        // which runs further out, replaces it with 503.
        writeTimeout.addNetworkInterceptor(new ReviewPromptInterceptor(cacheManager));
        return writeTimeout;
    }

    /**
     * Rebuilds the outgoing request with client headers; header() replaces values the caller
     * already set, while Auth uses addHeader and is appended.
     */
    private static final Response addDefaultHeaders(NetworkModule networkModule, AppPreferences appPreferences, CoreParametersProvider coreParametersProvider, Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Only the product name is validated; manufacturer, app name and version go into the
        // User-Agent as they are.
        String str = Build.PRODUCT;
        if (!networkModule.isValidHeaderValue(str)) {
            str = "Unreadable";
        }
        // Yields for example "Android/33 MyApp/1.4.0 <manufacturer>/<product>".
        String str2 = "Android/" + Build.VERSION.SDK_INT + " " + networkModule.appName + "/" + networkModule.appVersion + " " + Build.MANUFACTURER + "/" + str;
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        newBuilder.header("Version", networkModule.appVersion).header("User-Agent", str2).header("Content-Type", "application/json; charset=utf-8").header("Accept", "application/json");
        String id = TimeZone.getDefault().getID();
        Intrinsics.checkNotNullExpressionValue(id, "getDefault().id");
        // The method and body are set again from the original request so they survive the rebuild
        // unchanged.
        newBuilder.header("client-timezone", id).header("Accept-Language", networkModule.detectLanguage()).method(request.method(), request.body());
        // Without a stored user token, the provider's token is sent instead
        String authToken = appPreferences.getAuthToken();
        // addHeader returns the builder and never null, so the fallback runs only when the stored
        // token is null.
        if (authToken == null || newBuilder.addHeader("Auth", authToken) == null) {
            newBuilder.addHeader("Auth", coreParametersProvider.getAuthToken());
        }
        // The rebuilt request continues down the chain, so later interceptors and the network see
        // these headers.
        return chain.proceed(newBuilder.build());
    }
}
