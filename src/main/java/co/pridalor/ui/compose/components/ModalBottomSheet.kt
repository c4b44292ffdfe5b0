package co.pridalor.ui.compose.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.theme.AppTheme
import composables.ModalBottomSheetProperties

private val defaultSheetElevation = 8.dp

@Composable
fun IRLInteropBottomSheetModal(
    modifier: Modifier = Modifier,
    sheetElevation: Dp = defaultSheetElevation,
    properties: ModalBottomSheetProperties,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The back handler is enabled only while the sheet is visible and back-press dismissal is
    // allowed; otherwise back presses fall through to the next handler.
    val sheetState = properties.sheetState ?: rememberModalBottomSheetState(properties.initialValue)
    val scope = rememberCoroutineScope()

    // No content is passed, so only the sheet and its scrim are drawn here.
    IRLModalBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        sheetElevation = sheetElevation,
        sheetContent = content,
    )
    // Supersede the Window's Back Press handler to close the sheet
    BackHandler(enabled = properties.isDismissOnBackPress && sheetState.isVisible) {
        // hide() suspends while the sheet animates closed, so it runs in a scope tied to this
        // composition; leaving the composition cancels the animation.
        scope.launch { sheetState.hide() }
    }
}

/**
 * Custom Compose version of [androidx.compose.material.ModalBottomSheetLayout]
 *
 * A modal sheet is the Bottom Sheet version of a Dialog. It appears on top of the screen content
 * which is scrimmed out. Focus is trapped inside a modal sheet, so hitting back dismisses the sheet.
 *
 * @param sheetState The state of the sheet
 * @param sheetElevation Elevation of the sheet
 * @param sheetContent The content of the modal sheet
 * @param content The content behind the modal sheet
 */
@Composable
fun IRLModalBottomSheet(
    modifier : Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    sheetElevation: Dp = defaultSheetElevation,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit = {},
) {
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        modifier = modifier,
        sheetState = sheetState,
        sheetShape = ModalSheetShape,
        sheetElevation = sheetElevation,
        sheetBackgroundColor = AppTheme.colors.background,
        scrimColor = Color.Black.copy(alpha = 0.4f),
        content = content
    )
}

/**
 * A rounded top sheet shape for the `ModalBottomSheetLayout`
 */

val ModalSheetShape: RoundedCornerShape
/**
 * Only the top corners are rounded because the sheet's bottom edge sits on the screen's bottom
 * edge.
 */
@Composable
get() = RoundedCornerShape(
    topStart = 16.dp,
    topEnd = 16.dp,
    bottomStart = 0.dp,
    bottomEnd = 0.dp
)
