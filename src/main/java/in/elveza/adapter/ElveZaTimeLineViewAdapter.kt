/*
 * Rows come from updateData, which copies the caller's list and refreshes every row.
 * onCreateViewHolder inflates a data-binding layout for each row, and bind then fills it from one
 * TimeLineStatus. Every bind sets each view it touches both ways: the image, the title colour, the
 * subtitle and the separator container, so a recycled row keeps nothing from an earlier step. The
 * separatorCount given at construction applies to every step that shows separators.
 */
package `in`.elveza.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutElveZaTimeLineViewItemBinding
import `in`.elveza.pojo.TimeLineStatus

/**
 * Steps of a time line: each step shows its status image, title and optional subtitle, followed by
 * separatorCount separator images linking it to the next step when the step asks for them.
 * Colours in TimeLineStatus are colour resource ids.
 */
class ElveZaTimeLineViewAdapter(private val separatorCount: Int) :
    RecyclerView.Adapter<ElveZaTimeLineViewAdapter.ViewHolder>() {

    /**
     * Changed only through updateData; RecyclerView reads it by position.
     */
    private val data = mutableListOf<TimeLineStatus>()

    fun updateData(timeLines: List<TimeLineStatus>) {
        // Copying means later changes to the caller's list do not reach the rows until updateData
        // is called again.
        val copy = timeLines.toList()
        data.clear()
        data.addAll(copy)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutElveZaTimeLineViewItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_biz_analyst_time_line_view_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(private val binding: LayoutElveZaTimeLineViewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created, before any bind changes the title colour, so steps
         * without a titleTextColor get the layout's own colours back instead of a colour left by
         * the previous step.
         */
        private val defaultTitleColors: ColorStateList = binding.txtTimelineStatus.textColors

        fun bind(status: TimeLineStatus) {
            val context = binding.root.context
            binding.imgTimelineStatus.apply {
                setImageDrawable(status.statusDrawable)
                visibility = if (status.statusDrawable != null) View.VISIBLE else View.GONE
            }

            binding.txtTimelineStatus.text = status.title
            // The colour is a resource id resolved through the row's context. setTextColor returns
            // Unit, so the elvis branch runs only when titleTextColor is null.
            status.titleTextColor?.let { binding.txtTimelineStatus.setTextColor(ContextCompat.getColor(context, it)) }
                ?: binding.txtTimelineStatus.setTextColor(defaultTitleColors)

            binding.txtTimelineSubStatus.apply {
                text = status.subTitle
                // A null or empty subtitle both hide the view.
                visibility = if (status.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            // The separators are rebuilt on every bind, since a recycled row may hold another
            // step's.
            binding.layoutSeparatorRoot.removeAllViews()
            // Both are needed: a step that asks for separators but has no drawable hides the
            // container, as does one that does not ask.
            if (status.showSeparator && status.separatorDrawable != null) {
                binding.layoutSeparatorRoot.visibility = View.VISIBLE
                // For example, separatorCount 3 adds three image views in a row; 0 or a negative
                // count adds none but leaves the empty container visible.
                repeat(separatorCount) {
                    val separator = ImageView(context)
                    // Each separator gets its own drawable from the constant state, mutated so
                    // that tinting one does not tint the others; a drawable without constant state
                    // is shared as it is.
                    separator.setImageDrawable(status.separatorDrawable.constantState?.newDrawable()?.mutate() ?: status.separatorDrawable)
                    // Without a separatorColor the drawable keeps its own colours; each ImageView
                    // is new, so no earlier tint carries over.
                    status.separatorColor?.let {
                        ImageViewCompat.setImageTintList(separator, ColorStateList.valueOf(ContextCompat.getColor(context, it)))
                    }
                    binding.layoutSeparatorRoot.addView(
                        separator,
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    )
                }
            } else {
                // Already emptied above, so hiding it leaves no stale separators.
                binding.layoutSeparatorRoot.visibility = View.GONE
            }
        }
    }
}
