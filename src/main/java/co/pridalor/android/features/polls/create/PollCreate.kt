/*
 * Builds the poll creation screen. The public Content binds the PollCreateViewModel's state flow
 * to a stateless layout, turns submit clicks into Submit actions, and closes the screen with
 * success when the view model emits an Empty event. The middle Content keeps the user's edits in
 * saveable local state, seeded from the view model's data. It reapplies the rules linking
 * breakouts, responder-added options and the ten-option cap through updateWithEdits, then hands
 * the result to both the bottom bar and the lazy list. A toast is shown whenever state.error
 * changes to a non-null value.
 */
package co.pridalor.android.features.polls.create

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import co.pridalor.android.R
import co.pridalor.android.features.polls.create.PollCreateAction.Submit
import co.pridalor.android.features.polls.create.PollCreateEffect.Empty
import co.pridalor.android.features.polls.create.components.PollConfigurationOptions
import co.pridalor.android.features.polls.create.components.PollOptions
import co.pridalor.android.features.polls.create.components.PollSubmissionBottomBar
import co.pridalor.android.features.polls.create.components.TitleEntry
import co.pridalor.ui.compose.components.IRLTopBar
import co.pridalor.ui.compose.extensions.spacer
import extensions.rememberFlowWithLifecycle
import app.theme.AppTheme
import app.theme.windowBackground
import app.pelratec.FriendToaster

/**
 * Collects view model state in a lifecycle-aware way, starting from an empty view state. onClose
 * receives false when the top bar is clicked and true after an Empty event.
 */
@Composable
internal fun Content(viewModel: PollCreateViewModel, onClose: (success: Boolean) -> Unit) {
    val state = rememberFlowWithLifecycle(viewModel.state).collectAsState(initial = PollCreateViewState.getEmpty())
    // Remembered with onClose as the key, so the close lambda keeps the same identity across
    // recompositions until onClose itself changes.
    val onCloseClicked = remember(onClose) { { onClose(false) } }
    // The trailing Unit gives this lambda the (PollCreateData) -> Unit type that Content expects,
    // whatever submitAction returns.
    val onSubmit = { data: PollCreateData ->
        viewModel.submitAction(Submit(data))
        Unit
    }
    Content(state = state.value, onClose = onCloseClicked, onSubmit = onSubmit)
    // Keyed on viewModel, so collection starts once per view model instance and is cancelled when
    // the composable leaves. Events other than Empty are ignored.
    LaunchedEffect(viewModel) {
        viewModel.events.collect {
            if (it is Empty) {
                onClose(true)
            }
        }
    }
}

/**
 * Stateless form: it renders the given data and forwards each edit to its callback without storing
 * anything.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    data: PollCreateData,
    onTitleChange: (text: String) -> Unit,
    onOptionsChange: (options: List<String>) -> Unit,
    onBreakoutsChange: (allow: Boolean) -> Unit,
    onRespondersCanAddChange: (allow: Boolean) -> Unit
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = contentPadding
    ) {
        item {
            // Shadows the parameter with a wrapper that is rebuilt only when the incoming callback
            // changes.
            val onTitleChange = remember(onTitleChange) {
                { text: String -> onTitleChange(text) }
            }
            TitleEntry(
                modifier = Modifier.fillMaxWidth(),
                value = data.title,
                onValueChanged = onTitleChange
            )
        }
        spacer { AppTheme.dimens.spacing }
        item {
            // The bounds of 2 and 10 match the bottom bar's size >= 2 check and the size < 10 cap
            // in updateWithEdits.
            PollOptions(
                pollOptions = data.options,
                minOptions = 2,
                maxOptions = 10,
                onOptionsChanged = onOptionsChange
            )
        }
        spacer { AppTheme.dimens.spacing }
        item {
            PollConfigurationOptions(
                breakoutsEnabled = data.allowBreakouts,
                isPublished = data.options.size == 10,
                canAddOptions = data.respondersCanAdd,
                onBreakoutStateChanged = onBreakoutsChange,
                onAddOptionsChanged = onRespondersCanAddChange
            )
        }
    }
}

@Composable
private fun Content(
    state: PollCreateViewState,
    onClose: () -> Unit,
    onSubmit: (data: PollCreateData) -> Unit
) {
    val context = LocalContext.current
    // The data is re-derived each time a new state object arrives.
    val data by remember(state) {
        derivedStateOf { state.data }
    }
    // Keyed on the view model's value, so a changed title from the view model replaces the local
    // edit. Otherwise edits survive recomposition and saved-state restoration. The three keyed
    // fields below work the same way.
    var title by rememberSaveable(data.title) { mutableStateOf(data.title) }
    var options by rememberSaveable(data.options) { mutableStateOf(data.options) }
    var willAllowBreakouts by rememberSaveable(data.allowBreakouts) { mutableStateOf(data.allowBreakouts) }
    var respondersCanAddOptions by rememberSaveable(data.respondersCanAdd) { mutableStateOf(data.respondersCanAdd) }
    // Responders may only add options while breakouts are not allowed
    val editedData = updateWithEdits(
        title,
        options,
        willAllowBreakouts,
        respondersCanAddOptions && !willAllowBreakouts
    )
    // The bottom bar marks the title as valid when it is non-empty and the options as valid at two
    // or more. Enabling submit depends on editedData.isValid. Submission sends editedData, which
    // already has the breakout and cap rules applied.
    Scaffold(
        modifier = Modifier.imePadding(),
        backgroundColor = AppTheme.colors.windowBackground,
        topBar = {
            IRLTopBar(
                visible = true,
                title = stringResource(R.string.new_poll_title),
                onClick = remember(onClose) { { onClose() } }
            )
        },
        bottomBar = {
            PollSubmissionBottomBar(
                titleValid = editedData.title.isNotEmpty(),
                optionsValid = editedData.options.size >= 2,
                isLoading = state.isSubmitting,
                canSubmit = editedData.isValid,
                onClick = { onSubmit(editedData) }
            )
        }
    ) { padding ->
        Content(
            modifier = Modifier.padding(bottom = padding.calculateBottomPadding()),
            contentPadding = PaddingValues(AppTheme.dimens.spacing),
            data = editedData,
            onTitleChange = { title = it },
            onOptionsChange = { options = it },
            onBreakoutsChange = { willAllowBreakouts = it },
            onRespondersCanAddChange = { respondersCanAddOptions = it }
        )
    }
    // Runs again only when the error value changes, so the same error is not toasted on every
    // recomposition.
    LaunchedEffect(state.error) {
        state.error?.let { FriendToaster.showRawMessage(context, it.message) }
    }
}

// Responders can no longer add options once the maximum number of options is reached
@Composable
private fun updateWithEdits(
    title: String,
    options: List<String>,
    allowBreakouts: Boolean,
    respondersCanAdd: Boolean
): PollCreateData = remember(title, options, allowBreakouts, respondersCanAdd) {
    // For example, respondersCanAdd true with 9 options stays true, but with 10 options it becomes
    // false. The caller has already forced it to false whenever breakouts are allowed.
    PollCreateData(title, options, allowBreakouts, respondersCanAdd && options.size < 10)
}
