/*
 * Shows the selected date range, or a preset label, in a tappable layout, and reports the user's
 * new choice to a listener. A tap passes the current key, activity and constraint flag to
 * DateFilterView.openDateFilterDialog. The result returns as an OnTimeFilterSubmit event on the
 * injected Otto bus, which this view receives only while it is attached to a window. setListener
 * should run before any tap, because the dialog call uses the activity it stores.
 */
package in.elveza.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.norritro.androidcore.util.DateTimeUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import in.elveza.R;
import in.elveza.databinding.ViewElveZaReportsDateViewBinding;
import in.elveza.framework.Injector;
import in.elveza.utils.Utils;

public class ElveZaReportsDateView extends LinearLayout {

    @Inject
    public Bus bus;

    private ViewElveZaReportsDateViewBinding binding;
    private FragmentActivity activity;

    private OnDateTimeSelected onDateTimeSelected;

    /**
     * Until setDateAndKey or a bus event replaces them, both ends default to construction time and
     * the key defaults to the year preset, with no label text set.
     */
    private long startDate = System.currentTimeMillis(), endDate = System.currentTimeMillis();
    private String key = DateSelectView.YEAR;
    private boolean isConstrained = false;

    private String displayText;

    public ElveZaReportsDateView(final Context context) {
        super(context);
        setup(context);
    }

    public ElveZaReportsDateView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public ElveZaReportsDateView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    /**
     * Injecting during setup guarantees bus is non-null before onAttachedToWindow registers on it.
     */
    private void setup(final Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_biz_analyst_reports_date_view, this, true);
        Injector.getComponent().inject(this);
        setClickListener();
    }

    private void setClickListener() {
        binding.rootLayout.setOnClickListener(view ->
                DateFilterView.openDateFilterDialog(key, activity, isConstrained, true, null));
    }

    public void setListener(final OnDateTimeSelected onDateTimeSelected, final Activity activity) {
        this.onDateTimeSelected = onDateTimeSelected;
        this.activity = (FragmentActivity) activity;
    }

    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit event) {
        startDate = event.startDate;
        endDate = event.endDate;
        if (onDateTimeSelected != null) {
            onDateTimeSelected.onDateTimeSelected(startDate, endDate, event.key);
            setDateAndKey(startDate, endDate, event.key);
        }
    }

    public void setDateAndKey(final long startDate, final long endDate, final String key, final boolean isConstrained) {
        // Kept for the next tap, which passes it to the filter dialog.
        this.isConstrained = isConstrained;
        setDateAndKey(startDate, endDate, key);
    }

    public void setDateAndKey(final long startDate, final long endDate, final String key) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.key = key;

        // TODAY and YESTERDAY show their constant as the label, while the range keys show a
        // formatted "start - end". Any other key leaves displayText and the shown text unchanged.
        // A null key throws NullPointerException here.
        if(key.equalsIgnoreCase(DateSelectView.TODAY)){
            displayText = DateSelectView.TODAY;
        }else if(key.equalsIgnoreCase(DateSelectView.YESTERDAY)){
            displayText = DateSelectView.YESTERDAY;
        } else if (key.equalsIgnoreCase(DateSelectView.ALL) ||
                key.equalsIgnoreCase(DateSelectView.WEEK) ||
                key.equalsIgnoreCase(DateSelectView.QUARTER) ||
                key.equalsIgnoreCase(DateSelectView.LAST_YEAR) ||
                key.equalsIgnoreCase(DateSelectView.YEAR) ||
                key.equalsIgnoreCase(DateSelectView.CUSTOM) ||
                key.equalsIgnoreCase(DateSelectView.MONTH) ||
                key.equalsIgnoreCase(DateSelectView.LAST_MONTH)) {
            displayText = getFormattedDate(startDate, endDate);
        }

        // A null or empty label leaves the text view showing whatever it showed before.
        if(Utils.isNotEmpty(displayText)) binding.txtSelectedDays.setText(displayText);
    }

    private String getFormattedDate(final long startDate, final long endDate) {
        // Both ends use the same DateTimeUtils day-month-year format, joined by " - ".
        return String.format("%s - %s",
                DateTimeUtils.formatDateTimeInDDMMMYYFormat(startDate),
                DateTimeUtils.formatDateTimeInDDMMMYYFormat(endDate));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach limits event delivery to the time the
        // view is on screen.
        bus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        bus.unregister(this);
    }

    /**
     * Returns null until a recognised key has been set.
     */
    public String getDisplayText() {
        return displayText;
    }

    public String getKey() {
        return key;
    }

    public interface OnDateTimeSelected {
        void onDateTimeSelected(final long startDate, final long endDate, final String key);
    }
}
