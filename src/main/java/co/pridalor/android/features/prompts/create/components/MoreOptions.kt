/*
 * Shows a collapsible "more options" area for prompt creation, driven by a shared
 * PromptConfigState. MoreOptionsContainer reads the state's visibility value and renders nothing,
 * a button, or the options panel. The button moves the state from Collapsed to Expanded. In the
 * panel, the switch flips the state's recurring flag and then notifies the caller.
 * rememberPromptConfig creates the state and keeps it across configuration changes and process
 * recreation through the state's Saver.
 */
package co.pridalor.android.features.prompts.create.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLSwitch
import co.pridalor.ui.compose.theme.IRLColors

/**
 * Because getValueState reads snapshot state, a call to expand() recomposes this container and
 * makes AnimatedContent animate to the new branch.
 */
@Composable
fun MoreOptionsContainer(
    modifier: Modifier = Modifier,
    state: PromptConfigState,
    onOptionChanged: (PromptConfigOption) -> Unit
) {
    Column(modifier = modifier) {
        AnimatedContent(targetState = state.getValueState()) {
            when (it) {
                PromptConfigValue.Hidden -> Unit
                // expand() ignores calls while Hidden, so this button only ever leads from
                // Collapsed to Expanded.
                PromptConfigValue.Collapsed ->
                    Button(onClick = { state.expand() }) {
                        Text(stringResource(R.string.more_options_button))
                    }
                PromptConfigValue.Expanded -> OptionsContent(state = state, onOptionChanged = onOptionChanged)
            }
        }
    }
}

@Composable
private fun OptionsContent(
    modifier: Modifier = Modifier,
    state: PromptConfigState,
    onOptionChanged: (PromptConfigOption) -> Unit
) {
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        shape = AppTheme.shapes.medium,
        color = AppTheme.colors.surface,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    AppTheme.dimens.smallSpacing
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_globe_24),
                contentDescription = null,
                tint = IRLColors.ocean.color
            )
            Text(
                text = stringResource(R.string.recurring_prompt_label),
                modifier = Modifier.padding(start = AppTheme.dimens.iconGap),
                color = IRLColors.comet.color
            )
            // The weighted spacer takes up the leftover width, so the switch sits at the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            // The callback carries only PromptConfigOption.Unspecified, so a listener that needs
            // the recurring choice must read it from state after the flag has been toggled.
            IRLSwitch(
                checked = state.isRecurringSelected(),
                onCheckedChange = {
                    // Toggles the stored flag regardless of the switch's reported value
                    state.setRecurringSelected(!state.isRecurringSelected())
                    onOptionChanged(PromptConfigOption.Unspecified.INSTANCE)
                }
            )
        }
    }
}

/**
 * The arguments are used only the first time the state is created; after a restore, the saved
 * values win and new arguments are ignored.
 */
@Composable
fun rememberPromptConfig(
    initialValue: PromptConfigValue,
    recurringSelected: Boolean
): PromptConfigState {
    val saver = PromptConfigState.saver()
    return rememberSaveable(saver = saver) {
        PromptConfigState(initialValue)
            .apply {
                this.setRecurringSelected(recurringSelected)
            }
    }
}
