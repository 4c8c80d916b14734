/*
 * Shows one user's check-in and check-out records for a chosen date range, grouped by day, with
 * totals, and exports them as PDF, print or CSV. onCreate reads the user and range from the intent
 * extras, defaulting to today, then getPunchInOutData asks the service, which answers through
 * onGetPunchInOutDetailSuccess or onGetPunchInOutDetailFailure. The success callback sorts the
 * records, fills the flat list and the day-keyed map, and attaches a party address read from
 * Realm. Those two collections then feed the sticky-header list, the totals row, the map screen
 * and the share builders. Picking a new range stores it and fetches again, and the Realm opened in
 * onCreate is closed in onDestroy.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.PunchInOutStickyHeaderAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.PunchInOutDetail;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserMeeting;
import in.elveza.pojo.data_entry.PunchInOut;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.DateSelectView;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

/**
 * Acts as its own listener for the date picker, the share dialog and the service, so all results
 * come back through the overridden callbacks below.
 */
public class PunchInOutUserDetailActivity extends ActivityBase implements DateSelectView.OnDateTimeSelected, ShareView.OnSharePrintClicked,
        ElveZaServicev2.GetPunchInOutDetailCallback{

    /**
     * Event name passed to Analytics.logShareEvent by each share callback, with the chosen format
     * as the second argument.
     */
    private static final String CHECK_IN_OUT_SHARE_REPORT = "check_in_out_share_report";
    /**
     * Set by onPrintClicked, onPdfClicked or onCsvClicked just before performShareAction reads it.
     * Any value other than PDF, PRINT or CSV, including this initial empty string, makes
     * performShareAction return null.
     */
    private String sharePrintAction = "";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.punch_in_out_layout)
    public RecyclerView punchLayout;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @BindView(R.id.date_select_view)
    public DateSelectView dateSelectView;

    @BindView(R.id.meeting_layout)
    public LinearLayout meetingLayout;

    @BindView(R.id.total_meeting)
    public TextView totalMeeting;

    @BindView(R.id.total_time)
    public TextView totalTime;

    public ElveZaServicev2 elveZaService;

    /**
     * Range bounds in epoch milliseconds; when defaulted in onCreate, endDate is the last
     * millisecond of the start day.
     */
    private long startDate;
    private long endDate;

    private UserMeeting userMeeting;
    private CompanyObject companyObject;

    /**
     * Day key (formatted date string) to that day's records. Because it is a LinkedHashMap and the
     * records are sorted before insertion, the day sections keep the sorted order. It is cleared
     * on every successful fetch.
     */
    private final HashMap<String, List<PunchInOutDetail>> dateWisePunchInOutMap = new LinkedHashMap<>();

    private Realm realm;

    /**
     * Flat list of every record from the latest fetch, in sorted order. It is null until a
     * callback runs and empty after a failure, and share, totals and the map screen read it.
     */
    private ArrayList<PunchInOutDetail> punchInOutDetails;
    /**
     * Kept so that permission results can be passed on to the open share dialog.
     */
    private ShareView dialogFrag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the bound views would not
        // exist yet.
        setContentView(R.layout.activity_punch_in_out_user_detail);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        // Opened here for customer and company lookups and released in onDestroy.
        realm = RealmUtils.getCurrentRealm();
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        String key = null;

        // All four values are optional; a missing long extra reads as 0, which the range check
        // below treats as unset.
        if (getIntent().getExtras() != null) {
            userMeeting = getIntent().getExtras().getParcelable("user");
            startDate = getIntent().getExtras().getLong("startDate");
            endDate = getIntent().getExtras().getLong("endDate");
            key = getIntent().getExtras().getString("key");
        }

        companyObject = CompanyObject.getCurrCompany(context);

        // Without a user or current company there is nothing to report, so the app resets to the
        // splash screen and returns before any fetch or view setup.
        if (userMeeting == null || companyObject == null) {
            Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, SplashScreen.class);
            return;
        }

        toolbar.setTitle(userMeeting.userName + "'s Timeline Report");

        // If either bound is unset, both are replaced with today. For example, today at 00:00
        // becomes startDate, and next midnight minus 1 ms, 23:59:59.999, becomes endDate, with the
        // key TODAY.
        if (startDate <= 0 || endDate <= 0) {
            startDate = new DateTime().withTimeAtStartOfDay().getMillis();
            endDate = new DateTime(startDate).plusDays(1).getMillis() - 1;
            key = DateSelectView.TODAY;
        }

        dateSelectView.showDayAndMonthWiseSelectionOnly();
        // Shows the active range in the picker; the key passed in is null when the intent had no
        // extras.
        dateSelectView.setDateAndKey(startDate, endDate, key);

        Map<String,Object> eventData = new HashMap<>();
        eventData.put("Type",userMeeting.userName);
        eventData.put("Email",userMeeting.userEmail);
        Analytics.logEvent("punchInPunchOutReport",eventData);

        // The first fetch; later fetches come only from onDateTimeSelected.
        getPunchInOutData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_punch_in_out_user_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_map:
                intent();
                return true;
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_share:
                if (Utils.isNotEmpty(punchInOutDetails)) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    List<String> menus = new ArrayList<>();
                    menus.add(Constants.PDF);
                    menus.add(Constants.CSV);
                    dialogFrag = ShareView.newInstance(menus);
                    dialogFrag.setListeners(this,this);
                    dialogFrag.show(ft, "dialog");
                } else {
                    Toast.makeText(context, "No data to share", Toast.LENGTH_SHORT).show();
                }
                return true;
        }
        // Unknown item ids are also reported as handled, and super is never called.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first listener argument is this activity only between onResume and onPause, so range
        // picks while paused do not trigger a fetch.
        dateSelectView.setListener(this, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        dateSelectView.setListener(null, this);
    }

    @Override
    public void onDestroy() {
        // Realm is closed before super.onDestroy, after which no lookups run; the service
        // callbacks check isDestroyed for the same reason.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @OnClick(R.id.total_meeting)
    public void intent() {
        Intent intent = new Intent(context, PunchInOutUserDetailMapActivity.class);
        intent.putParcelableArrayListExtra("punchInOutList", punchInOutDetails);
        intent.putExtra("userName", userMeeting.userName);
        intent.putExtra("startDate", DateTimeUtils.formatDateTimeInDDMMMYYFormat(startDate));
        intent.putExtra("endDate", DateTimeUtils.formatDateTimeInDDMMMYYFormat(endDate));
        startActivity(intent);
    }

    private void getPunchInOutData() {
        // Offline, it shows the no-result view and a toast. When the user id or company id is
        // empty, nothing happens at all: there is no progress bar and no message.
        if (NetworkUtils.isNetworkConnected(context)) {
            if (Utils.isNotEmpty(userMeeting.userId) && Utils.isNotEmpty(companyObject.realmGet$companyId())) {
                bizProgressBar.show();
                elveZaService.getPunchInPunchOutDetail(userMeeting.userId, companyObject, startDate, endDate, this);
            }
        } else {
            noResult.show();
            Toast.makeText(context, R.string.please_connect_to_internet, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetPunchInOutDetailSuccess(final List<PunchInOutDetail> punchInOutList) {
        if (isDestroyed()) {
            return;
        }
        bizProgressBar.hide();
        if (noResult != null) {
            noResult.hide();
        }

        // Both collections are rebuilt from scratch so that records from a previously selected
        // range never mix with the new ones.
        dateWisePunchInOutMap.clear();

        punchInOutDetails = new ArrayList<>();
        if (Utils.isNotEmpty(punchInOutList)) {

            // Sorts the caller's list in place, before grouping, so both collections come out in
            // this order.
            Collections.sort(punchInOutList, new PunchInOutDetail.DateComparator(true));


            PunchInOutDetail punchInOutDetail;
            // Caches the address per ledger name for this fetch only. If there are three records
            // for one party, the first does the Realm lookup and stores itself here, and the next
            // two copy its address. A null ledger name is a valid key here, so all such records
            // share one lookup.
            HashMap<String, PunchInOutDetail> partyWisePunchInOutDetailHashMap = new LinkedHashMap<>();
            for (int i = 0; i < punchInOutList.size(); i++) {
                punchInOutDetail = punchInOutList.get(i);
                // The existing day list is fetched and extended; a new list is created for the
                // first record of a day and stored under the same key on the put further down.
                List<PunchInOutDetail> detailList = dateWisePunchInOutMap.get(DateTimeUtils.formatDateTimeInDDMMMYYFormat(punchInOutDetail.date));
                if (detailList == null) {
                    detailList = new ArrayList<>();
                }
                punchInOutDetails.add(punchInOutDetail);
                detailList.add(punchInOutDetail);
                String key = DateTimeUtils.formatDateTimeInDDMMMYYFormat(punchInOutDetail.date);
                PunchInOutDetail prevPunchInOutDetail = partyWisePunchInOutDetailHashMap.get(punchInOutDetail.ledgerName);


                if (prevPunchInOutDetail == null) {
                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.partyId = punchInOutDetail.ledgerName;

                    Customer customer = CustomerDao.getByName(realm, searchRequest);

                    StringBuilder addressStringBuilder = new StringBuilder();

                    // The address lines are joined with newlines. If the customer, its contact or
                    // its address list is missing or empty, the address becomes an empty string,
                    // not null.
                    if (Utils.isNotEmpty(customer) && Utils.isNotEmpty(customer.realmGet$contact()) && Utils.isNotEmpty(customer.realmGet$contact().realmGet$addressList()) ) {
                        boolean isFirst = true;
                        for (StringItem stringItem : customer.realmGet$contact().realmGet$addressList()) {
                            if (!isFirst) {
                                addressStringBuilder.append("\n");
                            }
                            addressStringBuilder.append(stringItem.realmGet$val());
                            isFirst = false;
                        }
                    }

                    punchInOutDetail.address = addressStringBuilder.toString();
                    partyWisePunchInOutDetailHashMap.put(punchInOutDetail.ledgerName, punchInOutDetail);
                } else {
                    punchInOutDetail.address = prevPunchInOutDetail.address;
                }
                dateWisePunchInOutMap.put(key, detailList);
            }

            // The adapter is built only after the loop, since it reads the finished map.
            setStickyHeaderAdapter();

            setMeetingLayout();

            punchLayout.setVisibility(View.VISIBLE);

            noResult.hide();
        } else {
            // With no records, setMeetingLayout hides the totals row because punchInOutDetails is
            // now empty.
            setMeetingLayout();
            punchLayout.setVisibility(View.GONE);
            noResult.show();
        }
    }

    @Override
    public void onGetPunchInOutDetailFailure(String err) {
        if (isDestroyed()) {
            return;
        }
        punchInOutDetails = new ArrayList<>();
        bizProgressBar.hide();
        punchLayout.setVisibility(View.GONE);

        noResult.show();
        Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
    }

    private void setMeetingLayout() {
        // The meeting count is the number of records, but the time only adds records where both
        // the punch-in and punch-out times are positive. For example, in at 10:00 and out at 10:45
        // adds 45 minutes, while a record with only a punch-in still counts as a meeting but adds
        // no time.
        if(Utils.isNotEmpty(punchInOutDetails)){
            meetingLayout.setVisibility(View.VISIBLE);
            String noOfMeeting = String.valueOf(punchInOutDetails.size());
            totalMeeting.setText(noOfMeeting);
            long totalMeetingTime = 0;
            for(PunchInOutDetail punchInOutDetail : punchInOutDetails){
                long startTime = 0;
                long endTime = 0;
                if(punchInOutDetail.punchIn != null){
                    startTime = punchInOutDetail.punchIn.punchedAt;
                }
                if(punchInOutDetail.punchOut != null){
                    endTime = punchInOutDetail.punchOut.punchedAt;
                }

                if(startTime > 0 && endTime > 0){
                    totalMeetingTime += (endTime - startTime);
                }
            }
            totalTime.setText(Utils.msToString(totalMeetingTime));
        }else{
            meetingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new adapter on every call, with one section per day (the map size). The layout
     * manager is swapped first so that the new StickyHeaderLayoutManager starts fresh, and tapping
     * an image in a row opens it full screen.
     */
    public void setStickyHeaderAdapter() {
        if (Utils.isNotEmpty(dateWisePunchInOutMap)) {
            if (punchLayout.getLayoutManager() != null) {
                punchLayout.setLayoutManager(null); // detach any existing layout manager
            }

            // Add an adapter
            PunchInOutStickyHeaderAdapter punchInOutStickyHeaderAdapter = new PunchInOutStickyHeaderAdapter(context, dateWisePunchInOutMap.size(), dateWisePunchInOutMap, false, userMeeting, imgUrl -> {
                Intent intent = new Intent(PunchInOutUserDetailActivity.this, FullScreenImagePreviewActivity.class);
                intent.putExtra("image_url", imgUrl);
                startActivity(intent);
            });

            StickyHeaderLayoutManager layoutManager = new StickyHeaderLayoutManager();
            punchLayout.setLayoutManager(layoutManager);
            // A header gets elevation 8 only while pinned to the top and 0 otherwise, so that only
            // the stuck header casts a shadow over the rows.
            layoutManager.setHeaderPositionChangedCallback((sectionIndex, header, oldPosition, newPosition) -> {
                boolean sticky = newPosition == StickyHeaderLayoutManager.HeaderPosition.STICKY;
                header.setElevation(sticky ? 8 : 0);
            });

            punchLayout.setAdapter(punchInOutStickyHeaderAdapter);
            // Turning off nested scrolling lets the list scroll together with the views around it.
            punchLayout.setNestedScrollingEnabled(false);

        } else {
            punchLayout.setVisibility(View.GONE);
            noResult.show();
        }
    }

    @Override
    public void onDateTimeSelected(long startTime, long endTime, String key) {
        startDate = startTime;
        endDate = endTime;
        dateSelectView.setDateAndKey(startTime, endTime, key);
        getPunchInOutData();
    }

    private ShareRequest performShareAction(){
        // PDF and PRINT share one build, with PRINT only adding printFile and still using the PDF
        // file name. CSV builds column names and rows instead of PDF elements. In every branch the
        // subject and extra text come from the user name and range, and the email and number
        // fields are left null.
        ShareRequest shareRequest = new ShareRequest();
        if (sharePrintAction != null) {
            if (this.sharePrintAction.equalsIgnoreCase(Constants.PDF) || this.sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if(this.sharePrintAction.equalsIgnoreCase(Constants.PRINT)){
                    shareRequest.printFile  = true;
                }
                shareRequest.subject = userMeeting.userName + "'s Timeline Report";
                shareRequest.fileName = getFileName(Constants.PDF);
                shareRequest.extraText = getExtraText();
                shareRequest.elements = getElements();
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;
            } else if (this.sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                shareRequest.subject = userMeeting.userName + "'s Timeline Report";
                shareRequest.fileName = getFileName(Constants.CSV);
                shareRequest.extraText = getExtraText();
                shareRequest.columnNames = getColumnNames();
                shareRequest.rows = getRows();
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;
            }
        }
        return null;
    }

    /**
     * The page reads top to bottom as a centred company name, report title and range, two blank
     * lines, the table, the same blank paragraph again and the standard footer. Any exception,
     * including a DocumentException from the table, makes the result null.
     */
    private Element[] getElements() {
        try{
            Paragraph topLine = ShareUtils.getSmallTextPara(bodyText());
            topLine.setAlignment(Element.ALIGN_CENTER);
            Paragraph spaceAfterTopLine = new Paragraph("\n" + "\n");
            spaceAfterTopLine.setAlignment(Element.ALIGN_CENTER);
            Paragraph footerLine = ShareUtils.getSmallTextPara(ShareUtils.getStdFooter(realm, context));
            return new Element[]{topLine, spaceAfterTopLine, setPdfBody(), spaceAfterTopLine, footerLine};
        } catch ( Exception e){
            e.printStackTrace();
            return null;
        }
    }

    private ArrayList<String[]> getRows() {
        // Produces one row per record with 8 values, in the same order as getColumnNames.
        ArrayList<String[]> arrayList = new ArrayList<>();
        if(Utils.isNotEmpty(punchInOutDetails)){
            for(PunchInOutDetail punchInOutDetail : punchInOutDetails){
                // If the record's own ledger name is empty, the punch-in's name is used, or the
                // punch-out's only when there is no punch-in at all.
                String partyName = punchInOutDetail.ledgerName;
                if(punchInOutDetail.punchIn != null){
                    if(!Utils.isNotEmpty(partyName) && Utils.isNotEmpty(punchInOutDetail.punchIn.ledgerName)){
                        partyName = punchInOutDetail.punchIn.ledgerName;
                    }
                }else if(punchInOutDetail.punchOut != null){
                    if(!Utils.isNotEmpty(partyName) && Utils.isNotEmpty(punchInOutDetail.punchOut.ledgerName)) {
                        partyName = punchInOutDetail.punchOut.ledgerName;
                    }
                }

                String checkInTime = "";
                String checkInAddress = "";
                String checkOutTime = "";
                String checkOutAddress = "";
                String timeSpent = "0";

                if(punchInOutDetail.punchIn != null){
                    checkInTime = punchInOutDetail.punchIn.punchedAt > 0 ? DateTimeUtils.formatTime12Hour(punchInOutDetail.punchIn.punchedAt) : "";
                    checkInAddress = Utils.isNotEmpty(punchInOutDetail.punchIn.address) ? punchInOutDetail.punchIn.address : "";
                }
                if(punchInOutDetail.punchOut != null){
                    checkOutTime = punchInOutDetail.punchOut.punchedAt > 0 ? DateTimeUtils.formatTime12Hour(punchInOutDetail.punchOut.punchedAt) : "";
                    checkOutAddress = Utils.isNotEmpty(punchInOutDetail.punchOut.address) ? punchInOutDetail.punchOut.address : "";
                }

                // The time spent stays "0" unless both punches exist with positive times; for
                // example, in at 09:30 and out at 11:00 gives the msToString form of 90 minutes.
                if(punchInOutDetail.punchIn != null && punchInOutDetail.punchIn.punchedAt > 0 && punchInOutDetail.punchOut != null && punchInOutDetail.punchOut.punchedAt > 0){
                    timeSpent = Utils.msToString(punchInOutDetail.punchOut.punchedAt - punchInOutDetail.punchIn.punchedAt);
                }

                // It defaults to a single space rather than an empty string, and only the
                // punch-out's comment is used.
                String comment = " ";
                if(punchInOutDetail.punchOut != null){
                    comment = Utils.isNotEmpty(punchInOutDetail.punchOut.comment) ? punchInOutDetail.punchOut.comment : " ";
                }

                arrayList.add(new String[]{DateTimeUtils.formatDateTimeInDDMMMYYFormat(punchInOutDetail.date),
                        partyName , checkInTime, checkInAddress, checkOutTime, checkOutAddress, timeSpent, comment});
            }
        }
        return arrayList;
    }

    private PdfPTable setPdfBody() throws DocumentException {
        // A 6-column table with relative widths 10:15:24:24:7:20, which sum to 100. Check-in and
        // check-out each take one column that holds the time and the address, separated by a blank
        // line.
        PdfPTable reportTable = new PdfPTable(6);
        reportTable.setWidths(new int[]{10,15, 24, 24, 7,20});
        reportTable.setPaddingTop(20);
        reportTable.setWidthPercentage(100);
        reportTable.addCell(ShareUtils.addCell("Date", true, 1,1,0,0,0,5));
        reportTable.addCell(ShareUtils.addCell("Party Name", true, 1,1,0,0,0,5));
        reportTable.addCell(ShareUtils.addCell("Check In Details", true, 1,1,0,0,0,5));
        reportTable.addCell(ShareUtils.addCell("Check Out Details", true, 1,1,0,0,0,5));
        reportTable.addCell(ShareUtils.addCell("Time Spent", true, 1,1,0,0,0,5));
        reportTable.addCell(ShareUtils.addCell("Comment", true, 1,1,0,0,0,5));
        // Marks the first row as a header, so iText repeats it at the top of each page the table
        // spans.
        reportTable.setHeaderRows(1);

        String checkInTime;
        String checkOutTime;
        String partyName;
        String timeSpent;

        if(Utils.isNotEmpty(punchInOutDetails)){
            for(PunchInOutDetail punchInOutDetail : punchInOutDetails){
                // The party name uses the same fallback as getRows: the record's name, then the
                // punch-in's, then the punch-out's only when there is no punch-in.
                partyName = punchInOutDetail.ledgerName;
                reportTable.addCell(ShareUtils.addCell(DateTimeUtils.formatDateTimeInDDMMMYYFormat(punchInOutDetail.date), true, 1,1,0,0,0,5));
                if(punchInOutDetail.punchIn != null){
                    if(!Utils.isNotEmpty(partyName) && Utils.isNotEmpty(punchInOutDetail.punchIn.ledgerName)){
                        partyName = punchInOutDetail.punchIn.ledgerName;
                    }
                }else if(punchInOutDetail.punchOut != null){
                    if(!Utils.isNotEmpty(partyName) && Utils.isNotEmpty(punchInOutDetail.punchOut.ledgerName)) {
                        partyName = punchInOutDetail.punchOut.ledgerName;
                    }
                }
                reportTable.addCell(ShareUtils.addCell(partyName, true, 1,1,0,0,0,5));
                if(punchInOutDetail.punchIn != null){
                    checkInTime = punchInOutDetail.punchIn.punchedAt > 0 ? DateTimeUtils.formatTime12Hour(punchInOutDetail.punchIn.punchedAt) : "";

                    Phrase phrase = new Phrase();
                    phrase.add(ShareUtils.getSmallFontChunk(checkInTime));
                    phrase.add(ShareUtils.getSmallFontChunk("\n\n" + (Utils.isNotEmpty(punchInOutDetail.punchIn.address) ? punchInOutDetail.punchIn.address : "")));

                    reportTable.addCell(ShareUtils.addCell(phrase, 1,null, 0,0,0,5, 0,0));
                } else {
                    // A missing punch still adds an empty cell, keeping exactly six cells per row
                    // so the columns stay aligned.
                    reportTable.addCell(ShareUtils.addCell("", false, 1,1,0,0,0,5));
                }
                if(punchInOutDetail.punchOut != null){
                    checkOutTime =  punchInOutDetail.punchOut.punchedAt > 0 ? DateTimeUtils.formatTime12Hour(punchInOutDetail.punchOut.punchedAt) : "";

                    Phrase phrase = new Phrase();
                    phrase.add(ShareUtils.getSmallFontChunk(checkOutTime));
                    phrase.add(ShareUtils.getSmallFontChunk("\n\n" + (Utils.isNotEmpty(punchInOutDetail.punchOut.address) ? punchInOutDetail.punchOut.address : "")));

                    reportTable.addCell(ShareUtils.addCell(phrase, 1,null, 0,0,0,5, 0,0));
                } else {
                    reportTable.addCell(ShareUtils.addCell("", false, 1,1,0,0,0,5));
                }
                timeSpent = "0";
                // The same rule as the CSV: a duration appears only when both punch times are
                // positive, otherwise "0".
                if(punchInOutDetail.punchIn != null && punchInOutDetail.punchIn.punchedAt > 0 && punchInOutDetail.punchOut != null && punchInOutDetail.punchOut.punchedAt > 0){
                    timeSpent = Utils.msToString(punchInOutDetail.punchOut.punchedAt - punchInOutDetail.punchIn.punchedAt);
                }
                reportTable.addCell(ShareUtils.addCell(timeSpent, true, 1,1,0,0,0,5));

                if(punchInOutDetail.punchOut != null && Utils.isNotEmpty(punchInOutDetail.punchOut.comment)){
                    Phrase phrase = ShareUtils.getSmallFontPhrase(punchInOutDetail.punchOut.comment);
                    reportTable.addCell(ShareUtils.addCell(phrase, 1,null, 0,0,0,5, 0,0));
                } else {
                    // Every row gets a comment cell, a single space when the punch-out has no
                    // comment.
                    reportTable.addCell(ShareUtils.addCell(" ", false, 1,1,0,0,0,5));
                }
            }
        }
        return reportTable;
    }

    private String getFileName(final String extension) {
        // The condition is read as (PDF and title is null) ? "Checking Report" : title. So a PDF
        // for a user with no name becomes "Checking Report." plus the PDF extension, while a user
        // named X gets "X." plus the extension.
        String title = userMeeting.userName;
        return ((Constants.PDF.equalsIgnoreCase(extension) && title == null ? "Checking Report" : title) + "." + extension);
    }

    private String bodyText() {
        // The company name comes from the Realm copy of the current company, trying the mailing
        // name, then the stored name, then the current company's name. If the Realm lookup finds
        // nothing, no name is added and only the extra text remains.
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        CompanyObject company = null;
        if (currCompany != null) {
            company = CompanyDao.getByCompanyId(realm, currCompany.realmGet$companyId());
        }
        StringBuilder sb = new StringBuilder();
        if (company != null) {
            if (company.realmGet$companyMailingName() != null) {
                sb.append(company.realmGet$companyMailingName());
            } else if (company.realmGet$name() != null) {
                sb.append(company.realmGet$name());
            } else if (currCompany.realmGet$name() != null) {
                sb.append(currCompany.realmGet$name());
            }
        }
        sb.append(getExtraText());
        return sb.toString();
    }

    private String getExtraText() {
        // It builds a blank line and "<name>'s Timeline Report" when a user name exists, then a
        // blank line and "start - end" as formatted dates. This is used both as the share message
        // and under the company name in the PDF heading.
        StringBuilder extraLine = new StringBuilder();
        if (userMeeting != null && Utils.isNotEmpty(userMeeting.userName)) {
            extraLine.append("\n").append("\n").append(userMeeting.userName).append("'s Timeline Report");
        }
        extraLine.append("\n").append("\n").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(startDate)).append(" - ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(endDate));
        return extraLine.toString();
    }


    private String[] getColumnNames() {
        // There are 8 headers, one per value that getRows emits, in the same order.
        return new String[]{"Date","Part Name","Check In Time","Check In Address","Check Out Time","Check Out Address","Time Spent","Comment"};
    }

    @Override
    public ShareRequest onPrintClicked() {
        // Each share callback logs its format, records it in sharePrintAction, then builds the
        // request from the current data.
        Analytics.logShareEvent(CHECK_IN_OUT_SHARE_REPORT, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(CHECK_IN_OUT_SHARE_REPORT, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(CHECK_IN_OUT_SHARE_REPORT, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onTextClicked() {
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go on to the share dialog too, when one has been opened in this
        // activity.
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
