/*
 * Page event that stamps a centred title, an optional footer link and a fixed header table onto
 * each PDF page as that page ends. The header table's height is measured once, in the constructor.
 * That height sets where both the title and the table sit inside the top margin. The footer
 * depends on a setting saved for the current user.
 */
package in.elveza.utils.aescross;

import android.content.Context;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.pojo.User;

public class PdfTableFooter extends PdfPageEventHelper {
    private PdfPTable headerTable;
    private float headerHeight;
    private Font footerFont = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL, BaseColor.LIGHT_GRAY);
    private String title;
    private Context context;

    public PdfTableFooter(PdfPTable headerTable, String title,Context context) {
        this.headerTable = headerTable;
        this.context = context;
        // Heights are computed only here, so later row changes to the table are not reflected in
        // headerHeight.
        headerTable.calculateHeights();
        headerHeight = headerTable.getTotalHeight();
        this.title = title;
    }

    public float getHeaderHeight() {
        return headerHeight;
    }

    /**
     * @see com.itextpdf.text.pdf.PdfPageEventHelper#onEndPage(com.itextpdf.text.pdf.PdfWriter,
     * com.itextpdf.text.Document)
     */
    @Override
    public void onEndPage(PdfWriter writer, Document document) {

        PdfContentByte contentByte = writer.getDirectContent();

        String pageTitle = title;
        // The first page shows the bare title. Later pages add a suffix, so page 3 of "Stock"
        // reads "Stock (Page 3)".
        if(document.getPageNumber() != 1){
            pageTitle = title + " "+ "(Page "+document.getPageNumber()+")";
        }

        Phrase titlePhrase = new Phrase(pageTitle);
        // Half the content width. Adding leftMargin gives the horizontal centre of the text area.
        float titleCenter = (document.right() - document.left()) / 2;
        // The title's baseline sits 10 points above the y where the header table's top edge is
        // written below.
        ColumnText.showTextAligned(contentByte, Element.ALIGN_CENTER, titlePhrase, document.leftMargin() + titleCenter, document.top() + (document.topMargin() + headerHeight) / 2 + 10, 0);

        Phrase footerPhrase = footer();
        float footerCenter = (document.right() - document.left()) / 2;
        ColumnText.showTextAligned(contentByte, Element.ALIGN_CENTER, footerPhrase, document.leftMargin() + footerCenter, document.bottom() - 10, 0);

        // Rows 0 to -1 means all rows. The top edge is raised above the content area by half of
        // (topMargin + headerHeight). For example, a topMargin of 60 and a headerHeight of 20
        // place it 40 points above document.top().
        headerTable.writeSelectedRows(0, -1, document.left(), document.top() + (document.topMargin() + headerHeight) / 2, writer.getDirectContent());
    }

    private Phrase footer() {
        Phrase phrase = new Phrase();
        User user = User.getCurrentUser(context);
        if(user != null){
            // The key is specific to each user. When the flag is false or unset, the "Created by"
            // link is added. When it is true, or when there is no current user, the footer phrase
            // stays empty.
            boolean isPrintFooterOn = LocalConfig.getBooleanValue(context, user.id + "_footer_setting", false);
            if (!isPrintFooterOn) {
                phrase.add(new Chunk("Created by ", footerFont));
                Chunk chunk = new Chunk("https://publisher.example", footerFont);
                chunk.setAnchor("http://link.publisher.example/share");
                phrase.add(chunk);
            }
        }
        return phrase;
    }
}
