/*
 * Shows the current company's ledgers so their contact details can be added or updated, with all
 * list state held in a view model built by an injected factory. onCreate has to inject before
 * anything reads the lazy view model, and it stops early when no current company exists. Otherwise
 * it observes the view model's lists, loading flag and failures, then wires the adapter, tabs and
 * search so that tab choices and query text flow into the view model and come back as
 * displayResults. An edit saved in the bottom sheet returns through onSuccess, and leaving through
 * back or the toolbar up button calls AutoSharePresenter.updateInvalidContactLedgers first.
 */
package `in`.elveza.fragment.autoshare.presenter.updateledgercontacts

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.adapter.UpdateContactDetailsAdapter
import `in`.elveza.databinding.ActivityUpdateContactDetailsBinding
import `in`.elveza.databinding.LayoutHorizontalTagBinding
import `in`.elveza.fragment.AddContactDetailsInfoBottomSheet
import `in`.elveza.fragment.UpdateContactDetailsBottomSheet
import `in`.elveza.fragment.common.CustomViewModelFactory
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.UpdateContactDetailsItem
import `in`.elveza.presenters.AutoSharePresenter
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.logScreenViewEvent
import `in`.elveza.utils.extensions.setDebouncedOnClickListener
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.updateCursorDrawable
import `in`.elveza.utils.extensions.visible
import javax.inject.Inject

class UpdateContactDetailsActivity : ActivityBase(), SearchView.OnQueryTextListener,
    UpdateContactDetailsBottomSheet.Listener {

    companion object {
        private const val TAG = "UpdateContactDetailsActivity"
    }

    private lateinit var binding: ActivityUpdateContactDetailsBinding

    /**
     * Lazy because vmFactory is a lateinit set only by injection; the first read is binding.vm in
     * onCreate, after inject, and an earlier read would throw
     * UninitializedPropertyAccessException.
     */
    private val viewModel: UpdateContactDetailsViewModel by lazy {
        ViewModelProvider(
            this,
            vmFactory
        )[UpdateContactDetailsViewModel::class.java]
    }


    @Inject
    lateinit var vmFactory: CustomViewModelFactory

    private var adapter: UpdateContactDetailsAdapter? = null
    private var company: CompanyObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede the binding.vm assignment below, which is the first access of viewModel and
        // therefore of vmFactory.
        Injector.getComponent().inject(this)

        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_update_contact_details
            )
        binding.vm = viewModel
        binding.lifecycleOwner = this

        setupToolBar()

        company = CompanyObject.getCurrCompany(context)

        // Returns before any observer or listener is registered, so with no company none of the
        // view model streams are watched.
        if (company == null) {
            showShortToast(getString(R.string.company_not_found))
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            finish()
            return
        }

        // An empty full ledger list closes the screen, since there is nothing to edit.
        viewModel.allLedgerContacts.observe(this) { list ->
            if (list.isEmpty()) {
                showShortToast(getString(R.string.no_ledgers_found))
                finish()
            }
        }

        // When no ledger lacks contacts the tab bar is hidden and tab index 1 is selected, which
        // fires the listener from setClickListeners and moves the view model to ALL_CONTACTS; if
        // tab 1 is already selected only the empty onTabReselected runs.
        viewModel.missingLedgerContacts.observe(this) {
            if (it.isEmpty()) {
                binding.tabLayout.visibility = View.GONE
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
            } else {
                binding.tabLayout.visibility = View.VISIBLE
            }
        }

        // Every failure emission shows the same generic message and its payload is ignored.
        viewModel.failure.observe(this) {
            Utils.showToast(context, getString(R.string.unknown_error_message))
        }

        setUpViews()
        setClickListeners()
        logScreenViewEvent()
    }

    private fun setUpViews() {
        setupRecyclerView()
        viewModel.isPageLoading.observe(this) {
            // Only true shows the bar; false or null hides it.
            if (it == true) {
                binding.bizProgressBar.show()
            } else {
                binding.bizProgressBar.hide()
            }
        }
    }

    private fun setupToolBar() {
        setSupportActionBar(binding.toolbarUpdateContactDetails.toolbar)
        val actionBar = supportActionBar
        actionBar?.let {
            it.title = ""
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
        binding.toolbarUpdateContactDetails.toolbar.title =
            context.getString(R.string.update_ledger_contacts_toolbar_title)
    }

    private fun setupRecyclerView() {
        // A row click opens the edit sheet, and a count click shows a small popup listing the
        // entries behind that count.
        adapter = UpdateContactDetailsAdapter().apply {
            setListener(object : UpdateContactDetailsAdapter.Listener {
                override fun onItemClicked(ledger: UpdateContactDetailsItem) {
                    showUpdateContactsSheet(ledger)
                }

                override fun onCountClicked(
                    anchor: View,
                    countList: List<String>,
                    ledgerName: String,
                    type: String
                ) {
                    // The anchor's parent supplies layout params but attachToParent is false, so
                    // the view belongs only to the popup.
                    val bind = DataBindingUtil.inflate<LayoutHorizontalTagBinding>(
                        this@UpdateContactDetailsActivity.layoutInflater,
                        R.layout.layout_horizontal_tag,
                        anchor.parent as? ViewGroup,
                        false
                    )
                    // Each entry goes on its own line, so ["a", "b"] becomes "a\nb".
                    bind.txtTagName.text = countList.joinToString("\n")

                    // Near the left edge the tag opens beside the anchor, otherwise below it
                    val xOff: Int
                    val yOff: Int
                    // anchor.x is in pixels relative to its parent. showAsDropDown starts at the
                    // anchor's bottom-left, so for anchor.x 120, width 80 and height 40 the
                    // offsets (80, -40) place the tag at the anchor's right edge, level with its
                    // top, using tagRightPoint; for anchor.x 600 the offsets (0, 0) put it
                    // directly below, using tagTopPoint.
                    if (anchor.x < 500f) {
                        xOff = anchor.width
                        yOff = -anchor.height
                        bind.tagTopPoint.gone()
                        bind.tagRightPoint.visible()
                    } else {
                        xOff = 0
                        yOff = 0
                        bind.tagRightPoint.gone()
                        bind.tagTopPoint.visible()
                    }
                    val popUp = PopupWindow(this@UpdateContactDetailsActivity)
                    popUp.contentView = bind.root
                    popUp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    popUp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    // Focusable lets the popup take the back key and dismiss; the transparent
                    // background lets the tag layout's own shape show.
                    popUp.isFocusable = true
                    popUp.isOutsideTouchable = false
                    popUp.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    popUp.showAsDropDown(anchor, xOff, yOff)
                }
            })
        }

        binding.recyclerContactDetails.adapter = adapter
        binding.bizMessageView.setMessageImage(R.drawable.ic_empty_box)

        // The adapter receives even an empty list, and then the recycler is swapped for the
        // empty-box message view.
        viewModel.displayResults.observe(this) {
            adapter?.updateData(it)
            if (it.isEmpty()) {
                binding.recyclerContactDetails.visibility = View.GONE
                binding.bizMessageView.visibility = View.VISIBLE
            } else {
                binding.recyclerContactDetails.visibility = View.VISIBLE
                binding.bizMessageView.visibility = View.GONE
            }
        }
    }

    private fun setClickListeners() {
        binding.txtBtnLearnMore.setDebouncedOnClickListener {
            showAddContactDetailsInfoSheet()
        }

        // Position 0 maps to NO_CONTACTS and any other position to ALL_CONTACTS, with an analytics
        // event logged before the view model call; reselecting a tab does nothing, so it does not
        // refresh the list.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.onTabSelected(
                    if (tab.position == 0) {
                        this@UpdateContactDetailsActivity.logEvent(
                            "UpdateContactDetailsSubScreen",
                            mutableMapOf("Type" to "NoContactDetails")
                        )
                        UpdateContactDetailsViewModel.ContactsTab.NO_CONTACTS
                    } else {
                        this@UpdateContactDetailsActivity.logEvent(
                            "UpdateContactDetailsSubScreen",
                            mutableMapOf("Type" to "AllContacts")
                        )
                        UpdateContactDetailsViewModel.ContactsTab.ALL_CONTACTS
                    }
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })
    }

    private fun showAddContactDetailsInfoSheet() {
        logEvent("InvAutoupdateLedgerLearn")
        // The sheet is skipped when the activity is no longer running.
        if (Utils.isActivityRunning(this)) {
            AddContactDetailsInfoBottomSheet.showDialog(
                type = AddContactDetailsInfoBottomSheet.Type.MOBILE,
                fm = supportFragmentManager,
                tag = TAG
            )
        }
    }

    private fun showUpdateContactsSheet(
        item: UpdateContactDetailsItem
    ) {
        // Logged only for ledgers whose contacts are null or empty, that is, when a first contact
        // is being added.
        if (item.contacts.isNullOrEmpty()) {
            logEvent("InvoiceAutoAddContact")
        }
        // isStateSaved blocks show() after onSaveInstanceState, where committing the fragment
        // transaction would throw IllegalStateException. This activity is passed as the sheet's
        // Listener so a save reaches onSuccess, and isCancelable false means the sheet closes only
        // through its own controls.
        if (Utils.isActivityRunning(this) && !supportFragmentManager.isStateSaved) {
            UpdateContactDetailsBottomSheet.newInstance(item, this).run {
                isCancelable = false
                show(supportFragmentManager, TAG)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        // The item or its action view may be missing, so each step is null-safe and the setup is
        // skipped without a SearchView.
        val searchView = menu?.findItem(R.id.action_search)?.actionView as? SearchView
        searchView?.let { view ->
            view.updateCursorDrawable()
            val cancelButton = view.findViewById<ImageView>(R.id.search_close_btn)
            cancelButton?.run {
                setImageResource(R.drawable.ic_cross)
                // Padding is in raw pixels, not dp.
                setPadding(8, 8, 8, 8)
            }
            view.setOnSearchClickListener {
                logEvent("SearchButton")
            }
            // Routes query text to onQueryTextChange below.
            view.setOnQueryTextListener(this)
            view.queryHint = "Ledger Name"
        }
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Returns true for every item, so items other than home are consumed without further handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }


    override fun onBackPressed() {
        // Runs before super.onBackPressed so it happens on both the system back and the toolbar up
        // paths.
        AutoSharePresenter.updateInvalidContactLedgers()
        logEvent("BackButton")
        super.onBackPressed()
    }

    /**
     * Every keystroke, including a null query, goes to the view model, which filters
     * displayResults; returning false leaves SearchView's default handling in place.
     */
    override fun onQueryTextChange(query: String?): Boolean {
        viewModel.onSearchQueryChanged(query)
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submit adds nothing, because filtering already happens on each change.
        return false
    }

    /**
     * Called by the bottom sheet after a save; the view model takes the updated item and refreshes
     * its lists.
     */
    override fun onSuccess(item: UpdateContactDetailsItem) {
        viewModel.onLedgerContactUpdated(item)
    }

    override fun getCurrentScreen(): String {
        return "UpdateContactDetails"
    }

    /**
     * Returns a new empty map on each call.
     */
    override fun getAnalyticsMeta(): Map<String, Any> = mutableMapOf()
}
