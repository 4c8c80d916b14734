/*
 * Shows a read-only list of preview rows. Each row gets an icon and a label picked from its item's
 * reminder mode, plus the item's description text. New lists arrive through swapData, which hands
 * a copy to ListAdapter's submitList, so DiffUtil compares it with the previous list off the main
 * thread. PreviewAdapterItemDC decides which rows are kept, moved or rebound. Each row is inflated
 * with data binding from layout_preview_adapter_item.
 */
package `in`.elveza.ar_settings_flow.ui.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ar_settings_flow.data.model.PreviewAdapterItem
import `in`.elveza.databinding.LayoutPreviewAdapterItemBinding

class PreviewAdapter : ListAdapter<PreviewAdapterItem, PreviewAdapter.ViewHolder>(
    PreviewAdapterItemDC()
) {

    inner class ViewHolder(
        private val binding: LayoutPreviewAdapterItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The when covers all three modes, so icon and label are always assigned before use.
         * Adding a ModeOfReminder value would need a new branch here before this compiles.
         */
        fun bind(item: PreviewAdapterItem) {
            val icon: Int
            val label: Int
            when (item.frequency.mode) {
                ModeOfReminder.WHATS_APP -> {
                    icon = R.drawable.ic_whatsapp_new
                    label = R.string.whatsapp
                }

                ModeOfReminder.SMS -> {
                    icon = R.drawable.ic_sms_new
                    label = R.string.sms
                }

                ModeOfReminder.EMAIL -> {
                    icon = R.drawable.ic_email_new
                    label = R.string.email
                }
            }
            binding.imgIcon.setImageDrawable(
                ResourcesCompat.getDrawable(binding.root.resources, icon, null)
            )
            binding.txtMode.text = binding.root.resources.getString(label)
            binding.txtDescription.text = item.description
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder =
        ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_preview_adapter_item,
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    fun swapData(data: List<PreviewAdapterItem>) {
        // submitList ignores a list that is the same instance as the current one. Copying makes a
        // new instance, so the diff still runs when a caller passes back a list object it has
        // changed.
        submitList(data.toMutableList())
    }

    /**
     * Both checks use equals. An item whose fields change therefore counts as removed plus
     * inserted rather than updated, and areContentsTheSame only ever sees items that are already
     * equal.
     */
    class PreviewAdapterItemDC : DiffUtil.ItemCallback<PreviewAdapterItem>() {
        override fun areItemsTheSame(
            oldItem: PreviewAdapterItem,
            newItem: PreviewAdapterItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PreviewAdapterItem,
            newItem: PreviewAdapterItem
        ): Boolean {
            return oldItem == newItem
        }
    }
}
