/*
 * Lets the user choose how often an automatic reminder repeats: on the bill due date with an
 * optional repeat cycle in days, every day, on chosen weekdays every week or every alternate week,
 * or on chosen dates each month. Arguments read in onCreate seed the mode and selections.
 * onCreateView then builds two day grids, wires the radio buttons, checkbox, toggle and days
 * field, and restores the saved choice. Each select method shows its own section, hides the other
 * three through the unselect methods and tells the host listener whether Continue may be enabled.
 * The host later calls getFrequency to read the result, or handleVisibility(false) to wipe it.
 */
package `in`.elveza.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.adapter.FrequencyDayAdapter
import `in`.elveza.analytics.Analytics
import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.ARFrequency.Period
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.databinding.FragmentNewFrequencyBinding
import `in`.elveza.enums.AutoReminderSettingsScreenType
import `in`.elveza.framework.FragmentBase
import `in`.elveza.interfaces.ChildFragmentActionListener
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.getFormattedMonthDays
import `in`.elveza.utils.extensions.getFormattedWeekDays
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.invisible
import `in`.elveza.utils.extensions.visible

/**
 * Also acts as the TextWatcher of the days field, so the three overrides at the end of the class
 * handle its edits.
 */
class NewFrequencyFragment: FragmentBase(), TextWatcher {

    companion object {
        const val KEY_TYPE = "key_type"
        const val KEY_PREVIOUS_SCREEN = "key_previous_screen"
        const val KEY_SELECTED_FREQUENCY = "key_selected_frequency"

        /**
         * Arguments and listener are attached right after construction; onCreate later reads
         * KEY_TYPE, KEY_PREVIOUS_SCREEN and KEY_SELECTED_FREQUENCY from the bundle.
         */
        @JvmStatic
        fun newInstance(
            arguments: Bundle?,
            listener: ChildFragmentActionListener
        ): NewFrequencyFragment {
            val fragment = NewFrequencyFragment()
            fragment.arguments = arguments
            fragment.listener = listener
            return fragment
        }
    }

    // region PROPERTIES
    private val TAG = NewFrequencyFragment::class.java.simpleName
    /**
     * Labels for the weekly grid; its seven entries match the seven grid columns, so they fill
     * exactly one row.
     */
    private val weekDays = listOf(
        "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"
    )
    /**
     * Candidate values for weekly selections; setWeeklyMessage filters these against selectDays,
     * which makes the stored order run from Sunday to Saturday.
     */
    private val daysOfWeek = listOf(
        "sunday",
        "monday",
        "tuesday",
        "wednesday",
        "thursday",
        "friday",
        "saturday",
    )
    /**
     * Thirty date labels from "1" to "30". A grid position p stands for date p + 1, so position 14
     * is "15". In the seven-column grid they fill four full rows and two cells of a fifth.
     */
    private val monthDates = (1..30).map { it.toString() }

    private lateinit var binding: FragmentNewFrequencyBinding
    private var weeklyAdapter: FrequencyDayAdapter? = null
    private var monthlyAdapter: FrequencyDayAdapter? = null
    /**
     * Holds weekday values or date strings for whichever mode is active. It stays null until a day
     * is picked or a saved frequency supplies days, and selectItem keeps duplicates out of it.
     */
    private var selectDays: MutableList<String>? = null
    /**
     * Repeat cycle in days after the due date. The days field limits it to 1..365, and it is null
     * whenever the remind-again box is off.
     */
    private var noOfDaysCycleAfterDueDate: Int? = null
    private var type: AutoReminderSettingsScreenType? = null
    private var period: Period? = null
    private var listener: ChildFragmentActionListener? = null
    private var previousScreen: String? = null
    /**
     * Checked by selectItem and unSelectItem, and passed to both adapters.
     */
    private var isEnable = true
    /**
     * 1 means every week and 2 means every alternate week, as written by setWeeklyMessage;
     * getFrequency sets it to null for any mode other than weekly.
     */
    private var frequencyOfWeek : Int? = 1


    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getSerializable(KEY_TYPE) as? AutoReminderSettingsScreenType
            previousScreen = it.getString(KEY_PREVIOUS_SCREEN)
            // Only a saved frequency fills the period and the selections; without one, nothing is
            // preselected.
            it.getParcelable<ARFrequency>(KEY_SELECTED_FREQUENCY)?.let { frequency ->
                period = frequency.period
                selectDays = frequency.days?.toMutableList()
                noOfDaysCycleAfterDueDate = frequency.noOfDaysCycleAfterDueDate
                frequencyOfWeek = frequency.frequencyOfWeek
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_frequency, container, false)
        val context = requireContext()
        val company = CompanyObject.getCurrCompany(context)
        // Without a current company, the screen is returned without grids or listeners, and the
        // app moves to ChangeCompanyActivity.
        if (company == null) {
            showToast("Please select your company")
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            return binding.root
        }

        // Set if not paid message
        getMessageForNotPaid()?.let {
            binding.txtIfNotPaid.text = "If not paid, send $it in every"
        }

        // Listeners are wired before setCurrentSelected so that the restore steps fire the
        // checkbox listener and fill in the messages.
        setupWeeklyRecyclerView()
        setupMonthlyRecyclerView()
        setListeners()
        setCurrentSelected()
        return binding.root
    }

    private fun getMessageForNotPaid(): String? {
        // Returns the channel wording for the if-not-paid label, or null for any other screen
        // type.
        return when(type) {
            AutoReminderSettingsScreenType.FREQUENCY_SMS_NEW -> {
                " SMS"
            }
            AutoReminderSettingsScreenType.FREQUENCY_EMAIL_NEW -> {
                " an Email"
            }
            AutoReminderSettingsScreenType.FREQUENCY_WHATSAPP_NEW -> {
                " an WhatsApp message"
            }
            else -> null
        }
    }

    private fun setupWeeklyRecyclerView() {
        weeklyAdapter = FrequencyDayAdapter(weekDays)
        weeklyAdapter?.setEnable(isEnable)
        weeklyAdapter?.setListener(object : FrequencyDayAdapter.Listener {
            override fun onSelected(position: Int) {
                // A weekly pick is stored as the string returned by Utils.getWeekDaysFromPosition
                // for the tapped position, not as the grid label.
                selectItem(true, Utils.getWeekDaysFromPosition(position.toString()))
            }

            override fun onUnSelected(position: Int) {
                unSelectItem(true, Utils.getWeekDaysFromPosition(position.toString()))
            }
        })
        binding.recyclerWeekly.layoutManager = GridLayoutManager(requireContext(), 7)
        binding.recyclerWeekly.adapter = weeklyAdapter
    }

    private fun setupMonthlyRecyclerView() {
        monthlyAdapter = FrequencyDayAdapter(monthDates)
        monthlyAdapter?.setEnable(isEnable)
        monthlyAdapter?.setListener(object : FrequencyDayAdapter.Listener {
            override fun onSelected(position: Int) {
                // A monthly pick is stored as its 1-based date, so position 0 becomes "1".
                selectItem(false, (position + 1).toString())
            }

            override fun onUnSelected(position: Int) {
                unSelectItem(false, (position + 1).toString())
            }
        })
        binding.recyclerMonthly.layoutManager = GridLayoutManager(requireContext(), 7)
        binding.recyclerMonthly.adapter = monthlyAdapter
    }

    private fun setListeners() {
        binding.rbOnDueDate.setOnClickListener { selectOnDueDate() }
        // Toggling the box shows or hides the days field and recomputes the cycle and the Continue
        // state.
        binding.cbRemindAgain.setOnCheckedChangeListener { _, isChecked ->
            handleDaysEditor(isChecked)
        }
        binding.editDays.apply {
            // Any editor action, such as the keyboard's done key, only hides the keyboard;
            // returning true consumes the action.
            setOnEditorActionListener { v, actionId, event ->
                hideKeyboard()
                true
            }
            // Removing before adding keeps at most one registration of this fragment on the field
            // if setListeners runs again for the same view.
            this.removeTextChangedListener(this@NewFrequencyFragment)
            this.addTextChangedListener(this@NewFrequencyFragment)
        }
        binding.rbEveryDay.setOnClickListener { selectEveryDay() }
        binding.rbWeekly.setOnClickListener { selectWeekly() }
        // Switching between every week and alternate week only rewrites frequencyOfWeek and the
        // message; passing false leaves the Continue state untouched.
        binding.tsWeekly.setOnToggleSwitchChangeListener { position, toggleIsChecked ->
            setWeeklyMessage(false)
        }
        binding.rbMonthly.setOnClickListener { selectMonthly() }
    }

    private fun setCurrentSelected() {
        // A null or unrecognised period leaves all four options unselected.
        when(period) {
            Period.ON_BILL_DUE -> {
                // A saved cycle shows in the days field.
                noOfDaysCycleAfterDueDate?.let { binding.editDays.setText(it.toString()); binding.cbRemindAgain.isChecked = true }
                // The text was set while the due-date option was still unchecked, so onTextChanged
                // ignored it. Checking the box then made handleDaysEditor read the text back into
                // the cycle, and this call shows the section.
                selectOnDueDate()
            }
            Period.DAILY -> selectEveryDay()
            // Passing false keeps the restored days instead of clearing them before the grid is
            // marked.
            Period.WEEKLY -> selectWeekly(false)
            Period.MONTHLY -> selectMonthly(false)
            else -> {}
        }
    }

    private fun selectItem(isWeekly: Boolean, value: String) {
        // If frequency is disabled return function
        if(!isEnable) return

        if (selectDays == null) {
            selectDays = mutableListOf()
        }

        // A value already in the list is ignored, so a repeated tap neither duplicates it nor
        // rebuilds the message.
        if (selectDays?.contains(value) == false) {
            selectDays?.add(value)
            if (isWeekly) {
                setWeeklyMessage()
            } else {
                setMonthlyMessage()
            }
        }
    }

    private fun unSelectItem(isWeekly: Boolean, value: String) {
        // If frequency is disabled return function
        if(!isEnable) return

        // Removing a value that is absent, or removing from a null list, changes nothing, but the
        // message and Continue state are still rebuilt.
        selectDays?.remove(value)
        if (isWeekly) {
            setWeeklyMessage()
        } else {
            setMonthlyMessage()
        }
    }

    private fun selectOnDueDate() {
        binding.rbOnDueDate.apply {
            TextViewCompat.setTextAppearance(this, R.style.TextView_RegularFont_NormalStyle_DarkSecondary_Medium)
            this.isChecked = true
        }

        binding.layoutParentRemindAgain.visible()
        binding.txtIfNotPaid.visible()

        // Re-applies the current checkbox state so the field, the cycle and the Continue state
        // match it.
        handleDaysEditor(binding.cbRemindAgain.isChecked)

        binding.txtOnDueDateMessage.visible()
        binding.viewSeparatorDueDate.visible()

        // Due-date mode uses no days, so picks left over from another mode are dropped here.
        selectDays?.clear()

        unselectEveryDay()
        unselectWeekly()
        unselectMonthly()

        logEvent("OnBillDueDate")
    }

    private fun handleDaysEditor(isChecked: Boolean) {
        // Continue is allowed when the box is off, or when it is on and the field has text. For
        // example, box on with "7" sets the cycle to 7 and enables Continue, while box on with an
        // empty field disables it.
        var continueEnabled = false
        if (isChecked) {
            binding.txtIfNotPaid.visible()
            binding.editDays.visible()
            binding.txtDays.visible()
            val daysText = binding.editDays.text?.toString()?.trim()
            if (daysText != null && daysText.isNotEmpty()) {
                noOfDaysCycleAfterDueDate = daysText.toInt()
                continueEnabled = true
            } else {
                noOfDaysCycleAfterDueDate = null
            }
        } else {
            hideKeyboard()
            binding.txtIfNotPaid.gone()
            binding.editDays.gone()
            binding.txtDays.gone()
            noOfDaysCycleAfterDueDate = null
            continueEnabled = true
        }
        setOnDueDateMessage()
        listener?.updateContinueButtonStatus(continueEnabled)
    }

    private fun selectEveryDay() {
        binding.rbEveryDay.apply {
            TextViewCompat.setTextAppearance(this, R.style.TextView_RegularFont_NormalStyle_DarkSecondary_Medium)
            this.isChecked = true
        }


        binding.txtEveryDayMessage.visible()
        binding.viewSeparatorEveryDay.visible()

        // Every-day mode takes no days, so Continue is enabled unconditionally below.
        selectDays?.clear()
        setEveryDayMessage()

        unselectOnDueDate()
        unselectWeekly()
        unselectMonthly()

        listener?.updateContinueButtonStatus(true)

        logEvent("Everyday")
    }

    private fun selectWeekly(isClear: Boolean = true) {
        binding.rbWeekly.apply {
            TextViewCompat.setTextAppearance(this, R.style.TextView_RegularFont_NormalStyle_DarkSecondary_Medium)
            this.isChecked = true
        }

        binding.tsWeekly.visible()
        // Maps frequencyOfWeek to a toggle position: 2 gives position 1, and 1 or null gives
        // position 0.
        binding.tsWeekly.setCheckedTogglePosition(frequencyOfWeek?.let { if(it>1) it-1 else 0} ?:kotlin.run {0} ,true)
        binding.recyclerWeekly.visible()
        binding.txtWeeklyMessage.visible()
        binding.viewSeparatorWeekly.visible()

        if(isClear){
            selectDays?.clear()
        }
        // Marks the grid from selectDays; after a clear, nothing is marked.
        setAdapterData(true, weeklyAdapter)

        unselectOnDueDate()
        unselectEveryDay()
        unselectMonthly()

        // Continue is enabled only if some day is already selected, as with a restored weekly
        // frequency that has days.
        listener?.updateContinueButtonStatus(selectDays.isNullOrEmpty().let { !it })

        logEvent("Weekly")
    }

    private fun selectMonthly(isClear: Boolean = true) {
        binding.rbMonthly.apply {
            TextViewCompat.setTextAppearance(this, R.style.TextView_RegularFont_NormalStyle_DarkSecondary_Medium)
            this.isChecked = true
        }


        binding.recyclerMonthly.visible()
        binding.txtMonthlyMessage.visible()
        if(isClear){
            selectDays?.clear()
        }
        setAdapterData(false, monthlyAdapter)
        // Passing false builds the message from the current days without touching the Continue
        // state, which is set just below.
        setMonthlyMessage(false)

        unselectOnDueDate()
        unselectEveryDay()
        unselectWeekly()

        listener?.updateContinueButtonStatus(selectDays.isNullOrEmpty().let { !it })

        logEvent("Monthly")
    }

    private fun unselectOnDueDate() {
        binding.rbOnDueDate.apply {
            TextViewCompat.setTextAppearance(this, R.style.TextView_LightFont_NormalStyle_DarkSecondary_Medium)
            this.isChecked = false
        }

        binding.layoutParentRemindAgain.gone()
        binding.txtIfNotPaid.gone()

        binding.txtIfNotPaid.gone()
        binding.editDays.gone()
        binding.txtDays.gone()

        binding.txtOnDueDateMessage.gone()
        binding.viewSeparatorDueDate.gone()

    }

    private fun unselectEveryDay() {
        binding.rbEveryDay.apply {
            TextViewCompat.setTextAppearance(this, R.style.TextView_LightFont_NormalStyle_DarkSecondary_Medium)
            this.isChecked = false
        }

        binding.txtEveryDayMessage.gone()
        binding.viewSeparatorEveryDay.gone()
    }

    private fun unselectWeekly() {
        binding.rbWeekly.apply {
            TextViewCompat.setTextAppearance(this, R.style.TextView_LightFont_NormalStyle_DarkSecondary_Medium)
            this.isChecked = false
        }

        binding.tsWeekly.gone()
        binding.recyclerWeekly.gone()
        // Called with no argument when the weekly section is hidden.
        weeklyAdapter?.updateSelection()

        binding.txtWeeklyMessage.gone()
        binding.viewSeparatorWeekly.gone()
    }

    private fun unselectMonthly() {
        binding.rbMonthly.apply {
            TextViewCompat.setTextAppearance(this, R.style.TextView_LightFont_NormalStyle_DarkSecondary_Medium)
            this.isChecked = false
        }

        binding.recyclerMonthly.gone()
        monthlyAdapter?.updateSelection()

        binding.txtMonthlyMessage.gone()
    }

    private fun setOnDueDateMessage() {
        // Builds the due-date summary from the channel and the cycle. For example, the SMS type
        // with a cycle of 3 gives "An SMS will be sent on the bill due date and every 3 days", and
        // a cycle of 1 drops the final "s".
        binding.txtOnDueDateMessage.text = StringBuilder().apply {

            val messageType = when(type) {
                AutoReminderSettingsScreenType.FREQUENCY_SMS_NEW -> {
                    "n SMS"
                }
                AutoReminderSettingsScreenType.FREQUENCY_EMAIL_NEW -> {
                    "n Email"
                }
                AutoReminderSettingsScreenType.FREQUENCY_WHATSAPP_NEW -> {
                    "n WhatsApp message"
                }
                else -> {
                    " communication"
                }
            }

            append("A").append(messageType).append(" will be sent on the bill due date")
            noOfDaysCycleAfterDueDate?.let {
                append(" and every $it day")
                if (it != 1) {
                    append("s")
                }
            }

        }.toString()
    }

    private fun setEveryDayMessage() {
        // Uses the same wording pattern without a cycle, for example "An Email will be sent every
        // day".
        binding.txtEveryDayMessage.text = StringBuilder().apply {

            val messageType = when(type) {
                AutoReminderSettingsScreenType.FREQUENCY_SMS_NEW -> {
                    "n SMS"
                }
                AutoReminderSettingsScreenType.FREQUENCY_EMAIL_NEW -> {
                    "n Email"
                }
                AutoReminderSettingsScreenType.FREQUENCY_WHATSAPP_NEW -> {
                    "n WhatsApp message"
                }
                else -> {
                    " communication"
                }
            }

            append("A").append(messageType).append(" will be sent every day")
        }.toString()
    }

    private fun setWeeklyMessage(isClear : Boolean = true) {
        // Reads the toggle: position 0 gives 1, and any other position gives 2.
        frequencyOfWeek = if(binding.tsWeekly.getCheckedTogglePosition() == 0) 1 else 2
        val days = if (!selectDays.isNullOrEmpty()) {
            // Rebuilds selectDays in daysOfWeek order, so the stored list and the text follow the
            // week rather than the order of taps. An empty list yields "", which leaves out the
            // day part.
            val list = daysOfWeek.sortSelectionList()
            selectDays?.clear()
            selectDays?.addAll(list)
            list.getFormattedWeekDays()
        } else {
            ""
        }
        val hasDays = !TextUtils.isEmpty(days)
        binding.txtWeeklyMessage.text = StringBuilder().apply {

            val messageType = when(type) {
                AutoReminderSettingsScreenType.FREQUENCY_SMS_NEW -> {
                    "n SMS"
                }
                AutoReminderSettingsScreenType.FREQUENCY_EMAIL_NEW -> {
                    "n Email"
                }
                AutoReminderSettingsScreenType.FREQUENCY_WHATSAPP_NEW -> {
                    "n WhatsApp message"
                }
                else -> {
                    " communication"
                }
            }
            append("A").append(messageType).append(" will be sent")
            if (frequencyOfWeek == 1) {
                append(" every week")
            } else {
                append(" every alternate week")
            }

            if (hasDays) {
                append(" on ").append(days)
            }
        }.toString()
        // Callers that only refresh the text pass false so the Continue state is not overwritten.
        if (isClear) {
            listener?.updateContinueButtonStatus(hasDays)
        }
    }

    private fun setMonthlyMessage(isClear : Boolean = true) {
        val days = if (!selectDays.isNullOrEmpty()) {
            // Performs the same rebuild as the weekly case, but against monthDates, so the dates
            // follow the order of that list.
            val list = monthDates.sortSelectionList()
            selectDays?.clear()
            selectDays?.addAll(list)
            list.getFormattedMonthDays()
        } else {
            ""
        }
        val hasDays = !TextUtils.isEmpty(days)
        binding.txtMonthlyMessage.text = StringBuilder().apply {

            val messageType = when(type) {
                AutoReminderSettingsScreenType.FREQUENCY_SMS_NEW -> {
                    "n SMS"
                }
                AutoReminderSettingsScreenType.FREQUENCY_EMAIL_NEW -> {
                    "n Email"
                }
                AutoReminderSettingsScreenType.FREQUENCY_WHATSAPP_NEW -> {
                    "n WhatsApp message"
                }
                else -> {
                    " communication"
                }
            }

            append("A").append(messageType).append(" will be sent every month")

            if (hasDays) {
                append(" on ").append(days)
            }
        }.toString()
        if (isClear) {
            listener?.updateContinueButtonStatus(hasDays)
        }
    }

    /**
     * Turns selectDays into grid positions. Weekly values go through Utils.getPositionWeekDays,
     * and monthly values become the date minus one, so "15" becomes 14. Negative positions and
     * unparsable dates are skipped, and the parse failure is logged. A null selectDays passes null
     * to the adapter.
     */
    private fun setAdapterData(isWeekly: Boolean, adapter: FrequencyDayAdapter?) {
        var selection: ArrayList<Int>? = null
        selectDays?.let {

            selection = arrayListOf()

            selectDays?.forEach {
                var position = -1
                if (isWeekly) {
                    position = Utils.getPositionWeekDays(it)
                } else {
                    try {
                        position = it.toInt() - 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Analytics.logException(e)
                    }
                }

                if (position > -1) {
                    selection?.add(position)
                }
            }
        }
        adapter?.updateSelection(selection)
    }

    /**
     * Keeps each entry of the receiver, after Utils.ucFirst and trim, that is non-empty and
     * present in selectDays. The result follows the receiver's order, not the order in selectDays.
     */
    private fun List<String>.sortSelectionList(): List<String> {
        val list = arrayListOf<String>()
        this.map {
            val key = Utils.ucFirst(it)?.trim()
            if(key != null) {
                list.add(key)
            }
        }

        val result = list.toMutableList()
            val select = result.asSequence()
                .filter { it.isNotEmpty() }
                .filter { selectDays?.contains(it) == true }
                .toMutableList()

        return select
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private fun hideKeyboard() {
        binding.editDays.clearFocus()
        // If the service is not an InputMethodManager, the hide step is skipped.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.editDays.windowToken, 0)
    }

    private fun logEvent(key: String) {
        // Logs only when a referring screen was passed and the type is one of the three
        // new-frequency types; otherwise it returns without logging.
        previousScreen?.takeIf { it.isNotEmpty() }?.let { from ->

            val currentScreen = when(type) {
                AutoReminderSettingsScreenType.FREQUENCY_SMS_NEW -> {
                    "AutoreminderSMSFrequencySetting"
                }
                AutoReminderSettingsScreenType.FREQUENCY_EMAIL_NEW -> {
                    "AutoreminderEmailFrequencySetting"
                }
                AutoReminderSettingsScreenType.FREQUENCY_WHATSAPP_NEW -> {
                    "AutoreminderWhatsAppFrequencySetting"
                }
                else -> null
            }?.takeIf { it.isNotEmpty() } ?: return

            val properties = HashMap<String, Any?>().apply {
                put("ReferralScreen", previousScreen)
                put("CurrentScreen", currentScreen)
            }

            Analytics.logEvent(key, properties)
        }
    }

    // region FUNCTIONS
    fun handleVisibility(isVisible: Boolean) {
        // Hiding clears every selection and unselects all four options, so showing the screen
        // again starts empty rather than from the earlier choice.
        if (isVisible) {
            binding.scrollLayout.visible()
        } else {
            selectDays = null
            frequencyOfWeek = null
            noOfDaysCycleAfterDueDate = null
            period = null
            binding.scrollLayout.invisible()
            unselectOnDueDate()
            unselectEveryDay()
            unselectWeekly()
            unselectMonthly()
        }
    }

    fun getFrequency(): ARFrequency? {
        // The period comes from whichever option is checked, and fields the period does not use
        // are nulled so the result carries only its own settings. For example, weekly keeps the
        // days and frequencyOfWeek but drops the cycle.
        hideKeyboard()

        period = when {
            binding.rbOnDueDate.isChecked -> {
                frequencyOfWeek = null
                selectDays = null
                Period.ON_BILL_DUE
            }
            binding.rbEveryDay.isChecked -> {
                frequencyOfWeek = null
                selectDays = null
                noOfDaysCycleAfterDueDate = null
                Period.DAILY
            }
            binding.rbWeekly.isChecked -> {
                noOfDaysCycleAfterDueDate = null
                Period.WEEKLY
            }
            binding.rbMonthly.isChecked -> {
                frequencyOfWeek = null
                noOfDaysCycleAfterDueDate = null
                Period.MONTHLY
            }
            else -> null
        }

        return if (period != null) {
            ARFrequency(
                ModeOfReminder.SMS,
                period!!,
                selectDays?.toMutableList(),
                noOfDaysCycleAfterDueDate,
                frequencyOfWeek
            )
        } else {
            // With no option checked, Continue is disabled and null is returned.
            listener?.updateContinueButtonStatus(false)
            null
        }
    }

    //endregion

    //region TextWatcher
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Edits count only in due-date mode, which also skips the setText call made in
        // setCurrentSelected.
        if (!binding.rbOnDueDate.isChecked) return
        var isInvalidDate = false
        val text = s.toString().trim()
        if (text.isNotEmpty()) {
            // Text that does not fit an Int is treated as Int.MAX_VALUE, so it takes the too-large
            // branch.
            val value = text.toIntOrNull() ?: Int.MAX_VALUE
            // This equality check stops the setText below from looping: the rewritten text parses
            // to the value just stored, so the re-entrant call skips this block.
            if (noOfDaysCycleAfterDueDate != value) {
                // Allowed range is 1..365; too large input keeps its leading digits within range
                noOfDaysCycleAfterDueDate = when {
                    // Zero or negative input clears the cycle and the field. For example, "0"
                    // becomes empty, and that re-entrant empty edit then shows the toast.
                    value < 1 -> {
                        isInvalidDate = true
                        null
                    }
                    value > 365 -> {
                        isInvalidDate = true
                        // For example, "4000" keeps "400", which is still above 365 and becomes
                        // 40. Likewise, "366" becomes 36, a long run of nines becomes 99, and
                        // leading zeros are dropped first.
                        text.trimStart('0').take(3).toIntOrNull()?.let { if (it > 365) it / 10 else it }
                    }
                    else -> value
                }
                if (isInvalidDate) {
                    binding.editDays.apply {
                        val input = noOfDaysCycleAfterDueDate?.toString()?.trim() ?: ""
                        // setText fires onTextChanged again; the caret is moved to the end so
                        // typing continues after the kept digits.
                        setText(input)
                        setSelection(input.length)
                    }
                }
            }
        } else {
            noOfDaysCycleAfterDueDate = null
        }

        // An empty or cleared field leaves the cycle null, which disables Continue and shows the
        // toast.
        val enable = noOfDaysCycleAfterDueDate != null
        setOnDueDateMessage()
        if (!enable) {
            showToast("Please enter valid date")
        }
        listener?.updateContinueButtonStatus(enable)
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
