/*
 * Shows a contact's reminder details as a list with four kinds of row: an empty-state header, a
 * header per reminder mode, one switch row per contact, and an "Add New" row. getItemViewType maps
 * each item's type to an int, onCreateViewHolder inflates the matching binding for that int, and
 * onBindViewHolder passes the item and whether it is the final row to the holder's bind. The view
 * holders are inner classes so they can read the single Listener set through setListener. Taps on
 * expand/collapse, contact switches and add rows are reported to that listener, and swapData is
 * how new lists reach the adapter.
 */
package `in`.elveza.ledger_contacts.ui.update_contact_details

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.databinding.LayoutContactDetailsAdapterAddContactItemBinding
import `in`.elveza.databinding.LayoutContactDetailsAdapterContactItemBinding
import `in`.elveza.databinding.LayoutContactDetailsAdapterEmptyHeaderItemBinding
import `in`.elveza.databinding.LayoutContactDetailsAdapterHeaderItemBinding
import `in`.elveza.ledger_contacts.data.model.ContactDetailsItem
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.setDebouncedOnClickListener
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.visible

class ContactDetailsAdapter :
    ListAdapter<ContactDetailsItem, ContactDetailsAdapter.BaseViewHolder>(
        ContactDetailsItemDC()
    ) {

    /**
     * Both callbacks use full equality, so an item whose fields change counts as a different item:
     * DiffUtil animates a removal plus an insertion for it rather than an in-place change.
     */
    class ContactDetailsItemDC : DiffUtil.ItemCallback<ContactDetailsItem>() {

        override fun areItemsTheSame(
            oldItem: ContactDetailsItem,
            newItem: ContactDetailsItem
        ): Boolean = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: ContactDetailsItem,
            newItem: ContactDetailsItem
        ): Boolean = oldItem == newItem
    }

    private var TYPE_EMPTY_HEADER = 0
    private val TYPE_HEADER = 1
    private val TYPE_CONTACT = 2
    private val TYPE_ADD_CONTACT = 3

    private val TAG = ContactDetailsAdapter::class.simpleName

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Only the four ints that getItemViewType returns ever reach this method; any other value
     * throws. Each branch inflates without attaching to parent, as RecyclerView does the
     * attaching.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = when (viewType) {
            TYPE_EMPTY_HEADER -> DataBindingUtil.inflate<LayoutContactDetailsAdapterEmptyHeaderItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_contact_details_adapter_empty_header_item,
                parent,
                false
            ).let { EmptyHeaderViewHolder(it) }
            TYPE_HEADER -> DataBindingUtil.inflate<LayoutContactDetailsAdapterHeaderItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_contact_details_adapter_header_item,
                parent,
                false
            ).let { HeaderViewHolder(it) }
            TYPE_CONTACT -> DataBindingUtil.inflate<LayoutContactDetailsAdapterContactItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_contact_details_adapter_contact_item,
                parent,
                false
            ).let { ContactViewHolder(it) }
            TYPE_ADD_CONTACT -> DataBindingUtil.inflate<LayoutContactDetailsAdapterAddContactItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_contact_details_adapter_add_contact_item,
                parent,
                false
            ).let { AddContactViewHolder(it) }
            else -> throw RuntimeException("there is no type that matches the type $viewType, make sure your using types correctly")
        }
        return viewHolder
    }

    /**
     * The when has no else branch, so adding a new ContactDetailsItem.Type will not compile until
     * it is mapped here and given a case in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).type) {
        ContactDetailsItem.Type.EMPTY_HEADER -> TYPE_EMPTY_HEADER
        ContactDetailsItem.Type.HEADER -> TYPE_HEADER
        ContactDetailsItem.Type.CONTACT -> TYPE_CONTACT
        ContactDetailsItem.Type.ADD_CONTACT -> TYPE_ADD_CONTACT
    }

    /**
     * isLastItem is true only for the final position, e.g. with 5 items only position 4; the
     * add-contact row uses it to hide its separator.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val isLastItem = itemCount == position + 1
        val item = getItem(position)
        holder.bind(isLastItem, item)
    }

    /**
     * Common parent so onBindViewHolder can bind any row kind through a single call, whatever its
     * layout.
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(isLastItem: Boolean, item: ContactDetailsItem)
    }

    inner class EmptyHeaderViewHolder(
        private val binding: LayoutContactDetailsAdapterEmptyHeaderItemBinding
    ) : BaseViewHolder(binding.root) {

        /**
         * SMS gives "There are no mobile numbers" and EMAIL gives "There are no email addresses".
         * Any other mode gives "There are no contacts" and leaves the icon as it is, because the
         * -1 marker skips setting a drawable.
         */
        override fun bind(isLastItem: Boolean, item: ContactDetailsItem) {
            when (item.mode) {
                ModeOfReminder.SMS -> Pair(R.drawable.ic_mobile_new, " mobile numbers")
                ModeOfReminder.EMAIL -> Pair(R.drawable.ic_email_new, " email addresses")
                else -> Pair(-1, " contacts")
            }.let { (iconId, text) ->
                if (iconId != -1) {
                    binding.imgIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(binding.imgIcon.resources, iconId, null)
                    )
                }
                binding.txtMessage.text = StringBuilder("There are no").append(text).toString().trim()
            }
        }
    }

    inner class HeaderViewHolder(
        private val binding: LayoutContactDetailsAdapterHeaderItemBinding
    ) : BaseViewHolder(binding.root) {

        /**
         * The title comes from the mode, e.g. EMAIL gives "Send Email to". The description is the
         * count plus a noun that is plural unless the count is exactly 1: EMAIL with 3 gives "3
         * email addresses", SMS with 1 gives "1 mobile number", and a count of 0 gives "0 mobile
         * numbers".
         */
        override fun bind(isLastItem: Boolean, item: ContactDetailsItem) {
            val mode = item.mode
            val count = item.count

            val targetTextRes = when (mode) {
                ModeOfReminder.SMS -> Triple(R.drawable.ic_mobile_new, " SMS", " mobile number")
                ModeOfReminder.EMAIL -> Triple(R.drawable.ic_email_new, " Email", " email address")
                ModeOfReminder.WHATS_APP -> Triple(R.drawable.ic_whatsapp_new, " WhatsApp", " mobile number")
            }
            // plural suffix for the description
            val pluralSuffix = if (mode == ModeOfReminder.EMAIL) "es" else "s"

            Triple(targetTextRes.first, targetTextRes.second, targetTextRes.third).let { (iconId, title, description) ->
                if (iconId != -1) {
                    binding.imgIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(binding.imgIcon.resources, iconId, null)
                    )
                }
                binding.txtTitle.text = StringBuilder("Send").append(title).append(" to").toString().trim()

                val itemDescription = StringBuilder(count.toString()).also { builder ->
                    builder.append(description)
                    if (count != 1) builder.append(pluralSuffix)
                }.toString().trim()

                binding.txtDescription.text = itemDescription
            }

            // The icon shows the current state, and a tap asks the listener for the opposite
            // state. isExpanded is read from the item captured at bind time, so the row must be
            // bound again with the updated item before the next tap reports the right value.
            val collapseExpandIconId = if (item.isExpanded) R.drawable.ic_collapse else R.drawable.ic_expand

            binding.imgBtnCollapseExpand.let { imgBtnCollapseExpand ->
                imgBtnCollapseExpand.setImageDrawable(
                    ResourcesCompat.getDrawable(imgBtnCollapseExpand.resources, collapseExpandIconId, null)
                )

                // register on click listener
                imgBtnCollapseExpand.setDebouncedOnClickListener {
                    listener?.onCardStateChanged(mode, item.isExpanded.not())
                }
            }
        }
    }

    inner class ContactViewHolder(
        private val binding: LayoutContactDetailsAdapterContactItemBinding
    ) : BaseViewHolder(binding.root) {

        /**
         * Contact rows need a non-null contact, and SMS or WhatsApp rows also need a non-null
         * countryCode; otherwise the !! operators throw. The switch is on only when the contact's
         * status is ACTIVE, and inactive rows use the support colour for both text and icon.
         */
        override fun bind(isLastItem: Boolean, item: ContactDetailsItem) {
            val mode = item.mode
            val contact = item.contact

            val enabled = contact!!.status == LedgerContact.Status.ACTIVE
            val builder = StringBuilder()

            // text color
            val textColorRes = if (enabled) R.color.black_main else R.color.black_support

            // only Indian numbers can be enabled; non-phone modes are not restricted
            var isCountryIN = true

            // icon
            val iconRes = when (mode) {
                // Phone rows show the dial code, trimmed, then a dash before the phone, e.g.
                // "+91-" followed by safePhone. A blank or null dial code is dropped, leaving just
                // the phone.
                ModeOfReminder.SMS, ModeOfReminder.WHATS_APP -> {
                    isCountryIN = item.contact!!.countryCode!!.equals("IN", ignoreCase = true)
                    contact.dialCode?.trim()?.takeIf { it.isNotEmpty() }?.let {
                        builder.append(it)
                        builder.append("-")
                    }
                    builder.append(contact.safePhone)
                    R.drawable.ic_mobile_new
                }
                ModeOfReminder.EMAIL -> {
                    builder.append(contact.email)
                    R.drawable.ic_email_new
                }
            }

            // Every bind sets the checked state, colours, icon, text and listeners again, so a
            // recycled row keeps nothing from the contact it showed before.
            binding.switchContact.let { switchContact ->
                // setting the switch state
                switchContact.isChecked = enabled

                // changing the color of text and icon
                val textColor = ResourcesCompat.getColor(switchContact.resources, textColorRes, null)
                if (iconRes != -1) {
                    // SRC_IN tints the icon with the same colour as the text, so an inactive
                    // contact's icon is greyed in step with its label.
                    ResourcesCompat.getDrawable(switchContact.resources, iconRes, null).let { icon ->
                        icon?.colorFilter = PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN)
                        switchContact.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                    }
                }
                switchContact.text = builder.toString().trim()
                switchContact.setTextColor(textColor)

                // Returning true for ACTION_MOVE consumes drag events, so the switch cannot be
                // slid; taps still get through and reach the click listener below.
                switchContact.setOnTouchListener { view, motionEvent ->
                    motionEvent.actionMasked == MotionEvent.ACTION_MOVE
                }

                // register on click listener for switch
                switchContact.setOnClickListener {
                    if (isCountryIN.not() && switchContact.isChecked) {
                        switchContact.isChecked = false
                        switchContact.context.showShortToast(switchContact.resources.getString(R.string.msg_only_indian_numbers_supported))
                    } else {
                        listener?.onSwitchStateChanged(item, switchContact.isChecked)
                    }
                }
            }
        }
    }

    inner class AddContactViewHolder(
        private val binding: LayoutContactDetailsAdapterAddContactItemBinding
    ) : BaseViewHolder(binding.root) {

        /**
         * The separator is hidden only on the final row of the whole list. The text is hidden
         * while the card is collapsed, so the row stays in the list but shows nothing to tap.
         */
        override fun bind(isLastItem: Boolean, item: ContactDetailsItem) {
            // viewSmallSeparator
            binding.viewSmallSeparator.also {
                if (isLastItem) it.gone() else it.visible()
            }

            val mode = item.mode
            // A new builder on every bind stops "Add New" text from piling up across rebinds; it
            // gives e.g. "Add New mobile number" for SMS and WhatsApp.
            val builder = StringBuilder("Add New")

            // icon id to use
            val (iconId, text) = when (mode) {
                ModeOfReminder.SMS, ModeOfReminder.WHATS_APP -> {
                    Pair(R.drawable.ic_mobile_new, " mobile number")
                }
                ModeOfReminder.EMAIL -> {
                    Pair(R.drawable.ic_email_new, " email address")
                }
            }

            binding.txtAdd.let { txtAdd ->
                // visibility based on whether we need to show the card details or not
                if (item.isExpanded) {
                    txtAdd.visible()
                } else {
                    txtAdd.gone()
                }

                // if icon id is not -1
                if (iconId != -1) {
                    txtAdd.setCompoundDrawablesWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(txtAdd.resources, iconId, null), null, null, null
                    )
                }
                txtAdd.text = builder.append(text).toString().trim()

                // registering on click listener
                txtAdd.setDebouncedOnClickListener {
                    // Only the mode is passed, so the listener decides which kind of contact to
                    // add.
                    listener?.onAddContactClicked(mode)
                }
            }
        }
    }

    /**
     * submitList ignores a list that is the same instance as the current one, so copying makes
     * every call diff against the current list. The copy also keeps later changes to the caller's
     * list from reaching the adapter.
     */
    fun swapData(data: List<ContactDetailsItem>) {
        submitList(data.toMutableList())
    }

    /**
     * The adapter calls these only when a listener has been set; before that, row actions are
     * dropped.
     */
    interface Listener {
        /**
         * collapseExpand is the requested state: true means expand.
         */
        fun onCardStateChanged(mode: ModeOfReminder, collapseExpand: Boolean)

        fun onSwitchStateChanged(item: ContactDetailsItem, enable: Boolean)

        fun onAddContactClicked(mode: ModeOfReminder)
    }
}
