/*
 * Draws a centered header and footer on every PDF page written with this event helper. The header
 * phrase is empty, and the footer credits the app with a link unless the current user has turned
 * the footer off.
 */
package in.elveza.utils;

import android.content.Context;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.pojo.User;

public class PdfFooter extends PdfPageEventHelper {

    private Context context;

    private Font footerFont = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL, BaseColor.LIGHT_GRAY);

    public PdfFooter(Context context) {
        // Keeps only the application context, so the helper doesn't hold on to the screen that
        // created it.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        PdfContentByte cb = writer.getDirectContent();
        Phrase header = new Phrase("", footerFont);
        // The x value is the centre of the text area. With left margin 36 and right edge 559, (559
        // - 36) / 2 + 36 = 297.5. The text sits 10 points above the top margin and 10 below the
        // bottom margin.
        Phrase footer = footer();
        // show header
        ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                header,
                (document.right() - document.left()) / 2 + document.leftMargin(),
                document.top() + 10, 0);
        // show footer
        ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                footer,
                (document.right() - document.left()) / 2 + document.leftMargin(),
                document.bottom() - 10, 0);
    }

    public Phrase footer() {
        Phrase phrase = new Phrase();

        User currentUser = User.getCurrentUser(context);
        if (currentUser != null) {
            // The footer shows by default, and a stored true under the key prefixed with the user
            // id removes it. With no current user the phrase stays empty.
            boolean isFooterRemoved = LocalConfig.getBooleanValue(context, currentUser.id + "_footer_setting", false);
            if (!isFooterRemoved) {
                phrase.add(new Chunk("Created by ", footerFont));
                Chunk hyperLinkChunk = new Chunk("https://app.example", footerFont);
                hyperLinkChunk.setAnchor("http://go.app.example/footer");
                phrase.add(hyperLinkChunk);
            }
        }

        return phrase;
    }
}
