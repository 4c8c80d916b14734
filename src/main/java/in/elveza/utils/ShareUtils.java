/*
 * Builds Android share, mail and print intents, and the iText pieces (fonts, phrases, table cells,
 * a bank-details block and a title table) that reports are drawn with before they are sent. Text
 * shares get a footer from getStdFooter. That footer prefers a stored regards message for the
 * current user and company, and otherwise falls back to getStdHeader, a plain-text company
 * letterhead read from Realm for the current company. Every font getter goes through
 * getHindiBaseFont, so text styled by these helpers uses the embedded asset font. The cell helpers
 * layer alignment, padding, span and border options onto PdfPCell, and the add* helpers append
 * such cells to a caller's table. All methods are static and hold no state of their own.
 */
package in.elveza.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.telephony.PhoneNumberUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.adapter.PrintAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.CompanyDao;
import in.elveza.fragment.PDFPreviewFragment;
import in.elveza.pojo.BankAccountDetails;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.pojo.realm.StringItem;
import in.elveza.settingsmigration.values.SettingsMigrationProperty;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;

import org.joda.time.DateTime;

public class ShareUtils {

	/**
	 * Sends a PDF through ACTION_SEND with a FileProvider content URI whose authority is the
	 * package name plus ".provider". The file must sit under a path that this provider exposes, or
	 * getUriForFile throws. No read-permission flag is added here; shareFile adds it before
	 * starting the chooser. Recipients are set only when mailTo is non-null.
	 */
	public static Intent getShareFileIntent(Realm realm, Context context, File file, String subject, String text, String mailTo) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("application/pdf");
		Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		// The footer always follows two newlines. For example, "Invoice attached" becomes "Invoice
		// attached\n\n" followed by the footer text. Java string concatenation turns a null text
		// into the word "null".
		intent.putExtra(Intent.EXTRA_TEXT, text + "\n\n" + getStdFooter(realm, context));
		if (mailTo != null)
			intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo});
		return intent;
	}

	/**
	 * Each extra is put only when its value is non-null, so a receiver sees the extra as absent
	 * rather than holding null.
	 */
	public static Intent getShareTextIntent(String subject, String text, String mailTo) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		if (subject != null)
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		if (text != null)
			intent.putExtra(Intent.EXTRA_TEXT, text);
		if (mailTo != null)
			intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo});
		return intent;
	}

	/**
	 * Only EXTRA_TEXT is sent, so the subject is folded into the body. For example, subject
	 * "Ledger" and text "Due 500" give "Ledger\nDue 500". When the text is empty the method
	 * returns null, even if a subject was given, so callers must check for null before starting an
	 * activity with the result.
	 */
	public static Intent getShareTextIntentOnWhatsapp(String subject, String text) {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.setPackage("com.whatsapp");
			if (Utils.isNotEmpty(subject) && Utils.isNotEmpty(text))
				text = subject + "\n" + text;
			if (Utils.isNotEmpty(text)) {
				intent.putExtra(Intent.EXTRA_TEXT, text);
				return intent;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Analytics.logException(e);
		}
		return null;
	}

	public static Intent shareImageOnWhatsApp(Context context, String text, int icon, String phone) {
		try {
			if (icon == 0) {
				return getShareTextIntentOnWhatsapp(null, text);
			}
			Intent intent = new Intent(Intent.ACTION_SEND);
			if (Utils.isNotEmpty(text))
				intent.putExtra(Intent.EXTRA_TEXT, text);
			intent.setPackage("com.whatsapp");
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), icon);
			String pathofBmp =
					MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "title", null);
			Uri uri = Uri.parse(pathofBmp);
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			intent.setType("image/*");
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			if (Utils.isNotEmpty(phone)) {
				phone = PhoneNumberUtils.stripSeparators(phone);
				intent.putExtra("jid", phone + "@s.whatsapp.net");
			}
			return intent;
		} catch (Exception e) {
			e.printStackTrace();
			Analytics.logException(e);
		}
		// cannot share image, only text
		return getShareTextIntentOnWhatsapp(null, text);
	}

	/**
	 * ACTION_SENDTO with bare "mailto:" data means only apps that handle the mailto scheme can
	 * receive it. Recipients go in EXTRA_EMAIL as an array.
	 */
	public static Intent getShareMailIntent(String[] emails, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setData(android.net.Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_EMAIL, emails);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return intent;
	}

	/**
	 * A null alignment, or a zero padding or span, leaves iText's default in place, so this
	 * overload cannot force a padding of exactly 0. The padding order is right, left, top, bottom.
	 * The calls in this class pass 0, 6, 0, 5, which means left 6 and bottom 5.
	 */
	public static PdfPCell addCell(Phrase phrase, Integer align, Integer valign, float rightPadding, float leftPadding,
								   float TopPadding, float bottomPadding, int rowspan, int colspan) {
		PdfPCell cell = new PdfPCell(phrase);
		if (align != null)
			cell.setHorizontalAlignment(align);
		if (valign != null)
			cell.setVerticalAlignment(valign);
		if (rightPadding != 0)
			cell.setPaddingRight(rightPadding);
		if (leftPadding != 0)
			cell.setPaddingLeft(leftPadding);
		if (TopPadding != 0)
			cell.setPaddingTop(TopPadding);
		if (bottomPadding != 0)
			cell.setPaddingBottom(bottomPadding);
		if (rowspan != 0)
			cell.setRowspan(rowspan);
		if (colspan != 0)
			cell.setColspan(colspan);
		return cell;
	}

	/**
	 * Unlike addCell, both alignments are required. Padding and spans apply only when positive, so
	 * negative values are ignored too. The border is always set; it is iText's bit mask of sides,
	 * and 0 draws no border.
	 */
	public static PdfPCell addCellWithBorderWidth(Phrase phrase, int align, int valign, float rightPadding, float leftPadding,
										float TopPadding, float bottomPadding, int rowspan, int colspan, int border) {
		PdfPCell cell = new PdfPCell(phrase);
		cell.setHorizontalAlignment(align);
		cell.setVerticalAlignment(valign);

		if (rightPadding > 0)
			cell.setPaddingRight(rightPadding);
		if (leftPadding > 0)
			cell.setPaddingLeft(leftPadding);
		if (TopPadding > 0)
			cell.setPaddingTop(TopPadding);
		if (bottomPadding > 0)
			cell.setPaddingBottom(bottomPadding);
		if (rowspan > 0)
			cell.setRowspan(rowspan);
		if (colspan > 0)
			cell.setColspan(colspan);
		cell.setBorder(border);
		return cell;
	}

	/**
	 * Gives a fixed tight padding of 0 on the sides and 1 on top and bottom, and removes every
	 * border, for borderless layout cells.
	 */
	public static PdfPCell addCell(Phrase phrase, Integer align, Integer valign, int rowspan, int colspan) {
		PdfPCell cell = new PdfPCell(phrase);
		if (align != null)
			cell.setHorizontalAlignment(align);
		if (valign != null)
			cell.setVerticalAlignment(valign);
		cell.setPaddingRight(0);
		cell.setPaddingLeft(0);
		cell.setPaddingTop(1);
		cell.setPaddingBottom(1);

		if (rowspan != 0)
			cell.setRowspan(rowspan);
		if (colspan != 0)
			cell.setColspan(colspan);
		cell.setBorder(0);
		return cell;
	}

	/**
	 * With isLabel the phrase uses the 9pt normal asset font. Otherwise the Phrase has no font and
	 * falls back to iText's default font, not the embedded one.
	 */
	public static PdfPCell addCell(String str, boolean isLabel, Integer align, Integer valign, float rightPadding,
								   float leftPadding, float TopPadding, float bottomPadding) {
		PdfPCell cell;
		if (isLabel)
			cell = new PdfPCell(new Phrase(str, getLabelFont()));
		else
			cell = new PdfPCell(new Phrase(str));
		if (align != null)
			cell.setHorizontalAlignment(align);
		if (valign != null)
			cell.setVerticalAlignment(valign);
		if (rightPadding != 0)
			cell.setPaddingRight(rightPadding);
		if (leftPadding != 0)
			cell.setPaddingLeft(leftPadding);
		if (TopPadding != 0)
			cell.setPaddingTop(TopPadding);
		if (bottomPadding != 0)
			cell.setPaddingBottom(bottomPadding);
		return cell;
	}

	/**
	 * Same as the string addCell, except that the label case uses getTextFont, which is 9pt bold.
	 */
	public static PdfPCell addCellForTotal(String str, boolean isLabel, Integer align, Integer valign, float rightPadding,
								   float leftPadding, float TopPadding, float bottomPadding) {
		PdfPCell cell;
		if (isLabel)
			cell = new PdfPCell(new Phrase(str, getTextFont()));
		else
			cell = new PdfPCell(new Phrase(str));
		if (align != null)
			cell.setHorizontalAlignment(align);
		if (valign != null)
			cell.setVerticalAlignment(valign);
		if (rightPadding != 0)
			cell.setPaddingRight(rightPadding);
		if (leftPadding != 0)
			cell.setPaddingLeft(leftPadding);
		if (TopPadding != 0)
			cell.setPaddingTop(TopPadding);
		if (bottomPadding != 0)
			cell.setPaddingBottom(bottomPadding);
		return cell;
	}

	/**
	 * Zeroes only the sides whose flag is true and returns the same cell, so a call can be chained
	 * or assigned.
	 */
	public static PdfPCell setNilBorder(PdfPCell cell, boolean right, boolean left,
										boolean top, boolean bottom) {
		if (right)
			cell.setBorderWidthRight(0);
		if (left)
			cell.setBorderWidthLeft(0);
		if (top)
			cell.setBorderWidthTop(0);
		if (bottom)
			cell.setBorderWidthBottom(0);
		return cell;
	}

	// FreeSans from the assets, embedded with Identity-H encoding
	private static BaseFont getHindiBaseFont() {
		// Each Font getter below calls this, so every font request goes back to FontFactory for
		// the asset font.
		return FontFactory.getFont("assets/freeSans.ttf", "Identity-H", true).getBaseFont();
	}

	/**
	 * All these fonts are black except getTextFontSmallGray, which is 12pt dark grey.
	 * getTextFont() and getTextBoldFont() are both 9pt bold, and getBoldFontSmall and
	 * getTextBoldFontSmall are both 8pt bold.
	 */
	public static Font getLabelFont() {
		return new Font(getHindiBaseFont(), 9, Font.NORMAL, new BaseColor(0, 0, 0));
	}

	public static Font getLabelFontSmall() {
		return new Font(getHindiBaseFont(), 7, Font.NORMAL, new BaseColor(0, 0, 0));
	}

	public static Font getLabelBoldFontLarge() {
		return new Font(getHindiBaseFont(), 12, Font.BOLD, new BaseColor(0, 0, 0));
	}

	public static Font getTextFont() {
		return new Font(getHindiBaseFont(), 9, Font.BOLD, new BaseColor(0, 0, 0));
	}

	public static Font getTextFontSmall() {
		return new Font(getHindiBaseFont(), 8, Font.NORMAL, new BaseColor(0, 0, 0));
	}

	public static Font getBoldFontSmall() {
		return new Font(getHindiBaseFont(), 8, Font.BOLD, new BaseColor(0, 0, 0));
	}

	public static Font getTextFontItalic() {
		return new Font(getHindiBaseFont(), 9, Font.ITALIC, new BaseColor(0, 0, 0));
	}

	/**
	 * This sized overload is NORMAL weight, unlike the no-argument getTextFont, which is bold.
	 */
	public static Font getTextFont(float fontSize) {
		return new Font(getHindiBaseFont(), fontSize, Font.NORMAL, new BaseColor(0, 0, 0));
	}

	public static Font getTextBoldFontSmall() {
		return new Font(getHindiBaseFont(), 8, Font.BOLD, new BaseColor(0, 0, 0));
	}

	public static Font getTextBoldFont() {
		return new Font(getHindiBaseFont(), 9, Font.BOLD, new BaseColor(0, 0, 0));
	}

	public static Font getTextFontMedium() {
		return new Font(getHindiBaseFont(), 10, Font.NORMAL, new BaseColor(0, 0, 0));
	}

	public static Font getTextFontLarge() {
		return new Font(getHindiBaseFont(), 12, Font.NORMAL, new BaseColor(0, 0, 0));
	}

	public static Font getTextFontSmallGray() {
		return new Font(getHindiBaseFont(), 12, Font.NORMAL, BaseColor.DARK_GRAY);
	}

	public static Paragraph getSmallTextPara(String str) {
		return new Paragraph(str, getTextFontSmall());
	}

	public static Paragraph getLargeTextPara(String str) {
		return new Paragraph(str, getTextFontLarge());
	}

	public static Paragraph getSmallLabelPara(String str) {
		return new Paragraph(str, getLabelFontSmall());
	}

	public static Phrase getTextFontPhrase(String str) {
		return new Phrase(str, getTextFont());
	}

	public static Phrase getSmallFontPhrase(String str) {
		return new Phrase(str, getTextFontSmall());
	}

	public static Phrase getSmallLabelPhrase(String str) {
		return new Phrase(str, getLabelFontSmall());
	}

	public static Phrase getLabelPhrase(String str) {
		return new Phrase(str, getLabelFont());
	}

	public static Chunk getLabelFontChunk(String str) {
		return new Chunk(str, getLabelFont());
	}

	public static Chunk getSmallFontChunk(String str) {
		return new Chunk(str, getTextFontSmall());
	}

	/**
	 * Nothing happens when the print service is unavailable. The display name doubles as the job
	 * name, and null attributes leave the print settings to the system.
	 */
	public static void openPrintManager(FragmentActivity activity, File outputFile, String displayName) {

		PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
		if (printManager != null) {
			String jobName = displayName;
			printManager.print(jobName, new PrintAdapter(outputFile, displayName), null);
		}
	}

	/**
	 * Returns silently when the activity is not running or its FragmentManager has saved state,
	 * because showing a DialogFragment after state is saved throws IllegalStateException.
	 */
	private static void previewPDF(FragmentActivity activity, String filePath, PDFPreviewFragment.SharePDFInterface
			sharePDFInterface) {
		if (!Utils.isActivityRunning(activity))
			return;
		FragmentManager fm = activity.getSupportFragmentManager();
		if (fm.isStateSaved())
			return;
		PDFPreviewFragment pdfPreviewFrag = PDFPreviewFragment.getInstance(filePath);
		pdfPreviewFrag.setListener(sharePDFInterface);
		pdfPreviewFrag.show(fm, "PDFPreview");
	}

	public static void shareFile(Realm realm, FragmentActivity activity, String subject, String text, File file) {
		// Uses the application context for the FileProvider URI and passes no recipient. The read
		// grant added next lets the chosen app open that content URI.
		Intent sharingIntent = getShareFileIntent(realm, activity.getApplicationContext(), file, subject, text, null);
		sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		activity.startActivity(Intent.createChooser(sharingIntent, "Share..."));
	}

	/**
	 * Name precedence is the mailing name, then the stored company's name, then the current
	 * company's own name. If all three are null, the header starts with a bare newline. Address
	 * entries that are null or blank after trimming are skipped. The e-mail line has no trailing
	 * newline. The "\n\nDate : " line is appended even when no company is found, so with no
	 * company the result is just that date line plus a newline. getFooter relies on this marker.
	 */
	public static String getStdHeader(Realm realm, Context context) {
		CompanyObject currCompany = CompanyObject.getCurrCompany(context);
		StringBuilder header = new StringBuilder();
		CompanyObject company = null;
		// The current company is only used for its id; the full record, with address, phone and
		// tax fields, is reloaded from Realm.
		if (currCompany != null)
			company = CompanyDao.getByCompanyId(realm, currCompany.realmGet$companyId());
		if (company != null) {
			if (company.realmGet$companyMailingName() != null)
				header.append(company.realmGet$companyMailingName());
			else if (company.realmGet$name() != null)
				header.append(company.realmGet$name());
			else if (currCompany.realmGet$name() != null)
				header.append(currCompany.realmGet$name());
			header.append("\n");
			if (Utils.isNotEmpty(company.realmGet$addressList())) {
				for (StringItem line : company.realmGet$addressList()) {
					if (line.realmGet$val() != null && !line.realmGet$val().trim().isEmpty()) {
						header.append(line.realmGet$val());
						header.append("\n");
					}
				}
			}
			if (Utils.isNotEmpty(company.realmGet$phoneNumber())) {
				header.append("Phone no. : ");
				header.append(company.realmGet$phoneNumber());
				header.append("\n");
			}
			if (Utils.isNotEmpty(company.realmGet$pincode())) {
				header.append("Pin code : ");
				header.append(company.realmGet$pincode());
				header.append("\n");
			}
			if (Utils.isNotEmpty(company.realmGet$gstin())) {
				header.append("GSTIN : ");
				header.append(company.realmGet$gstin());
				header.append("\n");
			}
			if (Utils.isNotEmpty(company.realmGet$corporateIdentityNo())) {
				header.append("CIN: ");
				header.append(company.realmGet$corporateIdentityNo());
				header.append("\n");
			}
			if (Utils.isNotEmpty(company.realmGet$email()))
				header.append("E-Mail : ").append(company.realmGet$email());
		}
		header.append("\n\nDate : ")
				.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(DateTime.now().getMillis()))
				.append("\n");
		return header.toString();
	}

	public static String getStdFooter(Realm realm, Context context) {
		CompanyObject currCompany = CompanyObject.getCurrCompany(context);
		StringBuilder footer = new StringBuilder();
		if (null != currCompany) {
			User currentUser = User.getCurrentUser(context);
			// The key is "<userId>_<companyId>_<local key>". With no current user the user part is
			// empty, so the key starts with "_".
			String key = (currentUser != null ? currentUser.id : "") +
					"_" + currCompany.realmGet$companyId()
					+ "_" + SettingsMigrationProperty.SHARE_REGARDS_MESSAGE_V2.INSTANCE.getLocalKey();
			String share_regards_message_v2 = LocalConfig.getStringValue(context, key);
			if (null != share_regards_message_v2) {
				footer.append(share_regards_message_v2);
			}
		}
		// This covers both the no-company case and a stored message that is missing or empty;
		// either way the regards line and the full header are used.
		if (!Utils.isNotEmpty(footer.toString())) {
			footer.append("\n\nRegards,\n");
			footer.append(getStdHeader(realm, context));
		}

		User currentUser = User.getCurrentUser(context);
		// The footer is on when there is no user, or when that user's "<id>_footer_setting" flag
		// is false; a stored true hides it.
		boolean footerEnable = currentUser == null || !LocalConfig.getBooleanValue(context, currentUser.id + "_footer_setting", false);

		if (footerEnable) {
			footer.append(context.getResources().getString(R.string.biz_message_footer));
			footer.append("https://reportsapp.example");
			footer.append("\n");
		}
		return footer.toString();
	}

	/**
	 * Cuts the header at the last "\n\nDate : " marker to drop the date. For example,
	 * "Acme\n\n\nDate : X\n" has the marker at index 5, so the result is "\n\nRegards,\nAcme\n\n".
	 * Without the marker, the whole header is kept.
	 */
	public static String getFooter(Realm realm, Context context) {
		String stdHeader = getStdHeader(realm, context);
		int index = stdHeader.lastIndexOf("\n\nDate : ");
		if (index > -1 && stdHeader.length() >= index)
			return "\n\nRegards,\n" + stdHeader.substring(0, index) + "\n";
		else
			return "\n\nRegards,\n" + stdHeader;
	}



	/**
	 * Appends one left-aligned 8pt cell with left padding 6 and bottom padding 5. A null text
	 * still adds an empty cell. Table cells fill row by row, so each call takes the next column
	 * and a skipped call would shift later columns.
	 */
	public static void addPhrase(PdfPTable mainPdfTable, String text){
		// Set default values if null
		if(text == null) {
			text = "";
		}

		Phrase billToPhrase = new Phrase();
		Chunk billToChunk = new Chunk(text, getTextFontSmall());
		billToPhrase.add(billToChunk);

		mainPdfTable
				.addCell(addCell(billToPhrase, Element.ALIGN_LEFT,
						null, 0, 6, 0, 5, 0, 0));
	}

	/**
	 * Same layout as addPhrase, but the text is 8pt bold.
	 */
	public static void addParentPhrase(PdfPTable mainPdfTable, String text){
		// Set default values if null
		if(text == null) {
			text = "";
		}

		Phrase billToPhrase = new Phrase();
		Chunk billToChunk = new Chunk(text, getTextBoldFontSmall());
		billToPhrase.add(billToChunk);

		mainPdfTable
				.addCell(addCell(billToPhrase, Element.ALIGN_LEFT,
						null, 0, 6, 0, 5, 0, 0));
	}

	/**
	 * Only the top and bottom border widths are taken from the arguments; the side borders keep
	 * their default width.
	 */
	public static void addPhrase(PdfPTable mainPdfTable, String text, float top, float bottom, float left, float right){
		// Set default values if null
		if(text == null) {
			text = "";
		}

		Phrase billToPhrase = new Phrase();
		Chunk billToChunk = new Chunk(text, getTextFontSmall());
		billToPhrase.add(billToChunk);

		PdfPCell pdfPCell = addCell(billToPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
		pdfPCell.setBorderWidthTop(top);
		pdfPCell.setBorderWidthBottom(bottom);

		mainPdfTable.addCell(pdfPCell);
	}

	/**
	 * Takes the caller's font and spans and sets all four border widths. For example, top 0,
	 * bottom 0.5, left 0.5 and right 0 draw only the bottom and left lines. A span of 0 keeps
	 * iText's default span of 1.
	 */
	public static void addPhraseWithBorderLeftRight(PdfPTable mainPdfTable, Font font, String text, float top, float bottom, float left, float right, int rowSpan, int colSpan){
		// Set default values if null
		if(text == null) {
			text = "";
		}

		Phrase billToPhrase = new Phrase();
		Chunk billToChunk = new Chunk(text, font);
		billToPhrase.add(billToChunk);

		PdfPCell pdfPCell = addCell(billToPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, rowSpan, colSpan);
		pdfPCell.setBorderWidthTop(top);
		pdfPCell.setBorderWidthBottom(bottom);
		pdfPCell.setBorderWidthLeft(left);
		pdfPCell.setBorderWidthRight(right);

		mainPdfTable.addCell(pdfPCell);
	}

	/**
	 * Same as the font overload, but with the small 8pt font and no spans.
	 */
	public static void addPhraseWithBorderLeftRight(PdfPTable mainPdfTable, String text, float top, float bottom, float left, float right){
		// Set default values if null
		if(text == null) {
			text = "";
		}

		Phrase billToPhrase = new Phrase();
		Chunk billToChunk = new Chunk(text, getTextFontSmall());
		billToPhrase.add(billToChunk);

		PdfPCell pdfPCell = addCell(billToPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
		pdfPCell.setBorderWidthTop(top);
		pdfPCell.setBorderWidthBottom(bottom);
		pdfPCell.setBorderWidthLeft(left);
		pdfPCell.setBorderWidthRight(right);

		mainPdfTable.addCell(pdfPCell);
	}

	/**
	 * Adds one 7pt label cell per name, in array order. An array with as many names as the table
	 * has columns fills exactly one header row.
	 */
	public static void addColumnNames(PdfPTable mainPdfTable, String[] columnNames){
		for (String title : columnNames) {

			Phrase billDateLabelPhrase = new Phrase();
			Chunk billDateLabelChunk = new Chunk(title, getLabelFontSmall());
			billDateLabelPhrase.add(billDateLabelChunk);

			mainPdfTable
					.addCell(addCell(billDateLabelPhrase, Element.ALIGN_LEFT,
							null, 0, 6, 0, 5, 0, 0));
		}
	}


	/**
	 * Reads the company id directly, so currCompany must be non-null. When no bank account is
	 * selected, an empty Phrase is returned. Otherwise the three labels are always printed and
	 * each value only when it is non-empty.
	 */
	public static Phrase getBankDetails(Context context, CompanyObject currCompany){
		Phrase phrase = new Phrase();

		BankAccountDetails bankAccountDetails = Utils.getSelectedBankAccountDetails(context, currCompany.realmGet$companyId());

		if(bankAccountDetails != null) {
			Chunk bankDetailsChunk = new Chunk("\nCompany's Bank Details\n", getLabelFontSmall());
			phrase.add(bankDetailsChunk);
			Chunk bankNameChunk = new Chunk("Bank Name : ", getLabelFontSmall());
			phrase.add(bankNameChunk);

			if (Utils.isNotEmpty(bankAccountDetails.getBankNameFallbackToLedgerName())) {
				Chunk bankNameChunk1 = new Chunk(bankAccountDetails.getBankNameFallbackToLedgerName(), getTextFontSmall());
				phrase.add(bankNameChunk1);
			}

			Chunk bankAcNoChunk = new Chunk("\nA/c No. : ", getLabelFontSmall());
			phrase.add(bankAcNoChunk);

			if (Utils.isNotEmpty(bankAccountDetails.getAccountNumber())) {
				Chunk bankAcNoChunk1 = new Chunk(bankAccountDetails.getAccountNumber(), getTextFontSmall());
				phrase.add(bankAcNoChunk1);
			}

			Chunk branchAndIfsCodeChunk = new Chunk("\nBranch & IFS Code : ", getLabelFontSmall());
			phrase.add(branchAndIfsCodeChunk);

			String branchDetails = "";

			if (Utils.isNotEmpty(bankAccountDetails.getBranchName())) {
				branchDetails += bankAccountDetails.getBranchName();
			}

			// Branch name and IFSC code are joined with " & ". For example, branch "BR1" and code
			// "IF2" give "BR1 & IF2", followed by two newlines.
			if (Utils.isNotEmpty(bankAccountDetails.getIfscCode())) {
				branchDetails += " & ";
				branchDetails += bankAccountDetails.getIfscCode();
			}

			Chunk branchAndIfsCodeChunk1 = new Chunk(branchDetails+"\n\n", getTextFontSmall());
			phrase.add(branchAndIfsCodeChunk1);
		}
		return phrase;

	}

	/**
	 * Same content and rules as getBankDetails, but sized for larger documents: labels in 12pt
	 * normal and values in 12pt bold.
	 */
	public static Phrase getBankDetailsForOutstanding(Context context, CompanyObject currCompany){
		Phrase phrase = new Phrase();

		BankAccountDetails bankAccountDetails = Utils.getSelectedBankAccountDetails(context, currCompany.realmGet$companyId());

		if(bankAccountDetails != null) {
			Chunk bankDetailsChunk = new Chunk("\nCompany's Bank Details\n", getTextFontLarge());
			phrase.add(bankDetailsChunk);
			Chunk bankNameChunk = new Chunk("Bank Name : ", getTextFontLarge());
			phrase.add(bankNameChunk);

			if (Utils.isNotEmpty(bankAccountDetails.getBankNameFallbackToLedgerName())) {
				Chunk bankNameChunk1 = new Chunk(bankAccountDetails.getBankNameFallbackToLedgerName(), getLabelBoldFontLarge());
				phrase.add(bankNameChunk1);
			}

			Chunk bankAcNoChunk = new Chunk("\nA/c No. : ", getTextFontLarge());
			phrase.add(bankAcNoChunk);

			if (Utils.isNotEmpty(bankAccountDetails.getAccountNumber())) {
				Chunk bankAcNoChunk1 = new Chunk(bankAccountDetails.getAccountNumber(), getLabelBoldFontLarge());
				phrase.add(bankAcNoChunk1);
			}

			Chunk branchAndIfsCodeChunk = new Chunk("\nBranch & IFS Code : ", getTextFontLarge());
			phrase.add(branchAndIfsCodeChunk);

			String branchDetails = "";

			if (Utils.isNotEmpty(bankAccountDetails.getBranchName())) {
				branchDetails += bankAccountDetails.getBranchName();
			}

			if (Utils.isNotEmpty(bankAccountDetails.getIfscCode())) {
				branchDetails += " & ";
				branchDetails += bankAccountDetails.getIfscCode();
			}

			Chunk branchAndIfsCodeChunk1 = new Chunk(branchDetails+"\n\n", getLabelBoldFontLarge());
			phrase.add(branchAndIfsCodeChunk1);
		}
		return phrase;

	}

	public static Phrase getBoldLargePhrase(String label){
		Phrase phrase = new Phrase();
		Chunk labelChunk = new Chunk(label, getLabelBoldFontLarge());
		phrase.add(labelChunk);
		return phrase;
	}

	public static Phrase getGreyColorTextPhrase(String text){
		Phrase phrase = new Phrase();
		Chunk labelChunk = new Chunk(text, getTextFontSmallGray());
		phrase.add(labelChunk);
		return phrase;
	}

	/**
	 * String.replace changes every ".txt" in the path to ".png", wherever it appears. The image is
	 * scaled to fit the cell. Only the top and bottom borders are cleared, and loading errors
	 * propagate to the caller.
	 */
	public static PdfPCell createImageCell(String path) throws DocumentException, IOException {
		if (path.contains(".txt")) {
			// load the image from the '.png' path instead of '.txt'
			path = path.replace(".txt", ".png");
		}
		Image img = Image.getInstance(path);
		PdfPCell cell = new PdfPCell(img, true);
		cell.setBorderWidthTop(0f);
		cell.setBorderWidthBottom(0f);
		return cell;
	}

	/**
	 * If the image cell cannot be built, an empty text cell stands in, so the caller's table still
	 * receives one cell and its layout holds. Either way the cell ends up borderless, 1 by 1, and
	 * vertically centred.
	 */
	public static PdfPCell getPayNowButtonCell(final Context context, final String mImageUrl) {
		PdfPCell payNowCell = null;
		try {
			payNowCell = Utils.createImageCell(context, mImageUrl);
		} catch (DocumentException | IOException e) {
			e.printStackTrace();
			payNowCell = new PdfPCell(new Phrase(""));
		}
		payNowCell.setColspan(1);
		payNowCell.setRowspan(1);
		payNowCell.setBorderWidth(0f);
		payNowCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		return payNowCell;
	}

	/**
	 * Starts from the plain pay-now cell and adds 6pt of top and right padding with horizontal
	 * centring.
	 */
	public static PdfPCell getPayNowButtonCellForInvoice(final Context context, final String mImageUrl) {
		PdfPCell payNowCell = getPayNowButtonCell(context, mImageUrl);
		payNowCell.setPaddingTop(6f);
		payNowCell.setHorizontalAlignment(Element.ALIGN_CENTER);
		payNowCell.setPaddingRight(6f);
		return payNowCell;
	}

	public static PdfPCell getBlankCell(){

		// The single space keeps the row at text height. Bottom padding is 5 and the other
		// paddings keep their defaults.
		PdfPCell blankCell = addCell(" ", false,
				Element.ALIGN_CENTER, null, 0, 0, 0, 5);

		blankCell = setNilBorder(blankCell, true, true, true, true);
		return blankCell;
	}

	public static PdfPCell addblankCell(){

		// Every padding and span is 0, so iText defaults stay. Only the top and bottom borders are
		// cleared, so the side lines still draw.
		PdfPCell blankCell = addCell(new Phrase(" "), Element.ALIGN_LEFT,
				null, 0, 0, 0, 0, 0, 0);


		blankCell = setNilBorder(blankCell, false, false, true, true);
		return blankCell;
	}

	/**
	 * Builds a full-width, three-column table with relative widths 30/40/30. The bold 12pt title
	 * sits in the middle cell between two borderless blank cells. setWidths throws only when the
	 * array length differs from the column count, and here both are 3.
	 */
	public static PdfPTable getHeaderTable(String headerName){


		PdfPCell headerCell = addCell(getBoldLargePhrase(headerName), Element.ALIGN_CENTER,
				null, 0, 0, 0, 5, 0, 0);
		headerCell = setNilBorder(headerCell, true, true, true, true);

		// Header centered between two blank cells
		PdfPTable headerTable = new PdfPTable(3);
		headerTable.setWidthPercentage(100);
		try {
			headerTable.setWidths(new int[]{30, 40, 30});
		} catch (DocumentException e) {
			e.printStackTrace();
		}

		headerTable.setPaddingTop(20);

		headerTable.addCell(getBlankCell());

		headerTable.addCell(headerCell);

		headerTable.addCell(getBlankCell());

		return headerTable;
	}

	public static void shareViaNativeShare(Context context, String text, String subject, FragmentActivity activity) {
		// Shares text only, through the system chooser; null subject or text is tolerated by
		// getShareTextIntent.
		Intent intent = getShareTextIntent(subject, text, null);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		activity.startActivity(Intent.createChooser(intent, "Share..."));
	}

}
