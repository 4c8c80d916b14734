package `in`.elveza.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutStatusListViewItemBinding
import `in`.elveza.enums.StatusType
import `in`.elveza.pojo.Status

/**
 * The chips of a status filter row. Every chip takes the list's style type; the selected chip also
 * shows the list's image, tinted with its colour. A tap reports the chip's value.
 */
class ElveZaStatusListViewAdapter : RecyclerView.Adapter<ElveZaStatusListViewAdapter.ViewHolder>() {

    private val data = mutableListOf<Status>()
    private var listener: Listener? = null
    private var type: StatusType? = null
    private var selectedImage: Drawable? = null
    /**
     * A colour int, as read from the view's imageTint attribute. Null leaves the image
     * untinted.
     */
    private var selectedImageTint: Int? = null

    fun setType(type: StatusType?) {
        this.type = type
        notifyDataSetChanged()
    }

    fun setSelectedImageDrawableAndTint(drawable: Drawable?, tint: Int?) {
        this.selectedImage = drawable
        this.selectedImageTint = tint
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * The view passes its own list, so it is copied before this one is cleared.
     */
    fun updateData(data: List<Status>) {
        val copy = data.toList()
        this.data.clear()
        this.data.addAll(copy)
        notifyDataSetChanged()
    }

    interface Listener {
        fun onStatus(value: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutStatusListViewItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_status_list_view_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(private val binding: LayoutStatusListViewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(status: Status) = with(binding.baStatusItemView) {
            setStatusType(type)
            setStatusText(status.displayStatus)
            val color = selectedImageTint
            // Only the selected chip carries the image; setStatus hides it for the others.
            setStatus(status.isSelected, if (status.isSelected) selectedImage else null, color)
            isSelected = status.isSelected
            setElevationView()
            setOnClickListener { listener?.onStatus(status.value) }
        }
    }
}
