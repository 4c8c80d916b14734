package in.elveza;

import com.itextpdf.text.Element;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPageEventHelper;

import java.util.List;

/**
 * Everything a share or print of a report or voucher needs: the text, subject and recipients of a
 * message share, and the content of the PDF or CSV file that goes with it (see ShareHelper and
 * ShareView). Callers fill the fields they need and leave the rest at their defaults.
 */
public class ShareRequest {
    /**
     * iText's default page margin, in points.
     */
    private static final float DEFAULT_MARGIN = 36f;

    public String subject;
    public String extraText;
    public String extraEmail;
    /**
     * Phone numbers for a message share, or null for none.
     */
    public List<String> numbers;

    public String fileName;
    public String fileHeader;
    public String fileFooter;
    /**
     * True when the file goes to the printer instead of being shared.
     */
    public boolean printFile;

    /**
     * PDF body, added in order after the header.
     */
    public Element[] elements;
    /**
     * PDF page size; null gives iText's default page, and then the margins below are not used.
     */
    public Rectangle pageSize;
    public float marginLeft = DEFAULT_MARGIN;
    public float marginRight = DEFAULT_MARGIN;
    public float marginTop = DEFAULT_MARGIN;
    public float marginBottom = DEFAULT_MARGIN;
    /**
     * Font size of the PDF header; 0 selects the large default font.
     */
    public float headerSize;
    /**
     * Page event that draws the PDF footer; null gives the standard PdfFooter.
     */
    public PdfPageEventHelper pdfTableFooter;

    /**
     * CSV header row and data rows.
     */
    public String[] columnNames;
    public List<String[]> rows;

    /**
     * Sets up the request for a thermal (roll) printer: narrow side margins and a small header.
     * The caller still sets the elements and the page size that fits them.
     */
    public static ShareRequest getThermalPrinterShareRequest(ShareRequest shareRequest) {
        shareRequest.marginLeft = 16f;
        shareRequest.marginRight = 16f;
        shareRequest.marginTop = DEFAULT_MARGIN;
        shareRequest.marginBottom = DEFAULT_MARGIN;
        shareRequest.headerSize = 8f;
        return shareRequest;
    }
}
