/*
 * Shows a date range as a text label between previous and next buttons, and lets the user move
 * that range or open a filter dialog by tapping the label. setDateAndKey stores the start and end
 * (epoch milliseconds) and the period key, and renders the label. The two arrow handlers work out
 * the neighbouring period for the current key, clamp it, render it through setDateAndKey and pass
 * it to the listener. The view registers on the injected Otto bus while attached, and
 * onTimeSetEvent takes DateFilterView.OnTimeFilterSubmit events the same way. setListener supplies
 * the activity that the label tap needs before it can open the dialog.
 */
package `in`.elveza.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.norritro.androidcore.config.LocalConfig
import com.norritro.androidcore.util.DateTimeUtils.formatDateTimeInDDMMMYYFormat
import com.norritro.androidcore.util.DateTimeUtils.formatDateTimeInMMMYYFormat
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import `in`.elveza.R
import `in`.elveza.databinding.LayoutDateSelectorBinding
import `in`.elveza.framework.Injector
import `in`.elveza.utils.Utils
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate

class DateSelectorView : ConstraintLayout {
    private lateinit var binding: LayoutDateSelectorBinding
    private var activity: FragmentActivity? = null
    private var listener: Listener? = null
    /**
     * These four flags only ever turn on, through the public setters below. They are applied to
     * each newly opened filter dialog and are never cleared.
     */
    private var showDayMonthWiseSelection = false
    private var showMonthWiseSelection = false
    private var hideCustomSelection = false
    private var hideAllOption = false
    /**
     * These two flags are passed straight to DateFilterView.openDateFilterDialog. Only the
     * five-argument setDateAndKey changes them.
     */
    private var isConstrained = false
    private var isFromDataEntry = false

    /**
     * Filled by Injector in setup, which the constructors call, so it is ready before
     * onAttachedToWindow registers with it.
     */
    @Inject
    lateinit var bus: Bus
    private val TAG = DateSelectorView::class.java.simpleName
    /**
     * Both bounds start at construction time. So until setDateAndKey runs, the range is empty and
     * the label keeps its layout text.
     */
    private var startDate = System.currentTimeMillis()
    private var endDate = System.currentTimeMillis()
    /**
     * This is the period name that drives rendering and stepping. It is compared
     * case-insensitively with the companion constants, and callers can read it but not set it
     * directly.
     */
    var key = YEAR
        private set

    constructor(context: Context) : super(context) {
        setup(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        setup(context, attributeSet)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        setup(context, attributeSet)
    }

    private fun setup(context: Context, attributeSet: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates with attachToRoot true, so the layout's views become children of this
        // ConstraintLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_date_selector, this, true)
        Injector.getComponent().inject(this)
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        binding.imgBtnPrevious.setOnClickListener {
            onPreviousClicked()
        }
        binding.layoutDateRange.setOnClickListener {
            openDateFilterView()
        }
        binding.imgBtnNext.setOnClickListener {
            onNextClicked()
        }
    }

    /**
     * Stores the dialog flags first, then renders through the three-argument overload.
     */
    fun setDateAndKey(
        startDate: Long,
        endDate: Long,
        key: String,
        isConstrained: Boolean,
        isFromDataEntry: Boolean
    ) {
        this.isConstrained = isConstrained
        this.isFromDataEntry = isFromDataEntry
        setDateAndKey(startDate, endDate, key)
    }

    /**
     * Stores the range and key even when the key is unknown. In that case the label stays
     * unchanged, and both arrows only clamp and re-send the stored range. A single formatted start
     * is shown for TODAY and YESTERDAY. A month-and-year form of the start is shown for MONTH and
     * LAST MONTH. Every other known key shows "start - end" in day-month-year form.
     */
    fun setDateAndKey(startDate: Long, endDate: Long, key: String) {
        this.startDate = startDate
        this.endDate = endDate
        this.key = key
        val date: String?
        when {
            key.equals(ALL, ignoreCase = true) -> {
                date = String.format(
                    "%s - %s",
                    formatDateTimeInDDMMMYYFormat(startDate),
                    formatDateTimeInDDMMMYYFormat(endDate)
                )
            }
            key.equals(TODAY, ignoreCase = true) -> date = formatDateTimeInDDMMMYYFormat(startDate)
            key.equals(YESTERDAY, ignoreCase = true) -> date = formatDateTimeInDDMMMYYFormat(startDate)
            key.equals(WEEK, ignoreCase = true) -> date = String.format(
                "%s - %s",
                formatDateTimeInDDMMMYYFormat(startDate),
                formatDateTimeInDDMMMYYFormat(endDate)
            )
            key.equals(MONTH, ignoreCase = true) -> date = formatDateTimeInMMMYYFormat(startDate)
            key.equals(LAST_MONTH, ignoreCase = true) -> date = formatDateTimeInMMMYYFormat(startDate)
            key.equals(QUARTER, ignoreCase = true) -> date = String.format(
                "%s - %s",
                formatDateTimeInDDMMMYYFormat(startDate), formatDateTimeInDDMMMYYFormat(endDate)
            )
            key.equals(LAST_YEAR, ignoreCase = true) -> date = String.format(
                "%s - %s",
                formatDateTimeInDDMMMYYFormat(startDate), formatDateTimeInDDMMMYYFormat(endDate)
            )
            key.equals(YEAR, ignoreCase = true) -> date = String.format(
                "%s - %s",
                formatDateTimeInDDMMMYYFormat(startDate),
                formatDateTimeInDDMMMYYFormat(endDate)
            )
            key.equals(CUSTOM, ignoreCase = true) -> date = String.format(
                "%s - %s",
                formatDateTimeInDDMMMYYFormat(startDate),
                formatDateTimeInDDMMMYYFormat(endDate)
            )
            else -> date = null
        }
        // A null result leaves the previous label text in place.
        if (!date.isNullOrEmpty()) {
            binding.txtDateRange.text = date
        }
    }

    /**
     * The activity is used only to open the filter dialog. The listener may be null, in which case
     * changes are shown but not reported.
     */
    fun setListener(activity: FragmentActivity, listener: Listener?) {
        this.activity = activity
        this.listener = listener
    }

    fun showDayAndMonthWiseSelectionOnly() {
        showDayMonthWiseSelection = true
    }

    fun showMonthWiseSelectionOnly() {
        showMonthWiseSelection = true
    }

    fun hideAllOption() {
        hideAllOption = true
    }

    fun hideCustomDateSelection() {
        hideCustomSelection = true
    }

    /**
     * Moves back one period of the current key. Day, week and year keys shift the stored start as
     * it is, without snapping to midnight. The new end is then one millisecond before start plus
     * one period. Example TODAY: start 10 Mar 00:00 gives 9 Mar 00:00 to 9 Mar 23:59:59.999.
     */
    private fun onPreviousClicked() {
        val selectedStartDate = DateTime(startDate)
        val selectedEndDate = DateTime(endDate)

        when {
            key.equals(TODAY, ignoreCase = true) -> {
                startDate = selectedStartDate.minusDays(1).millis
                endDate = DateTime(startDate).plusDays(1).millis - 1
            }
            key.equals(YESTERDAY, ignoreCase = true) -> {
                startDate = selectedStartDate.minusDays(1).millis
                endDate = DateTime(startDate).plusDays(1).millis - 1
            }
            key.equals(WEEK, ignoreCase = true) -> {
                startDate = selectedStartDate.minusWeeks(1).millis
                endDate = DateTime(startDate).plusWeeks(1).millis - 1
            }
            key.equals(MONTH, ignoreCase = true) -> {
                // The start is snapped to the first day of the previous month at midnight in the
                // default zone. Example: 15 Mar becomes 1 Feb 00:00, and the end becomes 1 Mar
                // 00:00 minus 1 ms.
                startDate = LocalDate(startDate).minusMonths(1).dayOfMonth().withMinimumValue()
                    .toDateTimeAtStartOfDay().millis
                endDate = DateTime(startDate).plusMonths(1).millis - 1
            }
            key.equals(LAST_MONTH, ignoreCase = true) -> {
                startDate = LocalDate(startDate).minusMonths(1).dayOfMonth().withMinimumValue()
                    .toDateTimeAtStartOfDay().millis
                endDate = DateTime(startDate).plusMonths(1).millis - 1
            }
            key.equals(QUARTER, ignoreCase = true) -> {
                // The month of the current start picks the first month of the quarter before it.
                // Day 1 is set before the month changes, so no month can clamp the day. Example:
                // 20 Aug becomes 1 Apr, with the end at 1 Jul minus 1 ms. January to March wraps
                // to 1 Oct of the previous year.
                when {
                    selectedStartDate.monthOfYear == 4 || selectedStartDate.monthOfYear == 5 || selectedStartDate.monthOfYear == 6 -> {
                        startDate = LocalDate(startDate).dayOfMonth().withMinimumValue()
                            .withMonthOfYear(1).toDateTimeAtStartOfDay().millis
                    }
                    selectedStartDate.monthOfYear == 7 || selectedStartDate.monthOfYear == 8 || selectedStartDate.monthOfYear == 9 -> {
                        startDate = LocalDate(startDate).dayOfMonth().withMinimumValue()
                            .withMonthOfYear(4).toDateTimeAtStartOfDay().millis
                    }
                    selectedStartDate.monthOfYear == 10 || selectedStartDate.monthOfYear == 11 || selectedStartDate.monthOfYear == 12 -> {
                        startDate = LocalDate(startDate).dayOfMonth().withMinimumValue()
                            .withMonthOfYear(7).toDateTimeAtStartOfDay().millis
                    }
                    selectedStartDate.monthOfYear == 1 || selectedStartDate.monthOfYear == 2 || selectedStartDate.monthOfYear == 3 -> {
                        startDate = LocalDate(startDate).dayOfMonth().withMinimumValue()
                            .withMonthOfYear(10).minusYears(1).toDateTimeAtStartOfDay().millis
                    }
                }

                endDate = DateTime(startDate).plusMonths(3).millis - 1
            }
            key.equals(LAST_YEAR, ignoreCase = true) -> {
                startDate = selectedStartDate.minusYears(1).millis
                endDate = DateTime(startDate).plusYears(1).millis - 1
            }
            key.equals(YEAR, ignoreCase = true) -> {
                startDate = selectedStartDate.minusYears(1).millis
                endDate = DateTime(startDate).plusYears(1).millis - 1
            }
            key.equals(CUSTOM, ignoreCase = true) -> {
                // daysBetween counts whole days from start to end. For 10 Mar 00:00 to 16 Mar
                // 23:59:59.999 that is 6. The new end is 1 ms before the old start, which is 9 Mar
                // 23:59:59.999. The new start is 7 days back, on 3 Mar 00:00. The end must be
                // computed before the start is overwritten.
                val days = Days.daysBetween(
                    selectedStartDate,
                    selectedEndDate
                )
                endDate = DateTime(startDate).millis - 1
                startDate = selectedStartDate.minusDays(days.days + 1).millis
            }
        }
        // Keeps the start at or after epoch 0 and the end at or after the start. The listener then
        // receives these clamped values.
        if (startDate < 0) startDate = 0
        if (endDate < startDate) endDate = startDate
        setDateAndKey(startDate, endDate, key)
        if (listener != null) listener!!.onDateTimeSelected(startDate, endDate, key)
    }

    /**
     * Does nothing unless Utils.isActivityRunning accepts the activity given to setListener. It
     * sets the LocalConfig flag, then opens the dialog with the current key. No range comes back
     * here; the view changes only when an OnTimeFilterSubmit event reaches onTimeSetEvent.
     */
    private fun openDateFilterView() {
        if (Utils.isActivityRunning(activity)) {
            LocalConfig.putBooleanValue(context, BadgeDrawable.VIEW_DATE_SELECT, true)
            val dialog = DateFilterView.openDateFilterDialog(key, activity, isConstrained, isFromDataEntry, null)
            if (showDayMonthWiseSelection) dialog!!.showDayWiseSelectionOnly()
            if (showMonthWiseSelection) dialog!!.showMonthWiseSelectionOnly()
            if (hideCustomSelection) dialog!!.hideCustomDateSelection()
            if (hideAllOption) dialog!!.hideAllOption()
        }
    }

    /**
     * Mirrors onPreviousClicked, moving forward one period with the same end rule and the same
     * clamping. Example WEEK: start 3 Mar 09:00 gives 10 Mar 09:00 to 17 Mar 08:59:59.999.
     */
    private fun onNextClicked() {
        val selectedStartDate = DateTime(startDate)
        val selectedEndDate = DateTime(endDate)

        when {
            key.equals(TODAY, ignoreCase = true) -> {
                startDate = selectedStartDate.plusDays(1).millis
                endDate = DateTime(startDate).plusDays(1).millis - 1
            }
            key.equals(YESTERDAY, ignoreCase = true) -> {
                startDate = selectedStartDate.plusDays(1).millis
                endDate = DateTime(startDate).plusDays(1).millis - 1
            }
            key.equals(WEEK, ignoreCase = true) -> {
                startDate = selectedStartDate.plusWeeks(1).millis
                endDate = DateTime(startDate).plusWeeks(1).millis - 1
            }
            key.equals(MONTH, ignoreCase = true) -> {
                startDate = LocalDate(startDate).plusMonths(1).dayOfMonth().withMinimumValue()
                    .toDateTimeAtStartOfDay().millis
                endDate = DateTime(startDate).plusMonths(1).millis - 1
            }
            key.equals(LAST_MONTH, ignoreCase = true) -> {
                startDate = LocalDate(startDate).plusMonths(1).dayOfMonth().withMinimumValue()
                    .toDateTimeAtStartOfDay().millis
                endDate = DateTime(startDate).plusMonths(1).millis - 1
            }
            key.equals(QUARTER, ignoreCase = true) -> {
                // The next quarter starts on day 1 of month 7, 10, 1 or 4. October to December
                // moves to 1 Jan of the next year. Example: 5 Nov becomes 1 Jan, with the end at 1
                // Apr minus 1 ms.
                when {
                    selectedStartDate.monthOfYear == 4 || selectedStartDate.monthOfYear == 5 || selectedStartDate.monthOfYear == 6 -> {
                        startDate = LocalDate(startDate).dayOfMonth().withMinimumValue()
                            .withMonthOfYear(7).toDateTimeAtStartOfDay().millis
                    }
                    selectedStartDate.monthOfYear == 7 || selectedStartDate.monthOfYear == 8 || selectedStartDate.monthOfYear == 9 -> {
                        startDate = LocalDate(startDate).dayOfMonth().withMinimumValue()
                            .withMonthOfYear(10).toDateTimeAtStartOfDay().millis
                    }
                    selectedStartDate.monthOfYear == 10 || selectedStartDate.monthOfYear == 11 || selectedStartDate.monthOfYear == 12 -> {
                        startDate = LocalDate(startDate).dayOfMonth().withMinimumValue()
                            .withMonthOfYear(1).plusYears(1).toDateTimeAtStartOfDay().millis
                    }
                    selectedStartDate.monthOfYear == 1 || selectedStartDate.monthOfYear == 2 || selectedStartDate.monthOfYear == 3 -> {
                        startDate = LocalDate(startDate).dayOfMonth().withMinimumValue()
                            .withMonthOfYear(4).toDateTimeAtStartOfDay().millis
                    }
                }

                endDate = DateTime(startDate).plusMonths(3).millis - 1
            }
            key.equals(LAST_YEAR, ignoreCase = true) -> {
                startDate = selectedStartDate.plusYears(1).millis
                endDate = DateTime(startDate).plusYears(1).millis - 1
            }
            key.equals(YEAR, ignoreCase = true) -> {
                startDate = selectedStartDate.plusYears(1).millis
                endDate = DateTime(startDate).plusYears(1).millis - 1
            }
            key.equals(CUSTOM, ignoreCase = true) -> {
                // The count uses the old bounds, kept in selectedStartDate and selectedEndDate.
                // For 10 Mar 00:00 to 16 Mar 23:59:59.999 it is 6. The new start is midnight after
                // the old end, 17 Mar 00:00. The new end is the old end plus 7 days, 23 Mar
                // 23:59:59.999. The start must be set before endDate is reassigned.
                val days = Days.daysBetween(
                    selectedStartDate,
                    selectedEndDate
                )
                startDate = LocalDate(endDate).plusDays(1).toDateTimeAtStartOfDay().millis
                endDate = selectedEndDate.plusDays(days.days + 1).millis
            }
        }
        if (startDate < 0) startDate = 0
        if (endDate < startDate) endDate = startDate
        setDateAndKey(startDate, endDate, key)
        if (listener != null) listener!!.onDateTimeSelected(startDate, endDate, key)
    }

    /**
     * Bus events reach this view only while it is attached to a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bus.register(this)
    }

    override fun onDetachedFromWindow() {
        // Unregisters before the superclass detaches, so events stop arriving first.
        bus.unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Applies a submitted range without the clamping that the arrows use. this.startDate and
     * this.endDate equal the event values here, because setDateAndKey has just stored them.
     */
    @Subscribe
    fun onTimeSetEvent(event: DateFilterView.OnTimeFilterSubmit) {
        val startDate = event.startDate
        val endDate = event.endDate
        val key = event.key
        setDateAndKey(startDate, endDate, key)
        if (listener != null) listener!!.onDateTimeSelected(this.startDate, this.endDate, event.key)
    }

    /**
     * Receives every range change, from the arrows or a bus event, as epoch milliseconds plus the
     * key.
     */
    interface Listener {
        fun onDateTimeSelected(startDate: Long, endDate: Long, key: String)
    }

    /**
     * These are the period keys matched by setDateAndKey and both step handlers. Two of them
     * contain a space.
     */
    companion object {
        private const val ALL = "ALL"
        private const val TODAY = "TODAY"
        private const val YESTERDAY = "YESTERDAY"
        private const val WEEK = "WEEK"
        private const val MONTH = "MONTH"
        private const val LAST_MONTH = "LAST MONTH"
        private const val YEAR = "YEAR"
        private const val QUARTER = "QUARTER"
        private const val CUSTOM = "CUSTOM"
        private const val LAST_YEAR = "LAST YEAR"
        private val DAY = "DAY"
    }
}
