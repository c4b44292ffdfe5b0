/*
 * Hosts a date-time range picker in a list view holder. Binding passes the item's start date,
 * display end date, all-day flag and time-zone id into DateTimeRangePickerCompose. Each change the
 * picker emits goes straight to the listener as an InviteDate.
 */
package co.pridalor.android.viewobjects.viewholder.datetiem

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.platform.ComposeView
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.components.date.DateTimeRangePickerCompose
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.model.InviteDate
import datepicker.DateTimeRangePickerItem
import java.util.Date

class DateTimeRangeViewHolder(
    composeView: ComposeView,
    val listener: (InviteDate) -> Unit,
) : ComposeViewHolder<DateTimeRangePickerItem>(composeView) {

    @Composable
    override fun ViewHolder(input: DateTimeRangePickerItem) {
        IRLTheme {
            // The timestamp is read again on each composition of this block. Any picker state
            // remembered under the old key is dropped, so edits survive only through onChange.
            val now = System.currentTimeMillis()

            // A fresh key on every composition recreates the picker from the bound data.
            key(now) {
                // A null start or display end falls back to Date(), the current time, so an unset
                // range shows at now.
                DateTimeRangePickerCompose(
                    startDate = input.dateRange.startDate ?: Date(),
                    endDate = input.dateRange.endDateForDisplay ?: Date(),
                    allChecked = input.dateRange.isAllDay,
                    timeZoneId = input.timezoneInfo.id,
                    onChange = listener
                )
            }
        }
    }

    companion object {
        /**
         * The ComposeView is built from the parent's context only.
         */
        fun create(parent: ViewGroup, listener: (InviteDate) -> Unit): DateTimeRangeViewHolder {
            return DateTimeRangeViewHolder(ComposeView(parent.context), listener)
        }
    }
}
