/*
 * Shows a switch and a start and an end date‑time picker that share one time zone. The selected
 * picker part, both calendars and the switch flag live in remembered state and are changed only by
 * the child callbacks. Every date or time change updates its own calendar and keeps the end no
 * earlier than the start. It then reports an InviteDate whose two flags are the inverse of the
 * switch. The shared selection value decides which of the two pickers shows an active part.
 */
package co.pridalor.ui.compose.components.date

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import app.chat.withDate
import app.chat.withTime
import app.theme.AppTheme
import app.theme.bodySemiBold
import co.pridalor.ui.compose.components.TitleSubtitleSwitchItem
import com.pridalor.core.model.InviteDate
import resources.R
import androidx.compose.ui.graphics.Color
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * startDate, endDate, selected and allChecked only seed the remembered state on first composition;
 * because remember has no keys, passing different values later does not reset the pickers.
 */
@Composable
fun DateTimeRangePickerCompose(modifier: Modifier = Modifier
    .padding(
        horizontal = AppTheme.dimens.horizontalPadding
    ),
        textStyle: TextStyle = AppTheme.typography.bodySemiBold,
        selected: DateTimeRangeSelected = DateTimeRangeSelected.NONE,
        title: String = stringResource(id = R.string.separator),
        allChecked: Boolean = false,
        startDate: Date,
        endDate: Date,
        timeZoneId: String = TimeZone.getDefault().id,
        onChange: (inviteDate: InviteDate) -> Unit = {}
) {
    // Resolved again on each recomposition from timeZoneId; TimeZone.getTimeZone falls back to GMT
    // for an ID it does not recognise.
    val timeZone = TimeZone.getTimeZone(timeZoneId)
    // Shadows the parameter of the same name, so everything below reads and writes this state
    // rather than the argument.
    val selected = remember { mutableStateOf(selected) }
    val startCalendar = remember { mutableStateOf(Calendar.getInstance(timeZone).apply { time = startDate }) }
    val endCalendar = remember { mutableStateOf(Calendar.getInstance(timeZone).apply { time = endDate }) }
    val isAllChecked = remember { mutableStateOf(allChecked) }
    // Indents both pickers under the switch row; it is built fresh and does not include the
    // caller's modifier.
    val timeModifier = Modifier
        .padding(
            start = AppTheme.dimens.spacingMedium
        )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Toggling only re-emits the current range; its start and end time flags are the inverse
        // of the switch, and both pickers hide their time while it is on.
        TitleSubtitleSwitchItem(modifier = Modifier,
                title = buildAnnotatedString { append(stringResource(id = R.string.all_switch_title)) },
                checked = isAllChecked.value,
                titleStyle = AppTheme.typography.bodySemiBold,
                content = {},
                onCheckedChange = { isAllChecked.value = it
                    onChange(InviteDate(
                        startCalendar.value.time,
                        endCalendar.value.time,
                        !isAllChecked.value,
                        !isAllChecked.value
                    ))
                })
        // A start flag of true routes the selected part to this picker; any other value gives it
        // NonePart.
        val startSelected = selected.value.start == true
        DateTimePickerCompose(modifier = timeModifier,
            labelRes = R.string.start_label,
            textStyle = textStyle,
            selection = if(startSelected) selected.value.part else DateRangePart.NonePart.INSTANCE,
            dateVisible = !isAllChecked.value,
            dateText = title,
            selectedDate = startCalendar.value,
            timeZoneId = timeZoneId,
            timeVisible = true,
            onDateChange = { view, year, month, day ->
                startCalendar.value = startCalendar.value.withDate(year = year,
                    month = month,
                    day = day,
                    timeZone
                )
                // Keep the end an hour after the start when the start catches up with it
                if(startCalendar.value >= endCalendar.value){
                    // A separate Calendar copies the start instant, so addOneHour moves only the
                    // end: a start set to 10:00 against an end of 09:30 gives an end of 11:00.
                    endCalendar.value = Calendar.getInstance(timeZone).apply {
                        time = startCalendar.value.time
                    }.addOneHour()
                }
                onChange(InviteDate(
                    startCalendar.value.time,
                    endCalendar.value.time,
                    !isAllChecked.value,
                    !isAllChecked.value
                ))
            },
            onTimeChanged = { view, hour, minute ->
                startCalendar.value = startCalendar.value.withTime(hour = hour,
                    minute = minute,
                    timeZone
                )
                if(startCalendar.value >= endCalendar.value){
                    // Same push-forward as for a date change, so a start time equal to the end
                    // also yields an end one hour later.
                    endCalendar.value = Calendar.getInstance(timeZone).apply {
                        time = startCalendar.value.time
                    }.addOneHour()
                }
                onChange(InviteDate(
                    startCalendar.value.time,
                    endCalendar.value.time,
                    !isAllChecked.value,
                    !isAllChecked.value
                ))
            }, onSelectionChange = {
                selected.value = when(it.value){
                    // The child reports true for its date part and false for its time part; any
                    // other value clears the selection for both pickers.
                    true -> DateTimeRangeSelected.START_DATE
                    false -> DateTimeRangeSelected.START_TIME
                    else -> DateTimeRangeSelected.NONE
                }
            })
        // Only a start flag of exactly false selects the end side, so a neutral selection leaves
        // both pickers inactive.
        val endSelected = selected.value.start == false
        // The end picker receives the start as minDate and no timeVisible argument, so that
        // parameter keeps its default.
        DateTimePickerCompose(modifier = timeModifier,
            labelRes = R.string.end_label,
            textStyle = textStyle,
            selection = if(endSelected) selected.value.part else DateRangePart.NonePart.INSTANCE,
            dateVisible = !isAllChecked.value,
            dateText = title,
            selectedDate = endCalendar.value,
            timeZoneId = timeZoneId,
            minDate = startCalendar.value,
            onDateChange = { view, year, month, day ->
                val newCal = endCalendar.value.withDate(year = year,
                    month = month,
                    day = day,
                    timeZone
                )
                endCalendar.value = if(startCalendar.value > newCal){
                    // An end earlier than the start collapses to the start itself, so both states
                    // then hold the same Calendar object: picking 09:00 against a 10:00 start
                    // makes the range zero-length.
                    startCalendar.value
                } else newCal
                onChange(InviteDate(
                    startCalendar.value.time,
                    endCalendar.value.time,
                    !isAllChecked.value,
                    !isAllChecked.value
                ))
            },
            onTimeChanged = { view, hour, minute ->
                val newCal = endCalendar.value.withTime(hour = hour,
                    minute = minute,
                    timeZone
                )
                endCalendar.value = if(startCalendar.value > newCal){
                    // Same clamp as for a date change: the end snaps to the start instead of being
                    // rejected or pushed forward.
                    startCalendar.value
                } else newCal
                onChange(InviteDate(
                    startCalendar.value.time,
                    endCalendar.value.time,
                    !isAllChecked.value,
                    !isAllChecked.value
                ))
            }, onSelectionChange = {
                selected.value = when(it.value){
                    true -> DateTimeRangeSelected.END_DATE
                    false -> DateTimeRangeSelected.END_TIME
                    else -> DateTimeRangeSelected.NONE
                }
            })
    }
}
/**
 * Mutates the receiver and returns it so the call can be chained after apply. Calendar.add carries
 * the change into the date, so 23:30 becomes 00:30 on the next day.
 */
private fun Calendar.addOneHour(): Calendar{
    add(Calendar.SECOND, 3600)
    return this
}
