package co.pridalor.chat.ui.media

import app.chat.formatDateLabel
import app.chat.toStartOfDay
import app.emoji.DateHeaderItem
import app.social.DataItem
import java.util.Date

/** Day headers between the cells of a date-ordered list. */
object DateSeparators {
    /**
     * The header to put between a cell dated [before] and one dated [after]: one naming [after]'s
     * day when the two fall on different days (or when [after] opens the list), else none.
     */
    fun between(before: Date?, after: Date?): DataItem? {
        if (after == null) return null
        if (before != null && before.toStartOfDay() == after.toStartOfDay()) return null
        return DateHeaderItem(after.formatDateLabel(), false)
    }
}
