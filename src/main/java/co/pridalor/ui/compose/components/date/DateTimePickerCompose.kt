/*
 * Shows a label, two selectable chips with selectedDate's day and time formatted in timeZoneId,
 * and below them an embedded CalendarView or TimePicker for whichever chip is selected. A local
 * copy of selection decides what is checked and open: a value of true opens the calendar, false
 * opens the clock. Chip taps replace the copy and report the new DateRangePart through
 * onSelectionChange. Date and time edits go straight to the platform listeners passed in.
 */
package co.pridalor.ui.compose.components.date

import android.view.LayoutInflater
import android.widget.CalendarView
import android.widget.TimePicker
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import co.pridalor.ui.compose.components.TextSelectable
import com.pridalor.core.helpers.DateBaseHelper
import app.theme.AppTheme
import app.theme.bodyRegular
import uikit.R
import java.util.Calendar
import java.util.TimeZone

/**
 * Minimum width of the label text, so a short label still takes at least 60dp before the chips.
 */
private val pickerWidth = 60.dp

@Composable
fun DateTimePickerCompose(
    modifier: Modifier = Modifier,
    @StringRes labelRes: Int = R.string.date_time_label,
    textStyle: TextStyle = AppTheme.typography.bodyRegular,
    selection: DateRangePart = DateRangePart.NonePart.INSTANCE,
    dateVisible: Boolean = true,
    dateText: String = stringResource(R.string.date_time_separator),
    selectedDate: Calendar = Calendar.getInstance(),
    timeZoneId: String = TimeZone.getDefault().id,
    minDate: Calendar = Calendar.getInstance(),
    timeVisible: Boolean = false,
    onDateChange: CalendarView.OnDateChangeListener? = null,
    onTimeChanged: TimePicker.OnTimeChangedListener? = null,
    onSelectionChange: (DateRangePart) -> Unit = {},
) {
    val dateSelectable = DateBaseHelper.shortDayFormatForZone(timeZoneId).format(selectedDate.time)
    val timeSelectable = DateBaseHelper.timeFormatForZone(timeZoneId).format(selectedDate.time)
    // A plain var, not remembered state: it is reset to selection on every recomposition, and
    // writes in the tap handlers do not trigger one, so the open picker follows what the caller
    // passes back as selection.
    var selectablePart = selection
    Column(horizontalAlignment = Alignment.Start) {
        Row(modifier = modifier) {
            Text(
                text = stringResource(labelRes),
                modifier = Modifier
                    .defaultMinSize(minWidth = pickerWidth)
                    .padding(end = AppTheme.dimens.small),
                style = textStyle
            )
            // Checking the date chip sends DatePart; unchecking it sends NonePart, which closes
            // both pickers once the caller passes it back.
            TextSelectable(checked = selectablePart.value == true, text = dateSelectable,
                onValueChange = { b ->
                    selectablePart = if (b) DateRangePart.DatePart.INSTANCE else DateRangePart.NonePart.INSTANCE
                    onSelectionChange.invoke(selectablePart)
                })
            AnimatedVisibility(visible = dateVisible) {
                Text(
                    text = dateText,
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.small),
                    style = textStyle.copy(fontWeight = FontWeight.Light)
                )
            }
            AnimatedVisibility(visible = dateVisible) {
                // Checked only when the value is false; this chip is gated by dateVisible, the
                // same flag as the separator text.
                TextSelectable(checked = selectablePart.value == false, text = timeSelectable,
                    onValueChange = { b ->
                        selectablePart = if (b) DateRangePart.TimePart.INSTANCE else DateRangePart.NonePart.INSTANCE
                        onSelectionChange.invoke(selectablePart)
                    })
            }
        }

        //date picker
        AnimatedVisibility(visible = selectablePart.value == true) {
            // The factory runs once per view, so minDate and date are applied only when the
            // CalendarView is created; later changes to selectedDate or minDate do not move it.
            AndroidView(factory = { context ->
                CalendarView(context).apply {
                    this.minDate = minDate.timeInMillis
                    date = selectedDate.timeInMillis
                }
            }, modifier = Modifier.wrapContentHeight(),
                update = { view ->
                    view.setOnDateChangeListener(onDateChange)
                })
        }

        //time picker
        AnimatedVisibility(visible = selectablePart.value == false) {
            AndroidView(factory = { context ->
                LayoutInflater.from(context).inflate(R.layout.time_picker, null, false).let {
                    (it as TimePicker).apply {
                        // Hour and minute come from selectedDate's own Calendar fields, in that
                        // Calendar's time zone, not from timeZoneId as the chip text does.
                        hour = selectedDate[Calendar.HOUR_OF_DAY]
                        minute = selectedDate[Calendar.MINUTE]
                        setIs24HourView(true)
                    }
                }
            },
                modifier = Modifier.fillMaxWidth(),
                update = { view ->
                    view.setOnTimeChangedListener(onTimeChanged)
                })
        }
        // Extra bottom spacing only when no part is selected and timeVisible is true.
        if (selectablePart is DateRangePart.NonePart && timeVisible) {
            Spacer(modifier = Modifier.height(AppTheme.dimens.small))
        }
    }
}
