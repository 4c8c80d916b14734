/*
 * Builds the pieces of a shareable journal voucher PDF with iText: a header string, a file name,
 * email text and the page elements. getElements is the entry point for page content; it stacks a
 * number/date header table, a blank paragraph and a ledger body table, which setPdfBody fills from
 * either journal entries or account balances. Each table is built by collecting PdfPCells in
 * reading order and then adding them to a PdfPTable, which wraps them into rows by its column
 * count, so the order of the cells decides the layout. Private row and cell helpers keep the
 * borders and padding of each kind of row the same.
 */
package `in`.elveza.utils

import android.content.Context

import com.itextpdf.text.Element
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.norritro.androidcore.util.DateTimeUtils

import `in`.elveza.dao.CustomerDao
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.data_entry.JournalAccountEntry
import `in`.elveza.pojo.realm.Account

import io.realm.Realm
import io.realm.RealmList

import kotlin.math.abs

object JournalShareUtils {

    /**
     * The company text goes on the first line and the journal type plus Voucher on the second,
     * e.g. Payment gives "Payment Voucher".
     */
    fun getHeader(companyData: String, journalType: String): String {
        return "$companyData\n$journalType Voucher"
    }

    /**
     * Returns an empty string for null or empty input and whenever Utils.matchFoundForCustomId
     * accepts the id; otherwise every slash is removed, so PPC/20/202/36 becomes PPC2020236.
     */
    fun getCustomId(customId: String?): String {
        return if (customId.isNullOrEmpty()) {
            ""
        } else if (Utils.matchFoundForCustomId(customId)) {
            ""
        } else customId.replace("/", "")
    }

    /**
     * Joins the prefix (JournalFile when the prefix is null or empty), the custom id and the
     * formatted date with hyphens and adds .pdf, e.g. no prefix and id A1 gives
     * JournalFile-A1-<date>.pdf.
     */
    fun getFileName(customId: String?, prefix: String?, date: Long): String {
        return "${if (prefix.isNullOrEmpty()) "JournalFile" else prefix}-" +
                customId + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(date) + ".pdf"
    }

    fun getExtraEmail(realm: Realm): String? {
        // Looks up a customer with a default SearchRequest; the safe calls make the result null
        // when no customer or no contact is found.
        val byName = CustomerDao.getByName(realm, SearchRequest())
        return byName?.contact?.email
    }

    fun getExtraText(billNo: String?, documentType: String?): String {
        val message = StringBuilder()
        message.append("Dear Sir/Madam,")
        message.append("\n\nPlease find the attached $documentType")
        // The bill number clause is added only for a non-empty billNo, e.g. invoice and 12 give
        // "...attached invoice of bill no: 12 for your reference."; the closing sentence is
        // appended in both cases.
        if (!billNo.isNullOrEmpty()) {
            message.append(" of bill no: $billNo for your reference.")
        }
        message.append(" Please let me know if you need further details.")
        return message.toString()
    }

    fun getElements(context: Context, customId: String, date: Long, entries: List<JournalAccountEntry>?, accounts: RealmList<Account>?, onAccount: String?, isJournalEntries: Boolean): Array<out Element>? {
        // The array order is the page order: header table, a blank line, then the body table. Any
        // exception while building them is printed and null is returned instead of a partial
        // array, so callers must handle null.
        return try {
            arrayOf<Element>(
                    setDateNumberHeader(
                            billNo = customId,
                            date = date
                    ),
                    getSpace(),
                    setPdfBody(
                            context = context,
                            entries = entries,
                            accounts = accounts,
                            onAccount = onAccount,
                            isJournalEntries = isJournalEntries
                    )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Renders:
     *
     * No. PPC/20/202/36
     * Dated 19 May-20
     */
    private fun setDateNumberHeader(
            billNo: String?,
            date: Long): PdfPTable {
        // Create table header
        val cells = arrayListOf<PdfPCell>()

        var pdfPCell = ShareUtils.addCell("No.  : ", true, 0, 1, 0f, 5f, 0f, 0f)
        ShareUtils.setNilBorder(pdfPCell, true, true, true, true)
        cells.add(pdfPCell)

        pdfPCell = ShareUtils.addCell(billNo, true, 0, 1, 0f, 5f, 0f, 0f)
        ShareUtils.setNilBorder(pdfPCell, true, true, true, true)
        cells.add(pdfPCell)

        // Spacer set to span two columns; with the four single cells around it the header fills
        // the six columns of the table.
        val emptyPdfPCell = ShareUtils.addCell("", false, 2, 1, 0f, 5f, 0f, 0f)
        ShareUtils.setNilBorder(emptyPdfPCell, true, true, true, true)
        emptyPdfPCell.colspan = 2
        cells.add(emptyPdfPCell)

        pdfPCell = ShareUtils.addCell("Dated  : ", true, 0, 1, 0f, 5f, 0f, 0f)
        ShareUtils.setNilBorder(pdfPCell, true, true, true, true)
        cells.add(pdfPCell)

        pdfPCell = ShareUtils.addCell(DateTimeUtils.formatDateTimeInDDMMMYYFormat(date), true, 1, 1, 0f, 5f, 0f, 0f)
        ShareUtils.setNilBorder(pdfPCell, true, true, true, true)
        cells.add(pdfPCell)

        val invoiceTable = PdfPTable(6)
        invoiceTable.widthPercentage = 100f
        // Relative widths summing to 100, so the No. label gets 10% and the bill number 15% of the
        // page width.
        invoiceTable.setWidths(intArrayOf(10, 15, 20, 20, 15, 20))
        invoiceTable.setPaddingTop(20f)
        // add rows(Header) to PDF
        for (cell in cells) {
            invoiceTable.addCell(cell)
        }
        return invoiceTable
    }

    /**
     * Renders:
     *
     * /---------------------------|---|----------|----------|
     * |Particulars                |   | Debit    | Credit   |
     * |Cash                       | Dr| 99999.00 |          |
     * |Expense  A/c               | Cr|          | 99999.00 |
     * |                           |   |          |          |
     * |                           |   |          |          |
     * |                           |   |          |          |
     * |On Account of :            |   |          |          |
     * |Cash                       |   |          |          |
     * |                           |   |          |          |
     * |                           |   | 99999.00 | 99999.00 |
     *
     * and more
     */
    private fun setPdfBody(
            context: Context,
            entries: List<JournalAccountEntry>?,
            accounts: RealmList<Account>?,
            onAccount: String?,
            isJournalEntries: Boolean
    ): PdfPTable {
        val cells = arrayListOf<PdfPCell>()
        val defaultPadding = 10f
        // Header row of four cells, one for each body column: Particulars, marker, Debit and
        // Credit.
        var pdfPCell = ShareUtils.addCell("Particulars", true, 0, 1, 0f, defaultPadding, 0f, 0f)
        ShareUtils.setNilBorder(pdfPCell, true, true, false, false)
        cells.add(pdfPCell)
        pdfPCell = ShareUtils.addCell("", false, 1, 1, 0f, defaultPadding, 0f, 0f)
        ShareUtils.setNilBorder(pdfPCell, false, true, false, false)
        cells.add(pdfPCell)
        pdfPCell = ShareUtils.addCell("Debit", true, 2, 1, 0f, defaultPadding, 0f, 0f)
        ShareUtils.setNilBorder(pdfPCell, false, false, false, false)
        cells.add(pdfPCell)
        pdfPCell = ShareUtils.addCell("Credit", true, 2, 1, 0f, defaultPadding, 0f, 0f)
        ShareUtils.setNilBorder(pdfPCell, true, false, false, false)
        cells.add(pdfPCell)

        var totalDebit = 0.00
        var totalCredit = 0.00

        // The six elements only set how many empty rows follow the party rows; their values are
        // never read.
        val partyListCount = mutableListOf(0, 1, 2, 3, 4, 5)

        if (isJournalEntries) {
            entries?.forEach { entry ->
                val amount = entry.amount

                var debit = ""
                val marker: String
                var credit = ""

                // Only the exact type debit is a debit; any other value goes to the credit column
                // with a Cr marker. Amounts are shown with toString, so 250.0 prints as 250.0.
                if (entry.type == "debit") {
                    marker = "Dr"
                    totalDebit += amount
                    debit = amount.toString()
                } else {
                    marker = "Cr"
                    totalCredit += amount
                    credit = amount.toString()
                }

                cells.addAll(getPartyRow(
                        particulars = entry.partyId,
                        marker = marker,
                        debit = debit,
                        credit = credit
                ))
            }
        } else {
            // For accounts the marker stays empty and amounts are formatted with
            // Utils.formatCommaSeparatedDecimalNumber.
            accounts?.forEach { account ->
                val partyName = account.id
                val amount = account.amount

                var debit = ""
                var credit = ""
                val marker = ""

                // Negative balances count as debits and zero or positive ones as credits; both
                // show the absolute value, so an amount of -250.0 adds 250.0 to totalDebit.
                if (amount < 0) {
                    totalDebit += abs(amount)
                    debit = Utils.formatCommaSeparatedDecimalNumber(
                            context,
                            abs(amount), true)
                } else {
                    totalCredit += abs(amount)
                    credit = Utils.formatCommaSeparatedDecimalNumber(
                            context,
                            abs(amount), true)
                }

                cells.addAll(getPartyRow(
                        particulars = partyName,
                        marker = marker,
                        debit = debit,
                        credit = credit
                ))
            }
        }

        // Render empty rows ^^^
        partyListCount.forEach { _ ->
            cells.addAll(getPartyRow())
        }

        // On account of...
        cells.addAll(getPartyRow(particulars = "On Account of : "))

        // A row is added here in every case, blank when onAccount is null or empty, so the table
        // keeps the same number of rows.
        if (onAccount.isNullOrEmpty()) {
            cells.addAll(getPartyRow(particulars = ""))
        } else {
            cells.addAll(getPartyRow(particulars = onAccount))
        }

        // Blank rows
        cells.add(getBlankCell())

        // Two blank cells are added before the totals to fill the Particulars and marker
        // positions, so totalDebit and totalCredit follow them in the same row; totals are printed
        // with Double.toString, e.g. 1500.0 as 1500.0.
        cells.add(getBlankCell())
        // Total debit and total credit
        pdfPCell = ShareUtils.addCell(totalDebit.toString(), true, 2, 1, 0f, defaultPadding, 0f, 0f)
        ShareUtils.setNilBorder(pdfPCell, false, false, false, false)
        cells.add(pdfPCell)
        pdfPCell = ShareUtils.addCell(totalCredit.toString(), true, 2, 1, 0f, defaultPadding, 0f, 0f)
        ShareUtils.setNilBorder(pdfPCell, true, false, false, false)
        cells.add(pdfPCell)

        // Render empty rows ^^^
        mutableListOf(0, 1, 2, 3).forEach {
            // getBlankRow spans all four columns, so each call adds one full empty row; four are
            // added before the signature.
            cells.add(getBlankRow())
        }

        // Authorized signatory
        cells.add(getBlankCell())

        // Two blank cells followed by the Authorized and Signatory cells make up the last row of
        // four.
        cells.add(getBlankCell())

        pdfPCell = ShareUtils.addCell("Authorized ", true, 2, 2, 0f, 0f, 0f, 0f)
        ShareUtils.setNilBorder(pdfPCell, true, true, true, true)
        cells.add(pdfPCell)

        pdfPCell = ShareUtils.addCell("Signatory", true, 0, 2, 0f, 0f, 0f, 0f)
        ShareUtils.setNilBorder(pdfPCell, true, true, true, true)
        cells.add(pdfPCell)

        val invoiceTable = PdfPTable(4)
        invoiceTable.widthPercentage = 100f
        // Relative widths of 50:10:20:20 give Particulars half the width; the column count of 4
        // matches the four cells that every row helper adds.
        invoiceTable.setWidths(intArrayOf(50, 10, 20, 20))
        invoiceTable.setPaddingTop(defaultPadding)
        // add rows(Header) to PDF
        for (cell in cells) {
            invoiceTable.addCell(cell)
        }
        return invoiceTable
    }

    /**
     * Provides an row with values for each column
     */
    private fun getPartyRow(
            particulars: String = " ",
            marker: String = " ",
            debit: String = " ",
            credit: String = " ",
    ): MutableList<PdfPCell> {
        var pdfPCell: PdfPCell
        // The single-space defaults let a call with no arguments produce an empty row that still
        // has content in each of its four cells.
        val cells = arrayListOf<PdfPCell>()

        pdfPCell = ShareUtils.addCell(particulars, true, 0, 1, 0f, 10f, 0f, 0f)
        ShareUtils.setNilBorder(pdfPCell, true, true, true, true)
        cells.add(pdfPCell)

        pdfPCell = ShareUtils.addCell(marker, true, 0, 1, 0f, 10f, 0f, 0f)
        ShareUtils.setNilBorder(pdfPCell, false, true, true, true)
        cells.add(pdfPCell)

        pdfPCell = ShareUtils.addCell(debit, true, 2, 1, 0f, 10f, 0f, 0f)
        ShareUtils.setNilBorder(pdfPCell, false, false, true, true)
        cells.add(pdfPCell)

        pdfPCell = ShareUtils.addCell(credit, true, 2, 1, 0f, 10f, 0f, 0f)
        ShareUtils.setNilBorder(pdfPCell, true, false, true, true)
        cells.add(pdfPCell)

        return cells
    }

    /**
     * Provides an blank row
     */
    private fun getBlankRow(): PdfPCell {
        val pdfPCell = getBlankCell()
        // A colspan of 4 makes this one cell fill a whole row of the body table.
        pdfPCell.colspan = 4
        return pdfPCell
    }

    /**
     * Provides an blank cell
     */
    private fun getBlankCell(): PdfPCell {
        // Used as is for padding positions in the totals and signature rows, and widened by
        // getBlankRow for full empty rows.
        val pdfPCell = ShareUtils.addCell(" ", false, 1, 2, 0f, 0f, 0f, 0f)
        ShareUtils.setNilBorder(pdfPCell, true, true, true, true)
        return pdfPCell
    }

    /**
     * Provides an space to elements
     */
    private fun getSpace(): Paragraph {
        // A newline paragraph that getElements places between the header table and the body table.
        val space = Paragraph("\n")
        space.alignment = Element.ALIGN_CENTER
        return space
    }
}
