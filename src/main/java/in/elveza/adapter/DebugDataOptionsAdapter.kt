/*
 * Shows a list of debug options that the caller replaces as a whole through updateOptions; each
 * row shows the option's display name. A tap passes the option enum to the listener, so the caller
 * branches on the option rather than on its text.
 */
package `in`.elveza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutDebugDataOptionsItemBinding

/**
 * The entries of the debug data screen, one text row per option. A tap reports the option.
 */
class DebugDataOptionsAdapter : RecyclerView.Adapter<DebugDataOptionsAdapter.ViewHolder>() {

    /**
     * displayName is the text shown on the row.
     */
    enum class DebugDataOption(val displayName: String) {
        OPTIONS_LAST_SYNC_DATA("Last Sync Data"),
        OPTIONS_FILE_SYNC_DATA("File Sync Data")
    }

    private val options = mutableListOf<DebugDataOption>()
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Shows exactly the given options, in the given order.
     */
    fun updateOptions(options: List<DebugDataOption>) {
        this.options.clear()
        // The list is replaced as a whole and every row is redrawn, since no per-item change is
        // computed.
        this.options.addAll(options)
        notifyDataSetChanged()
    }

    interface Listener {
        fun onClick(option: DebugDataOption)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutDebugDataOptionsItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_debug_data_options_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(options[position])
    }

    override fun getItemCount(): Int = options.size

    inner class ViewHolder(private val binding: LayoutDebugDataOptionsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(option: DebugDataOption) {
            binding.txtOption.text = option.displayName
            // The listener is read when the tap happens, so one set after binding still receives
            // clicks; with none set, taps do nothing.
            binding.root.setOnClickListener { listener?.onClick(option) }
        }
    }
}
