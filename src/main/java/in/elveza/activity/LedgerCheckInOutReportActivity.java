/*
 * Loads check-in and check-out records for one customer over a date range, shows them grouped by
 * day, and can export the same records as a PDF table, a printable PDF or a CSV. onCreate reads
 * the customer and dates from the launching intent and requests the data from the service, with
 * this activity as the callback. The success callback fills both a flat list and a day-keyed map,
 * then builds the sticky-header list and the totals panel. The share dialog's click handlers
 * record which format was chosen in a field and build a ShareRequest from the flat list. Changing
 * dates in the date picker repeats the fetch.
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

import com.itextpdf.text.Chunk;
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
import in.elveza.adapter.LedgerCheckInOutDetailAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CompanyDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.PunchInOutDetail;
import in.elveza.pojo.User;
import in.elveza.pojo.data_entry.PunchInOut;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.TimeUtils;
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

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

/**
 * Acts as the date picker's listener, the share dialog's listener and the service callback. All
 * three are passed as this, so results and clicks arrive back here.
 */
public class LedgerCheckInOutReportActivity extends ActivityBase implements DateSelectView.OnDateTimeSelected, ShareView.OnSharePrintClicked, ElveZaServicev2.GetLedgerCheckInOutListCallback {
    /**
     * Event name logged with every share action, paired with the chosen format.
     */
    private static final String LEDGER_CHECK_IN_OUT_REPORT = "ledger_check_in_out_share_report";
    @Inject
    public ElveZaServicev2 elveZaService;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.date_select_view)
    public DateSelectView dateSelectView;
    @BindView(R.id.punch_in_out_layout)
    public RecyclerView punchLayout;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;
    @BindView(R.id.meeting_layout)
    public LinearLayout meetingLayout;
    @BindView(R.id.total_meeting)
    public TextView totalMeeting;
    @BindView(R.id.total_time)
    public TextView totalTime;
    /**
     * Kept after the dialog is shown so permission results can be forwarded to it.
     */
    private ShareView dialogFrag;
    /**
     * Holds the format chosen in the share dialog; performShareAction branches on it. Each click
     * handler sets it before calling that method.
     */
    private String sharePrintAction = "";
    private String customerName;
    private long startDate;
    private long endDate;
    private CompanyObject companyObject;
    private User user;
    /**
     * The sorted records from the last successful fetch. It is null before any result arrives and
     * emptied on failure. The share menu, the map screen, the CSV rows, the PDF table and the
     * totals all read it.
     */
    private ArrayList<PunchInOutDetail> punchInOutDetails;
    /**
     * Insertion-ordered, so the day sections keep the order of the sorted list. Keys are dates
     * formatted as DD MMM YY.
     */
    private final HashMap<String, List<PunchInOutDetail>> dateWisePunchInOutMap = new LinkedHashMap<>();
    /**
     * Opened in onCreate and closed in onDestroy. It is used to read the company record and the
     * standard footer while building the PDF.
     */
    private Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_in_out_user_detail);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        // The Realm is opened here so bodyText and getElements can query it later.
        realm = RealmUtils.getCurrentRealm();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        if (getIntent() != null) {
            customerName = getIntent().getStringExtra("customerName");
            // Each extra falls back to the field's current value, which is still 0 in a new
            // instance.
            startDate = getIntent().getLongExtra("startDate", startDate);
            endDate = getIntent().getLongExtra("endDate", endDate);
        }

        // Derives the picker's label key from the range so the view shows the same range that is
        // fetched below.
        String key = TimeUtils.getKeyForStartAndEndDate(context, startDate, endDate);
        dateSelectView.setDateAndKey(startDate, endDate, key);
        companyObject = CompanyObject.getCurrCompany(context);
        user = User.getCurrentUser(context);
        // Without a current user and company no request can be made, so the app is sent back to
        // the splash screen.
        if (user != null && companyObject != null) {
            toolbar.setTitle(customerName);
            getPunchInOutData();
        } else {
            Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, SplashScreen.class);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_punch_in_out_user_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
            case R.id.menu_share: {
                // Sharing is offered only after a fetch has produced records; before the first
                // result or after a failure the list is null or empty.
                if (Utils.isNotEmpty(punchInOutDetails)) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    List<String> itemList = new ArrayList<>();
                    itemList.add(Constants.PDF);
                    itemList.add(Constants.CSV);
                    dialogFrag = ShareView.newInstance(itemList);
                    dialogFrag.setListeners(this, this);
                    dialogFrag.show(ft, "dialog");
                } else {
                    Toast.makeText(context, "No data to share", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            case R.id.menu_map: {
                intent();
                return true;
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches the date-selection callback only while the activity is visible.
        dateSelectView.setListener(this, this);
    }

    @Override
    public void onPause() {
        // Passes null as the first listener while paused; onResume puts this activity back.
        dateSelectView.setListener(null, this);
        super.onPause();
    }


    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Also called from the map menu item. It hands the current record list and both dates,
     * formatted as text, to the map screen.
     */
    @OnClick(R.id.fab_map)
    public void intent() {
        Intent intent = new Intent(context, PunchInOutUserDetailMapActivity.class);
        intent.putParcelableArrayListExtra("punchInOutList", punchInOutDetails);
        intent.putExtra("startDate", DateTimeUtils.formatDateTimeInDDMMMYYFormat(startDate));
        intent.putExtra("endDate", DateTimeUtils.formatDateTimeInDDMMMYYFormat(endDate));
        startActivity(intent);
    }

    /**
     * When there is no network, it shows a toast and the no-result view and makes no request. When
     * the user id is empty, nothing happens at all: no progress bar and no request.
     */
    private void getPunchInOutData() {
        if (NetworkUtils.isNetworkConnected(context)) {
            if (Utils.isNotEmpty(user.id)) {
                bizProgressBar.show();
                // The answer arrives in onLedgerCheckInOutListSuccess or
                // onLedgerCheckInOutListFailure, both of which hide the progress bar shown above.
                elveZaService.getLedgerCheckInOutDetails(companyObject, customerName, startDate, endDate, this);
            }
        } else {
            Toast.makeText(context, R.string.please_connect_to_internet, Toast.LENGTH_SHORT).show();
            noResult.show();
        }
    }


    /**
     * Rebuilds the grouped list from dateWisePunchInOutMap. The map's size is passed as the
     * section count, one section per day.
     */
    public void setStickyHeaderAdapter() {
        if (Utils.isNotEmpty(dateWisePunchInOutMap)) {
            // Any layout manager from a previous fetch is removed first, so each refresh attaches
            // a new StickyHeaderLayoutManager.
            if (punchLayout.getLayoutManager() != null) {
                punchLayout.setLayoutManager(null);
            }
            // Tapping an image inside a row opens that image full-screen by its URL.
            LedgerCheckInOutDetailAdapter adapter = new LedgerCheckInOutDetailAdapter(context, dateWisePunchInOutMap.size(), dateWisePunchInOutMap, imageUrl -> {
                Intent intent = new Intent(LedgerCheckInOutReportActivity.this, FullScreenImagePreviewActivity.class);
                intent.putExtra("image_url", imageUrl);
                startActivity(intent);
            });

            // Create `StickyHeaderLayoutManager`
            StickyHeaderLayoutManager stickyHeaderLayoutManager = new StickyHeaderLayoutManager();
            punchLayout.setLayoutManager(stickyHeaderLayoutManager);
            // Raises a header to elevation 8 only while it is pinned at the top, which gives it a
            // shadow over the scrolling rows; otherwise elevation is 0.
            stickyHeaderLayoutManager.setHeaderPositionChangedCallback((sectionIndex, header, oldPosition, newPosition) -> header.setElevation(newPosition == StickyHeaderLayoutManager.HeaderPosition.STICKY ? 8f : 0f));
            punchLayout.setAdapter(adapter);
            punchLayout.setNestedScrollingEnabled(false);
        } else {
            punchLayout.setVisibility(View.GONE);
            noResult.show();
        }
    }

    @Override
    public void onDateTimeSelected(long startDate, long endDate, String tag) {
        this.startDate = startDate;
        this.endDate = endDate;
        dateSelectView.setDateAndKey(startDate, endDate, tag);
        getPunchInOutData();
    }

    /**
     * Builds the export request for the format in sharePrintAction. Both PDF and PRINT produce a
     * PDF named with the .pdf extension; PRINT also sets printFile. CSV produces column names and
     * string rows instead of PDF elements. Any other value, or null, returns null.
     */
    private ShareRequest performShareAction() {
        ShareRequest request = new ShareRequest();
        if (sharePrintAction != null) {
            request.subject = customerName + "'s meetings details";
            request.extraEmail = null;
            request.numbers = null;
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    request.printFile = true;
                }
                request.fileName = getFileName(Constants.PDF);
                request.extraText = getExtraText();
                request.elements = getElements();
                request.extraEmail = null;
                request.numbers = null;
            } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                request.fileName = getFileName(Constants.CSV);
                request.extraText = getExtraText();
                request.columnNames = getColumnNames();
                request.rows = getRows();
            } else {
                return null;
            }
            return request;
        }
        return null;
    }

    /**
     * Lays out the PDF as a centred heading, a blank spacer, the table, the same spacer again, and
     * the standard footer. If building the table throws, the error is printed and null is
     * returned.
     */
    private Element[] getElements() {
        try {
            Paragraph p = new Paragraph(bodyText(), ShareUtils.getTextFontLarge());
            p.setAlignment(Element.ALIGN_CENTER);

            // A paragraph of two newlines, used purely as vertical spacing and added twice.
            Paragraph table = new Paragraph("\n\n");
            table.setAlignment(Element.ALIGN_CENTER);

            String stdFooter = ShareUtils.getStdFooter(realm, context);
            Paragraph footer = new Paragraph(stdFooter, ShareUtils.getTextFontLarge());
            return new Element[]{p, table, setPdfBody(), table, footer};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Produces one eight-field row per record, in the order of getColumnNames. Unlike the PDF,
     * time and address are separate columns.
     */
    private ArrayList<String[]> getRows() {
        ArrayList<String[]> rows = new ArrayList<>();
        if (Utils.isNotEmpty(punchInOutDetails)) {
            for (PunchInOutDetail punchInOutDetail : punchInOutDetails) {
                // The name column uses userName when it is set. Otherwise it uses the check-in's
                // ledgerName; the check-out's ledgerName is tried only when there is no check-in
                // at all.
                String customerName = punchInOutDetail.userName;
                if (punchInOutDetail.punchIn != null) {
                    if (!Utils.isNotEmpty(customerName) && Utils.isNotEmpty(punchInOutDetail.punchIn.ledgerName)) {
                        customerName = punchInOutDetail.punchIn.ledgerName;

                    }
                } else if (punchInOutDetail.punchOut != null) {
                    if (!Utils.isNotEmpty(customerName) && Utils.isNotEmpty(punchInOutDetail.punchOut.ledgerName)) {
                        customerName = punchInOutDetail.punchOut.ledgerName;
                    }
                }
                String punchInTime = "", punchInAddress = "";
                if (punchInOutDetail.punchIn != null) {
                    // A punchedAt of 0 or less is treated as not recorded and leaves the time
                    // blank.
                    punchInTime = punchInOutDetail.punchIn.punchedAt > 0 ? DateTimeUtils.formatTime12Hour(punchInOutDetail.punchIn.punchedAt) : "";
                    punchInAddress = Utils.isNotEmpty(punchInOutDetail.punchIn.address) ? punchInOutDetail.punchIn.address : "";
                }
                String punchOutTime = "";
                String punchOutAddress = "";
                if (punchInOutDetail.punchOut != null) {
                    punchOutTime = punchInOutDetail.punchOut.punchedAt > 0 ? DateTimeUtils.formatTime12Hour(punchInOutDetail.punchOut.punchedAt) : "";
                    if (Utils.isNotEmpty(punchInOutDetail.punchOut.address)) {
                        punchOutAddress = punchInOutDetail.punchOut.address;
                    }
                }
                // Stays "0" unless both times are positive. For example, a check-in at 1,000,000
                // ms and a check-out at 4,600,000 ms pass 3,600,000 ms to msToString.
                String diff = "0";

                if (punchInOutDetail.punchIn != null && punchInOutDetail.punchIn.punchedAt > 0L && punchInOutDetail.punchOut != null && punchInOutDetail.punchOut.punchedAt > 0L) {
                    diff = Utils.msToString(punchInOutDetail.punchOut.punchedAt - punchInOutDetail.punchIn.punchedAt);
                }
                // Defaults to a single space rather than an empty string, matching the PDF table's
                // blank comment cell.
                String comment = " ";
                if (punchInOutDetail.punchOut != null && Utils.isNotEmpty(punchInOutDetail.punchOut.comment)) {
                    comment = punchInOutDetail.punchOut.comment;
                }
                rows.add(new String[]{DateTimeUtils.formatDateTimeInDDMMMYYFormat(punchInOutDetail.date), customerName,
                        punchInTime, punchInAddress, punchOutTime, punchOutAddress, diff, comment});
            }
        }
        return rows;
    }

    /**
     * Six relative column widths that add up to 100. The check-in and check-out columns each hold
     * the time followed by the address in a smaller gray font, which is why the PDF has six
     * columns where the CSV has eight.
     */
    private PdfPTable setPdfBody() throws DocumentException {
        PdfPTable table = new PdfPTable(6);
        int[] width = {10, 15, 24, 24, 7, 20};
        table.setWidths(width);
        table.setPaddingTop(20f);
        table.setWidthPercentage(100);

        table.addCell(ShareUtils.addCell("Date", true, Element.ALIGN_CENTER, Element.ALIGN_CENTER, 0f, 0f, 0f, 5f));
        table.addCell(ShareUtils.addCell("User Name", true, Element.ALIGN_CENTER, Element.ALIGN_CENTER, 0f, 0f, 0f, 5f));
        table.addCell(ShareUtils.addCell("Check In Details", true, Element.ALIGN_CENTER, Element.ALIGN_CENTER, 0f, 0f, 0f, 5f));
        table.addCell(ShareUtils.addCell("Check Out Details", true, Element.ALIGN_CENTER, Element.ALIGN_CENTER, 0f, 0f, 0f, 5f));
        table.addCell(ShareUtils.addCell("Time Spent", true, Element.ALIGN_CENTER, Element.ALIGN_CENTER, 0f, 0f, 0f, 5f));
        table.addCell(ShareUtils.addCell("Comment", true, Element.ALIGN_CENTER, Element.ALIGN_CENTER, 0f, 0f, 0f, 5f));
        // Marks the first row as the header, so iText repeats it on each page the table spans.
        table.setHeaderRows(1);

        if (Utils.isNotEmpty(punchInOutDetails)) {
            for (PunchInOutDetail punchInOutDetail : punchInOutDetails) {
                table.addCell(ShareUtils.addCell(DateTimeUtils.formatDateTimeInDDMMMYYFormat(punchInOutDetail.date), false, Element.ALIGN_CENTER, Element.ALIGN_CENTER, 0f, 0f, 0f, 5f));
                // Uses the same name fallback as getRows, so PDF and CSV show the same name.
                String customerName = punchInOutDetail.userName;
                if (punchInOutDetail.punchIn != null) {
                    if (!Utils.isNotEmpty(customerName) && Utils.isNotEmpty(punchInOutDetail.punchIn.ledgerName)) {
                        customerName = punchInOutDetail.punchIn.ledgerName;
                    }
                } else if (punchInOutDetail.punchOut != null) {
                    if (!Utils.isNotEmpty(customerName) && Utils.isNotEmpty(punchInOutDetail.punchOut.ledgerName)) {
                        customerName = punchInOutDetail.punchOut.ledgerName;
                    }
                }

                table.addCell(ShareUtils.addCell(customerName, false, Element.ALIGN_CENTER, Element.ALIGN_CENTER, 0f, 0f, 0f, 5f));

                if (punchInOutDetail.punchIn != null) {
                    String punchInTime = punchInOutDetail.punchIn.punchedAt > 0 ? DateTimeUtils.formatTime12Hour(punchInOutDetail.punchIn.punchedAt) : "";
                    Phrase phrasePunchInTime = new Phrase();
                    phrasePunchInTime.add(new Chunk(punchInTime));
                    // Two newlines separate the time from the address inside one cell.
                    String punchInAddress = "\n\n" + (Utils.isNotEmpty(punchInOutDetail.punchIn.address) ? punchInOutDetail.punchIn.address : "");
                    phrasePunchInTime.add(new Chunk(punchInAddress, ShareUtils.getTextFontSmallGray()));
                    table.addCell(ShareUtils.addCell(phrasePunchInTime, Element.ALIGN_CENTER, null, 0f,
                            0f, 0f, 5f, 0, 0));
                } else {
                    // A missing check-in still adds an empty cell, so every row keeps exactly six
                    // cells and the columns stay aligned.
                    table.addCell(ShareUtils.addCell("", false, Element.ALIGN_CENTER, Element.ALIGN_CENTER, 0f, 0f, 0f, 5f));
                }

                if (punchInOutDetail.punchOut != null) {
                    String punchOutTime = punchInOutDetail.punchOut.punchedAt > 0 ? DateTimeUtils.formatTime12Hour(punchInOutDetail.punchOut.punchedAt) : "";
                    Phrase phrasePunchOutTime = new Phrase();
                    phrasePunchOutTime.add(new Chunk(punchOutTime));
                    String punchOutAddress = "\n\n" + (Utils.isNotEmpty(punchInOutDetail.punchOut.address) ? punchInOutDetail.punchOut.address : "");
                    phrasePunchOutTime.add(new Chunk(punchOutAddress, ShareUtils.getTextFontSmallGray()));
                    table.addCell(ShareUtils.addCell(phrasePunchOutTime, Element.ALIGN_CENTER, null, 0f,
                            0f, 0f, 5f, 0, 0));
                } else {
                    table.addCell(ShareUtils.addCell("", false, Element.ALIGN_CENTER, Element.ALIGN_CENTER, 0f, 0f, 0f, 5f));
                }

                // Calculated the same way as the CSV's time-spent field: "0" unless both times are
                // positive.
                String timeSpent = "0";
                if (punchInOutDetail.punchIn != null && punchInOutDetail.punchIn.punchedAt > 0L && punchInOutDetail.punchOut != null && punchInOutDetail.punchOut.punchedAt > 0L) {
                    timeSpent = Utils.msToString(punchInOutDetail.punchOut.punchedAt - punchInOutDetail.punchIn.punchedAt);
                }
                table.addCell(ShareUtils.addCell(timeSpent, false, Element.ALIGN_CENTER, Element.ALIGN_CENTER, 0f, 0f, 0f, 5f));
                if (punchInOutDetail.punchOut != null && Utils.isNotEmpty(punchInOutDetail.punchOut.comment)) {
                    table.addCell(ShareUtils.addCell(punchInOutDetail.punchOut.comment, false, Element.ALIGN_CENTER, Element.ALIGN_CENTER, 0f, 0f, 0f, 5f));
                } else {
                    table.addCell(ShareUtils.addCell(" ", false, Element.ALIGN_CENTER, Element.ALIGN_CENTER, 0f, 0f, 0f, 5f));
                }
            }
        }
        return table;
    }

    /**
     * The file name comes from the current user's userName, not the customer name. Only the PDF
     * path substitutes "Checking Report" when that name is null.
     */
    private String getFileName(String ext) {
        String fileName = user.userName;
        if (Constants.PDF.equalsIgnoreCase(ext) && fileName == null) {
            fileName = "Checking Report";
        }
        return fileName + "." + ext;
    }

    /**
     * The company name is taken from the record stored in Realm for the current company id. It
     * prefers the mailing name, then the stored name, then the name on the current-company object.
     * If no stored record is found, the heading starts directly with the extra text.
     */
    private String bodyText() {
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        StringBuilder sb = new StringBuilder();
        CompanyObject company = null;
        if (companyObject != null) {
            company = CompanyDao.getByCompanyId(realm, companyObject.realmGet$companyId());
        }
        if (company != null) {
            if (company.realmGet$companyMailingName() != null) {
                sb.append(company.realmGet$companyMailingName());
            } else if (company.realmGet$name() != null) {
                sb.append(company.realmGet$name());
            } else if (companyObject.realmGet$name() != null) {
                sb.append(companyObject.realmGet$name());
            }
        }
        sb.append(getExtraText());
        return sb.toString();
    }

    /**
     * For a customer named "Shop A", this gives a newline, "Shop A's Timeline Report", a blank
     * line, and then the start and end dates joined by " - ". With no customer name, only the date
     * line is produced.
     */
    private String getExtraText() {
        StringBuilder extraText = new StringBuilder();

        if (Utils.isNotEmpty(customerName)) {
            extraText.append("\n");
            extraText.append(customerName).append("'s Timeline Report");
        }
        extraText.append("\n\n")
                .append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(startDate)).append(" - ")
                .append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(endDate));
        return extraText.toString();
    }

    private String[] getColumnNames() {
        return new String[]{"Date", "User Name", "Check In Time", "Check In Address",
                "Check Out Time", "Check Out Address", "Time Spent", "Comment"};
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(LEDGER_CHECK_IN_OUT_REPORT, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

   /**
    * Plain-text sharing is not supported here and always returns null.
    */
   @Override
    public ShareRequest onTextClicked() {
        return null;
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(LEDGER_CHECK_IN_OUT_REPORT, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(LEDGER_CHECK_IN_OUT_REPORT, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public void onLedgerCheckInOutListSuccess(List<PunchInOutDetail> punchInOutList) {
        bizProgressBar.hide();
        if (noResult != null) {
            noResult.hide();
        }
        dateWisePunchInOutMap.clear();
        punchInOutDetails = new ArrayList<>();
        if (Utils.isNotEmpty(punchInOutList)) {
            // Sorting comes before grouping, so the order of the days in the LinkedHashMap, and
            // the order of records within each day, follow the comparator.
            Collections.sort(punchInOutList, new PunchInOutDetail.DateComparator(true));
            for (PunchInOutDetail punchInOutDetail : punchInOutList) {
                // Records with the same formatted date share one list. For example, two records
                // from the same day become one key mapping to a list of two.
                List<PunchInOutDetail> punchInOutDetailList = dateWisePunchInOutMap.get(DateTimeUtils.formatDateTimeInDDMMMYYFormat(punchInOutDetail.date));
                if (punchInOutDetailList == null) {
                    punchInOutDetailList = new ArrayList<>();
                }
                punchInOutDetails.add(punchInOutDetail);
                punchInOutDetailList.add(punchInOutDetail);
                String key = DateTimeUtils.formatDateTimeInDDMMMYYFormat(punchInOutDetail.date);
                dateWisePunchInOutMap.put(key, punchInOutDetailList);
            }
            // The adapter and the totals panel are built only after both collections are filled,
            // since each reads from them.
            setStickyHeaderAdapter();
            setMeetingLayout();
            punchLayout.setVisibility(View.VISIBLE);
            noResult.hide();
        } else {
            meetingLayout.setVisibility(View.GONE);
            punchLayout.setVisibility(View.GONE);
            noResult.show();
        }
    }

    @Override
    public void onLedgerCheckInOutListFailure(String errorMsg, int code) {
        // Resets the list to empty so the share menu reports that there is no data instead of
        // exporting results from an earlier range.
        punchInOutDetails = new ArrayList<>();
        bizProgressBar.hide();
        meetingLayout.setVisibility(View.GONE);
        punchLayout.setVisibility(View.GONE);
        noResult.show();
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The meeting count is the total number of records. The total time adds only records that have
     * both times positive. For example, records lasting 30 and 45 minutes plus one record with no
     * check-out give a count of 3 and a total of 75 minutes.
     */
    private void setMeetingLayout() {
        if (Utils.isNotEmpty(punchInOutDetails)) {
            meetingLayout.setVisibility(View.VISIBLE);
            String count = String.valueOf(punchInOutDetails.size());
            totalMeeting.setText(count);
            long totalTimeMillis = 0;
            for (PunchInOutDetail punchInOutDetail : punchInOutDetails) {
                long punchIn = punchInOutDetail.punchIn != null ? punchInOutDetail.punchIn.punchedAt : 0;
                long punchOut = punchInOutDetail.punchOut != null ? punchInOutDetail.punchOut.punchedAt : 0;
                if (punchIn > 0 && punchOut > 0) {
                    totalTimeMillis += (punchOut - punchIn);
                }
            }
            totalTime.setText(Utils.msToString(totalTimeMillis));
        } else {
            meetingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
