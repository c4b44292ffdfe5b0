/*
 * Provider methods for chat networking: one wraps a ConnectivityMonitor and the application
 * Context in a NetworkStateCheckerImpl exposed as Syncable, the other builds a UserRolesApi from
 * Retrofit.
 */
package app.chat.di2;

import android.content.Context;

import app.chat.data.UserRolesApi;

import app.networkstate.NetworkStateCheckerImpl;

import app.repository.Syncable;

import connectivity.ConnectivityMonitor;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkModule {
    public final Syncable provideNetworkStateChecker(ConnectivityMonitor networkStateManager, Context applicationContext) {
        Intrinsics.checkNotNullParameter(networkStateManager, "networkStateManager");
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        return new NetworkStateCheckerImpl(networkStateManager, applicationContext);
    }

    public final UserRolesApi provideRolesApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object api = retrofit.create(UserRolesApi.class);
        // Throws if retrofit.create yields null, so the cast below only sees a non-null value.
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(RolesApi::class.java)");
        return (UserRolesApi) api;
    }
}
