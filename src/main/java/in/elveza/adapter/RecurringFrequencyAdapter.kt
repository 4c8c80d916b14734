/*
 * Shows a list of recurring reminder frequencies and reports the user's choice through a listener.
 * Each row's `priority` picks how it is drawn: 0 is a plain info line, anything up to 5 is a
 * selectable radio option with a generated subtitle, 6 is a "more" action, and anything above 6 is
 * a "set new frequency" action. `updateData` replaces the whole list and redraws every row.
 * `setListener` should be called before rows are clicked, because clicks are dropped while no
 * listener is set.
 */
package `in`.elveza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.databinding.LayoutRecurringFrequencyItemBinding
import `in`.elveza.pojo.RecurringFrequencyObject
import `in`.elveza.utils.extensions.getFormattedMonthDays
import `in`.elveza.utils.extensions.getFormattedWeekDays
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

class RecurringFrequencyAdapter : RecyclerView.Adapter<RecurringFrequencyAdapter.EmailFrequencyViewHolder>() {
    /**
     * Owned copy of the rows; `updateData` is the only place that fills it.
     */
    private val data: MutableList<RecurringFrequencyObject> = mutableListOf()
    /**
     * Stays null until `setListener` runs, so click handlers on rows bound before then do nothing.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onFrequencySelect(frequencyObject: RecurringFrequencyObject)
        fun onMoreClick()
        fun onSetNewFrequencyClick()
    }

    inner class EmailFrequencyViewHolder(private val binding: LayoutRecurringFrequencyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each branch resets the visibility of every view it uses, because recycled holders keep
         * whatever state the previous row left behind.
         */
        fun bind(position: Int): Any = with(binding) {
            val frequencyObject = this@RecurringFrequencyAdapter.data[position]
            // Hidden up front so that only the branches that need these views turn them back on.
            newFrequency.gone()
            txtInfo.gone()
            when (frequencyObject.priority) {
                0 -> {
                    radioButton.gone()
                    subTitle.gone()
                    txtInfo.visible()
                    txtInfo.text = frequencyObject.title
                    txtInfo
                }
                in Int.MIN_VALUE..5 -> {
                    radioButton.visible()
                    subTitle.visible()
                    radioButton.isChecked = false
                    val builder = StringBuilder()
                    // A row in this range must carry a non-null frequency, otherwise the `!!`
                    // throws while binding.
                    with(frequencyObject.frequency!!) {
                        when (period) {
                            ARFrequency.Period.WEEKLY -> {
                                // A null `frequencyOfWeek` counts as 1, giving "Every Week"; any
                                // other value, such as 2, gives "alternate Week".
                                if ((frequencyOfWeek ?: 1) == 1)
                                    builder.append("Reminded Every Week on ${days?.getFormattedWeekDays()}")
                                else
                                    builder.append("Reminded alternate Week on ${days?.getFormattedWeekDays()}")
                            }
                            ARFrequency.Period.MONTHLY -> {
                                builder.append("Reminded Every month on ${days?.getFormattedMonthDays()}")
                            }
                            else -> {
                                builder.append("${frequencyObject.subTitle}")
                            }
                        }
                    }
                    subTitle.text = builder.toString()
                    val fontStyle: Int
                    val color: Int
                    // Selected rows get the darker colour and the regular font, unselected rows
                    // the lighter colour and the light font.
                    if (frequencyObject.selected) {
                        color = R.color.black_main
                        fontStyle = R.style.TextView_RegularFont_NormalStyle_DarkPrimary_Medium
                    } else {
                        color = R.color.black_support
                        fontStyle = R.style.TextView_LightFont_NormalStyle_DarkPrimary_Medium
                    }
                    radioButton.text = frequencyObject.title
                    radioButton.isChecked = frequencyObject.selected
                    // The text appearance is applied before the colour, so the explicit colour set
                    // on the next line is the one that shows.
                    radioButton.setTextAppearance(radioButton.context, fontStyle)
                    radioButton.setTextColor(ContextCompat.getColor(radioButton.context, color))
                    // The listener is reattached on every bind, so a recycled view always reports
                    // the row it currently shows.
                    radioButton.setOnClickListener {
                        this@RecurringFrequencyAdapter.listener?.onFrequencySelect(frequencyObject)
                    }
                    radioButton
                }
                6 -> {
                    txtInfo.gone()
                    radioButton.gone()
                    subTitle.gone()
                    newFrequency.visible()
                    newFrequency.text = frequencyObject.title
                    // Clicking this row asks the host for more options and passes no row data.
                    newFrequency.setOnClickListener {
                        this@RecurringFrequencyAdapter.listener?.onMoreClick()
                    }
                }
                else -> {
                    txtInfo.gone()
                    radioButton.gone()
                    subTitle.gone()
                    newFrequency.visible()
                    newFrequency.text = frequencyObject.title
                    // Clicking this row asks the host to create a new frequency and passes no row
                    // data.
                    newFrequency.setOnClickListener {
                        this@RecurringFrequencyAdapter.listener?.onSetNewFrequencyClick()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailFrequencyViewHolder =
        EmailFrequencyViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_recurring_frequency_item,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: EmailFrequencyViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * show up only after another call.
     */
    fun updateData(updatedData: List<RecurringFrequencyObject>) {
        this.data.clear()
        this.data.addAll(updatedData)
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
