/*
 * Feeds a RecyclerView a fixed list of three feature cards built only from resource ids, with no
 * data passed in from outside. onCreateViewHolder inflates each card through data binding.
 * onBindViewHolder hands the ERPFeature at that position to the ViewHolder, which turns the ids
 * into a background color, tinted tag text, message text and an image. Because the list is a
 * constant listOf, getItemCount is always 3.
 */
package `in`.elveza.erp_launch.ui.now_on_desktop

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutErpFeatureItemBinding
import `in`.elveza.erp_launch.data.model.ERPFeature

class ERPFeaturesAdapter : RecyclerView.Adapter<ERPFeaturesAdapter.ViewHolder>() {
    private val TAG = this::class.java.simpleName

    /**
     * Entries hold resource ids rather than resolved values. The ViewHolder resolves them against
     * the item view's Context at bind time, so strings and colors follow the current
     * configuration.
     */
    private val data = listOf(
        ERPFeature(
            tag = R.string.label_dashboard,
            msg = R.string.label_make_effective_decisions,
            bgColor = R.color.warning_light,
            img = R.drawable.bg_dashboard,
            tagColor = R.color.p_almost
        ),
        ERPFeature(
            tag = R.string.label_collections,
            msg = R.string.label_grow_sales_and_collect,
            bgColor = R.color.success_light,
            img = R.drawable.bg_collections,
            tagColor = R.color.error_almost
        ),
        ERPFeature(
            tag = R.string.label_stock_items,
            msg = R.string.label_plan_efficiently,
            bgColor = R.color.error_light,
            img = R.drawable.bg_stock_items,
            tagColor = R.color.success_almost
        )
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        DataBindingUtil.inflate<LayoutErpFeatureItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_erp_feature_item,
            parent,
            false
        ).run {
            ViewHolder(this)
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position runs from 0 to 2, as set by getItemCount, so data[position] stays within the
        // list.
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(private val binding: LayoutErpFeatureItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(feature: ERPFeature) {
            binding.root.context.apply {
                // Colors are resolved with a null theme, so the plain resource color is used with
                // no theme attribute lookup.
                binding.root.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        feature.bgColor,
                        null
                    )
                )

                // The tint is applied only when the tag's background is a GradientDrawable. For
                // any other background the as? cast gives null and the tag keeps its drawable's
                // own color.
                binding.txtTag.apply {
                    text = getString(feature.tag)
                    (background as? GradientDrawable)?.setTint(
                        ResourcesCompat.getColor(
                            resources,
                            feature.tagColor,
                            null
                        )
                    )
                }

                binding.txtMsg.text = getString(feature.msg)
                // Text and image are set on every bind, so a recycled holder never keeps the
                // previous card's content.
                binding.imgFeature.setImageResource(feature.img)
            }
        }
    }
}
