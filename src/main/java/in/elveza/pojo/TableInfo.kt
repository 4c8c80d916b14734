/*
 * Pairs a list of iText PDF tables with a float height value.
 */
package `in`.elveza.pojo

import com.itextpdf.text.pdf.PdfPTable

data class TableInfo(
    val tableHeight: Float,
    val elements: List<PdfPTable>
)
