/*
 * Renders a pill-shaped search row with a search icon, a single-line text field and a fading clear
 * icon, all colored from one accent state. The caller owns the query: each edit goes out through
 * onQueryChanged, and the field shows whatever query is passed back in. Focus is tracked locally;
 * it turns the accent colors off while the field is focused and is cleared after the keyboard
 * search action. A one-time effect can request focus when the row is first composed.
 */
package com.pridalor.android.welnovel.ui.view.searchshortcuts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import kotlinx.coroutines.job
import resources.R
import app.design.theme.AppTheme
import app.theme.accent
import app.theme.textColorPrimary
import app.theme.textColorSecondary

/**
 * Default for onSearchInputCancel: the clear icon still shows and takes taps, but a tap does
 * nothing unless the caller passes a handler.
 */
private object DoNothing : () -> Unit { override fun invoke() {} }

// Consumes the horizontal part of every scroll before it reaches the text field;
// the vertical part is left for the text field and its parents.
private val NoOpNestedScrollConnection = object : NestedScrollConnection {
    // The returned Offset is what this node consumes: for available (30, 12) it returns (30, 0),
    // so only (0, 12) is left for the field's own scrolling.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        available.copy(y = 0f)
}

/**
 * A rounded single-line search input with a leading search icon and a clear button that
 * fades in while the query is not empty.
 *
 * @param isFocusRequested When true (and the input is not highlighted) focus is requested on entry.
 * @param hintText Placeholder shown while the query is empty.
 * @param query Current search query.
 * @param isHighlighted Draws the input with the accent colors until it gains focus.
 * @param onQueryChanged Invoked on every text change.
 * @param onSearchInputCancel Invoked when the clear button is tapped.
 * @param onSearchInputConfirm Invoked on the keyboard's search action; focus is cleared afterwards.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ResizableSearchInput(
    isFocusRequested: Boolean,
    hintText: String,
    modifier: Modifier = Modifier,
    query: TextFieldValue,
    isHighlighted: Boolean,
    onQueryChanged: (TextFieldValue) -> Unit,
    onSearchInputCancel: () -> Unit = DoNothing,
    onSearchInputConfirm: () -> Unit,
) {
    // Read during composition because the keyboard callback below needs it and cannot read a
    // composition local itself.
    val focusManager = LocalFocusManager.current

    // Survives recomposition and is written only by the onFocusChanged modifier on the text field;
    // each change recomposes and recomputes isAccented.
    var isFocused by remember { mutableStateOf(false) }
    // The accent colors are only used until the field gains focus.
    val isAccented = isHighlighted && !isFocused

    // The same color goes to the Row background and to the text field colors, so the decoration
    // box fills with the row's color and shows no separate patch.
    val backgroundColor = if (isAccented) {
        AppTheme.colors.accent
    } else {
        AppTheme.colors.background
    }

    // Children are laid out in order: icon, field, clear icon, spaced by itemSpacing. The border
    // stays accent in both states, while the fill switches.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.dimens.heightM)
            .background(backgroundColor, CircleShape)
            .border(AppTheme.dimens.strokeWidth, AppTheme.colors.accent, CircleShape)
            .padding(horizontal = AppTheme.dimens.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With text, the field takes its minimum intrinsic width; with an empty query it wraps its
        // content, which is then the placeholder.
        val textFieldModifier = if (query.text.isNotEmpty()) {
            Modifier.width(IntrinsicSize.Min)
        } else {
            Modifier.wrapContentWidth()
        }

        // Used both for the typed text style and as disabledTextColor in the field colors.
        val textColor = if (isAccented) {
            colorResource(R.color.on_accent)
        } else {
            AppTheme.colors.textColorPrimary
        }

        // One source is shared by BasicTextField, indicatorLine and the decoration box, so all
        // three react to the same focus and press state.
        val interactionSource = remember { MutableInteractionSource() }
        // Attached to the field below and used only by the focus effect at the end.
        val focusRequester = remember { FocusRequester() }

        // All indicator colors are transparent, so indicatorLine draws no visible line in any
        // state.
        val colors = TextFieldDefaults.textFieldColors(
            disabledTextColor = textColor,
            backgroundColor = backgroundColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
            trailingIconColor = AppTheme.colors.textColorSecondary,
        )

        // Tinted on_accent while accented, otherwise accent, so the icon stays visible against
        // either background.
        Image(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = stringResource(R.string.search),
            colorFilter = ColorFilter.tint(
                if (isAccented) colorResource(R.color.on_accent) else AppTheme.colors.accent
            ),
        )

        // Only the typed text follows the accent state; the placeholder keeps textColorSecondary
        // in both states.
        val textStyle = MaterialTheme.typography.body1.copy(color = textColor)

        // The search action calls onSearchInputConfirm and then clears focus. Losing focus resets
        // isFocused, so if isHighlighted is still true, the accent colors come back.
        BasicTextField(
            value = query,
            onValueChange = onQueryChanged,
            modifier = with(TextFieldDefaults) {
                // indicatorLine is an extension inside TextFieldDefaults, hence the with block;
                // focusRequester is chained after the block, onto the finished modifier.
                textFieldModifier
                    .nestedScroll(NoOpNestedScrollConnection)
                    .then(Modifier.onFocusChanged { isFocused = it.isFocused })
                    .indicatorLine(
                        enabled = true,
                        isError = false,
                        interactionSource = interactionSource,
                        colors = colors,
                    )
            }.focusRequester(focusRequester),
            enabled = true,
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                onSearchInputConfirm()
                focusManager.clearFocus()
            }),
            singleLine = true,
            maxLines = 1,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(AppTheme.colors.accent),
            decorationBox = {
                TextFieldDefaults.TextFieldDecorationBox(
                    value = query.text,
                    innerTextField = it,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = {
                        Text(
                            text = hintText,
                            style = MaterialTheme.typography.body1,
                            color = AppTheme.colors.textColorSecondary,
                            maxLines = 1,
                        )
                    },
                    colors = colors,
                    contentPadding = PaddingValues(AppTheme.dimens.padding),
                )
            },
        )

        // Shown only while the query text is non-empty. A tap just calls onSearchInputCancel, so
        // the icon stays until the caller passes an empty query.
        AnimatedVisibility(
            visible = query.text.isNotEmpty(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Same tint rule as the search icon, except that unaccented it uses textColorSecondary
            // instead of accent.
            Icon(
                modifier = Modifier.clickable { onSearchInputCancel() },
                painter = painterResource(R.drawable.ic_clear),
                contentDescription = stringResource(R.string.clear),
                tint = if (isAccented) colorResource(R.color.on_accent) else AppTheme.colors.textColorSecondary,
            )
        }

        // The effect exists only while this condition holds. If it turns false and later true
        // again, the effect starts anew and focus is requested again.
        if (!isHighlighted && isFocusRequested) {
            // Keyed on Unit, so it does not restart on later recompositions while the branch stays
            // composed. The block only registers the handler and returns, so its job completes
            // right away.
            LaunchedEffect(Unit) {
                // Focus is requested once this effect's job has completed.
                coroutineContext.job.invokeOnCompletion { focusRequester.requestFocus() }
            }
        }
    }
}
