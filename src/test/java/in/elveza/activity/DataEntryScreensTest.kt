package `in`.elveza.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.R
import `in`.elveza.adapter.InventoryVoucherEntryListAdapter
import `in`.elveza.fragment.AddPartyBottomSheetFragment
import `in`.elveza.fragment.DataEntryDefaultItemRateBottomSheet
import `in`.elveza.fragment.GstValidationBottomSheetFragment
import `in`.elveza.host.PhoneHost
import `in`.elveza.host.PhoneHost.Phone
import `in`.elveza.pojo.AutoCompleteItemDetail
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.User
import `in`.elveza.pojo.data_entry.ItemEntry
import `in`.elveza.pojo.realm.Inventory
import `in`.elveza.pojo.realm.OrderSettings
import `in`.elveza.pojo.room.InventoryVoucherEntry
import `in`.elveza.testing.Screens
import `in`.elveza.testing.SyncedCompany
import `in`.elveza.utils.AppDatabase
import `in`.elveza.view.ElveZaAutoCompleteTextView
import `in`.elveza.view.welcomewizard.WelcomeWizardActivity
import java.time.Duration
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The data-entry screens, opened on the synced demo company (stubs/server/company.json) as their
 * callers open them and filled as a user fills them (party from the synced ledgers, item through the item screen),
 * store the entry in the company's Room database, not yet in Tally, and upload it to the server.
 */
@RunWith(RobolectricTestRunner::class)
class DataEntryScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun serve() {
            PhoneHost.serve()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The hub lists every voucher type an admin may enter and opens the chosen type's screen for the party. */
    @Test
    fun theHubOpensTheChosenTypesScreenForTheParty() {
        SyncedCompany.open()
        val hub = open(EntryVoucherTypeSelectActivity::class.java, Intent(app, EntryVoucherTypeSelectActivity::class.java).putExtra("from", "Home"))
        assertEquals(WelcomeWizardActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
        val types = picker(hub, "Voucher type")
        assertEquals(listOf("Sales Invoice", "Sales Order", "Receipt", "Delivery Note", "Quotation", "Purchase Invoice",
                "Purchase Order", "Payment", "Receipt Note", "Journal"), names(types))
        val started = choose(hub, "Purchase Order", "Gupta Suppliers")
        assertEquals(CreateOrderActivity::class.java.name, started.component!!.className)
        assertEquals("Purchase Order", started.getStringExtra("type"))
        assertEquals("Gupta Suppliers", started.getStringExtra("partyId"))
    }

    /** A sales invoice for a party in the company's state, with a GST item, is stored with its CGST and SGST; its e-way bill card is headed. */
    @Test
    fun aSalesInvoiceIsStoredWithItsTaxes() {
        val db = AppDatabase.getInstance(app, SyncedCompany.open())
        val invoice = open(CreateInvoiceActivity::class.java, viaHub("Sales Invoice", "Kumar Enterprises"))
        // the e-way bill card says what its "Add" strip adds: its title above the strip
        val eway = invoice.elveZaEwayBillEntryDetailView
        assertEquals(listOf("E-way bill", "Add"), listOf(Screens.reach(eway.ewayTitle), eway.addBtn).map { it.text.toString() })
        assertTrue("the e-way title has height and lies above its Add", eway.ewayTitle.height > 0 && eway.addBtn.top >= eway.ewayTitle.bottom)
        pick(picker(invoice, "Sales Account Ledger Name"), "Sales")
        addItem(invoice, invoice.elveZaItemEntryDetailView.addItemBtn, "A4 Paper Ream", "10", "320")
        Screens.assertShows(invoice, "Net total", "3,200", "Total", "3,584")
        Screens.assertShows(invoice, "CGST", "192", "SGST", "192", "Net total")
        Screens.tap(invoice, "Save")
        Phone.settle()
        val stored = saved(db, "invoice_entry", uploaded = false) { db.invoiceEntryDao.getEntry(it) }
        // A4 paper at 12%: 6% central and 6% state tax on 3,200
        assertEquals(listOf("CGST" to 192.0, "SGST" to 192.0), stored.items.single().`realmGet$taxes`().map { it.type to it.taxAmount })
    }

    /**
     * With fast mode on (Data Entry Settings → Vouchers), the invoice's Add Items opens the item list,
     * which has room in the window; an item added from it reaches the invoice.
     */
    @Test
    fun inFastModeAnItemAddedFromTheItemListReachesTheInvoice() {
        SyncedCompany.open()
        val settings = open(DataEntrySettingActivity::class.java, Intent(app, DataEntrySettingActivity::class.java))
        tap(settings.vouchersLayout.relativeLayout)
        val vouchers = open(VouchersSettingActivity::class.java, shadowOf(settings).nextStartedActivity)
        // the Save at the foot reads "Save" from the start, not only after a save
        assertEquals("Save", vouchers.saveBtn.text.toString())
        tap(vouchers.fastModeSettingCheck.checkbox)
        tap(vouchers.saveBtn)
        Phone.settle()
        val invoice = open(CreateInvoiceActivity::class.java, viaHub("Sales Invoice", "Kumar Enterprises"))
        pick(picker(invoice, "Sales Account Ledger Name"), "Sales")
        tap(Screens.reach(invoice.elveZaItemEntryDetailView.addItemBtn))
        val started = shadowOf(invoice).nextStartedActivityForResult
        val list = open(ItemEntryListActivity::class.java, started.intent)
        val items = list.findViewById<RecyclerView>(R.id.item_layout)
        val shown = Rect()
        assertTrue("the item list has height inside the window", items.height > 0 && items.getGlobalVisibleRect(shown) && shown.height() == items.height)
        // with the camera allowed, the scanner and its Close take about 40 % of the screen above the list; Close hides them
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(list).clickMenuItem(R.id.action_barcode)
        Phone.settle()
        val scanner = list.findViewById<View>(R.id.barcode_layout)
        val screen = app.resources.displayMetrics.heightPixels
        assertTrue("the scanner takes 40 % of the screen, the list the rest", scanner.height == screen * 40 / 100
                && Screens.reach(list.findViewById<View>(R.id.close_btn)).height > 0 && items.height > 0 && items.top >= scanner.bottom)
        tap(list.findViewById(R.id.close_btn))
        Phone.settle()
        assertEquals(View.GONE, scanner.visibility)
        Screens.assertShows(list, "A4 Paper Ream")
        // looked up again after Add, since the list may rebind its rows
        fun row() = (0 until items.childCount).map { items.getChildAt(it) }
                .single { it.findViewById<TextView>(R.id.item_name).text.toString() == "A4 Paper Ream" }
        tap(Screens.reach(row().findViewById<View>(R.id.add)))
        // the added row's "Qty" (beside its rate) opens the quantity box; for a one-unit item its Save lies inside the window
        tap(Screens.field(row(), "Qty / Ream"))
        Phone.settle()
        val box = ShadowDialog.getLatestDialog().window!!.decorView
        val save = box.findViewById<View>(R.id.save)
        assertTrue("the quantity box's Save lies inside the window", save.height > 0 && save.getGlobalVisibleRect(shown)
                && shown.width() == save.width && shown.height() == save.height)
        Screens.field(box, "Qty / Ream").setText("4")
        tap(save)
        Screens.tap(list, "Done")
        shadowOf(invoice).receiveResult(started.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        Phone.settle()
        // with the quantity typed in the box
        Screens.assertShows(invoice, "A4 Paper Ream", "4 Ream")
    }

    /** A sales order for a synced party with a synced item is stored and uploaded, then opened from "All entries" and cloned. */
    @Test
    fun aSalesOrderIsStoredAndUploaded() {
        val db = AppDatabase.getInstance(app, SyncedCompany.open())
        val order = open(CreateOrderActivity::class.java, viaHub("Sales Order", "Kumar Enterprises"))
        Screens.assertShows(order, "Items", "Add Items", "Tax and other ledgers", "Add")
        addItem(order, order.elveZaItemEntryDetailView.addItemBtn, "Notebook", "5", "60")
        Screens.assertShows(order, "Net total", "300", "Total", "336")
        // the tax rows, one per tax, lie one under the other
        val (cgst, sgst) = listOf("CGST", "SGST").map { tax ->
            (0 until order.vatRoundOffLayout.childCount).map { order.vatRoundOffLayout.getChildAt(it) }
                    .single { it.findViewById<TextView>(R.id.bill_name).text.toString() == tax }
        }
        assertTrue("the CGST and SGST rows have width", cgst.width > 0 && sgst.width > 0)
        assertTrue("the SGST row lies under the CGST row", sgst.top >= cgst.bottom)
        Screens.tap(order, "Save")
        Phone.settle()
        val stored = saved(db, "order_entry") { db.orderEntryDao.getEntry(it) }
        // 300 and 12% GST on notebooks
        assertEquals(listOf("Sales Order", "Kumar Enterprises", 336.0, 0L), listOf(stored.orderType, stored.partyId, stored.total, stored.tallyUpdatedAt))
        assertItem(stored.items, "Notebook", 5.0, 60.0)

        // its row in "All entries" (as EntryListActivity opens the sales orders) opens it, and its clone is saved
        val entries = open(OrderEntryListActivity::class.java, Intent(app, OrderEntryListActivity::class.java)
                .putExtra("key_type", "Sales Order").putExtra("key_referral_screen", "EntryList"))
        Screens.tap(entries, "Kumar Enterprises")
        val opened = open(CreateOrderActivity::class.java, shadowOf(entries).nextStartedActivity)
        shadowOf(opened).clickMenuItem(R.id.menu_clone)
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        val clone = open(CreateOrderActivity::class.java, shadowOf(opened).nextStartedActivity)
        Screens.tap(clone, "Save")
        Phone.settle()
        val orders = rows(db, "SELECT partyId, total FROM order_entry WHERE orderType = ? AND partyId = ?", "Sales Order", "Kumar Enterprises", count = 2)
        assertEquals(listOf("Kumar Enterprises 336", "Kumar Enterprises 336"), orders)
    }

    /** A quotation typed for a party is stored and uploaded, then opened from "All entries" and converted into a sales order. */
    @Test
    fun aQuotationIsStoredAndUploaded() {
        val db = AppDatabase.getInstance(app, SyncedCompany.open())
        val quotation = open(CreateQuotationActivity::class.java, viaHub("Quotation", null))
        Screens.field(quotation, "Party name").setText("Rao Retail")
        addItem(quotation, quotation.elveZaItemEntryDetailView.addItemBtn, "Stapler", "2", "150")
        Screens.assertShows(quotation, "Net total", "300", "Total", "354")
        Screens.tap(quotation, "Save")
        Phone.settle()
        val stored = saved(db, "order_entry") { db.orderEntryDao.getEntry(it) }
        // 300 and 18% GST on staplers
        assertEquals(listOf("Quotation", "Rao Retail", 354.0, 0L), listOf(stored.orderType, stored.partyId, stored.total, stored.tallyUpdatedAt))
        assertItem(stored.items, "Stapler", 2.0, 150.0)

        // its row in "All entries" (as EntryListActivity opens the quotations) opens it, and it becomes a sales order
        val entries = open(OrderEntryListActivity::class.java, Intent(app, OrderEntryListActivity::class.java)
                .putExtra("key_type", "Quotation").putExtra("key_referral_screen", "EntryList"))
        Screens.tap(entries, "Rao Retail")
        val opened = open(CreateQuotationActivity::class.java, shadowOf(entries).nextStartedActivityForResult.intent)
        Screens.tap(opened, "Convert to order")
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        val order = open(CreateOrderActivity::class.java, shadowOf(opened).nextStartedActivity)
        Screens.tap(order, "Save")
        Phone.settle()
        val salesOrders = rows(db, "SELECT partyId, quotationEntryId FROM order_entry WHERE orderType = ? AND quotationEntryId IS NOT NULL", "Sales Order")
        assertEquals(listOf("Rao Retail ${stored._id}"), salesOrders)
    }

    /** A delivery note for a synced party with a synced item is stored and uploaded. */
    @Test
    fun aDeliveryNoteIsStoredAndUploaded() {
        val db = AppDatabase.getInstance(app, SyncedCompany.open())
        val note = open(CreateInventoryVoucherActivity::class.java, viaHub("Delivery Note", "Patel & Sons"))
        // the order-details card opens from a strip that reads "Add", with no blank detail block under it
        val orderDetails = note.elveZaOrderEntryDetailView
        assertEquals("Add", Screens.reach(orderDetails.addBtn).text.toString())
        assertTrue("the order details' Add has width", orderDetails.addBtn.width > 0)
        assertFalse("the blank order details are hidden", orderDetails.detailOrderLayout.isShown)
        pick(picker(note, "Sales Ledger"), "Sales")
        addItem(note, note.elveZaItemEntryDetailView.addItemBtn, "Ball Pen Box", "3", "100")
        Screens.assertShows(note, "Net total", "300", "Total", "354")
        Screens.tap(note, "Save")
        Phone.settle()
        val stored = saved(db, "inventory_voucher_entry") { db.inventoryVoucherEntryDao.getEntry(it) }
        // 300 and 18% GST on pens
        assertEquals(listOf("Delivery Note", "Patel & Sons", 354.0, 0L), listOf(stored.type, stored.partyId, stored.total, stored.tallyUpdatedAt))
        assertItem(stored.items, "Ball Pen Box", 3.0, 100.0)
    }

    /** The inventory voucher list draws a voucher again when a new page brings it with another total. */
    @Test
    fun theVoucherListRedrawsAVoucherWhoseTotalChanged() {
        val shown = InventoryVoucherEntry().apply { _id = "IV-1"; total = 300.0 }
        val edited = InventoryVoucherEntry().apply { _id = "IV-1"; total = 354.0 }
        assertFalse(InventoryVoucherEntryListAdapter.InventoryVoucherEntryDC().areContentsTheSame(shown, edited))
    }

    /**
     * A receipt from a party, allocated on the bills screen against its pending bills (the synced invoices
     * S/1 7,900 and S/4 10,400), is stored with the rest on account and uploaded.
     */
    @Test
    fun aReceiptAllocatedToBillsIsStoredAndUploaded() {
        val db = AppDatabase.getInstance(app, SyncedCompany.open())
        val receipt = open(CreateTransactionActivity::class.java, viaHub("Receipt", "Kumar Enterprises"))
        pick(picker(receipt, "Bank name"), "HDFC Bank")
        pick(picker(receipt, "Payment mode"), "Cheque/DD")
        Screens.field(receipt, "Amount (₹)").setText("20000")
        Screens.tap(receipt, "Add bills")
        val started = shadowOf(receipt).nextStartedActivityForResult
        val bills = open(AddBillEntryListActivity::class.java, started.intent)
        Screens.assertShows(bills, "S/1", "7,900")
        Screens.tap(bills, "Auto adjust")
        Screens.tap(bills, "Save")
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        shadowOf(receipt).receiveResult(started.intent, shadowOf(bills).resultCode, shadowOf(bills).resultIntent)
        Phone.settle()
        Screens.assertShows(receipt, "S/1", "7,900", "S/4", "10,400", "Total", "20,000", "On account", "1,700")
        Screens.tap(receipt, "Save")
        Phone.settle()
        val stored = saved(db, "transaction_entry") { db.transactionEntryDao.getEntry(it) }
        assertEquals(listOf("Receipt", "Kumar Enterprises", "HDFC Bank", "Cheque/DD", 20000.0, 0L),
                listOf(stored.type, stored.partyId, stored.bankName, stored.mode, stored.total, stored.tallyUpdatedAt))
        assertEquals(mapOf("S/1" to 7900.0, "S/4" to 10400.0, null to 1700.0),
                stored.billEntries.associate { it.`realmGet$customId`() to it.`realmGet$amount`() })
        assertEquals(listOf("Agst Ref", "Agst Ref", "On Account"), stored.billEntries.map { it.`realmGet$billType`() })
    }

    /** A receipt amount typed with two decimals (the company's setting) can still be corrected: a digit typed before its point is kept. */
    @Test
    fun aDigitTypedIntoAnAmountWithTwoDecimalsIsKept() {
        SyncedCompany.open()
        val receipt = open(CreateTransactionActivity::class.java, viaHub("Receipt", "Kumar Enterprises"))
        val amount = Screens.field(receipt, "Amount (₹)")
        // typed key by key, as the keyboard does: each keystroke passes the field's filters
        "12.50".forEach { amount.text.append(it) }
        assertEquals("12.50", amount.text.toString())
        amount.text.insert(2, "0") // the cursor put before the point, and 0 typed
        assertEquals("120.50", amount.text.toString())
    }

    /** A balanced journal (Rent debit, Cash credit) entered on the ledger sheet is stored and uploaded. */
    @Test
    fun aBalancedJournalIsStoredAndUploaded() {
        val db = AppDatabase.getInstance(app, SyncedCompany.open())
        val journal = open(CreateJournalEntryActivity::class.java, viaHub("Journal", null))
        Screens.assertShows(journal, "Ledgers", "Add")
        Screens.tap(journal, "Add")
        val sheet = journal.supportFragmentManager.fragments.filterIsInstance<AddPartyBottomSheetFragment>().single()
        Phone.settle()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.ledger_list_view)
        assertEquals(listOf("Add ledger", "Save", "Dr", "Cr"), listOf(sheet.requireView().findViewById<TextView>(R.id.btn_add_ledger),
                sheet.requireView().findViewById(R.id.btn_save), rows.getChildAt(0).findViewById(R.id.btn_debit),
                rows.getChildAt(0).findViewById(R.id.btn_credit)).map { it.text.toString() })
        listOf("Rent", "Cash").forEachIndexed { i, ledger ->
            pick(picker(rows.getChildAt(i), "Ledger name"), ledger)
            Screens.field(rows.getChildAt(i), "Amount").setText("5000")
        }
        tap(Screens.reach(sheet.requireView().findViewById(R.id.btn_save)))
        Screens.tap(journal, "Save")
        Phone.settle()
        val stored = saved(db, "journal_voucher_entry") { db.journalEntryDao.getEntry(it) }
        assertEquals(listOf("Journal", 0L), listOf(stored.type, stored.tallyUpdatedAt))
        assertEquals(listOf("Rent debit 5000.0", "Cash credit 5000.0"), stored.parties.map { "${it.partyId} ${it.type} ${it.amount}" })
    }

    /** Debits of 0.1 and 0.2 balance a credit of 0.3 on the ledger sheet and the screen; the journal is stored. */
    @Test
    fun aJournalInPaiseBalances() {
        val db = AppDatabase.getInstance(app, SyncedCompany.open())
        val journal = open(CreateJournalEntryActivity::class.java, viaHub("Journal", null))
        Screens.tap(journal, "Add")
        val sheet = journal.supportFragmentManager.fragments.filterIsInstance<AddPartyBottomSheetFragment>().single()
        Phone.settle()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.ledger_list_view)
        listOf("Rent" to "0.1", "Cash" to "0.3", "Freight" to "0.2").forEachIndexed { i, (ledger, amount) ->
            if (i == 2) { // a third row, added while credits lead, is a debit
                tap(Screens.reach(sheet.requireView().findViewById(R.id.btn_add_ledger)))
                Phone.settle()
            }
            pick(picker(rows.getChildAt(i), "Ledger name"), ledger)
            Screens.field(rows.getChildAt(i), "Amount").setText(amount)
        }
        tap(Screens.reach(sheet.requireView().findViewById(R.id.btn_save)))
        Screens.tap(journal, "Save")
        Phone.settle()
        val stored = saved(db, "journal_voucher_entry") { db.journalEntryDao.getEntry(it) }
        assertEquals(listOf("Rent debit 0.1", "Cash credit 0.3", "Freight debit 0.2"), stored.parties.map { "${it.partyId} ${it.type} ${it.amount}" })
    }

    /**
     * A new debtor ledger with its state, GST registration type (lists read from assets) and two mobile numbers
     * (asked for in the ledger settings) is stored and uploaded.
     */
    @Test
    fun aNewLedgerIsStoredAndUploaded() {
        val db = AppDatabase.getInstance(app, SyncedCompany.open())
        // a tapped phone is in touch mode, where clearing focus (as the GST field does) moves it nowhere
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val settings = open(LedgerSettingActivity::class.java, Intent(app, LedgerSettingActivity::class.java))
        tap(settings.mobileNumberSwitch.checkbox)
        Screens.tap(settings, "Save")
        val ledger = open(CreateLedgerActivity::class.java, Intent(app, CreateLedgerActivity::class.java))
        assertEquals("one GSTIN sheet", 1, ledger.supportFragmentManager.fragments.count { it is GstValidationBottomSheetFragment })
        Screens.field(ledger, "Name").setText("Sai Stores")
        pick(picker(ledger, "Group"), "Sundry Debtors")
        pick(picker(ledger, "Country"), "India")
        pick(picker(ledger, "State"), "Maharashtra")
        pick(picker(ledger, "Registration type"), "Regular")
        Screens.field(ledger, "Mobile Number").setText("9820012345")
        Phone.settle() // the typed number shows "Add mobile number"
        Screens.tap(ledger, "Add mobile number")
        Screens.field(ledger.mobileNumbersLayout.getChildAt(1), "Mobile Number").setText("9820054321")
        Screens.tap(ledger, "Save")
        Phone.settle()
        val stored = saved(db, "ledger_entry") { db.ledgerEntryDao.getEntry(it) }
        assertEquals(listOf("Sai Stores", "Sundry Debtors", "Dr", "India", "Maharashtra", "Regular", 0L),
                listOf(stored.name, stored.parentGroup, stored.creditLimitType, stored.contactDetails.`realmGet$country`(),
                        stored.contactDetails.`realmGet$state`(), stored.gstRegistrationType, stored.tallyUpdatedAt))
        assertEquals(listOf("9820012345", "9820054321"), stored.contactDetails.`realmGet$mobile`().toList())
    }

    /** A new stock item in a synced group and unit, with its GST rates, is stored and uploaded; one under a taken name is not. */
    @Test
    fun aNewStockItemIsStoredAndUploaded() {
        val db = AppDatabase.getInstance(app, SyncedCompany.open())
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val item = open(CreateStockItemActivity::class.java, Intent(app, CreateStockItemActivity::class.java))
        Screens.field(item, "Name").setText("Glue Stick")
        pick(picker(item, "Stock group"), "Stationery")
        pick(picker(item, "Unit"), "Nos")
        Screens.tap(item, "Add GST details")
        Screens.field(item, "HSN/SAC code").setText("3506")
        Screens.field(item, "IGST rate").setText("18")
        Screens.field(item, "CGST rate").setText("9")
        Screens.field(item, "SGST rate").setText("9")
        Screens.tap(item, "Save")
        Phone.settle()
        val stored = saved(db, "stock_item_entry") { db.stockItemEntryDao.getEntry(it) }
        assertEquals(listOf("Glue Stick", "Stationery", "Nos", true, "3506", 18.0, 9.0, 9.0, 0L),
                listOf(stored.name, stored.parentGroup, stored.unit, stored.gstApplicable, stored.hsnCode, stored.igst,
                        stored.cgst, stored.sgst, stored.tallyUpdatedAt))
        // one named as an item the company has is not stored: its name shows the error
        val again = open(CreateStockItemActivity::class.java, Intent(app, CreateStockItemActivity::class.java))
        Screens.field(again, "Name").setText("A4 Paper Ream")
        pick(picker(again, "Stock group"), "Stationery")
        pick(picker(again, "Unit"), "Nos")
        Screens.tap(again, "Save")
        Phone.settle()
        Screens.assertShows(again, "Enter item name which in not present in tally")
        assertEquals(listOf("Glue Stick"), rows(db, "SELECT name FROM stock_item_entry WHERE userId = ?", User.getCurrentUser(app).id))
    }

    /** An admin turns on order numbers in the order settings; the server takes it and the order screen then asks for one. */
    @Test
    fun anOrderSettingIsSavedAndTheOrderScreenFollowsIt() {
        SyncedCompany.open()
        val settings = open(DataEntrySettingActivity::class.java, Intent(app, DataEntrySettingActivity::class.java))
        Screens.assertShows(settings, "Vouchers", "Invoices", "Orders", "Inventory vouchers", "Ledgers", "Stock items")
        tap(settings.ordersLayout.relativeLayout)
        val orders = open(OrdersSettingActivity::class.java, shadowOf(settings).nextStartedActivity)
        Screens.assertShows(orders, "Order number", "Add account ledger", "Add godown and batch", "Item entry without tax",
                "Allow zero value entries", "Save")
        assertFalse(orders.orderNoCheckBoxView.isChecked)
        tap(orders.orderNoCheckBoxView.checkbox)
        tap(orders.saveBtn)
        Phone.settle()
        assertTrue(orders.isFinishing)
        assertTrue(OrderSettings.isOrderNumberEnabled(CompanyObject.getCurrCompany(app)))
        val order = open(CreateOrderActivity::class.java, viaHub("Sales Order", "Kumar Enterprises"))
        assertEquals(View.VISIBLE, order.orderNoLayout.visibility)
    }

    /** "Standard price" picked in the default item rate sheet (Vouchers) is saved: the sheet reopens on it alone. */
    @Test
    fun theDefaultItemRatePickedIsTheOneTheSheetReopensOn() {
        SyncedCompany.open()
        val settings = open(DataEntrySettingActivity::class.java, Intent(app, DataEntrySettingActivity::class.java))
        tap(settings.vouchersLayout.relativeLayout)
        val vouchers = open(VouchersSettingActivity::class.java, shadowOf(settings).nextStartedActivity)
        fun sheet(): View {
            tap(Screens.reach(vouchers.defaultItemRateLayout.relativeLayout))
            return vouchers.supportFragmentManager.fragments.filterIsInstance<DataEntryDefaultItemRateBottomSheet>().single().requireView()
        }
        fun choices(sheet: View) = listOf(R.id.last_sale_purchase_rate_rb, R.id.standard_price_rb, R.id.price_level_rb)
                .map { sheet.findViewById<RadioButton>(it) }
        val first = sheet()
        tap(Screens.reach(choices(first).single { it.text.toString() == "Standard price" }))
        tap(Screens.reach(first.findViewById<View>(R.id.save_btn)))
        Phone.settle()
        assertEquals(listOf("Standard price"), choices(sheet()).filter { it.isChecked }.map { it.text.toString() })
    }

    private fun assertItem(items: List<ItemEntry>, name: String, quantity: Double, rate: Double) {
        val item = items.single()
        assertEquals(listOf(name, quantity, rate, quantity * rate),
                listOf(item.`realmGet$name`(), item.`realmGet$invQuantity`(), item.`realmGet$rate`(), item.`realmGet$amount`()))
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
            Robolectric.buildActivity(type, intent).setup().get().also { Phone.settle() }

    private fun names(field: ElveZaAutoCompleteTextView) =
            (0 until field.adapter.count).map { (field.adapter.getItem(it) as AutoCompleteItemDetail).name }

    /** Picks a row of one of the app's dropdown fields, as a tap on the row does. */
    private fun pick(field: ElveZaAutoCompleteTextView, name: String) {
        val row = names(field).indexOf(name)
        check(row >= 0) { "$name is not offered: ${names(field)}" }
        field.bizAutoCompleteTextview.setText(name, false)
        field.bizAutoCompleteTextview.onItemClickListener.onItemClick(null, null, row, row.toLong())
    }

    /** The dropdown field on a screen or sheet that shows these words, found as a user finds it. */
    private fun picker(root: View, words: String): ElveZaAutoCompleteTextView =
            generateSequence<View>(Screens.field(root, words)) { it.parent as? View }.filterIsInstance<ElveZaAutoCompleteTextView>().first()

    private fun picker(screen: Activity, words: String) = picker(screen.window.decorView, words)

    /** Picks the type and then the party on the hub; returns the entry screen's intent the hub starts. */
    private fun choose(hub: Activity, type: String, party: String?): Intent {
        pick(picker(hub, "Voucher type"), type)
        Phone.settle()
        if (party != null) pick(picker(hub, "Party name"), party)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return shadowOf(hub).nextStartedActivity
    }

    /** The intent of the entry screen the home screen's "create" button leads to, for the type and party. */
    private fun viaHub(type: String, party: String?): Intent {
        LocalConfig.putBooleanValue(app, "show_data_entry_welcome_wizard", true)
        val hub = open(EntryVoucherTypeSelectActivity::class.java, Intent(app, EntryVoucherTypeSelectActivity::class.java).putExtra("from", "Home"))
        return choose(hub, type, party)
    }

    /** Adds an item line through the item screen the entry screen opens, filled as a user fills it. */
    private fun addItem(screen: Activity, button: View, item: String, quantity: String, rate: String) {
        Screens.reach(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(screen).nextStartedActivityForResult
        val add = open(AddItemEntryWithTaxActivity::class.java, started.intent)
        val name = Screens.field(add, "Item name") as AutoCompleteTextView
        val row = (0 until name.adapter.count).first { (name.adapter.getItem(it) as Inventory).`realmGet$name`() == item }
        name.setText(item, false)
        name.onItemClickListener.onItemClick(null, null, row, row.toLong())
        Screens.field(add, "Quantity").setText(quantity)
        Screens.field(add, "Rate").setText(rate)
        Phone.settle()
        Screens.tap(add, "Done")
        shadowOf(screen).receiveResult(started.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        Phone.settle()
    }

    /** Taps a view and lets the main thread run what the tap posts (ButterKnife's click guard waits for that). */
    private fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The one entry this test's (new) user saved in a table of the company database (once uploaded, if asked), read off the
     * main thread as Room asks. Saving and uploading run on worker threads, so this waits for the row, at most 120 s.
     */
    private fun <T> saved(db: AppDatabase, table: String, uploaded: Boolean = true, read: suspend (String) -> T?): T {
        val ids = rows(db, "SELECT _id FROM $table WHERE userId = ?" + (if (uploaded) " AND serverUpdatedAt > 0" else ""),
                User.getCurrentUser(app).id)
        return Executors.newSingleThreadExecutor().submit<T> { runBlocking { read(ids.single()) } }.get()!!
    }

    /** A query's rows (columns joined by spaces), once there are [count] of them; the main thread and workers run meanwhile. */
    private fun rows(db: AppDatabase, sql: String, vararg args: String, count: Int = 1): List<String> {
        var rows = emptyList<String>()
        SyncedCompany.settleUntil({
            rows = db.openHelper.readableDatabase.query(sql, args).use { c ->
                generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString(" ") { c.getString(it) } else null }.toList()
            }
            rows.size >= count
        }, "$count row(s) of $sql")
        return rows
    }
}
