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
import com.pridalor.android.welnovel.data.usecase.UploadImageUseCase
import domain.TemplateImageAuthProvider
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The welnovel data layer's jobs against the backend stand-in: the discover screen's search shortcuts, then the
 * templates of one; the photo picker's image upload.
 */
@RunWith(RobolectricTestRunner::class)
// Outside the app's graph: the test joins the welnovel data layer itself, as DaggerAppComponent does
@Config(application = android.app.Application::class)
class WelnoVelRepositoryTest {
    @get:Rule
    val backend = BackendFixture()

    private fun repository(): WelnoVelRepositoryImpl {
        val module = WelnoVelDataModule()
        val dataStore = WelnoVelDataStoreImpl(module.provideWelnoVelDataStore(backend.context))
        val templatesApi = module.provideWelnoVelApi(module.provideRetrofitBuilder(
            backend.network.createOkHttpBuilder(backend.prefs, backend.params), backend.params,
            module.provideWelnovelApiHeaderInterceptor(dataStore), Gson()), backend.params)
        return WelnoVelRepositoryImpl(
            WelnoVelDataSourceImpl(backend.params, WelnovelApiProviderImpl(backend.params, templatesApi),
                CoreModule().provideIrlWelnoVelApi(backend.retrofitBuilder(), backend.params)),
            // The feature flags are read only for an empty text (the example caption)
            dataStore, TemplateImageAuthProvider(), WelnovelConfigImpl(unused<JobScheduler>()), module.provideWelnoVelCache())
    }

    @Test
    fun aSearchShortcutsTemplatesComeWithTheirPreviewFromTheTemplatesHost() = runBlocking {
        val repository = repository()
        val shortcuts = GetWelnoVelSearchShortcutsUseCase(repository).getSearchShortcuts().getOrThrow()
        val cheers = shortcuts.first { it.cleanLabel == "Cheers" }
        val templates = GetWelnoVelTemplatesUseCase(repository).getTemplates(WelnovelInput.Text("hi there"), cheers.query).getOrThrow()

        assertEquals(listOf("t-cheers"), templates.map { it.id })
        assertEquals(backend.baseUrl + "/templates/t-cheers/preview?text=hi+there", templates[0].previewUrl)
        // The shortcut asks for the full welnovel; the template takes its flag
        assertTrue(templates[0].shouldGenerateFullWelnovel)
    }

    @Test
    fun aPickedPhotoIsUploadedAndItsIdAnswered() = runBlocking {
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val imageId = UploadImageUseCase(repository()).uploadImage(photo.path).getOrThrow()
        // The stand-in keeps the uploaded bytes under the id it answered
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), URL(backend.baseUrl + "/media/" + imageId).readBytes())
    }
}
