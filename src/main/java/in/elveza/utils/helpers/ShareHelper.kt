/*
 * Builds PDF and CSV files from a ShareRequest and hands files or text to a named app through a
 * send intent shown in a chooser, or sends a PDF to the system print service. createPdf lays out
 * an optional centered header, the request's elements and an optional footer, with a page-event
 * footer attached to the writer. createCsv writes an optional header row, then the column names,
 * then the rows. Both rewrite request.fileName in place, so the caller's request holds the cleaned
 * name afterwards. Failures are logged through Analytics and reported as null, an error resource
 * or a toast instead of being thrown.
 */
package `in`.elveza.utils.helpers

import android.content.Context
import android.content.Intent
import android.print.PrintManager
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import com.opencsv.CSVWriter
import `in`.elveza.ShareRequest
import `in`.elveza.adapter.PrintAdapter
import `in`.elveza.analytics.Analytics
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.ShareResult
import `in`.elveza.utils.PdfFooter
import `in`.elveza.utils.ShareUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.resourceFlow
import `in`.elveza.utils.extensions.showShortToast
import io.realm.Realm
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter

/**
 * Runs createPdf inside resourceFlow and exposes the result as LiveData. A null file becomes an
 * error resource; otherwise success carries the file, request.printFile and the already cleaned
 * request.fileName.
 */
fun createPdfAsync(context: Context, request: ShareRequest): LiveData<Resource<ShareResult>> = resourceFlow {
    createPdf(context, request)?.run { emit(Resource.success(ShareResult(this, request.printFile, request.fileName))) } ?: emit(Resource.error("Failed to generate the PDF"))
}.asLiveData()

/**
 * Returns the written file, or null if any step throws. On failure the document and writer are
 * closed if they were created, and exceptions from that cleanup are logged as well.
 */
fun createPdf(context: Context, request: ShareRequest): File? {
    // Declared outside the try so the catch block can close whichever object existed before the
    // failure.
    var document: Document? = null
    var writer: PdfWriter? = null
    return try {
        // Margins apply only when pageSize is set; otherwise Document() uses iText's defaults. The
        // array order is left, right, top, bottom, which matches the Document constructor's
        // arguments.
        document = request.pageSize?.run {
            val documentMargins = floatArrayOf(
                    request.marginLeft,
                    request.marginRight,
                    request.marginTop,
                    request.marginBottom
            )
            Document(this, documentMargins[0], documentMargins[1], documentMargins[2], documentMargins[3])
        } ?: Document()
        // Removes every "/" and "," from the name, so "Sales/Q1,2" becomes "SalesQ12". Because the
        // request is changed, the print job name and ShareResult see the same name.
        request.fileName = request.fileName.replace("/", "").replace(",", "")
        val file = Utils.getFile(context, "ElveZa", request.fileName, true)
        if (file.exists()) {
            file.delete()
        }
        // The writer is bound to the document before document.open(), so everything added
        // afterwards goes to the file.
        writer = PdfWriter.getInstance(document, FileOutputStream(file))
        document.open()
        // A footer supplied by the request takes precedence; otherwise a PdfFooter built from the
        // context handles page events.
        val footer = request.pdfTableFooter ?: PdfFooter(context)
        writer.pageEvent = footer
        if (request.fileHeader.isNullOrEmpty().not()) {
            // A headerSize of 0.0f selects the large text font; any other value is passed as the
            // font size.
            val paragraph = Paragraph("${request.fileHeader}\n\n", if (request.headerSize == 0.0f) ShareUtils.getTextFontLarge() else ShareUtils.getTextFont(request.headerSize))
            paragraph.alignment = Element.ALIGN_CENTER
            document.add(paragraph)
        }
        // Null entries are skipped, and a null list adds nothing.
        request.elements?.filterNotNull()?.forEach(document::add)
        if (request.fileFooter.isNullOrEmpty().not()) {
            document.add(Paragraph(request.fileFooter, ShareUtils.getTextFontLarge()))
        }
        // The document is closed before the writer, so its content is finished before the stream
        // is released.
        document.close()
        writer.close()
        file
    } catch (e: Exception) {
        try {
            e.printStackTrace()
            Analytics.logException(e)
            document?.close()
            writer?.close()
        } catch (e: Exception) {
            e.printStackTrace()
            Analytics.logException(e)
        }
        null
    }
}

/**
 * Returns the CSV file, or null on any exception. The successful path closes the writer inside the
 * try, and the failure path closes it after the catch.
 */
fun createCsv(context: Context, request: ShareRequest): File? {
    var writer: CSVWriter? = null
    try {
        request.fileName = request.fileName.replace("/", "").replace(",", "")
        val file = Utils.getFile(context, "ElveZa", request.fileName, true)
        // An existing regular file is deleted before it is opened with the append flag. Since the
        // file is already gone, writing starts from an empty file.
        writer = if (file.exists() && !file.isDirectory) {
            file.delete()
            CSVWriter(FileWriter(file.absoluteFile, true))
        } else {
            CSVWriter(FileWriter(file.absoluteFile))
        }
        if (request.fileHeader.isNullOrEmpty().not()) {
            // The header is written as a single-cell row ahead of the column names.
            writer.writeNext(arrayOf(request.fileHeader))
        }
        writer.writeNext(request.columnNames)
        request.rows?.forEach(writer::writeNext)
        writer.close()
        return file
    } catch (e: Exception) {
        e.printStackTrace()
        Analytics.logException(e)
    }
    writer?.close()
    return null
}

fun sharePDF(context: Context, activity: FragmentActivity, subject: String?, email: String?, text: String?, file: File?, realm: Realm, appPackageName: String?) {
    shareFile(context, activity, "application/pdf", subject, email, text, file, realm, appPackageName)
}

/**
 * Builds the PDF synchronously and returns silently if that fails. If the print service cannot be
 * cast to PrintManager, nothing is printed.
 */
fun sharePrint(context: Context, activity: FragmentActivity, request: ShareRequest) {
    val file = createPdf(context, request) ?: return
    (activity.getSystemService(Context.PRINT_SERVICE) as? PrintManager)?.print(request.fileName, PrintAdapter(file, request.fileName), null)
}

fun shareCsv(context: Context, activity: FragmentActivity, subject: String?, email: String?, text: String?, file: File?, realm: Realm, appPackageName: String?) {
    shareFile(context, activity, "text/csv", subject, email, text, file, realm, appPackageName)
}

/**
 * Runs its checks in order: a non-empty package name, then an installed app, then a non-null file.
 * Each failed check shows a toast, and a missing app also leads to Utils.goToPlayStore.
 */
fun shareFile(context: Context, activity: FragmentActivity, intentType: String, subject: String?, email: String?, text: String?, file: File?, realm: Realm, appPackageName: String?) {
    if (appPackageName.isNullOrEmpty()) {
        context.showShortToast("App not found!")
        return
    }
    val pm = context.packageManager
    val appInstalled = Utils.isPackageInstalled(pm, appPackageName)
    if (appInstalled) {
        if (file == null) {
            context.showShortToast("File not found!")
            return
        }
        // The authority is the app's package name plus ".provider". FileProvider only resolves it
        // when a provider with that authority is declared.
        val fileUri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val whatsappIntent = Intent()
        whatsappIntent.action = Intent.ACTION_SEND
        whatsappIntent.type = intentType

        // Setting the package limits the intent to that app.
        whatsappIntent.setPackage(appPackageName)
        fileUri?.run {
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, this)
        }
        if (subject.isNullOrEmpty().not()) {
            whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        if (email.isNullOrEmpty().not()) {
            whatsappIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }
        if (text.isNullOrEmpty().not()) {
            // The standard footer from Realm follows a blank line, and it is added only when the
            // text is non-empty.
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, "$text\n\n${ShareUtils.getStdFooter(realm, context)}")
        }
        // The read grant lets the receiving app open the content URI.
        whatsappIntent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startChooserIntent(context, activity, whatsappIntent)
    } else {
        context.showShortToast("App not found. Please install the app!")
        Utils.goToPlayStore(activity, appPackageName)
    }
}

fun shareText(context: Context, activity: FragmentActivity, request: ShareRequest, realm: Realm, appPackageName: String?) {
    if (appPackageName.isNullOrEmpty()) {
        context.showShortToast("App not found!")
        return
    }
    val pm = context.packageManager
    val appInstalled = Utils.isPackageInstalled(pm, appPackageName)
    if (appInstalled) {
        val subject = request.subject?.trim()
        val email = request.extraEmail?.trim()
        val text = request.extraText?.trim()
        // Each number is followed by a comma, so ["123","456"] gives "123,456,". trim() removes
        // only whitespace.
        val numbers = StringBuilder().apply { request.numbers?.forEach { number -> append(number).append(",") } }.toString().trim()
        val whatsappIntent = Intent()
        whatsappIntent.action = Intent.ACTION_SEND
        whatsappIntent.type = "text/plain"
        whatsappIntent.setPackage(appPackageName)
        if (subject.isNullOrEmpty().not()) {
            whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        if (email.isNullOrEmpty().not()) {
            whatsappIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }
        if (text.isNullOrEmpty().not()) {
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, "$text\n\n${ShareUtils.getStdFooter(realm, context)}")
        }
        if (numbers.isNotEmpty()) {
            // The "address" extra is added only when at least one number was appended.
            whatsappIntent.putExtra("address", numbers)
        }
        startChooserIntent(context, activity, whatsappIntent)
    } else {
        context.showShortToast("App not found. Please install the app!")
        Utils.goToPlayStore(activity, appPackageName)
    }
}

/**
 * Wraps the intent in a chooser with no title. Any exception raised while starting it becomes a
 * toast plus a log entry.
 */
fun startChooserIntent(context: Context, activity: FragmentActivity, whatsappIntent: Intent) {
    try {
        activity.startActivity(Intent.createChooser(whatsappIntent, null))
    } catch (e: Exception) {
        context.showShortToast("Something went wrong!")
        e.printStackTrace()
        Analytics.logException(e)
    }
}
