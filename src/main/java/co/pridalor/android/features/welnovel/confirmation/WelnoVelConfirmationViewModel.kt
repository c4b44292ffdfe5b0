/*
 * Drives the confirmation screen for a template: actions passed to submitAction are queued on a
 * shared flow and handled one by one in init, which loads the template, regenerates media on retry
 * or text change, emits close, send and share effects, and tracks analytics. Text edits are routed
 * through inputQuery so only the settled value after a 500 ms pause triggers a new generation.
 * Each generation cancels the previous one under a mutex before starting, flips isLoading, fetches
 * metadata and writes either an error or the new image URL into state. The last successful media
 * is kept for Dismiss and sharing.
 */
package co.pridalor.android.features.welnovel.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridalor.android.welnovel.data.analytics.WelnovelAnalytics
import com.pridalor.android.welnovel.data.entity.WelnoVelMedia
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.android.welnovel.data.entity.WelnovelInput
import com.pridalor.android.welnovel.data.usecase.ChangeWelnoVelTemplatesTextUseCase
import com.pridalor.android.welnovel.data.usecase.GetGifWelnovelSharingUrlUseCase
import com.pridalor.android.welnovel.data.usecase.GetWelnoVelMetadataUseCase
import com.pridalor.core.domain.entity.ImageResource
import formatting.MemixInputFormatter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.util.LogUtils
import app.result.Result2 as Result
import app.chat.getSimpleClassName

class WelnoVelConfirmationViewModel(
    private val getWelnoVelMetadataUseCase: GetWelnoVelMetadataUseCase,
    private val changeWelnoVelTemplatesTextUseCase: ChangeWelnoVelTemplatesTextUseCase,
    private val getGifWelnovelSharingUrlUseCase: GetGifWelnovelSharingUrlUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    private val analytics: WelnovelAnalytics
) : ViewModel() {
    /**
     * Set only by a successful generation; while null, Dismiss emits nothing and sharing passes a
     * null signature.
     */
    private var welnovelMedia: WelnoVelMedia? = null
    /**
     * The generation currently running, kept so the next request can cancel it before starting its
     * own.
     */
    private var generationJob: Job? = null
    /**
     * Held only while the old job is cancelled and the new one assigned, so two requests cannot
     * both cancel the same job and overwrite each other's reference.
     */
    private val generationMutex = Mutex()
    /**
     * With no replay or buffer, an action emitted while nothing collects is dropped; the init
     * collector is the only subscriber.
     */
    private val actions = MutableSharedFlow<WelnoVelConfirmationEvent>()
    /**
     * One-shot effects for the screen; with no replay, an effect emitted while the screen is not
     * collecting is lost.
     */
    private val events = MutableSharedFlow<WelnoVelConfirmationEffect>()
    private val mutableState = MutableStateFlow(WelnoVelConfirmationViewState.default)
    val state = mutableState.asStateFlow()

    /**
     * The empty starting pair is never processed because the pipeline drops the first value.
     */
    private val inputQuery = MutableStateFlow(Pair("", WelnoVelTemplate.EMPTY))

    init {
        viewModelScope.launch {
            // Handlers run in order on one collector, so a suspending handler such as
            // loadWelnoVelTemplate delays the following actions until it returns.
            actions.collect {
                when (it) {
                    is WelnoVelConfirmationEvent.LoadTemplate -> loadWelnoVelTemplate(it)
                    is WelnoVelConfirmationEvent.Dismiss -> saveWelnoVelMedia()
                    is WelnoVelConfirmationEvent.OnBackPressed -> {
                        analytics.trackTemplate(it.template)

                        events.emit(WelnoVelConfirmationEffect.Close.instance)
                    }

                    is WelnoVelConfirmationEvent.ChangeWelnoVelText ->
                        inputQuery.value = Pair(it.text, it.template)

                    is WelnoVelConfirmationEvent.OnRetry ->
                        generateWelnoVelMedia(
                            template = it.template,
                            input = it.welnovelInput
                        )

                    is WelnoVelConfirmationEvent.OnShareClick -> shareWelnovel(it.templateId)
                }
            }
        }

        // Started after the action collector, so text changes are debounced independently of
        // action handling.
        initializeInputQuery()
    }

    fun submitAction(action: WelnoVelConfirmationEvent) {
        viewModelScope.launch {
            // Emitting inside a launch keeps callers from suspending while the collector is busy.
            actions.emit(action)
        }
    }

    fun getEvents() =
        events as Flow<WelnoVelConfirmationEffect>

    @OptIn(FlowPreview::class)
    private fun initializeInputQuery() {
        // Typing "a", "ab" and "abc" less than 500 ms apart yields a single call with "abc";
        // distinctUntilChanged then skips a pair equal to the last one handled, for example after
        // retyping the same text.
        inputQuery
            .drop(1)
            .debounce(500)
            .distinctUntilChanged()
            .onEach {
                changeWelnoVelText(it.second, it.first)
            }
            .catch {
                LogUtils.error(
                    "Error changing Welnovel input",
                    it.message,
                    it
                )
            }
            .launchIn(viewModelScope)
    }

    private suspend fun loadWelnoVelTemplate(
        event: WelnoVelConfirmationEvent.LoadTemplate
    ) {
        // Image input with a null imageId leaves state untouched, yet generation below still runs.
        when (val welnovelInput = event.welnovelInput) {
            is WelnovelInput.Image ->
                welnovelInput.imageId?.also {
                    mutableState.emit(
                        mutableState.value.copy(
                            templateImage = event.template.imageResource,
                            templateImageId = it
                        )
                    )
                }

            is WelnovelInput.Text -> mutableState.emit(
                mutableState.value.copy(
                    templateImage = event.template.imageResource,
                    templateText = welnovelInput.text
                )
            )
        }

        generateWelnoVelMedia(
            template = event.template,
            input = event.welnovelInput
        )
    }

    private fun changeWelnoVelText(
        template: WelnoVelTemplate,
        text: String
    ) {
        // Analytics and the text update run in their own coroutine; generation is started right
        // after without waiting for them.
        viewModelScope.launch(ioDispatcher) {
            analytics.trackTemplateUpdate(
                text,
                template
            )

            mutableState.update {
                it.copy(
                    templateText = text
                )
            }
        }

        generateWelnoVelMedia(
            template = template,
            input = WelnovelInput.Text(
                text
            )
        )
    }

    private fun generateWelnoVelMedia(
        template: WelnoVelTemplate,
        input: WelnovelInput
    ) {
        viewModelScope.launch(ioDispatcher) {
            // Stop a generation still in progress before starting a new one
            generationMutex.lock()
            // Joining waits until the old job has fully stopped, so its late state updates cannot
            // land after the new job sets isLoading.
            generationJob?.cancelAndJoin()

            generationJob = viewModelScope.launch(ioDispatcher) {
                mutableState.update {
                    it.copy(
                        isLoading = true
                    )
                }
                // Falls back to the unchanged template when the use case returns an empty list.
                val changedTemplate = changeWelnoVelTemplatesTextUseCase.changeTexts(
                    listOf(template),
                    MemixInputFormatter.format(
                        input = input
                    ),
                    true
                ).firstOrNull() ?: template

                // Metadata is requested with the original template's id and the raw input, not the
                // changed template.
                when (
                    val result = getWelnoVelMetadataUseCase.getMetadata(
                        template.id,
                        input
                    )
                ) {
                    is Result.Error -> {
                        LogUtils.error(
                            this.getSimpleClassName(),
                            this.getSimpleClassName(),
                            result.reason
                        )

                        // A cancellation surfacing as an error result is only logged, so a run
                        // replaced by a newer request does not show the error state.
                        if (result.reason !is CancellationException) {
                            mutableState.update {
                                it.copy(
                                    isLoading = false,
                                    contentType = WelnoVelConfirmationState.Error(
                                        result.reason
                                    )
                                )
                            }
                        }
                    }

                    is Result.Success -> {
                        // Attaching the changed template means the media sent on Dismiss carries
                        // the template with the entered text.
                        welnovelMedia = result.data.also {
                            it.template = changedTemplate
                        }
                        mutableState.update {
                            it.copy(
                                isLoading = false,
                                templateImage = ImageResource.ImageUrl(result.data.url),
                                contentType = WelnoVelConfirmationState.Content.instance
                            )
                        }
                    }
                }
            }
            // Released as soon as the new job is launched, not when it finishes, so the lock
            // covers only the swap of jobs.
            generationMutex.unlock()
        }
    }

    private fun saveWelnoVelMedia() {
        // Emits nothing until a generation has succeeded.
        viewModelScope.launch(ioDispatcher) {
            welnovelMedia?.also {
                analytics.trackMedia(it)

                events.emit(
                    WelnoVelConfirmationEffect.SendWelnoVelMedia(it)
                )
            }
        }
    }

    private fun shareWelnovel(templateId: String) {
        viewModelScope.launch {
            // Reads templateText from current state, which changeWelnoVelText updates
            // asynchronously, together with the last media's signature.
            val data = getGifWelnovelSharingUrlUseCase.getGifSharingUrl(
                templateId,
                state.value.templateText,
                welnovelMedia?.signature
            )

            events.emit(
                WelnoVelConfirmationEffect.ShareWelnoVel(
                    data.url,
                    data.contentType,
                    data.extension
                )
            )
        }
    }
}
