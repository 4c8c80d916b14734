// Stand-in for es.voghdev.pdfviewpager.library.PDFViewPager (PdfViewPager library; not served): a ViewPager
// showing one page of a PDF file per screen.
package es.voghdev.pdfviewpager.library;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

public class PDFViewPager extends ViewPager {

    /** Shows the PDF at pdfPath (a file system path). */
    public PDFViewPager(Context context, String pdfPath) {
        super(context);
        setAdapter(new PDFPagerAdapter(context, pdfPath));
    }
}
