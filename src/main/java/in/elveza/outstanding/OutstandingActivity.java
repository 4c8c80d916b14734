/*
 * Shows the outstanding receivable or payable screen. onCreate works out the type, source and
 * search request from a deep link, saved state or intent extras. It then fills the request with
 * company, permission and date data, sets up the collapsing toolbar and places an
 * OutstandingFragment in the main container. The fragment calls back through the listener methods
 * to collapse or expand the toolbar, switch multi-select, block back navigation and flag updates.
 * Back presses check those flags: an active multi-select is cleared first, a blocked back does
 * nothing, and a flagged update returns RESULT_OK to the caller.
 */
package in.elveza.outstanding;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.norritro.androidcore.util.DateTimeUtils;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.core.DataManager;
import in.elveza.dao.GroupDao;
import in.elveza.databinding.ActivityOutstandingBinding;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.interfaces.OutstandingScrollListener;
import in.elveza.interfaces.OutstandingStateListener;
import in.elveza.pojo.BreadCrumb;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DayRange;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.utils.DeeplinkUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.inject.Inject;

public class OutstandingActivity extends ActivityBase implements OutstandingScrollListener, OutstandingStateListener {

    private final String TAG = OutstandingActivity.class.getSimpleName();
    public static final String KEY_VALUE = "value";
    public static final String KEY_IS_PAYABLE = "isPayable";
    public static final String KEY_RANGE = "range";
    public static final String KEY_REQUEST = "request";
    public static final String KEY_BREAD_CRUMB = "breadCrumb";
    public static final String KEY_TYPE = "type";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_END_DATE = "endDate";

    private ActivityOutstandingBinding binding;
    private SearchRequest request;
    private BreadCrumb breadCrumb;
    private String subTitle;
    private String title;
    private String type;
    private String source;
    /**
     * Last day-book sync time of the current company, shown as the "As of" date in the toolbar
     * text.
     */
    private long asOfDate;
    /**
     * Defaults to all days and is replaced only when the intent's extras carry a DayRange under
     * KEY_RANGE.
     */
    private DayRange range = DayRange.RANGE_ALL;
    /**
     * Set through onDisableBack; while true and not in multi-select, onBackPressed ignores the
     * back press.
     */
    private boolean disableBackButton = false;
    private boolean isMultiSelect = false;
    /**
     * Set through onUpdate; when true, a normal back press reports RESULT_OK.
     */
    private boolean isUpdate = false;
    /**
     * Only ever cleared here; when true, the next menu open skips the Options event and resets the
     * flag.
     */
    private boolean sortOpen = false;
    @Inject
    public Bus bus;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_outstanding);
        // Must run before the lines below, which use the injected context field.
        Injector.getComponent().inject(this);
        final Intent intent = getIntent();

        if (intent != null) {
            // A deep link whose trimmed path equals the payable endpoint string forces type
            // Payable, and the request, bread crumb, range, type and source extras are then not
            // read.
            final String url = DeeplinkUtils.INSTANCE.trimBaseUrl(intent.getDataString());
            if (Utils.isNotEmpty(url) && url.equalsIgnoreCase(context.getString(R.string.payable_endpoint))) {
                source = "Deeplink";
                type = "Payable";
            } else {
                final Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // A request saved under KEY_REQUEST takes precedence over the intent's, and
                    // the bread crumb is read only on the intent fallback; both lookups happen
                    // only when the intent has extras.
                    if (savedInstanceState != null) {
                        request = savedInstanceState.getParcelable(KEY_REQUEST);
                    }
                    if (request == null) {
                        request = intent.getParcelableExtra(KEY_REQUEST);
                        breadCrumb = intent.getParcelableExtra(KEY_BREAD_CRUMB);
                    }
                    final DayRange dayRange = bundle.getParcelable(KEY_RANGE);
                    if (dayRange != null) {
                        range = dayRange;
                    }
                }
                type = intent.getStringExtra(KEY_TYPE);
                source = intent.getStringExtra(KEY_SOURCE);
            }
        }
        // Falls back to the source stored in the request when neither the deep link nor the extras
        // gave one.
        if (source == null && request != null) {
            source = request.source;
        }
        final CompanyObject company = CompanyObject.getCurrCompany(context);
        // Without a current company, or with one whose id is empty, the screen shows a toast and
        // closes before any data is loaded.
        if (company == null) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else if (!Utils.isNotEmpty(company.realmGet$companyId())) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        final Realm realm = RealmUtils.getCurrentRealm();

        setSupportActionBar(binding.toolBarOutstanding.toolbar);
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
        }
        // A missing or empty type defaults to Receivable.
        if (!Utils.isNotEmpty(type)) {
            type = "Receivable";
        }
        // Payable is shown when the intent's KEY_IS_PAYABLE extra is true or when the source is
        // the payable deep link.
        boolean shouldShowPayable = (intent != null && intent.getBooleanExtra(KEY_IS_PAYABLE, false)) || "Deeplink".equalsIgnoreCase(source);
        String group;

        // A drilled-down request titles the screen with its group and no subtitle; otherwise the
        // payable flag picks the labels, e.g. payable gives title Outstanding, subtitle Payable
        // and group Outstanding Payable.
        if (request != null) {
            group = request.group;
            title = group;
            subTitle = null;
        } else {
            if (shouldShowPayable) {
                title = "Outstanding";
                subTitle = "Payable";
                group = "Outstanding Payable";
            } else {
                title = "Outstanding";
                subTitle = "Receivable";
                group = "Outstanding Receivable";
            }
        }

        binding.collapsingToolbar.setTitle("");

        // True when the group appears in the list GroupDao returns for the Sundry Debtors parent;
        // the flag is passed on to the fragment.
        final boolean isSundryDebtor = GroupDao.getGroupsByParentList(realm, Collections.singletonList("Sundry Debtors")).contains(group);

        // Users without share permission get a secured window.
        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(this);
        }

        if (request == null) {
            request = new SearchRequest();
        }
        if (Utils.isNotEmpty(source)) {
            request.source = source;
        }

        request.useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();

        request.selectedGroup = "Ledger";
        if (type != null)
            request.type = type;
        // A bread crumb only comes from the intent here, and it is merged into the request's list
        // by subtitle.
        if (breadCrumb != null)
            addBreadCrumbList(request, breadCrumb);

        // Limits results to the parties the current user role is permitted to see.
        request.partyIdList = UserRole.getCustomerListPermitted(realm, context);

        long endDate;
        // The end date is the intent's KEY_END_DATE, or the current time when that extra is absent
        // or there is no intent.
        if (intent != null) {
            endDate = intent.getLongExtra(KEY_END_DATE, System.currentTimeMillis());
        } else {
            endDate = System.currentTimeMillis();
        }
        request.endDate = endDate;

        // The company id was checked as non-empty above, so this loads the last day-book sync time
        // for the toolbar text.
        if (Utils.isNotEmpty(company.realmGet$companyId())) {
            asOfDate = DataManager.getDayBookLastSyncTime(context, company.realmGet$companyId());
        }

        // Builds text of the form "As of <date> | <range label>"; with the default range, the
        // label is RANGE_ALL's filterLabel.
        final String toolbarAsOfTimeText = String.format("%s | %s",
                                                         String.format("As of %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate)),
                                                         range.filterLabel);
        // The total comes from KEY_VALUE, or 0.0 when absent, and the toolbar starts in its
        // expanded state.
        final double totalAmount = intent != null ? intent.getDoubleExtra(KEY_VALUE, 0.0) : 0;
        manageToolbar(false, totalAmount, toolbarAsOfTimeText, false);

        // Runs last so the fragment receives the final type, source, range and request.customType.
        attachOutstandingFragment(endDate, isSundryDebtor, shouldShowPayable);
    }

    /**
     * Merges a crumb into the request's list by subtitle, ignoring case. Every entry whose
     * subtitle matches takes the new title; if none matches, the crumb is appended. For example,
     * adding {title B, subTitle X} to a list holding {A, x} changes that entry's title to B and
     * adds no second entry. Each stored crumb's subTitle must be non-null for the comparison.
     */
    private void addBreadCrumbList(final SearchRequest request, final BreadCrumb breadCrumbObject) {
        if (breadCrumbObject != null) {
            if (request.breadCrumbList == null) {
                request.breadCrumbList = new ArrayList<>();
            }
            boolean contains = false;
            for (BreadCrumb item : request.breadCrumbList) {
                if (item.subTitle.equalsIgnoreCase(breadCrumbObject.subTitle)) {
                    item.title = breadCrumbObject.title;
                    contains = true;
                }
            }
            if (!contains) {
                request.breadCrumbList.add(breadCrumbObject);
            }
        }
    }

    /**
     * Removes every crumb whose subtitle equals the given one, with a case-sensitive match unlike
     * addBreadCrumbList. Removing through the iterator avoids a ConcurrentModificationException
     * during the walk.
     */
    private void removeBreadCrumbFromList(final SearchRequest request, final BreadCrumb breadCrumb) {
        if (request.breadCrumbList != null && breadCrumb != null) {
            final Iterator<BreadCrumb> iterator = request.breadCrumbList.iterator();
            while (iterator.hasNext()) {
                final BreadCrumb item = iterator.next();
                if (item.subTitle.equals(breadCrumb.subTitle)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Does nothing once Utils.isActivityRunning reports the activity is not running; an empty
     * subtitle hides its view and any other subtitle shows it.
     */
    private void setTitleAndSubTitle(final String title, final String subTitle) {
        if (Utils.isActivityRunning(this)) {
            TextView tvNotTitle = binding.toolBarOutstanding.title;
            TextView subTitleTextView = binding.toolBarOutstanding.subTitle;
            tvNotTitle.setText(title);

            if (Utils.isNotEmpty(subTitle)) {
                ViewExtensionsKt.visible(subTitleTextView);
            } else {
                ViewExtensionsKt.gone(subTitleTextView);
            }
            subTitleTextView.setText(subTitle);
        }
    }

    /**
     * Replaces whatever is in main_container and passes this activity as both the scroll listener
     * and the state listener. commitAllowingStateLoss lets the commit go through even after state
     * has been saved.
     */
    private void attachOutstandingFragment(final long endDate, final boolean isSundryDebtor, final boolean shouldShowPayable) {
        final FragmentManager frManager = getSupportFragmentManager();
        final OutstandingFragment outstandingFragment = OutstandingFragment.getInstance(null, type, endDate, source, "", range,
                                                                                        isSundryDebtor,
                                                                                        request.customType,
                                                                                        null, shouldShowPayable,
                                                                                        OutstandingActivity.this, OutstandingActivity.this);
        frManager.beginTransaction().replace(R.id.main_container, outstandingFragment).commitAllowingStateLoss();
    }

    /**
     * Called once from onCreate and then by the fragment. Collapsed, the app bar wraps its content
     * and the collapsing layout is hidden; if isChangedTitle, the title line shows the subtitle
     * (or the title when there is none) above the formatted total. Expanded, the original title
     * and subtitle come back. Both cases refresh the as-of text and the total, then animate the
     * app bar to match.
     */
    @Override
    public void manageToolbar(boolean isCollapse, double totalAmount, final String asOfDate, final boolean isChangedTitle) {
        final CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();

        if (isCollapse) { //toolbar isCollapse view
            if (isChangedTitle) {
                setTitleAndSubTitle((subTitle == null) ? title : subTitle, Utils.formatCommaSeperatedNumber(context, totalAmount));
            }
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ViewExtensionsKt.gone(binding.collapsingToolbarLayout);
        } else { // Expanded view
            setTitleAndSubTitle(title, subTitle);
            ViewExtensionsKt.visible(binding.collapsingToolbarLayout);
        }

        binding.totalAsOfDate.setText(asOfDate);
        binding.totalAmount.setAmountWithDecimalIfForced(totalAmount);

        binding.appBarLayout.setLayoutParams(p);
        binding.appBarLayout.setExpanded(!isCollapse, true);
    }

    /**
     * Logs an Options event with the request's source unless sortOpen is set; in that case this
     * one open goes unlogged and the flag is cleared.
     */
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (!sortOpen) {
            Utils.logOverViewEvent(request, "Options", request.source);
        } else {
            sortOpen = false;
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public void onMultiselect(boolean isMultiSelect) {
        this.isMultiSelect = isMultiSelect;
    }

    @Override
    public void onDisableBack(boolean isEnabledMultiSelect) {
        this.disableBackButton = isEnabledMultiSelect;
    }

    @Override
    public void onUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * Back from the fragment first removes this screen's crumb from the request, then goes through
     * the normal back handling.
     */
    @Override
    public void onBackPress() {
        removeBreadCrumbFromList(request, breadCrumb);
        onBackPressed();
    }

    /**
     * In multi-select, back only clears the fragment's selection. When the fragment has disabled
     * back, nothing happens. Otherwise the activity goes back, reporting RESULT_OK first if an
     * update was flagged.
     */
    @Override
    public void onBackPressed() {
        if (isMultiSelect) {
            final OutstandingFragment fragment = getFragment();
            if (fragment != null) {
                fragment.resetMultiSelect();
            }
        } else if (!disableBackButton) {
            if (isUpdate) {
                setResult(RESULT_OK);
            }
            super.onBackPressed();
        }
    }

    /**
     * The cast expects main_container to hold an OutstandingFragment, as attachOutstandingFragment
     * places there, and returns null when no fragment is attached.
     */
    private OutstandingFragment getFragment() {
        final FragmentManager manager = getSupportFragmentManager();
        return (OutstandingFragment) manager.findFragmentById(R.id.main_container);
    }
}
