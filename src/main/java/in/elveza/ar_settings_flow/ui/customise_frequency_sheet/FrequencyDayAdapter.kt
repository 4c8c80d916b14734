/*
 * Renders a list of day labels and highlights the positions held in selectedFrequencies, giving
 * them the primary colour and a selector background. The adapter never changes the selection
 * itself. Taps are reported to the listener as onSelected or onUnSelected with the row position.
 * The highlight changes only when the owner calls updateSelection with a new position list, which
 * rebinds every row.
 */
package `in`.elveza.ar_settings_flow.ui.customise_frequency_sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutFrequencyDayItemBinding

class FrequencyDayAdapter(private val frequencies: List<String>) :
    RecyclerView.Adapter<FrequencyDayAdapter.ViewHolder>() {

    private val TAG = FrequencyDayAdapter::class.java.simpleName
    /**
     * Holds positions (indexes into frequencies), not day strings; duplicates are kept as given.
     */
    private val selectedFrequencies = arrayListOf<Int>()
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Replaces the selection rather than merging into it, so passing null clears every highlight.
     * notifyDataSetChanged is used because any subset of rows may have changed.
     */
    fun updateSelection(list: List<Int>? = null) {
        selectedFrequencies.clear()
        list?.forEach {
            selectedFrequencies.add(it)
        }
        notifyDataSetChanged()
    }

    interface Listener {
        fun onSelected(position: Int)
        fun onUnSelected(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LayoutFrequencyDayItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_frequency_day_item,
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(position)

    override fun getItemCount(): Int = frequencies.size

    inner class ViewHolder(private val binding: LayoutFrequencyDayItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val context = binding.txtDay.resources
            val day = frequencies[position]
            // isSelected is captured at bind time, so the click below reports the state shown when
            // the row was last bound. For example, tapping a highlighted position 2 calls
            // onUnSelected(2).
            val isSelected = selectedFrequencies.contains(position)
            val colorResId: Int
            val selectedDrawable: Int?
            if (isSelected) {
                colorResId = R.color.primary
                selectedDrawable = R.drawable.bg_day_selector_item
            } else {
                colorResId = R.color.black_support
                // A null drawable clears any background left on a recycled holder from a
                // previously selected row.
                selectedDrawable = null
            }

            binding.txtDay.apply {
                setTextColor(ResourcesCompat.getColor(context, colorResId, null))
                background = selectedDrawable?.let { ResourcesCompat.getDrawable(context, it, null) }
                text = day
            }

            binding.root.setOnClickListener {
                if (isSelected.not()) {
                    listener?.onSelected(position)
                } else {
                    listener?.onUnSelected(position)
                }
            }
        }
    }
}
