/*
 * Builds day book data for a company by querying local Realm data through several DAOs, each query
 * run inside a resourceFlow block. The voucher query copies the caller's SearchRequest once, then
 * changes its customType and sort fields before each category's query. Every matching record is
 * frozen and collected into one list, which is sorted at the end and emitted once. Each flow opens
 * its own Realm instance and closes it in a finally block, so the Realm is never shared between
 * calls or kept open after the block ends.
 */
package `in`.elveza.daybook.data.repository.impl

import android.content.Context

import `in`.elveza.analytics.Analytics
import `in`.elveza.dao.InventoryVouchersDao
import `in`.elveza.dao.InvoiceDao
import `in`.elveza.dao.JournalDao
import `in`.elveza.dao.MaterialDao
import `in`.elveza.dao.OrderDao
import `in`.elveza.dao.PayrollDao
import `in`.elveza.dao.PhysicalStockDao
import `in`.elveza.dao.StockJournalDao
import `in`.elveza.dao.TransactionDao
import `in`.elveza.dao.VoucherTypeDao
import `in`.elveza.daybook.data.repository.contract.DayBookRepository
import `in`.elveza.pojo.ElveZaDebug
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.Role
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.UserRole
import `in`.elveza.pojo.realm.Journal
import `in`.elveza.pojo.realm.Voucher
import `in`.elveza.utils.RealmUtils
import `in`.elveza.utils.VoucherComparator
import `in`.elveza.utils.extensions.resourceFlow

import kotlinx.coroutines.flow.Flow

/**
 * Holds only the Android context, which is used for settings lookups and role checks; no Realm or
 * query state is kept between calls.
 */
class DayBookRepositoryImpl(private val context: Context) : DayBookRepository {
    override fun getCustomerListPermitted(
        companyId: String,
        useNoiseLessFields: Boolean
    ): Flow<Resource<List<String>>> {
        // The Realm is obtained inside the flow block, so it is opened again each time the flow is
        // collected.
        return resourceFlow {
            val realm = RealmUtils.getCurrentRealm()
            try {
                val customerList = ArrayList<String>()
                // The safe-call chain means a null result from the role lookup still emits an
                // empty list rather than failing; null entries are dropped.
                UserRole.getCustomerListPermittedByCompanyId(
                    realm, context, companyId, useNoiseLessFields
                )?.filterNotNull()?.forEach {
                    customerList.add(it)
                }
                emit(Resource.success(customerList))
            } catch (e: Exception) {
                // The exception is logged and then rethrown, so collectors still see the failure
                // instead of an empty success.
                Analytics.logException(e)
                throw e
            } finally {
                // Closing in finally runs after both the emit and a thrown exception, so the Realm
                // never stays open past this block.
                RealmUtils.close(realm)
            }
        }
    }

    override fun getDayBookData(
        companyId: String,
        request: SearchRequest,
        selectedVoucherTypes: List<String>,
        isDemoCompany: Boolean,
        isDescending: Boolean
    ): Flow<Resource<List<Voucher>>> {
        return resourceFlow {
            val realm = RealmUtils.getCurrentRealm()
            try {
                // Passed to every DAO query except the material query, which decides whether
                // deleted records are included.
                val isDeletedTransactionsEnabled =
                    ElveZaDebug.isSettingsEnabled(context, "show_deleted_vouchers")
                // Used only to gate the Payroll query below.
                val isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyId)
                // All later changes to type, customType and sort fields are made on this object
                // built from request.
                val invoiceSearchRequest = SearchRequest(request)
                val vouchers = ArrayList<Voucher>()

                // Type is cleared here, so each category is chosen only through the customType set
                // before its query.
                invoiceSearchRequest.type = null

                // These four invoice categories are queried before sortBy and isAscending are set,
                // so they use whatever sort settings the copied request carried.
                listOf("Sales", "Credit Note", "Purchase", "Debit Note").forEach { type ->
                    if (selectedVoucherTypes.contains(type)) {
                        invoiceSearchRequest.customType = type
                        // The parent type is expanded to its descendant voucher types, so vouchers
                        // of user-defined subtypes are matched too.
                        val descendants = VoucherTypeDao.getVoucherTypesByParentList(realm, listOf(type))
                        val allVouchers = InvoiceDao.getByCustomType(realm, invoiceSearchRequest, descendants, isDeletedTransactionsEnabled)
                        // freeze() gives an immutable snapshot of each Realm object, which can be
                        // handed to collectors on other threads.
                        allVouchers?.filterNotNull()?.forEach { vouchers.add(it.freeze()) }
                    }
                }

                // All following queries sort by date, newest first.
                invoiceSearchRequest.sortBy = "date"
                invoiceSearchRequest.isAscending = false;

                listOf("Receipt", "Payment").forEach { type ->
                    if (selectedVoucherTypes.contains(type)) {
                        invoiceSearchRequest.customType = type
                        // The descendant list is computed inline here; the behaviour is the same
                        // as in the invoice loop.
                        val allTransactions = TransactionDao.getByCustomType(
                            realm,
                            invoiceSearchRequest,
                            VoucherTypeDao.getVoucherTypesByParentList(realm, listOf(type)),
                            isDeletedTransactionsEnabled
                        )
                        allTransactions?.filterNotNull()?.forEach { vouchers.add(it.freeze()) }
                    }
                }

                // Orders reuse the same request, so the date-descending sort set above applies to
                // them as well.
                listOf("Sales Order", "Purchase Order").forEach { type ->
                    if (selectedVoucherTypes.contains(type)) {
                        invoiceSearchRequest.customType = type
                        val allOrders = OrderDao.getByCustomType(
                            realm,
                            invoiceSearchRequest,
                            VoucherTypeDao.getVoucherTypesByParentList(realm, listOf(type)),
                            isDeletedTransactionsEnabled
                        )
                        allOrders?.filterNotNull()?.forEach { vouchers.add(it.freeze()) }
                    }
                }

                // Decides which party id each journal account reports, so the ids compare in the
                // same form as partyIdList.
                val isNoiseLess = invoiceSearchRequest.useNoiseLessFields
                // Shared by both Journal and Contra and keyed by _id, so a journal is kept at most
                // once across both passes and is added only after both loops.
                val journalMap = HashMap<String, Journal>()
                listOf("Journal", "Contra").forEach { type ->
                    if (selectedVoucherTypes.contains(type)) {
                        invoiceSearchRequest.customType = type
                        val descendants = VoucherTypeDao.getVoucherTypesByParentList(realm, listOf(type))
                        val journals = JournalDao.getByCustomType(
                            realm,
                            invoiceSearchRequest,
                            descendants,
                            isDeletedTransactionsEnabled
                        )?.filterNotNull()
                        // A null party list adds no journals at all, an empty list adds every
                        // journal directly, and a non-empty list filters journals by party.
                        val partyList = invoiceSearchRequest.partyIdList?.filterNotNull()
                        if (null != partyList && !journals.isNullOrEmpty()) {
                            if (partyList.isEmpty()) {
                                // In this branch the journals are added directly, without going
                                // through journalMap, so no _id deduplication happens here.
                                journals.forEach { vouchers.add(it.freeze()) }
                            } else {
                                journals.forEach {
                                    val id = it._id
                                    // For example, with partyList [A, B] and a journal whose
                                    // parties are A and B, A stores it in the map and B finds it
                                    // already there.
                                    it.parties?.filterNotNull()?.forEach { account ->
                                        val partyId = account.getPartyId(isNoiseLess)
                                        // If party is not allowed the journal entry will not be added.
                                        if (partyList.contains(partyId)) {
                                            if (null == journalMap[id]) {
                                                // A journal matching several allowed parties is added only once
                                                journalMap[id] = it
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // HashMap order is arbitrary, but it does not matter because the whole list is
                // sorted at the end.
                journalMap.values.forEach { vouchers.add(it.freeze()) }

                // Stock Journal and Physical Stock each run as a single-type query with the same
                // descendant expansion as the other categories.
                if (selectedVoucherTypes.contains("Stock Journal")) {
                    invoiceSearchRequest.customType = "Stock Journal"
                    val descendants = VoucherTypeDao.getVoucherTypesByParentList(
                        realm, listOf("Stock Journal")
                    )
                    val stockJournals = StockJournalDao.getByCustomType(
                        realm,
                        invoiceSearchRequest,
                        descendants,
                        isDeletedTransactionsEnabled
                    )

                    stockJournals?.filterNotNull()?.forEach { vouchers.add(it.freeze()) }
                }

                if (selectedVoucherTypes.contains("Physical Stock")) {
                    invoiceSearchRequest.customType = "Physical Stock"
                    val descendants = VoucherTypeDao.getVoucherTypesByParentList(
                        realm, listOf("Physical Stock")
                    )
                    val physicalStocks = PhysicalStockDao.getByCustomType(
                        realm, invoiceSearchRequest, descendants,
                        isDeletedTransactionsEnabled
                    )

                    physicalStocks?.filterNotNull()?.forEach { vouchers.add(it.freeze()) }
                }

                // All four inventory voucher types go through InventoryVouchersDao, with
                // customType switched before each call.
                listOf(
                    "Delivery Note",
                    "Receipt Note",
                    "Rejections In",
                    "Rejections Out",
                ).forEach { type ->
                    if (selectedVoucherTypes.contains(type)) {
                        invoiceSearchRequest.customType = type
                        val descendants = VoucherTypeDao.getVoucherTypesByParentList(realm, listOf(type))
                        val allDeliveryNotes = InventoryVouchersDao.getByCustomType(
                            realm, invoiceSearchRequest, descendants, isDeletedTransactionsEnabled
                        )
                        allDeliveryNotes?.filterNotNull()?.forEach { vouchers.add(it.freeze()) }
                    }
                }

                // Payroll is included only for admins or the demo company, even when it is
                // selected.
                if ((isAdmin || isDemoCompany) && selectedVoucherTypes.contains("Payroll")) {
                    invoiceSearchRequest.customType = "Payroll"
                    val descendants = VoucherTypeDao.getVoucherTypesByParentList(realm, listOf("Payroll"))
                    val payrollList = PayrollDao.getByCustomType(
                        realm, invoiceSearchRequest, descendants, isDeletedTransactionsEnabled
                    )
                    payrollList?.filterNotNull()?.forEach { vouchers.add(it.freeze()) }
                }

                listOf("Material In", "Material Out").forEach { type ->
                    if (selectedVoucherTypes.contains(type)) {
                        invoiceSearchRequest.customType = type
                        // Materials are queried by item with the request alone, so neither
                        // descendant types nor the deleted-vouchers flag is passed.
                        val allMaterials = MaterialDao.getByItemId(realm, invoiceSearchRequest)
                        allMaterials?.filterNotNull()?.forEach { vouchers.add(it.freeze()) }
                    }
                }

                // This final sort replaces the per-query orders and mixes all categories into one
                // sequence, newest or oldest first depending on isDescending.
                vouchers.sortWith(VoucherComparator.DateTypeIdComparator(isDescending))
                // Only one value is emitted, after every selected category has been queried.
                emit(Resource.success(vouchers))
            } catch (e: Exception) {
                Analytics.logException(e)
                throw e
            } finally {
                RealmUtils.close(realm)
            }
        }
    }
}
