package app.ui.items

import app.social.DataItem
import java.util.Date

/**
 * The date row that heads a day's plans in a list (the plans list, a group's next event); its
 * view holder shows the date.
 */
data class DateItem(val date: Date) : DataItem()
