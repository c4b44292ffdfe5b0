/*
 * Renders a switch row whose styled title and subtitle follow the checked and availability state.
 * The SwitchData overload resolves string resources, converts the stored colors and fixes the
 * separator to " • ", then calls the String overload. That overload builds an annotated title,
 * picks a subtitle and hands both with the flags to TitleSubtitleSwitchItem, which does the
 * drawing. isEnabled is passed on as enabled, while isAvailable is passed on as switchEnabled.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.theme.AppTheme
import extensions.toComposeColor
import app.theme.AppTheme as DesignSystem
import app.theme.accent
import app.theme.subtext
import app.theme.subtitle
import app.theme.textColorPrimary
import app.theme.textColorSecondary
import app.theme.title
import app.ui.items.SwitchData

@Composable
fun InteractiveTitleSubtitleSwitchItem(
    modifier: Modifier = Modifier.padding(end = DesignSystem.dimens.horizontalPadding),
    switchData: SwitchData,
    onCheckedChange: (Boolean) -> Unit,
) {
    val titlePrefix = switchData.titlePrefix.let { prefix ->
        stringResource(prefix)
    }
    val uncheckedTitle = stringResource(switchData.uncheckedTitle)
    val checkedTitle = stringResource(switchData.checkedTitle)
    // A subtitle stays null when no resource is set, so the delegate gets no subtitle for that
    // state.
    val uncheckedSubtitle = switchData.uncheckedSubtitle?.let { subtitle ->
        stringResource(subtitle)
    }
    val checkedSubtitle = switchData.checkedSubtitle?.let { subtitle ->
        stringResource(subtitle)
    }
    InteractiveTitleSubtitleSwitchItem(
        modifier = modifier,
        uncheckedTitle = uncheckedTitle,
        checkedTitle = checkedTitle,
        titlePrefix = titlePrefix,
        uncheckedSubtitle = uncheckedSubtitle,
        checkedSubtitle = checkedSubtitle,
        isHeader = switchData.isHeader,
        isChecked = switchData.isChecked,
        isEnabled = switchData.isEnabled,
        isAvailable = switchData.isAvailable,
        isCheckboxVisible = switchData.isCheckboxVisible,
        titleColor = switchData.titleColor.toComposeColor(),
        subtitleColor = switchData.subtitleColor.toComposeColor(),
        separator = " • ",
        onCheckedChange = onCheckedChange,
    )
}

/**
 * checkedSubtitle defaults to uncheckedSubtitle, so a caller that gives only one subtitle sees it
 * in both states.
 */
@Composable
fun InteractiveTitleSubtitleSwitchItem(
    modifier: Modifier = Modifier,
    titlePrefix: String? = null,
    uncheckedTitle: String,
    checkedTitle: String,
    uncheckedSubtitle: String? = null,
    checkedSubtitle: String? = uncheckedSubtitle,
    isHeader: Boolean = false,
    isChecked: Boolean,
    isEnabled: Boolean = true,
    isAvailable: Boolean = true,
    isCheckboxVisible: Boolean = true,
    titleColor: Color = AppTheme.colors.title,
    subtitleColor: Color = AppTheme.colors.subtitle,
    separator: String? = ": ",
    onCheckedChange: (Boolean) -> Unit,
) {
    val title = buildAnnotatedString {
        // When a prefix is given, it is joined to the separator and is bold only for headers; for
        // example, prefix "Sync" with ": " gives "Sync: " before the state text.
        titlePrefix?.let { prefix ->
            withStyle(SpanStyle(fontWeight = if (isHeader) FontWeight.Bold else FontWeight.Normal)) {
                append("$prefix$separator")
            }
        }
        // Unavailability wins over the checked state, so the checked title is shown in the accent
        // color whatever isChecked is.
        if (!isAvailable) {
            withStyle(SpanStyle(color = AppTheme.colors.accent)) {
                append(checkedTitle)
            }
        } else if (isChecked) {
            withStyle(SpanStyle(color = DesignSystem.colors.subtext)) {
                append(checkedTitle)
            }
        } else {
            // SpanStyle's first positional argument is its color, so headers get the primary text
            // color and other rows the secondary one.
            withStyle(
                style = SpanStyle(
                    if (isHeader) DesignSystem.colors.textColorPrimary else AppTheme.colors.textColorSecondary,
                )
            ) {
                append(uncheckedTitle)
            }
        }
    }

    // The subtitle carries no span styling of its own, and its color comes only from
    // subtitleColor.
    val subtitle = if (isChecked) {
        checkedSubtitle?.let {
            AnnotatedString(it)
        }
    } else {
        uncheckedSubtitle?.let {
            AnnotatedString(it)
        }
    }

    TitleSubtitleSwitchItem(
        modifier = modifier,
        checked = isChecked,
        title = title,
        enabled = isEnabled,
        subtitle = subtitle,
        titleColor = titleColor,
        subtitleColor = subtitleColor,
        switchEnabled = isAvailable,
        showSwitch = isCheckboxVisible,
        onCheckedChange = onCheckedChange,
    )
}
