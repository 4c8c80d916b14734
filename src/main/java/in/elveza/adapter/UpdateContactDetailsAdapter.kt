/*
 * Lists ledgers with their phone contacts in a RecyclerView backed by a list the adapter owns.
 * updateData replaces that list and redraws every row. bind turns each ledger's contacts into
 * "dialCode phone" strings and shows the first one, tinted and with an icon. When there are more,
 * it shows a "+N" badge. Tapping the badge passes the remaining numbers to the Listener, and
 * tapping the row passes the whole ledger.
 */
package `in`.elveza.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.databinding.LayoutUpdateContactDetailsItemBinding
import `in`.elveza.pojo.UpdateContactDetailsItem
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.isVisible
import `in`.elveza.utils.extensions.setDebouncedOnClickListener
import `in`.elveza.utils.extensions.visible

class UpdateContactDetailsAdapter : RecyclerView.Adapter<UpdateContactDetailsAdapter.ViewHolder>() {
    private val TAG = UpdateContactDetailsAdapter::class.java.simpleName
    /**
     * Changed only through updateData, which copies the entries, so later edits to the caller's
     * list do not reach the adapter.
     */
    private val ledgers = mutableListOf<UpdateContactDetailsItem>()
    private var listener: Listener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutUpdateContactDetailsItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_update_contact_details_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(ledgers[position])
    }

    override fun getItemCount(): Int = ledgers.size

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun updateData(ledgers: List<UpdateContactDetailsItem>) {
        this.ledgers.clear()
        this.ledgers.addAll(ledgers)
        // Every row is rebound without item animations, since no per-item diff is done.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: LayoutUpdateContactDetailsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ledger: UpdateContactDetailsItem) {
            // "<dialCode> <phone>" for every contact with a non-blank phone
            val mobileList = ledger.contacts?.mapNotNull { contact ->
                val phone = contact.phone?.trim()
                // The phone is trimmed before the blank check and the dial code is inserted as it
                // is, e.g. dialCode "+91" and phone " 98765 " give "+91 98765".
                if (!phone.isNullOrEmpty()) "${contact.dialCode} $phone" else null
            }
            val ledgerName = ledger.name
            binding.txtLedgerName.text = ledgerName
            handleContactView(
                contactList = mobileList,
                txtContact = binding.txtMobile,
                txtBtnCount = binding.txtBtnMobileCount,
                drawableRes = R.drawable.ic_mobile_new
            )

            // This relies on handleContactView having just set the badge, so it must run after
            // that call. The badge is visible only when mobileList has two or more entries, so the
            // !! and subList(1, size) are never empty; e.g. three numbers pass the two at indices
            // 1 and 2.
            if (binding.txtBtnMobileCount.isVisible()) {
                binding.txtBtnMobileCount.setOnClickListener {
                    listener?.onCountClicked(
                        view = it,
                        list = mobileList!!.subList(1, mobileList.size),
                        ledgerName = ledgerName,
                        label = "Phone"
                    )
                }
            } else {
                // Clearing the listener stops a recycled holder from reporting the numbers of the
                // ledger it showed before.
                binding.txtBtnMobileCount.setOnClickListener(null)
            }

            // Set on every bind so the tap reports the ledger currently shown.
            binding.root.setDebouncedOnClickListener {
                listener?.onItemClicked(ledger)
            }
        }

        private fun handleContactView(
            contactList: List<String>?,
            txtContact: TextView,
            txtBtnCount: TextView,
            drawableRes: Int
        ) {
            val context = binding.root.context

            // A null or empty list shows the tap_to_add prompt instead of a number, in the same
            // colour and icon as a real contact.
            if (contactList.isNullOrEmpty()) {
                // No contacts
                handleContactText(
                    txtContact,
                    context.getString(R.string.tap_to_add),
                    R.color.primary,
                    drawableRes
                )
                txtBtnCount.gone()
            } else {
                // 1 or more contacts
                val primaryContact = contactList[0]

                if (contactList.size > 1) {
                    txtBtnCount.visible()
                    // The badge counts contacts beyond the one shown, e.g. four contacts give
                    // "+3".
                    txtBtnCount.text = "+${contactList.size - 1}"
                } else {
                    txtBtnCount.gone()
                }

                handleContactText(txtContact, primaryContact, R.color.primary, drawableRes)
            }
        }

        private fun handleContactText(
            textView: TextView,
            text: String,
            colorRes: Int,
            drawableRes: Int
        ) {
            // The view is made visible on each call, so a recycled row never stays hidden.
            textView.visible()
            textView.text = text

            val color = ResourcesCompat.getColor(textView.resources, colorRes, null)
            textView.setTextColor(color)

            val drawable = ResourcesCompat.getDrawable(textView.resources, drawableRes, null)
            // SRC_IN paints the icon in the text colour; if getDrawable returns null, the start
            // drawable is cleared.
            drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    interface Listener {
        /**
         * list holds only the numbers after the first, which the row already shows, and label
         * names their kind, "Phone" here.
         */
        fun onCountClicked(view: View, list: List<String>, ledgerName: String, label: String)
        fun onItemClicked(item: UpdateContactDetailsItem)
    }
}
