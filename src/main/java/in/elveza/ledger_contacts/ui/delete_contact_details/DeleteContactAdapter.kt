/*
 * Shows a list of header, contact and separator rows in which a user can delete contacts, using a
 * ListAdapter that diffs each submitted list. getItemViewType maps each item's type to an int,
 * onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder hands the
 * item and a last-row flag to the holder's bind. Row clicks go out through one Listener: headers
 * ask to expand or collapse a source's card, and contact rows ask to delete a contact. The adapter
 * keeps no expansion or deletion state, so the caller must submit a rebuilt list through swapData
 * for any change to show.
 */
package `in`.elveza.ledger_contacts.ui.delete_contact_details

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.databinding.LayoutDeleteContactAdapterContactItemBinding
import `in`.elveza.databinding.LayoutDeleteContactAdapterHeaderItemBinding
import `in`.elveza.databinding.LayoutDeleteContactAdapterSeparatorItemBinding
import `in`.elveza.ledger_contacts.data.model.DeleteContactDetailsItem
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.setDebouncedOnClickListener
import `in`.elveza.utils.extensions.visible

class DeleteContactAdapter :
    ListAdapter<DeleteContactDetailsItem, DeleteContactAdapter.BaseViewHolder>(DeleteContactDetailsItemDC()) {

    /**
     * These ints are the view types that getItemViewType returns and onCreateViewHolder switches
     * on, so the two must stay in step.
     */
    private var TYPE_HEADER = 0
    private val TYPE_CONTACT = 1
    private val TYPE_SEPARATOR = 2
    /**
     * Stays null until setListener is called, and clicks before then do nothing.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val binding: LayoutDeleteContactAdapterHeaderItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_delete_contact_adapter_header_item, parent, false
                )
                HeaderViewHolder(binding)
            }
            TYPE_CONTACT -> {
                val binding: LayoutDeleteContactAdapterContactItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_delete_contact_adapter_contact_item, parent, false
                )
                ContactViewHolder(binding)
            }
            TYPE_SEPARATOR -> {
                val binding: LayoutDeleteContactAdapterSeparatorItemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.layout_delete_contact_adapter_separator_item, parent, false
                    )
                SeparatorViewHolder(binding)
            }
            else -> {
                // Reached only for a viewType outside the three constants above, which
                // getItemViewType never returns.
                throw RuntimeException("there is no type that matches the type $viewType, make sure your using types correctly")
            }
        }
    }

    /**
     * The when is used as a value without an else, so the compiler requires a branch for every
     * Type constant.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).type) {
            DeleteContactDetailsItem.Type.HEADER -> TYPE_HEADER
            DeleteContactDetailsItem.Type.CONTACT -> TYPE_CONTACT
            DeleteContactDetailsItem.Type.SEPARATOR -> TYPE_SEPARATOR
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // With itemCount 5, only position 4 gives true, and the holders then hide their bottom
        // divider.
        val isLast = itemCount == position + 1
        holder.bind(isLast, getItem(position))
    }

    fun swapData(data: List<DeleteContactDetailsItem>) {
        // A new list instance is passed because submitList ignores the list it already holds.
        // DiffUtil then works out the row changes.
        submitList(data.toMutableList())
    }

    inner class ContactViewHolder(private val binding: LayoutDeleteContactAdapterContactItemBinding) :
        BaseViewHolder(binding.root) {

        override fun bind(isLast: Boolean, item: DeleteContactDetailsItem) {
            with(binding) {
                if (isLast) viewSeparator.gone() else viewSeparator.visible()

                val mode = item.mode
                // A contact row must carry a non-null contact, or this throws.
                val contact = item.contact!!

                // -1 means no icon: it stays -1 when no branch of the when below matches, and then
                // no drawable is applied.
                var iconResId = -1
                val builder = StringBuilder()
                when (mode) {
                    ModeOfReminder.EMAIL -> {
                        iconResId = R.drawable.ic_email_new
                        builder.append(contact.email)
                    }
                    ModeOfReminder.WHATS_APP, ModeOfReminder.SMS -> {
                        iconResId = R.drawable.ic_mobile_new
                        // The dial code is trimmed and joined with a hyphen, so " +1 " with phone
                        // "5550100" shows "+1-5550100". A null or blank dial code adds no prefix.
                        contact.dialCode?.trim()?.let {
                            if (it.isNotEmpty()) builder.append(it).append("-")
                        }
                        builder.append(contact.safePhone)
                    }
                }

                // A contact that is not ACTIVE uses the support color for both its text and its
                // icon tint.
                val colorResId =
                    if (contact.status == LedgerContact.Status.ACTIVE) R.color.black_main else R.color.black_support

                val color: Int = ResourcesCompat.getColor(
                    txtContact.resources,
                    colorResId,
                    null
                )
                if (iconResId != -1) {
                    val drawable = ResourcesCompat.getDrawable(txtContact.resources, iconResId, null)
                        ?.apply {
                            // SRC_IN fills the icon's shape with the text color, so the icon
                            // matches the text.
                            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                        }
                    txtContact.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
                txtContact.text = builder.toString().trim()
                txtContact.setTextColor(color)

                // TALLY contacts cannot be deleted here. Clearing the click listener stops a
                // recycled view from keeping another row's delete handler.
                if (item.source != LedgerContact.Source.TALLY) {
                    imgBtnDelete.visible()
                    imgBtnDelete.setDebouncedOnClickListener {
                        listener?.onDeleteContact(item)
                    }
                } else {
                    imgBtnDelete.gone()
                    imgBtnDelete.setOnClickListener(null)
                }
            }
        }
    }

    inner class HeaderViewHolder(private val binding: LayoutDeleteContactAdapterHeaderItemBinding) :
        BaseViewHolder(binding.root) {

        override fun bind(isLast: Boolean, item: DeleteContactDetailsItem) {
            with(binding) {

                if (isLast) viewSeparator.gone() else viewSeparator.visible()

                val source = item.source

                // The header title depends only on the source the card groups.
                val titleResId: Int = if (source == LedgerContact.Source.TALLY)
                    R.string.label_contact_added_from_tally
                else
                    R.string.label_contact_added_from_ba

                txtTitle.text = txtTitle.context.resources.getString(titleResId)

                val imageResId: Int = if (item.isExpanded)
                    R.drawable.ic_collapse
                else
                    R.drawable.ic_expand

                imgBtnCollapseExpand.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        imgBtnCollapseExpand.resources,
                        imageResId,
                        null
                    )
                )
                // This only asks the listener for the opposite of the current state. The icon
                // changes only after the caller submits a list with isExpanded updated.
                imgBtnCollapseExpand.setDebouncedOnClickListener {
                    listener?.onCardStateChanged(source, !item.isExpanded)
                }
            }
        }
    }

    inner class SeparatorViewHolder(binding: LayoutDeleteContactAdapterSeparatorItemBinding) :
        BaseViewHolder(binding.root) {

        /**
         * A separator row shows no item data, so there is nothing to bind.
         */
        override fun bind(isLast: Boolean, item: DeleteContactDetailsItem) {

        }
    }

    /**
     * Each holder draws its own item and uses isLast to decide whether its bottom divider shows.
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(isLast: Boolean, item: DeleteContactDetailsItem)
    }

    interface Listener {
        /**
         * The source names which card's expanded state the caller should flip.
         */
        fun onCardStateChanged(source: LedgerContact.Source, isExpanded: Boolean)
        fun onDeleteContact(item: DeleteContactDetailsItem)
    }

    class DeleteContactDetailsItemDC : DiffUtil.ItemCallback<DeleteContactDetailsItem>() {
        override fun areItemsTheSame(
            oldItem: DeleteContactDetailsItem,
            newItem: DeleteContactDetailsItem
        ): Boolean {
            // Both checks use full equality, so a row whose fields change is treated as removed
            // and re-added rather than updated in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: DeleteContactDetailsItem,
            newItem: DeleteContactDetailsItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    private val TAG = DeleteContactAdapter::class.simpleName
}
