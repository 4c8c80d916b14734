/*
 * Builds the iText tables for a BT printer receipt. The first table holds the company, voucher
 * type, number, date and payment modes, and the second holds the party, bills, totals, amount in
 * words and the signatory line. getElementsForBTPrinter builds them in that order and adds up
 * their heights. Each table is locked to maxWidth, which lets its totalHeight be read as soon as
 * its cells are added.
 */
package `in`.elveza.utils

import android.content.Context

import com.itextpdf.text.Chunk
import com.itextpdf.text.Phrase
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.norritro.androidcore.util.DateTimeUtils

import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.PrintTransactionBill
import `in`.elveza.pojo.PrintTransactionPaymentDetails
import `in`.elveza.pojo.TableInfo
import `in`.elveza.utils.aescross.DottedCellBorder

import io.realm.Realm

/**
 * Returns both tables in print order with a height of header height + 80 + body height. For a
 * header of 120 and a body of 300 that gives 500. The 80 is added once and belongs to neither
 * table.
 */
fun getElementsForBTPrinter(
    context: Context?,
    realm: Realm?,
    companyObject: CompanyObject?,
    voucherType: String?,
    isPayment: Boolean,
    receiptNo: String?,
    date: Long,
    paymentDetails: List<PrintTransactionPaymentDetails>,
    partyName: String?,
    amount: Double,
    bills: List<PrintTransactionBill>,
    onAccount: String?,
    maxWidth: Float
): TableInfo {
    val transactionInfoContent = transactionPDfFormatForBtPrinter(
        realm,
        companyObject,
        voucherType,
        isPayment,
        receiptNo,
        date, paymentDetails, maxWidth
    )
    var currentHeight = transactionInfoContent.totalHeight + 80
    val billingInfoContent = transactionDetailsForBTPrinter(context, partyName, amount, bills, onAccount, maxWidth)
    currentHeight += billingInfoContent.totalHeight
    return TableInfo(currentHeight, listOf(transactionInfoContent, billingInfoContent))
}

/**
 * Builds the one-column header table. The width settings come before any cell so that iText can
 * measure row heights against totalWidth.
 */
fun transactionPDfFormatForBtPrinter(
    realm: Realm?,
    companyObject: CompanyObject?,
    voucherType: String?,
    isPayment: Boolean,
    receiptNo: String?,
    date: Long,
    paymentDetails: List<PrintTransactionPaymentDetails>,
    maxWidth: Float
): PdfPTable {
    val pdfPTable = PdfPTable(1)
    pdfPTable.widthPercentage = 100f
    pdfPTable.totalWidth = maxWidth
    pdfPTable.isLockedWidth = true
    val companyName = CompanyObject.getCompanyData(realm, companyObject, null)
    // The raw string keeps its line break, so the company name, or an empty line when it is null,
    // and "<voucherType> Voucher" print on two lines in one centered cell.
    val companyText = """${companyName ?: ""}
${voucherType} Voucher """
    pdfPTable.addCell(ShareUtils.addCell(Phrase(Chunk(companyText, ShareUtils.getTextFont(8f))),
        PdfPCell.ALIGN_CENTER,
        null,
        0f, 6f, 0f, 5f,
        1,
        PdfPCell.ALIGN_CENTER)
        ?.apply {
            // The regular border is switched off and a DottedCellBorder event is attached for the
            // bottom edge instead.
            border = PdfPCell.NO_BORDER
            cellEvent = DottedCellBorder(PdfPCell.BOTTOM)
        })
    // A single-space chunk serves as a blank spacer cell.
    pdfPTable.addCell(ShareUtils.addCell(Phrase(Chunk(" ", ShareUtils.getTextFont(8f))), PdfPCell.ALIGN_RIGHT, null, 0, 0))
    val receiptTextPhrase = Phrase()
    // isPayment only switches the label. The number after it is always receiptNo, or empty when
    // that is null.
    receiptTextPhrase.add(
        if (isPayment) Chunk(
            "Payment No. : ",
            ShareUtils.getTextFont(8f)
        ) else Chunk(
            "Receipt No. : ",
            ShareUtils.getTextFont(8f)
        )
    )
    receiptTextPhrase.add(Chunk(receiptNo ?: "", ShareUtils.getTextFont(8f)))
    ShareUtils.addCell(receiptTextPhrase, PdfPCell.ALIGN_LEFT, null, 0, 1).apply {
        border = PdfPCell.NO_BORDER
        pdfPTable.addCell(this)
    }


    val datedTextPhrase = Phrase()
    datedTextPhrase.add(Chunk("Dated : ", ShareUtils.getTextFont(8f)))
    datedTextPhrase.add(
        Chunk(
            "" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(date),
            ShareUtils.getTextFont(8f)
        )
    )
    pdfPTable.addCell(ShareUtils.addCell(datedTextPhrase, PdfPCell.ALIGN_LEFT, null, 0, 2))
    // Details with a null or empty transactionType are skipped. When both a number and a positive
    // date are present, one 6pt line joins the type, number and formatted date with four spaces.
    // Otherwise an 8pt "Mode : <type>" line is used, so a number with date 0 is not printed.
    for (paymentDetail in paymentDetails) {
        if (!paymentDetail.transactionType.isNullOrEmpty()) {
            val modePhrase = Phrase()
            if (!paymentDetail.instrumentNumber.isNullOrEmpty() && paymentDetail.instrumentDate > 0) {
                val modeText =
                    paymentDetail.transactionType + "    " + paymentDetail.instrumentNumber + "    " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(
                        paymentDetail.instrumentDate
                    )
                modePhrase.add(Chunk(modeText, ShareUtils.getTextFont(6f)))
            } else {
                modePhrase.add(Chunk("Mode : " + paymentDetail.transactionType, ShareUtils.getTextFont(8f)))
            }
            pdfPTable.addCell(ShareUtils.addCell(modePhrase, PdfPCell.ALIGN_LEFT, null, 0, 2))
        }
    }
    // Closing spacer with the same dotted bottom edge, which separates the header from the body
    // table.
    pdfPTable.addCell(ShareUtils.addCell(Phrase(Chunk(" ", ShareUtils.getTextFont(8f))),
        PdfPCell.ALIGN_RIGHT,
        null, 0, 0)
        ?.apply {
            border = PdfPCell.NO_BORDER
            cellEvent = DottedCellBorder(PdfPCell.BOTTOM)
            border = PdfPCell.NO_BORDER
        })
    return pdfPTable
}

/**
 * Builds the two-column body table. divider and endCell are each created once and added several
 * times as blank and dotted separators.
 */
fun transactionDetailsForBTPrinter(
    context: Context?,
    partyName: String?,
    amount: Double,
    bills: List<PrintTransactionBill>,
    onAccount: String?,
    maxWidth: Float
): PdfPTable {
    val pdfPTable = PdfPTable(2)
    pdfPTable.widthPercentage = 100f
    pdfPTable.totalWidth = maxWidth
    pdfPTable.isLockedWidth = true
    val divider = ShareUtils.addCell(Phrase(Chunk(" ", ShareUtils.getTextFont(8f))), PdfPCell.ALIGN_RIGHT, null, 0, 2)
    val endCell = ShareUtils.addCell(Phrase(Chunk(" ", ShareUtils.getTextFont(8f))), PdfPCell.ALIGN_RIGHT, null, 0, 2).apply {
        border = PdfPCell.NO_BORDER
        cellEvent = DottedCellBorder(PdfPCell.BOTTOM)
        border = PdfPCell.NO_BORDER
    }
    pdfPTable.addCell(divider)
    val partyDetailPhrase = Phrase()
    partyDetailPhrase.add(Chunk(partyName ?: "", ShareUtils.getTextFont(8f)))
    ShareUtils.addCell(partyDetailPhrase, PdfPCell.ALIGN_LEFT, null, 0, 1).apply {
        pdfPTable.addCell(this)
    }

    val totalAmountText = Phrase()
    totalAmountText.add(
        Chunk(
            Utils.formatCommaSeparatedDecimalNumber(
                context,
                amount,
                false
            ), ShareUtils.getTextFont(8f)
        )
    )
    ShareUtils.addCell(totalAmountText, PdfPCell.ALIGN_RIGHT, null, 0, 1).apply {
        pdfPTable.addCell(this)
    }
    // Each bill gets a left-aligned cell indented by two spaces, and type and customId are
    // included only when non-empty. For type "INV", customId "12" and amount 500.0 the text is "
    // INV 12  " followed by the formatted 500.0. With both fields empty, only the formatted amount
    // remains.
    for (bill in bills) {
        val billText = Phrase()
        var textToShow = ""
        if (!bill.type.isNullOrEmpty()) {
            textToShow = bill.type + " "
        }
        if (!bill.customId.isNullOrEmpty()) {
            textToShow += bill.customId + "  "
        }
        textToShow = textToShow + Utils.formatCommaSeparatedDecimalNumber(
            context,
            bill.amount,
            false
        )
        billText.add(Chunk("  " + textToShow, ShareUtils.getTextFont(8f)))
        ShareUtils.addCell(billText, PdfPCell.ALIGN_LEFT, null, 0, 2).apply {
            pdfPTable.addCell(this)
        }
    }
    // Two blank rows separate the bill lines from the total.
    pdfPTable.addCell(divider)
    pdfPTable.addCell(divider)
    val totalHeadingText = Phrase()
    totalHeadingText.add(Chunk("Total :", ShareUtils.getTextFont(8f)))
    ShareUtils.addCell(totalHeadingText, PdfPCell.ALIGN_RIGHT, null, 0, 1).apply {
        pdfPTable.addCell(this)
    }

    // The total prints the same amount passed in as amount. The bill amounts are not summed.
    val totalValueText = Phrase()
    totalValueText.add(
        Chunk(
            Utils.formatCommaSeparatedDecimalNumber(
                context,
                amount,
                false
            ), ShareUtils.getTextFont(8f)
        )
    )
    ShareUtils.addCell(totalValueText, PdfPCell.ALIGN_RIGHT, null, 0, 1).apply {
        pdfPTable.addCell(this)
    }
    val amountInWordsLabelText = Phrase()
    amountInWordsLabelText.add(Chunk("  ", ShareUtils.getTextFont(8f)))
    ShareUtils.addCell(amountInWordsLabelText, PdfPCell.ALIGN_RIGHT, null, 0, 1).apply {
        pdfPTable.addCell(this)
    }

    val amountInWordsText = Phrase()
    amountInWordsText.add(
        Chunk(
            AmountInWordsHelper.convert(
                context!!,
                amount
            ), ShareUtils.getTextFont(8f)
        )
    )
    ShareUtils.addCell(amountInWordsText, PdfPCell.ALIGN_RIGHT, null, 0, 1).apply {
        pdfPTable.addCell(this)
    }
    pdfPTable.addCell(endCell)
    pdfPTable.addCell(divider)


    // The on-account block is added only when onAccount is non-empty, with its label and text on
    // separate lines.
    if (!onAccount.isNullOrEmpty()) {
        val accountNameText = Phrase()
        accountNameText.add(Chunk("On Account of :\n" + onAccount, ShareUtils.getTextFont(8f)))
        ShareUtils.addCell(accountNameText, PdfPCell.ALIGN_LEFT, null, 0, 2).apply {
            pdfPTable.addCell(this)

        }
    }

    // A dotted separator and three blank rows come before the centered signatory line.
    pdfPTable.addCell(endCell)
    pdfPTable.addCell(divider)
    pdfPTable.addCell(divider)
    pdfPTable.addCell(divider)
    val stampText = Phrase()
    stampText.add(Chunk("Authorized Signatory", ShareUtils.getTextFont(8f)))
    ShareUtils.addCell(stampText, PdfPCell.ALIGN_CENTER, null, 0, 2).apply {
        pdfPTable.addCell(this)
    }

    return pdfPTable
}
