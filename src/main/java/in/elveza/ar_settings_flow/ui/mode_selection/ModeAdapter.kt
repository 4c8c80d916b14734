/*
 * Shows one row per reminder mode, with an icon, a label, an optional cost line, an optional "most
 * effective" tag and a checkbox. A row click does not change the selection itself. It asks the
 * Listener given to setListener to toggle that mode. The new state only appears once a fresh list
 * arrives through swapData, and DiffUtil then diffs that list keyed by mode.
 */
package `in`.elveza.ar_settings_flow.ui.mode_selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.ModeAdapterItem
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.databinding.LayoutModeAdapterItemBinding
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

class ModeAdapter() :
    ListAdapter<ModeAdapterItem, ModeAdapter.ViewHolder>(ModeAdapterItemDC()) {
    private var listener: Listener? = null
    private val TAG = ModeAdapter::class.simpleName

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutModeAdapterItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_mode_adapter_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This is true only for the final row, which is the only row whose separator is shown.
        val lastPosition = (itemCount == (position + 1))
        holder.bind(lastPosition, getItem(position))
    }

    fun swapData(data: List<ModeAdapterItem>) {
        // submitList ignores a list that is the same instance as the current one. Copying the list
        // first makes sure a caller that resubmits its own changed list still gets diffed.
        submitList(data.toMutableList())
    }

    inner class ViewHolder(private val binding: LayoutModeAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            lastItem: Boolean,
            item: ModeAdapterItem
        ) {
            val isSelected = item.isSelected
            val cost = item.cost
            val viewSeparator = binding.viewSeparator
            if (lastItem) { viewSeparator.visible() } else { viewSeparator.gone() }
            // SMS is pluralised as "SMSes"
            var addEs = false
            val icon: Int
            @StringRes
            val modeLabelRes: Int
            // Each branch must assign both icon and modeLabelRes before they are used below.
            // Adding a mode to the enum therefore needs a new branch here.
            when (item.mode) {
                ModeOfReminder.SMS -> {
                    addEs = true
                    icon = R.drawable.ic_sms_new
                    modeLabelRes = R.string.sms
                }
                ModeOfReminder.EMAIL -> {
                    icon = R.drawable.ic_email_new
                    modeLabelRes = R.string.email
                }
                ModeOfReminder.WHATS_APP -> {
                    icon = R.drawable.ic_whatsapp_new
                    modeLabelRes = R.string.whatsapp
                }
            }
            binding.imgIcon.setImageDrawable(
                ResourcesCompat.getDrawable(binding.root.resources, icon, null)
            )
            val modeLabel = binding.root.resources.getString(modeLabelRes)
            binding.txtMode.setText(modeLabel)
            val txtCoins = binding.txtCoins
            if (cost != null) {
                val coins = cost.coins
                val modeCount = cost.modeCount
                txtCoins.visible()
                val coinsCharges = StringBuilder()
                // Example: coins 3.0 and modeCount 2 for SMS give the formatted number, then
                // "coins for 2", then the label with "es" appended. With coins 1.0 and modeCount 1
                // no plural suffix is added. Any coins value of zero or below shows "Free".
                if(coins > 0.0) {
                    coinsCharges.append(Utils.formatDecimalNumberUpTo2(coins))
                    coinsCharges.append(" coin")
                    if (coins != 1.0) coinsCharges.append("s")
                    coinsCharges.append(" for")
                    coinsCharges.append(" " + modeCount)
                    coinsCharges.append(" " + modeLabel)
                    // The plural suffix is appended directly to the localized label text.
                    if (modeCount != 1) {
                        if(addEs) coinsCharges.append("e")
                        coinsCharges.append("s")
                    }
                } else {
                    coinsCharges.append("Free")
                }
                txtCoins.text = coinsCharges.toString().trim()
            } else txtCoins.gone()
            val txtMostEffective = binding.txtMostEffective
            if (item.isMostEffective) { txtMostEffective.visible() } else txtMostEffective.gone()
            binding.cbMode.isChecked = isSelected
            // The listener receives the opposite of the bound state. A stale binding therefore
            // requests the opposite of what it showed, and if no listener is set the click is
            // ignored.
            binding.root.setOnClickListener {
                listener?.onToggleModeSelection(mode = item.mode, selected = isSelected.not())
            }
        }
    }

    class ModeAdapterItemDC : DiffUtil.ItemCallback<ModeAdapterItem>() {
        override fun areItemsTheSame(oldItem: ModeAdapterItem, newItem: ModeAdapterItem): Boolean {
            // Rows are identified by mode alone, so a list should hold at most one item per mode.
            return (oldItem.mode == newItem.mode)
        }

        override fun areContentsTheSame(
            oldItem: ModeAdapterItem,
            newItem: ModeAdapterItem
        ): Boolean {
            // A row is rebound whenever the item's equals reports any difference, such as a change
            // in selection, cost or the most-effective flag.
            return (oldItem == newItem)
        }

    }

    interface Listener {
        fun onToggleModeSelection(
            mode: ModeOfReminder,
            selected: Boolean
        )
    }
}
