package `in`.elveza.fragment.customisecommunications.presenter

import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.databinding.SettingsItemBinding
import `in`.elveza.fragment.customisecommunications.data.communicationoption.CommunicationOption

/**
 * ViewHolder for each communication option item.
 * @param itemBinding binding of the item view
 */
class WayOfCommunicationItemViewHolder(private val itemBinding: SettingsItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * Method shall be called to bind data for the item view.
     */
    fun bindData(communicationWay: CommunicationOption) = itemBinding.run {
        // Icon and name are overwritten on every bind, so a recycled view never keeps the previous
        // option's values.
        itemIcon.setImageDrawable(communicationWay.icon)
        itemName.setText(communicationWay.name)
    }
}
