/*
 * Makes the border dotted: each dash has zero length and a 4-unit gap, and the round line cap
 * turns each dash into a dot.
 */
package in.elveza.utils.aescross;

import com.itextpdf.text.pdf.PdfContentByte;

public class DottedCellBorder extends CustomCellBorder {
    public DottedCellBorder(int border) {
        super(border);
    }

    @Override
    public void setLineDash(PdfContentByte canvas) {
        canvas.setLineCap(PdfContentByte.LINE_CAP_ROUND);
        canvas.setLineDash(0, 4, 2);
    }
}
