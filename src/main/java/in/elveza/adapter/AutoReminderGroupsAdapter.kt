package `in`.elveza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutAutoReminderGroupItemBinding

/**
 * One radio row per group name; the row equal to selected (ignoring case) is checked. A tap reports
 * the group to the listener, which decides what happens next.
 */
class AutoReminderGroupsAdapter(groupList: List<String>, private val selected: String?) :
    RecyclerView.Adapter<AutoReminderGroupsAdapter.ViewHolder>() {

    private val data: List<String> = groupList.toList()
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onGroupSelect(group: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutAutoReminderGroupItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_auto_reminder_group_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(private val binding: LayoutAutoReminderGroupItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(group: String) {
            binding.groupName.text = group
            binding.groupName.isChecked = group.equals(selected, true)
            // The radio button takes the touch itself, so both it and the row report the tap.
            binding.groupName.setOnClickListener { listener?.onGroupSelect(group) }
            binding.root.setOnClickListener { listener?.onGroupSelect(group) }
        }
    }
}
