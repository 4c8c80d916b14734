/*
 * Shows a bottom sheet that lets the user export content as PDF, CSV or plain text, or print it,
 * and hands the result to a chosen app. The option list given to newInstance decides which modes
 * appear. Choosing a non-print mode builds an ACTION_SEND intent for that MIME type and fills a
 * grid of apps that accept it. Tapping an app, or choosing print, runs a storage permission check
 * and then dispatches to the file or text builder. Content comes from the OnSharePrintClicked
 * listener as a ShareRequest, and each step reads the intent, target component, selected mode and
 * request left in fields by the step before it.
 */
package in.elveza.view;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.opencsv.CSVWriter;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.PrintAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.fragment.PDFPreviewFragment;
import in.elveza.framework.Injector;
import in.elveza.pojo.Resource;
import in.elveza.pojo.ShareResult;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.SettingUtil;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.utils.extensions.PermissionsExtesionsKt;
import in.elveza.utils.helpers.ShareHelperKt;

import io.realm.Realm;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Also acts as the preview fragment's listener, so a PDF confirmed in the preview comes back
 * through sendPDF and is shared with the same intent.
 */
public class ShareView extends BottomSheetDialogFragment implements PDFPreviewFragment.SharePDFInterface {

    /**
     * Supplies the content for each mode; every call site checks the returned request for null and
     * quietly stops that share, without a toast, when it is null.
     */
    public interface OnSharePrintClicked {

        ShareRequest onPdfClicked();

        ShareRequest onCsvClicked();

        ShareRequest onPrintClicked();

        ShareRequest onTextClicked();
    }

    /**
     * Matched case-insensitively against app labels, not package names, to move those apps to the
     * front of the share grid.
     */
    private static final String WHATSAPP = "whatsapp";
    private static final String GMAIL = "gmail";
    private static final String MESSAGES = "messages";
    /**
     * Reused for every tap on an app and cleared first, so keys from an earlier tap never carry
     * into the next event.
     */
    private final HashMap<String, Object> analyticsAttributes = new HashMap<>();
    @BindView(R.id.pdf_layout)
    public RelativeLayout pdfLayout;
    @BindView(R.id.csv_layout)
    public RelativeLayout csvLayout;
    @BindView(R.id.text_layout)
    public RelativeLayout textLayout;

    @BindView(R.id.print_layout)
    public RelativeLayout printLayout;
    @BindView(R.id.app_layout)
    public LinearLayout appLayout;

    @BindView(R.id.icon_excel)
    public ImageView iconExcel;
    @BindView(R.id.icon_pdf)
    public ImageView iconPdf;
    @BindView(R.id.icon_text)
    public ImageView iconText;
    @BindView(R.id.icon_print)
    public ImageView iconPrint;

    @BindView(R.id.excel_text)
    public TextView excelTextView;
    @BindView(R.id.pdf_text)
    public TextView pdfTextView;
    @BindView(R.id.text_text)
    public TextView textTextView;
    @BindView(R.id.print_text)
    public TextView printTextView;

    /**
     * Filled by the members injector in onCreateView; the package manager, the app grid and every
     * toast depend on it, so none of them may run before injection.
     */
    @Inject
    public Context context;

    /**
     * Replaced by a fresh ACTION_SEND intent each time a non-print mode is chosen; choosing print
     * leaves the previous one in place, and before any non-print choice it is null.
     */
    private Intent intent;
    /**
     * App last tapped in the grid; checkPermissionAndShare turns it into componentName, which then
     * pins the intent to that app.
     */
    private ResolveInfo resolveInfo;
    private PackageManager packageManager;
    /**
     * Mode constant of the last selected option; the branching in checkPermissionAndShare and
     * createPdf compares it case-insensitively.
     */
    private String typeClicked;
    private String voucherType;
    private ShareRequest shareRequest;
    private OnSharePrintClicked onSharePrintClicked;
    private Realm realm;
    private ComponentName componentName;
    private FragmentActivity activity;
    /**
     * Set just before createPdf runs; while true, checkPermissionAndShare skips its PDF, CSV and
     * print branches entirely for this instance.
     */
    private boolean isGettingStoragePermission = false;

    /**
     * The list is stored with putStringArrayList, so the argument must be an ArrayList; any other
     * List implementation fails the cast with ClassCastException.
     */
    public static ShareView newInstance(List<String> optionList) {
        ShareView shareView = new ShareView();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("options", (ArrayList<String>) optionList);
        shareView.setArguments(bundle);
        return shareView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_view, container, false);
        // Views must be bound before the preselection below, which restyles the icon and label
        // views.
        ButterKnife.bind(this, view);
        // Injection supplies context, which the package manager lookup on the next lines and the
        // app grid need.
        Injector.getComponent().inject(this);
        // This Realm is read for the standard share footer and closed in onDestroy.
        realm = RealmUtils.getCurrentRealm();
        packageManager = context.getPackageManager();

        if (getArguments() != null) {
            List<String> optionList = getArguments().getStringArrayList("options");
            // When Utils.isNotEmpty rejects the list, the sheet is dismissed with a toast instead
            // of showing any option.
            if (!Utils.isNotEmpty(optionList)) {
                dismiss();
                Toast.makeText(context, "No share or print option available", Toast.LENGTH_LONG).show();
            } else {
                // Print is offered for any non-empty list, even one with no PDF entry.
                printLayout.setVisibility(View.VISIBLE);
                if (optionList.contains(Constants.PDF)) {
                    pdfLayout.setVisibility(View.VISIBLE);
                }
                if (optionList.contains(Constants.CSV)) {
                    csvLayout.setVisibility(View.VISIBLE);
                }
                if (optionList.contains(Constants.TEXT)) {
                    textLayout.setVisibility(View.VISIBLE);
                }

                // Preselects one mode so the app grid is filled on open, in priority PDF, then
                // CSV, then text; for a list of CSV and text, CSV is selected, and print is never
                // preselected.
                if (optionList.contains(Constants.PDF)) {
                    onPdfClick();
                } else if (optionList.contains(Constants.CSV)) {
                    onCsvClick();
                } else if (optionList.contains(Constants.TEXT)) {
                    onTextClick();
                }
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Closes the Realm opened in onCreateView, which the footer lookups in
        // addExtraTextToIntent and setShareTextIntent use.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Only ever added to analytics events as the Type attribute, and only when non-empty.
     */
    public void setVoucherType(String type) {
        this.voucherType = type;
    }

    /**
     * The activity hosts permission requests, the progress dialog, LiveData observation, the
     * preview and the launched share activities; the listener builds each ShareRequest.
     */
    public void setListeners(FragmentActivity activity, OnSharePrintClicked onSharePrintClicked) {
        this.activity = activity;
        this.onSharePrintClicked = onSharePrintClicked;
    }

    @OnClick(R.id.pdf_layout)
    public void onPdfClick() {
        onShareViaOptionClicked(iconPdf, "application/pdf", Constants.PDF, pdfTextView);
    }

    @OnClick(R.id.csv_layout)
    public void onCsvClick() {
        onShareViaOptionClicked(iconExcel, "text/csv", Constants.CSV, excelTextView);
    }

    @OnClick(R.id.text_layout)
    public void onTextClick() {
        onShareViaOptionClicked(iconText, "text/plain", Constants.TEXT, textTextView);
    }

    @OnClick(R.id.print_layout)
    public void onPrintClick() {
        onShareViaOptionClicked(iconPrint, null, Constants.PRINT, printTextView);
    }

    /**
     * Resets all four icons and labels, then highlights the chosen one with a white circle and
     * white text, so exactly one option looks selected.
     */
    private void onShareViaOptionClicked(ImageView selectedImageview, String type, String typeClicked, TextView selectedTextView) {
        Circle selectedCircle = new Circle(Color.WHITE);
        Circle circleGrey = new Circle(Color.TRANSPARENT);
        iconPdf.setBackground(circleGrey);
        iconExcel.setBackground(circleGrey);
        iconText.setBackground(circleGrey);
        iconPrint.setBackground(circleGrey);

        pdfTextView.setTextColor(getResources().getColor(R.color.black_almost));
        excelTextView.setTextColor(getResources().getColor(R.color.black_almost));
        textTextView.setTextColor(getResources().getColor(R.color.black_almost));
        printTextView.setTextColor(getResources().getColor(R.color.black_almost));

        selectedImageview.setBackground(selectedCircle);
        selectedTextView.setTextColor(getResources().getColor(R.color.white));

        this.typeClicked = typeClicked;

        // Print has no target app, so it goes straight to the permission step; other modes clear
        // the previous app grid and list the apps that accept ACTION_SEND with this MIME type.
        if (selectedImageview.getId() == iconPrint.getId()) {
            checkPermissionAndShare();
        } else {
            appLayout.removeAllViewsInLayout();
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType(type);
            populateShareApplicationsView();
        }
    }

    /**
     * Orders matching apps with the WHATSAPP label first, GMAIL and MESSAGES after it, then all
     * others in query order, and lays them out three per row. For labels A, WHATSAPP, GMAIL, B the
     * first row shows WHATSAPP, GMAIL, A and the second row shows B.
     */
    private void populateShareApplicationsView() {
        if (packageManager != null) {
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
            List<ResolveInfo> nonWhatsAppList = new ArrayList<>();
            List<ResolveInfo> filteredResolveInfoList = new ArrayList<>();

            if (Utils.isNotEmpty(resolveInfoList)) {
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    String appName = resolveInfo.loadLabel(packageManager).toString();
                    if (WHATSAPP.equalsIgnoreCase(appName)) {
                        // Inserted at index 0, so when several labels match, the last one queried
                        // ends up first.
                        filteredResolveInfoList.add(0, resolveInfo);
                    } else if (GMAIL.equalsIgnoreCase(appName)) {
                        filteredResolveInfoList.add(resolveInfo);
                    } else if (MESSAGES.equalsIgnoreCase(appName)) {
                        filteredResolveInfoList.add(resolveInfo);
                    } else {
                        nonWhatsAppList.add(resolveInfo);
                    }
                }
            }

            if (Utils.isNotEmpty(nonWhatsAppList)) {
                filteredResolveInfoList.addAll(nonWhatsAppList);
            }

            View outerLayout = LayoutInflater.from(context).inflate(R.layout.view_generic_share_item_outer, null, false);
            LinearLayout outerLinearLayout = outerLayout.findViewById(R.id.linear_layout);

            // Counts down once per app so the last, possibly partial row is still added; with 7
            // apps the rows hold 3, 3 and 1.
            int count = filteredResolveInfoList.size();

            if (Utils.isNotEmpty(filteredResolveInfoList)) {
                for (final ResolveInfo info : filteredResolveInfoList) {
                    View innerLayout = LayoutInflater.from(context).inflate(R.layout.view_generic_share_item_inner, null, false);
                    ImageView iconImageView = innerLayout.findViewById(R.id.app_icon);
                    TextView appNameTextView = innerLayout.findViewById(R.id.app_name);
                    iconImageView.setImageDrawable(info.loadIcon(packageManager));
                    appNameTextView.setText(info.loadLabel(packageManager));

                    // Zero width with weight 1 splits each row evenly between its items.
                    LinearLayout.LayoutParams semiLayoutParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                            1.f);
                    innerLayout.setLayoutParams(semiLayoutParam);

                    // Logs the share event with mode and app label, remembers the tapped app and
                    // moves on to the permission step, but only while the mode is PDF, CSV or
                    // text.
                    innerLayout.setOnClickListener(view -> {
                        TextView appTextView = view.findViewById(R.id.app_name);

                        analyticsAttributes.clear();
                        if (Utils.isNotEmpty(voucherType)) {
                            analyticsAttributes.put("Type", voucherType);
                        }
                        analyticsAttributes.put("Mode", typeClicked);
                        analyticsAttributes.put("Channel", appTextView.getText().toString());
                        Analytics.logEvent("Share", analyticsAttributes);

                        resolveInfo = info;
                        if (Constants.PDF.equalsIgnoreCase(typeClicked) || Constants.CSV.equalsIgnoreCase(typeClicked) || Constants.TEXT.equalsIgnoreCase(typeClicked)) {
                            checkPermissionAndShare();
                        }
                    });

                    outerLinearLayout.addView(innerLayout);
                    count--;
                    // A row is attached when it holds three items or the last app has been added,
                    // and a fresh outer row is inflated for the items that follow.
                    if (outerLinearLayout.getChildCount() == 3 || count == 0) {
                        appLayout.addView(outerLayout);
                        outerLayout = LayoutInflater.from(context).inflate(R.layout.view_generic_share_item_outer, null, false);
                        outerLinearLayout = outerLayout.findViewById(R.id.linear_layout);
                    }
                }
            } else {
                Toast.makeText(context, "Sorry, no apps found to share", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Sorry, no apps found to share", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolves the tapped app to a component, then checks storage permission before createPdf for
     * PDF, CSV and print, while text builds and sends its intent directly. Whatever branch ran,
     * the sheet is dismissed at the end if Utils.isActivityRunning accepts the host activity.
     */
    private void checkPermissionAndShare() {
        ActivityInfo activityInfo = resolveInfo != null ? resolveInfo.activityInfo : null;
        if (activityInfo != null) {
            // componentName keeps its earlier value when no app has been tapped, as on a direct
            // print choice.
            componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
        }
        if (Constants.PDF.equalsIgnoreCase(typeClicked) || Constants.CSV.equalsIgnoreCase(typeClicked) || Constants.PRINT.equalsIgnoreCase(typeClicked)) {
            if (!isGettingStoragePermission) {
                // Below API 23 storage permission is granted at install time, so the file is built
                // without asking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Utils.isActivityRunning(activity)) {
                        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                        String[] requiredPermissions = PermissionsExtesionsKt.requiredPermissions(activity, permissions);
                        // Nothing is left to request, so building starts now.
                        if (requiredPermissions.length == 0) {
                            isGettingStoragePermission = true;
                            createPdf();
                        } else if (PermissionsExtesionsKt.shouldShowRational(activity, requiredPermissions)) {
                            if (Utils.isActivityRunning(activity)) {
                                // The dialog's callback only shows a toast, whichever button is
                                // pressed; the share does not continue from here.
                                PermissionsExtesionsKt.showRationalDialog(activity, "Please grant permission",
                                        getResources().getString(R.string.storage_permission_text), "Settings", "Cancel",
                                        isPositive -> Toast.makeText(context, "Storage permissions required to create pdf!", Toast.LENGTH_LONG).show());
                            }
                        } else {
                            // Request code 1 goes to the host activity's permission callback;
                            // nothing in this class resumes the share after the user answers.
                            activity.requestPermissions(permissions, 1);
                        }
                    }
                } else {
                    isGettingStoragePermission = true;
                    createPdf();
                }
            }
        } else if (Constants.TEXT.equalsIgnoreCase(typeClicked)) {
            // Text needs a target app; the intent is pinned to it, and the listener's text request
            // fills the extras before launch.
            if (componentName != null) {
                if (onSharePrintClicked != null) {
                    intent.setComponent(componentName);
                    shareRequest = onSharePrintClicked.onTextClicked();
                    if (shareRequest != null) {
                        setShareTextIntent();
                    }
                }
            } else {
                Toast.makeText(context, "Not possible to share using this app", Toast.LENGTH_LONG).show();
            }
        }

        if (Utils.isActivityRunning(getActivity())) {
            dismiss();
        }
    }

    /**
     * Dispatches on the selected mode. Print asks the listener for a print request and needs no
     * target app, while PDF and CSV need a tapped app and pin the intent to it before building the
     * file; the CSV branch writes its file through shareCsv.
     */
    private void createPdf() {
        if (Constants.PRINT.equalsIgnoreCase(typeClicked) || Constants.PDF.equalsIgnoreCase(typeClicked)) {
            if (Constants.PRINT.equalsIgnoreCase(typeClicked)) {
                if (onSharePrintClicked != null) {
                    shareRequest = onSharePrintClicked.onPrintClicked();
                    if (shareRequest != null) {
                        addExtraTextToIntent();
                        sharePrintPdf();
                    }
                }
            } else if (Constants.PDF.equalsIgnoreCase(typeClicked)) {
                if (componentName != null) {
                    if (onSharePrintClicked != null) {
                        intent.setComponent(componentName);
                        shareRequest = onSharePrintClicked.onPdfClicked();
                        if (shareRequest != null) {
                            addExtraTextToIntent();
                            sharePrintPdf();
                        }
                    }
                } else {
                    Toast.makeText(context, "Not possible to share using this app", Toast.LENGTH_LONG).show();
                }
            }
        } else if (Constants.CSV.equalsIgnoreCase(typeClicked)) {
            if (componentName != null) {
                if (onSharePrintClicked != null) {
                    intent.setComponent(componentName);
                    shareRequest = onSharePrintClicked.onCsvClicked();
                    if (shareRequest != null) {
                        addExtraTextToIntent();
                        shareCsv();
                    }
                }
            } else {
                Toast.makeText(context, "Not possible to share using this app", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shares a request supplied later by the caller, reusing the intent and component from the
     * earlier app tap, so a non-print mode must have been chosen first for intent to exist.
     * Afterwards the sheet is dismissed, as in checkPermissionAndShare.
     */
    public void sharePdfForAsync(ShareRequest shareRequest) {
        this.shareRequest = shareRequest;
        if (intent.getComponent() != null) {
            addExtraTextToIntent();
            sharePrintPdf();
        } else {
            Toast.makeText(context, "Not possible to share using this app", Toast.LENGTH_LONG).show();
        }
        if (Utils.isActivityRunning(getActivity())) {
            dismiss();
        }
    }

    /**
     * Same steps as sharePdfForAsync, but the request is written out as a CSV file.
     */
    public void shareCsvForAsync(ShareRequest shareRequest) {
        this.shareRequest = shareRequest;
        if (intent.getComponent() != null) {
            addExtraTextToIntent();
            shareCsv();
        } else {
            Toast.makeText(context, "Not possible to share using this app", Toast.LENGTH_LONG).show();
        }
        if (Utils.isActivityRunning(getActivity())) {
            dismiss();
        }
    }

    /**
     * Same steps for text; addExtraTextToIntent and setShareTextIntent put the same EXTRA_TEXT
     * value, so the second put simply overwrites the first.
     */
    public void shareTextForAsync(ShareRequest shareRequest) {
        this.shareRequest = shareRequest;
        if (intent.getComponent() != null) {
            addExtraTextToIntent();
            setShareTextIntent();
        } else {
            Toast.makeText(context, "Not possible to share using this app", Toast.LENGTH_LONG).show();
        }
        if (Utils.isActivityRunning(getActivity())) {
            dismiss();
        }
    }

    /**
     * Print needs no target app, so there is no component check; addExtraTextToIntent skips its
     * work when intent is still null.
     */
    public void printPdfForAsync(ShareRequest shareRequest) {
        this.shareRequest = shareRequest;
        addExtraTextToIntent();
        sharePrintPdf();
        if (Utils.isActivityRunning(getActivity())) {
            dismiss();
        }
    }

    /**
     * Writes the optional header as a one-cell row, then the column names, then each data row, and
     * shares the file only after close has flushed it; an IOException shows a toast and nothing is
     * shared.
     */
    private void shareCsv() {
        CSVWriter csvWriter;
        try {
            // Slashes and commas are stripped from the name, so Inv/01,A becomes Inv01A; the
            // change is made on the request object itself.
            shareRequest.fileName = shareRequest.fileName.replace("/", "").replace(",", "");
            File csvFile = Utils.getFile(context, "ElveZa", shareRequest.fileName, true);
            // An existing file is deleted first, so the writer opened in append mode still starts
            // on an empty file.
            if (csvFile.exists() && !csvFile.isDirectory()) {
                csvFile.delete();
                FileWriter fileWriter = new FileWriter(csvFile.getAbsoluteFile(), true);
                csvWriter = new CSVWriter(fileWriter);
            } else {
                csvWriter = new CSVWriter(new FileWriter(csvFile.getAbsoluteFile()));
            }

            String fileHeader = shareRequest.fileHeader;
            if (Utils.isNotEmpty(fileHeader)) {
                csvWriter.writeNext(new String[]{fileHeader});
            }

            csvWriter.writeNext(shareRequest.columnNames);

            for (String[] row : shareRequest.rows) {
                csvWriter.writeNext(row);
            }
            csvWriter.close();
            shareFile(csvFile);
        } catch (IOException e) {
            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Starts PDF creation and reacts to the LiveData result; observing with the activity rather
     * than this sheet keeps the observer alive after the sheet dismisses itself. On success a
     * print result goes to the print manager, and other results are either previewed or shared,
     * depending on the PDF preview setting.
     */
    private void sharePrintPdf() {
        ProgressDialog progressDialog = AlerterExtensionsKt.showProgressDialog(activity, "", "Creating PDF...");
        LiveData<Resource<ShareResult>> resultLiveData = ShareHelperKt.createPdfAsync(context, shareRequest);
        resultLiveData.observe(activity, pdfFile -> {
            // Statuses other than SUCCESS and ERROR are ignored, which leaves the progress dialog
            // showing.
            switch (pdfFile.getStatus()) {
                case SUCCESS: {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Data must be present on SUCCESS; a null would throw NullPointerException
                    // here.
                    ShareResult shareResult = Objects.requireNonNull(pdfFile.getData());
                    File file = shareResult.getFile();
                    if (shareResult.isPrint()) {
                        openPrintManager(activity, file, shareResult.getFileName());
                    } else {
                        if (SettingUtil.getPdfPreview())
                            previewPDF(file.getAbsolutePath());
                        else
                            shareFile(file);
                    }
                    break;
                }
                case ERROR: {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    AlerterExtensionsKt.showShortToast(context, pdfFile.getMessage());
                    break;
                }
                default:
                    break;
            }
        });
    }

    /**
     * Passing null attributes lets the print framework use its defaults; if no PrintManager is
     * returned, nothing is printed and no message is shown.
     */
    private static void openPrintManager(FragmentActivity activity, File file, String jobName) {
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        if (printManager != null) {
            PrintDocumentAdapter printAdapter = new PrintAdapter(file, jobName);
            printManager.print(jobName, printAdapter, null);
        }
    }

    /**
     * Called back from the preview fragment, which receives this instance in previewPDF; the path
     * becomes a File and is shared with the current intent.
     */
    @Override
    public void sendPDF(String pdfPath) {
        File pdfFile = new File(pdfPath);
        shareFile(pdfFile);
    }

    /**
     * Shown only while the activity is running and its fragment manager has not saved state, since
     * showing a dialog fragment after that throws IllegalStateException; otherwise the preview is
     * silently skipped.
     */
    private void previewPDF(String pdfPath) {
        if (Utils.isActivityRunning(activity)) {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                PDFPreviewFragment pdfPreviewFragment = PDFPreviewFragment.getInstance(pdfPath);
                pdfPreviewFragment.setListener(this);
                pdfPreviewFragment.show(fm, "PDFPreview");
            }
        }
    }

    /**
     * The content URI comes from FileProvider with the authority package name plus .provider, so a
     * provider with that authority must be declared, and the read grant lets the chosen app open
     * the file. The intent is launched through a chooser, and any failure to start it is caught
     * and shown as a toast.
     */
    private void shareFile(File fileToShare) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", fileToShare);
        if (uri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        if (shareRequest.subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, shareRequest.subject);
        }
        if (shareRequest.extraEmail != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{shareRequest.extraEmail});
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooser = Intent.createChooser(intent, null);
        try {
            activity.startActivity(chooser);
        } catch (Exception e) {
            Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Fills subject, text with footer, email and the address extra, then starts the intent
     * directly, without a chooser, since it is already pinned to the tapped app.
     */
    private void setShareTextIntent() {
        if (shareRequest.subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, shareRequest.subject);
        }
        if (shareRequest.extraText != null) {
            intent.putExtra(Intent.EXTRA_TEXT, shareRequest.extraText + "\n\n" + ShareUtils.getStdFooter(realm, context));
        }
        if (shareRequest.extraEmail != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{shareRequest.extraEmail});
        }
        if (shareRequest.numbers != null) {
            // Each number is followed by a comma, so 123 and 456 give 123,456, with the final
            // comma included.
            StringBuilder unitedNumbers = new StringBuilder();
            for (String number : shareRequest.numbers) {
                unitedNumbers.append(number);
                unitedNumbers.append(",");
            }

            intent.putExtra("address", unitedNumbers.toString());
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Adds the body text, a blank line and the standard footer; does nothing when the request or
     * intent is missing or the text is empty, which leaves any earlier EXTRA_TEXT in place.
     */
    public void addExtraTextToIntent() {
        if (shareRequest != null && intent != null) {
            if (Utils.isNotEmpty(shareRequest.extraText)) {
                intent.putExtra(Intent.EXTRA_TEXT, shareRequest.extraText + "\n\n" + ShareUtils.getStdFooter(realm, context));
            }
        }
    }
}
