/*
 * Renders a settings screen where each feature config shows its remote value beside its local
 * value, with an editor picked by the runtime type of the local value. State comes from the view
 * model's getConfigs flow, collected with lifecycle awareness and starting at EMPTY_STATE, and
 * feeds the list. Edits to ordinary items return to the view model as UpdateConfigValue actions,
 * while edits to the optional Firebase item go to the caller's onFirebaseValueChanged. Reset and
 * close are handed straight to caller callbacks. Number and string items share one text field that
 * reports raw text rather than parsed numbers.
 */
package com.pridalor.android.feature_config.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.IRLSwitch
import co.pridalor.ui.compose.components.IRLTopBar
import featureconfig.R
import extensions.rememberFlowWithLifecycle
import configitems.FeatureConfigItem
import app.theme.AppTheme
import app.theme.bodyRegular
import app.theme.title1

/**
 * Settings screen that lists feature configs and lets their values be overridden.
 */
@Composable
fun FeatureConfigsSettingsView(
    viewModel: FeatureConfigsSettingsViewModel,
    onFirebaseValueChanged: (String, Any) -> Unit,
    onResetConfigs: () -> Unit,
    onClose: () -> Unit,
) {
    // safeDrawingPadding keeps the top bar and list clear of system bars and cutouts, and the
    // content lambda's padding then offsets the list below the top bar.
    Scaffold(
        modifier = Modifier.safeDrawingPadding(),
        topBar = {
            IRLTopBar(
                visible = true,
                title = stringResource(R.string.feature_configs_title),
                onClick = onClose,
                leadingContent = {
                    IconButton(onClick = onResetConfigs, modifier = Modifier.padding(end = AppTheme.dimens.medium)) {
                        Text(text = "RESET", style = AppTheme.typography.button.copy(color = Color.Red))
                    }
                },
            )
        },
    ) { padding ->
        val state by rememberFlowWithLifecycle(viewModel.getConfigs())
            .collectAsState(initial = FeatureConfigsSettingsViewState.EMPTY_STATE)
        // Until the flow first emits, EMPTY_STATE is drawn. Every edit only submits an action, so
        // nothing on screen changes until the view model emits a new state with the updated value.
        FeatureConfigsList(
            modifier = Modifier.padding(padding),
            items = state.featureConfigItems,
            firebaseConfig = state.firebaseConfigValue,
            onValueChanged = { key, value ->
                viewModel.submitAction(FeatureConfigAction.UpdateConfigValue(key, value))
            },
            onFirebaseValueChanged = onFirebaseValueChanged
        )
    }
}

/**
 * Places the optional Firebase item first, then the feature configs in list order, all in one lazy
 * column under a divider.
 */
@Composable
private fun FeatureConfigsList(
    modifier: Modifier,
    items: List<FeatureConfigItem>,
    firebaseConfig: FeatureConfigItem?,
    onValueChanged: (String, Any) -> Unit,
    onFirebaseValueChanged: (String, Any) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Divider(modifier = Modifier.padding(bottom = 2.dp))
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // When there is no Firebase config in the state, its row is left out entirely and the
            // list begins with the first ordinary item.
            firebaseConfig?.let {
                item {
                    FirebaseConfigView(modifier = modifier, item = it, onValueChanged = onFirebaseValueChanged)
                }
            }

            // Rows are keyed by config key, so row state follows a config when the list reorders.
            // LazyColumn rejects duplicate keys, so every item's key must be unique.
            items(
                items = items,
                key = FeatureConfigItem::key
            ) {
                ConfigItem(modifier = modifier, item = it, onValueChanged = onValueChanged)
            }
        }
    }
}

/**
 * Shows the Firebase item with the same card as any other config, adding only extra top padding.
 * Its edits go to whichever callback the list passes in.
 */
@Composable
private fun FirebaseConfigView(
    modifier: Modifier,
    item: FeatureConfigItem,
    onValueChanged: (String, Any) -> Unit,
) {
    ConfigItem(
        modifier = modifier.padding(top = AppTheme.dimens.spacing),
        item = item,
        onValueChanged = onValueChanged
    )
}

/**
 * Draws one config card: title, subtitle, then an editor chosen by the type of the local value. A
 * value of any other type, such as a Double or null, gets no editor, so the card shows only the
 * title and subtitle.
 */
@Composable
private fun ConfigItem(
    modifier: Modifier,
    item: FeatureConfigItem,
    onValueChanged: (String, Any) -> Unit,
) {
    Card(shape = RoundedCornerShape(2.dp)) {
        Column(
            modifier = Modifier.padding(
                start = AppTheme.dimens.extraSmall,
                top = AppTheme.dimens.spacing,
                end = AppTheme.dimens.spacing
            ),
        ) {
            Text(
                text = item.title,
                modifier = Modifier.padding(bottom = AppTheme.dimens.extraSmall),
                style = AppTheme.typography.title1
            )
            Text(text = item.subtitle, style = AppTheme.typography.bodyRegular)
            // The editor shown depends on the runtime type of the value
            when (item.value) {
                is Int, is Long, is Float -> {
                    // Int, Long and Float all share the text editor. Whatever the original type,
                    // the callback receives a String, for example "42", so the receiver must
                    // convert it back.
                    NumberConfigItemView(modifier = modifier, item = item, onValueChanged = onValueChanged)
                }

                is Boolean -> BooleanConfigItemView(modifier = modifier, item = item, onValueChanged = onValueChanged)
                is String -> {
                    StringConfigItemView(
                        modifier = modifier,
                        item = item,
                        onValueChanged = onValueChanged
                    )
                }

                else -> Unit
            }
        }
    }
}

/**
 * Shows the remote and local values as enabled or disabled text, plus a switch that reports the
 * new Boolean under the item's key.
 */
@Composable
private fun BooleanConfigItemView(modifier: Modifier, item: FeatureConfigItem, onValueChanged: (String, Any) -> Unit) {
    Row(
        modifier = modifier
            .padding(top = 24.dp, end = AppTheme.dimens.spacing)
            .fillMaxWidth()
    ) {
        // remoteValue must be a Boolean here. The branch is chosen only by the type of value, so a
        // remote value that is null or of another type makes this cast throw.
        val remoteText = if ((item.remoteValue as Boolean)) {
            stringResource(R.string.feature_config_enabled)
        } else {
            stringResource(R.string.feature_config_disabled)
        }
        Text(text = stringResource(R.string.feature_config_remote_value), style = AppTheme.typography.bodyRegular)
        Text(text = remoteText, style = AppTheme.typography.title1)
    }
    Row(
        modifier = modifier
            .padding(end = AppTheme.dimens.spacing)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val valueText = if ((item.value as Boolean)) {
            stringResource(R.string.feature_config_enabled)
        } else {
            stringResource(R.string.feature_config_disabled)
        }
        Row {
            Text(text = stringResource(R.string.feature_config_local_value), style = AppTheme.typography.bodyRegular)
            Text(text = valueText, style = AppTheme.typography.title1)
        }

        // The switch is controlled by item.value. A toggle therefore shows only after the view
        // model emits state carrying the new value.
        IRLSwitch(
            modifier = modifier.padding(top = AppTheme.dimens.small),
            checked = item.value,
            onCheckedChange = { onValueChanged(item.key, it) },
        )
    }
}

/**
 * Shows remote and local values on one line, then a half-width text field for entering a new
 * number.
 */
@Composable
private fun NumberConfigItemView(modifier: Modifier, item: FeatureConfigItem, onValueChanged: (String, Any) -> Unit) {
    Row(
        modifier = modifier
            .padding(top = 24.dp, end = AppTheme.dimens.spacing)
            .fillMaxWidth(),
    ) {
        Text(text = stringResource(R.string.feature_config_remote_value), style = AppTheme.typography.bodyRegular)
        Text(text = item.remoteValue.toString(), style = AppTheme.typography.title1)
        Text(text = ", ")
        Text(text = stringResource(R.string.feature_config_local_value), style = AppTheme.typography.bodyRegular)
        Text(text = item.value.toString(), style = AppTheme.typography.title1)
    }
    Row(
        modifier = modifier
            .padding(
                top = AppTheme.dimens.medium,
                end = AppTheme.dimens.spacing,
                bottom = AppTheme.dimens.extraSmall
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "Set new value: ")
        ConfigTextField(modifier = modifier.fillMaxWidth(0.5f), item = item, onValueChanged = onValueChanged)
    }
}

/**
 * A controlled single-line field: it always shows item.value.toString(), so typed text stays only
 * if the resulting state update brings it back. KeyboardType.Number only picks the keyboard and
 * does not filter input, so any string can reach onValueChanged.
 */
@Composable
private fun ConfigTextField(modifier: Modifier, item: FeatureConfigItem, onValueChanged: (String, Any) -> Unit) {
    val focusManager = LocalFocusManager.current
    BasicTextField(
        modifier = modifier,
        value = item.value.toString(),
        onValueChange = {
            // An emptied field is reported as "0"
            if (it.isNotEmpty()) {
                onValueChanged(item.key, it)
            } else {
                // For example, clearing "42" sends "0". The same happens for string configs, so an
                // emptied text value is also reported as "0", never as an empty string.
                onValueChanged(item.key, "0")
            }
        },
        textStyle = AppTheme.typography.bodyRegular.copy(textAlign = TextAlign.Center),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        singleLine = true,
        decorationBox = { innerTextField -> innerTextField() }
    )
}

/**
 * Shows the remote value on its own row, then a row with the local value on the left and the
 * half-width text field on the right.
 */
@Composable
private fun StringConfigItemView(
    modifier: Modifier,
    item: FeatureConfigItem,
    onValueChanged: (String, Any) -> Unit
) {
    Row(
        modifier = modifier
            .padding(top = 24.dp, end = AppTheme.dimens.spacing)
            .fillMaxWidth(),
    ) {
        Text(text = stringResource(R.string.feature_config_remote_value), style = AppTheme.typography.bodyRegular)
        Text(text = item.remoteValue.toString(), style = AppTheme.typography.title1)
    }
    Row(
        modifier = modifier
            .padding(
                top = AppTheme.dimens.medium,
                end = AppTheme.dimens.spacing,
                bottom = AppTheme.dimens.small
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // IntrinsicSize.Min makes the label row only as tall as its tallest text, so the label and
        // value line up beside the field.
        Row(modifier = modifier.height(IntrinsicSize.Min)) {
            Text(text = stringResource(R.string.feature_config_local_value), style = AppTheme.typography.bodyRegular)
            Text(text = item.value.toString(), style = AppTheme.typography.title1)
        }
        Spacer(modifier = Modifier.height(AppTheme.dimens.small))
        // String configs reuse the same field as numbers, so each keystroke reports the whole
        // current text as a String.
        ConfigTextField(modifier = modifier.fillMaxWidth(0.5f), item = item, onValueChanged = onValueChanged)
    }
}
