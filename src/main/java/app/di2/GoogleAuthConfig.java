/*
 * Reads the server client ID for Google sign-in from string resources through the given context;
 * GoogleClientIdFactory wraps it for the graph.
 */
package app.di2;

import android.content.Context;

import co.pridalor.android.R;

public final class GoogleAuthConfig {

    public String getGoogleServerClientId(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        String clientId = context.getString(R.string.google_oauth_server_client_id);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clientId, "context.getString(R.stri…e_oauth_server_client_id)");
        return clientId;
    }
}
