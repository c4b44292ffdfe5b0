/*
 * Runs one text-plus-template media generation at a time and publishes its progress through a
 * StateFlow of the confirmation view state. A caller passes a coroutine scope, text and template
 * to generate. Any earlier job is cancelled and awaited, then a new job on the IO dispatcher sets
 * loading, asks the metadata use case for media, and writes either content or an error into the
 * state.
 */
package co.pridalor.android.features.welnovel.facades

import app.chat.getSimpleClassName
import dispatchers.DispatcherProvider
import app.result.Result2 as Result
import app.util.LogUtils
import co.pridalor.android.features.welnovel.confirmation.WelnoVelConfirmationState
import co.pridalor.android.features.welnovel.confirmation.WelnoVelConfirmationViewState
import com.pridalor.android.welnovel.data.entity.WelnoVelMedia
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.android.welnovel.data.entity.WelnovelInput
import com.pridalor.android.welnovel.data.usecase.GetWelnoVelMetadataUseCase
import com.pridalor.core.domain.entity.ImageResource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class WelnovelGenerationFacade(
    private val dispatcherProvider: DispatcherProvider,
    private val getWelnoVelMetadataUseCase: GetWelnoVelMetadataUseCase,
) {

    /**
     * Starts from the default view state with loading forced off, so nothing shows loading until a
     * job begins.
     */
    private val mutableState = MutableStateFlow(WelnoVelConfirmationViewState.default.copy(isLoading = false))
    val state = mutableState.asStateFlow()

    /**
     * Only the most recently launched job is kept here, and it is the one the next call cancels.
     */
    private var generationJob: Job? = null

    private var media: WelnoVelMedia? = null
    /**
     * The template is stored before the job runs, so it can hold a newer request than media, which
     * changes only on success.
     */
    private var template: WelnoVelTemplate? = null

    /**
     * Suspends only until the previous job has finished cancelling; the result arrives later
     * through state, not as a return value.
     */
    suspend fun generate(scope: CoroutineScope, text: String, template: WelnoVelTemplate) {
        generateWelnoVelMedia(scope, template, text)
    }

    private suspend fun generateWelnoVelMedia(
        scope: CoroutineScope,
        template: WelnoVelTemplate,
        text: String
    ) {
        this.template = template
        // A previous generation is stopped before a new one starts
        generationJob?.cancelAndJoin()
        // The job belongs to the caller's scope, so cancelling that scope also ends the
        // generation.
        generationJob = scope.launch(dispatcherProvider.io()) {
            mutableState.value = mutableState.value.copy(isLoading = true)
            val result = getWelnoVelMetadataUseCase.getMetadata(
                id = template.id,
                input = WelnovelInput.Text(text)
            )
            when (result) {
                is Result.Success<*> -> {
                    // The use case's success data is expected to be a WelnoVelMedia; any other type
                    // makes this cast throw inside the job.
                    val mediaMetadata = result.data as WelnoVelMedia
                    media = mediaMetadata
                    // Success swaps in the media URL as the image, switches to content, clears
                    // loading and copies the media size.
                    mutableState.value = mutableState.value.copy(
                        templateImage = ImageResource.ImageUrl(mediaMetadata.url),
                        contentType = WelnoVelConfirmationState.Content.instance,
                        isLoading = false,
                        size = mediaMetadata.size
                    )
                }
                is Result.Error -> {
                    val reason = result.reason
                    // Every error is logged, including cancellations that are not shown.
                    LogUtils.error(getSimpleClassName(), "generateWelnoVelMedia", reason)
                    // A cancelled generation is not shown as an error
                    if (reason !is CancellationException) {
                        mutableState.value = mutableState.value.copy(
                            isLoading = false,
                            contentType = WelnoVelConfirmationState.Error(reason)
                        )
                    }
                }
            }
        }
    }
}
