/*
 * Adapts share-target apps to RecyclerView rows through data binding. updateData replaces the
 * adapter's list and triggers a full redraw. Each ViewHolder binds an item's icon and name and
 * sets a click handler. That handler reads the adapter's listener only when a tap happens.
 */
package `in`.elveza.adapter

import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutShareAppItemBinding
import `in`.elveza.pojo.ShareAppsAdapterItem

/**
 * Apps that can receive a share: icon and label per app. A tap reports the app's label and its
 * ResolveInfo.
 */
class ShareAppsAdapter : RecyclerView.Adapter<ShareAppsAdapter.ViewHolder>() {

    private val data = mutableListOf<ShareAppsAdapterItem>()
    /**
     * Stays null until setListener is called; taps before that are ignored.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Shows exactly the given apps, in the given order.
     */
    fun updateData(items: List<ShareAppsAdapterItem>) {
        // Copies first, so passing the adapter's own list back does not empty it when data is
        // cleared.
        val copy = items.toList()
        data.clear()
        data.addAll(copy)
        notifyDataSetChanged()
    }

    interface Listener {
        fun onAppSelected(name: String, resolveInfo: ResolveInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutShareAppItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_share_app_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    /**
     * Inner, so the click lambda reads the adapter's current listener; a setListener made after
     * binding still applies.
     */
    inner class ViewHolder(private val binding: LayoutShareAppItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ShareAppsAdapterItem) {
            binding.imgAppIcon.setImageDrawable(item.icon)
            binding.txtAppName.text = item.name
            // Replaced on each bind, so a recycled row reports the app it now shows.
            binding.root.setOnClickListener { listener?.onAppSelected(item.name, item.resolveInfo) }
        }
    }
}
