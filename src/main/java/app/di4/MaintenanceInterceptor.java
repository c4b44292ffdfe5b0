/*
 * OkHttp interceptor that, while the preferences' test maintenance flag is set, rewrites every
 * response to status 503 after the real call has completed.
 */
package app.di4;

import app.prefs.AppPreferences;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class MaintenanceInterceptor implements Interceptor {
    final AppPreferences cacheManager;

    public MaintenanceInterceptor(AppPreferences cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The request always goes to the server first; only the status code of the answer is
        // replaced.
        Response proceed = chain.proceed(chain.request());
        if (this.cacheManager.isTestMaintenanceMode()) {
            // Headers and body from the real response are kept on the rebuilt response; only the
            // code changes.
            return proceed.newBuilder().code(503).build();
        }
        return proceed;
    }
}
