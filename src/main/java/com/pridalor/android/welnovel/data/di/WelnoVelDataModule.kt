/*
 * Builds the data-layer dependencies: a preferences DataStore, the analytics implementation and
 * its session provider, a cache, and the networking stack. The network path starts with
 * provideWelnovelApiHeaderInterceptor, whose interceptor provideRetrofitBuilder adds to the
 * caller's OkHttp builder. provideWelnoVelApi then takes that Retrofit builder, swaps its base URL
 * and creates the API interface. The class keeps no fields, and every method builds new objects on
 * each call, so whoever calls these methods decides how many instances exist.
 */
package com.pridalor.android.welnovel.data.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import co.pridalor.android.data.WelnoVelApi
import datasource.MeMixCache
import com.google.gson.Gson
import com.pridalor.android.welnovel.data.analytics.AnalyticsScreenTracker
import com.pridalor.android.welnovel.data.analytics.WelnoVelAnalyticsImpl
import com.pridalor.android.welnovel.data.analytics.WelnovelAnalytics
import com.pridalor.android.welnovel.data.network.interceptors.WelnovelApiHeaderInterceptor
import app.core.CoreParametersProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.DefaultMemixAnalyticsSessionProvider
import session.MemixAnalyticsSessionProvider
import memixdata.WelnoVelDataStore

class WelnoVelDataModule {

    /**
     * Each call creates a new DataStore backed by the file named "me_mix_datastore", which
     * preferencesDataStoreFile places in the app's datastore directory.
     */
    fun provideWelnoVelDataStore(context: Context): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            produceFile = { context.preferencesDataStoreFile("me_mix_datastore") }
        )
    }

    fun provideWelnoVelAnalytics(
        welnovelAnalyticsSessionProvider: MemixAnalyticsSessionProvider,
        eventTrackingManager: AnalyticsScreenTracker
    ): WelnovelAnalytics {
        // The constructor takes the tracker first and the session provider second, the reverse of
        // this method's parameter order.
        return WelnoVelAnalyticsImpl(
            eventTrackingManager,
            welnovelAnalyticsSessionProvider
        )
    }

    fun provideRetrofitBuilder(
        okHttpClientBuilder: OkHttpClient.Builder,
        coreParametersProvider: CoreParametersProvider,
        welnovelApiHeaderInterceptor: WelnovelApiHeaderInterceptor,
        gson: Gson
    ): Retrofit.Builder {
        // This changes the builder the caller passed in, so the interceptor stays on that builder
        // after this method returns.
        okHttpClientBuilder
            .addInterceptor(welnovelApiHeaderInterceptor)
        // build() copies the builder's current settings, so interceptors added to the builder
        // after this line do not reach this client.
        val okHttpClient = okHttpClientBuilder.build()
        // provideWelnoVelApi replaces this base URL before building the Retrofit instance.
        return Retrofit.Builder()
            .baseUrl(coreParametersProvider.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
    }

    fun provideWelnovelApiHeaderInterceptor(
        welnoVelDataStore: WelnoVelDataStore
    ): WelnovelApiHeaderInterceptor {
        return WelnovelApiHeaderInterceptor(welnoVelDataStore)
    }

    fun provideWelnoVelApi(
        retrofitBuilder: Retrofit.Builder,
        coreParametersProvider: CoreParametersProvider
    ): WelnoVelApi {
        // Retrofit.Builder is mutable, so this also changes the caller's builder. Retrofit rejects
        // a base URL whose path does not end in "/".
        return retrofitBuilder
            .baseUrl(coreParametersProvider.getWelnoVelApiUrl())
            .build()
            .create(WelnoVelApi::class.java)
    }

    fun provideWelnovelAnalyticsSessionProvider(): MemixAnalyticsSessionProvider {
        return DefaultMemixAnalyticsSessionProvider()
    }

    fun provideWelnoVelCache(): MeMixCache {
        return MeMixCache()
    }
}
