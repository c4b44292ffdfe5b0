/*
 * Renders the prompt-creation screen and reports back how it closed. PromptCreateScreen collects
 * the view model's state, passes it to a scaffold, sends each submit to the view model as a Submit
 * action, and calls goBack(true) when a Dismissed effect arrives. The scaffold keeps saveable
 * local copies of the title, response types and recurring flag, each keyed to the incoming state
 * so new state values replace the user's edits. It rebuilds a PromptCreateData from those copies
 * through updateWithEdits and hands it to a lazy column of entry components, while state errors
 * appear as toasts.
 */
package co.pridalor.android.features.prompts.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pelratec.FriendToaster
import app.theme.AppTheme
import app.theme.windowBackground
import co.pridalor.android.R
import co.pridalor.android.features.prompts.create.components.BottomBar
import co.pridalor.android.features.prompts.create.components.MoreOptionsContainer
import co.pridalor.android.features.prompts.create.components.PromptConfigOption
import co.pridalor.android.features.prompts.create.components.PromptConfigValue
import co.pridalor.android.features.prompts.create.components.ResponseTypeSelector
import co.pridalor.android.features.prompts.create.components.TitleEntry
import co.pridalor.android.features.prompts.create.components.rememberPromptConfig
import co.pridalor.ui.compose.components.IRLTopBar
import com.pridalor.core.model.ResponseType
import extensions.rememberFlowWithLifecycle

@Composable
fun PromptCreateScreen(
    viewModel: PromptCreateViewModel,
    goBack: (didSubmit: Boolean) -> Unit
) {
    // Until the flow emits, the screen renders PromptCreateViewState.getEmpty(), so every field
    // the scaffold reads must have a usable empty value.
    val uiState by rememberFlowWithLifecycle(viewModel.state)
        .collectAsState(initial = PromptCreateViewState.getEmpty())

    // The back action reports didSubmit = false, and remembering it per goBack keeps the same
    // lambda across recompositions.
    val dismiss = remember(goBack) { { goBack(false) } }
    PromptCreateScaffold(
        uiState,
        dismiss,
        onSubmit = { data ->
            viewModel.submitAction(PromptCreateAction.Submit(data))
        }
    )

    // Keyed on the view model, so collection restarts only when a different view model instance is
    // passed in. Any event other than Dismissed is ignored, and Dismissed closes the screen with
    // didSubmit = true.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            if (event == PromptCreateEffect.Dismissed.INSTANCE) goBack(true)
        }
    }
}

@Composable
private fun PromptCreateScaffold(
    state: PromptCreateViewState,
    onDismiss: () -> Unit,
    onSubmit: (PromptCreateData) -> Unit,
) {
    val context = LocalContext.current
    // Rebuilt for each new state object and exposes only its data part to the local edit fields
    // below.
    val uiState by remember(state) { derivedStateOf { state.data } }

    // Keying on the state's title means an incoming title change replaces the user's unsaved edit.
    // Otherwise the edit survives recomposition and saved-state restore.
    var title by rememberSaveable(uiState.title) { mutableStateOf(uiState.title) }
    var types by rememberSaveable(uiState.types) { mutableStateOf(uiState.types) }
    var recurring by rememberSaveable(
        uiState.isRecurring
    ) { mutableStateOf(uiState.isRecurring) }

    // The bottom bar and layout both read this single instance, so the submitted value always
    // matches what is shown.
    val data = updateWithEdits(title, types, recurring)

    // Side and top padding come from the theme spacing, and only the scaffold's bottom inset is
    // applied so content clears the bottom bar. The submit button needs a non-empty title and is
    // enabled only when data.isValid. Choosing a type replaces the whole list with just that type.
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            IRLTopBar(
                title = stringResource(R.string.prompt_create_title),
                onClick = onDismiss,
                visible = true,
                elevation = 0.dp
            )
        },
        bottomBar = {
            BottomBar(
                requirementMet = data.title.isNotEmpty(),
                isEnabled = data.isValid,
                onClick = { onSubmit(data) },
                isLoading = state.isSubmitting
            )
        },
        backgroundColor = AppTheme.colors.windowBackground
    ) { padding ->
        PromptCreateLayout(
            padding = PaddingValues(
                start = AppTheme.dimens.spacing,
                top = AppTheme.dimens.spacing,
                end = AppTheme.dimens.spacing,
                bottom = padding.calculateBottomPadding()
            ),
            data = data,
            onTitleChange = { title = it },
            types = state.availableTypes,
            availableTypes = state.allowedTypes,
            onTypeSelected = { types = listOf(it) },
            onOptionSelected = {
                when (it) {
                    // Only this option is handled, toggling recurring; selecting any other option
                    // changes nothing.
                    PromptConfigOption.Unspecified.INSTANCE -> recurring = !recurring
                }
            }
        )
    }

    // Keyed on the error value, so an error toasts once and a repeat of an equal error does not
    // toast again.
    LaunchedEffect(state.error) {
        state.error?.let {
            FriendToaster.showRawMessage(context, it.message)
        }
    }
}

@Composable
private fun PromptCreateLayout(
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    data: PromptCreateData,
    onTitleChange: (String) -> Unit,
    types: List<ResponseType>,
    availableTypes: List<ResponseType>,
    onTypeSelected: (ResponseType) -> Unit,
    onOptionSelected: (PromptConfigOption) -> Unit
) {
    // The config receives the current recurring flag, so the options container reflects each
    // toggle.
    val config = rememberPromptConfig(PromptConfigValue.Hidden, data.isRecurring)
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(padding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing)
    ) {
        item {
            TitleEntry(Modifier.fillMaxWidth(), data.title) { onTitleChange(it) }
        }
        // With spacedBy adding one spacing between items, two spacers place five spacings between
        // title and selector, e.g. 80dp when spacing is 16dp.
        item { Spacer(Modifier.height(AppTheme.dimens.spacing)) }
        item { Spacer(Modifier.height(AppTheme.dimens.spacing)) }
        // Keying the item on the selected types gives it a new identity whenever the selection
        // changes.
        item(data.types) {
            ResponseTypeSelector(
                Modifier.fillMaxWidth().wrapContentSize(),
                data.types,
                types,
                availableTypes,
                onTypeSelected
            )
        }
        item {
            MoreOptionsContainer(Modifier.fillMaxWidth(), config, onOptionSelected)
        }
    }
}

// Rebuilds the prompt data only when one of the edited fields changes.
@Composable
private fun updateWithEdits(
    title: String,
    types: List<ResponseType>,
    recurring: Boolean
): PromptCreateData = remember(title, types, recurring) {
    PromptCreateData(title, types, recurring)
}
