/*
 * Keeps the auto-reminder report ledgers for email, SMS and WhatsApp, plus the WhatsApp opt-in
 * contacts, in process-wide lists. Setters replace a list's contents, getters hand back that same
 * list, and clearData empties all four.
 */
package `in`.elveza.presenters

import `in`.elveza.ar_reports.data.model.ARJobLedgerDetail
import `in`.elveza.pojo.WhatsAppOptInContact

object AutoReminderReportsPresenter {

    /**
     * Each list is only refilled in place, never reassigned, so lists handed out by the getters
     * keep showing later updates.
     */
    private val ledgerEmailList = ArrayList<ARJobLedgerDetail>()
    private val ledgerSMSList = ArrayList<ARJobLedgerDetail>()
    private val ledgerWhatsAppList = ArrayList<ARJobLedgerDetail>()
    private val whatsAppOptInContactList =  ArrayList<WhatsAppOptInContact>()

    /**
     * The arguments come in SMS, email, WhatsApp order, unlike the field order, so positional
     * callers must match it.
     */
    fun setModesData(smsLedgers: List<ARJobLedgerDetail>, emailLedgers: List<ARJobLedgerDetail>, whatsAppLedgers: List<ARJobLedgerDetail>) {
        ledgerEmailList.clear()
        ledgerEmailList.addAll(emailLedgers)
        ledgerSMSList.clear()
        ledgerSMSList.addAll(smsLedgers)
        ledgerWhatsAppList.clear()
        ledgerWhatsAppList.addAll(whatsAppLedgers)
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    fun getLedgerEmail():List<ARJobLedgerDetail> = ledgerEmailList

    fun getLedgerSMS():List<ARJobLedgerDetail> = ledgerSMSList

    fun getLedgerWhatsApp():List<ARJobLedgerDetail> = ledgerWhatsAppList

    fun setWhatsAppOptInContact(contacts: List<WhatsAppOptInContact>) {
        whatsAppOptInContactList.clear()
        whatsAppOptInContactList.addAll(contacts)
    }

    fun getWhatsAppOptInContact(): List<WhatsAppOptInContact> = whatsAppOptInContactList

    fun clearData() {
        ledgerEmailList.clear()
        ledgerSMSList.clear()
        ledgerWhatsAppList.clear()
        whatsAppOptInContactList.clear()
    }

}
