package sizing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The least size a component keeps while its content is not there yet (an image still loading
 * still gets a size, so that it is measured and asked for).
 */
data class MinSize(val minWidth: Dp = 1.dp, val minHeight: Dp = 1.dp)
