package com.pridalor.android.feature_config.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pridalor.android.feature_config.data.di.FeatureConfigDataModule
import kotlinx.coroutines.runBlocking
import localconfig.ChatMediaRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import qt.FeatureConfigJob

@RunWith(RobolectricTestRunner::class)
// Outside the app's graph: BaseApplication's start already holds the one DataStore on this file
@Config(application = android.app.Application::class)
class FeatureConfigRuntimeTest {

    @Test
    fun aValueSetOnTheDeviceWinsOverTheDefaultUntilCleared() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Joined as the app's graph joins them at start.
        val module = FeatureConfigDataModule(context)
        val store = module.createFeatureConfigDataStore(module.provideFeatureFlagDataStore())
        val runtime = module.createRuntimeConfigurationBehavior(store)
        val settings = module.createFeatureConfigsRepository(ChatMediaRepository(store))
        runtime.scheduleJobs(context, listOf(FeatureConfigJob()), false)

        assertEquals(10, runtime.runJob(FeatureConfigValue.LOAD_MORE_THRESHOLD))

        // The feature config screen sends text; it is stored as the config's type.
        settings.updateItem(FeatureConfigValue.LOAD_MORE_THRESHOLD, "25")
        assertEquals(25, runtime.runJob(FeatureConfigValue.LOAD_MORE_THRESHOLD))
        assertEquals(30L, runtime.runJob(FeatureConfigValue.CHAT_FIRST_PAGE_SIZE))

        settings.clearItems()
        assertEquals(10, runtime.runJob(FeatureConfigValue.LOAD_MORE_THRESHOLD))
    }
}
