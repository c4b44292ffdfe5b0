/*
 * Renders a timezone picker with a search field, a list of matching timezones with radio buttons,
 * and a Save button, all driven by a SearchTimezoneState passed in from outside. The screen owns
 * only the search text. Results, selection and whether Save is enabled all come from state, and
 * each user action goes upward as a TimezoneEvent through interactions. Typing sends the query
 * text, tapping a row sends that timezone, the close icon sends Reset and Save sends Done, so the
 * caller must supply new state before the list or radios change.
 */
package co.pridalor.android.features.createinvite.datetime.timezone

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.components.IRLRadioButton
import co.pridalor.ui.compose.components.IRLSearchBar
import co.pridalor.ui.compose.components.IRLTopBar
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.ui.widget.components.explore.EmptyExploreContent

/**
 * The result list is shown only when it is non-empty, and otherwise a no-results message takes its
 * place. The search bar, divider and Save button are shown in both cases.
 */
@Composable
fun SelectTimezoneContent(
    modifier: Modifier = Modifier,
    state: SearchTimezoneState,
    interactions: (TimezoneEvent) -> Unit,
) {
    // Kept locally and saved with TextFieldValue.Saver so the typed text and cursor survive
    // recreation. The field shows each keystroke at once rather than waiting for new state, and
    // only the plain text is forwarded, e.g. typing "Ber" sends OnQueryChanged("Ber").
    val searchQuery = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue())
    }
    // Keyed on state, so the derived value is rebuilt whenever a different state object is passed,
    // reading that object's searchResults.
    val searchResult = remember(key1 = state) {
        derivedStateOf { state.searchResults }
    }
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            IRLTopBar(
                visible = true,
                icon = R.drawable.ic_toolbar_close,
                title = stringResource(id = R.string.timezone),
                onClick = {
                    interactions(TimezoneEvent.Reset.INSTANCE)
                }
            )
        },
        backgroundColor = AppTheme.colors.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.spacing),
        ) {
            // search field
            IRLSearchBar(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.spacing),
                query = searchQuery.value,
                placeholder = stringResource(R.string.search_timezone),
                onQueryChanged = { query ->
                    searchQuery.value = query
                    interactions(TimezoneEvent.OnQueryChanged(query.text))
                },
            )
            // line separator
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.spacing),
                color = IRLColors.palette.border,
                thickness = 1.dp,
            )
            // list of timezone
            if (searchResult.value.isNotEmpty()) {
                // weight(1f) gives the list the height left in the column, which keeps the Save
                // button below it.
                TimezoneListContent(
                    modifier = Modifier
                        .padding(paddingValues)
                        .weight(1f),
                    list = searchResult.value,
                    onItemClick = {
                        interactions(TimezoneEvent.OnSelectTimezone(it))
                    }
                )
            } else {
                EmptyExploreContent(text = AnnotatedString(stringResource(R.string.no_results)))
            }
            // Save button
            IRLButtonWithText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.spacing),
                enabled = state.isVisibleSave,
                contentPadding = PaddingValues(AppTheme.dimens.buttonPadding),
                onClick = { interactions(TimezoneEvent.Done.INSTANCE) },
                text = stringResource(R.string.save),
            )
        }
    }
}

/**
 * Each row's click is mapped to the TimezoneState it shows, so the caller receives the whole item
 * rather than an index.
 */
@Composable
private fun TimezoneListContent(
    modifier: Modifier,
    list: List<TimezoneState>,
    onItemClick: (TimezoneState) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        items(list) { timezone ->
            TimezoneItem(
                modifier = Modifier,
                timezone = timezone,
                onClick = {
                    onItemClick(timezone)
                }
            )
        }
    }
}

@Composable
private fun TimezoneItem(
    modifier: Modifier = Modifier,
    timezone: TimezoneState,
    onClick: () -> Unit,
) {
    // The row and its radio button share one onClick, so a tap anywhere on the row selects that
    // timezone.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = true, onClick = onClick),
    ) {
        Text(
            text = timezone.name,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = AppTheme.dimens.verticalPadding)
                .padding(start = AppTheme.dimens.spacing),
            style = AppTheme.typography.body1,
        )
        // The radio only mirrors isSelected and never toggles itself, so a new selection appears
        // only after the caller passes updated state.
        IRLRadioButton(
            selected = timezone.isSelected,
            onClick = onClick,
        )
    }
}
