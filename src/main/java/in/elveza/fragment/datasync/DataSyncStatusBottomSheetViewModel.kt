/*
 * Turns one company's last sync result into what the data sync sheet shows and does. setUp has to
 * run first. It resolves the DataSyncIssue from the SyncDetail and picks the matching
 * DataSyncIssueViewData. From those two it fills the note, the subtitle with the last sync time,
 * the demo flag and the stage rows. The click handlers read back the issue and view data that
 * setUp stored, so before setUp only onDismissClick has any effect.
 */
package `in`.elveza.fragment.datasync

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import `in`.elveza.R
import `in`.elveza.core.DataManager
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.realm.SyncDetail

/**
 * State of the data sync sheet for one company's last sync status: which issue it is, the texts
 * and CTAs for it (DataSyncIssueViewData), the checks that passed or failed on the way (Tally
 * open, connector connected, company open), and the CTA taps as one-shot [action]s for the sheet
 * to carry out.
 */
class DataSyncStatusBottomSheetViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * What the sheet should do after a tap; cleared again through [onActionHandled].
     */
    sealed class Action {
        object Dismiss : Action()
        /**
         * Built in onPrimaryActionClick from CustomerSupportInfoHelper for the issue setUp
         * resolved.
         */
        data class Share(val text: String) : Action()
        /**
         * The number comes from a string resource read in onSecondaryActionClick.
         */
        data class Call(val phoneNumber: String) : Action()
        /**
         * Set only for the check-solution CTA, with one of two FAQ addresses read from string
         * resources.
         */
        data class OpenUrl(val url: String) : Action()
    }

    /**
     * One row of the checks list: its texts and whether that check passed.
     */
    data class Stage(val headerViewData: DataSyncIssueHeaderViewData, val isSuccess: Boolean)

    /**
     * Kept so onPrimaryActionClick can build the support text for the same issue that setUp
     * resolved.
     */
    private val _dataSyncIssue = MutableLiveData<DataSyncIssue>()
    val dataSyncIssue: LiveData<DataSyncIssue> = _dataSyncIssue

    /**
     * onSecondaryActionClick reads this back to tell which secondary CTA the sheet shows.
     */
    private val _dataSyncIssueViewData = MutableLiveData<DataSyncIssueViewData>()
    val dataSyncIssueViewData: LiveData<DataSyncIssueViewData> = _dataSyncIssueViewData

    private val _subTitleText = MutableLiveData<String>()
    val subTitleText: LiveData<String> = _subTitleText

    /**
     * After setUp this always holds a builder, empty when the view data has no note, so observers
     * never have to handle null.
     */
    private val _noteText = MutableLiveData<SpannableStringBuilder>()
    val noteText: LiveData<SpannableStringBuilder> = _noteText

    /**
     * Starts false so the note stays hidden until setUp finds one.
     */
    private val _showNote = MutableLiveData(false)
    val showNote: LiveData<Boolean> = _showNote

    private val _isDemoCompany = MutableLiveData(false)
    val isDemoCompany: LiveData<Boolean> = _isDemoCompany

    /**
     * Starts empty so the list has no rows to draw before setUp.
     */
    private val _stages = MutableLiveData<List<Stage>>(emptyList())
    val stages: LiveData<List<Stage>> = _stages

    /**
     * Nullable so that onActionHandled can clear it. LiveData hands its current value to every new
     * observer, so an action left in place would run again after the sheet re-attaches.
     */
    private val _action = MutableLiveData<Action?>()
    val action: LiveData<Action?> = _action

    /**
     * Each call overwrites every state field except action, so calling it again with a newer
     * detail fully replaces what the sheet shows.
     */
    fun setUp(companyId: String?, syncDetail: SyncDetail?) {
        val context = getApplication<Application>()
        val company = CompanyObject.getCurrCompany(context)
        // A demo company only counts when it is the current company. A null companyId means the
        // sheet is about the current company; otherwise the two ids must match, ignoring case.
        // With a current demo company id "ABC", companyId "abc" gives true and "XYZ" gives false.
        val isDemo = company != null && company.isDemo &&
                (companyId == null || companyId.equals(company.companyId, ignoreCase = true))
        _isDemoCompany.value = isDemo

        // Without a sync detail there is nothing to classify, so the sheet shows the unknown
        // issue.
        val issue = if (syncDetail != null) {
            DataSyncIssue.getDataSyncIssueForSyncStatus(syncDetail)
        } else {
            DataSyncIssue.UNKNOWN_SYNC_ISSUE
        }
        _dataSyncIssue.value = issue

        // This when has no else and covers every DataSyncIssue value. A new enum value therefore
        // stops compilation until it gets view data here.
        val viewData = when (issue) {
            DataSyncIssue.DESKTOP_APP_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_INTERNET -> DataSyncIssueViewData.DesktopAppNotOpen
            DataSyncIssue.TALLY_IS_NOT_OPEN -> DataSyncIssueViewData.TallyIsNotOpen
            DataSyncIssue.TALLY_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_BA -> DataSyncIssueViewData.TallyIsNotOpenOrNotConnectedToBA
            DataSyncIssue.BA_AND_TALLY_NOT_CONNECTED -> DataSyncIssueViewData.ElveZaAndTallyNotConnected
            DataSyncIssue.COMPANY_IS_NOT_OPEN_IN_TALLY -> DataSyncIssueViewData.CompanyIsNotOpenInTally
            // Only a successful sync tells demo and real companies apart: the demo company gets
            // its own texts instead of the success texts.
            DataSyncIssue.CAN_SYNC_SUCCESSFULLY ->
                if (isDemo) DataSyncIssueViewData.DemoCompany else DataSyncIssueViewData.DataCanSyncSuccessfully
            DataSyncIssue.UNKNOWN_SYNC_ISSUE -> DataSyncIssueViewData.UnknownSyncIssue
        }
        _dataSyncIssueViewData.value = viewData

        val note = viewData.note
        if (note != null) {
            _noteText.value = SpannableStringBuilder(context.getString(note))
            _showNote.value = true
        } else {
            _noteText.value = SpannableStringBuilder()
            _showNote.value = false
        }

        // A value of 0 or 1 counts as no sync time, and then the stored day-book sync time is
        // tried. For example, lastSyncTime 0 with companyId "c1" asks DataManager. Without a
        // companyId the value stays 0 and the subtitle reads "Not synced yet".
        var lastSyncTime = syncDetail?.lastSyncTime ?: 0L
        if (lastSyncTime <= 1L && !companyId.isNullOrEmpty()) {
            lastSyncTime = DataManager.getDayBookLastSyncTime(context, companyId)
        }
        // The format gives day, short month and year, then hour and minute on a 12-hour clock with
        // an AM/PM marker.
        _subTitleText.value = if (lastSyncTime > 1L) {
            "Last synced on " + DateFormat.format("dd MMM yyyy, hh:mm a", lastSyncTime)
        } else {
            "Not synced yet"
        }

        // A missing detail, or a detail without the flag set, counts as a single-computer setup.
        _stages.value = getStages(issue, syncDetail?.isMultiComputerSetup == true)
    }

    /**
     * The checks in the order the sync goes through them, up to and including the failing one.
     */
    private fun getStages(issue: DataSyncIssue, isMultiComputerSetup: Boolean): List<Stage> {
        // In a multi-computer setup the two passed checks are shown as one combined row instead of
        // two.
        val tallyOpenAndConnected = if (isMultiComputerSetup) {
            listOf(Stage(DataSyncIssueHeaderViewData.TallyIsOpenAndConnectedToBA, true))
        } else {
            listOf(
                Stage(DataSyncIssueHeaderViewData.TallyIsOpen, true),
                Stage(DataSyncIssueHeaderViewData.ElveZaAndTallyConnected, true)
            )
        }
        // Each failing case lists the checks that passed before it, then the failed one.
        // DESKTOP_APP_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_INTERNET and UNKNOWN_SYNC_ISSUE fall to else
        // and show no rows. For example, COMPANY_IS_NOT_OPEN_IN_TALLY on a single computer gives
        // three rows: two passed, one failed.
        return when (issue) {
            DataSyncIssue.TALLY_IS_NOT_OPEN ->
                listOf(Stage(DataSyncIssueHeaderViewData.TallyIsNotOpen, false))
            DataSyncIssue.TALLY_IS_NOT_OPEN_OR_NOT_CONNECTED_TO_BA ->
                listOf(Stage(DataSyncIssueHeaderViewData.TallyIsNotOpenOrNotConnectedToBA, false))
            // The open check passed here but the connection failed, so the combined multi-computer
            // row is never used for this issue.
            DataSyncIssue.BA_AND_TALLY_NOT_CONNECTED ->
                listOf(
                    Stage(DataSyncIssueHeaderViewData.TallyIsOpen, true),
                    Stage(DataSyncIssueHeaderViewData.ElveZaAndTallyNotConnected, false)
                )
            DataSyncIssue.COMPANY_IS_NOT_OPEN_IN_TALLY ->
                tallyOpenAndConnected + Stage(DataSyncIssueHeaderViewData.CompanyIsNotOpen, false)
            DataSyncIssue.CAN_SYNC_SUCCESSFULLY ->
                tallyOpenAndConnected + Stage(DataSyncIssueHeaderViewData.CompanyIsOpen, true)
            else -> emptyList()
        }
    }

    fun onDismissClick() {
        _action.value = Action.Dismiss
    }

    /**
     * Shares the support instructions for the issue (they carry the support number and e-mail).
     */
    fun onPrimaryActionClick() {
        // Does nothing if setUp has not stored an issue yet.
        val issue = _dataSyncIssue.value ?: return
        _action.value = Action.Share(CustomerSupportInfoHelper.getCustomerSupportInfo(issue, getApplication()))
    }

    /**
     * Opens the issue's FAQ for "check solution"; every other secondary CTA calls support.
     */
    fun onSecondaryActionClick() {
        val context = getApplication<Application>()
        val viewData = _dataSyncIssueViewData.value ?: return
        // The secondary CTA is recognised only by its text resource. The check_solution text opens
        // a FAQ; any other text calls the support number.
        _action.value = if (viewData.secondaryCTAText == R.string.check_solution) {
            // Only TALLY_IS_NOT_OPEN has its own FAQ. Every other issue whose CTA reads
            // check_solution gets the connection FAQ.
            val faqUrl = if (viewData.issue == DataSyncIssue.TALLY_IS_NOT_OPEN) {
                context.getString(R.string.tally_not_open_faq_url)
            } else {
                context.getString(R.string.ba_and_tally_not_connected_faq_url)
            }
            Action.OpenUrl(faqUrl)
        } else {
            Action.Call(context.getString(R.string.elveza_phone_no))
        }
    }

    /**
     * The sheet calls this once it has carried out an action, so a re-attached observer does not
     * run the action a second time.
     */
    fun onActionHandled() {
        _action.value = null
    }
}
