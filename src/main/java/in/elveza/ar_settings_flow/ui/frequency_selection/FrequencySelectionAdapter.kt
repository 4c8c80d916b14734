/*
 * Shows reminder frequency entries in a RecyclerView, one row per FrequencyAdapterItem. New data
 * comes in through swapData, which hands a fresh list to ListAdapter, and the diff callback
 * decides which rows change. onBindViewHolder passes each item to the holder along with whether it
 * is the final row. The holder maps the reminder mode to an icon and a label, fills in the title,
 * the optional description and the recommended badge, and sends edit taps to the listener given
 * through setListener.
 */
package `in`.elveza.ar_settings_flow.ui.frequency_selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.FrequencyAdapterItem
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.databinding.LayoutFrequencySelectionAdapterItemBinding
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

class FrequencySelectionAdapter : ListAdapter<FrequencyAdapterItem, FrequencySelectionAdapter.ViewModel>(FrequencyAdapterItemDC()) {

    private val TAG = FrequencySelectionAdapter::class.simpleName
    /**
     * This is nullable, so rows can be bound before setListener is called, and edit taps then do
     * nothing.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewModel {
        val binding = DataBindingUtil.inflate<LayoutFrequencySelectionAdapterItemBinding>(
            LayoutInflater.from(
                parent.context
            ),
            R.layout.layout_frequency_selection_adapter_item,
            parent,
            false
        )
        return ViewModel(binding)
    }

    override fun onBindViewHolder(holder: ViewModel, position: Int) {
        val size = itemCount
        // With three items, only position 2 gives isLast true.
        val isLast = size == position + 1
        val item = getItem(position)
        holder.bind(isLast, item)
    }


    inner class ViewModel(private val binding: LayoutFrequencySelectionAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(isLast: Boolean, item: FrequencyAdapterItem) {
            val frequency = item.frequency
            // The separator is shown only on the final row and hidden on every other row.
            if (isLast) binding.viewSeparator.visible() else
                binding.viewSeparator.gone()
            // This when has no else branch, so a new ModeOfReminder value needs a branch here and
            // in the label mapping below.
            val icon = when (frequency.mode) {
                ModeOfReminder.WHATS_APP -> R.drawable.ic_whatsapp_new
                ModeOfReminder.SMS -> R.drawable.ic_sms_new
                ModeOfReminder.EMAIL -> R.drawable.ic_email_new
            }
            val mode = when (frequency.mode) {
                ModeOfReminder.WHATS_APP -> R.string.whatsapp
                ModeOfReminder.SMS -> R.string.sms
                ModeOfReminder.EMAIL -> R.string.email
            }
            binding.imgIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    binding.root.resources, icon, null
                )
            )
            binding.txtMode.text = binding.root.resources.getString(mode)
            binding.txtFrequency.text = item.title
            // An empty description hides the details view instead of leaving a blank line.
            if (item.description.isNotEmpty())
                binding.txtFrequencyDetails.let {
                    it.visible()
                    it.text = item.description
                }
            else binding.txtFrequencyDetails.gone()
            if (item.isRecommended) binding.txtRecommended.visible() else binding.txtRecommended.gone()
            // The listener is read at tap time, so one set after binding still gets taps, while
            // the frequency is the one captured at this bind.
            binding.txtBtnEdit.setOnClickListener { listener?.onEdit(frequency) }
        }
    }

    fun swapData(data: List<FrequencyAdapterItem>) {
        // The copy gives ListAdapter a new list instance, because submitting the instance it
        // already holds is ignored and in-place changes would never show.
        submitList(data.toMutableList())
    }

    class FrequencyAdapterItemDC : DiffUtil.ItemCallback<FrequencyAdapterItem>() {
        /**
         * Identity here is full equality, so a changed item counts as one removal plus one
         * insertion, and areContentsTheSame only ever sees equal items.
         */
        override fun areItemsTheSame(oldItem: FrequencyAdapterItem, newItem: FrequencyAdapterItem) =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: FrequencyAdapterItem,
            newItem: FrequencyAdapterItem
        ) = oldItem == newItem
    }

    interface Listener {
        fun onEdit(frequency: ARFrequency)
    }
}
