/*
 * Runs a discover screen that shows templates, search shortcuts and the user's text or image
 * input. UI events enter through submitAction, pass through one shared flow and are handled one at
 * a time in init, so a suspending handler holds back later events until it finishes. Template
 * loads go through the templates use case into emitContentType, which writes the list and the
 * content type, and nine state flows are combined into one view state. Input changes pass through
 * a debounced pipeline that rewrites template text or uploads or updates images, and one-off
 * navigation and messages leave through the effects flow.
 */
package com.pridalor.android.welnovel.ui.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridalor.android.welnovel.data.analytics.WelnovelAnalytics
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.android.welnovel.data.entity.WelnovelInput
import com.pridalor.android.welnovel.data.usecase.ChangeWelnoVelTemplatesTextUseCase
import com.pridalor.android.welnovel.data.usecase.GetWelnoVelSearchShortcutsUseCase
import com.pridalor.android.welnovel.data.usecase.GetWelnoVelTemplatesUseCase
import com.pridalor.android.welnovel.data.usecase.UpdateImageForTemplateUseCase
import com.pridalor.android.welnovel.data.usecase.UploadImageForTemplateUseCase
import com.pridalor.core.extensions.combineNine
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.repository.BadRequestException
import com.pridalor.core.util.ObservableLoadingCounter
import config.MeMixConfig
import dispatchers.DispatcherProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.LogUtils
import brironix.WelnovelState
import app.result.Result2
import app.search.WelnoVelSearchShortcut

/**
 * Each use-case call here runs on the io dispatcher from the provider, either through withContext
 * or a launch on it.
 */
internal class WelnoVelDiscoverViewModel(
    private val getWelnoVelTemplatesUseCase: GetWelnoVelTemplatesUseCase,
    private val uploadImageForTemplateUseCase: UploadImageForTemplateUseCase,
    private val updateImageForTemplateUseCase: UpdateImageForTemplateUseCase,
    private val changeWelnoVelTemplatesTextUseCase: ChangeWelnoVelTemplatesTextUseCase,
    private val getWelnoVelSearchShortcutsUseCase: GetWelnoVelSearchShortcutsUseCase,
    private val analytics: WelnovelAnalytics,
    private val welnovelConfig: MeMixConfig,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Feeds the view state's loading flag and is raised only around a pull-to-refresh in
     * refreshTemplates, with begin and end inside the same job.
     */
    private val loadingCounter = ObservableLoadingCounter()
    private val templatesState = MutableStateFlow<List<WelnoVelTemplate>>(emptyList())
    private val searchShortcutsState = MutableStateFlow<List<WelnoVelSearchShortcut>>(emptyList())

    private val selectedShortcutIndex = MutableStateFlow(0)
    private val contentType =
        MutableStateFlow<DiscoverContentType>(DiscoverContentType.ContentReadyType.INSTANCE)
    /**
     * Reflects how far the current input has got: text right away, Idle while an image uploads,
     * and the image once templates come back.
     */
    private val templateRequest = MutableStateFlow<WelnovelState>(WelnovelState.Input(WelnovelInput.Text("")))

    /**
     * Set only through setLoading; when true, refreshTemplates searches by searchQuery instead of
     * the selected shortcut.
     */
    private val loading = MutableStateFlow(false)
    /**
     * Holds the search text as typed, while searchQuery holds the search last applied by a shuffle
     * click; setLoading clears both.
     */
    private val lastSearch = MutableStateFlow<String?>(null)
    private val searchQuery = MutableStateFlow<String?>(null)

    /**
     * Keeps the latest load so the next one can join it, which makes loads finish and publish in
     * the order they were requested.
     */
    private var loadJob: Job? = null
    private val actions = MutableSharedFlow<DiscoverEvent>()
    private val effectFlow = MutableSharedFlow<DiscoverEffect>()

    /**
     * Carries the index of a shortcut to scroll to; with no replay, only collectors active at emit
     * time receive it.
     */
    private val scrollEvents = MutableSharedFlow<Int>()
    val scrollPositions = scrollEvents.asSharedFlow()

    private val inputState = MutableStateFlow<WelnovelInput>(WelnovelInput.Text(""))
    /**
     * Read anew on each access, so a load sees the input current when its job runs, not when it
     * was scheduled.
     */
    private val input get() = inputState.value

    /**
     * Any change in one of the nine sources rebuilds the whole view state.
     */
    private val state = combineNine(
        contentType,
        templateRequest,
        loadingCounter.observeLoading(),
        templatesState,
        searchShortcutsState,
        selectedShortcutIndex,
        loading,
        searchQuery,
        lastSearch
    ) { type, templateState, loadingState, templates, searchShortcuts, shortcutIndex, loading, query, lastSearchQuery ->
        val isSearchQueryPerformed =
            lastSearchQuery.isValidCharSequence() && lastSearchQuery == query
        // Example: with templates loaded and not empty and loading false, the field shows; with
        // loading true it shows only after a shuffle has copied a valid lastSearch "cat" into
        // searchQuery, making both "cat".
        val isTextFieldVisible =
            type == DiscoverContentType.ListContentType.LoadingListContentType.INSTANCE && (!loading || isSearchQueryPerformed) && templates.isNotEmpty()
        val isAdvancedPhotoPickerEnabled = welnovelConfig.isPhotoFlowEnabled()

        WelnoVelDiscoverViewState(
            loadingState,
            templateState,
            templates,
            searchShortcuts,
            type,
            isTextFieldVisible,
            shortcutIndex,
            loading,
            query ?: "",
            isAdvancedPhotoPickerEnabled,
            isSearchQueryPerformed
        )
    }

    init {
        viewModelScope.launch {
            // Events are handled in arrival order; loadContent, for example, suspends collection
            // until shortcuts and templates have both loaded.
            actions.collect {
                when (it) {
                    is DiscoverEvent.LoadContentEvent -> loadContent(it)
                    is DiscoverEvent.LoadImageEvent -> handlePhotoSelection(it)
                    is DiscoverEvent.OnTemplateClick -> onTemplateClick(it.template)
                    is DiscoverEvent.OnWelnovelTextInputChange -> {
                        inputState.value = WelnovelInput.Text(it.text)
                    }

                    is DiscoverEvent.OnSearchShortcutSelected -> {
                        // Clears both search texts before switching, so the new load uses only the
                        // shortcut's query.
                        setLoading()
                        selectedShortcutIndex.value = it.position
                        // The position indexes the current shortcut list to read its label for
                        // analytics.
                        analytics.trackMediaEdited(searchShortcutsState.value[it.position].label)
                        loadTemplates()
                    }

                    is DiscoverEvent.OnSearchInputChange -> {
                        lastSearch.value = it.query
                    }

                    is DiscoverEvent.RefreshTemplates -> refreshTemplates(it.isPullToRefresh)

                    is DiscoverEvent.OnRetryClick -> {
                        // Resets to the first shortcut and reloads it, clearing any search first.
                        analytics.trackMediaDeleted(lastSearch.value.orEmpty())
                        setLoading()
                        selectedShortcutIndex.value = 0
                        loadTemplates()
                    }

                    is DiscoverEvent.OnPhotoFlowClick -> {
                        templateRequest.value = WelnovelState.Input(WelnovelInput.Text(""))
                        // Emitting through inputState also runs the input pipeline if the previous
                        // input was not empty text.
                        inputState.emit(WelnovelInput.Text(""))
                    }

                    DiscoverEvent.OnSearchConfirm.INSTANCE -> retryLoadContent()
                    DiscoverEvent.OnSearchClear.INSTANCE -> showPhotoPicker()
                    is DiscoverEvent.OnShuffleClick -> {
                        // Copying the typed text makes it the applied query, which loadTemplates
                        // with QUERY then reads.
                        searchQuery.value = lastSearch.value
                        analytics.trackTemplateSelected(lastSearch.value.orEmpty())
                        loadTemplates(SearchType.QUERY)
                    }

                    DiscoverEvent.OnCloseClick.INSTANCE -> onSearchIconSelect()
                }
            }
        }
        initializeInputAndSearchQueries()
    }

    val effects: Flow<DiscoverEffect> = effectFlow

    val uiState: Flow<WelnoVelDiscoverViewState> = state

    /**
     * Gives the selected shortcut's query, or "" when no shortcuts have loaded.
     */
    private fun MutableStateFlow<List<WelnoVelSearchShortcut>>.selectedShortcutText(): String =
        if (value.isNotEmpty()) value[selectedShortcutIndex.value].query else ""

    private suspend fun handleClickForImageTemplates(
        image: WelnovelInput.Image,
        template: WelnoVelTemplate
    ) {
        // An image with a blank location asks for a photo instead of navigating.
        if (image.location.isBlank()) {
            effectFlow.emit(DiscoverEffect.ShowPhotoPicker.INSTANCE)
        } else {
            effectFlow.emit(DiscoverEffect.NavigateToConfirmationScreen(template, image))
        }
    }

    private suspend fun handleClickForTextTemplates(
        text: WelnovelInput.Text,
        template: WelnoVelTemplate
    ) {
        val userText = text.text
        // Falls back to the template's own text when the user typed nothing; example: user text ""
        // and template text "Hello" navigate with Text("Hello"), and if both are blank the photo
        // picker is requested.
        val templateText = userText.ifBlank { template.text }
        val templateInput = WelnovelInput.Text(templateText)
        when {
            templateText.isBlank() -> effectFlow.emit(DiscoverEffect.ShowPhotoPicker.INSTANCE)
            else -> {
                analytics.trackTemplateShared(templateText, template)
                effectFlow.emit(
                    DiscoverEffect.NavigateToConfirmationScreen(
                        template,
                        templateInput
                    )
                )
            }
        }
    }

    // Text input is reflected at once; it is applied to the templates after a pause in typing.
    private fun initializeInputAndSearchQueries() {
        // drop(1) skips the initial empty text, so only real changes run; updateInput sees each
        // distinct value, while applyInput sees only a value left unchanged for 500 ms. The catch
        // swallows any exception, which also ends the collection.
        inputState.drop(1)
            .distinctUntilChanged()
            .onEach(::updateInput)
            .debounce(500)
            .onEach(::applyInput)
            .catch { }
            .launchIn(viewModelScope)
    }

    private suspend fun loadContent(event: DiscoverEvent.LoadContentEvent) {
        // Shortcuts load first so the selected shortcut, possibly set from the category label,
        // supplies the query for the initial templates.
        loadSearchShortcuts(event.categoryLabel)
        loadInitialTemplates(event.text, event.searchQuery)
    }

    private suspend fun handlePhotoSelection(event: DiscoverEvent.LoadImageEvent) {
        // A simple image has no id and is later uploaded; an advanced image carries an id and is
        // later updated.
        when (event) {
            is DiscoverEvent.LoadImageEvent.LoadSimpleImageEvent -> inputState.emit(
                WelnovelInput.Image(event.imagePath, null)
            )
            is DiscoverEvent.LoadImageEvent.LoadAdvancedImageEvent -> inputState.emit(
                WelnovelInput.Image(event.imageLocation, event.imageId)
            )
        }
    }

    private suspend fun loadInitialTemplates(text: String, searchQuery: String?) {
        // Setting the text first means the input read for the load below is this text.
        inputState.emit(WelnovelInput.Text(text))
        withContext(dispatcherProvider.io()) {
            // With no search query, the selected shortcut's query
            emitContentType(getWelnoVelTemplatesUseCase.getTemplates(input, searchQuery ?: searchShortcutsState.selectedShortcutText()))
        }
    }

    internal fun loadTemplates(type: SearchType = SearchType.SHORTCUT) {
        // The query is captured when the call is made, before the job waits on any earlier load.
        val query = when (type) {
            SearchType.SHORTCUT -> searchShortcutsState.selectedShortcutText()
            SearchType.QUERY -> searchQuery.value ?: ""
        }

        val previousJob = loadJob
        loadJob = viewModelScope.launch(dispatcherProvider.io()) {
            // Wait for the previous load before starting a new one.
            previousJob?.join()
            emitContentType(getWelnoVelTemplatesUseCase.getTemplates(input, query))
        }
    }

    private suspend fun onSearchIconSelect() {
        // Passing true clears both search texts and marks loading, so the next refresh searches by
        // the empty searchQuery.
        setLoading(true)
        withContext(dispatcherProvider.io()) {
            analytics.trackClose()
        }
    }

    private fun refreshTemplates(refresh: Boolean) {
        if (refresh) loadingCounter.beginLoading()
        val previousJob = loadJob
        loadJob = viewModelScope.launch(dispatcherProvider.io()) {
            // Chosen at job start: with loading true the applied search query, otherwise the
            // selected shortcut's query.
            val query = when {
                loading.value -> searchQuery.value ?: ""
                else -> searchShortcutsState.selectedShortcutText()
            }

            analytics.trackSessionStart()

            previousJob?.join()
            emitContentType(getWelnoVelTemplatesUseCase.getTemplates(input, query))
            // Ends the loading raised at the top only after the results are published.
            if (refresh) loadingCounter.endLoading()
        }
    }

    private suspend fun retryLoadContent() {
        // Fetches shortcuts again only when none are held, then reloads by the selected shortcut.
        if (searchShortcutsState.value.isEmpty()) {
            loadSearchShortcuts()
        }
        loadTemplates()
    }

    private suspend fun showPhotoPicker() {
        // The config flag is read on the io dispatcher and selects between the NavigateBack and
        // HideLoading effects.
        val advancedPhotoPickerIsEnabled = withContext(dispatcherProvider.io()) {
            welnovelConfig.isAdvancedPhotoPickerEnabled()
        }
        if (advancedPhotoPickerIsEnabled) {
            effectFlow.emit(DiscoverEffect.NavigateBack.INSTANCE)
        } else {
            effectFlow.emit(DiscoverEffect.HideLoading.INSTANCE)
        }
    }

    private suspend fun updateStateForImageTemplate(
        location: String,
        imageId: String?,
        templates: List<WelnoVelTemplate>
    ): Unit = with(templateRequest) {
        emit(WelnovelState.Input(WelnovelInput.Image(location, imageId)))
        templatesState.emit(templates)
    }

    private suspend fun updateInput(input: WelnovelInput) {
        // Only text updates the state immediately; images change it only after upload or update in
        // applyInput.
        when (input) {
            is WelnovelInput.Text -> templateRequest.emit(WelnovelState.Input(WelnovelInput.Text(input.text)))
            else -> Unit
        }
    }

    private suspend fun applyInput(input: WelnovelInput) {
        // Example: an image with imageId null is uploaded by location, while one with an id
        // updates the templates for that id.
        when (input) {
            is WelnovelInput.Text -> changeTemplatesText(input.text)
            is WelnovelInput.Image -> when (val imageId = input.imageId) {
                null -> changeTemplateImage(input.location)
                else -> updateTemplateImage(imageId, input.location)
            }
        }
    }

    internal fun setLoading(value: Boolean = false) {
        lastSearch.value = null
        searchQuery.value = null
        // Defaults to false, so most callers clear both search texts and leave loading off.
        if (loading.value != value) loading.value = value
    }

    private suspend fun emitContentType(result: Result2<List<WelnoVelTemplate>>) {
        when (result) {
            is Result2.Success -> {
                val templates = result.data
                templatesState.emit(templates)
                contentType.emit(
                    when {
                        // An empty success selects the empty-list content; any other success
                        // selects the list content that lets the text field show.
                        templates.isEmpty() -> DiscoverContentType.ListContentType.EmptyListContentType.INSTANCE
                        else -> DiscoverContentType.ListContentType.LoadingListContentType.INSTANCE
                    }
                )
            }
            is Result2.Error -> {
                // A cancelled load is ignored so it does not switch the screen to the error
                // content.
                if (result.reason !is CancellationException) {
                    contentType.emit(DiscoverContentType.ErrorContentType.INSTANCE)
                }
            }
        }
    }

    fun submitAction(action: DiscoverEvent) {
        // Each action is emitted from its own coroutine into the flow collected in init.
        viewModelScope.launch { actions.emit(action) }
    }

    private suspend fun loadSearchShortcuts(categoryLabel: String? = null) {
        withContext(dispatcherProvider.io()) {
            when (val result = getWelnoVelSearchShortcutsUseCase.getSearchShortcuts()) {
                is Result2.Success -> {
                    searchShortcutsState.emit(result.data)
                    // When the label matches a shortcut slug, that shortcut is selected and, after
                    // 500 ms, its index is sent as a scroll position; no match leaves the
                    // selection alone.
                    categoryLabel?.let { slug ->
                        val dialogSearchShortcutIndex =
                            result.data.indexOfFirst { it.slug == slug }
                        if (dialogSearchShortcutIndex != -1) {
                            selectedShortcutIndex.value = dialogSearchShortcutIndex
                            delay(500)
                            scrollEvents.emit(dialogSearchShortcutIndex)
                        }
                    }
                }
                is Result2.Error -> LogUtils.error(
                    "Error retrieve WelnoVel shortcuts",
                    result.reason.message,
                    result.reason
                )
            }
        }
    }

    private fun onTemplateClick(template: WelnoVelTemplate) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // The input is snapshotted once so the branch and its handler see the same value.
            when (val input = input) {
                is WelnovelInput.Text -> handleClickForTextTemplates(input, template)
                is WelnovelInput.Image -> handleClickForImageTemplates(input, template)
            }
        }
    }

    private suspend fun updateTemplateImage(imageId: String, location: String) {
        withContext(dispatcherProvider.io()) {
            // Success publishes the updated templates with the image state; failure emits
            // ShowError.
            val result = updateImageForTemplateUseCase.updateImages(templatesState.value, imageId, true)
            result.getOrNull()?.let { images -> updateStateForImageTemplate(location, imageId, images) }
            result.exceptionOrNull()?.let { exception -> effectFlow.emit(DiscoverEffect.ShowError(exception)) }
        }
    }

    private suspend fun changeTemplateImage(location: String) {
        withContext(dispatcherProvider.io()) {
            // Idle marks the upload in progress until a result arrives.
            templateRequest.emit(WelnovelState.Idle.INSTANCE)
            when (val result = uploadImageForTemplateUseCase.uploadImages(templatesState.value, location, false)) {
                is Result2.Success -> {
                    val templates = result.data
                    // The state takes the first returned template's imageId, or null when the list
                    // is empty.
                    updateStateForImageTemplate(location, templates.firstOrNull()?.imageId, templates)
                }

                is Result2.Error -> {
                    // On failure the state falls back to empty text; a BadRequestException emits
                    // ShowLoading, any other error ShowError.
                    templateRequest.emit(WelnovelState.Input(WelnovelInput.Text("")))
                    when (result.reason) {
                        is BadRequestException -> effectFlow.emit(DiscoverEffect.ShowLoading.INSTANCE)
                        else -> effectFlow.emit(DiscoverEffect.ShowError(result.reason))
                    }
                }
            }
        }
    }

    private suspend fun changeTemplatesText(text: String) {
        withContext(dispatcherProvider.io()) {
            analytics.trackTemplateOpened(text)
            // Rewrites the currently held templates with the text and replaces the list with the
            // result.
            val newTemplates = changeWelnoVelTemplatesTextUseCase.changeTexts(
                templatesState.value,
                text
            )
            templatesState.emit(newTemplates)
        }
    }

    /**
     * Picks where loadTemplates takes its query: the selected shortcut or the applied search
     * query.
     */
    enum class SearchType {
        SHORTCUT, QUERY
    }

}
