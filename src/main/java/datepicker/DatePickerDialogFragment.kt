/*
 * Shows a bottom sheet with a date picker set to an optional starting date and reports the picked
 * day back. newInstance stores the date in the arguments, onCreateView reads it to position the
 * picker, and the set button builds a Date from the picker, calls the listener and dismisses. The
 * listener can only be set through showDialog, so the sheet has to be shown that way for a pick to
 * reach anyone.
 */
package datepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.BirthdatePickerBinding
import co.pridalor.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import java.util.Date

/**
 * Bottom sheet with a date picker (birthdate_picker_layout), opened on an optional date; the set button hands
 * the picked date to the listener and closes the sheet (the edit-profile screen's birthday).
 */
class DatePickerDialogFragment : BottomSheetDialogFragment() {

    interface Listener {
        fun onDatePicked(date: Date?)
    }

    /**
     * Kept in a plain field rather than in the arguments; while it is null the set button only
     * dismisses.
     */
    private var listener: Listener? = null

    fun showDialog(manager: FragmentManager, listener: Listener) {
        this.listener = listener
        show(manager, "DatePickerDialogFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.IRL_BottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BirthdatePickerBinding.inflate(inflater, container, false)
        // With no stored date the calendar keeps the current time, so the picker opens on today.
        val calendar = Calendar.getInstance()
        (arguments?.getSerializable(ARG_SELECTED_DATE) as? Date)?.let { calendar.time = it }
        binding.datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        binding.setDateButton.setOnClickListener {
            val picked = Calendar.getInstance().apply {
                // clear() zeroes every field first, so the Date is midnight of the picked day in
                // the default time zone. The picker's month is 0-based like Calendar's, so it
                // passes straight through.
                clear()
                set(binding.datePicker.year, binding.datePicker.month, binding.datePicker.dayOfMonth)
            }
            listener?.onDatePicked(picked.time)
            dismiss()
        }
        return binding.root
    }

    companion object {
        private const val ARG_SELECTED_DATE = "ARG_SELECTED_DATE"

        fun newInstance(selectedDate: Date?) = DatePickerDialogFragment().apply {
            // A null date leaves the Bundle empty, and onCreateView then falls back to today.
            arguments = Bundle().apply { selectedDate?.let { putSerializable(ARG_SELECTED_DATE, it) } }
        }
    }
}
