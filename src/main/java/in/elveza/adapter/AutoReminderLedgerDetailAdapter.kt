/*
 * Shows one row per reminder mode, with the mode's name and icon, and under it one child view per
 * ledger entry sent through that mode. updateData copies the mode list and the three per-mode
 * entry lists. bind then picks the list matching the row's mode, and displayModesInfo rebuilds the
 * row's children from it. Each child shows the entry's contact, a status icon, any coin debit
 * status and, when the entry has a message, that message. For the WhatsApp opt-in message it also
 * offers a send-SMS action reported to the Listener.
 */
package `in`.elveza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.ar_reports.data.model.ARJobLedgerDetail
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.databinding.LayoutArLedgerDetailItemBinding
import `in`.elveza.databinding.ViewModeInfoItemBinding
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

/**
 * This context is used to inflate both the rows and their child views.
 */
class AutoReminderLedgerDetailAdapter(private val context: Context) : RecyclerView.Adapter<AutoReminderLedgerDetailAdapter.ViewHolder>() {

    /**
     * Row order and count follow this list, while the entry lists are chosen by mode rather than
     * by position.
     */
    private val modes = arrayListOf<ModeOfReminder>()

    private val emailData = arrayListOf<ARJobLedgerDetail>()
    private val smsData = arrayListOf<ARJobLedgerDetail>()
    private val whatsAppData = arrayListOf<ARJobLedgerDetail>()
    private var listener: Listener? = null

    fun updateData(
        data: List<ModeOfReminder>,
        emailList: List<ARJobLedgerDetail>,
        smsList: List<ARJobLedgerDetail>,
        whatsAppList: List<ARJobLedgerDetail>,
    ) {
        modes.clear()
        modes.addAll(data)

        emailData.clear()
        if (emailList.isNotEmpty()) emailData.addAll(emailList)

        smsData.clear()
        if (smsList.isNotEmpty()) smsData.addAll(smsList)

        whatsAppData.clear()
        if (whatsAppList.isNotEmpty()) whatsAppData.addAll(whatsAppList)

        // Called only after all four lists are replaced, so every row rebinds with the matching
        // entries.
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding: LayoutArLedgerDetailItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.layout_ar_ledger_detail_item, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(modes[position])
    }

    override fun getItemCount(): Int = modes.size

    inner class ViewHolder(private val binding: LayoutArLedgerDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(mode: ModeOfReminder) {
            binding.txtModeName.text = mode.value

            var modeImage: Int? = null
            // Stays empty when the row's mode has no entries, which gives a row with a title and
            // icon but no children.
            val list = arrayListOf<ARJobLedgerDetail>()

            when (mode) {
                ModeOfReminder.EMAIL -> {
                    modeImage = R.drawable.ic_email_new
                    list.addAll(emailData)
                }
                ModeOfReminder.SMS -> {
                    modeImage = R.drawable.ic_sms_new
                    list.addAll(smsData)
                }
                ModeOfReminder.WHATS_APP -> {
                    modeImage = R.drawable.ic_whatsapp_new
                    list.addAll(whatsAppData)
                }
            }

            binding.modeImage.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    modeImage
                )
            )
            displayModesInfo(list, mode)
        }

        private fun displayModesInfo(list: List<ARJobLedgerDetail>, mode: ModeOfReminder?) {
            // Rows are reused, so children from the previous bind must be removed before new ones
            // are added.
            binding.layoutModes.removeAllViews()

            // Groups the contact (number or email) of each entry by its message.
            val errorMsgs = mutableMapOf<String?, MutableList<String?>>()
            // Entries without a message are skipped. The contact comes from the entry's own mode:
            // the number for WhatsApp or SMS, and the email otherwise. For example, two SMS
            // entries with message M and numbers 1 and 2 give {M: [1, 2]}.
            list.forEach { item ->
                item.message?.let { msg ->
                    val entryList = errorMsgs[msg] ?: arrayListOf()
                    val value =
                        if (checkIfWhatsAppOrSMS(item.mode)) item.number else item.email;
                    entryList.add(value)
                    errorMsgs.put(msg, entryList)
                }
            }

            // A fresh child is inflated for each entry without a parent, so it starts from the
            // layout defaults. It is attached to layoutModes only after it is filled in.
            list.forEach { item ->
                val itemBinding: ViewModeInfoItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.view_mode_info_item,
                    null, false
                )

                // Here the contact follows the row's mode, not the entry's. A blank contact, or a
                // mode not listed, hides the contact, the icon and the coin status.
                when (mode) {
                    ModeOfReminder.WHATS_APP,
                    ModeOfReminder.SMS -> item.number
                    ModeOfReminder.EMAIL -> item.email
                    else -> null
                }?.trim().takeIf { data -> !data.isNullOrEmpty() }?.also { info ->
                    itemBinding.modeInfo.run {
                        visible()
                        text = info
                    }
                    itemBinding.imgMode.run {
                        visible()
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                itemBinding.imgMode.context,
                                getStatusImage(item.status)
                            )
                        )
                    }

                    // The coin debit status is trimmed and shown only when something is left.
                    item.coinsDebitStatus?.trim().apply {
                        itemBinding.txtCoinDebitStatus.run {
                            if (!this@apply.isNullOrEmpty()) {
                                visible()
                                text = this@apply
                            } else {
                                gone()
                            }
                        }
                    }
                } ?: run {
                    itemBinding.modeInfo.gone()
                    itemBinding.imgMode.gone()
                    itemBinding.txtCoinDebitStatus.gone()
                }

                val itemMessage = item.message
                // Each entry with a message added its own contact under that message using the
                // same item.mode. The lookup therefore matches for every entry whose message is
                // not null, while an entry without a message finds no key and shows no error.
                if (errorMsgs.isNotEmpty()) {
                    val msgs = errorMsgs[itemMessage]
                    val waNotOptedMessage =
                        item.message == "Customer has not opted-in for WhatsApp"
                    val shouldCheck =
                        if (checkIfWhatsAppOrSMS(item.mode)) item.number else item.email;
                    if (msgs != null && msgs.contains(shouldCheck))
                        itemBinding.run {
                            txtWaErrorMsg.text = itemMessage
                            if (waNotOptedMessage) {
                                txtSendSms.visible()
                                txtSendSms.setOnClickListener {
                                    // Passes the whole entry to the listener; with no listener
                                    // set, the tap does nothing.
                                    listener?.onSendSMS(item)
                                }
                            } else txtSendSms.gone()
                            layoutWaOptedOut.visible()
                        }
                }


                binding.layoutModes.addView(itemBinding.root)
            }
        }

        /**
         * A null mode counts as neither, so the email is used.
         */
        private fun checkIfWhatsAppOrSMS(mode: ModeOfReminder?) =
            (mode == ModeOfReminder.WHATS_APP || mode == ModeOfReminder.SMS)

        private fun getStatusImage(status: ARJobLedgerDetail.Status?): Int =
            when (status) {
                ARJobLedgerDetail.Status.SUCCESS -> R.drawable.ic_task_done
                ARJobLedgerDetail.Status.FAILED -> R.drawable.ic_error_info_transparent
                else -> R.drawable.ic_warning_info_transparent
            }
    }

    /**
     * Called when the send-SMS action is tapped on an entry showing the WhatsApp opt-in message.
     */
    interface Listener {
        fun onSendSMS(jobDetail: ARJobLedgerDetail)
    }
}
