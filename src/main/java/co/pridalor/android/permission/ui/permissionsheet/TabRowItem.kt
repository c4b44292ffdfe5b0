package co.pridalor.android.permission.ui.permissionsheet

import androidx.compose.runtime.Composable

/**
 * Value holder pairing a tab title with its composable content.
 */
internal data class TabRowItem(
    val title: String,
    val screen: @Composable () -> Unit,
)
