/*
 * Shows referral subscriptions as radio-button rows and tracks one selected item. The host fills
 * the rows with updateData and can move the selection with updateSelectedSubscription, and both
 * redraw every row. Each bind builds an HTML label from the license fields, checks the row whose
 * item equals the stored selection, and passes taps to the registered Listener.
 */
package `in`.elveza.adapter.refer_and_earn

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.ViewSubscriptionListBinding
import `in`.elveza.pojo.refer_and_earn.SubscriptionDetailsForReferral
import `in`.elveza.utils.Utils
import java.util.Locale

/**
 * The constructor argument is the initial selection, not the row data, and it may be null, in
 * which case no row starts checked.
 */
class MultiSubscriptionListAdapter(private var subscriptionCompanies: SubscriptionDetailsForReferral?) : RecyclerView.Adapter<MultiSubscriptionListAdapter.SubscriptionViewHolder>() {
    private val data: MutableList<SubscriptionDetailsForReferral> = ArrayList()
    private var listener: Listener? = null
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SubscriptionViewHolder {
        val binding = DataBindingUtil.inflate<ViewSubscriptionListBinding>(
            LayoutInflater.from(parent.context), R.layout.view_subscription_list, parent, false
        )
        return SubscriptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * alter the rows until the next call.
     */
    fun updateData(data: List<SubscriptionDetailsForReferral>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun updateSelectedSubscription(subscriptionCompanies: SubscriptionDetailsForReferral) {
        this.subscriptionCompanies = subscriptionCompanies
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    inner class SubscriptionViewHolder(private val binding: ViewSubscriptionListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The checkbox is cleared first because a recycled view keeps the previous row's
            // checked state, and a row with an empty label stays unchecked.
            binding.radioButton.isChecked = false
            val subscriptionComp = data[position]
            val subscriptionLabel = StringBuilder()
            // For example, license "silver" with type "multi" gives "<b>SILVER</b> (", then
            // ucFirst of "multi", then ")". If only a type is present, the label starts with " (".
            if (!subscriptionComp.tallyLicense.isNullOrEmpty()) {
                subscriptionLabel.append("<b>")
                subscriptionLabel.append(subscriptionComp.tallyLicense!!.uppercase(Locale.ROOT))
                subscriptionLabel.append("</b>")
            }
            if (!subscriptionComp.tallyLicenseType.isNullOrEmpty()) {
                subscriptionLabel.append(" (")
                subscriptionLabel.append(Utils.ucFirst(subscriptionComp.tallyLicenseType))
                subscriptionLabel.append(")")
            }
            val subscriptionName = subscriptionLabel.toString()
            if (subscriptionName.isNotEmpty()) {
                binding.radioButton.text = Html.fromHtml(subscriptionName)
                // The row is checked only when this item equals the stored selection under the
                // item type's equals.
                binding.radioButton.isChecked = subscriptionComp == subscriptionCompanies
            } else {
                binding.radioButton.text = ""
            }
            binding.radioButton.setOnClickListener {
                // Stores the tapped item as the selection without redrawing other rows, then
                // informs the listener if one is set.
                subscriptionCompanies = subscriptionComp
                if (listener != null) listener!!.onSelectSubscriptionListener(subscriptionComp)
            }
        }
    }

    interface Listener {
        fun onSelectSubscriptionListener(subscriptionDetailsForReferral: SubscriptionDetailsForReferral?)
    }
}
