package headeraction

import androidx.annotation.DrawableRes

/** An action button of the chat header, told apart by its icon. */
data class HeaderAction(@DrawableRes val iconRes: Int)

interface HeaderActionListener {
    fun onActionClick(action: HeaderAction)
}
