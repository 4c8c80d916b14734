/*
 * Shows a bottom sheet for choosing how often a reminder repeats, and returns the chosen
 * ARFrequency through Listener.onSave. The incoming frequency is copied into mutable fields:
 * period, selectDays, noOfDaysCycleAfterDueDate and frequencyOfWeek. Four mutually exclusive
 * options (on due date, every day, weekly, monthly) then change those fields and the view. Each
 * select function clears the other options through the unselect functions. The day grids, the
 * typed day count and the save button all read and write the same selectDays list. Save builds a
 * new ARFrequency from whichever option is checked, reports it, and dismisses the sheet.
 */
package `in`.elveza.ar_settings_flow.ui.customise_frequency_sheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.ARFrequency.Period
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.databinding.FragmentCustomiseFrequencySheetBinding
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.getFormattedMonthDays
import `in`.elveza.utils.extensions.getFormattedWeekDays
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.setDebouncedOnClickListener
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.visible

/**
 * The fragment registers itself as the TextWatcher on editDays, so the text callbacks below react
 * to the reminder-interval field.
 */
class CustomiseFrequencySheetFragment : BottomSheetDialogFragment(), TextWatcher {
    private val TAG = CustomiseFrequencySheetFragment::class.java.simpleName

    /**
     * Callback used to hand the edited frequency back; it fires only from the save button.
     */
    interface Listener {
        fun onSave(frequency: ARFrequency)
    }

    /**
     * Short labels for the seven weekly grid cells; a cell's position (0 to 6) is what the weekly
     * adapter listener reports.
     */
    private val weekDays = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
    /**
     * Reference order used by setWeeklyMessage to sort the selected weekdays.
     */
    private val daysOfWeek = listOf("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday")
    /**
     * Labels for the monthly grid and its sort order; the position of a date in this list plus one
     * gives the stored date string.
     */
    private val monthDates = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30")

    private lateinit var binding: FragmentCustomiseFrequencySheetBinding
    private var listener: Listener? = null
    private var weeklyAdapter: FrequencyDayAdapter? = null
    private var monthlyAdapter: FrequencyDayAdapter? = null

    private var modeMsg: String = ""
    private var analyticsMode: String = ""
    /**
     * Read from the fragment arguments in onCreate; if it is missing, the view is dismissed in
     * onViewCreated.
     */
    private var frequency: ARFrequency? = null
    /**
     * Working copy of the chosen option; it is overwritten by setFrequency and again when saving.
     */
    private var period: Period = Period.ON_BILL_DUE
    /**
     * Shared selection for both grids: weekday strings when weekly is active, date strings such as
     * "5" when monthly is active. Switching option clears it.
     */
    private var selectDays: MutableList<String>? = null
    /**
     * 1 means every week and 2 means alternate weeks; null is treated as 1 when the toggle
     * position and the analytics week type are derived.
     */
    private var frequencyOfWeek: Int? = 1
    /**
     * Interval in days for repeat reminders after the due date; it is null when remind-again is
     * off or the typed value is invalid.
     */
    private var noOfDaysCycleAfterDueDate: Int? = null
    /**
     * When this is null or empty, logEvent sends nothing.
     */
    private var referralScreen: String? = null

    /**
     * The style is set before super.onCreate so the dialog created afterwards uses the rounded
     * bottom-sheet theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)

        arguments?.let {
            frequency = it.getParcelable(KEY_FREQUENCY)
            referralScreen = it.getString(KEY_REFERRAL_SCREEN, null)
        }
    }

    /**
     * Once shown, the sheet opens fully expanded, skips the collapsed state and cannot be dragged,
     * so it closes only through dismiss.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { dialog: DialogInterface ->
                (dialog as? BottomSheetDialog)?.behavior?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    isDraggable = false
                    peekHeight = 0
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentCustomiseFrequencySheetBinding>(
            inflater,
            R.layout.fragment_customise_frequency_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a frequency argument there is nothing to edit, so the sheet closes before any
        // view setup.
        val frequency = frequency ?: return dismiss()
        setFrequency(frequency)
        setupView()
        setupWeeklyRecyclerView()
        setupMonthlyRecyclerView()
        setListeners()
        // This must run after the adapters and listeners exist, because the select functions push
        // selectDays into the adapters and set checkbox state that the listeners react to.
        setCurrentSelected()
        logEvent("Screenview")
    }

    /**
     * Copies the incoming values so edits happen on fields, not on the argument object. The days
     * are copied into a new mutable list.
     */
    private fun setFrequency(frequency: ARFrequency) {
        this.period = frequency.period
        this.selectDays = frequency.days?.toMutableList()
        this.noOfDaysCycleAfterDueDate = frequency.noOfDaysCycleAfterDueDate
        this.frequencyOfWeek = frequency.frequencyOfWeek
    }

    /**
     * Sets modeMsg and analyticsMode, which every message builder and logEvent read, so this has
     * to run before any of them. Each branch yields a string resource id that the let block then
     * uses.
     */
    private fun setupView() {
        when (frequency!!.mode) {
            ModeOfReminder.WHATS_APP -> {
                modeMsg = "WhatsApp message"
                analyticsMode = "Whatsapp"
                R.string.whatsapp
            }
            ModeOfReminder.SMS -> {
                modeMsg = "SMS"
                analyticsMode = "SMS"
                R.string.sms
            }
            ModeOfReminder.EMAIL -> {
                modeMsg = "Email"
                analyticsMode = "Email"
                R.string.email
            }
        }.let {
            // For example, SMS gives "for " followed by the R.string.sms text.
            binding.txtDescription.text = "for ${resources.getString(it)}".trim()
            binding.txtIfNotPaid.text = resources.getString(R.string.label_if_not_paid_send_every, modeMsg)
        }
    }

    /**
     * Seven columns put all weekday cells in a single row. The adapter positions are turned into
     * weekday strings by Utils.getWeekDaysFromPosition before they enter selectDays.
     */
    private fun setupWeeklyRecyclerView() {
        weeklyAdapter = FrequencyDayAdapter(weekDays).apply {
            setListener(object : FrequencyDayAdapter.Listener {
                override fun onSelected(position: Int) {
                    selectItem(true, Utils.getWeekDaysFromPosition(position.toString()))
                }

                override fun onUnSelected(position: Int) {
                    unSelectItem(true, Utils.getWeekDaysFromPosition(position.toString()))
                }
            })
        }
        binding.recyclerWeekly.layoutManager = GridLayoutManager(requireContext(), 7)
        binding.recyclerWeekly.adapter = weeklyAdapter
    }

    /**
     * The 30 date cells wrap into rows of seven, which gives four full rows and a final row of
     * two.
     */
    private fun setupMonthlyRecyclerView() {
        monthlyAdapter = FrequencyDayAdapter(monthDates).apply {
            setListener(object : FrequencyDayAdapter.Listener {
                override fun onSelected(position: Int) {
                    // Position 0 maps to "1" and position 29 maps to "30", matching how
                    // setAdapterData maps the strings back by subtracting one.
                    selectItem(false, (position + 1).toString())
                }

                override fun onUnSelected(position: Int) {
                    unSelectItem(false, (position + 1).toString())
                }
            })
        }
        binding.recyclerMonthly.layoutManager = GridLayoutManager(requireContext(), 7)
        binding.recyclerMonthly.adapter = monthlyAdapter
    }

    private fun setListeners() {
        binding.imgBtnClose.setDebouncedOnClickListener {
            logEvent("CloseButton")
            dismiss()
        }

        // The radio buttons are not in a group that does this for them. Each click handler checks
        // its own option and explicitly unselects the other three.
        binding.rbOnDueDate.setOnClickListener {
            selectOnDueDate()
        }

        // Toggling remind-again shows or hides the day field and re-validates it.
        binding.cbRemindAgain.setOnCheckedChangeListener { _, isChecked ->
            handleDaysEditor(isChecked)
        }

        binding.editDays.setOnEditorActionListener { _, _, _ ->
            hideKeyboard()
            true
        }
        // Removing before adding keeps the fragment registered at most once, even if the listeners
        // are set up again on the same view.
        binding.editDays.removeTextChangedListener(this@CustomiseFrequencySheetFragment)
        binding.editDays.addTextChangedListener(this@CustomiseFrequencySheetFragment)

        binding.rbEveryDay.setOnClickListener {
            selectEveryDay()
        }

        binding.rbWeekly.setOnClickListener {
            selectWeekly()
        }

        // Passing false updates frequencyOfWeek and the message text but leaves the save button
        // state unchanged.
        binding.tsWeekly.setOnToggleSwitchChangeListener { _, _ ->
            setWeeklyMessage(false)
        }

        binding.rbMonthly.setOnClickListener {
            selectMonthly()
        }

        // The final state is taken from whichever radio button is checked. Fields that do not
        // apply to that option are nulled so the saved ARFrequency carries only relevant values.
        binding.btnSave.setDebouncedOnClickListener {
            val selectOption: String?
            val remindAgain: String?
            var weekType: String? = null
            var days: String? = null
            var dates: String? = null

            // Branches are tested in order. If none of everyday, weekly or monthly is checked, the
            // on-due-date branch is used.
            when {
                binding.rbEveryDay.isChecked -> {
                    frequencyOfWeek = null
                    selectDays = null
                    noOfDaysCycleAfterDueDate = null
                    period = Period.DAILY
                    selectOption = "Everyday"
                    remindAgain = null
                }
                binding.rbWeekly.isChecked -> {
                    selectOption = "Weekly"
                    // A null or 1 frequency is logged as "EveryWeek", and 2 is logged as
                    // "AlternateWeek".
                    weekType = if ((frequencyOfWeek ?: 1) == 1) "EveryWeek" else "AlternateWeek"
                    remindAgain = null
                    days = selectDays?.getFormattedWeekDays()
                    noOfDaysCycleAfterDueDate = null
                    period = Period.WEEKLY
                }

                binding.rbMonthly.isChecked -> {
                    selectOption = "Monthly"
                    remindAgain = null
                    dates = selectDays?.getFormattedMonthDays()
                    frequencyOfWeek = null
                    noOfDaysCycleAfterDueDate = null
                    period = Period.MONTHLY
                }
                else -> {
                    // noOfDaysCycleAfterDueDate is kept here. It was already set to a number or
                    // null by the text watcher and handleDaysEditor.
                    selectOption = "OnBillDueDate"
                    remindAgain = if (binding.cbRemindAgain.isChecked) "Yes" else "No"
                    frequencyOfWeek = null
                    selectDays = null
                    period = Period.ON_BILL_DUE
                }
            }
            logEvent("Submit", selectOption, remindAgain, noOfDaysCycleAfterDueDate, weekType, days, dates)
            // The mode always comes from the original argument; only the scheduling fields change.
            val updatedFrequency = ARFrequency(frequency!!.mode, period, selectDays?.toList(), noOfDaysCycleAfterDueDate, frequencyOfWeek)
            listener?.onSave(updatedFrequency)
            dismiss()
        }
    }

    /**
     * Restores the view for the incoming period. Weekly and monthly pass false so the restored
     * selectDays are not cleared.
     */
    private fun setCurrentSelected() {
        when (period) {
            Period.ON_BILL_DUE -> {
                selectOnDueDate()
            }
            Period.DAILY -> {
                selectEveryDay()
            }
            Period.WEEKLY -> {
                selectWeekly(false)
            }
            Period.MONTHLY -> {
                selectMonthly(false)
            }
        }
    }

    /**
     * The list is created lazily on the first tap. A day that is already present is ignored, and
     * in that case the grid and message are not refreshed.
     */
    private fun selectItem(isWeekly: Boolean, item: String) {
        selectDays = selectDays ?: mutableListOf()
        if (selectDays?.contains(item) == false) {
            selectDays?.add(item)
            if (isWeekly) {
                setAdapterData(true, weeklyAdapter)
                setWeeklyMessage()
            } else {
                setAdapterData(false, monthlyAdapter)
                setMonthlyMessage()
            }
        }
    }

    /**
     * The grid and message are refreshed even when the item was not in the list.
     */
    private fun unSelectItem(isWeekly: Boolean, item: String) {
        selectDays?.remove(item)
        if (isWeekly) {
            setAdapterData(true, weeklyAdapter)
            setWeeklyMessage()
        } else {
            setAdapterData(false, monthlyAdapter)
            setMonthlyMessage()
        }
    }

    /**
     * The radio is checked before editDays.setText, because onTextChanged ignores input unless
     * rbOnDueDate is checked. For example, a restored interval of 3 writes "3" and marks
     * remind-again as on.
     */
    private fun selectOnDueDate() {
        binding.rbOnDueDate.isChecked = true
        binding.layoutParentRemindAgain.visible()
        binding.txtIfNotPaid.visible()
        val remindAgain = noOfDaysCycleAfterDueDate != null
        if (remindAgain) binding.editDays.setText(noOfDaysCycleAfterDueDate.toString())
        binding.cbRemindAgain.isChecked = remindAgain
        handleDaysEditor(remindAgain)
        binding.txtOnDueDateMessage.visible()
        binding.viewSeparatorDueDate.visible()

        // Day selections do not apply to this option, so any weekday or date picks are dropped.
        selectDays?.clear()
        unselectEveryDay()
        unselectWeekly()
        unselectMonthly()
    }

    /**
     * Re-reads the typed interval so that turning remind-again on takes up an existing value. An
     * empty field leaves the value null and disables save. Turning it off clears the interval and
     * enables save.
     */
    private fun handleDaysEditor(isChecked: Boolean) {
        var isValid: Boolean
        if (isChecked) {
            binding.txtIfNotPaid.visible()
            binding.editDays.visible()
            binding.txtDays.visible()
            val days = binding.editDays.text?.toString()?.trim()
            if (days.isNullOrEmpty()) {
                noOfDaysCycleAfterDueDate = null
                isValid = false
            } else {
                noOfDaysCycleAfterDueDate = days.toInt()
                isValid = true
            }
        } else {
            hideKeyboard()
            binding.txtIfNotPaid.gone()
            binding.editDays.gone()
            binding.txtDays.gone()
            noOfDaysCycleAfterDueDate = null
            isValid = true
        }
        setOnDueDateMessage()
        updateSaveButtonState(isValid)
    }

    /**
     * Every day needs no further input, so save is enabled unconditionally.
     */
    private fun selectEveryDay() {
        binding.rbEveryDay.isChecked = true
        binding.txtEveryDayMessage.visible()
        binding.viewSeparatorEveryDay.visible()

        selectDays?.clear()
        setEveryDayMessage()
        unselectOnDueDate()
        unselectWeekly()
        unselectMonthly()
        updateSaveButtonState(true)
    }

    /**
     * isSelectAdapterData is true for user clicks, which start with an empty day list. Restoring
     * the view passes false to keep the days that came in.
     */
    private fun selectWeekly(isSelectAdapterData: Boolean = true) {
        binding.rbWeekly.isChecked = true
        binding.tsWeekly.run {
            visible()
            // frequencyOfWeek 2 gives toggle position 1, while 1 or null gives position 0.
            // setWeeklyMessage maps this back to 1 or 2.
            val position = if ((frequencyOfWeek ?: 0) > 1) (frequencyOfWeek ?: 0) - 1 else 0
            setCheckedTogglePosition(position, true)
        }
        binding.recyclerWeekly.visible()
        binding.txtWeeklyMessage.visible()
        binding.viewSeparatorWeekly.visible()

        if (isSelectAdapterData) {
            selectDays?.clear()
        }
        setAdapterData(true, weeklyAdapter)
        unselectOnDueDate()
        unselectEveryDay()
        unselectMonthly()
        updateSaveButtonState(selectDays.isNullOrEmpty().not())
    }

    /**
     * This follows the same pattern as selectWeekly. The message is built with false so that the
     * final updateSaveButtonState call alone decides whether save is enabled.
     */
    private fun selectMonthly(isSelectAdapterData: Boolean = true) {
        binding.rbMonthly.isChecked = true
        binding.recyclerMonthly.visible()
        binding.txtMonthlyMessage.visible()
        if (isSelectAdapterData) {
            selectDays?.clear()
        }
        setAdapterData(false, monthlyAdapter)
        setMonthlyMessage(false)
        unselectOnDueDate()
        unselectEveryDay()
        unselectWeekly()
        updateSaveButtonState(selectDays.isNullOrEmpty().not())
    }

    /**
     * Resets the radio text style and hides the remind-again controls, the interval field and the
     * due-date message.
     */
    private fun unselectOnDueDate() {
        TextViewCompat.setTextAppearance(binding.rbOnDueDate, R.style.TextView_LightFont_NormalStyle_DarkSecondary_Medium)
        binding.rbOnDueDate.isChecked = false
        binding.layoutParentRemindAgain.gone()
        binding.txtIfNotPaid.gone()
        binding.txtIfNotPaid.gone()
        binding.editDays.gone()
        binding.txtDays.gone()
        binding.txtOnDueDateMessage.gone()
        binding.viewSeparatorDueDate.gone()
    }

    private fun unselectEveryDay() {
        TextViewCompat.setTextAppearance(binding.rbEveryDay, R.style.TextView_LightFont_NormalStyle_DarkSecondary_Medium)
        binding.rbEveryDay.isChecked = false
        binding.txtEveryDayMessage.gone()
        binding.viewSeparatorEveryDay.gone()
    }

    private fun unselectWeekly() {
        TextViewCompat.setTextAppearance(binding.rbWeekly, R.style.TextView_LightFont_NormalStyle_DarkSecondary_Medium)
        binding.rbWeekly.isChecked = false
        binding.tsWeekly.gone()
        binding.recyclerWeekly.gone()
        // updateSelection is called with no argument, so the weekly grid is refreshed using the
        // adapter's defaults.
        weeklyAdapter?.updateSelection()
        binding.txtWeeklyMessage.gone()
        binding.viewSeparatorWeekly.gone()
    }

    private fun unselectMonthly() {
        TextViewCompat.setTextAppearance(binding.rbMonthly, R.style.TextView_LightFont_NormalStyle_DarkSecondary_Medium)
        binding.rbMonthly.isChecked = false
        binding.recyclerMonthly.gone()
        monthlyAdapter?.updateSelection()
        binding.txtMonthlyMessage.gone()
    }

    /**
     * For example, WhatsApp with an interval of 1 gives "...on the bill due date and every 1 day";
     * an interval of 3 gives "...every 3 days".
     */
    private fun setOnDueDateMessage() {
        val stringBuilder = StringBuilder("An $modeMsg will be sent on the bill due date")
        if (noOfDaysCycleAfterDueDate != null) {
            stringBuilder.append(" and every $noOfDaysCycleAfterDueDate day")
            if (noOfDaysCycleAfterDueDate != 1) {
                stringBuilder.append("s")
            }
        }
        binding.txtOnDueDateMessage.text = stringBuilder.toString()
    }

    private fun setEveryDayMessage() {
        binding.txtEveryDayMessage.text = "An $modeMsg will be sent every day"
    }

    /**
     * Besides the text, this sets frequencyOfWeek from the toggle and rewrites selectDays into the
     * daysOfWeek order. Save is enabled only when at least one day remains after sorting.
     */
    private fun setWeeklyMessage(isSelectAdapterData: Boolean = true) {
        // Toggle position 0 means every week (1); any other position means alternate weeks (2).
        frequencyOfWeek = if (binding.tsWeekly.checkedTogglePosition == 0) 1 else 2
        val selectedDaysStr = if (selectDays != null && selectDays?.isNotEmpty() == true) {
            // Sorting in place keeps the selection in day order whatever order the days were
            // tapped in, so both the message and the saved list are ordered.
            val selectedItems = sortSelectionList(daysOfWeek)
            selectDays?.clear()
            selectDays?.addAll(selectedItems)
            selectedItems.getFormattedWeekDays()
        } else {
            ""
        }
        val isSelectDaysEmpty = selectedDaysStr.isEmpty()

        binding.txtWeeklyMessage.text = buildString {
            append("An $modeMsg will be sent")
            append(if (frequencyOfWeek == 1) " every week" else " every alternate week")
            if (isSelectDaysEmpty.not()) {
                append(" on $selectedDaysStr")
            }
        }
        if (isSelectAdapterData) {
            updateSaveButtonState(isSelectDaysEmpty.not())
        }
    }

    /**
     * Same pattern as setWeeklyMessage, but sorted by monthDates. For example, taps on 15 then 3
     * are stored as "3", "15".
     */
    private fun setMonthlyMessage(isSelectAdapterData: Boolean = true) {
        val selectedDates = if (selectDays != null && selectDays?.isNotEmpty() == true) {
            val selectedItems = sortSelectionList(monthDates)
            selectDays?.clear()
            selectDays?.addAll(selectedItems)
            selectedItems.getFormattedMonthDays()
        } else {
            ""
        }
        val isSelectDatesEmpty = selectedDates.isEmpty()

        binding.txtMonthlyMessage.text = buildString {
            append("An $modeMsg will be sent every month")
            if (isSelectDatesEmpty.not()) {
                append(" on $selectedDates")
            }
        }
        if (isSelectAdapterData) {
            updateSaveButtonState(isSelectDatesEmpty.not())
        }
    }

    /**
     * Converts selectDays back into grid positions. Monthly strings become their number minus one,
     * so "5" gives 4. Weekly strings go through Utils.getPositionWeekDays. Any negative result,
     * including -1 from a string that is not a number, is dropped.
     */
    private fun setAdapterData(isWeekly: Boolean, adapter: FrequencyDayAdapter?) {
        adapter?.updateSelection(
            selectDays?.mapNotNull {
                if (isWeekly.not()) {
                    try {
                        it.toInt() - 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Analytics.logException(e)
                        -1
                    }
                } else {
                    Utils.getPositionWeekDays(it)
                }.takeIf { it > -1 }
            }
        )
    }

    // Orders the current selection by the order of the given reference list
    private fun sortSelectionList(selectionList: List<String>): List<String> {
        // Each reference entry is passed through Utils.ucFirst and trimmed. A selected entry
        // survives only if it equals one of these, so the result follows the reference order and
        // holds no duplicates.
        val orderedSelection = mutableListOf<String>()
        val selectedDaysList = selectionList.mapNotNull {
            Utils.ucFirst(it)?.trim()
        }
        selectedDaysList.forEach {
            if (it.isNotEmpty() && selectDays?.contains(it) == true) {
                orderedSelection.add(it)
            }
        }
        return orderedSelection
    }

    /**
     * Every validation path ends here. The last caller wins, which is why some message builders
     * skip it when they take a false flag.
     */
    private fun updateSaveButtonState(isEnabled: Boolean) {
        binding.btnSave.isEnabled = isEnabled
    }

    /**
     * Clearing focus before hiding the keyboard keeps the field from reopening it.
     */
    private fun hideKeyboard() {
        binding.editDays.clearFocus()
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            binding.editDays.windowToken,
            0
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Clamps the typed interval to the range 1 to 365 and updates the message and save state. The
     * setText below re-enters this method, and the inequality check then stops the loop.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Text changes made while another option is active, for example by selectOnDueDate before
        // its radio is set, are ignored.
        if (!binding.rbOnDueDate.isChecked) {
            return
        }
        val text = s.toString().trim()
        if (text.isNotEmpty()) {
            // Text that will not parse, such as a number that overflows Int, is treated as too
            // large and handled by the over-365 branch.
            val day = text.toIntOrNull() ?: Int.MAX_VALUE
            if (noOfDaysCycleAfterDueDate == null || noOfDaysCycleAfterDueDate != day) {
                // Values above 365 keep their leading digits within range
                val (value, isValid) = if (day < 1) {
                    null to true
                } else if (day > 365) {
                    // For example, "400" keeps "400", which is over 365, so it becomes 40. "1234"
                    // becomes 123. "0000500" trims to "500" and becomes 50.
                    text.trimStart('0').take(3).toIntOrNull()?.let { if (it > 365) it / 10 else it } to true
                } else {
                    day to false
                }
                // The Boolean tells whether the field text must be rewritten. A value below 1
                // empties the field, an over-range value is replaced by its clamped form, and
                // values from 1 to 365 are left as typed.
                noOfDaysCycleAfterDueDate = value
                // Moving the cursor to the end after setText keeps typing natural after the
                // clamped value replaces the field text.
                if (isValid) {
                    binding.editDays.run {
                        val finalValue = noOfDaysCycleAfterDueDate?.toString()?.trim() ?: ""
                        setText(finalValue)
                        setSelection(finalValue.length)
                    }
                }
            }
        } else {
            noOfDaysCycleAfterDueDate = null
        }
        setOnDueDateMessage()
        // Any empty or zero input disables save and shows a toast.
        val isValidDays = noOfDaysCycleAfterDueDate != null
        if (!isValidDays) {
            context?.run {
                showShortToast("Please enter valid date")
            }
        }
        updateSaveButtonState(isValidDays)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Sends an analytics event tagged with the referral screen, the current screen and the mode.
     * Optional values are added only when they are non-null and non-empty.
     */
    private fun logEvent(
        action: String,
        selection: String? = null,
        remindAgain: String? = null,
        frequency: Int? = null,
        weekType: String? = null,
        days: String? = null,
        dates: String? = null
    ) {
        // This check also makes the referralScreen!! below non-null.
        if (referralScreen.isNullOrEmpty()) return
        Analytics.logEvent(
            action,
            hashMapOf<String, Any>().apply {
                put("ReferralScreen", referralScreen!!)
                put("CurrentScreen", "AutoreminderFrequencySetting")
                put("Mode", analyticsMode)
                if (!selection.isNullOrEmpty()) {
                    put("Selection", selection)
                }
                if (!remindAgain.isNullOrEmpty()) {
                    put("RemindAgain", remindAgain)
                }
                if (frequency != null) {
                    put("Frequency", frequency)
                }
                if (!weekType.isNullOrEmpty()) {
                    put("WeekType", weekType)
                }
                if (!days.isNullOrEmpty()) {
                    put("Days", days)
                }
                if (!dates.isNullOrEmpty()) {
                    put("Dates", dates)
                }
            }
        )
    }

    /**
     * The argument keys shared by newInstance and onCreate.
     */
    companion object {
        private const val KEY_FREQUENCY = "key_frequency"
        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"

        /**
         * Only the frequency and the referral screen go into the arguments Bundle; the listener is
         * assigned to the field directly.
         */
        @JvmStatic
        private fun newInstance(
            frequency: ARFrequency,
            referralScreen: String,
            listener: Listener?
        ) = CustomiseFrequencySheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_FREQUENCY, frequency)
                putString(KEY_REFERRAL_SCREEN, referralScreen)
            }
            this@apply.listener = listener
        }

        /**
         * The sheet is made non-cancelable, so back presses and outside taps do not close it. It
         * closes only through the close button or save.
         */
        @JvmStatic
        fun showDialog(
            frequency: ARFrequency,
            referralScreen: String,
            listener: Listener?,
            fm: FragmentManager,
            tag: String
        ) {
            // Showing the sheet after the FragmentManager has saved its state would throw
            // IllegalStateException, so in that case the call does nothing.
            if (!fm.isStateSaved) {
                newInstance(frequency, referralScreen, listener).apply {
                    isCancelable = false
                }.show(fm, tag)
            }
        }
    }
}
