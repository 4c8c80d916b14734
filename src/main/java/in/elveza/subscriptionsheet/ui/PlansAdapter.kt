/*
 * Lists subscription plans and highlights the one at selectedIndex, which starts at 0. A tap on an
 * unselected row only reports its position through Listener, and the adapter does not change its
 * own selection, so the owner must call updateSelectedIndex to move the highlight. Both updateData
 * and updateSelectedIndex redraw every row, which is how the old and new selected rows both get
 * restyled.
 */
package `in`.elveza.subscriptionsheet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutPlansListItemBinding
import `in`.elveza.subscriptionsheet.data.models.PlanDetailMini

class PlansAdapter : RecyclerView.Adapter<PlansAdapter.ViewHolder>() {

    private val TAG = PlansAdapter::class.java.simpleName

    /**
     * Holds a position, not an item, so after updateData the same index may point at a different
     * plan.
     */
    private var selectedIndex: Int = 0

    private var listener: Listener? = null

    private val data = mutableListOf<PlanDetailMini>()

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun updateData(data: List<PlanDetailMini>) {
        this.data.clear()

        this.data.addAll(data)

        notifyDataSetChanged()
    }

    fun updateSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate<LayoutPlansListItemBinding>(
            inflater,
            R.layout.layout_plans_list_item,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(private val binding: LayoutPlansListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val binding = binding
            val mini = data[position]
            val isItemSelected = selectedIndex == position

            // The activated state lets the row's state-aware drawables show the selected look.
            binding.layoutParentPlan.isActivated = isItemSelected

            @ColorRes val titleColorRes =
                if (isItemSelected) R.color.primary else R.color.black_support

            binding.txtPlanYear.apply {
                text = mini.years

                setTextColor(ContextCompat.getColor(context, titleColorRes))
            }

            val freeText = mini.free
            // Null or blank text gives an empty label; otherwise the trimmed value is wrapped, so
            // " 3 Months " shows as "+3 Months Free".
            binding.txtAdditionalDuration.text = freeText?.trim()?.let { value ->
                if (value.isNotEmpty()) "+$value Free" else ""
            } ?: ""

            binding.root.setOnClickListener {
                // Tapping the row that is already selected does nothing.
                if (selectedIndex != position) {
                    listener?.onPlanSelected(position)
                }
            }
        }
    }

    interface Listener {
        fun onPlanSelected(index: Int)
    }
}
