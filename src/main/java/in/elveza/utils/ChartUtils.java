/*
 * Supplies chart label formatters and two date helpers. The axis date formatter reads chart values
 * as epoch milliseconds. The three money formatters each choose a number pattern once, at
 * construction, from the current company's currency format setting, and prefix the current
 * currency symbol, which is looked up again on every call.
 */
package in.elveza.utils;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.enums.CurrencyFormat;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Currency;

import java.text.DecimalFormat;

import org.joda.time.DateTime;

public class ChartUtils {

    public static class XAxisValueDateFormatter implements IAxisValueFormatter {
        public XAxisValueDateFormatter() {
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The float chart value is cast to long and treated as epoch millis. At present-day
            // magnitudes a float can hold only values about 131 seconds apart, which is finer than
            // the day shown.
            return DateTimeUtils.formatDateTimeInDDMMMYYFormat((long) value);
        }
    }

    public static class YAxisValueRsFormatter implements IAxisValueFormatter{

        /**
         * The pattern is fixed when the formatter is built, so a later change of company or
         * currency format does not reach an existing instance, while the symbol does.
         */
        private DecimalFormat mFormat;
        private Context context;

        public YAxisValueRsFormatter(Context context) {
            this.context = context;
            final CompanyObject companyObject = CompanyObject.getCurrCompany(context);
            CurrencyFormat currencyFormat;
            // Without a current company, the Indian format is used.
            if (companyObject != null) {
                currencyFormat = Utils.getSelectedCurrencyFormat(context, companyObject.realmGet$companyId());
            } else {
                currencyFormat = CurrencyFormat.INDIAN_FORMAT;
            }
            if(CurrencyFormat.INDIAN_FORMAT == currencyFormat) {
                // The pattern has no fraction digits, so values are rounded half-even, using the
                // default locale's separators. For example, 1234.5 gives "1,234" and 1235.5 gives
                // "1,236".
                mFormat = new DecimalFormat("##,##,##,##,###");
            } else {
                mFormat = new DecimalFormat("###,###,###,###");
            }
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            final Currency currency = Currency.getCurrCurrency(context);
            // The symbol falls back to the rs string resource when there is no current currency
            // and is joined to the number with a space. For example, symbol "$" and 1500 give "$
            // 1,500".
            return ((currency != null) ? currency.symbol : context.getResources().getString(R.string.rs)) + " " + mFormat.format(value);

        }
    }

    /**
     * Works like the Y-axis formatter, but labels bar values through the value-formatter
     * interface.
     */
    public static class BarValueRsFormatter implements IValueFormatter{

        private DecimalFormat mFormat;
        private Context context;

        public BarValueRsFormatter(Context context) {
            this.context = context;
            final CompanyObject companyObject = CompanyObject.getCurrCompany(context);
            CurrencyFormat currencyFormat;
            if (companyObject != null) {
                currencyFormat = Utils.getSelectedCurrencyFormat(context, companyObject.realmGet$companyId());
            } else {
                currencyFormat = CurrencyFormat.INDIAN_FORMAT;
            }
            if(CurrencyFormat.INDIAN_FORMAT == currencyFormat) {
                mFormat = new DecimalFormat("##,##,##,##,###");
            } else {
                mFormat = new DecimalFormat("###,###,###,###");
            }
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            final Currency currency = Currency.getCurrCurrency(context);
            String currencySymbol = ((currency != null) ? currency.symbol : context.getResources().getString(R.string.rs));
            return currencySymbol + " " + mFormat.format(value);
        }
    }

    public static class BarValueRsDecimalFormatter implements IValueFormatter{

        private DecimalFormat mFormat;
        private Context context;

        public BarValueRsDecimalFormatter(Context context) {
            this.context = context;
            final CompanyObject companyObject = CompanyObject.getCurrCompany(context);
            CurrencyFormat currencyFormat;
            if (companyObject != null) {
                currencyFormat = Utils.getSelectedCurrencyFormat(context, companyObject.realmGet$companyId());
            } else {
                currencyFormat = CurrencyFormat.INDIAN_FORMAT;
            }
            if(CurrencyFormat.INDIAN_FORMAT == currencyFormat) {
                // Always shows two decimals: 1234.5 gives "1,234.50". Because the pattern requires
                // no integer digit, 0.5 gives ".50".
                mFormat = new DecimalFormat("##,##,##,##,###.00");
            } else {
                mFormat = new DecimalFormat("###,###,###,###.00");
            }
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            final Currency currency = Currency.getCurrCurrency(context);
            return ((currency != null) ? currency.symbol : context.getResources().getString(R.string.rs)) + " " + mFormat.format(value);
        }
    }

    public static String getMonthYearFromMillis(final long millis) {
        return DateTimeUtils.formatDateTimeInMMMYYFormat(millis);
    }

    /**
     * Moves the instant to the start of day 15 of its own month, in the DateTime's default time
     * zone. For example, any time on 3 March or 28 March gives 15 March at 00:00, since withDate
     * keeps the year and month.
     */
    public static long getFirstDateMonthYear(final long dateInLongMillis) {
        DateTime dateTime = new DateTime(dateInLongMillis);
        return dateTime.withDate(dateTime.getYear(), dateTime.getMonthOfYear(), 15).withTimeAtStartOfDay().getMillis();
    }
}
