/*
 * Joins the welnovel data layer and the discover view model by hand, then sends one load event and
 * checks the state the view model emits. The data store feeds both the repository and the
 * templates API's header interceptor, so both read one store. The feature-config runtime runs its
 * job before WelnovelConfigImpl wraps it, and that one config reaches both the repository and the
 * view model. The view model's uiState is collected into a local variable before the event is
 * sent, and the test polls that variable until loading reaches the awaited content type.
 */
package com.pridalor.android.welnovel.ui.discover

import co.pridalor.android.waitUntil
import app.di2.CoreModule
import co.pridalor.android.data.WelnovelApiProviderImpl
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.network.repositories.unused
import com.google.gson.Gson
import com.pridalor.android.feature_config.data.di.FeatureConfigDataModule
import com.pridalor.android.welnovel.data.WelnoVelRepositoryImpl
import com.pridalor.android.welnovel.data.WelnovelConfigImpl
import com.pridalor.android.welnovel.data.analytics.WelnovelAnalytics
import com.pridalor.android.welnovel.data.datasource.WelnoVelDataSourceImpl
import com.pridalor.android.welnovel.data.datasource.WelnoVelDataStoreImpl
import com.pridalor.android.welnovel.data.di.WelnoVelDataModule
import com.pridalor.android.welnovel.data.usecase.ChangeWelnoVelTemplatesTextUseCase
import com.pridalor.android.welnovel.data.usecase.GetWelnoVelSearchShortcutsUseCase
import com.pridalor.android.welnovel.data.usecase.GetWelnoVelTemplatesUseCase
import com.pridalor.android.welnovel.data.usecase.UpdateImageForTemplateUseCase
import com.pridalor.android.welnovel.data.usecase.UploadImageForTemplateUseCase
import dispatchers.DefaultDispatcherProvider
import domain.TemplateImageAuthProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import qt.FeatureConfigJob
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The discovery screen's job: opened from a category with no query, it shows that shortcut's templates. */
@RunWith(RobolectricTestRunner::class)
// Outside the app's graph: the test joins the view model as DaggerAppComponent does
@Config(application = android.app.Application::class)
class WelnoVelDiscoverViewModelTest {
    /**
     * The rule supplies the context, prefs, params, network and base URL that the objects below
     * are built from.
     */
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun openedFromACategoryWithNoQueryItShowsThatShortcutsTemplates() {
        val module = WelnoVelDataModule()
        val dataStore = WelnoVelDataStoreImpl(module.provideWelnoVelDataStore(backend.context))
        // The Retrofit builder carries the header interceptor made from the same dataStore that
        // the repository receives below.
        val templatesApi = module.provideWelnoVelApi(module.provideRetrofitBuilder(
            backend.network.createOkHttpBuilder(backend.prefs, backend.params), backend.params,
            module.provideWelnovelApiHeaderInterceptor(dataStore), Gson()), backend.params)
        // The feature flags at their defaults, as the app's graph joins them
        val flags = FeatureConfigDataModule(backend.context)
        // The runtime's data stores are the module's own, so the flags start at their defaults.
        val runtime = flags.createRuntimeConfigurationBehavior(flags.createFeatureConfigDataStore(flags.provideFeatureFlagDataStore()))
        // runBlocking holds the test until the FeatureConfigJob's scheduling returns, so the
        // config below reads a runtime that has been through it.
        runBlocking { runtime.scheduleJobs(backend.context, listOf(FeatureConfigJob()), false) }
        // The same config instance goes to the repository and the view model, so both read one set
        // of flags.
        val config = WelnovelConfigImpl(runtime)
        val repository = WelnoVelRepositoryImpl(
            WelnoVelDataSourceImpl(backend.params, WelnovelApiProviderImpl(backend.params, templatesApi),
                CoreModule().provideIrlWelnoVelApi(backend.retrofitBuilder(), backend.params)),
            dataStore, TemplateImageAuthProvider(), config, module.provideWelnoVelCache())
        val viewModel = WelnoVelDiscoverViewModel(GetWelnoVelTemplatesUseCase(repository),
            UploadImageForTemplateUseCase(repository), UpdateImageForTemplateUseCase(repository),
            ChangeWelnoVelTemplatesTextUseCase(repository), GetWelnoVelSearchShortcutsUseCase(repository),
            unused<WelnovelAnalytics>(), config, DefaultDispatcherProvider())
        // Each uiState emission overwrites state, and the collector starts before submitAction so
        // the emissions after the event are seen.
        var state = WelnoVelDiscoverViewState.getEmpty()
        viewModel.viewModelScope.launch { viewModel.uiState.collect { state = it } }

        // As the discovery factory's screens send it: the category's slug, no search query
        viewModel.submitAction(DiscoverEvent.LoadContentEvent("hi there", "cheers", null))
        // waitUntil keeps reading the collected state until contentType equals
        // LoadingListContentType.INSTANCE, and the assertions below read the state as it is at
        // that moment.
        waitUntil("the content loaded") { state.contentType == DiscoverContentType.ListContentType.LoadingListContentType.INSTANCE }

        // The slug "cheers", sent with no query, is expected to select the shortcut at index 1 of
        // the loaded shortcuts.
        assertEquals(1, state.selectedSearchShortcutIndex)
        assertEquals(listOf("t-cheers"), state.templates.map { it.id })
    }
}
