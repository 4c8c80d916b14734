/*
 * A compound date-range bar that inflates its own layout, shows a period label with a formatted
 * range, and lets the user step the range backward or forward or open a filter dialog. The current
 * range lives in startDate, endDate and key. setDateAndKey writes them and refreshes the two text
 * views, while the previous/next handlers and the bus subscriber compute new values, notify the
 * listener, then refresh. setListener must run before the date area is tapped, because
 * openDateFilterView dereferences the activity. The bus subscription is live only while the view
 * is attached to a window.
 */
package in.elveza.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.framework.Injector;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class DateSelectView extends RelativeLayout {

    /**
     * Period keys are stored as key, matched case-insensitively in the chains below, and shown as
     * label text; DAY has no branch of its own and serves only as the label for TODAY and
     * YESTERDAY.
     */
    public static String DAY = "DAY";
    public static String TODAY = "TODAY";
    public static String YESTERDAY = "YESTERDAY";
    public static String WEEK = "WEEK";
    public static String MONTH = "MONTH";
    /**
     * Contains a space, so callers must pass this exact spelling, in any letter case, for it to
     * match.
     */
    public static String LAST_MONTH = "LAST MONTH";
    public static String QUARTER = "QUARTER";
    public static String YEAR = "YEAR";
    public static String LAST_YEAR = "LAST YEAR";
    public static String CUSTOM = "CUSTOM";
    public static String ALL = "ALL";

    @BindView(R.id.key_view)
    public TextView keyView;
    @BindView(R.id.date_view)
    public TextView dateView;
    @BindView(R.id.main_badge)
    public ViewGroup badgeView;
    @Inject
    public Bus bus;

    /**
     * Range bounds in epoch milliseconds; both start at construction time until setDateAndKey or a
     * navigation step replaces them. Navigation keeps endDate at the last millisecond of the
     * period, one less than the next period's start.
     */
    private long startDate = System.currentTimeMillis();
    private long endDate = System.currentTimeMillis();
    /**
     * Defaults to YEAR, so next or previous before any setDateAndKey steps by a year from the
     * construction instant.
     */
    private String key = YEAR;
    /**
     * These two are only passed through to the filter dialog when it opens; nothing else here
     * reads them.
     */
    private boolean isConstrained = false;
    private boolean hideAllOption = false;
    /**
     * Option flags are read only when the dialog opens, so setting one affects the next open, not
     * a dialog already showing; nothing in this class turns them off again.
     */
    private boolean showMonthWiseSelection = false;
    private boolean showDayMonthWiseSelection = false;
    private boolean hideCustomSelection = false;
    private boolean isFromDataEntry = false;
    @BindView(R.id.previous)
    public ImageView previous;
    @BindView(R.id.next)
    public ImageView next;
    /**
     * Both are set by setListener: openDateFilterView needs activity, and the listener gates every
     * outgoing notification.
     */
    private OnDateTimeSelected onDateTimeSelectedListener;
    private FragmentActivity activity;

    /**
     * Both constructors take attributes and run the same setup, so the view is built from XML or
     * with explicit attrs.
     */
    public DateSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public DateSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context, attrs);
    }

    /**
     * Inflates view_date_select into this layout, binds its views, then injects bus; binding must
     * precede the badge lines, which read badgeView. The badge shows only while the stored
     * VIEW_DATE_SELECT flag is false, which is also its default when unset; openDateFilterView
     * stores true, so the badge disappears after the first dialog open, and later setups read that
     * flag.
     */
    private void setup(Context context, AttributeSet attrs) {
        View view = ((LayoutInflater) getContext().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_date_select, this);
        ButterKnife.bind(this, view);
        Injector.getComponent().inject(this);
        badgeView.setVisibility(View.GONE);
        if (!LocalConfig.getBooleanValue(context, BadgeDrawable.VIEW_DATE_SELECT, false)) {
            badgeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers on the bus so that onTimeSetEvent receives filter results. Because it is paired
     * with unregister on detach, events posted while the view is detached are missed and the bus
     * does not keep a detached view.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        bus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        bus.unregister(this);
    }

    public String getKey() {
        return key;
    }

    /**
     * Stores the two dialog pass-through flags, then delegates to the three-argument form for
     * range, key and display.
     */
    public void setDateAndKey(long startDate, long endDate, String key, boolean isConstrained, boolean isFromDataEntry) {
        this.isConstrained = isConstrained;
        this.isFromDataEntry = isFromDataEntry;
        setDateAndKey(startDate, endDate, key);
    }

    /**
     * Replaces range and key without notifying the listener, then refreshes the text. keyView
     * first shows the raw key and is overwritten for aliases: TODAY and YESTERDAY read DAY, LAST
     * MONTH reads MONTH, LAST YEAR reads YEAR. MONTH and LAST MONTH show one month-year, TODAY and
     * YESTERDAY one day, and the rest a start–end pair. A key matching none leaves dateView with
     * its previous text. key must not be null.
     */
    public void setDateAndKey(long startDate, long endDate, String key) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.key = key;
        keyView.setText(key);
        if (key.equalsIgnoreCase(ALL)) {
            dateView.setText(String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(endDate)));
        } else if (key.equalsIgnoreCase(TODAY)) {
            keyView.setText(DAY);
            dateView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(startDate));
        } else if (key.equalsIgnoreCase(YESTERDAY)) {
            keyView.setText(DAY);
            dateView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(startDate));
        } else if (key.equalsIgnoreCase(WEEK)) {
            dateView.setText(String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(endDate)));
        } else if (key.equalsIgnoreCase(MONTH)) {
            dateView.setText(DateTimeUtils.formatDateTimeInMMMYYFormat(startDate));
        } else if (key.equalsIgnoreCase(LAST_MONTH)) {
            keyView.setText(MONTH);
            dateView.setText(DateTimeUtils.formatDateTimeInMMMYYFormat(startDate));
        } else if (key.equalsIgnoreCase(QUARTER)) {
            dateView.setText(String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(endDate)));
        } else if (key.equalsIgnoreCase(LAST_YEAR)) {
            keyView.setText(YEAR);
            dateView.setText(String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(endDate)));
        } else if (key.equalsIgnoreCase(YEAR)) {
            dateView.setText(String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(endDate)));
        } else if (key.equalsIgnoreCase(CUSTOM)) {
            dateView.setText(String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(endDate)));
        }
    }

    /**
     * The cast requires a FragmentActivity; any other Activity throws ClassCastException here.
     */
    public void setListener(OnDateTimeSelected onDateTimeSelected, Activity activity) {
        this.onDateTimeSelectedListener = onDateTimeSelected;
        this.activity = (FragmentActivity) activity;
    }

    /**
     * Runs on taps of date_layout and is skipped while the activity is finishing. It records that
     * the badge was seen and hides it, opens the dialog with the current key and pass-through
     * flags, then applies each enabled option flag to the returned dialog. It does not change the
     * range itself; onTimeSetEvent does that when a DateFilterView.OnTimeFilterSubmit event
     * arrives.
     */
    @OnClick(R.id.date_layout)
    public void openDateFilterView() {
        if (!activity.isFinishing()) {
            LocalConfig.putBooleanValue(getContext(), BadgeDrawable.VIEW_DATE_SELECT, true);
            badgeView.setVisibility(View.GONE);
            DateFilterView dateFilterView = DateFilterView.openDateFilterDialog(key, activity, isConstrained, isFromDataEntry, null);
            if (showDayMonthWiseSelection) {
                dateFilterView.showDayWiseSelectionOnly();
            }
            if (showMonthWiseSelection) {
                dateFilterView.showMonthWiseSelectionOnly();
            }
            if (hideCustomSelection) {
                dateFilterView.hideCustomDateSelection();
            }
            if (hideAllOption) {
                dateFilterView.hideAllOption();
            }
        }
    }

    /**
     * Takes every OnTimeFilterSubmit posted while attached, so each attached DateSelectView adopts
     * the same range. The fields update even without a listener, but the listener call and text
     * refresh happen only when one is set.
     */
    @Subscribe
    public void onTimeSetEvent(DateFilterView.OnTimeFilterSubmit event) {
        startDate = event.startDate;
        endDate = event.endDate;
        key = event.key;
        if (onDateTimeSelectedListener != null) {
            onDateTimeSelectedListener.onDateTimeSelected(startDate, endDate, key);
            setDateAndKey(startDate, endDate, key);
        }
    }

    @OnClick(R.id.previous)
    public void onPreviousClicked() {
        onNextPreviousClicked(false);
    }

    @OnClick(R.id.next)
    public void onNextClicked() {
        onNextPreviousClicked(true);
    }

    /**
     * Shifts the range one period forward or back according to key, then clamps and notifies. The
     * end is rebuilt from the new start. For example, TODAY moving next from midnight of day D
     * gives a start at midnight of D+1 and an end one millisecond before midnight of D+2. ALL or
     * an unknown key leaves both bounds unchanged but still notifies. Joda's DateTime and
     * LocalDate here use the default time zone.
     */
    private void onNextPreviousClicked(boolean isNext) {
        DateTime dateTime = new DateTime(startDate);
        DateTime endDateObj = new DateTime(endDate);
        if (isNext) {
            if (key.equalsIgnoreCase(TODAY)) {
                startDate = dateTime.plusDays(1).getMillis();
                endDate = (new DateTime(startDate)).plusDays(1).getMillis() - 1;
            } else if (key.equalsIgnoreCase(YESTERDAY)) {
                startDate = dateTime.plusDays(1).getMillis();
                endDate = (new DateTime(startDate)).plusDays(1).getMillis() - 1;
            } else if (key.equalsIgnoreCase(WEEK)) {
                startDate = dateTime.plusWeeks(1).getMillis();
                endDate = (new DateTime(startDate)).plusWeeks(1).getMillis() - 1;
            } else if (key.equalsIgnoreCase(MONTH)) {
                // Moves to the 1st of the following month at start of day, so a start on the 31st
                // still lands in the next month. For example, 31 January goes to 1 February, and
                // the end becomes 1 March minus one millisecond.
                startDate = new LocalDate(startDate).plusMonths(1).dayOfMonth().withMinimumValue().toDateTimeAtStartOfDay().getMillis();
                endDate = (new DateTime(startDate)).plusMonths(1).getMillis() - 1;
            } else if (key.equalsIgnoreCase(LAST_MONTH)) {
                startDate = new LocalDate(startDate).plusMonths(1).dayOfMonth().withMinimumValue().toDateTimeAtStartOfDay().getMillis();
                endDate = (new DateTime(startDate)).plusMonths(1).getMillis() - 1;
            } else if (key.equalsIgnoreCase(QUARTER)) {
                // Picks the next calendar quarter from the start's month alone: April–June go to 1
                // July, July–September to 1 October, October–December to 1 January of the
                // following year, and January–March to 1 April. The four branches cover all twelve
                // months, so startDate is always reassigned before the end is set three months
                // later. For example, a May start gives 1 July to the last millisecond of 30
                // September.
                if (dateTime.getMonthOfYear() == DateTimeConstants.APRIL || dateTime.getMonthOfYear() == DateTimeConstants.MAY || dateTime.getMonthOfYear() == DateTimeConstants.JUNE) {
                    startDate = new LocalDate(startDate).dayOfMonth().withMinimumValue().withMonthOfYear(DateTimeConstants.JULY).toDateTimeAtStartOfDay().getMillis();
                } else if (dateTime.getMonthOfYear() == DateTimeConstants.JULY || dateTime.getMonthOfYear() == DateTimeConstants.AUGUST || dateTime.getMonthOfYear() == DateTimeConstants.SEPTEMBER) {
                    startDate = new LocalDate(startDate).dayOfMonth().withMinimumValue().withMonthOfYear(DateTimeConstants.OCTOBER).toDateTimeAtStartOfDay().getMillis();
                } else if (dateTime.getMonthOfYear() == DateTimeConstants.OCTOBER || dateTime.getMonthOfYear() == DateTimeConstants.NOVEMBER || dateTime.getMonthOfYear() == DateTimeConstants.DECEMBER) {
                    startDate = new LocalDate(startDate).dayOfMonth().withMinimumValue().withMonthOfYear(DateTimeConstants.JANUARY).plusYears(1).toDateTimeAtStartOfDay().getMillis();
                } else if (dateTime.getMonthOfYear() == DateTimeConstants.JANUARY || dateTime.getMonthOfYear() == DateTimeConstants.FEBRUARY || dateTime.getMonthOfYear() == DateTimeConstants.MARCH) {
                    startDate = new LocalDate(startDate).dayOfMonth().withMinimumValue().withMonthOfYear(DateTimeConstants.APRIL).toDateTimeAtStartOfDay().getMillis();
                }
                endDate = (new DateTime(startDate)).plusMonths(3).getMillis() - 1;
            } else if (key.equalsIgnoreCase(LAST_YEAR)) {
                // Shifts by a year and keeps the day and time; unlike MONTH and QUARTER, the start
                // is not realigned to a period boundary.
                startDate = dateTime.plusYears(1).getMillis();
                endDate = (new DateTime(startDate)).plusYears(1).getMillis() - 1;
            } else if (key.equalsIgnoreCase(YEAR)) {
                startDate = dateTime.plusYears(1).getMillis();
                endDate = (new DateTime(startDate)).plusYears(1).getMillis() - 1;
            } else if (key.equalsIgnoreCase(CUSTOM)) {
                // Keeps the span length in whole days. With a start at midnight on the 1st and an
                // end at the last millisecond of the 10th, daysBetween is 9. The new start is
                // midnight on the 11th, and the new end is the old end plus 10 days, the last
                // millisecond of the 20th. The start must be computed from endDate before endDate
                // is overwritten.
                Days customDays = Days.daysBetween(dateTime, endDateObj);
                startDate = new LocalDate(endDate).plusDays(1).toDateTimeAtStartOfDay().getMillis();
                endDate = endDateObj.plusDays(customDays.getDays() + 1).getMillis();
            }
        } else {
            if (key.equalsIgnoreCase(TODAY)) {
                startDate = dateTime.minusDays(1).getMillis();
                endDate = (new DateTime(startDate)).plusDays(1).getMillis() - 1;
            } else if (key.equalsIgnoreCase(YESTERDAY)) {
                startDate = dateTime.minusDays(1).getMillis();
                endDate = (new DateTime(startDate)).plusDays(1).getMillis() - 1;
            } else if (key.equalsIgnoreCase(WEEK)) {
                startDate = dateTime.minusWeeks(1).getMillis();
                endDate = (new DateTime(startDate)).plusWeeks(1).getMillis() - 1;
            } else if (key.equalsIgnoreCase(MONTH)) {
                // Goes to the 1st of the previous month, and the end is rebuilt as one millisecond
                // before the following month's 1st.
                startDate = new LocalDate(startDate).minusMonths(1).dayOfMonth().withMinimumValue().toDateTimeAtStartOfDay().getMillis();
                endDate = (new DateTime(startDate)).plusMonths(1).getMillis() - 1;
            } else if (key.equalsIgnoreCase(LAST_MONTH)) {
                startDate = new LocalDate(startDate).minusMonths(1).dayOfMonth().withMinimumValue().toDateTimeAtStartOfDay().getMillis();
                endDate = (new DateTime(startDate)).plusMonths(1).getMillis() - 1;
            } else if (key.equalsIgnoreCase(QUARTER)) {
                // Mirrors the forward mapping: each quarter maps to the one before it, and
                // January–March goes to 1 October of the previous year.
                if (dateTime.getMonthOfYear() == DateTimeConstants.APRIL || dateTime.getMonthOfYear() == DateTimeConstants.MAY || dateTime.getMonthOfYear() == DateTimeConstants.JUNE) {
                    startDate = new LocalDate(startDate).dayOfMonth().withMinimumValue().withMonthOfYear(DateTimeConstants.JANUARY).toDateTimeAtStartOfDay().getMillis();
                } else if (dateTime.getMonthOfYear() == DateTimeConstants.JULY || dateTime.getMonthOfYear() == DateTimeConstants.AUGUST || dateTime.getMonthOfYear() == DateTimeConstants.SEPTEMBER) {
                    startDate = new LocalDate(startDate).dayOfMonth().withMinimumValue().withMonthOfYear(DateTimeConstants.APRIL).toDateTimeAtStartOfDay().getMillis();
                } else if (dateTime.getMonthOfYear() == DateTimeConstants.OCTOBER || dateTime.getMonthOfYear() == DateTimeConstants.NOVEMBER || dateTime.getMonthOfYear() == DateTimeConstants.DECEMBER) {
                    startDate = new LocalDate(startDate).dayOfMonth().withMinimumValue().withMonthOfYear(DateTimeConstants.JULY).toDateTimeAtStartOfDay().getMillis();
                } else if (dateTime.getMonthOfYear() == DateTimeConstants.JANUARY || dateTime.getMonthOfYear() == DateTimeConstants.FEBRUARY || dateTime.getMonthOfYear() == DateTimeConstants.MARCH) {
                    startDate = new LocalDate(startDate).dayOfMonth().withMinimumValue().withMonthOfYear(DateTimeConstants.OCTOBER).minusYears(1).toDateTimeAtStartOfDay().getMillis();
                }
                endDate = (new DateTime(startDate)).plusMonths(3).getMillis() - 1;
            } else if (key.equalsIgnoreCase(LAST_YEAR)) {
                startDate = dateTime.minusYears(1).getMillis();
                endDate = (new DateTime(startDate)).plusYears(1).getMillis() - 1;
            } else if (key.equalsIgnoreCase(YEAR)) {
                startDate = dateTime.minusYears(1).getMillis();
                endDate = (new DateTime(startDate)).plusYears(1).getMillis() - 1;
            } else if (key.equalsIgnoreCase(CUSTOM)) {
                // Uses the same whole-day count as moving forward. The new end is one millisecond
                // before the old start and is computed while startDate still holds the old value.
                // The new start is the old start minus count+1 days, so a 1st–10th range steps
                // back to the ten days ending just before the 1st.
                Days customDays = Days.daysBetween(dateTime, endDateObj);
                endDate = (new DateTime(startDate)).getMillis() - 1;
                startDate = dateTime.minusDays(customDays.getDays() + 1).getMillis();
            }
        }
        // Clamping runs only when a listener is set: a start before the epoch becomes 0, and an
        // end before the start is raised to it, so the listener gets start ≥ 0 and end ≥ start.
        // Notification comes before the text refresh.
        if (onDateTimeSelectedListener != null) {
            if (startDate < 0) {
                startDate = 0;
            }
            if (endDate < startDate) {
                endDate = startDate;
            }
            onDateTimeSelectedListener.onDateTimeSelected(startDate, endDate, key);
            setDateAndKey(startDate, endDate, key);
        }
    }

    /**
     * Each of these setters only records its option, which takes effect on the next
     * openDateFilterView.
     */
    public void showDayAndMonthWiseSelectionOnly() {
        showDayMonthWiseSelection = true;
    }

    public void showMonthWiseSelectionOnly() {
        showMonthWiseSelection = true;
    }

    public void hideAllOption() {
        hideAllOption = true;
    }

    public void hideCustomDateSelection() {
        hideCustomSelection = true;
    }

    /**
     * Receives each range change from navigation and from bus events, with bounds in epoch
     * milliseconds and the key string as this view holds it.
     */
    public interface OnDateTimeSelected {
        void onDateTimeSelected(long startDate, long endDate, String key);
    }
}
