/*
 * Holds the state of a template picker: the template list, the typed input text, a content-load
 * status and a confirmation view state exposed as a read-only StateFlow. Templates are fetched
 * through the get-templates use case only when the list is empty or a reload is forced, trimmed to
 * at most six, and the status is set from the result. Once initializeInputAndSearchQueries runs,
 * each settled input change rewrites the template texts on the io dispatcher, with a newer change
 * cancelling the older job. While the flow from getTemplateState is collected, every template-list
 * emission refreshes the view state from the selected template.
 */
package co.pridalor.android.features.welnovel.facades

import app.chat.getOrNull
import app.chat.takeUpTo
import dispatchers.DispatcherProvider
import app.result.Result2
import app.util.LogUtils
import co.pridalor.android.features.welnovel.confirmation.WelnoVelConfirmationViewState
import com.pridalor.android.welnovel.data.entity.WelnoVelMedia
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.android.welnovel.data.entity.WelnovelInput
import com.pridalor.android.welnovel.data.usecase.ChangeWelnoVelTemplatesTextUseCase
import com.pridalor.android.welnovel.data.usecase.GetWelnoVelTemplatesUseCase
import com.pridalor.android.welnovel.ui.discover.DiscoverContentType
import com.pridalor.android.welnovel.ui.discover.WelnoVelSimpleDiscoverViewState
import com.pridalor.core.domain.entity.ImageResource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WelnovelPickerFacade(
    private val dispatcherProvider: DispatcherProvider,
    private val changeWelnoVelTemplatesTextUseCase: ChangeWelnoVelTemplatesTextUseCase,
    private val getWelnoVelTemplatesUseCase: GetWelnoVelTemplatesUseCase
) {

    /**
     * Not checked against the list size here; readers below decide what an out-of-range index
     * means.
     */
    private var selectedIndex = 0
    private val inputText = MutableStateFlow("")
    private val templates = MutableStateFlow<List<WelnoVelTemplate>>(emptyList())
    private val contentType = MutableStateFlow<DiscoverContentType>(DiscoverContentType.ContentReadyType.INSTANCE)
    private var pageSize: Int
    /**
     * Kept so the next text change can cancel a rewrite still in progress.
     */
    private var changeTextJob: Job? = null

    /**
     * Starts in the loading state; every emit below sets isLoading to false.
     */
    private val uiState = MutableStateFlow(
        WelnoVelConfirmationViewState.default.copy(isLoading = true)
    )
    val uiStateFlow = uiState.asStateFlow()

    init {
        pageSize = 6
    }

    /**
     * Works on a copy and inserts at index; the old entry is removed only when its id matches, so
     * [A, B] with A' (same id as A) at 0 gives [A', B], but a new C at 0 gives [C, A, B].
     */
    private suspend fun replaceTemplate(index: Int, newTemplate: WelnoVelTemplate) {
        templates.value.toMutableList()
            .apply {
                val currentTemplate = getOrNull(index)
                if (currentTemplate?.id == newTemplate.id) {
                    removeAt(index)
                }
                add(index, newTemplate)
            }
            .let { templates.emit(it) }
    }

    suspend fun selectWelnovelMedia(welnoVelMedia: WelnoVelMedia) {
        // Media without a template changes nothing, not even the selection.
        val template = welnoVelMedia.template ?: return
        selectedIndex = 0
        replaceTemplate(0, template)
        // Image, text and size come from the media itself, not from the template just placed
        // first.
        uiState.emit(
            uiState.value.copy(
                isLoading = false,
                templateImage = ImageResource.ImageUrl(welnoVelMedia.url),
                templateText = welnoVelMedia.text,
                size = welnoVelMedia.size
            )
        )
    }

    suspend fun selectTemplate(
        welnoVelTemplate: WelnoVelTemplate,
        text: String?,
        selectedItemIndex: Int
    ) {
        // Only the selection and view state change; the template list is left as it is, and a null
        // text shows as empty.
        selectedIndex = selectedItemIndex
        uiState.emit(
            uiState.value.copy(
                isLoading = false,
                templateImage = welnoVelTemplate.imageResource,
                templateText = text.orEmpty(),
                size = welnoVelTemplate.size
            )
        )
    }

    fun setInputText(newText: String) {
        inputText.value = newText
    }

    fun getTemplateState(
        pageSize: Int = 6
    ): Flow<WelnoVelSimpleDiscoverViewState> {
        // Runs on each emission, including the current list when collection starts; an empty list
        // skips the refresh, and the view state takes the current input text rather than the
        // template's own.
        val templateFlow = templates
            .onEach {
                getTemplateAt(selectedIndex)
                    ?.let { template ->
                        updateTextAndTemplate(getInputText(), template)
                    }
            }
        // All three sources are StateFlows, so combine emits as soon as it is collected.
        return combine(contentType, inputText, templateFlow) { contentType, inputText, templates ->
            WelnoVelSimpleDiscoverViewState(inputText, templates, contentType)
        }.also {
            this.pageSize = pageSize
        }
    }

    private suspend fun updateTextAndTemplate(
        text: String,
        template: WelnoVelTemplate
    ) {
        uiState.emit(
            uiState.value.copy(
                isLoading = false,
                templateImage = template.imageResource,
                templateText = text,
                size = template.size
            )
        )
    }

    @FlowPreview
    fun initializeInputAndSearchQueries(coroutineScope: CoroutineScope) {
        // Text must stay unchanged for 500 ms to pass, and a repeat of the last passed text is
        // dropped.
        inputText
            // Skip the initial value so only later input changes the templates
            .drop(1)
            .debounce(500L)
            .distinctUntilChanged()
            .onEach { inputText -> changeTemplatesText(inputText, coroutineScope) }
            .catch { e -> LogUtils.error("Error changing Welnovel input", e.message, e) }
            .launchIn(coroutineScope)
    }

    private fun changeTemplatesText(inputText: String, scope: CoroutineScope) {
        changeTextJob?.cancel()
        changeTextJob = scope.launch(dispatcherProvider.io) {
            // Snapshot taken when the job starts, so the rewrite is based on the list at that
            // moment.
            val originalTemplates = templates.value
            val newTemplates = changeWelnoVelTemplatesTextUseCase.changeTexts(
                originalTemplates,
                inputText
            )
            // Stops a job cancelled during the use case call from overwriting templates from a
            // newer input.
            ensureActive()
            templates.emit(newTemplates)
        }
    }

    /**
     * An index past the end falls back to the last template; null only when the list is empty.
     */
    private fun getTemplateAt(index: Int): WelnoVelTemplate? {
        return templates.value.getOrNull(index)
            ?: templates.value.lastOrNull()
    }

    private fun getInputText(): String {
        return inputText.value
    }

    private suspend fun emitContentType(
        templatesResult: Result2<List<WelnoVelTemplate>>
    ) {
        if (templatesResult is Result2.Success) {
            val templatesResultData = templatesResult.data
            // Keeps at most six: ten results become the first six, three stay three.
            templatesResultData.takeUpTo(
                templatesResultData.size.coerceAtMost(6)
            ).let {
                templates.emit(it)
            }
            contentType.emit(
                if (templatesResultData.isEmpty()) {
                    DiscoverContentType.ListContentType.EmptyListContentType.INSTANCE
                } else {
                    DiscoverContentType.ListContentType.LoadingListContentType.INSTANCE
                }
            )
        } else if (templatesResult is Result2.Error) {
            // A cancellation leaves the status as ContentReady, set before the request.
            if (templatesResult.reason !is CancellationException) {
                contentType.emit(DiscoverContentType.ErrorContentType.INSTANCE)
            }
        }
    }

    suspend fun loadInitialTemplates(force: Boolean = false) {
        withContext(dispatcherProvider.io) {
            // Already loaded templates are kept unless force is true.
            if (templates.value.isNotEmpty() && !force) {
                return@withContext
            }

            contentType.emit(DiscoverContentType.ContentReadyType.INSTANCE)

            // The query uses whatever input text is current when loading starts.
            val templatesResult = getWelnoVelTemplatesUseCase.getTemplates(WelnovelInput.Text(inputText.value))

            emitContentType(templatesResult)
        }
    }

    fun getSelectedTemplate(): WelnoVelTemplate? {
        // Unlike getTemplateAt, no fallback: an index past the end gives null.
        return templates.value.getOrNull(selectedIndex)
    }

    fun resetSelectedIndex() {
        selectedIndex = 0
    }
}
