/*
 * Lets the user choose how an invite repeats (none, daily, weekly, monthly or yearly), which
 * weekdays a weekly repeat uses, whether a monthly repeat goes by date or by weekday position, and
 * an optional end date. newInstance packs the existing event, the invite's start and end dates and
 * a removal flag into arguments. onCreate turns them into the frequency, byDay and isMonthlyByWeek
 * fields, and setupViews binds those fields to the views. Click handlers change the same fields
 * and refresh visibility and the save button. On save, a new IRLRecurringEvent is built from the
 * fields, or null for NONE, handed to the listener, and the back stack is popped.
 */
package app.recurrence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.toCalendarDay
import app.chat.toDate
import app.databinding.RecurringTypeInputBinding
import co.pridalor.android.R
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.event.IRLRecurringEvent
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.databinding.setVisibleOrGone as setVisible
import com.pridalor.ui.extentions.show
import com.pridalor.ui.fragment.InjectableFragment
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RecurringEventFragment : InjectableFragment() {

    /**
     * The code indexes this list with Calendar.DAY_OF_WEEK minus one and pairs it by position with
     * the Sunday-to-Saturday buttons, so its order is relied on throughout.
     */
    private val daysOfWeek = IRLRecurringEvent.getDaysOfWeek()

    companion object {

        // The argument keys here must match the ones onCreate reads. A null recurringEvent stores
        // no key, so onCreate reads null and falls back to NONE.
        fun newInstance(
            recurringEvent: IRLRecurringEvent?,
            inviteDate: Date,
            inviteEndDate: Date,
            canRemove: Boolean
        ): RecurringEventFragment {
            val fragment = RecurringEventFragment()

            val arguments = Bundle()
            recurringEvent?.let { arguments.putParcelable("recurring_type", it) }
            arguments.putSerializable("invite_date", inviteDate)
            arguments.putSerializable("INVITE_END_DATE", inviteEndDate)
            arguments.putBoolean("CAN_REMOVE", canRemove)
            fragment.arguments = arguments

            return fragment
        }

    }

    /**
     * Set only between onCreateView and onDestroyView; the binding getter at the bottom throws if
     * it is used outside that window.
     */
    private var _binding: RecurringTypeInputBinding? = null

    private var recurringEvent: IRLRecurringEvent? = null

    private lateinit var inviteDate: Date
    private lateinit var inviteEndDate: Date
    /**
     * Taken from the passed event; it seeds the calendar selection and decides whether the
     * end-date switch starts checked.
     */
    private var endDate: Date? = null

    private lateinit var dayViews: Array<TextView>
    private lateinit var frequency: IRLRecurringEvent.FREQUENCY
    /**
     * The weekdays chosen for a weekly repeat, in click order; buildRecurringEvent re-sorts them
     * into week order.
     */
    private lateinit var byDay: ArrayList<IRLRecurringEvent.DayOfWeek>
    private var isMonthlyByWeek: Boolean = false

    /**
     * Optional: if none was set, saving only pops the back stack.
     */
    private var listener: RecurringEventListener? = null

    fun setRecurringTypeInputListener(recurringTypeInputListener: RecurringEventListener) {
        this.listener = recurringTypeInputListener
    }

    private val dayClickListener : View.OnClickListener = View.OnClickListener {view: View ->
        onDayClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are expected to come from newInstance; without them inviteDate stays
        // uninitialized and reading it below throws.
        arguments?.let { arguments ->
            recurringEvent = arguments.getParcelable("recurring_type")
            inviteDate = arguments.getSerializable("invite_date") as Date
            inviteEndDate = arguments.getSerializable("INVITE_END_DATE") as Date
        }

        val calendar = Calendar.getInstance()
        calendar.time = inviteDate

        // DAY_OF_WEEK runs from 1 for Sunday to 7, so a Wednesday invite gives 4 and index 3.
        val dow = daysOfWeek[calendar.get(Calendar.DAY_OF_WEEK) - 1]

        recurringEvent?.let { event ->
            frequency = event.frequencyType
            when (frequency) {
                IRLRecurringEvent.FREQUENCY.WEEKLY -> {
                    // A WEEKLY event must carry byDay or the !! throws. Filtering daysOfWeek keeps
                    // week order and drops codes that match no day.
                    val byDayValues = event.byDay!!.split(",")
                    byDay = ArrayList(daysOfWeek.filter { byDayValues.contains(it.code) })
                    // ensure that the initialized day of week is in byDay
                    if (!byDay.contains(dow)) {
                        byDay.add(dow)
                    }
                }
                IRLRecurringEvent.FREQUENCY.MONTHLY -> {
                    // Only the presence of byDay is checked here; the week position saved later is
                    // recomputed from inviteDate, not parsed from this value.
                    isMonthlyByWeek = event.byDay != null
                    byDay = arrayListOf(dow)
                }
                else -> {
                    byDay = arrayListOf(dow)
                    isMonthlyByWeek = false
                }
            }
            endDate = event.endDate
        } ?: run {
            frequency = IRLRecurringEvent.FREQUENCY.NONE
            byDay = arrayListOf(dow)
            isMonthlyByWeek = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = RecurringTypeInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {

        val calendar = Calendar.getInstance()
        calendar.time = inviteDate
        // Unlike onCreate, this is the plain index (0 for Sunday) used to compare against button
        // positions.
        val dow = calendar.get(Calendar.DAY_OF_WEEK) - 1

        // each day button
        dayViews = arrayOf(
            binding.recurWeekBinding.sundayButton,
            binding.recurWeekBinding.mondayButton,
            binding.recurWeekBinding.tuesdayButton,
            binding.recurWeekBinding.wednesdayButton,
            binding.recurWeekBinding.thursdayButton,
            binding.recurWeekBinding.fridayButton,
            binding.recurWeekBinding.saturdayButton
        )

        dayViews.indices.forEach { index ->
            val view = dayViews[index]
            view.isSelected = byDay.contains(daysOfWeek[index])
            view.setOnClickListener(dayClickListener)

            // we can't remove the dow on which the invite was initialized
            view.isClickable = index != dow
        }


        // Localized full weekday name, for example "Wednesday" in an English locale.
        val dayOfWeek = calendar.getDisplayName(
            Calendar.DAY_OF_WEEK,
            Calendar.LONG,
            Locale.getDefault()
        )

        // set day
        binding.recurMonthBinding.recurMonthOnDate.text =
            getString(
                R.string.recur_each_month_on_date,
                DateBaseHelper.ordinalSuffix(
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
            )

        // week day
        binding.recurMonthBinding.recurMonthByWeek.text = getString(
            R.string.recur_each_month_by_week,
            "${
                DateBaseHelper.ordinalSuffix(
                    calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH)
                )
            } $dayOfWeek"
        )

        // which month option is selected
        setMonthlyByWeek(isMonthlyByWeek)

        binding.recurMonthBinding.recurMonthByWeek.setOnClickListener(this::onMonthByWeekClick)
        binding.recurMonthBinding.recurMonthOnDate.setOnClickListener(this::onMonthByDateClick)

        // initialize the repeat end switch
        val maxDate = Calendar.getInstance().apply {
            // Twenty years from today, not from the invite date.
            add(Calendar.YEAR, 20)
        }

        // The repeat end can't be picked before the day the invite ends.
        val minDate = inviteEndDate

        binding.calendarPicker.state().edit().setMinimumDate(minDate.toCalendarDay())
            .setMaximumDate(
                maxDate.time.toCalendarDay()
            ).commit()

        // With no saved end date the picker starts on the earliest allowed day.
        binding.calendarPicker.selectedDate = endDate?.toCalendarDay() ?: minDate.toCalendarDay()

        // determine if the passed in recurring event can be removed
        var canRemove = false
        arguments?.let {
            canRemove = it.getBoolean("CAN_REMOVE", false)
        }

        // The NONE option is shown only when the caller allows removing the repeat.
        binding.recurNoneContainer.setVisible(canRemove)

        binding.recurNoneContainer.setOnClickListener(this::onNoneClick)
        binding.recurDailyContainer.setOnClickListener(this::onDailyClick)
        binding.recurWeeklyContainer.setOnClickListener(this::onWeeklyClick)
        binding.recurMonthlyContainer.setOnClickListener(this::onMonthlyClick)
        binding.recurYearlyContainer.setOnClickListener(this::onYearlyClick)

        // Runs after setMonthlyByWeek so the month options already reflect the saved mode when
        // they are shown or hidden.
        setFrequency(frequency)

        binding.saveButton.setOnClickListener(this::onSaveClick)
        // The listener is attached before the switch is checked below, so a saved end date also
        // shows the calendar and scrolls to it.
        binding.endDateSwitch.setOnCheckedChangeListener { _, isChecked -> onRepeatEndSwitchChanged(binding, isChecked) }

        // start the repeat end switch as checked if there
        // is already a repeat end date selected
        if (endDate != null) {
            binding.endDateSwitch.isChecked = true
        }
    }

    private fun onDailyClick(view: View) {
        setFrequency(IRLRecurringEvent.FREQUENCY.DAILY)
    }

    private fun onWeeklyClick(view: View) {
        setFrequency(IRLRecurringEvent.FREQUENCY.WEEKLY)
    }

    private fun onMonthlyClick(view: View) {
        setFrequency(IRLRecurringEvent.FREQUENCY.MONTHLY)
    }

    private fun onYearlyClick(view: View) {
        setFrequency(IRLRecurringEvent.FREQUENCY.YEARLY)
    }

    private fun onNoneClick(view: View) {
        setFrequency(IRLRecurringEvent.FREQUENCY.NONE)
    }

    /**
     * Every frequency option is unchecked and then exactly one is checked, so the containers act
     * as a single radio group. NONE hides the end-date controls but leaves the switch state alone;
     * buildRecurringEvent ignores it for NONE anyway.
     */
    private fun setFrequency(frequency: IRLRecurringEvent.FREQUENCY) {
        val binding = this.binding

        this.frequency = frequency

        /* deselect all radio buttons */
        binding.recurDailyContainer.isChecked = false
        binding.recurWeeklyContainer.isChecked = false
        binding.recurMonthlyContainer.isChecked = false
        binding.recurYearlyContainer.isChecked = false
        binding.recurNoneContainer.isChecked = false

        var showMonthOptions = false
        var showWeekOptions = false
        var hasEndDate = true

        when (frequency) {
            IRLRecurringEvent.FREQUENCY.DAILY -> {
                binding.recurDailyContainer.isChecked = true
            }
            IRLRecurringEvent.FREQUENCY.WEEKLY -> {
                binding.recurWeeklyContainer.isChecked = true
                showWeekOptions = true
            }
            IRLRecurringEvent.FREQUENCY.MONTHLY -> {
                binding.recurMonthlyContainer.isChecked = true
                showMonthOptions = true
            }
            IRLRecurringEvent.FREQUENCY.YEARLY -> {
                binding.recurYearlyContainer.isChecked = true
            }
            IRLRecurringEvent.FREQUENCY.NONE -> {
                binding.recurNoneContainer.isChecked = true
                hasEndDate = false
            }
        }

        if (hasEndDate) {
            binding.endDateMessageText.show()
            binding.endDateSwitch.show()
        } else {
            binding.endDateMessageText.hide()
            binding.endDateSwitch.hide()
        }

        setMonthOptionsVisible(showMonthOptions)
        setWeekOptionsVisible(showWeekOptions)

        updateSaveEnabled()
    }

    /**
     * Saving is blocked only for a weekly repeat with no weekdays; every other frequency can
     * always be saved.
     */
    private fun updateSaveEnabled() {
        if (frequency == IRLRecurringEvent.FREQUENCY.WEEKLY) {
            binding.saveButton.isEnabled = byDay.isNotEmpty()
        } else {
            binding.saveButton.isEnabled = true
        }
    }

    private fun onDayClick(view: View) {
        // The day is found by the view's position in dayViews, which lines up with daysOfWeek.
        val index: Int = dayViews.indexOf(view)
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            byDay.add(daysOfWeek[index])
        } else {
            byDay.remove(daysOfWeek[index])
        }

        updateSaveEnabled()
    }

    private fun onMonthByWeekClick(view: View) {
        setMonthlyByWeek(true)
    }

    private fun onMonthByDateClick(view: View) {
        setMonthlyByWeek(false)
    }

    /**
     * Keeps the two monthly choices mutually exclusive and records the choice for
     * buildRecurringEvent.
     */
    private fun setMonthlyByWeek(isByWeek: Boolean) {
        val monthBinding = binding.recurMonthBinding

        this.isMonthlyByWeek = isByWeek

        monthBinding.recurMonthByWeek.isChecked = this.isMonthlyByWeek
        monthBinding.recurMonthOnDate.isChecked = !this.isMonthlyByWeek

        updateSaveEnabled()
    }

    private fun setMonthOptionsVisible(visible: Boolean) {
        if (visible) {
            binding.recurMonthBinding.root.show()
        } else {
            binding.recurMonthBinding.root.hide()
        }
    }

    private fun setWeekOptionsVisible(visible: Boolean) {
        if (visible) {
            binding.recurWeekBinding.root.show()
        } else {
            binding.recurWeekBinding.root.hide()
        }
    }

    private fun onSaveClick(view: View) {
        // The listener receives null when NONE is chosen, which means the repeat is removed.
        listener?.onRecurringEvent(buildRecurringEvent())
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Always builds a fresh object from the fragment's fields; the event passed to newInstance is
     * left untouched.
     */
    private fun buildRecurringEvent(): IRLRecurringEvent? {
        val frequency = this.frequency

        if (frequency == IRLRecurringEvent.FREQUENCY.NONE) {
            return null
        }

        val recurringEvent = IRLRecurringEvent()

        // repeat end
        if (binding.endDateSwitch.isChecked) {
            binding.calendarPicker.selectedDate?.let { calendarDay ->
                recurringEvent.endDate = DateBaseHelper.startOfDay(calendarDay.toDate())
            }
        }

        when (frequency) {
            IRLRecurringEvent.FREQUENCY.WEEKLY -> {
                // ensure the sort order of the days of the week
                val byDayList = daysOfWeek.filter { byDay.contains(it) }
                recurringEvent.byDay = byDayList.map { dow -> dow.code }.joinToString(",")
            }
            IRLRecurringEvent.FREQUENCY.MONTHLY -> {
                // By-date monthly repeats leave byDay unset; that null is what onCreate later
                // reads as by-date mode.
                if (isMonthlyByWeek) {

                    val calendar = Calendar.getInstance()
                    calendar.time = inviteDate

                    val weekOfMonth: Int = calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH)
                    val dowIndex: Int = calendar.get(Calendar.DAY_OF_WEEK) - 1

                    // Week position followed by the weekday code; for the third Wednesday that is
                    // "3" plus Wednesday's code.
                    val byDay = "$weekOfMonth${daysOfWeek[dowIndex].code}"
                    recurringEvent.byDay = byDay
                }
            }
            else -> {}
        }

        // update the frequency type on the object
        recurringEvent.frequency = frequency.code

        return recurringEvent
    }

    private fun onRepeatEndSwitchChanged(binding: RecurringTypeInputBinding, isChecked: Boolean) {
        if (isChecked) {
            binding.calendarPicker.show()
            // Posting defers the scroll until the calendar has been laid out, so the scroll can
            // reach its new bottom.
            binding.scrollView.post {
                scrollToCalendar(binding)
            }
        } else {
            binding.calendarPicker.hide()
        }
    }

    private fun scrollToCalendar(binding: RecurringTypeInputBinding) {
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Non-null accessor for _binding; valid only while the view exists.
     */
    private val binding: RecurringTypeInputBinding get() = _binding!!

}
