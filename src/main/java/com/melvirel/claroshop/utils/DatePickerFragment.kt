/*
 * Wraps a DatePickerDialog in a DialogFragment whose initial date comes from the arguments set by
 * newInstance. Its selectable range starts plusDays from now and ends two years after that start.
 * Only newInstance attaches the observer that receives the chosen date. Because plusDays lives in
 * the companion, each newInstance call replaces the offset for every instance.
 */
package com.melvirel.claroshop.utils

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

class DatePickerFragment : DialogFragment() {

    private var observer: DatePickerDialog.OnDateSetListener? = null
    private var year: Int
    private var month: Int
    private var day: Int

    /**
     * Used only when no arguments bundle exists.
     */
    init {
        val today = LocalDate.now()
        year = today.year
        month = today.monthValue
        day = today.dayOfMonth
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null){
            // getInt returns 0 for any missing key.
            year = bundle.getInt(YEAR_ARG)
            month = bundle.getInt(MONTH_ARG)
            day = bundle.getInt(DAY_ARG)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val picker = DatePickerDialog(requireContext(),observer,year,month,day)
        // Example: with plusDays 3, the earliest selectable day is three days from now and the
        // latest is two years after that day.
        val actualDate = LocalDateTime.now().plusDays(plusDays)
        val maxDate = actualDate.plusYears(2)
        picker.datePicker.minDate = actualDate.toMs()
        picker.datePicker.maxDate = maxDate.toMs()
        return picker
    }

    private fun LocalDateTime.toMs(): Long{
        // Reads the local date-time in the device zone to produce the epoch milliseconds
        // DatePicker expects.
        return this.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }



    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

    }

    companion object{
        const val YEAR_ARG = "args.year"
        const val MONTH_ARG = "args.month"
        const val DAY_ARG = "args.day"

        var plusDays: Long = 0

        fun newInstance(year: Int, month: Int, day: Int, plusDays: Long = 0, observer: DatePickerDialog.OnDateSetListener): DatePickerFragment {
            this.plusDays = plusDays
            val fragment = DatePickerFragment()
            val args = Bundle()
            args.putInt(YEAR_ARG,year)
            // Converts a 1-based month to the zero-based month DatePickerDialog uses, so 12
            // becomes 11 for December.
            args.putInt(MONTH_ARG,month-1)
            args.putInt(DAY_ARG, day)

            fragment.arguments = args
            fragment.observer = observer

            return fragment
        }
    }

}
