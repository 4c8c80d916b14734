/*
 * Renders status filter items, each showing a readable status name with a selected or unselected
 * style, and forwards taps to a listener. Selection comes from each StatusAvailable's isSelected
 * flag, not from the adapter. A tap changes nothing locally, so the caller must supply updated
 * items through updateData for the highlight to move.
 */
package `in`.elveza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutAutoReminderJobStatusItemBinding
import `in`.elveza.enums.AutoShareHistoryStatus
import `in`.elveza.pojo.StatusAvailable
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

class HistoryStatusAdapter : RecyclerView.Adapter<HistoryStatusAdapter.ViewHolder>() {

    private var listener: Listener? = null
    private val data: MutableList<StatusAvailable> = mutableListOf()
    private var selectedStatus: String = AutoShareHistoryStatus.ALL.displayName

    /**
     * An empty list leaves the previous items in place, but the adapter still redraws.
     */
    fun updateData(list: List<StatusAvailable>) {
        list.let {
            if (it.isNotEmpty()) {
                data.clear()
                data.addAll(list)
            }
        }
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onStatusClick(status: StatusAvailable)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutAutoReminderJobStatusItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_auto_reminder_job_status_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(private val binding: LayoutAutoReminderJobStatusItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every branch sets the tick icon, text style, colour and activated state, so recycled
         * views never keep another item's look.
         */
        fun bind(status: StatusAvailable ) = with(binding){
            val isSelected = status.isSelected
            val textColorRes: Int
            val font: Int
            if (isSelected) {
                imgDone.visible()
                textColorRes = R.color.white
                font = R.style.TextView_RegularFont_NormalStyle_DarkPrimary_XSmall
            } else {
                imgDone.gone()
                textColorRes = R.color.black_light
                font = R.style.TextView_LightFont_NormalStyle_DarkPrimary_xSmall
            }
            // Both the incoming text and the enum constant name are lowercased, so "shared",
            // "SHARED" and "Shared" all show SHARED's display name. Any unmatched string falls
            // back to ALL's display name.
            val statusValue = when(status.status.lowercase()){
                AutoShareHistoryStatus.FAILED.toString().lowercase()->{
                    AutoShareHistoryStatus.FAILED.displayName
                }
                AutoShareHistoryStatus.PARTIALSUCCESS.toString().lowercase()->{
                    AutoShareHistoryStatus.PARTIALSUCCESS.displayName
                }
                AutoShareHistoryStatus.PENDING.toString().lowercase()->{
                    AutoShareHistoryStatus.PENDING.displayName
                }
                AutoShareHistoryStatus.SHARED.toString().lowercase()->{
                    AutoShareHistoryStatus.SHARED.displayName
                }
                else -> {
                    AutoShareHistoryStatus.ALL.displayName
                }
            }
            txtStatus.apply {
                // The text appearance is applied before setTextColor. That way the explicit colour
                // wins over any colour the style carries.
                TextViewCompat.setTextAppearance(this, font)
                setTextColor(ResourcesCompat.getColor(resources, textColorRes, null))
                text = statusValue
            }
            root.apply {
                // isActivated lets state-list drawables on the root reflect the selection without
                // swapping backgrounds in code.
                isActivated = isSelected
                setOnClickListener { listener?.onStatusClick(status) }
            }
        }
    }
}
