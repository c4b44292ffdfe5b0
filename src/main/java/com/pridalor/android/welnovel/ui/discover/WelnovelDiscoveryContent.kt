/*
 * Renders the discovery screen from the view model's UI state and forwards every user action as a
 * DiscoverEvent2 through the interactions callback. The public composable collects uiState,
 * starting from WelnoVelDiscoverViewState.getEmpty(), and builds a tooltip balloon. It then hands
 * both to the private overload, which lays out the top bar, the shortcut chips, the body chosen by
 * contentType and, in the loading-list state only, the balloon anchor and a text input. The
 * tooltip follows a small state machine: a ShowPhotoPicker effect sets OPEN, which shows the
 * balloon, and the balloon's dismiss listener resets the state to NONE so that a later OPEN counts
 * as a change again.
 */
package com.pridalor.android.welnovel.ui.discover

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.bodyMedium
import co.pridalor.ui.compose.components.IRLTextFieldWithCustomContentPadding
import co.pridalor.ui.compose.theme.IRLTheme
import resources.R
import com.pridalor.android.welnovel.ui.compose.WelnovelLoadingContent
import com.pridalor.android.welnovel.ui.compose.TemplatesState
import com.pridalor.android.welnovel.ui.compose.WelnovelStaggeredGrid
import com.pridalor.android.welnovel.ui.view.searchshortcuts.SearchChipsLazyRow
import extensions.rememberFlowWithLifecycle
import com.pridalor.ui.widget.DefaultError
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Minimum height of the input box; with TextInputPadding above and below, 42 - 2 × 11 leaves 20 dp
 * for one line of text.
 */
private val TextInputHeight = 42.dp
private val TextInputPadding = 11.dp

@Composable
internal fun WelnovelDiscoveryContent(
  modifier: Modifier,
  viewModel: WelnoVelDiscoverViewModel,
  interactions: (DiscoverEvent2) -> Unit
) {
  // Until the flow emits, the screen renders the empty state, so the first frame never waits on
  // the view model.
  val state by rememberFlowWithLifecycle(viewModel.uiState)
    .collectAsState(WelnoVelDiscoverViewState.getEmpty())
  // OPEN shows the balloon, CLOSE dismisses it and NONE does nothing; it is held with remember, so
  // it is lost if the composition is recreated.
  var tooltipEvent by remember {
    mutableStateOf(TooltipBalloonEvent.NONE)
  }
  // The balloon wraps its text, and neither touches outside it nor overlay clicks close it, so it
  // stays up until something dismisses it.
  val builder = rememberBalloonBuilder {
    setWidth(BalloonSizeSpec.WRAP)
    setHeight(BalloonSizeSpec.WRAP)
    setPaddingLeftResource(R.dimen.welnovel_tooltip_padding_start)
    setPaddingRightResource(R.dimen.welnovel_tooltip_padding_end)
    setBackgroundColor(Color.White)
    setBalloonAnimation(BalloonAnimation.OVERSHOOT)
    setDismissWhenTouchOutside(false)
    setDismissWhenOverlayClicked(false)
    setArrowOrientation(ArrowOrientation.BOTTOM)
  }

  IRLTheme {
    // The Balloon passed as the trailing lambda is the content slot, which the overload composes
    // just above the text input, and only while the list is in its loading state.
    WelnovelDiscoveryContent(
      modifier = modifier,
      state = state,
      scrollPositions = viewModel.scrollPositions,
      interactions = interactions
    ) {
      Balloon(
        builder = builder,
        content = { balloonWindow ->
          LaunchedEffect(tooltipEvent) {
            when (tooltipEvent) {
              // Shows the balloon above the zero-size anchor Box, shifted by -15 on the y axis.
              TooltipBalloonEvent.OPEN -> balloonWindow.showAlignTop(yOff = -15)
              TooltipBalloonEvent.CLOSE -> balloonWindow.dismiss()
              else -> {}
            }
          }
          LaunchedEffect(Unit) {
            balloonWindow.setOnBalloonDismissListener {
              tooltipEvent = TooltipBalloonEvent.NONE
            }
          }
          // Tiny anchor the tooltip is shown against
          Box(
            modifier = Modifier
              .size(0.5.dp)
              .background(Color.Transparent)
          )
        },
        modifier = Modifier.align(Alignment.CenterHorizontally),
        balloonContent = {
          Text(
            text = stringResource(R.string.welnovel_tooltip),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.onBackground
          )
        }
      )
    }

    // Collection restarts if a different view model instance is passed; of all effects, only
    // ShowPhotoPicker is acted on here, by asking for the tooltip.
    LaunchedEffect(viewModel) {
      viewModel.effects.collectLatest {
        when (it) {
          DiscoverEffect.ShowPhotoPicker.INSTANCE -> tooltipEvent = TooltipBalloonEvent.OPEN
          else -> {}
        }
      }
    }
  }
}

@Composable
private fun WelnovelDiscoveryContent(
  modifier: Modifier,
  state: WelnoVelDiscoverViewState,
  scrollPositions: Flow<Int>,
  interactions: (DiscoverEvent2) -> Unit,
  content: @Composable ColumnScope.() -> Unit
) {
  // The saver keeps both the text and the selection across recreation. The view model receives
  // only the text, through WelnovelInputChange.
  var inputWelnovelQuery by rememberSaveable(stateSaver = TextFieldValue.Saver) {
    // Starts empty; edits update this value first and only then reach the view model.
    mutableStateOf(TextFieldValue())
  }

  Scaffold(
    modifier = modifier.systemBarsPadding(),
    topBar = {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(
            vertical = AppTheme.dimens.medium
          ),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The logo and the Spacer's weight push the search button to the end of the row.
        Image(
          painterResource(R.drawable.welnovel_logo),
          contentDescription = "logo"
        )
        Spacer(modifier = Modifier.weight(1f))
        // Sends SearchSubmitted without any query text; the query reaches the view model through
        // the events sent on each edit.
        IconButton(
          modifier = Modifier
            .align(Alignment.CenterVertically),
          onClick = { interactions(DiscoverEvent2.SearchSubmitted.INSTANCE) }
        ) {
          Icon(
            painterResource(R.drawable.welnovel_search_icon),
            contentDescription = "search"
          )
        }
      }
    },
    backgroundColor = AppTheme.colors.background,
    content = { paddingValues ->
      Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          // The chips row is left out entirely when there are no shortcuts, so the body starts at
          // the top of the column.
          if (state.searchShortcuts.isNotEmpty())
            SearchChipsLazyRow(
              modifier = modifier,
              selectedIndex = state.selectedSearchShortcutIndex,
              searchShortcuts = state.searchShortcuts,
              scrollToPositionEffect = scrollPositions,
              onSearchShortcutSelected = {
                interactions(DiscoverEvent2.SearchShortcutSelect(it))
              },
              onSearchSubmit = { interactions(DiscoverEvent2.PullToRefresh.INSTANCE) },
              initialQuery = state.searchQuery,
              isSearchActive = state.isInSearchMode,
              isFocusedState = state.isSearchConfirmed,
              onQueryChange = {
                interactions(DiscoverEvent2.SearchInputChange(it))
              },
              onSearchIconClick = {
                interactions(DiscoverEvent2.SearchFocused.INSTANCE)
              },
            )
          // Picks the body by contentType; any type not listed renders nothing.
          when (state.contentType) {
            // Pull-to-refresh is enabled by isShuffleLoading, and a refresh sends ScreenLoaded;
            // the grid adds the scaffold's bottom padding so its last row is not covered.
            DiscoverContentType.ListContentType.LoadingListContentType.INSTANCE ->
              WelnovelPullToRefreshContent(
                enabled = state.isShuffleLoading,
                onRefresh = { interactions(DiscoverEvent2.ScreenLoaded.INSTANCE) },
                content = {
                  WelnovelStaggeredGrid(
                    modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding()),
                    contentPadding = PaddingValues(horizontal = AppTheme.dimens.medium),
                    templates = TemplatesState.Loaded(state.templates),
                    onTemplateClick = { interactions(DiscoverEvent2.WelnovelTemplateClick(it)) }
                  )
                }
              )

            DiscoverContentType.ListContentType.EmptyListContentType.INSTANCE ->
              WelnovelSearchEmptyContent()

            // The error view fills the height, and its click sends SearchCleared.
            DiscoverContentType.ErrorContentType.INSTANCE -> DefaultError(
              modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterHorizontally),
              onClick = { interactions(DiscoverEvent2.SearchCleared.INSTANCE) }
            )

            // ContentReadyType renders WelnovelLoadingContent, padded by the scaffold's bottom
            // inset.
            DiscoverContentType.ContentReadyType.INSTANCE -> WelnovelLoadingContent(
              modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding())
            )
            else -> Unit
          }
        }
        // The inner column above takes the remaining height with weight(1f), so this block sits at
        // the bottom of the screen, below the grid.
        if (state.contentType == DiscoverContentType.ListContentType.LoadingListContentType.INSTANCE) {
          // The balloon anchor is placed right above the input, so the tooltip points at it.
          content()
          Box(
            modifier = Modifier
              .fillMaxWidth()
              .background(colorResource(R.color.welnovel_background)),
            contentAlignment = Alignment.CenterStart
          ) {
            // Clearing resets both the local value and the view model's text to empty; typing
            // stores the full TextFieldValue locally but sends only its text.
            WelnovelTextInput(
              modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.large),
              value = inputWelnovelQuery,
              onClear = {
                inputWelnovelQuery = TextFieldValue("")
                interactions(DiscoverEvent2.WelnovelInputChange(""))
              },
              onValueChange = {
                inputWelnovelQuery = it
                interactions(DiscoverEvent2.WelnovelInputChange(it.text))
              }
            )
          }
        }
      }
    },
  )
}

/**
 * Draws a bordered, rounded text field that keeps at least TextInputHeight and shows a clear
 * button while it holds text.
 */
@Composable
private fun WelnovelTextInput(
  modifier: Modifier = Modifier,
  value: TextFieldValue,
  onValueChange: (TextFieldValue) -> Unit,
  onClear: () -> Unit = {}
) {
  // The border is drawn around the whole box, and the field inside it has no border of its own, so
  // the outline stays the same as the field grows.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .border(
        1.dp,
        color = colorResource(R.color.welnovel_border),
        shape = RoundedCornerShape(AppTheme.dimens.small)
      )
      .defaultMinSize(minHeight = TextInputHeight),
    contentAlignment = Alignment.CenterStart
  ) {

    // Horizontal padding comes from the theme, and vertical padding is 11 dp on each side to
    // center one line within the 42 dp minimum.
    val padding = PaddingValues(
      AppTheme.dimens.large, TextInputPadding, AppTheme.dimens.large, TextInputPadding
    )
    // With singleLine false and maxLines 4, the field grows with its content up to four lines,
    // pushing the box past its minimum height.
    IRLTextFieldWithCustomContentPadding(
      modifier = Modifier.fillMaxWidth().align(Alignment.CenterStart),
      enabled = true,
      value = value,
      placeholder = stringResource(R.string.welnovel_search_hint),
      onValueChanged = onValueChange,
      color = colorResource(R.color.welnovel_text),
      placeholderStyle = AppTheme.typography.body1.copy(color = colorResource(R.color.welnovel_hint)),
      shape = RoundedCornerShape(AppTheme.dimens.small),
      singleLine = false,
      maxLines = 4,
      contentPadding = padding,
      trailingIcon = {
        AnimatedVisibility(
          visible = value.text.isNotEmpty(),
          enter = fadeIn(),
          exit = fadeOut()
        ) {
          // Clicking calls onClear, which the caller uses to empty both the field and the view
          // model's query.
          IconButton(
            onClick = onClear
          ) {
            Icon(
              painter = painterResource(R.drawable.welnovel_search_clear_icon),
              contentDescription = "clear"
            )
          }
        }
      }
    )
  }
}
