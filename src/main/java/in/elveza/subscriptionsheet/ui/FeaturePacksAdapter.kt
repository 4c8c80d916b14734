/*
 * Renders feature packs as cards in a RecyclerView. updateData replaces the adapter's own copy of
 * the list and redraws every row, and the inner ViewHolder reads its pack from that list by
 * position when it is bound. Each card gets a bordered white background and a header and price in
 * the pack's colour. It also holds a nested RecyclerView of feature strings that keeps touch input
 * for itself so it can scroll inside the outer list.
 */
package `in`.elveza.subscriptionsheet.ui

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutFeaturePackListItemBinding
import `in`.elveza.subscriptionsheet.data.models.FeaturePackMini

class FeaturePacksAdapter : RecyclerView.Adapter<FeaturePacksAdapter.ViewHolder>() {

    private val TAG = FeaturePacksAdapter::class.java.simpleName

    private val data = mutableListOf<FeaturePackMini>()

    /**
     * The items are copied into the adapter's list, so later changes to the caller's list do not
     * show until updateData is called again.
     */
    fun updateData(data: List<FeaturePackMini>) {
        this.data.clear()

        this.data.addAll(data)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate<LayoutFeaturePackListItemBinding>(
            inflater,
            R.layout.layout_feature_pack_list_item,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(private val binding: LayoutFeaturePackListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val binding = binding
            val mini = data[position]

            binding.layoutPack.apply {
                clipToOutline = true

                // Border and fill are set only when the background is a GradientDrawable; the
                // stroke is 4 pixels wide in the pack's border colour.
                this.background.let { background ->
                    if (background is GradientDrawable) {
                        background.setStroke(4, mini.borderColor)
                        background.setColor(ContextCompat.getColor(context, R.color.white))
                    }
                }
            }

            val colorInt = mini.color

            binding.layoutPackHeader.setBackgroundColor(colorInt)

            binding.txtPackIndicator.text = mini.indicator

            binding.txtPackName.text = mini.name

            binding.txtPackDescription.text = mini.description

            binding.txtPackPrice.apply {
                setTextColor(colorInt)

                text = mini.price
            }


            binding.recyclerFeatures.apply {
                // A fresh FeaturesAdapter is made on each bind, since a recycled card may have
                // shown another pack.
                adapter = FeaturesAdapter(mini.features)

                handleFeaturesNestedScroll(this)
            }

        }

        /**
         * Consumes every touch and asks the ancestors not to intercept, so drags scroll the
         * features list instead of the outer list.
         */
        @SuppressLint("ClickableViewAccessibility")
        private fun handleFeaturesNestedScroll(view: RecyclerView) {
            view.apply {
                setOnTouchListener { v, event ->
                    // Disable parent touch events
                    v.parent.requestDisallowInterceptTouchEvent(true)

                    // Handle the touch event to scroll the view
                    v.onTouchEvent(event)

                    true
                }
            }
        }
    }
}
