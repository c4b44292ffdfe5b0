/*
 * OkHttp network interceptor that records the current UTC time in the preferences when a
 * successful response carries a truthy Show-Review-Prompt header.
 */
package app.di4;

import app.chat.ObjectExtensionsKt;
import app.prefs.AppPreferences;
import com.pridalor.core.helpers.DateBaseHelper;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class ReviewPromptInterceptor implements Interceptor {
    final AppPreferences cacheManager;

    public ReviewPromptInterceptor(AppPreferences cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The response is returned unchanged in every case; this interceptor only observes it.
        Response proceed = chain.proceed(chain.request());
        // isSuccessful covers status codes 200 to 299; headers on error responses are ignored.
        if (proceed.isSuccessful()) {
            Headers headers = proceed.headers();
            String str = headers.get("Show-Review-Prompt");
            // Whether the text counts as true is decided by ObjectExtensionsKt.isTruthy; a missing
            // header skips the check.
            if (str != null && ObjectExtensionsKt.isTruthy(str)) {
                // The stored time comes from DateBaseHelper in UTC milliseconds, so readers of the
                // timestamp should compare it against UTC time.
                this.cacheManager.emitTimestamp(DateBaseHelper.INSTANCE.currentUtcMillis());
            }
        }
        return proceed;
    }
}
