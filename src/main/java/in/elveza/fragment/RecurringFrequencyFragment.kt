/*
 * Shows a pickable list of auto-reminder frequencies and reports the user's choice to a parent
 * screen. onCreate reads the frequency list, the preselected item, the screen type and the
 * referring screen from the arguments, then builds displayFrequencies. That list is bracketed by
 * an info header and an add row, with the frequencies cut to five plus a MORE row when longer.
 * onCreateView inflates the layout, marks the preselection and attaches an adapter fed from that
 * same list. Selection changes, MORE and add clicks rewrite displayFrequencies and push it back to
 * the adapter. They also notify the ChildFragmentActionListener supplied through newInstance.
 */
package `in`.elveza.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.elveza.R
import `in`.elveza.adapter.RecurringFrequencyAdapter
import `in`.elveza.analytics.Analytics
import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.databinding.FragmentRecurringFrequencyBinding
import `in`.elveza.enums.AutoReminderSettingsScreenType
import `in`.elveza.framework.FragmentBase
import `in`.elveza.interfaces.ChildFragmentActionListener
import `in`.elveza.interfaces.FrequencyChangeListener
import `in`.elveza.pojo.RecurringFrequencyObject
import `in`.elveza.utils.extensions.invisible
import `in`.elveza.utils.extensions.visible

class RecurringFrequencyFragment : FragmentBase() {
    private lateinit var binding: FragmentRecurringFrequencyBinding
    private var frequencyChangeListener: FrequencyChangeListener? = null
    private var listener: ChildFragmentActionListener? = null
    private var adapter: RecurringFrequencyAdapter? = null
    private var selectedFrequency: RecurringFrequencyObject? = null
    private var type: AutoReminderSettingsScreenType? = null
    private var previousScreen: String? = null
    private val info = "Select Frequency for Auto Reminder:"
    /**
     * Every frequency read from the arguments, kept sorted by priority; displayFrequencies is the
     * possibly shortened copy the adapter shows.
     */
    private val frequencies = mutableListOf<RecurringFrequencyObject>()
    private val displayFrequencies = mutableListOf<RecurringFrequencyObject>()
    private var shouldShow: Boolean = true

    /**
     * Arguments are read here rather than in onCreateView, so displayFrequencies is built once per
     * fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getParcelableArray("key_frequency_list")?.mapNotNull { item ->
                item as? RecurringFrequencyObject
            }?.let { frequencies ->
                this.frequencies.addAll(frequencies.sortedBy { frequencyItem -> frequencyItem.priority })
            }
            shouldShow = it.getBoolean("is_enable", true)
            selectedFrequency = it.getParcelable("key_selected_frequency")
            type = it.getSerializable("key_type") as? AutoReminderSettingsScreenType
            previousScreen = it.getString("key_previous_screen")
        }

        shouldShow = arguments?.getBoolean("is_enable", true) ?: false
        // With nothing to choose, the parent is asked to switch to the alternate fragment and no
        // rows are built.
        if (frequencies.isEmpty()) {
            listener?.showAlternateFragment(true)
        } else {
            // The info row has priority 0, "MORE" 6 and the add row 7, so sorting keeps them around the frequencies
            displayFrequencies.add(getInfoFrequency())
            // With seven frequencies the list holds the info row, the first five, MORE and the add
            // row, eight rows in all; with three it holds the info row, all three and the add row,
            // five in all.
            if (frequencies.size > 5) {
                displayFrequencies.addAll(frequencies.take(5))
                displayFrequencies.add(RecurringFrequencyObject("MORE", "", null, false, 6))
            } else {
                displayFrequencies.addAll(frequencies)
            }
            displayFrequencies.add(RecurringFrequencyObject("+ ADD NEW FREQUENCY", "", null, false, 7))
            if (displayFrequencies.size > 1)
                displayFrequencies.sortBy { frequencyItem -> frequencyItem.priority }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recurring_frequency, container, false)
        // setView runs before setupRecyclerView so the selected flags are already set when the
        // adapter first receives displayFrequencies.
        setView()
        manageListVisibility(shouldShow)
        setupRecyclerView()

        return binding.root
    }

    private fun setView() {
        // If an item was preselected, the parent's continue button is enabled straight away.
        selectFrequency(selectedFrequency)
        selectedFrequency?.run {
            listener?.updateContinueButtonStatus(true)
        }
    }

    private fun getInfoFrequency(): RecurringFrequencyObject {
        return RecurringFrequencyObject(info, "", null, false, 0)
    }

    private fun setupRecyclerView() {
        val recurringFrequencyAdapter = RecurringFrequencyAdapter().apply {
            setListener(object : RecurringFrequencyAdapter.Listener {
                override fun onFrequencySelect(frequency: RecurringFrequencyObject) {
                    // The adapter is handed the whole list again after the selected flags change.
                    selectFrequency(frequency)
                    this@apply.updateData(displayFrequencies)
                    listener?.updateContinueButtonStatus(true)
                }

                override fun onSetNewFrequencyClick() {
                    // The AddFrequency analytics event is logged only when a referring screen was
                    // passed and the type is one of the three listed screen types. Either way, the
                    // parent is then told to show the alternate fragment.
                    if (!previousScreen.isNullOrEmpty()) {
                        var currentScreen: String? = null
                        when (type) {
                            AutoReminderSettingsScreenType.FREQUENCY_SMS_OLD -> {
                                currentScreen = "AutoreminderSMSFrequencySetting"
                            }
                            AutoReminderSettingsScreenType.FREQUENCY_EMAIL_OLD -> {
                                currentScreen = "AutoreminderEmailFrequencySetting"
                            }
                            AutoReminderSettingsScreenType.FREQUENCY_WHATSAPP_OLD -> {
                                currentScreen = "AutoreminderWhatsAppFrequencySetting"
                            }
                            else -> {}
                        }
                        if (!currentScreen.isNullOrEmpty()) {
                            val data = HashMap<String, Any?>()
                            data["ReferralScreen"] = previousScreen
                            data["CurrentScreen"] = currentScreen
                            Analytics.logEvent("AddFrequency", data)
                        }
                    }
                    listener?.showAlternateFragment(false)
                }

                override fun onMoreClick() {
                    // Expands to every frequency, bracketed again by the info and add rows. No
                    // sort runs here because the frequencies are already in priority order.
                    displayFrequencies.clear()
                    displayFrequencies.add(getInfoFrequency())
                    displayFrequencies.addAll(frequencies)
                    // Re-applies the selected flag to the freshly added items, so the choice
                    // survives the expansion.
                    selectFrequency(selectedFrequency)
                    displayFrequencies.add(RecurringFrequencyObject("+ ADD NEW FREQUENCY", "", null, false, 7))
                    this@apply.updateData(displayFrequencies)
                }
            })
            updateData(displayFrequencies)
        }
        this.adapter = recurringFrequencyAdapter
        binding.frequencyList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = recurringFrequencyAdapter
        }
    }

    /**
     * Sets the selected flag with ==, so equals on RecurringFrequencyObject decides which rows
     * light up. Calling it with no argument clears every row.
     */
    private fun selectFrequency(selectedFrequency: RecurringFrequencyObject? = null) {
        this.selectedFrequency = selectedFrequency
        for (frequency in displayFrequencies) {
            frequency.selected = frequency == selectedFrequency
        }
    }

    companion object {
        const val KEY_ENABLE = "is_enable"
        const val KEY_FREQUENCY_LIST = "key_frequency_list"
        const val KEY_PREVIOUS_SCREEN = "key_previous_screen"
        const val KEY_SELECTED_FREQUENCY = "key_selected_frequency"
        const val KEY_TYPE = "key_type"

        /**
         * The listeners are held in fields and are not part of the arguments bundle. The bundle
         * keys must match the constants above.
         */
        fun newInstance(
            bundle: Bundle,
            listener: ChildFragmentActionListener?,
            frequencyChangeListener: FrequencyChangeListener? = null,
        ): RecurringFrequencyFragment {
            return RecurringFrequencyFragment().apply {
                arguments = bundle
                this.listener = listener
                this.frequencyChangeListener = frequencyChangeListener
            }
        }
    }

    fun resetSelection() {
        selectFrequency()
        adapter?.updateData(displayFrequencies)
    }

    /**
     * Reads binding, so it must not be called before onCreateView has run; invisible keeps the
     * list's space in the layout.
     */
    fun manageListVisibility(show: Boolean) {
        binding.frequencyList.apply {
            if (show)
                visible()
            else
                invisible()
        }
    }

    fun getSelectedFrequency(): ARFrequency? {
        return selectedFrequency?.frequency
    }

}
