/*
 * Shows the party (customer) list for the current company, with a group spinner filter, debounced
 * name search, paging as the user scrolls, and export of the list as PDF, print or CSV. onCreate
 * checks company and screen permission, then asks CustomerListViewModel for group filters and
 * party data. The view model answers through LiveData that observeDataChanges handles. The full
 * result is kept in `customers`, and only a window bounded by `start` and `end` is handed to the
 * adapter. The share callbacks set `sharePrintAction` before performShareAction builds a
 * ShareRequest from the same `customers` list, so exports always cover every loaded party, not
 * just the visible window.
 */
package `in`.elveza.customer_list

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfPTable
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.ShareRequest
import `in`.elveza.activity.CreateLedgerActivity
import `in`.elveza.activity.CustomerTransactionsActivity
import `in`.elveza.activity.PurchaseActivity
import `in`.elveza.activity.SplashScreen
import `in`.elveza.adapter.CustomerListAdapter
import `in`.elveza.analytics.Analytics
import `in`.elveza.core.Constants
import `in`.elveza.dao.GroupDao
import `in`.elveza.databinding.ActivityCustomerListBinding
import `in`.elveza.enums.AllowedFeatures
import `in`.elveza.fragment.BizMartBottomSheetFragment
import `in`.elveza.fragment.common.CustomViewModelFactory
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.listener.EndlessScrollListener
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CreateTokenRequest
import `in`.elveza.pojo.Role
import `in`.elveza.pojo.User
import `in`.elveza.pojo.UserRole
import `in`.elveza.pojo.realm.Customer
import `in`.elveza.pojo.realm.Feature
import `in`.elveza.utils.RealmUtils
import `in`.elveza.utils.ShareUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.logScreenViewEvent
import `in`.elveza.utils.extensions.updateCursorDrawable
import `in`.elveza.utils.extensions.visible
import `in`.elveza.view.ElveZaExtendedFabView
import `in`.elveza.view.ShareView
import io.realm.Realm

/**
 * Screen controller that also serves as search, spinner, list-click, share-dialog and extended-FAB
 * listener, so every callback reads and writes the same fields.
 */
class CustomerListActivity : ActivityBase(), SearchView.OnQueryTextListener,
    AdapterView.OnItemSelectedListener, CustomerListAdapter.CustomerClickListener,
    ShareView.OnSharePrintClicked, ElveZaExtendedFabView.ElveZaExtendedFabListener {
    private val TAG = CustomerListActivity::class.java.simpleName

    /**
     * Set by Injector in onCreate before the view model is created, so it must not be read
     * earlier.
     */
    lateinit var factory: CustomViewModelFactory
    private lateinit var viewModel: CustomerListViewModel
    private var arrayAdapter: ArrayAdapter<String>? = null
    private var adapter: CustomerListAdapter? = null
    private var realm: Realm? = null
    private var company: CompanyObject? = null
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null
    /**
     * Complete party list from the last view-model emission; paging and export both read it, and
     * it is replaced wholesale on each emission.
     */
    private val customers = mutableListOf<Customer>()
    /**
     * Null means no group filter; otherwise the group names passed to getPartyData for both
     * spinner changes and search queries.
     */
    private var selectedGroups: List<String>? = null
    private var dialogFrag: ShareView? = null
    /**
     * Chosen export format; each share callback sets it immediately before calling
     * performShareAction, which branches on it.
     */
    private var sharePrintAction: String = ""
    /**
     * True until the first spinner selection, which fires when the adapter is attached, so that
     * automatic selection is not logged as a user action.
     */
    private var isLoad = true
    private var user: User? = null
    lateinit var service: ElveZaServicev2
    /**
     * Filled asynchronously by getUserToken; stays null if the token call has not finished or
     * failed.
     */
    private var userToken: String? = null
    private var isBizMartEnabled = false
    private var selectedFeatureList: List<Feature>? = null

    private lateinit var binding: ActivityCustomerListBinding
    /**
     * Window bounds into `customers`; observeDataChanges resets them to 0..100 and loadMore grows
     * `end` by 100.
     */
    private var start: Long = 0
    var end: Long = 0

    override fun getCurrentScreen() = "Party"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_list)

        Injector.getComponent().inject(this)

        setupToolbar()

        realm = RealmUtils.getCurrentRealm()
        company = CompanyObject.getCurrCompany(context)

        // A missing realm or company means nothing can be shown, so the else branch sends the user
        // back to SplashScreen and closes this screen.
        if (realm != null && company != null) {

            val permittedSalesScreens = UserRole.getScreenPermittedListByCompany(context,
                company,
                Role.ROLE_DASHBOARD
            )

            // A null permitted list denies access, an empty list permits every screen, otherwise
            // "Party" must be in it; for example ["Sales"] denies and [] allows.
            val isUserHasPermission = permittedSalesScreens != null && (permittedSalesScreens.isEmpty() || permittedSalesScreens.contains("Party"))

            if (isUserHasPermission) {
                viewModel = ViewModelProvider(this, factory).get(CustomerListViewModel::class.java)

                handleBizMartView()

                if (binding.bizProgressBar.isShown) {
                    binding.bizProgressBar.hide()
                }

                setupRecyclerView()

                viewModel.getGroupListFilter()

                // The spinner is shown and the first load starts before observers attach; LiveData
                // delivers the latest value once observeDataChanges subscribes.
                handleProgressBar(true)
                binding.recyclerCustomers.visibility = View.GONE
                viewModel.getPartyData(selectedGroups, null)

                observeDataChanges()
                binding.efabAddLedger.setListener(this)
                val ledgerEntryPermitted = UserRole.isLedgerEntryPermitted(context)
                val validityExpiryTime = CompanyObject.getExpiry(context, company)
                // The add-ledger FAB needs both ledger-entry permission and an expiry later than
                // the company's current time; an expired subscription hides it even for permitted
                // users.
                val isSubscriptionValid = validityExpiryTime > company!!.currentTime
                if (ledgerEntryPermitted && isSubscriptionValid) {
                    binding.efabAddLedger.visible()
                } else {
                    binding.efabAddLedger.gone()
                }

                logScreenViewEvent()
            } else {
                binding.recyclerCustomers.visibility = View.GONE
                binding.mvNoResult.setMessageText("Sorry. You are not permitted to view this screen")
                binding.mvNoResult.show()
            }
        } else {
            Toast.makeText(context, "No company found", Toast.LENGTH_SHORT).show()
            UIUtils.resetToActivity(context, SplashScreen::class.java)
            finish()
        }
    }

    private fun observeDataChanges() {
        // A null group list leaves the spinner container in its layout default state; a non-null
        // one makes it visible and rebuilds the adapter.
        viewModel.groupListFilters.observe(this@CustomerListActivity) { groupList ->
            if (groupList != null) {
                binding.layoutParentGroupSpinner.visible()
                setupSpinner(groupList)
            }
        }
        // A null emission shows the no-customer message; a non-null one replaces `customers` and
        // restarts paging at the first 100 rows, even if the list is empty.
        viewModel.customerList.observe(this@CustomerListActivity) { customers ->
            handleProgressBar(false)
            customers?.let {
                this.customers.clear()
                this.customers.addAll(it)
                binding.mvNoResult.hide()
                binding.recyclerCustomers.visibility = View.VISIBLE
                start = 0
                end = 100
                updateCustomerData()
            } ?: showNoCustomerMessage()
        }
    }

    /**
     * Hiding uses gone rather than hide, so the bar gives up its layout space.
     */
    private fun handleProgressBar(show: Boolean) {
        binding.bizProgressBar.run {
            if (show) {
                this.show()
            } else {
                this.gone()
            }
        }
    }

    /**
     * Only subscription admins see the Biz Mart banner. The banner is shown when the user's
     * feature list has an enabled feature named "Biz Mart", compared ignoring case. It is hidden
     * when the list has that feature disabled or absent. An empty or null feature list leaves the
     * banner's visibility unchanged.
     */
    private fun handleBizMartView() {
        user = User.getCurrentUser(context)
        val isSubscriptionAdmin =
            User.isSubscriptionAdmin(context, company?.subscriptionId, company?.userEmail)

        if (isSubscriptionAdmin) {
            selectedFeatureList = user?.featureList

            if (!selectedFeatureList.isNullOrEmpty()) {
                val bizMartFeature = selectedFeatureList?.firstOrNull {
                    !it.name.isNullOrEmpty() && "Biz Mart".equals(it.name, true)
                }

                if (bizMartFeature != null && bizMartFeature.isEnabled) {
                    // Requests a token for the sign-in link; the banner becomes visible without
                    // waiting for the result.
                    user?.run { getUserToken(this) }
                    binding.layoutBizmart.visibility = View.VISIBLE
                } else {
                    binding.layoutBizmart.visibility = View.GONE
                }
            }

            // The company flag, not the user feature, decides the banner text and what the click
            // opens.
            isBizMartEnabled = company!!.isBizMartEnable

            if (!isBizMartEnabled) {
                binding.bizMartText.text = "Share your catalog with customers and get orders"
            } else {
                binding.bizMartText.text = "Manage your orders and inventory"
            }

            // The URL is built at click time, so a token that arrived after setup is used; without
            // a token the sign-in path is left out.
            binding.gotoBizmart.setOnClickListener {
                val url = String.format(
                    "https://shop.example%sutm_source=party&utm_medium=elveza&utm_campaign=permanent_touchpoint",
                    if (userToken != null) {
                        "/supplier/sign-in?ua=${userToken}&?"
                    } else {
                        "?"
                    }
                )

                if (isBizMartEnabled) {
                    if (Utils.isActivityRunning(this)) {
                        Utils.openUrlOnBrowser(this, url)
                    }
                } else {
                    if (Utils.isActivityRunning(this)) {
                        val manager = supportFragmentManager
                        // Showing a fragment after onSaveInstanceState throws
                        // IllegalStateException, so the sheet is skipped in that state.
                        if (!manager.isStateSaved) {
                            BizMartBottomSheetFragment.getInstance(url).show(manager, TAG)
                        }
                    }
                }
            }
        } else {
            binding.layoutBizmart.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        // The action bar title is blanked and the toolbar title set directly, so "Party" is the
        // only title shown.
        binding.toolBarCustomerList.toolbar.run {
            setSupportActionBar(this)
            supportActionBar?.run {
                title = ""
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
            }
            this.title = "Party"
        }
    }

    private fun setupRecyclerView() {
        adapter = CustomerListAdapter(this)
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerCustomers.run {
            setLayoutManager(layoutManager)
            adapter = this@CustomerListActivity.adapter

            // Each load-more event only widens the window over the already loaded `customers`; it
            // makes no new view-model request.
            addOnScrollListener(
                object : EndlessScrollListener(layoutManager) {
                    override fun loadMore() {
                        end += 100
                        updateCustomerData()
                    }
                })
        }
    }

    /**
     * Setting the listener makes the spinner fire onItemSelected for its initial item, which
     * triggers a group-filtered load; `isLoad` accounts for that call.
     */
    private fun setupSpinner(groups: List<String>) {
        arrayAdapter = ArrayAdapter<String>(context, R.layout.view_spinner_item, groups)
        binding.spinnerGroups.run {
            setAdapter(arrayAdapter)
            onItemSelectedListener = this@CustomerListActivity
        }
    }

    /**
     * Picks what the adapter shows from `start` and `end`. With 250 parties, end 100 gives rows
     * 0..99; loadMore makes it 200, then 300. At 300, 300 < 249 fails, so the whole list is shown.
     * With exactly 101 parties and end 100, the check 100 < 100 fails and all 101 show at once.
     */
    fun updateCustomerData() {
        val result = if (end < (customers.size - 1)) {
            customers.subList(start.toInt(), end.toInt())
        } else {
            customers
        }
        // An empty window shows the no-result view with whatever message text it last received.
        if (result.isNotEmpty()) {
            binding.mvNoResult.hide()
            binding.recyclerCustomers.visibility = View.VISIBLE
        } else {
            binding.mvNoResult.show()
            binding.recyclerCustomers.visibility = View.GONE
        }
        // The adapter gets a subList view backed by `customers`, so it reflects that list until
        // the next clear in observeDataChanges.
        adapter?.setResult(result)
        handleProgressBar(false)
    }

    private fun showNoCustomerMessage() {
        handleProgressBar(false)
        binding.mvNoResult.setMessageText("Sorry, no customer found.")
        binding.mvNoResult.show()
        binding.recyclerCustomers.visibility = View.GONE
    }

    /**
     * Repeats the onCreate permission rule, so a user denied the screen gets neither search nor
     * share actions.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = menuInflater
        val currCompany = CompanyObject.getCurrCompany(context)
        val permittedSalesScreens = UserRole.getScreenPermittedListByCompany(context,
            currCompany,
            Role.ROLE_DASHBOARD
        )

        val isUserHasPermission = permittedSalesScreens != null && (permittedSalesScreens.isEmpty() || permittedSalesScreens.contains("Party"))

        if (isUserHasPermission) {
            menuInflater.inflate(R.menu.menu_search, menu)
            val searchMenuItem = menu?.findItem(R.id.action_search)
            val searchView = searchMenuItem?.actionView as? SearchView
            searchView?.run {
                this.updateCursorDrawable()
                // search_close_btn is the AppCompat SearchView close button id; it is restyled
                // only if the view tree contains it.
                val closeIcon: ImageView? = searchView.findViewById(R.id.search_close_btn)
                closeIcon?.setImageResource(R.drawable.ic_cross)
                closeIcon?.setPadding(8, 8, 8, 8)
                this.setOnQueryTextListener(this@CustomerListActivity)
                this.queryHint = "Party name..."
            }

            // Sharing the party list is offered only to admins of the current company or in a demo
            // company.
            if (UserRole.isPermissionAvailable(
                    context,
                    Role.ROLE_ADMIN,
                    company?.companyId
                ) || company?.isDemo == true
            ) {
                menuInflater.inflate(R.menu.menu_share, menu)
            }
        }
        // These views are looked up on the activity and are only changed when present in the
        // current layout.
        findViewById<View>(R.id.company_layout)?.visibility = View.GONE
        findViewById<View>(R.id.title_layout)?.visibility = View.VISIBLE

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.menu_share -> showShareView()
        }
        // Returns true for every item, so unhandled menu ids are also reported as consumed.
        return true
    }

    /**
     * The share dialog is limited to PDF and CSV; the activity is passed as both listeners so the
     * callbacks below build the request.
     */
    private fun showShareView() {
        val fragMgr = this.supportFragmentManager
        val trans = fragMgr.beginTransaction()
        val enableElements = mutableListOf<String>()
        enableElements.add(Constants.PDF)
        enableElements.add(Constants.CSV)
        dialogFrag = ShareView.newInstance(enableElements)
        dialogFrag?.setListeners(this, this)
        dialogFrag?.show(trans, TAG)
    }

    /**
     * PDF and PRINT build the same document, a header, an intro paragraph and the party table, and
     * differ only in printFile. CSV supplies rows instead of elements. Any other action, such as
     * text, yields null.
     */
    private fun performShareAction(): ShareRequest? {
        val shareRequest = ShareRequest()
        if (sharePrintAction.equals(Constants.PDF, ignoreCase = true) || sharePrintAction.equals(
                Constants.PRINT,
                ignoreCase = true
            )
        ) {
            // True only for PRINT, so the PDF path shares the file instead of printing it.
            shareRequest.printFile =
                sharePrintAction.equals(Constants.PRINT, ignoreCase = true)
            shareRequest.fileName = getFileName("pdf")
            shareRequest.subject = FILE_SHARING_SUBJECT
            shareRequest.extraText = setPdfHeader() + getAdditionalInfo()
            shareRequest.fileHeader =
                setPdfHeader() + "\n\n" + ShareUtils.getStdHeader(
                    realm,
                    applicationContext
                )
            shareRequest.elements = arrayOf<Element>(
                ShareUtils.getSmallTextPara(getAdditionalInfo()),
                setPdfBody()
            )
            shareRequest.fileFooter = ShareUtils.getStdFooter(realm, context)
            shareRequest.extraEmail = null
            shareRequest.numbers = null
            return shareRequest
        } else if (sharePrintAction.equals(Constants.CSV, ignoreCase = true)) {
            shareRequest.fileName = getFileName("csv")
            shareRequest.subject = FILE_SHARING_SUBJECT
            shareRequest.extraText = setPdfHeader()
            shareRequest.rows = getCSVTableData()
            shareRequest.extraEmail = null
            shareRequest.numbers = null
            return shareRequest
        }
        return null
    }

    /**
     * A company named "Alpha" gives "Alpha_party.pdf" or "Alpha_party.csv"; a null or empty name
     * gives null.
     */
    private fun getFileName(format: String): String? {
        val name = company?.name
        if (!name.isNullOrEmpty()) {
            return "${name}_party.$format"
        }
        return null
    }

    /**
     * Builds a five-column table across the full page width. It has one header row, then one row
     * per party in `customers` order, so the export includes every loaded party regardless of
     * scroll position.
     */
    private fun setPdfBody(): PdfPTable {
        val t = PdfPTable(5)
        t.widthPercentage = 100f
        try {
            // The relative widths 25+15+15+15+30 add up to 100, giving Address the widest column;
            // a DocumentException here is logged and the table keeps its default widths.
            t.setWidths(intArrayOf(25, 15, 15, 15, 30))
        } catch (e: DocumentException) {
            Analytics.logException(e)
        }
        t.paddingTop = 20f
        t.addCell(
            ShareUtils.addCell(
                Phrase("Party Name", ShareUtils.getLabelFontSmall()),
                1,
                null,
                0f,
                0f,
                0f,
                5f,
                Element.ALIGN_LEFT,
                0
            )
        )
        t.addCell(
            ShareUtils.addCell(
                Phrase("GST/IN", ShareUtils.getLabelFontSmall()),
                1,
                null,
                0f,
                0f,
                0f,
                5f,
                Element.ALIGN_LEFT,
                0
            )
        )
        t.addCell(
            ShareUtils.addCell(
                Phrase("Email/EmailCC", ShareUtils.getLabelFontSmall()),
                1,
                null,
                0f,
                0f,
                0f,
                5f,
                Element.ALIGN_LEFT,
                0
            )
        )
        t.addCell(
            ShareUtils.addCell(
                Phrase("Phone/Mobile Numbers", ShareUtils.getLabelFontSmall()),
                1,
                null,
                0f,
                0f,
                0f,
                5f,
                Element.ALIGN_LEFT,
                0
            )
        )
        t.addCell(
            ShareUtils.addCell(
                Phrase("Address", ShareUtils.getLabelFontSmall()),
                1,
                null,
                0f,
                0f,
                0f,
                5f,
                Element.ALIGN_LEFT,
                0
            )
        )
        // Every party adds exactly five cells, keeping the rows aligned with the five headers.
        if (customers.isNotEmpty()) {
            for (indexCustomer in customers.indices) {
                val customer = customers[indexCustomer]
                t.addCell(
                    ShareUtils.addCell(
                        Phrase(customer.name, ShareUtils.getTextFontSmall()),
                        1,
                        null,
                        0f,
                        0f,
                        0f,
                        5f,
                        Element.ALIGN_LEFT,
                        0
                    )
                )
                t.addCell(
                    ShareUtils.addCell(
                        Phrase(customer.partyGstIn, ShareUtils.getTextFontSmall()),
                        1,
                        null,
                        0f,
                        0f,
                        0f,
                        5f,
                        Element.ALIGN_LEFT,
                        0
                    )
                )
                // A party without contact data gets three empty cells, so the row still has five
                // columns.
                if (Utils.isNotEmpty(customer.contact)) {
                    val emailBuilder = StringBuilder()

                    if (Utils.isNotEmpty(customer.contact.email)) {
                        // Email is followed by a newline so EmailCC, when present, starts on its
                        // own line within the cell.
                        emailBuilder.append(customer.contact.email).append("\n")
                    }
                    if (Utils.isNotEmpty(customer.contact.emailCC)) {
                        emailBuilder.append("EmailCC : ").append(customer.contact.emailCC)
                    }
                    t.addCell(
                        ShareUtils.addCell(
                            Phrase(emailBuilder.toString(), ShareUtils.getTextFontSmall()), 1,
                            null, 0f, 0f, 0f, 5f, Element.ALIGN_LEFT, 0
                        )
                    )
                    val phoneBuilder = StringBuilder()

                    if (Utils.isNotEmpty(customer.contact.mobile)) {
                        // Mobile comes first and phone goes on the next line; either may be
                        // absent.
                        phoneBuilder.append(customer.contact.mobile).append("\n")
                    }
                    if (Utils.isNotEmpty(customer.contact.phone)) {
                        phoneBuilder.append(customer.contact.phone)
                    }
                    t.addCell(
                        ShareUtils.addCell(
                            Phrase(phoneBuilder.toString(), ShareUtils.getTextFontSmall()),
                            1,
                            null,
                            0f,
                            0f,
                            0f,
                            5f,
                            Element.ALIGN_LEFT,
                            0
                        )
                    )
                    t.addCell(
                        ShareUtils.addCell(
                            Phrase(customer.contact.addressInString, ShareUtils.getTextFontSmall()),
                            1,
                            null,
                            0f,
                            0f,
                            0f,
                            5f,
                            Element.ALIGN_LEFT,
                            0
                        )
                    )
                } else {
                    t.addCell(
                        ShareUtils.addCell(
                            Phrase("", ShareUtils.getTextFontSmall()),
                            1,
                            null,
                            0f,
                            0f,
                            0f,
                            5f,
                            Element.ALIGN_LEFT,
                            0
                        )
                    )
                    t.addCell(
                        ShareUtils.addCell(
                            Phrase("", ShareUtils.getTextFontSmall()),
                            1,
                            null,
                            0f,
                            0f,
                            0f,
                            5f,
                            Element.ALIGN_LEFT,
                            0
                        )
                    )
                    t.addCell(
                        ShareUtils.addCell(
                            Phrase("", ShareUtils.getTextFontSmall()),
                            1,
                            null,
                            0f,
                            0f,
                            0f,
                            5f,
                            Element.ALIGN_LEFT,
                            0
                        )
                    )
                }
            }
            // A single empty cell is appended after all party rows.
            t.addCell(
                ShareUtils.addCell(
                    Phrase("", ShareUtils.getTextFontSmall()),
                    1,
                    null,
                    0f,
                    0f,
                    0f,
                    5f,
                    Element.ALIGN_LEFT,
                    Element.ALIGN_MIDDLE
                )
            ).border = Rectangle.NO_BORDER
        }
        return t
    }

    /**
     * Mirrors setPdfBody as plain rows. The first row holds the five headers, and each party adds
     * one five-element row. When a party has no contact data, columns 2 to 4 stay null.
     */
    private fun getCSVTableData(): ArrayList<Array<String?>> {
        val list = arrayListOf<Array<String?>>()
        list.add(arrayOf("Party Name", "GST/IN", "Email/EmailCC", "Phone/Mobile Numbers", "Address"))
        if (customers.isNotEmpty()) {
            for (indexCustomer in customers.indices) {
                val row = arrayOfNulls<String>(5)
                val customer = customers[indexCustomer]
                row[0] = customer.name
                row[1] = customer.partyGstIn
                if (Utils.isNotEmpty(customer.contact)) {
                    val emailBuilder = StringBuilder()

                    if (Utils.isNotEmpty(customer.contact.email)) {
                        emailBuilder.append(customer.contact.email).append("\n")
                    }
                    if (Utils.isNotEmpty(customer.contact.emailCC)) {
                        emailBuilder.append("EmailCC : ").append(customer.contact.emailCC)
                    }
                    row[2] = emailBuilder.toString()

                    val phoneBuilder = StringBuilder()

                    if (Utils.isNotEmpty(customer.contact.mobile)) {
                        phoneBuilder.append(customer.contact.mobile).append("\n")
                    }
                    if (Utils.isNotEmpty(customer.contact.phone)) {
                        phoneBuilder.append(customer.contact.phone)
                    }
                    row[3] = phoneBuilder.toString()
                    row[4] = customer.contact.addressInString
                }
                list.add(row)
            }
        }
        return list
    }

    /**
     * Intro text placed in the PDF body and in the share message text.
     */
    private fun getAdditionalInfo(): String {
        val sb = StringBuilder()
        sb.append("\n")
        sb.append("Please find below the list of parties.").append("\n\n")
        return sb.toString()
    }

    private fun setPdfHeader(): String? {
        return FILE_SHARING_SUBJECT
    }

    /**
     * Exchanges the stored user token for one with source "bizmart". The result arrives by
     * callback and only sets `userToken`, which the Biz Mart click reads later.
     */
    private fun getUserToken(user: User) {
        val request = CreateTokenRequest().apply {
            userId = user.id
            token = user.userToken.token
            source = "bizmart"
        }
        service.createToken(request, object : ElveZaServicev2.CreateTokenCallback {
            override fun onCreateTokenSuccess(user: User?) {
                userToken = user?.userToken?.token
            }

            // A failure leaves `userToken` null, so the Biz Mart link is built without the sign-in
            // path.
            override fun onCreateTokenFailure(message: String?) {

            }
        })
    }

    override fun cancel() {
        super.cancel()
    }

    /**
     * Returning false leaves submit handling to SearchView; results come only from text changes.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Each text change cancels the pending search and schedules a new one 500 ms later on the main
     * looper. Typing "a" then "ab" within half a second runs a single query for "ab". The current
     * `selectedGroups` is read when the runnable runs.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        runnable?.run {
            handler.removeCallbacks(this)
        }
        runnable = Runnable {
            handleProgressBar(true)
            viewModel.getPartyData(selectedGroups, newText)
        }.also {
            handler.postDelayed(it, 500)
        }
        return false
    }

    /**
     * Position 0 is the "All Groups" entry, so it clears the filter; any other position filters by
     * that one group name.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedGroups = if (position == 0) { //All Groups
            null
        } else {
            listOf(parent?.getItemAtPosition(position)?.toString() ?: "")
        }
        val isUserHaveGroupPermission: Boolean
        // Admins and demo companies may view any group; other users are checked against the groups
        // under the sundry parent groups.
        if (!UserRole.isPermissionAvailable(
                context,
                Role.ROLE_ADMIN,
                company?.companyId
            ) && company?.isDemo != true
        ) {
            // A chosen group is allowed only if it is among the groups GroupDao returns for the
            // sundry parents; an empty or null result denies it.
            if (selectedGroups != null) {
                val groups = GroupDao.getGroupsByParentList(realm, Customer.getSundryGroups())
                isUserHaveGroupPermission =
                    !groups.isNullOrEmpty() && groups.any { selectedGroups?.contains(it) == true }
            } else {
                isUserHaveGroupPermission = true
                // For non-admins, "All Groups" becomes the full sundry group list, so they never
                // load unfiltered parties.
                selectedGroups = Customer.getSundryGroups()
            }
        } else {
            isUserHaveGroupPermission = true
        }
        if (!isUserHaveGroupPermission) {
            binding.recyclerCustomers.visibility = View.GONE
            binding.mvNoResult.setMessageText("Sorry, you have no permission for this group")
            binding.mvNoResult.show()
        } else {
            handleProgressBar(true)
            viewModel.getPartyData(selectedGroups, null)
        }

        // Logs the first selected group name, or "All Groups" when the filter is empty; for a
        // non-admin choosing position 0 this is the first sundry group, since `selectedGroups` was
        // replaced above.
        val map: MutableMap<String, Any> = java.util.HashMap()
        if (Utils.isNotEmpty(selectedGroups)) {
            map["GroupBy"] = selectedGroups!![0]
        } else {
            map["GroupBy"] = "All Groups"
        }
        // Skips logging on the automatic first selection and logs every later one.
        if (!isLoad) {
            Analytics.logEvent("PartyGroupBy", map)
        } else {
            isLoad = false
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) { }

    /**
     * Expects a non-null customer; the id and the source screen name go to the transactions
     * screen.
     */
    override fun onCustomerClickListener(customer: Customer?) {
        val intent = Intent(context, CustomerTransactionsActivity::class.java).apply {
            putExtra("customerId", customer!!._id)
            putExtra("source", "Party")
        }
        startActivity(intent)
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the purchase screen start in a new task, as its caller may not
     * be an activity context.
     */
    override fun upgradeBuyNow(analyticsAttribute: String) {
        val intent = Intent(context, PurchaseActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("attribute", analyticsAttribute)
        startActivity(intent)
    }

    override fun notifyOpen() {

    }

    /**
     * Text sharing is not offered for this list, so no request is built.
     */
    override fun onTextClicked(): ShareRequest? {
        return null
    }

    override fun onPrintClicked(): ShareRequest? {
        Analytics.logShareEvent(
            PARTY_LIST,
            "PRINT"
        )
        sharePrintAction = Constants.PRINT
        return performShareAction()
    }

    override fun onPdfClicked(): ShareRequest? {
        Analytics.logShareEvent(
            PARTY_LIST,
            "PDF"
        )
        sharePrintAction = Constants.PDF
        return performShareAction()
    }

    override fun onCsvClicked(): ShareRequest? {
        Analytics.logShareEvent(
            PARTY_LIST,
            "CSV"
        )
        sharePrintAction = Constants.CSV
        return performShareAction()
    }

    /**
     * When showingSubscriptionDetailsSheet reports that it displayed the subscription sheet for
     * DATA_ENTRY, the create screen is not opened. Otherwise both events are logged and
     * CreateLedgerActivity starts.
     */
    override fun onExtendedFab() {
        val isShown =
            Utils.showingSubscriptionDetailsSheet(context, this, -1, AllowedFeatures.DATA_ENTRY, this)
        if (!isShown) {
            Analytics.logEvent("CreateParty")
            Analytics.logEvent("AddParty")
            with(Intent(context, CreateLedgerActivity::class.java)) {
                startActivity(this)
            }
        }
    }

    /**
     * FILE_SHARING_SUBJECT is the share subject and the PDF/CSV header text; PARTY_LIST tags the
     * share analytics events.
     */
    companion object {
        private const val FILE_SHARING_SUBJECT = "Party List"
        private const val PARTY_LIST = "party_list"
    }
}
