/*
 * Draws a location search screen with a top bar, a search field, a list of results and a confirm
 * button. Only the typed query is held locally. Results, the current selection and two visibility
 * flags are read from SearchLocationState. Each query edit goes up through onSearchChanged, and
 * the screen redraws from whatever state object it is given next. Result rows are chosen by the
 * item's runtime type and, for Location, by its flags. Every row sends its Location to
 * onSelectItem, and the radio highlight comes from the item's own isSelected value.
 */
package co.pridalor.android.explore.location

import android.widget.TextView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import co.pridalor.ui.compose.components.Header
import co.pridalor.ui.compose.components.IRLRadioButton
import co.pridalor.ui.compose.components.IRLSearchBar
import co.pridalor.ui.compose.components.IRLTopBar
import co.pridalor.ui.compose.components.IRLWhiteButton
import com.pridalor.ui.widget.components.explore.EmptyExploreContent
import app.theme.AppTheme
import app.theme.divider
import app.theme.textColorSecondary
import app.ui.items.HeaderItem
import app.chat.HtmlHelper
import app.social.DataItem
import app.explore.model.Location2 as Location
import resources.R

/**
 * Lays the search bar, divider, result area and Done button out top to bottom in one column inside
 * the Scaffold.
 */
@Composable
fun SearchLocationContent(
    modifier: Modifier = Modifier,
    state: SearchLocationState,
    onClose: () -> Unit,
    onSearchChanged: (result: String) -> Unit,
    onSelectItem: (Location) -> Unit,
    onConfirmSelectedLocation: () -> Unit
) {
    // TextFieldValue.Saver keeps the text along with its cursor and selection across configuration
    // changes. Because the query is not taken from state, the state object can never clear or
    // rewrite the field.
    var searchQuery by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue())
    }

    // Keyed on state, so passing a new state object rebuilds the derivation. Within one object,
    // readers recompose only when the derived list itself changes.
    val searchResults by remember(state) {
        derivedStateOf { state.searchResults }
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            IRLTopBar(
                visible = true,
                icon = R.drawable.ic_arrow_back,
                title = stringResource(id = R.string.search_location),
                elevation = 4.dp,
                onClick = onClose
            )
        },
        backgroundColor = AppTheme.colors.background,
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.spacingMedium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The local value is updated before the callback, so the field shows the keystroke
                // even if the caller is slow to react. Only the plain text goes upward, and cursor
                // and selection stay local.
                IRLSearchBar(
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.spacingMedium),
                    query = searchQuery,
                    placeholder = stringResource(id = R.string.search_location_hint),
                    onQueryChanged = {
                        searchQuery = it
                        onSearchChanged(it.text)
                    }
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.dimens.spacingMedium),
                    color = AppTheme.colors.divider,
                    thickness = 1.dp
                )

                // An empty result list swaps the list for the empty-state view, and the Done
                // button stays below in both cases.
                if (searchResults.isNotEmpty()) {
                    // weight(1f, fill = false) lets the list take at most the leftover height but
                    // shrink to its content, which keeps the button on screen for long lists. The
                    // Scaffold's inner padding is applied only here.
                    LocationListContent(
                        modifier = Modifier
                            .padding(padding)
                            .weight(1f, fill = false),
                        state = state,
                        items = searchResults,
                        onSelectItem = onSelectItem
                    )
                } else {
                    EmptyExploreContent(text = AnnotatedString(""))
                }

                // Enabled only while state.selectedLocation is non-null, so confirming needs a
                // prior selection.
                IRLWhiteButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.dimens.spacingMedium),
                    enabled = state.selectedLocation != null,
                    contentPadding = PaddingValues(AppTheme.dimens.buttonPadding),
                    onClick = onConfirmSelectedLocation,
                    text = stringResource(id = R.string.done)
                )
            }
        }
    )
}

/**
 * Turns each DataItem into a row. Types other than Location and HeaderItem match no branch and
 * draw nothing.
 */
@Composable
private fun LocationListContent(
    modifier: Modifier,
    state: SearchLocationState,
    items: List<DataItem>,
    onSelectItem: (Location) -> Unit
) {

    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No key is given, so rows are identified by position. Inserting an item above shifts the
        // animation state onto the wrong rows.
        items(items) { item ->
            when (item) {
                is Location -> {
                    // Flags are tested in order, and the first true one wins. For example, an item
                    // with both isCurrent and isExplored set is drawn only as the current-location
                    // row.
                    when {
                        // While showCurrentLocationAndOnline is false, the row still occupies its
                        // list slot, collapsed to zero height, and it animates in when the flag
                        // turns true.
                        item.isCurrent -> AnimatedVisibility(visible = state.showCurrentLocationAndOnline) {
                            IconWithText(
                                text = stringResource(id = R.string.current_location),
                                iconRes = R.drawable.ic_current_location,
                                onClick = { onSelectItem(item) }
                            )
                        }
                        // Passes selected = true, so the explored row always draws a divider
                        // beneath it.
                        item.isExplored -> AnimatedVisibility(visible = state.showCurrentLocationAndOnline) {
                            IconWithText(
                                text = stringResource(id = R.string.explored_location),
                                iconRes = R.drawable.ic_explored_location,
                                selected = true,
                                onClick = { onSelectItem(item) }
                            )
                        }
                        // Shown only while state.showUseInputAsLocation is true, under the same
                        // slot rule as the rows above.
                        item.isUnknown -> AnimatedVisibility(visible = state.showUseInputAsLocation) {
                            UnknownLocation(
                                location = item,
                                onClick = { onSelectItem(item) }
                            )
                        }
                        else -> LocationItem(modifier = Modifier, item = item, onClick = {
                            onSelectItem(item)
                        })
                    }
                }

                is HeaderItem -> Header(title = stringResource(id = R.string.recents), onClickViewAll = {})
            }

        }
    }
}

/**
 * A tap anywhere on the row and a tap on its radio button call the same onClick.
 */
@Composable
private fun LocationItem(
    modifier: Modifier = Modifier,
    item: Location,
    onClick: () -> Unit
) {


    // clickable comes before padding, so the touch and ripple area includes the padded edges.
    ConstraintLayout(modifier = modifier
        .fillMaxWidth()
        .clickable(enabled = true, onClick = onClick)
        .padding(vertical = AppTheme.dimens.buttonPadding)
        .padding(start = AppTheme.dimens.spacingMedium)) {

        // Name and description share one packed vertical chain, which centres the pair as a block
        // within the row.
        val (name, description, button) = createRefs()
        // Name and description are stacked as one packed group
        createVerticalChain(name, description, chainStyle = ChainStyle.Packed)

        Text(
            modifier = Modifier.constrainAs(name) {
                // Ends the text at the radio button's start so long names stay clear of the
                // button.
                linkTo(start = parent.start, end = button.start)
                // fillToConstraints makes the width exactly the space between parent start and
                // button start.
                width = Dimension.fillToConstraints
            },
            text = item.name ?: "",
            style = AppTheme.typography.subtitle1
        )
        Text(
            modifier = Modifier.constrainAs(description) {
                linkTo(start = parent.start, end = button.start)
                width = Dimension.fillToConstraints
            },
            text = item.description ?: "",
            style = AppTheme.typography.caption
        )
        // Vertically centred across the whole row and pinned to the end edge.
        IRLRadioButton(modifier = Modifier.constrainAs(button) {
            linkTo(top = parent.top, bottom = parent.bottom)
            end.linkTo(parent.end)
        }, selected = item.isSelected, onClick = onClick)
    }
}

/**
 * Offers the typed text as a location, with a radio button showing the item's isSelected state.
 */
@Composable
private fun UnknownLocation(
    modifier: Modifier = Modifier,
    location: Location,
    onClick: () -> Unit
) {
    // Here padding comes before clickable, so unlike LocationItem the padded edges are not part of
    // the tap area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimens.buttonPadding)
            .padding(start = AppTheme.dimens.spacingMedium)
            .clickable(enabled = true, onClick = onClick)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // location.name fills the format argument of the string resource. The result is handed
            // to StyledText, which parses it with HtmlHelper, so markup in the resource takes
            // effect.
            val text = LocalContext.current.resources.getString(R.string.use_as_location, location.name)
            StyledText(
                text = text,
                modifier = Modifier.weight(1f)
            )

            IRLRadioButton(
                selected = location.isSelected,
                onClick = onClick
            )
        }
    }
}

@Composable
private fun StyledText(
    text: CharSequence,
    modifier: Modifier = Modifier
) {
    // Hosts a classic TextView. The factory runs once per composition slot, and the trailing
    // update block runs again on recomposition with the current text.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                // The text appearance is set only at creation, so later recompositions do not
                // reapply it.
                setTextAppearance(R.style.TextAppearance_Body2)
            }
        },
        modifier = modifier
    ) {

        // The CharSequence is flattened to a String first, so any spans already present in text
        // are lost before conversion.
        it.text = HtmlHelper.toSpanned(text.toString())
    }
}

/**
 * An icon and a label in a row, with an optional divider underneath.
 */
@Composable
private fun IconWithText(
    modifier: Modifier = Modifier,
    text: String,
    iconRes: Int,
    selected: Boolean = false,
    onClick: () -> Unit
) {


    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = true, onClick = onClick)
            .padding(AppTheme.dimens.spacingMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon's contentDescription uses the same text as the visible label.
            Icon(
                modifier = Modifier.padding(end = AppTheme.dimens.textSpacing),
                painter = painterResource(id = iconRes),
                contentDescription = text,
                tint = AppTheme.colors.primary
            )

            Text(
                text = text,
                color = AppTheme.colors.textColorSecondary,
                style = AppTheme.typography.body1
            )
        }
        // Only callers that pass selected = true get the divider, which the explored row does and
        // the current-location row does not.
        if (selected) {
            Divider(
                modifier = modifier.padding(top = AppTheme.dimens.spacingMedium),
                color = AppTheme.colors.divider,
                thickness = 1.dp
            )
        }
    }
}
