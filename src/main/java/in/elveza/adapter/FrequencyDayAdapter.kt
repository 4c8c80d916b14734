/*
 * Shows day labels as tappable items that toggle between a selected and an unselected style.
 * Selection is kept in the adapter as a list of item positions. updateSelection replaces that list
 * wholesale, and a tap flips one entry, but only after setEnable(true). Each tap updates the list
 * first, then tells the listener the position, then redraws just that item.
 */
package `in`.elveza.adapter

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
    private var listener: Listener? = null
    /**
     * Holds indices into frequencies, not the day strings. Duplicates passed to updateSelection
     * are kept, and a tap removes only one occurrence.
     */
    private val selectedFrequencies = mutableListOf<Int>()
    /**
     * Starts false, so taps are ignored until setEnable(true) is called.
     */
    private var isEnable = false

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setEnable(isEnable: Boolean) {
        this.isEnable = isEnable
        notifyDataSetChanged()
    }

    /**
     * Passing null or an empty list clears every selection. Items are copied one by one, so later
     * changes to the caller's list do not reach the adapter.
     */
    fun updateSelection(list: List<Int>? = null) {
        selectedFrequencies.clear()
        list?.forEach { selectedFrequencies.add(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutFrequencyDayItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_frequency_day_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(position)

    override fun getItemCount() = frequencies.size

    interface Listener {
        fun onSelected(position: Int)
        fun onUnSelected(position: Int)
    }

    inner class ViewHolder(private val binding: LayoutFrequencyDayItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = frequencies[position]
            // This value is captured at bind time and the click handler reads it. That stays
            // correct because every toggle calls notifyItemChanged, which rebinds the item and
            // attaches a handler with the new state.
            val isSelected = selectedFrequencies.contains(position)
            val textColor: Int
            val background: Int?
            if (isSelected){
                textColor = R.color.primary
                background = R.drawable.bg_day_selector_item
            }else{
                textColor = R.color.black_support
                // A null background leads to the drawable being cleared below rather than left
                // over from a recycled selected item.
                background = null
            }
            binding.txtDay.setTextColor(
                ResourcesCompat.getColor(
                    binding.txtDay.resources,
                    textColor,
                    null
                )
            )
            binding.txtDay.background = if (background!=null) ResourcesCompat.getDrawable(
                binding.txtDay.resources,
                background,
                null
            ) else null
            binding.txtDay.text = item
            binding.root.setOnClickListener {
                // While disabled, a tap neither changes the selection nor calls the listener.
                if (isEnable) {
                    if (isSelected) {
                        selectedFrequencies.remove(position)
                        listener?.onUnSelected(position)
                        notifyItemChanged(position)
                    } else {
                        selectedFrequencies.add(position)
                        listener?.onSelected(position)
                        notifyItemChanged(position)
                    }
                }
            }
        }
    }

}
