/*
 * Renders the sheet's warning rows in a RecyclerView, with one layout for success rows and another
 * for failure rows. getItemViewType turns each item's Type into an integer code,
 * onCreateViewHolder inflates the matching layout into a SuccessViewHolder or FailureViewHolder,
 * and onBindViewHolder hands the item to that holder's bind. The list is fixed at construction.
 */
package `in`.elveza.ar_settings_flow.ui.warning_sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.ARWarningAdapterItem
import `in`.elveza.databinding.LayoutWarningAdapterFailureItemBinding
import `in`.elveza.databinding.LayoutWarningAdapterSuccessItemBinding

/**
 * Adapter to display the success and failure warning list
 */
class ARWarningAdapter(
    private val data: List<ARWarningAdapterItem>
) : RecyclerView.Adapter<ARWarningAdapter.BaseViewHolder>() {

    /**
     * These codes only need to be distinct and to match between getItemViewType and
     * onCreateViewHolder.
     */
    private var TYPE_SUCCESS = 0
    private val TYPE_FAILURE = 1

    /**
     * The shared bind lets onBindViewHolder fill any row without checking its type.
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: ARWarningAdapterItem)
    }

    inner class SuccessViewHolder(val binding: LayoutWarningAdapterSuccessItemBinding) :
        BaseViewHolder(binding.root) {
        /**
         * Only the title is shown; subTitle and description are ignored, and the sheet passes null
         * for both on its success row.
         */
        override fun bind(item: ARWarningAdapterItem) {
            binding.txtTitle.text = item.title
        }
    }

    inner class FailureViewHolder(val binding: LayoutWarningAdapterFailureItemBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(item: ARWarningAdapterItem) {
            binding.txtTitle.text = item.title
            // Receives the spannable with the bolded count or balance built by the sheet.
            binding.txtCount.text = item.subTitle
            binding.txtDesc.text = item.description
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == TYPE_SUCCESS) {
            val binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_warning_adapter_success_item,
                parent,
                false
            ) as LayoutWarningAdapterSuccessItemBinding
            SuccessViewHolder(binding)
        } else if (viewType == TYPE_FAILURE) {
            val binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_warning_adapter_failure_item,
                parent,
                false
            ) as LayoutWarningAdapterFailureItemBinding
            FailureViewHolder(binding)
        } else {
            // This is reached only by a code other than the two defined above.
            throw RuntimeException("there is no type that matches the type $viewType, make sure your using types correctly")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so the compiler requires it to cover every Type value.
        return when (data[position].type) {
            ARWarningAdapterItem.Type.SUCCESS -> TYPE_SUCCESS
            ARWarningAdapterItem.Type.FAILURE -> TYPE_FAILURE
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
