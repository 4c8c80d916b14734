package in.elveza.fragment.autoshare.presenter;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.activity.EwayDetailActivity;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.AssetSharingBottomSheetFragment;
import in.elveza.fragment.AssetSharingMoreOptionsBottomSheetFragment;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.fragment.EInvoiceCancelledBottomSheetFragment;
import in.elveza.fragment.InvoiceAutoShareInfoBottomSheetFragment;
import in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet;
import in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidget;
import in.elveza.fragment.common.banner.BannerPages;
import in.elveza.fragment.common.banner.HeaderBannerFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.EInvoiceConfig;
import in.elveza.pojo.realm.EInvoiceDetail;
import in.elveza.pojo.realm.Invoice;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.utils.extensions.PermissionsExtesionsKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.utils.helpers.ShareHelperKt;
import in.elveza.view.GetPaymentLinkDialog;

import io.realm.Realm;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceItemDetailActivity extends ActivityBase implements CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack, InvoiceAutoShareInfoBottomSheetFragment.ActionLayoutCallback, ImageUtils.OnFileDownload, InvoiceAutoShareBottomSheet.Callback, InvoiceAutoShareStatusWidget.ActionCallback, EInvoiceCancelledBottomSheetFragment.Listener {

    /**
     * This is non-null only while the share sheet is showing. The sheet's onDismiss clears it.
     */
    private AssetSharingBottomSheetFragment shareSheet;

    @BindView(R.id.e_invoice_banner)
    public RelativeLayout eInvoiceBanner;

    @BindView(R.id.txt_e_invoice_status)
    public TextView eInvoiceStatusTxt;

    @BindView(R.id.banner_container)
    public FrameLayout bannerContainer;

    @BindView(R.id.auto_share_status_container)
    public FrameLayout autoShareStatusContainer;

    @BindView(R.id.know_more_widget_container)
    public FrameLayout knowMoreWidgetContainer;

    @BindView(R.id.tv_share_now_button_text)
    public TextView shareNowButtonTextView;

    private Invoice invoice;
    private Realm realm;
    private Customer partyLedger;
    private boolean useNoiseLessFields = false;
    private CompanyObject currentCompany;

    private long ackDateEInvoice;
    private String irnEInvoice;
    private String ackNoEInvoice;
    private String qrCodeEInvoice;
    private String invoiceEInvoiceType;
    private String referralScreen;
    private boolean isEInvoiceCancelled = false;
    private boolean isEInvoiceGenerated = false;

    /**
     * An empty label leaves the layout's own button text unchanged.
     */
    private void updateButtonText() {
        String buttonText = getShareButtonText();
        if (Utils.isNotEmpty(buttonText)) {
            shareNowButtonTextView.setText(String.format(getString(R.string.share_invoice_cta_text_format), buttonText));
        }
    }

    /**
     * Sets the banner to one of three states: generated, unavailable, or hidden. Each path sets
     * isEInvoiceGenerated and invoiceEInvoiceType before calling updateButtonText, because
     * getShareButtonText reads that flag. Moving updateButtonText above those assignments would
     * show a stale label.
     */
    private void addEInvoiceBannerWidget() {
        CompanyObject company = CompanyDao.getByCompanyId(realm, currentCompany.realmGet$companyId());
        if (company != null) {
            final EInvoiceConfig eInvoiceConfig = company.realmGet$eInvoiceConfig();
            if (eInvoiceConfig != null) {
                boolean eInvoiceApplicable = eInvoiceConfig.realmGet$eInvoiceApplicable();
                long eInvoiceApplicable_from = eInvoiceConfig.realmGet$eInvoiceApplicableFrom();
                // Invoices dated before the applicable-from date skip the banner entirely. They
                // end as "Normal" through the fallthrough path.
                if (eInvoiceApplicable && (invoice.realmGet$date() >= eInvoiceApplicable_from)) {
                    ViewExtensionsKt.visible(eInvoiceBanner);

                    final EInvoiceDetail eInvoice = invoice.realmGet$eInvoiceDetail();

                    // Either an IRN or an acknowledgement number counts as generated. A cancelled
                    // e-invoice still takes this branch, and its cancelled flag is only captured
                    // here for checkPermission to read later.
                    if (eInvoice != null && (Utils.isNotEmpty(eInvoice.realmGet$irn()) || Utils.isNotEmpty(eInvoice.realmGet$ackNo()))) {
                        ackDateEInvoice = eInvoice.realmGet$ackDate();
                        irnEInvoice = eInvoice.realmGet$irn();
                        isEInvoiceCancelled = eInvoice.realmGet$isCancelled();
                        ackNoEInvoice = eInvoice.realmGet$ackNo();
                        qrCodeEInvoice = eInvoice.realmGet$qrCode();
                        isEInvoiceGenerated = true;
                        invoiceEInvoiceType = "E-Invoice";

                        eInvoiceBanner.setBackgroundColor(context.getResources().getColor(R.color.success_main));
                        eInvoiceStatusTxt.setText(context.getString(R.string.e_invoice_generated));
                        eInvoiceStatusTxt.setTextColor(context.getResources().getColor(R.color.white));
                        eInvoiceStatusTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_voucher_success, 0, 0, 0);
                        logAssetSharingEvent("Screenview", null, "Generated");
                        updateButtonText();
                        return;
                    }

                    final String partyGstin = partyLedger.realmGet$partyGstIn();
                    final String gstRegistrationType = partyLedger.realmGet$gstRegistrationType();
                    final boolean fromSalesAccountGroup = invoice.isFromSalesAccountGroup(realm, useNoiseLessFields);
                    final List<Customer> masterRealmResults = CustomerDao.getByGroupList(realm, Customer.getSundryGroups());
                    boolean isSundryDebtor = false;
                    if (Utils.isNotEmpty(masterRealmResults)) {
                        for (Customer customer : masterRealmResults) {
                            // Sundry-debtor status is matched by ledger name, ignoring case, not
                            // by id.
                            if (customer.realmGet$name().equalsIgnoreCase(partyLedger.realmGet$name())) {
                                isSundryDebtor = true;
                                break;
                            }
                        }
                    }

                    // All three tests must pass: the party has a GSTIN or a Regular or Composite
                    // registration, the party is a sundry debtor, and the voucher is from a sales
                    // account group. If any one fails, control drops to the hidden-banner path
                    // below.
                    if ((Utils.isNotEmpty(partyGstin) || "Regular".equalsIgnoreCase(gstRegistrationType)
                            || "Composite".equalsIgnoreCase(gstRegistrationType))
                            && isSundryDebtor && fromSalesAccountGroup) {
                        long dateOfSync = eInvoiceConfig.realmGet$dateOfSync();
                        eInvoiceBanner.setBackgroundColor(context.getResources().getColor(R.color.warning_light));
                        eInvoiceStatusTxt.setTextColor(context.getResources().getColor(R.color.black_main));
                        eInvoiceStatusTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_voucher_issue, 0, 0, 0);
                        String eInvoiceState = "Unavailable-TryOnTally";
                        // An invoice dated after the last sync asks the user to generate it on
                        // Tally. One dated on or before the sync date asks for a resync. For
                        // example, a sync time of 100 with an invoice date of 150 gives the Tally
                        // message.
                        if (dateOfSync < invoice.realmGet$date()) {
                            eInvoiceStatusTxt.setText(context.getString(R.string.e_invoice_unavailable_generate_on_tally));
                        } else {
                            eInvoiceStatusTxt.setText(context.getString(R.string.e_invoice_unavailable_resync_data));
                            eInvoiceState = "Unavailable-ResyncData";
                        }
                        isEInvoiceGenerated = false;
                        invoiceEInvoiceType = "Normal";
                        ViewExtensionsKt.visible(eInvoiceBanner);
                        logAssetSharingEvent("Screenview", null, eInvoiceState);
                        updateButtonText();
                        return;
                    }
                }
            }
        }
        // This is reached when the company or config is missing, e-invoicing does not apply, or
        // the party tests fail. The share button then keeps its non-e-invoice label.
        isEInvoiceGenerated = false;
        invoiceEInvoiceType = "Normal";
        ViewExtensionsKt.gone(eInvoiceBanner);
        logAssetSharingEvent("Screenview", null, null);
        updateButtonText();
    }

    private void addAutoShareStatusWidget(final String invoiceId) {
        autoShareStatusContainer.setVisibility(View.VISIBLE);
        // replace keeps a single widget in the container when this is called again.
        // commitAllowingStateLoss lets the commit go through after state is saved, at the cost of
        // losing it on restore.
        getSupportFragmentManager().beginTransaction().replace(autoShareStatusContainer.getId(), InvoiceAutoShareStatusWidget.Companion.getInstance(invoiceId)).commitAllowingStateLoss();
    }

    private void addBannerWidget() {
        bannerContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(bannerContainer.getId(), HeaderBannerFragment.Companion.getInstance(BannerPages.INVOICE_DETAIL_PAGE, true)).commitAllowingStateLoss();
    }

    @Override
    public Map<String, Object> getAnalyticsMeta() {
        return new HashMap<>();
    }

    /**
     * The fragment is removed before the container is hidden so it does not stay attached while
     * invisible.
     */
    private void hideAutoShareKnowMoreBannerWidget() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.know_more_widget_container);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        knowMoreWidgetContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityExtensionsKt.logEvent(this, "BackButton");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any id other than settings or share, including the toolbar home button, backs out of the
        // screen. Every item is reported as handled.
        switch (item.getItemId()) {
            case R.id.menu_setting:
                Map<String, Object> eventParams = new HashMap<>();
                eventParams.put("InvoiceNumber", invoice.realmGet$_id());
                ActivityExtensionsKt.logEvent(this, "settings", eventParams);
                // The share sheet's customize action passes 500 here instead.
                redirectToShareSettings(-1);
                return true;
            case R.id.menu_share:
                shareNowClicked();
                return true;
            default:
                onBackPressed();
        }
        return true;
    }

    /**
     * The Realm instance is closed before super, so nothing that runs after this should read
     * invoice or partyLedger.
     */
    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * A generated e-invoice takes precedence over the voucher type. Sales vouchers are checked
     * against Credit Note types. Every other type is checked against Debit Note types. If none
     * match, the string resource default is kept.
     */
    private String getShareButtonText() {
        String invoiceText = context.getString(R.string.invoice_cta_text);
        if (isEInvoiceGenerated) {
            invoiceText = "E-Invoice";
        } else if ("Sales".equalsIgnoreCase(invoice.realmGet$type())) {
            List<String> creditNoteList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
            if (creditNoteList.contains(invoice.realmGet$customType())) {
                invoiceText = "CREDIT NOTE";
            }
        } else {
            List<String> debitNoteList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
            if (debitNoteList.contains(invoice.realmGet$customType())) {
                invoiceText = "DEBIT NOTE";
            }
        }
        return invoiceText;
    }

    /**
     * Runtime permission checks apply only from API 23. Below that, storage access is granted at
     * install and the share goes straight ahead. Both branches choose between the same two
     * actions.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (Utils.isActivityRunning(this)) {
                String[] permissions = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                String[] missingPermissions = PermissionsExtesionsKt.requiredPermissions(this, permissions);
                if (missingPermissions.length == 0) {
                    // This needs both an attached e-invoice detail and the cancelled flag. The
                    // flag is set only in the generated branch of addEInvoiceBannerWidget, so it
                    // stays false until that branch has run.
                    if (invoice.realmGet$eInvoiceDetail() != null && isEInvoiceCancelled) {
                        openEInvoiceCancelledBottomSheet();
                    } else {
                        createPDFAndPreview();
                    }
                } else {
                    if (PermissionsExtesionsKt.shouldShowRational(this, missingPermissions)) {
                        if (Utils.isActivityRunning(this)) {
                            // Choosing Cancel in the rationale dialog only shows a toast. The PDF
                            // is not created.
                            PermissionsExtesionsKt.showRationalDialog(this, "Please grant permission", getResources().getString(R.string.storage_permission_text), "Settings", "Cancel", view -> AlerterExtensionsKt.showShortToast(context, "Storage permissions required to create pdf!"));
                        }
                    } else {
                        // Request code 1 identifies this storage request.
                        requestPermissions(permissions, 1);
                    }
                }
            }
        } else {
            if (invoice.realmGet$eInvoiceDetail() != null && isEInvoiceCancelled) {
                openEInvoiceCancelledBottomSheet();
            } else {
                createPDFAndPreview();
            }
        }
    }

    private void openEInvoiceCancelledBottomSheet() {
        EInvoiceCancelledBottomSheetFragment.showDialog(this, getSupportFragmentManager(), getCurrentScreen());
    }

    private void createPDFAndPreview() {
        final ShareRequest request = getShareRequest(false);
        File file = ShareHelperKt.createPdf(context, request);
        // A null file means PDF creation failed. The user gets a toast and no sheet is opened.
        if (file != null) {
            showAssetSharingSheet(file.getAbsolutePath());
        } else {
            AlerterExtensionsKt.showShortToast(context, "Something went wrong!");
        }
    }

    private void showAssetSharingSheet(
            final String outputFileLocation) {
        if (Utils.isActivityRunning(this)) {
            shareSheet = AssetSharingBottomSheetFragment.showDialog(currentCompany.realmGet$companyId(), currentCompany.realmGet$subscriptionId(), AssetSharingBottomSheetFragment.Type.INVOICE, "Button", invoice.realmGet$_id(), invoiceEInvoiceType, invoice.realmGet$type(), outputFileLocation, false, true, new AssetSharingBottomSheetFragment.Listener() {
                @Override
                public void customize() {
                    redirectToShareSettings(500);
                }

                @Override
                public void shareWithApp(AssetSharingBottomSheetFragment.Format format, String appPackage) {
                    switch (format) {
                        case PDF:
                            // The PDF is rebuilt for each share rather than reusing the file path
                            // the sheet was opened with.
                            final ShareRequest request = getShareRequest(false);
                            ShareHelperKt.sharePDF(context, InvoiceItemDetailActivity.this, request.subject, request.extraEmail, request.extraText, ShareHelperKt.createPdf(context, request), realm, appPackage);
                            break;
                        case TEXT:
                            ShareHelperKt.shareText(context, InvoiceItemDetailActivity.this, getTextShareRequest(), realm, appPackage);
                            break;
                    }
                }

                @Override
                public void showMore(AssetSharingBottomSheetFragment.Format format, String mode, String invoiceId, String ctaType, String type, String companyId, String subscriptionId) {
                    showMoreShareOptionsSheet(format, mode, invoiceId, ctaType, type, companyId, subscriptionId);
                }

                @Override
                public void print() {
                    choosePrintOption();
                }

                @Override
                public void onDismiss() {
                    shareSheet = null;
                }
            }, getSupportFragmentManager(), "InvoiceItemDetailActivity");
        }
    }

    private void showMoreShareOptionsSheet(final AssetSharingBottomSheetFragment.Format format, final String mode, final String invoiceId, final String ctaType, final String type, final String companyId, final String subscriptionId) {
        if (Utils.isActivityRunning(this)) {
            // The more-options sheet also receives referralScreen, which the main sheet does not
            // pass.
            AssetSharingMoreOptionsBottomSheetFragment.showDialog(format, mode, invoiceId, ctaType, referralScreen, type, companyId, subscriptionId, (format1, appPackage) -> {
                switch (format1) {
                    case PDF:
                        final ShareRequest request = getShareRequest(false);
                        ShareHelperKt.sharePDF(context, InvoiceItemDetailActivity.this, request.subject, request.extraEmail, request.extraText, ShareHelperKt.createPdf(context, request), realm, appPackage);
                        break;
                    case TEXT:
                        ShareHelperKt.shareText(context, InvoiceItemDetailActivity.this, getTextShareRequest(), realm, appPackage);
                        break;
                }
            }, getSupportFragmentManager(), "InvoiceItemDetailActivity");
        }
    }


    /**
     * The status text, the e-way bill banner and the view-detail link all open the same detail
     * screen, keyed by the invoice id.
     */
    @OnClick({R.id.txt_e_invoice_status, R.id.e_way_bill_banner, R.id.eway_status_txt, R.id.view_detail_txt_e_invoice})
    public void intentToEwayDetailScreen() {
        Intent startEwayDetailActivity = new Intent(context, EwayDetailActivity.class);
        startEwayDetailActivity.putExtra("id", invoice.realmGet$_id());
        startActivity(startEwayDetailActivity);
    }

    @OnClick(R.id.tv_share_now_button_text)
    public void shareNowClicked() {
        logAssetSharingEvent("ShareInvoice", "Sales", null);
        shareInvoice();
    }

    private void shareInvoice() {
        checkPermission();
    }

    /**
     * This returns true when the custom type sits under either the Credit Note or the Debit Note
     * parent, whatever the voucher's own type is.
     */
    private boolean checkIfCreditDebitNoteVoucher() {
        boolean isCreditNoteVoucher = false;
        final List<String> creditNoteList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
        if (creditNoteList.contains(invoice.realmGet$customType())) {
            isCreditNoteVoucher = true;
        }
        final List<String> debitNoteList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
        return debitNoteList.contains(invoice.realmGet$customType()) || isCreditNoteVoucher;
    }

}
