/*
 * A chart marker that shows a highlighted entry's x value as a month-year date and its y value as
 * a currency amount. The constructor relies on MarkerView to inflate the given layout, which must
 * contain tvContent, and makes that text two lines. refreshContent rebuilds the text on each
 * redraw from the current company's number format and the current currency. getOffset places the
 * marker centred above the entry, computing the offset on first use.
 */
package in.elveza.view;

import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.enums.CurrencyFormat;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Currency;
import in.elveza.utils.Utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CustomBarChartMarkerView extends MarkerView {

    private Context context;
    private TextView tvContent;

    public CustomBarChartMarkerView(final Context context, final int layoutResource) {
        super(context, layoutResource);
        this.context = context;
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvContent.setSingleLine(false);
        tvContent.setMinLines(2);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(final Entry e, final Highlight highlight) {
        final CompanyObject currentSelectedCompany = CompanyObject.getCurrCompany(context);
        // Without a current company the Indian grouping is used.
        final CurrencyFormat currencyFormat = currentSelectedCompany != null ?
                Utils.getSelectedCurrencyFormat(context, currentSelectedCompany.realmGet$companyId())
                : CurrencyFormat.INDIAN_FORMAT;
        // Neither pattern has a fraction part, so the y value is shown rounded to a whole number.
        NumberFormat dateInstance = currencyFormat == CurrencyFormat.INDIAN_FORMAT
                ? new DecimalFormat("##,##,##,##,###") //Indian style
                : new DecimalFormat("###,###,###,###"); // International
        final Currency currentSelectedCurrency = Currency.getCurrCurrency(context);
        final String defaultCurrenySymbol = context.getResources().getString(R.string.rs);
        // Falls back to the R.string.rs text when no current currency is set.
        String currencySymbol = currentSelectedCurrency != null ? currentSelectedCurrency.symbol : defaultCurrenySymbol;
        // The cast applies to getX alone, so x is truncated before being multiplied by 10000 to
        // form the time passed to the date formatter.
        SpannableString mSpannable = new SpannableString(DateTimeUtils.formatDateTimeInMMMYYFormat((long) e.getX() * 10000L)
                + "\n" + currencySymbol + " " + dateInstance.format(e.getY()));
        tvContent.setText(mSpannable);

        // The base call measures and lays out the marker, so it has to follow setText to size the
        // marker for the new text.
        super.refreshContent(e, highlight);
    }

    private MPPointF mOffset;

    @Override
    public MPPointF getOffset() {

        // Computed from the size at the first call and then reused, so later size changes do not
        // move the marker.
        if (mOffset == null) {
            // center the marker horizontally, above the entry
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }


        return mOffset;
    }
}
