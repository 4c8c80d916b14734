/*
 * Screen for creating or editing a follow-up reminder tied to a customer ledger. onCreate reads
 * the intent extras, loads the current user and company, fills the ledger autocomplete from Realm
 * off the UI thread, and asks the service for the manager's users. Only when that user list
 * arrives does onGetUserManagerSuccess set the owner adapter, add the first chip or gate the
 * button (checkOperation), and then pre-fill fields and attach the date and submit click listeners
 * (setView). Submitting checks the network, validates, builds a Followup from the shared fields
 * (followUpDate, ledger ids, selectedOwnerList) and calls create or update, whose callbacks hide
 * progress, log analytics and finish on success.
 */
package `in`.elveza.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ListAdapter
import androidx.databinding.DataBindingUtil
import com.google.android.material.chip.Chip
import com.norritro.androidcore.util.DateTimeUtils
import com.norritro.androidcore.util.NetworkUtils
import `in`.elveza.R
import `in`.elveza.adapter.UserAutoCompleteTextviewAdapter
import `in`.elveza.analytics.Analytics
import `in`.elveza.async.IRealmAsyncExecutionHelper
import `in`.elveza.common.repositories.UserRoleRepository
import `in`.elveza.dao.CustomerDao
import `in`.elveza.databinding.ActivityAddFollowUpBinding
import `in`.elveza.fragment.ForbiddenHandlingFragment
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.AutoCompleteItemDetail
import `in`.elveza.pojo.CommonResponse
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Followup
import `in`.elveza.pojo.Role
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.User
import `in`.elveza.pojo.UserRole
import `in`.elveza.pojo.realm.Customer
import `in`.elveza.response.CreateFollowUpReponse
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.realmAsyncExecutionHelper
import `in`.elveza.utils.extensions.showToast
import `in`.elveza.utils.extensions.visible
import `in`.elveza.view.ElveZaAutoCompleteTextView
import `in`.elveza.view.DateTimeSelectView
import org.joda.time.DateTime
import java.util.Date
import javax.inject.Inject

/**
 * The activity is itself the listener for the service calls, the date picker dialog and the ledger
 * autocomplete, so each of them reports back through the overrides below.
 */
class AddFollowUpActivity : ActivityBase(), DateTimeSelectView.OnDateTimeFilterSubmit,
    ElveZaServicev2.CreateFollowUpCallBack,
    ElveZaServicev2.UpdateFollowUpCallBack,
    ElveZaServicev2.GetUserManagerCallback,
    ElveZaAutoCompleteTextView.ItemSelectClickListener {

    /**
     * Used for the user-list request and for the create and update calls.
     */
    @Inject
    lateinit var service: ElveZaServicev2

    /**
     * Read once in onCreate to set isAdmin.
     */
    @Inject
    lateinit var userRoleRepository: UserRoleRepository

    /**
     * Both are set in onCreate, which returns early when either is null; later user!! reads rely
     * on that.
     */
    private var companyObject: CompanyObject? = null
    private var user: User? = null
    /**
     * These start from intent extras, are replaced by updatePartyLedger when a valid ledger is
     * picked, and are copied into the Followup on submit.
     */
    private var ledgerId: String? = null
    private var masterId: String? = null
    private var ledgerName: String? = null
    private var userType: String? = null
    /**
     * Only used as an analytics parameter.
     */
    private var referralScreen: String? = null
    /**
     * Defaults to SET_FOLLOW_UP. The titles compare it exactly with SET_FOLLOW_UP, so any other
     * value shows the update texts; submit and checkOperation compare it with UPDATE_FOLLOW_UP
     * ignoring case.
     */
    private var operation: String? = null
    /**
     * Item being edited, passed as a parcelable; setView pre-fills from it and submit reuses its
     * _id.
     */
    private var followup: Followup? = null
    /**
     * Users returned by getUsersOfAManager; setView matches existing owners against it and
     * addChipToGroup uses its size for non-admins.
     */
    private val userList = mutableListOf<User>()
    private var isAdmin: Boolean = false

    /**
     * Owners currently shown as chips. addChipToGroup appends, a chip's close icon removes,
     * isValid requires it non-empty, and its ids become Followup.owners.
     */
    private val selectedOwnerList = mutableListOf<User>()
    val customers = mutableListOf<Customer>()
    var customerNames = mutableListOf<String>()
    /**
     * Starts as the current time, which is also the picker's initial value; replaced by the edited
     * item's date in setView or by a future pick.
     */
    private var followUpDate: Long = DateTime.now().millis
    /**
     * Rebuilt from selectedOwnerList on each submit and joined into the "Owner" analytics value.
     */
    private val ownerList = mutableListOf<String>()
    lateinit var binding: ActivityAddFollowUpBinding
    /**
     * Work is run with runRealmCodeBlock and its results are handed back through runOnUIThread
     * before any view is touched.
     */
    private val realmAsyncExecutionHelper: IRealmAsyncExecutionHelper = realmAsyncExecutionHelper(true)

    companion object {
        // Tag that lets openCalendarDialog find and remove an earlier picker.
        private const val DIALOG_TAG = "dialog"
        const val KEY_REFERRAL_SCREEN = "key_referral_screen"
        const val LEDGER_ID = "ledger_id"
        const val LEDGER_MASTER_ID = "master_id"
        const val LEDGER_NAME = "ledger_name"
        const val OPERATION = "operation"
        const val FOLLOW_UP_ITEM = "followUpItem"
        // Values of the OPERATION extra.
        const val SET_FOLLOW_UP = "SET FOLLOW UP"
        const val UPDATE_FOLLOW_UP = "UPDATE FOLLOW UP"
    }

    /**
     * Builds one ledger autocomplete row: name, alias subtext and a "state - pincode" description.
     * For state "S" and pincode "123456" desc is "S - 123456"; with no state the text " - 123456"
     * trims to "- 123456"; with neither, desc stays unset.
     */
    fun setLedgerData(encJson: Customer): AutoCompleteItemDetail {
        val autoCompleteItemDetail = AutoCompleteItemDetail()
        autoCompleteItemDetail.name = encJson.name.orEmpty()
        autoCompleteItemDetail.subtext = Customer.getAliasName(encJson.alias, encJson.name.orEmpty())
        val details = encJson.contact
        val imageDescString: StringBuilder = StringBuilder()
        if (details != null) {
            if (details.state != null) {
                imageDescString.append(details.state)
            }
            if (Utils.isNotEmpty(details.pincode)) {
                imageDescString.append(" - ")
                imageDescString.append(details.pincode)
            }
            val tempStr: String = imageDescString.toString().trim()
            if (Utils.isNotEmpty(tempStr)) {
                autoCompleteItemDetail.desc = tempStr
            }
        }

        return autoCompleteItemDetail
    }

    /**
     * Binding is set and injection done before getCustomers and getUserList run, since both use
     * injected members or views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_follow_up)
        Injector.getComponent().inject(this)

        val toolbar = binding.toolbarAddFollowUp.toolbar

        setSupportActionBar(toolbar)

        val actionBar = supportActionBar

        actionBar?.let {
            it.title = ""
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
        // Set before reading extras so a missing OPERATION extra means create mode.
        operation = SET_FOLLOW_UP

        intent?.let { intent ->
            if (intent.hasExtra(LEDGER_ID)) ledgerId = intent.getStringExtra(LEDGER_ID)
            if (intent.hasExtra(LEDGER_MASTER_ID)) masterId =
                intent.getStringExtra(LEDGER_MASTER_ID)
            if (intent.hasExtra(LEDGER_NAME)) ledgerName =
                intent.getStringExtra(LEDGER_NAME)
            if (intent.hasExtra(OPERATION)) operation = intent.getStringExtra(OPERATION)
            if (intent.hasExtra(FOLLOW_UP_ITEM)) followup =
                intent.getParcelableExtra(FOLLOW_UP_ITEM)
            if (intent.hasExtra(KEY_REFERRAL_SCREEN)) referralScreen =
                intent.getStringExtra(KEY_REFERRAL_SCREEN)
        }
        user = User.getCurrentUser(context)
        companyObject = CompanyObject.getCurrCompany(context)

        // Returning here skips every data load and network call below.
        if (companyObject == null || user == null) {
            Utils.resetToCompanyScreen(this)
            return
        }

        toolbar.title = if (operation == SET_FOLLOW_UP) {
            getString(R.string.set_up_reminder)

        } else {
            getString(R.string.update_follow_up_reminder)
        }

        binding.addFollowUpButton.text = if (operation == SET_FOLLOW_UP) {
            getString(R.string.set_reminder_title)
        } else {
            getString(R.string.update_reminder_title)
        }
        // Needs companyObject, so it runs only after the null check.
        userType = Utils.getUserType(context, companyObject)
        logEvent("Screenview")
        getCustomers()
        // isAdmin is set before the user request starts, so it is ready when the callback adds
        // chips.
        isAdmin = userRoleRepository.isAdminUser()
        getUserList()
        binding.addTitle.requestFocus()
    }

    /**
     * Optional parameters are added only when non-empty; the "FollowUp" event (matched ignoring
     * case) also records the title, date in millis and owner ids joined with ", ".
     */
    private fun logEvent(eventName: String) {
        val params: HashMap<String, Any> = HashMap()
        referralScreen.takeIf { !it.isNullOrEmpty() }?.let { params["ReferralScreen"] = it }
        params["CurrentScreen"] = getCurrentScreen()
        userType.takeIf { !it.isNullOrEmpty() }?.let { params["UserType"] = it }
        ledgerName?.let { params["Party"] = it }

        if ("FollowUp".equals(eventName, true)) {
            params["Title"] = Utils.getStringFromEditText(binding.addTitle)
            params["Date"] = followUpDate
            params["Owner"] = TextUtils.join(", ", ownerList)
        }

        Analytics.logEvent(eventName, params)
    }

    /**
     * The query runs on the Realm side and writes customersToShow, which the UI block then reads.
     */
    private fun getCustomers() {
        var customersToShow: MutableList<Customer>? = null
        realmAsyncExecutionHelper.runRealmCodeBlock { asyncRealm ->
            customersToShow = CustomerDao.getAllByGroup(
                asyncRealm,
                context,
                Customer.getGroupsForDataEntry(true)
            )

            realmAsyncExecutionHelper.runOnUIThread {
                customerNames.clear()
                // The list is replaced only when the query returned rows, so an empty result
                // leaves customers as it was and nothing is shown.
                if (customersToShow.isNullOrEmpty().not()) {
                    customers.clear()
                    customers.addAll(customersToShow.orEmpty())
                }
                if (customers.isEmpty().not()) {
                    var data: ArrayList<AutoCompleteItemDetail> = arrayListOf()
                    customerNames.clear()
                    customers.forEach { it ->
                        data.add(setLedgerData(it))
                        customerNames.add(it.name)
                    }
                    binding.ledgerName.setAdapter(data, -1)
                    binding.ledgerName.setItemClickListener(this)
                    // If the intent named a ledger that exists among the loaded names, it is
                    // filled in. If it named one that is absent, an error is shown. Otherwise the
                    // field just takes focus. For example, ledgerName "A" with names ["A","B"]
                    // sets "A", while "C" shows the error.
                    if (customerNames.isNotEmpty() && ledgerId.isNullOrEmpty().not()
                        && ledgerName.isNullOrEmpty().not() && customerNames.contains(ledgerName)
                    ) {
                        binding.ledgerName.setText(ledgerName)
                    } else if (customerNames.isNotEmpty() && ledgerId.isNullOrEmpty()
                            .not() && ledgerName.isNullOrEmpty()
                            .not() && ledgerName.isNullOrEmpty().not()
                            && customerNames.contains(ledgerName).not()
                    ) {
                        binding.ledgerName.setErrorMessage(getString(R.string.customer_validation))
                        binding.ledgerName.requestFocus()
                    } else {
                        binding.ledgerName.requestFocus()
                    }
                }
            }
        }
    }

    private fun handleProgressBar(visibility: Boolean) {
        if (visibility) binding.bizProgressBar.show() else binding.bizProgressBar.gone()
    }

    /**
     * Runs only from onGetUserManagerSuccess; the edit item must carry a followupDate because of
     * the non-null assertion.
     */
    private fun setView() {
        followup?.let {
            followUpDate = it.followupDate!!
            binding.addTitle.setText(followup?.title)
            // A zero or negative date leaves the date field empty, which isValid then rejects.
            if (followUpDate > 0) {
                binding.setDateAndTime.setText(
                    java.lang.String.format(
                        "%s, %s",
                        DateTimeUtils.formatDateTimeInDDMMMYYFormat(followUpDate),
                        DateTimeUtils.formatTime12Hour(
                            followUpDate
                        )
                    )
                )
            }

            // Each listed user whose id matches an owner id, ignoring case, gets a chip in
            // userList order. An empty owner list or empty userList adds none.
            it.owners?.let { owners ->
                if (owners.isNotEmpty() && userList.isNotEmpty()) {
                    userList.forEach { user ->
                        owners.forEach { userID ->
                            if (user.id.equals(userID, true)) {
                                addChipToGroup(user)
                            }
                        }
                    }
                }
            }
        }

        // The date field and the submit button get their listeners only here, so they do nothing
        // until the user list has loaded.
        binding.setDateAndTime.setOnClickListener { openCalendarDialog() }
        binding.addFollowUpButton.setOnClickListener { addFollowUpButton() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, including ones not matched here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.menu_help -> {
                val intent = Intent(context, ContactUsActivity::class.java)
                intent.putExtra("ReferralScreen", getCurrentScreen())
                startActivity(intent)
            }
            item.itemId == android.R.id.home -> {
                finish()
            }
        }
        return true
    }

    /**
     * The network check comes before validation, so offline taps only show a toast. In update mode
     * with an edit item its _id is kept; otherwise a new transaction id is generated, while
     * updateFollowUp is still chosen whenever operation says update.
     */
    private fun addFollowUpButton() {
        val title = Utils.getStringFromEditText(binding.addTitle)

        if (NetworkUtils.isNetworkConnected(context)) {
            if (!isValid()) {
                return
            }
            val followup = Followup()
            if ((UPDATE_FOLLOW_UP.equals(operation, true) && this.followup != null)) {
                followup._id = this.followup?._id
            } else {
                followup._id = Utils.createTransactionID()
            }
            followup.title = title
            followup.companyId = companyObject?.companyId
            followup.followupDate = followUpDate
            followup.ledgerId = ledgerId
            followup.ledgerName = ledgerName
            followup.masterId = masterId
            // createdAt is set to the current time on both create and update.
            followup.createdAt = DateTime.now().millis
            // Cleared so repeated submits do not pile up owner ids.
            ownerList.clear()

            if (selectedOwnerList.isNotEmpty()) {
                selectedOwnerList.forEach {
                    ownerList.add(it.id)
                }
            }

            followup.owners = ownerList
            // user was checked non-null in onCreate.
            followup.userId = user!!.id

            // Logged before the request, so it is recorded whatever the outcome.
            logEvent("FollowUp")

            handleProgressBar(true)

            // The progress message fills the shared format string with either the updating or the
            // creating word.
            if (UPDATE_FOLLOW_UP.equals(operation, true)) {
                binding.bizProgressBar.setMessage(
                    String.format(
                        getString(R.string.please_wait_follow_up_txt),
                        getString(
                            R.string.updating
                        )
                    )
                )
                service.updateFollowUp(companyObject?.subscriptionId, followup, this)
            } else {
                binding.bizProgressBar.setMessage(
                    String.format(
                        getString(R.string.please_wait_follow_up_txt),
                        getString(
                            R.string.creating
                        )
                    )
                )
                service.createFollowUp(companyObject?.subscriptionId, followup, this)
            }
        } else {
            handleProgressBar(false)
            showToast(resources.getString(R.string.please_connect_to_internet), true)
        }
    }

    /**
     * Any picker already shown under DIALOG_TAG is removed in its own transaction before a new one
     * opens on followUpDate, so two pickers never stack.
     */
    private fun openCalendarDialog() {
        val ft = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag(DIALOG_TAG)
        if (prev != null) {
            ft.remove(prev)
        }
        ft.commit()
        DateTimeSelectView.newInstance(followUpDate, true)
            .show(supportFragmentManager.beginTransaction(), DIALOG_TAG)
    }

    /**
     * The current user's id is passed for both id parameters. When offline, the success callback
     * never runs, so owners and the click listeners set in setView stay unset.
     */
    private fun getUserList() {
        if (NetworkUtils.isNetworkConnected(context)) {
            handleProgressBar(true)
            service.getUsersOfAManager(user!!.id, user!!.id, companyObject, this)
        } else {
            handleProgressBar(false)
            showToast(resources.getString(R.string.please_connect_to_internet), true)
        }
    }

    /**
     * Checks run in order title, date text and owners, and stop at the first failure. The date
     * check reads the displayed text rather than followUpDate.
     */
    private fun isValid(): Boolean {
        val title = Utils.getStringFromEditText(binding.addTitle)
        val dateAndTime: String = Utils.getStringFromEditText(binding.setDateAndTime)

        if (!Utils.isNotEmpty(title)) {
            binding.addTitleLayout.isErrorEnabled = true
            binding.addTitleLayout.error = getString(R.string.please_add_title)
            return false
        }

        if (!Utils.isNotEmpty(dateAndTime)) {
            binding.setDateAndTimeLayout.isErrorEnabled = true
            binding.setDateAndTimeLayout.error = getString(R.string.please_select_date)
            return false
        }

        if (!Utils.isNotEmpty(selectedOwnerList)) {
            showToast(getString(R.string.please_select_valid_owner), true)
            return false
        }
        return true
    }

    /**
     * Only a moment after now is accepted. A past or current pick leaves both the text and
     * followUpDate unchanged and shows a toast.
     */
    override fun onDateTimeFilterSubmit(dateValue: Long) {
        if (Date(dateValue).time > System.currentTimeMillis()) {
            binding.setDateAndTime.setText(
                java.lang.String.format(
                    "%s, %s",
                    DateTimeUtils.formatDateTimeInDDMMMYYFormat(dateValue),
                    DateTimeUtils.formatTime12Hour(
                        dateValue
                    )
                )
            )
            followUpDate = dateValue
        } else {
            showToast(getString(R.string.please_select_time_greater_than_current_time), true)
        }
    }

    /**
     * Both success callbacks close the screen; the failure callbacks keep it open so the user can
     * resubmit.
     */
    override fun onCreateFollowUpSuccess(createFollowUpReponse: CreateFollowUpReponse) {
        handleProgressBar(false)
        showToast(getString(R.string.reminder_set_up_successfully), true)
        logFollowUpEvent("Add", "Success")
        finish()
    }

    override fun onCreateFollowUpFailure(err: String, errorCode: Int) {
        handleProgressBar(false)
        logFollowUpEvent("Add", "Failure")
        showToast(err, true)
    }

    override fun onUpdateFollowUpSuccess(commonResponse: CommonResponse) {
        handleProgressBar(false)
        showToast(getString(R.string.reminder_updated_successfully), true)
        logFollowUpEvent("Update", "Success")
        finish()
    }

    override fun onUpdateFollowUpFailure(err: String, errorCode: Int) {
        handleProgressBar(false)
        logFollowUpEvent("Update", "Failure")
        showToast(err, true)
    }

    /**
     * The chip is inflated against chipGroup without attaching, so it gets the group's layout
     * params before addView.
     */
    private fun addChipToGroup(user: User) {
        val chip = LayoutInflater.from(this@AddFollowUpActivity).inflate(
            R.layout.chip_layout,
            binding.chipGroup,
            false
        ).findViewById(R.id.chip_item) as Chip
        chip.text = user.userName
        chip.isCloseIconVisible = true

        // necessary to get chip Id
        chip.id = user.hashCode()
        chip.isClickable = true
        chip.isCheckable = false

        // This overrides the earlier close-icon setting: admins can always remove a chip, others
        // only when more than one user was returned.
        if (isAdmin) {
            chip.isCloseIconVisible = true
        } else {
            chip.isCloseIconVisible = userList.size > 1
        }

        // Removal matches list entries by comparing User.hashCode with the chip's view id, which
        // is why the id is set from hashCode above; every matching entry is removed.
        chip.setOnCloseIconClickListener { view ->
            try {
                val iterator = selectedOwnerList.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().hashCode() == view.id) {
                        iterator.remove()
                    }
                }
                binding.chipGroup.removeView(view)
                // When the last owner is removed, the owner label hides again.
                if (!Utils.isNotEmpty(selectedOwnerList)) {
                    binding.ownerLabel.gone()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.chipGroup.addView(chip)

        selectedOwnerList.add(user)
        binding.ownerLabel.visible()
    }

    /**
     * Counts selected owners with the same id. The owner picker skips adding only when the count
     * is exactly 1; for example, picking A while A is selected gives 1 and adds nothing.
     */
    private fun sameUserCount(list: List<User>, user: User): Int {
        var count = 0
        for (u in list) {
            count += (if (u.id == user.id) 1 else 0)
        }
        return count
    }

    private fun logFollowUpEvent(type: String, status: String) {
        val followUpEventParams: HashMap<String, Any> = HashMap()
        followUpEventParams["Type"] = type
        followUpEventParams["Status"] = status
        Analytics.logEvent("LedgerFollowUp", followUpEventParams)
    }

    /**
     * This name is sent with analytics events and with the help screen intent.
     */
    override fun getCurrentScreen(): String {
        return "SetFollowUp"
    }

    /**
     * Suggestions appear after one typed character. A picked user becomes a chip unless already
     * selected, and the field is cleared for the next pick.
     */
    private fun setAdapter(users: List<User>) {
        val adapter = UserAutoCompleteTextviewAdapter(
            this,
            R.layout.layout_user_and_email_item,
            users
        )
        binding.owner.setAdapter(adapter)
        binding.owner.threshold = 1

        binding.owner.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                val user = adapter.getItem(position)
                val matchedUserCount = user?.let { sameUserCount(selectedOwnerList, it) }
                user?.let { u ->
                    if (Utils.isNotEmpty(u)) {
                        matchedUserCount?.let {
                            when (it) {
                                1 -> {

                                }
                                else -> {
                                    addChipToGroup(u)
                                }
                            }
                        }
                    }
                }
                binding.owner.setText("")
            }

        // Refocusing the owner field with text in it reopens the dropdown, but only while the
        // activity is running.
        binding.owner.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                binding.apply {
                    if (owner.isFocused) {
                        val searchString = Utils.getStringFromEditText(owner)
                        if (searchString.isNotEmpty() && Utils.isActivityRunning(this@AddFollowUpActivity)) {
                            owner.showDropDown()
                        }
                    }
                }
            }
    }

    /**
     * In create mode the current user becomes the first owner chip. In update mode the button
     * stays usable only when the current user's id matches the item's userId, ignoring case; with
     * no item it is hidden and disabled.
     */
    private fun checkOperation() {
        if (UPDATE_FOLLOW_UP.equals(operation, true).not()) {
            addChipToGroup(user!!)
        } else if (UPDATE_FOLLOW_UP.equals(operation, true)) {
            val isCurrentUserListedInUserList = followup?.let {
                user!!.id.equals(it.userId, true)
            } ?: kotlin.run { false }
            if (isCurrentUserListedInUserList) {
                binding.addFollowUpButton.visible()
            } else {
                binding.addFollowUpButton.gone()
                binding.addFollowUpButton.isEnabled = false
            }
        }
    }

    /**
     * Users without a userName take their email, so chips and suggestions have a label.
     */
    override fun onGetUserManagerSuccess(arrayList: List<User>) {
        handleProgressBar(false)
        userList.clear()
        if (Utils.isNotEmpty(arrayList)) {
            arrayList.forEach { user ->
                if (user.userName == null) {
                    user.userName = user.email
                }
            }
            userList.addAll(arrayList)
            val arrayListSize = arrayList.size
            // The owner picker is shown only when there is someone besides a single user to
            // choose.
            if (arrayListSize > 1) {
                binding.ownerLayout.visible()
            } else {
                binding.ownerLayout.gone()
            }
            val hasRoleAdmin =
                UserRole.isPermissionAvailable(
                    context,
                    Role.ROLE_ADMIN,
                    companyObject?.companyId
                )

            // The list is stored for the company only when the current user has the admin role
            // there.
            if (hasRoleAdmin) {
                User.saveCompanyUsers(context, arrayList, companyObject?.companyId)
            }
            // Set User data on adapter
            setAdapter(arrayList)
            // checkOperation runs before setView, so in create mode the current user's chip is
            // added before the click listeners are attached.
            checkOperation()
            setView()
        } else {
            showToast(
                getString(R.string.unable_to_get_required_data),
                true
            )
            // An empty user list closes the screen, since no owner could be chosen.
            finish()
        }
    }

    /**
     * A 403 opens the forbidden-access fragment and keeps the activity; any other failure shows
     * the error and closes it.
     */
    override fun onGetUserManagerFailure(err: String, statusCode: Int) {
        handleProgressBar(false)
        if (403 == statusCode) {
            ForbiddenHandlingFragment.launchFragment(
                this,
                user,
                companyObject?.subscriptionId
            )
        } else {
            showToast(err, true)
            finish()
        }
    }

    /**
     * Reacts only to a valid pick in the ledger field and always returns null.
     */
    override fun onItemSelect(
        adapter: ListAdapter?,
        detail: AutoCompleteItemDetail?,
        position: Int
    ): AutoCompleteItemDetail? {
        if (adapter == binding.ledgerName.adapter && binding.ledgerName.isSelectedItemValid) {
            updatePartyLedger()
        }
        return null
    }

    /**
     * The typed ledger text is used as partyId to look up the customer in Realm.
     */
    private fun updatePartyLedger() {
        realmAsyncExecutionHelper.runRealmCodeBlock { asyncRealm ->
            val request = SearchRequest().apply {
                partyId = binding.ledgerName.text
            }
            val customer = CustomerDao.getByName(asyncRealm, request)
            customer?.let {
                // Fields are copied into plain values before switching threads, because Realm
                // objects are bound to the thread that read them.
                val foundId = it._id
                val foundMasterId = it.masterId
                val foundName = it.name
                realmAsyncExecutionHelper.runOnUIThread {
                    // Only non-empty values replace the current ones, and a name with no match
                    // keeps the earlier ledger data.
                    if (foundId.isNullOrEmpty().not()) {
                        ledgerId = foundId
                    }
                    if (foundMasterId.isNullOrEmpty().not()) {
                        masterId = foundMasterId
                    }
                    if (foundName.isNullOrEmpty().not()) {
                        ledgerName = foundName
                    }
                }
            }
        }
    }
}
