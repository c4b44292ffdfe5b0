/*
 * Renders a horizontally scrolling row of search controls: an optional change-input icon, then one
 * slot that swaps between a search icon and an expanding search input, then one chip per search
 * shortcut. Selection, search-active and focus state come from the caller, and taps go back out
 * through callbacks; the row itself keeps only the typed query and the list scroll state. The
 * query is cleared 220 ms after a chip tap or a cancel, and confirming an empty input submits the
 * random hint shown in the placeholder. Scroll requests arrive as LazyRow item indexes on a flow
 * and are applied to the list state.
 */
package com.pridalor.android.welnovel.ui.view.searchshortcuts

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.pridalor.design.system.core.Shade
import com.pridalor.welnovel.design.system.LocalColorPalette
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.search.WelnoVelSearchShortcut
import res.R
import app.theme.AppTheme
import app.ui.dpToPx
import kotlin.random.Random

/**
 * Four shortcut entries built with positional arguments; inside SearchChipsLazyRow the parameter
 * of the same name shadows this list.
 */
private val searchShortcuts = listOf(
    WelnoVelSearchShortcut(
        "Random",
        "random",
        "random",
        "Random",
        true,
        true,
    ),
    WelnoVelSearchShortcut(
        "Football",
        "football",
        "football",
        "Football",
        true,
        true,
    ),
    WelnoVelSearchShortcut(
        "Crossfit",
        "crossfit",
        "crossfit",
        "Crossfit",
        true,
        true,
    ),
    WelnoVelSearchShortcut(
        "UFC",
        "ufc",
        "ufc",
        "UFC",
        true,
        true,
    ),
)

/**
 * Shared by both round icon items and by chipSizePx, so the search input animates from and to
 * exactly one icon's width.
 */
private val chipSize = 42.dp

/**
 * Round 42 dp icon button; isEnabled switches the border colour, the fill (a colour resource,
 * otherwise transparent) and the drawable together. The background is clipped to a circle so
 * ripples stay inside the border.
 */
@Composable
private fun ChangeInputIconItem(
    isEnabled: Boolean = false,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(chipSize)
            .border(
                width = 1.dp,
                color = colorResource(
                    id = if (isEnabled) {
                        R.color.change_input_icon_border_enabled
                    } else {
                        R.color.icon_item_border
                    }
                ),
                shape = CircleShape,
            )
            .clip(CircleShape)
            .background(
                color = if (isEnabled) {
                    colorResource(id = R.color.change_input_icon_background_enabled)
                } else {
                    Color.Transparent
                },
                shape = CircleShape,
            )
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(
                id = if (isEnabled) R.drawable.ic_change_input_enabled else R.drawable.ic_change_input
            ),
            contentDescription = stringResource(id = R.string.change_input_content_description),
        )
    }
}

/**
 * Same circular layout as ChangeInputIconItem, using the search colours, drawables and content
 * description.
 */
@Composable
private fun SearchIconItem(
    isEnabled: Boolean = false,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(chipSize)
            .border(
                width = 1.dp,
                color = colorResource(
                    id = if (isEnabled) {
                        R.color.search_icon_border_enabled
                    } else {
                        R.color.icon_item_border
                    }
                ),
                shape = CircleShape,
            )
            .clip(CircleShape)
            .background(
                color = if (isEnabled) {
                    colorResource(id = R.color.search_icon_background_enabled)
                } else {
                    Color.Transparent
                },
                shape = CircleShape,
            )
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(
                id = if (isEnabled) R.drawable.ic_search_enabled else R.drawable.ic_search
            ),
            contentDescription = stringResource(id = R.string.search_content_description)
        )
    }
}

/**
 * Picks one entry uniformly from the search_keyboard_hints string array. The array must not be
 * empty, because Random.nextInt(0) throws IllegalArgumentException.
 */
private fun getRandomSearchHint(resources: Resources): String {
    val searchHintArray: Array<String> = resources.getStringArray(R.array.search_keyboard_hints)
    return searchHintArray[Random.nextInt(searchHintArray.size)].orEmpty()
}

/**
 * Stateless apart from the query and scroll state: every flag is read on each recomposition, and
 * each interaction is forwarded to the matching callback rather than handled here.
 */
@Composable
fun SearchChipsLazyRow(
    modifier: Modifier = Modifier,
    selectedIndex: Int = 0,
    searchShortcuts: List<WelnoVelSearchShortcut>,
    scrollToPositionEffect: Flow<Int>,
    onSearchShortcutSelected: (Int) -> Unit,
    onSearchIconClick: () -> Unit = {},
    initialQuery: String? = null,
    isSearchIconEnabled: Boolean = false,
    isChangeInputEnabled: Boolean = false,
    showChangeInput: Boolean = false,
    onChangeInputClick: () -> Unit = {},
    animateScroll: Boolean = true,
    areChipsClickable: Boolean = true,
    isSearchActive: Boolean = false,
    isFocusedState: Boolean = false,
    onQueryChange: (String) -> Unit = {},
    onClearClick: () -> Unit = {},
    onSearchSubmit: () -> Unit = {},
) {
    val colors = LocalColorPalette.current
    val context = LocalContext.current
    val lazyListState = rememberLazyListState()
    // Saved with TextFieldValue.Saver, so both the text and the cursor selection survive
    // configuration changes.
    var searchQuery by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(
            TextFieldValue()
        )
    }
    val coroutineScope = rememberCoroutineScope()
    // The chip size converted through dpToPx and truncated to Int, because the expand and shrink
    // animations take their widths in pixels.
    val chipSizePx = LocalContext.current.dpToPx(chipSize.value).toInt()

    LazyRow(
        modifier = modifier,
        state = lazyListState,
        contentPadding = PaddingValues(
            start = AppTheme.dimens.horizontalPadding,
            end = AppTheme.dimens.horizontalPadding,
            top = AppTheme.dimens.verticalPadding,
            bottom = AppTheme.dimens.verticalPadding
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When present, this item is index 0 and shifts every later item by one. Positions sent on
        // scrollToPositionEffect count this item and the search item, not shortcut indexes.
        if (showChangeInput) {
            item {
                ChangeInputIconItem(
                    isEnabled = isChangeInputEnabled,
                    onClick = onChangeInputClick,
                )
            }
        }

        // Search input composable
        item {
            // Both AnimatedVisibility blocks share one lazy item and have opposite visibility, so
            // the input and the icon cross-fade in the same slot. Both transitions take 100 ms.
            AnimatedVisibility(
                visible = isSearchActive,
                enter = expandHorizontally(
                    animationSpec = tween(durationMillis = 100, easing = LinearEasing),
                    expandFrom = Alignment.Start,
                    initialWidth = { chipSizePx },
                ),
                exit = shrinkHorizontally(
                    animationSpec = tween(durationMillis = 100, easing = LinearEasing),
                    shrinkTowards = Alignment.Start,
                    targetWidth = { chipSizePx },
                )
            ) {
                val resources = context.resources
                // The hint is remembered, so it stays the same while this content is shown.
                // onSearchClick uses the same hint that the placeholder shows.
                val randomHint = remember(resources) { getRandomSearchHint(resources = resources) }
                // The hint text is the localized prefix followed by the remembered random hint.
                ResizableSearchInput(
                    isFocusRequested = isSearchActive,
                    hintText = "${stringResource(id = R.string.search_hint_prefix)} $randomHint",
                    query = searchQuery,
                    isHighlighted = isFocusedState,
                    onQueryChanged = { value ->
                        searchQuery = value
                        onQueryChange(value.text)
                    },
                    onSearchInputCancel = {
                        coroutineScope.launch {
                            // The 220 ms wait outlasts the 100 ms collapse, so the text is emptied
                            // after the input has shrunk. onClearClick is called at once, before
                            // this delay ends.
                            delay(timeMillis = 220)
                            searchQuery = TextFieldValue("")
                        }
                        onClearClick()
                    },
                    onSearchInputConfirm = {
                        if (searchQuery.text.isNotEmpty()) {
                            onSearchSubmit()
                        } else {
                            searchQuery = TextFieldValue(randomHint)
                            onQueryChange(randomHint)
                            onSearchSubmit()
                        }
                    },
                )
            }
            AnimatedVisibility(
                visible = !isSearchActive,
                enter = expandHorizontally(
                    animationSpec = tween(durationMillis = 100, easing = LinearEasing),
                    expandFrom = Alignment.End,
                ) + fadeIn(
                    animationSpec = tween(durationMillis = 100, delayMillis = 100, easing = LinearEasing)
                ),
                exit = shrinkHorizontally(
                    animationSpec = tween(durationMillis = 100, easing = LinearEasing),
                    shrinkTowards = Alignment.End,
                )
            ) {
                // AnimatedVisibility keeps its content composed during the exit animation. This
                // check removes the icon as soon as search becomes active, so only an empty box
                // shrinks away.
                if (!isSearchActive) {
                    SearchIconItem(
                        isEnabled = isSearchIconEnabled,
                        onClick = onSearchIconClick,
                    )
                }
            }
        }

        // A chip is marked selected only when all four conditions hold. For example, with
        // selectedIndex 2, a non-empty initialQuery leaves every chip unselected.
        itemsIndexed(searchShortcuts) { index, tag ->
            val isSelected =
                !isFocusedState && initialQuery.isNullOrEmpty() && index == selectedIndex && !isSearchActive

            SearchChip(
                chipColor = colorResource(id = colors.getColorsByIndex(index).dark),
                label = tag.cleanLabel,
                isSelected = isSelected,
                onClick = {
                    if (areChipsClickable) {
                        // A tap on chip 0 while it is selected does nothing. A tap on any other
                        // chip that is at selectedIndex sends 0, and any other tap sends that
                        // chip's index. The comparison uses selectedIndex rather than isSelected,
                        // so with search active a tap on chip 2 when selectedIndex is 2 still
                        // sends 0.
                        if (index != 0 || !isSelected) {
                            // If the item is already selected, deselect it
                            val newSelectedIndex = if (selectedIndex == index) 0 else index
                            onSearchShortcutSelected(newSelectedIndex)
                            // Same 220 ms delayed clear as cancel; the new index is reported
                            // first.
                            coroutineScope.launch {
                                delay(timeMillis = 220)
                                searchQuery = TextFieldValue("")
                            }
                        }
                    }
                }
            )
        }
    }

    // Keyed on Unit, this effect starts once when the row enters composition and keeps collecting
    // the flow and the animateScroll value it captured then. collectLatest cancels a running
    // scroll when a newer position arrives.
    LaunchedEffect(Unit) {
        scrollToPositionEffect.collectLatest { position ->
            if (animateScroll) {
                lazyListState.animateScrollToItem(index = position)
            } else {
                lazyListState.scrollToItem(index = position)
            }
        }
    }
}
