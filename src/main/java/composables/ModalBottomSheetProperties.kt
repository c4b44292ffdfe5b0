package composables

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

/**
 * Properties of a modal bottom sheet.
 *
 * @param initialValue The initial value of the state
 * @param sheetState The state of the bottom sheet; when none is given, the sheet remembers one
 *   that starts at initialValue (a sheet state needs the composition's density).
 * @param isDismissOnBackPress Whether the bottom sheet can be dismissed by pressing the back
 *   button.
 */
data class ModalBottomSheetProperties(
    val initialValue: ModalBottomSheetValue = ModalBottomSheetValue.Hidden,
    val sheetState: ModalBottomSheetState? = null,
    val isDismissOnBackPress: Boolean = true,
)
