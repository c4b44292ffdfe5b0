package com.pridalor.android.welnovel.data

import app.di2.CoreModule
import app.jobs.JobScheduler
import co.pridalor.android.data.WelnovelApiProviderImpl
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.network.repositories.unused
import com.google.gson.Gson
import com.pridalor.android.welnovel.data.datasource.WelnoVelDataSourceImpl
import com.pridalor.android.welnovel.data.datasource.WelnoVelDataStoreImpl
import com.pridalor.android.welnovel.data.di.WelnoVelDataModule
import com.pridalor.android.welnovel.data.entity.WelnovelInput
import com.pridalor.android.welnovel.data.usecase.GetWelnoVelSearchShortcutsUseCase
import com.pridalor.android.welnovel.data.usecase.GetWelnoVelTemplatesUseCase
import domain.TemplateImageAuthProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The welnovel discover screen's job: its search shortcuts, then the templates of one, from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
// Outside the app's graph: the test joins the welnovel data layer itself, as DaggerAppComponent does
@Config(application = android.app.Application::class)
class WelnoVelRepositoryTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aSearchShortcutsTemplatesComeWithTheirPreviewFromTheTemplatesHost() = runBlocking {
        val module = WelnoVelDataModule()
        val dataStore = WelnoVelDataStoreImpl(module.provideWelnoVelDataStore(backend.context))
        val templatesApi = module.provideWelnoVelApi(module.provideRetrofitBuilder(
            backend.network.createOkHttpBuilder(backend.prefs, backend.params), backend.params,
            module.provideWelnovelApiHeaderInterceptor(dataStore), Gson()), backend.params)
        val repository = WelnoVelRepositoryImpl(
            WelnoVelDataSourceImpl(backend.params, WelnovelApiProviderImpl(backend.params, templatesApi),
                CoreModule().provideIrlWelnoVelApi(backend.retrofitBuilder(), backend.params)),
            // The feature flags are read only for an empty text (the example caption)
            dataStore, TemplateImageAuthProvider(), WelnovelConfigImpl(unused<JobScheduler>()), module.provideWelnoVelCache())

        val shortcuts = GetWelnoVelSearchShortcutsUseCase(repository).getSearchShortcuts().getOrThrow()
        val cheers = shortcuts.first { it.cleanLabel == "Cheers" }
        val templates = GetWelnoVelTemplatesUseCase(repository).getTemplates(WelnovelInput.Text("hi there"), cheers.query).getOrThrow()

        assertEquals(listOf("t-cheers"), templates.map { it.id })
        assertEquals(backend.baseUrl + "/templates/t-cheers/preview?text=hi+there", templates[0].previewUrl)
        // The shortcut asks for the full welnovel; the template takes its flag
        assertTrue(templates[0].shouldGenerateFullWelnovel)
    }
}
