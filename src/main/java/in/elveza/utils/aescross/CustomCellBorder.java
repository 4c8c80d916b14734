/*
 * Draws chosen sides of a table cell's border as one stroked path, with the dash style left to
 * subclasses. The border int is a bit mask: 1 is top, 2 bottom, 4 left and 8 right. Each set bit
 * adds one segment, and all segments are stroked together.
 */
package in.elveza.utils.aescross;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPCellEvent;

public abstract class CustomCellBorder implements PdfPCellEvent {
    private int border;

    public CustomCellBorder(int border) {
        this.border = border;
    }

    public void cellLayout(PdfPCell cell, Rectangle position, PdfContentByte[] canvases) {
        // Index 2 is iText's line canvas (PdfPTable.LINECANVAS), which is drawn above the cell
        // backgrounds.
        PdfContentByte pcb = canvases[2];
        // saveState and restoreState wrap the subclass's dash and cap changes so they do not carry
        // over to other drawing on the shared canvas.
        pcb.saveState();
        this.setLineDash(pcb);
        if ((border & 1) == 1) {
            pcb.moveTo(position.getRight(), position.getTop());
            pcb.lineTo(position.getLeft(), position.getTop());
        }

        if ((border & 2) == 2) {
            pcb.moveTo(position.getRight(), position.getBottom());
            pcb.lineTo(position.getLeft(), position.getBottom());
        }

        if ((border & 8) == 8) {
            pcb.moveTo(position.getRight(), position.getTop());
            pcb.lineTo(position.getRight(), position.getBottom());
        }

        if ((border & 4) == 4) {
            pcb.moveTo(position.getLeft(), position.getTop());
            pcb.lineTo(position.getLeft(), position.getBottom());
        }
        pcb.stroke();
        pcb.restoreState();
    }

    public abstract void setLineDash(PdfContentByte canvas);
}
