/*
 * Shows a fixed list of feature strings, one text row each. The list is given at construction and
 * never changed, so FeaturePacksAdapter makes a new instance whenever a card is bound to another
 * pack.
 */
package `in`.elveza.subscriptionsheet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutFeatureListItemBinding

class FeaturesAdapter(private val data: List<String>) :
    RecyclerView.Adapter<FeaturesAdapter.ViewHolder>() {

    private val TAG = FeaturesAdapter::class.java.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<LayoutFeatureListItemBinding>(
            inflater,
            R.layout.layout_feature_list_item,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(private val binding: LayoutFeatureListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(feature: String) {
            binding.txtFeature.text = feature
        }
    }
}
