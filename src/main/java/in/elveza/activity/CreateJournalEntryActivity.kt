/*
 * Screen for creating a journal voucher, or for viewing a stored one read-only, depending on the
 * "operation" extra. onCreate reads the intent and checks the company, user and permission. It
 * then sets the editable state and the voucher-type dropdown. A new entry gets its input listeners
 * and optional-entry controls; an existing one is loaded through JournalEntryPresenter and shown
 * by handleResponse and setupView. Ledger lines live in the shared parties list, are edited
 * through the add-party sheet and are checked by isValid, which requires credits and debits to
 * balance. On save, hitCreateJournalEntry fills journalVoucherEntry, stores it locally through the
 * presenter and sends it to the service; viewed entries can be shared or printed.
 */
package `in`.elveza.activity

import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ListAdapter
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.norritro.androidcore.config.LocalConfig
import com.norritro.androidcore.util.DateTimeUtils
import com.norritro.androidcore.util.UIUtils

import `in`.elveza.R
import `in`.elveza.ShareRequest
import `in`.elveza.adapter.JournalLedgerAdapter
import `in`.elveza.analytics.Analytics
import `in`.elveza.core.Constants
import `in`.elveza.dao.CustomerDao
import `in`.elveza.dao.VoucherTypeDao
import `in`.elveza.databinding.ActivityCreateJournalEntryBinding
import `in`.elveza.databinding.LayoutOptionalEntryMessageBinding
import `in`.elveza.enums.Status
import `in`.elveza.fragment.AddPartyBottomSheetFragment
import `in`.elveza.fragment.DatePickerFragment
import `in`.elveza.fragment.OptionalEntrySettingBottomSheet
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.interfaces.PermissionDialogListener
import `in`.elveza.pojo.AutoCompleteItemDetail
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.DataEntrySetting
import `in`.elveza.pojo.JournalEntryParty
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.Role
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.Type
import `in`.elveza.pojo.User
import `in`.elveza.pojo.UserRole
import `in`.elveza.pojo.data_entry.EntryLocation
import `in`.elveza.pojo.data_entry.JournalAccountEntry
import `in`.elveza.pojo.realm.VoucherType
import `in`.elveza.pojo.room.JournalVoucherEntry
import `in`.elveza.presenters.DataEntryPresenter
import `in`.elveza.presenters.JournalEntryPresenter
import `in`.elveza.receiver.LocationReceiver
import `in`.elveza.request.CreateJournalVoucherEntriesRequest
import `in`.elveza.utils.JournalShareUtils
import `in`.elveza.utils.RealmUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible
import `in`.elveza.view.BadgeDrawable
import `in`.elveza.view.ElveZaAutoCompleteTextView
import `in`.elveza.view.LocationManager
import `in`.elveza.view.ShareView

import io.realm.Realm
import io.realm.RealmList

import java.math.BigDecimal
import javax.inject.Inject

import org.joda.time.DateTime

/**
 * Implements the autocomplete select callback so that picking a voucher type re-runs the numbering
 * rules. It also implements the optional-entry listener so the settings bottom sheet can push
 * updated company settings back to this screen.
 */
class CreateJournalEntryActivity : ActivityBase(),
    ElveZaAutoCompleteTextView.ItemSelectClickListener,
    OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

    private lateinit var binding: ActivityCreateJournalEntryBinding
    /**
     * Child binding taken from binding.optionalMessageLayout in onCreate; it must be assigned
     * before any optional-entry control is touched.
     */
    private lateinit var optionalEntryMessageBinding: LayoutOptionalEntryMessageBinding

    /**
     * The user, realm and company are resolved lazily on first access, which happens in onCreate
     * after the context exists; the realm is closed in onDestroy.
     */
    private val user by lazy { User.getCurrentUser(context) }
    private val realm: Realm by lazy { RealmUtils.getCurrentRealm() }
    private val companyObject by lazy { CompanyObject.getCurrCompany(context) }
    /**
     * Voucher type stored on every entry, used as the parent for voucher-type lookups, and passed
     * to the permission check and analytics.
     */
    private val type = "Journal"
    /**
     * Entry being built or shown; handleResponse replaces it with the loaded entry when an
     * existing voucher is viewed.
     */
    private var journalVoucherEntry = JournalVoucherEntry()
    /**
     * When true, the voucher-type dropdown is shown and isValid requires a selection; when false,
     * numbering is decided once in setupSpinner.
     */
    private val voucherTypeSetting: Boolean by lazy {
        DataEntrySetting.allowVoucherType(companyObject)
    }
    /**
     * Fixed when the activity is constructed; used as the initial date text and as the date
     * picker's reference date.
     */
    private val currentDate: Long = DateTime.now().millis
    /**
     * Ledger lines for the voucher; the same list instance is handed to the adapter and to the
     * add-party sheet and is only cleared and refilled, never reassigned.
     */
    private val parties = mutableListOf<JournalEntryParty>()
    internal val journalEntryPresenter: JournalEntryPresenter by lazy {
        JournalEntryPresenter(
            context,
            companyObject.companyId
        )
    }

    /**
     * Kept so that permission results not handled here can be forwarded to the open share dialog.
     */
    private var dialogFrag: ShareView? = null
    private val analyticsAttributes: HashMap<String, Any?> = HashMap()
    /**
     * "journal_add" marks a new entry; "journal_update" is compared case-insensitively elsewhere
     * to detect an update.
     */
    private var operation: String = "journal_add"
    /**
     * Voucher-type name picked from the dropdown; it stays null until onItemSelect runs.
     */
    private var voucherType: String? = null
    /**
     * Set only by getNumberingMethod; when true, isValid requires a voucher number.
     */
    private var preventDuplicate = false
    /**
     * Date saved on the entry; it starts at now and is replaced by the date picker callback.
     */
    private var selectedDate = DateTime.now().millis
    private var isNewEntry = true
    /**
     * When false, the saved customId is forced to an empty string regardless of the field's text.
     */
    private var isVoucherNumberManual = true
    /**
     * Decides whether the optional-entry switch is editable or only a read-only message is shown.
     */
    private var isAdmin = true
    /**
     * Makes onResume request the location once per activity instance rather than on every resume.
     */
    private var shouldFetchLocation = true
    private var locationManager: LocationManager? = null

    /**
     * Filled by the Injector call in onCreate; nothing may use it before that call.
     */
    @Inject
    lateinit var service: ElveZaServicev2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root binding must exist before the optional-message child binding is read on the
        // next line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_journal_entry)
        optionalEntryMessageBinding = binding.optionalMessageLayout
        Injector.getComponent().inject(this)
        setupToolBar()
        // The uuid from the "data" extra is only used to load an existing entry; it stays empty if
        // the extra is missing.
        var uuid = ""
        intent?.let {
            operation = it.getStringExtra("operation") ?: "journal_add"
            uuid = it.getStringExtra("data") ?: ""
        }
        // Shows today's date until the date picker or a loaded entry overwrites the field.
        binding.editDate.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(currentDate))
        // Any missing company, user or realm shows a toast, returns to the company screen and
        // stops setup.
        if (companyObject == null || user == null || realm == null) {
            Toast.makeText(context, "No user data found", Toast.LENGTH_SHORT).show()
            Utils.resetToCompanyScreen(this)
            return
        }
        // Any operation other than "journal_add", including a missing extra replaced by the
        // default, counts as viewing an existing entry.
        isNewEntry = "journal_add" == operation
        if (!Utils.isDataEntryPermitted(context, type)) {
            Utils.resetToMainActivity(context, "No permission to view or create $type")
            finish()
            return
        }
        isAdmin = UserRole.isPermissionAvailable(
            context,
            Role.ROLE_ADMIN,
            companyObject!!.companyId
        )
        // Both calls run before an existing entry has loaded, so getVoucherTypeList still sees the
        // entry created at construction.
        setupEditMode()
        setupSpinner()
        if (isNewEntry) {
            setupClickListeners()
            optionalEntryMessageBinding.knowMoreInfo.setOnClickListener { knowMoreBtnClicked() }
            optionalEntryMessageBinding.knowMore.setOnClickListener { knowMoreBtnClicked() }
            // The optional flag defaults from the company setting before the UI reflects it.
            journalVoucherEntry.isOptional = DataEntrySetting.allowOptionalEntry(companyObject)
            if (isAdmin) {
                // The listener is attached before isChecked is set below, so a true default fires
                // it once and logs the optional-entry event.
                optionalEntryMessageBinding.makeOptional.setOnCheckedChangeListener { _, value ->
                    analyticsAttributes.clear()
                    if (isAdmin) {
                        journalVoucherEntry.isOptional = value
                        Utils.logOptionalEntriesEvent("OptionalEntry", type, value)
                    }
                }
                optionalEntryMessageBinding.makeOptional.isChecked = journalVoucherEntry.isOptional
                optionalEntryMessageBinding.optionalEntryAdmin.visibility = View.VISIBLE
                optionalEntryMessageBinding.optionalEntryNonAdmin.visibility = View.GONE
            } else {
                // Non-admins only see which kind of entry will be created and cannot change it.
                optionalEntryMessageBinding.optionalMessage.text = getString(
                    if (journalVoucherEntry.isOptional) R.string.text_optional_entry else R.string.text_regular_entry
                )
                optionalEntryMessageBinding.optionalEntryAdmin.visibility = View.GONE
                optionalEntryMessageBinding.optionalEntryNonAdmin.visibility = View.VISIBLE
            }
            // A fresh transaction id; hitCreateJournalEntry looks up this same id before
            // inserting.
            journalVoucherEntry._id = Utils.createTransactionID()
        } else {
            // LOADING is ignored; every other status, error included, passes the possibly null
            // data to handleResponse, which closes the screen on null.
            journalEntryPresenter.getEntry(uuid).observe(this) {
                when (it.status) {
                    Status.LOADING -> {}
                    else -> handleResponse(it.data)
                }
            }
        }
        val intendedData: HashMap<String, Any> = HashMap()
        intendedData["Type"] = type
        intendedData["Source"] = "Report"
        Analytics.logEvent("DataEntryByVoucherType", intendedData)
        // Runs in both modes; for anything but "journal_add" it only hides the optional-entry
        // panel.
        checkForOptionalEntry()
    }

    /**
     * Clears the action-bar title and sets the title on the toolbar itself; the up button is
     * handled in onOptionsItemSelected by finishing.
     */
    private fun setupToolBar() {
        val toolBar = binding.toolBarJournalEntry.toolbar
        setSupportActionBar(toolBar)
        val actionBar = supportActionBar
        actionBar?.let {
            it.title = ""
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
        toolBar.setTitle("Journal Entry")
    }

    /**
     * Opens the settings sheet read-only for every user, admins included.
     */
    private fun knowMoreBtnClicked() {
        Utils.logOptionalEntriesEvent("LearnOptionalEntry", type)
        openOptionalSettingBottomSheet(true)
    }

    /**
     * A null entry closes the screen with a toast; otherwise the loaded entry replaces the field
     * and the form is filled from it.
     */
    private fun handleResponse(journalVoucherEntry: JournalVoucherEntry?) {
        journalVoucherEntry ?: run {
            finish()
            Toast.makeText(context, "Journal Voucher not found", Toast.LENGTH_SHORT).show()
            return
        }
        this.journalVoucherEntry = journalVoucherEntry
        setupView()
    }

    /**
     * The share menu exists only for stored entries; its icon gets a badge when it is a
     * LayerDrawable.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (!isNewEntry) {
            menuInflater.inflate(R.menu.menu_share, menu)
            val drawable = menu?.findItem(R.id.menu_share)?.icon
            if (drawable is LayerDrawable) {
                BadgeDrawable.showBadge(
                    this,
                    drawable,
                    BadgeDrawable.CREATE_JOURNAL_VOUCHER_ENTRY_ACTIVITY_SHARE_ICON,
                    true
                )
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Tapping share opens the share dialog and clears the badge; every item reports itself as
     * handled by returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.menu_share -> {
                shareOperation()
                val drawable = item.icon
                if (drawable is LayerDrawable) {
                    BadgeDrawable.showBadge(
                        this,
                        drawable,
                        BadgeDrawable.CREATE_JOURNAL_VOUCHER_ENTRY_ACTIVITY_SHARE_ICON,
                        false
                    )
                }
            }
        }
        return true
    }

    /**
     * Location is requested only for new entries, when the availability check passes and the
     * company asks for location capture, and only on the first resume. That path returns early and
     * leaves the detail layout untouched; every other resume hides it.
     */
    override fun onResume() {
        super.onResume()
        if (companyObject != null) {
            if (isNewEntry && UIUtils.isGooglePlayAvailable(context)) {
                val companySetting = companyObject.companySettings
                if (companySetting != null && companySetting.captureLocation) {
                    if (shouldFetchLocation) {
                        getLocation()
                        shouldFetchLocation = false
                        return
                    }
                }
            }
            binding.detailLayout.visibility = View.GONE
        } else {
            Utils.resetToCompanyScreen(this)
        }
    }

    /**
     * The "settings saved" flag is stored per company under the company id plus a fixed suffix and
     * defaults to false.
     */
    private fun checkForOptionalEntry() {
        val isOptionalEntryDataSaved = LocalConfig.getBooleanValue(
            context,
            companyObject!!.companyId + "_is_optional_entry_setting_saved",
            false
        )
        if ("journal_add" == operation) {
            // Counts the vouchers this user has created; on success it resets the optional flag
            // from the company setting and shows the panel.
            DataEntryPresenter(context, companyObject!!.companyId).getVoucherCreatedCount(user.id)
                .observe(
                    this
                ) { voucherCreatedCount: Resource<Int> ->
                    when (voucherCreatedCount.status) {
                        Status.SUCCESS -> {
                            val voucherCreatedCountData = voucherCreatedCount.data ?: 0
                            journalVoucherEntry.isOptional = DataEntrySetting.allowOptionalEntry(companyObject)
                            optionalEntryMessageBinding.rootLayout.visibility = View.VISIBLE
                            // A user with zero vouchers whose company settings were never saved
                            // sees the settings sheet automatically, read-only unless they are an
                            // admin.
                            if (voucherCreatedCountData == 0 && !isOptionalEntryDataSaved) {
                                openOptionalSettingBottomSheet(!isAdmin)
                            }
                        }
                        Status.ERROR -> optionalEntryMessageBinding.rootLayout.visibility = View.GONE
                        else -> {}
                    }
                }
        } else {
            optionalEntryMessageBinding.rootLayout.visibility = View.GONE
        }
    }

    /**
     * Skipped when the activity is not running or its state is already saved, because showing a
     * fragment after state saving throws. The listener is attached right after show and is used
     * when the sheet reports an update.
     */
    private fun openOptionalSettingBottomSheet(readOnly: Boolean) {
        if (Utils.isActivityRunning(this)) {
            val fragmentManager = supportFragmentManager
            if (!fragmentManager.isStateSaved) {
                val bottomSheet = OptionalEntrySettingBottomSheet.getInstance(readOnly)
                bottomSheet.show(
                    supportFragmentManager,
                    CreateJournalEntryActivity::class.java.name
                )
                bottomSheet.setListener(this)
            }
        }
    }

    /**
     * New entries keep the number, date and narration fields editable. Existing entries also lose
     * voucher-type editing, the add-ledger button and the done button.
     */
    private fun setupEditMode() {
        binding.editVoucherNumber.isEnabled = isNewEntry
        binding.editDate.isEnabled = isNewEntry
        binding.editNarration.isEnabled = isNewEntry
        if (!isNewEntry) {
            binding.layoutVoucherType.isEnabled = false
            binding.btnAddLedger.visibility = View.GONE
            binding.btnDoneLayout.visibility = View.GONE
        }
    }

    /**
     * Shows customType when it is non-empty, otherwise the base type. The voucher number row
     * appears only when customId is non-empty and Utils.matchFoundForCustomId returns false for
     * it.
     */
    private fun setupView() {
        val customId = journalVoucherEntry.customId
        binding.layoutVoucherType.setText(journalVoucherEntry.customType?.takeIf { it.isNotEmpty() } ?: journalVoucherEntry.type)
        if (Utils.isNotEmpty(customId) && !Utils.matchFoundForCustomId(customId)) {
            binding.layoutVoucherNumber.visibility = View.VISIBLE
            binding.editVoucherNumber.setText(customId)
        } else {
            binding.layoutVoucherNumber.visibility = View.GONE
        }
        binding.editDate.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(journalVoucherEntry.date))
        binding.editNarration.setText(journalVoucherEntry.narration)
        // Each stored line becomes a JournalEntryParty with partyId in both name fields. Only the
        // exact string "credit" maps to CREDIT; anything else, such as "Credit" or null, becomes
        // DEBIT.
        val list = journalVoucherEntry.parties?.toMutableList()?.map {
            JournalEntryParty(
                it.partyId,
                it.partyId,
                it.amount,
                if (it.type == "credit") Type.CREDIT else Type.DEBIT
            )
        } as MutableList<JournalEntryParty>
        // A non-empty list replaces parties and shows the ledger header, list and styled title; an
        // empty one hides the header and list.
        if (list.isNotEmpty()) {
            this.parties.clear()
            this.parties.addAll(list)
            binding.headerLedgerDesc.visibility = View.VISIBLE
            binding.recyclerLedger.visibility = View.VISIBLE
            binding.ledgerTitle.setTextAppearance(
                context,
                R.style.TextView_LightFont_BoldStyle_Black_Large
            )
            setAdapter()
        } else {
            binding.headerLedgerDesc.visibility = View.GONE
            binding.recyclerLedger.visibility = View.GONE
        }
        setLocationView()
    }

    /**
     * Registered only for new entries, so stored entries get no date picker, ledger editing or
     * save action.
     */
    private fun setupClickListeners() {
        binding.editDate.setOnClickListener { openCalendarDialog() }
        binding.btnAddLedger.setOnClickListener { showLedgerDialog() }
        binding.fabDone.setOnClickListener { hitCreateJournalEntry() }
    }

    /**
     * With voucher types enabled, the dropdown is filled from getVoucherTypeList with no item
     * preselected (-1), and numbering is worked out when an item is picked. Otherwise the dropdown
     * is hidden and numbering is worked out at once, with voucherType still unset.
     */
    private fun setupSpinner() {
        if (voucherTypeSetting) {
            binding.layoutVoucherType.visible()
            val list = getVoucherTypeList()
            val adapterList = arrayListOf<AutoCompleteItemDetail>()
            list.forEach {
                val autoCompleteItemDetail = AutoCompleteItemDetail().apply { name = it }
                adapterList.add(autoCompleteItemDetail)
            }
            binding.layoutVoucherType.setAdapter(adapterList, -1)
            binding.layoutVoucherType.setItemClickListener(this)
        } else {
            binding.layoutVoucherType.gone()
            getNumberingMethod()
        }
    }

    /**
     * The first item is the picked voucherType. Failing that, it is the entry's customType, then
     * the name from getCustomTypeName, then "Journal". All types whose parent is "Journal" follow,
     * skipping names already present. For example, with nothing picked, no customType, no custom
     * name and a lookup returning ["Journal", "Adjustment"], the result is ["Journal",
     * "Adjustment"] with no second "Journal".
     */
    private fun getVoucherTypeList(): MutableList<String> {
        val list: MutableList<String> = mutableListOf()
        if (!voucherType.isNullOrEmpty()) {
            list.add(voucherType!!)
        } else {
            val customType = journalVoucherEntry.customType
            when {
                !customType.isNullOrEmpty() -> {
                    list.add(customType)
                }
                else -> {
                    val customName = getCustomTypeName()
                    if (!customName.isNullOrEmpty()) {
                        list.add(customName)
                    } else {
                        list.add(type)
                    }
                }
            }
        }
        val voucherTypeList = VoucherTypeDao.getVoucherTypesByParentList(
            realm,
            arrayListOf(type)
        )
        if (voucherTypeList != null) {
            for (typeName in voucherTypeList) {
                if (typeName != null && !list.contains(typeName)) {
                    list.add(typeName)
                }
            }
        }
        return list
    }

    /**
     * Configures the voucher number field from the selected voucher type: a required number when
     * duplicates are prevented, an editable optional number for manual, none or overridable
     * numbering, and a disabled optional number for automatic numbering.
     */
    private fun getNumberingMethod() {
        // This local shadows the field of the same name; the field value is passed in as the name
        // to look up.
        val voucherType = getVoucherType(this.voucherType)
        val numberingMethod = voucherType?.numberingMethod?.trim()
        // preventDuplicates wins over any numbering method. Otherwise the method is compared after
        // trimming and ignoring case, so " Manual " counts as manual. When no type is found the
        // method is null, matches none of the strings, and falls to the disabled branch.
        if (voucherType != null && voucherType.preventDuplicates) {
            preventDuplicate = true
            binding.tilVoucherNumber.hint = getString(R.string.voucher_number)
            checkAndEnabledVoucherNo(true)
        } else {
            if (numberingMethod.equals("manual", ignoreCase = true)
                || numberingMethod.equals("none", ignoreCase = true)
                || numberingMethod.equals("Automatic (Manual Override)", ignoreCase = true)
            ) {
                preventDuplicate = false
                binding.tilVoucherNumber.hint = getString(R.string.voucher_number_optional)
                checkAndEnabledVoucherNo(true)
            } else {
                preventDuplicate = false
                binding.tilVoucherNumber.hint = getString(R.string.voucher_number_optional)
                checkAndEnabledVoucherNo(false)
            }
        }
    }


    /**
     * Looks the type up by name first and by reserved name only when that finds nothing.
     */
    private fun getVoucherType(name: String?): VoucherType? {
        var voucherType = VoucherTypeDao.getVoucherTypeByName(realm, name)
        if (voucherType == null) {
            voucherType = VoucherTypeDao.getVoucherTypeByReservedName(realm, name)
        }
        return voucherType
    }

    /**
     * Records the mode that hitCreateJournalEntry uses for customId. The field is toggled only for
     * new entries, since setupEditMode already disabled it for stored ones. The warning is shown
     * exactly when numbering is automatic.
     */
    private fun checkAndEnabledVoucherNo(isVoucherNumberManual: Boolean) {
        this.isVoucherNumberManual = isVoucherNumberManual
        if (isNewEntry) {
            binding.editVoucherNumber.isEnabled = isVoucherNumberManual
        }
        if (isVoucherNumberManual) {
            binding.txtWarning.visibility = View.GONE
        } else {
            binding.txtWarning.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the same two lookups as getVoucherType but returns the name; the reserved-name lookup
     * also runs when the first match has a null name, and the result is null when neither yields a
     * name.
     */
    private fun getCustomTypeName(): String? {
        var voucherType = VoucherTypeDao.getVoucherTypeByName(realm, this.voucherType)
        if (voucherType?.name != null)
            return voucherType.name
        voucherType = VoucherTypeDao.getVoucherTypeByReservedName(realm, this.voucherType)
        return voucherType?.name
    }

    /**
     * One LocationManager is reused across retries from onResume and from the permission and
     * settings results below.
     */
    private fun getLocation() {
        if (locationManager == null) {
            locationManager = LocationManager()
        }
        locationManager?.getLocation(this, object : LocationReceiver.OnGetLocation {
            override fun onGetLocationSuccess(location: Location?, address: String?) {
                // A mock location sends the user to the mock-location settings and stores nothing
                // on the entry.
                if (Utils.isMockLocation(location)) {
                    Utils.intentToMockLocationSetting(
                        this@CreateJournalEntryActivity,
                        "You have to disable mock location." +
                            "(Settings -> Develop Options -> Select nothing in mock location app)"
                    )
                } else {
                    // Creates entryLocation if needed, then stores the coordinates, with 0.0 for a
                    // null location, and the address, and shows the address.
                    initJournalEntryLocation()
                    journalVoucherEntry.entryLocation?.latitude = location?.latitude ?: 0.0
                    journalVoucherEntry.entryLocation?.longitude = location?.longitude ?: 0.0
                    journalVoucherEntry.entryLocation?.address = address
                    setDetailView(address)
                }
            }

            override fun onGetLocationFailed(
                resultCode: Int,
                reason: String,
                requestCode: Int
            ) {
                // Result code 503 adds an internet toast. Every failure still records the location
                // error text on the entry and shows it in place of an address.
                if (503 == resultCode) {
                    Toast.makeText(context, "Please connect to internet for fetching Location", Toast.LENGTH_LONG)
                        .show()
                }
                initJournalEntryLocation()
                val error = resources.getString(R.string.location_error)
                journalVoucherEntry.entryLocation?.errorWarning = error
                setDetailView(error)
            }
        }, object : PermissionDialogListener {
            // Only a cancelled rationale with show true closes the screen, because location is
            // required to create vouchers here.
            override fun onRationalDialogCancelled(show: Boolean) {
                if (show) {
                    Toast.makeText(
                        context,
                        "Location permissions required to create vouchers!",
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                }
            }
        })
    }

    /**
     * Creates the location object lazily so that the success and failure paths can both write to
     * it.
     */
    private fun initJournalEntryLocation() {
        if (journalVoucherEntry.entryLocation == null) {
            journalVoucherEntry.entryLocation = EntryLocation()
        }
    }

    /**
     * Does nothing when the entry has no location; otherwise it shows the address, or the stored
     * error text when the address is empty.
     */
    private fun setLocationView() {
        journalVoucherEntry.entryLocation?.let {
            binding.detailLayout.visible()
            if (Utils.isNotEmpty(it.address)) {
                setDetailView(it.address)
            } else {
                setDetailView(it.errorWarning)
            }
        }
    }

    /**
     * Passes the entry's saved user name, the current user's name, whether this is an update, and
     * the text to show under it.
     */
    private fun setDetailView(address: String?) {
        Utils.setUserDetail(
            journalVoucherEntry.userName,
            user.userName,
            "journal_update".equals(operation, ignoreCase = true),
            address,
            binding.detailLayout
        )
    }

    /**
     * Uses the same running and state-saved guards as the bottom sheets. The picked millis update
     * selectedDate, which is saved later, and the date field text.
     */
    private fun openCalendarDialog() {
        if (Utils.isActivityRunning(this)) {
            val fragmentManager = supportFragmentManager
            if (!fragmentManager.isStateSaved) {
                val frag = DatePickerFragment.getInstance({
                    selectedDate = it
                    Utils.logEntryDateEvent(type, selectedDate)
                    binding.editDate.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(it))
                }, currentDate, true)
                frag.show(fragmentManager, frag.tag)
            }
        }
    }
    /**
     * The sheet receives the current parties. A non-empty result replaces them, shows the list and
     * relabels the button "Edit". An empty result clears parties, hides the list, restores the
     * plain title style and relabels the button "Add". The sheet is dismissed either way.
     */
    private fun showLedgerDialog() {
        if (Utils.isActivityRunning(this)) {
            val fragmentManager = supportFragmentManager
            if (!fragmentManager.isStateSaved) {
                val addPartyBottomSheetFragment = AddPartyBottomSheetFragment.newInstance(parties)
                addPartyBottomSheetFragment.setListener(object : AddPartyBottomSheetFragment.Listener {
                    override fun addLedgers(partyList: List<JournalEntryParty>) {
                        if (partyList.isNotEmpty()) {
                            parties.clear()
                            parties.addAll(partyList)
                            binding.recyclerLedger.visibility = View.VISIBLE
                            binding.ledgerTitle.setTextAppearance(
                                context,
                                R.style.TextView_LightFont_BoldStyle_Black_Large
                            )
                            binding.btnAddLedger.text = "Edit"
                            setAdapter()
                        } else {
                            parties.clear()
                            binding.recyclerLedger.visibility = View.GONE
                            binding.ledgerTitle.setTextAppearance(
                                context,
                                R.style.TextView_RegularFont_NormalStyle_DarkSecondary_Medium
                            )
                            binding.btnAddLedger.text = "Add"
                        }
                        addPartyBottomSheetFragment.dismiss()
                    }

                    override fun cancel() {
                        addPartyBottomSheetFragment.dismiss()
                    }
                })
                addPartyBottomSheetFragment.show(fragmentManager, TAG)
            }
        }
    }

    /**
     * Builds a new adapter over the shared parties list each time it is called, so the list shows
     * the latest contents.
     */
    private fun setAdapter() {
        val ledgerAdapter = JournalLedgerAdapter(parties)
        binding.recyclerLedger.layoutManager = LinearLayoutManager(context)
        binding.recyclerLedger.adapter = ledgerAdapter
    }

    /**
     * All checks run rather than stopping at the first failure, so several toasts can appear and
     * the result is false if any check fails.
     */
    private fun isValid(): Boolean {
        binding.tilVoucherNumber.error = null
        var valid = true
        if (voucherTypeSetting && voucherType.isNullOrEmpty()) {
            Toast.makeText(context, "Voucher type cannot be null or empty", Toast.LENGTH_SHORT)
                .show()
            valid = false
        }
        if (preventDuplicate) {
            val voucherNumber = binding.editVoucherNumber.text?.toString()?.trim()
            if (voucherNumber.isNullOrEmpty()) {
                binding.tilVoucherNumber.error = "Please enter voucher number."
                binding.editVoucherNumber.requestFocus()
                valid = false
            }
        }
        if (parties.isEmpty()) {
            Toast.makeText(context, "Please add ledgers", Toast.LENGTH_SHORT)
                .show()
            valid = false
        }
        // The first two lines must both have names; a single line fails because getOrNull(1)
        // returns null, which counts as empty.
        if (parties.isNotEmpty() && (parties[0].name.isEmpty() || parties.getOrNull(1)?.name.isNullOrEmpty())) {
            Toast
                .makeText(
                    context,
                    "Please add ledger for both credit and debit amount",
                    Toast.LENGTH_SHORT
                )
                .show()
            valid = false
        }
        // Credits are added and debits subtracted using BigDecimal.valueOf, which takes the
        // double's decimal string, so 100.10 credit against 60.05 and 40.05 debits sums to exactly
        // zero. Checking signum treats 0.00 and 0 alike.
        var diffAmount: BigDecimal = BigDecimal.ZERO
        parties.forEach {
            if (it.type == Type.CREDIT) {
                diffAmount += BigDecimal.valueOf(it.amount)
            } else {
                diffAmount -= BigDecimal.valueOf(it.amount)
            }
        }
        if (parties.isNotEmpty() && diffAmount.signum() != 0) {
            Toast
                .makeText(
                    context,
                    "Debit and  Credit amount does not match",
                    Toast.LENGTH_SHORT
                )
                .show()
            valid = false
        }
        return valid
    }

    /**
     * Trims the narration. When the company setting asks for it, a blank-line separator is added
     * after non-empty text and "Created By <user name>" is appended; for example "Rent" becomes
     * "Rent\n\nCreated By <name>".
     */
    private fun getNarration(): String {
        var narration = binding.editNarration.text?.toString()?.trim() ?: ""
        companyObject?.companySettings?.let {
            if (it.addUserNameInNarration) {
                if (narration.isNotEmpty()) narration += "\n\n"
                user?.userName?.let { userName ->
                    if (userName.isNotEmpty()) {
                        narration += "Created By ${user?.userName}"
                    }
                }
            }

        }
        return narration
    }

    /**
     * Runs only after isValid passes. Each party's name becomes the line's partyId, and its Type
     * maps to "debit" or "credit".
     */
    private fun hitCreateJournalEntry() {
        if (isValid()) {
            val accountEntries = parties.map {
                JournalAccountEntry().apply {
                    partyId = it.name
                    amount = it.amount
                    type = if (it.type == Type.DEBIT) "debit" else "credit"
                }
            }
            val ledgerEntryList = RealmList<JournalAccountEntry>().apply {
                addAll(accountEntries)
            }
            // The customer is looked up by the first line's party id; its contact state sets the
            // party state and place of supply.
            val searchRequest = SearchRequest().apply {
                partyId = ledgerEntryList[0]?.partyId
            }
            val customerObj = CustomerDao.getByName(realm, searchRequest)

            if(customerObj.contact != null) {
                journalVoucherEntry.partyStateName = customerObj.contact.state
                journalVoucherEntry.placeOfSupply = customerObj.contact.state
            }

            journalVoucherEntry.userId = user?.id
            journalVoucherEntry.userName = user?.userName
            journalVoucherEntry.userEmail = user?.email
            journalVoucherEntry.companyId = companyObject?.companyId
            journalVoucherEntry.createdAt = DateTime.now().millis
            // Sync fields are reset so the new entry starts as "Open" with no server or tally
            // data.
            journalVoucherEntry.serverUpdatedAt = 0
            journalVoucherEntry.tallyUpdatedAt = 0
            journalVoucherEntry.tallyErrorMessage = ""
            journalVoucherEntry.tallyMasterId = ""
            journalVoucherEntry.status = "Open"
            // In automatic numbering mode the customId is saved empty, whatever the field shows.
            journalVoucherEntry.customId = if (isVoucherNumberManual) {
                binding.editVoucherNumber.text?.toString()?.trim()
            } else {
                ""
            }
            journalVoucherEntry.type = type
            journalVoucherEntry.date = selectedDate
            // With voucher types enabled this is the picked name; otherwise the name resolved by
            // getCustomTypeName.
            journalVoucherEntry.customType =
                if (voucherTypeSetting) voucherType else getCustomTypeName()
            journalVoucherEntry.narration = getNarration()
            journalVoucherEntry.parties = ledgerEntryList
            journalVoucherEntry.companyGstIn = if(companyObject != null) Utils.getCompanyGstIn(companyObject.companyId, null) else ""
            journalVoucherEntry.companyGstState = if(companyObject != null) companyObject.state else ""
            // These two lines set the state fields again and use an empty string when the customer
            // has no contact.
            journalVoucherEntry.partyStateName = if(customerObj.contact != null) customerObj.contact.state else ""
            journalVoucherEntry.placeOfSupply = if(customerObj.contact != null) customerObj.contact.state else ""
            // Looks up the generated id first; only an ERROR result from that lookup leads to
            // inserting the entry.
            journalEntryPresenter.getEntry(journalVoucherEntry._id)
                .observe(this) {
                    if (it.status == Status.ERROR) {
                        createJournalEntry()
                    }
                }
        }
    }

    /**
     * Logs an entry-save analytics event with the entry amount and the raw narration text before
     * inserting.
     */
    private fun createJournalEntry() {
        Utils.logClevertapEntrySaveEvent(type, journalVoucherEntry.amount, Utils.getStringFromEditText(binding.editNarration))
        journalEntryPresenter.insertEntry(journalVoucherEntry).observe(this) { response ->
            when (response.status) {
                // After a successful local insert, the entry is sent alone in a batch request
                // under the company's subscription id while the progress bar shows; any other
                // status does nothing.
                Status.SUCCESS -> {
                    val updateJournalVouchers = CreateJournalVoucherEntriesRequest(
                        companyObject!!.companyId,
                        listOf(journalVoucherEntry)
                    )
                    showProgressbar()
                    service.createJournalVoucherEntries(
                        companyObject?.subscriptionId,
                        updateJournalVouchers,
                        CreateJournalVoucherEntriesCallback(this)
                    )
                }
                else -> return@observe
            }
        }
    }

    /**
     * Hides the done button while the request runs, so it cannot be tapped again until
     * hideProgressbar restores it.
     */
    private fun showProgressbar() {
        binding.btnDoneLayout.visibility = View.GONE
        with(binding.bizProgressBar) {
            setMessage("Processing journal entry.... please wait")
            show()
        }
    }

    /**
     * Internal rather than private, so it can be called from outside the class within the module.
     */
    internal fun hideProgressbar() {
        with(binding.bizProgressBar) { hide() }
        binding.btnDoneLayout.visibility = View.VISIBLE
    }

    /**
     * The share dialog is built with only the PDF option; the print and PDF callbacks return share
     * requests, while the CSV and text callbacks return null.
     */
    private fun shareOperation() {
        val fm = supportFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        dialogFrag = ShareView.newInstance(mutableListOf(Constants.PDF))
        dialogFrag?.setVoucherType(type)
        dialogFrag?.setListeners(
            this,
            object : ShareView.OnSharePrintClicked {
                // On Print button clicked
                override fun onPrintClicked(): ShareRequest? {
                    Analytics.logShareEvent(journalVoucherEntry.type, "PRINT")
                    return performShareAction(Constants.PRINT)
                }

                // On PDF button clicked
                override fun onPdfClicked(): ShareRequest? {
                    Analytics.logShareEvent(journalVoucherEntry.type, "PDF")
                    analyticsAttributes.clear()
                    Analytics.logEvent("SharePdf", analyticsAttributes)
                    return performShareAction(Constants.PDF)
                }

                override fun onCsvClicked(): ShareRequest? {
                    return null
                }

                // On Text message button clicked
                override fun onTextClicked(): ShareRequest? {
                    return null
                }
            })
        dialogFrag?.show(fragmentTransaction, "dialog")
    }

    // Perform action to either share or print
    private fun performShareAction(action: String): ShareRequest? {
        if (action == Constants.PDF || action == Constants.PRINT) {
            var fileName = ""
            // The file name comes from customId with slashes removed, and only when it is
            // non-empty and Utils.matchFoundForCustomId returns false; for example "JV/12" becomes
            // "JV12". Otherwise it stays empty.
            journalVoucherEntry.customId?.let {
                if (it.isNotEmpty() && !Utils.matchFoundForCustomId(it)) {
                    fileName = it.replace("/", "")
                }
            }

            fileName = fileName.trim()
            val companyName: String? = companyObject?.name
            val companyData = CompanyObject.getCompanyData(
                realm,
                companyObject,
                null
            )
            val request = ShareRequest()
            request.subject = "${journalVoucherEntry.type} $fileName ($companyName)"
            request.extraText =
                JournalShareUtils.getExtraText(fileName, journalVoucherEntry.type)
            request.fileName = JournalShareUtils.getFileName(
                fileName,
                journalVoucherEntry.type,
                journalVoucherEntry.date
            )
            request.fileHeader = JournalShareUtils.getHeader(companyData, journalVoucherEntry.type)
            request.elements = JournalShareUtils.getElements(
                context,
                fileName,
                journalVoucherEntry.date,
                journalVoucherEntry.parties,
                null,
                journalVoucherEntry.narration,
                true
            )
            request.numbers = null
            request.extraEmail = JournalShareUtils.getExtraEmail(realm)
            // PDF and print requests are built the same way; printing only sets printFile as well.
            if (action == Constants.PRINT) {
                request.printFile = true
            }
            return request
        }
        return null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 55 retries the location fetch; every other code goes to the share dialog,
        // if one was opened.
        if (requestCode == 55) {
            getLocation()
        } else {
            dialogFrag?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK for request code 444 retries the location fetch.
        if (resultCode == RESULT_OK && requestCode == 444) {
            getLocation()
        }
    }

    override fun onDestroy() {
        RealmUtils.close(realm)
        super.onDestroy()
    }

    /**
     * A pick is ignored when the adapter is null. Otherwise the name is stored and the numbering
     * rules are recomputed for it, and the detail is returned unchanged.
     */
    override fun onItemSelect(adapter: ListAdapter?, detail: AutoCompleteItemDetail?, position: Int): AutoCompleteItemDetail? {
        if (adapter != null) {
            voucherType = detail?.name
            getNumberingMethod()
        }
        return detail
    }

    /**
     * Ignored for a null company or an update operation. Otherwise it recomputes the optional flag
     * from the updated company and refreshes the switch or message as onCreate does; for admins,
     * setting isChecked fires the switch listener.
     */
    override fun onOptionalEntrySettingUpdate(updatedCompanyObject: CompanyObject?) {
        if (updatedCompanyObject != null && !"journal_update".equals(operation, ignoreCase = true)) {
            journalVoucherEntry.isOptional = DataEntrySetting.allowOptionalEntry(updatedCompanyObject)
            if (isAdmin) {
                optionalEntryMessageBinding.makeOptional.isChecked = journalVoucherEntry.isOptional
                optionalEntryMessageBinding.optionalEntryAdmin.visibility = View.VISIBLE
                optionalEntryMessageBinding.optionalEntryNonAdmin.visibility = View.GONE
            } else {
                optionalEntryMessageBinding.optionalMessage.text = getString(
                    if (journalVoucherEntry.isOptional) R.string.text_optional_entry else R.string.text_regular_entry
                )
                optionalEntryMessageBinding.optionalEntryAdmin.visibility = View.GONE
                optionalEntryMessageBinding.optionalEntryNonAdmin.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Tag used when showing the add-party bottom sheet.
         */
        private val TAG = CreateJournalEntryActivity::class.java.simpleName
    }


}
