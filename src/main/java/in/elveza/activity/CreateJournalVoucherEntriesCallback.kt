/*
 * Closes the journal entry screen once voucher creation ends, first storing any returned entries
 * through the presenter.
 */
package `in`.elveza.activity

import `in`.elveza.enums.Status
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.response.CreateJournalVoucherEntriesResponse

class CreateJournalVoucherEntriesCallback(private val activity: CreateJournalEntryActivity) : ElveZaServicev2.CreateJournalVoucherEntriesCallBack {
    override fun onCreateJournalVoucherEntriesSuccess(createJournalVoucherEntriesResponse: CreateJournalVoucherEntriesResponse?) {
        createJournalVoucherEntriesResponse?.let {
            it.entries?.let {
                activity.journalEntryPresenter.insertEntries(it).observe(activity) {
                    // LOADING emissions are skipped, so the screen closes only once the insert
                    // reports a final status.
                    if(it.status != Status.LOADING){
                        activity.hideProgressbar()
                        activity.finish()
                    }
                }
            }
        } ?: run {
            activity.hideProgressbar()
            activity.finish()
        }
    }

    override fun onCreateJournalVoucherEntriesFailure(message: String?, errorCode: Int) {
        activity.hideProgressbar()
        activity.finish()
    }
}
