/*
 * Robolectric tests drive the share and print settings screens against one stub server, held in a
 * static field. Each test opens the synced company, then opens a settings screen directly or
 * reaches it by tapping rows with tapRow and taking the started screen with next(). The tests
 * check toasts, company-scoped LocalConfig keys, a Realm-backed footer and the server's request
 * log. One test cuts the user's roles down to the report role, so company-level saves are refused
 * while the regards message still saves.
 */
package in.elveza.activity;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.field;
import static in.elveza.testing.Screens.intent;
import static in.elveza.testing.Screens.next;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.reach;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.fragment.RegardMessageBottomSheet;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.UserRole;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.SyncedCompany;
import in.elveza.utils.ShareUtils;
import in.elveza.view.ElveZaHeaderDescriptionView;
import in.elveza.view.ElveZaTitleCheckboxView;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Share and print format settings: from Settings through the share settings to the invoice title, which is
 * kept for the company and read back; the ledger report share settings, saved on leaving; the company logo, uploaded
 * through the server's S3 stand-in; company-level settings only an admin saves, while the regards message is each
 * user's own.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareSettingsTest {
    private static StubServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = PhoneHost.serve();
    }

    /** Taps a settings row (its card relays the tap to the screen's listener). */
    private static void tapRow(Activity activity, int id) throws Exception {
        // settle() after the click lets the screen start its next activity, or finish its work,
        // before the caller uses next() or reads results.
        reach(((ElveZaHeaderDescriptionView) activity.findViewById(id)).relativeLayout).performClick();
        PhoneHost.Phone.settle();
    }

    @Test
    public void invoiceTitleIsKeptAndReadBack() throws Exception {
        String companyId = SyncedCompany.open();
        Context app = RuntimeEnvironment.getApplication();
        // as SettingsActivity.intentToShareSettingScreen starts it
        Activity share = open(intent(ShareSettingsActivity.class, "Settings"));
        // The notice is hidden for an admin; the role-limited test expects it visible.
        assertEquals("an admin sees no admin notice", View.GONE, share.findViewById(R.id.admin_txt_layout).getVisibility());
        // the check boxes below the six rows are reached on a phone's screen: PDF preview turned off is kept
        reach((ElveZaTitleCheckboxView) share.findViewById(R.id.pdf_preview_checkbox_view)).toggle();
        // The read falls back to true, so false can only come from the stored toggle.
        assertFalse(LocalConfig.getBooleanValue(app, "pdf_preview_settings", true));
        reach(share.findViewById(R.id.remove_biz_footer_checkbox_view));
        tapRow(share, R.id.voucher_layout);
        Activity vouchers = next(share);
        tapRow(vouchers, R.id.invoice_layout);
        Activity invoice = next(vouchers);
        tapRow(invoice, R.id.biz_invoice_header_view);
        Activity header = next(invoice);
        assertShows(header, "Invoice title", "Show consignee details");
        tapRow(header, R.id.biz_invoice_title_view);
        InvoiceHeaderTitleActivity title = (InvoiceHeaderTitleActivity) next(header);
        // With no title saved for the company, the default box is ticked and the field holds TAX
        // INVOICE.
        assertTrue("nothing set yet: the default title", title.useDefaultCheckboxView.isChecked());
        assertEquals("TAX INVOICE", title.invoiceTitleText.getText().toString());

        // The default box is unticked before the new title is typed, so the custom text is the one
        // saved.
        title.useDefaultCheckboxView.toggle();
        title.invoiceTitleText.setText("PROFORMA INVOICE");
        assertEquals("Save", title.saveButton.getText().toString());
        title.saveButton.performClick();
        PhoneHost.Phone.settle();
        assertEquals("Settings saved!", ShadowToast.getTextOfLatestToast());
        // A successful save closes the title screen.
        assertTrue(title.isFinishing());
        // where the shared invoice (InvoiceItemDetailActivity) reads its title
        assertEquals("PROFORMA INVOICE", LocalConfig.getStringValue(app, companyId + "_invoice_header"));

        InvoiceHeaderTitleActivity again = (InvoiceHeaderTitleActivity) open(intent(InvoiceHeaderTitleActivity.class, "InvoiceHeaderVoucherShareSettings"));
        // A reopened title screen reads the saved title back, with the default box left unticked.
        assertFalse(again.useDefaultCheckboxView.isChecked());
        assertEquals("PROFORMA INVOICE", again.invoiceTitleText.getText().toString());

        // the inventory voucher details: the last switch and Save below the list are reached on a phone's screen
        tapRow(vouchers, R.id.inventory_voucher_layout);
        Activity inventory = next(vouchers);
        reach((ElveZaTitleCheckboxView) inventory.findViewById(R.id.biz_inventory_amount_column_detail_checkbox_view)).toggle();
        reach(inventory.findViewById(R.id.save_button)).performClick();
        PhoneHost.Phone.settle();
        assertEquals("Settings saved!", ShadowToast.getTextOfLatestToast());
        // The read falls back to true, so false proves the toggled amount column was stored for
        // this company.
        assertFalse(LocalConfig.getBooleanValue(app, companyId + "_add_amount_setting", true));
    }

    @Test
    public void ledgerReportSettingsAreSavedOnLeaving() throws Exception {
        String companyId = SyncedCompany.open();
        Activity share = open(intent(ShareSettingsActivity.class, "Settings"));
        tapRow(share, R.id.ledger_report_layout);
        LedgerReportShareSettingsActivity ledger = (LedgerReportShareSettingsActivity) next(share);
        // The ledger defaults are narration off and opening balance on.
        assertFalse(ledger.bizNarrationCheckboxView.isChecked());
        assertTrue(ledger.bizIncludeOpeningBalCheckboxView.isChecked());

        // a change, then back: the screen asks, and "Save" keeps it where LedgerReportActivity reads it
        ledger.bizNarrationCheckboxView.toggle();
        // Leaving with an unsaved change brings up a confirmation dialog instead of closing the
        // screen.
        ledger.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button saves, then the screen finishes.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PhoneHost.Phone.settle();
        assertTrue(ledger.isFinishing());
        assertTrue(LocalConfig.getBooleanValue(RuntimeEnvironment.getApplication(), companyId + "_ledger_report_narration_setting", false));
        // A newly opened ledger screen reads the saved narration setting.
        assertTrue(((LedgerReportShareSettingsActivity) open(intent(LedgerReportShareSettingsActivity.class, "ShareSettings")))
                .bizNarrationCheckboxView.isChecked());
    }

    @Test
    public void onlyAnAdminChangesCompanySettings() throws Exception {
        String companyId = SyncedCompany.open();
        Context app = RuntimeEnvironment.getApplication();
        UserRole role = UserRole.getCurrentUserRole(app, companyId);
        // Replacing every role with the report role alone, and storing that for this company,
        // makes the user a non-admin on each screen opened afterwards.
        role.permissions.roles.clear();
        role.permissions.roles.put(Role.ROLE_REPORT, new Role());
        UserRole.putCurrentUserRole(app, role, companyId);

        Activity share = open(intent(ShareSettingsActivity.class, "Settings"));
        assertEquals(View.VISIBLE, share.findViewById(R.id.admin_txt_layout).getVisibility());
        // The bank-details row is made unclickable for this user.
        assertFalse("bank details are the admin's", ((ElveZaHeaderDescriptionView) share.findViewById(R.id.share_bank_account_layout))
                .relativeLayout.isClickable());

        // the body settings: a change that a non-admin tries to save stays unsaved
        InvoiceShareBodySettingActivity body = (InvoiceShareBodySettingActivity) open(intent(InvoiceShareBodySettingActivity.class,
                "InvoiceVoucherShareSettings"));
        assertShows(body, "Show GST details", "Show HSN/SAC code", "Show batch details", "Show part number",
                "Show item description", "Include discount", "Show tax table", "Show alternate quantity", "Save");
        // The GST detail box starts unticked, and the toggle below ticks it.
        assertFalse(body.bizInvoiceGstDetailCheckboxView.isChecked());
        body.bizInvoiceGstDetailCheckboxView.toggle();
        reach(body.saveButton).performClick();
        PhoneHost.Phone.settle();
        assertEquals("Only an admin can change these settings", ShadowToast.getTextOfLatestToast());
        assertFalse(body.isFinishing());
        // A saved toggle would read true. The read falls back to false, so false means nothing was
        // saved.
        assertFalse(LocalConfig.getBooleanValue(app, companyId + "_invoice_share_gst_tax_settings", false));

        // and the title too
        InvoiceHeaderTitleActivity title = (InvoiceHeaderTitleActivity) open(intent(InvoiceHeaderTitleActivity.class,
                "InvoiceHeaderVoucherShareSettings"));
        title.useDefaultCheckboxView.toggle();
        title.invoiceTitleText.setText("ESTIMATE");
        title.saveButton.performClick();
        PhoneHost.Phone.settle();
        assertEquals("Only an admin can change these settings", ShadowToast.getTextOfLatestToast());
        // The refused title leaves the company's invoice header key unset.
        assertNull(LocalConfig.getStringValue(app, companyId + "_invoice_header"));

        // the regards message is the user's own: the non-admin keeps one, and shared texts end with it
        tapRow(share, R.id.regards_message_layout);
        // The regards sheet is added under ShareSettingsActivity's class name as its tag.
        RegardMessageBottomSheet regards = (RegardMessageBottomSheet) ((FragmentActivity) share).getSupportFragmentManager()
                .findFragmentByTag(ShareSettingsActivity.class.getName());
        assertTrue(regards.useDefaultCheckboxView.isChecked());
        EditText regardsMessage = field(regards.requireView(), "Regards message");
        // While the default box is ticked, the field already holds the default message.
        assertTrue(regardsMessage.getText().toString().startsWith("Regards,\nDemo Trading Company\nShop 4, Market Road"));
        regards.useDefaultCheckboxView.toggle();
        regardsMessage.setText("Thanks, Ravi");
        reach(regards.saveButton).performClick();
        PhoneHost.Phone.settle();
        assertEquals("Regards Message saved!", ShadowToast.getTextOfLatestToast());
        // A default Realm instance is opened for the footer read and closed in finally, so it is
        // not left open when the assertion fails.
        Realm realm = Realm.getDefaultInstance();
        try {
            assertTrue(ShareUtils.getStdFooter(realm, app).startsWith("Thanks, Ravi"));
        } finally {
            realm.close();
        }
    }

    @Test
    public void companyLogoIsUploaded() throws Exception {
        SyncedCompany.open();
        Application app = RuntimeEnvironment.getApplication();
        Activity vouchers = open(intent(VoucherShareSettingsActivity.class, "ShareSettings"));
        tapRow(vouchers, R.id.company_logo_layout);
        Activity upload = next(vouchers);
        // With no logo on the company yet, the screen says so.
        assertEquals("No Company Logo Uploaded", ((TextView) upload.findViewById(R.id.no_img_text)).getText().toString());

        // the user picks a picture from the gallery and crops it
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        upload.findViewById(R.id.btn_upload).performClick();
        // The upload button starts a picker for a result; its intent is captured so a result can
        // be sent back to it.
        ShadowActivity.IntentForResult chooser = shadowOf(upload).getNextStartedActivityForResult();
        File picture = new File(app.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 64 by 64 PNG is written to the cache, so the picked URI points to an image
            // file that can be read.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's result carries the file URI as its data, as a gallery pick would.
        shadowOf(upload).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(upload).getNextStartedActivityForResult();
        // A picked image is sent on to the crop screen before anything is uploaded.
        assertEquals(ImageCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen's result names the image through the "resultUri" extra as a string.
        shadowOf(upload).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("resultUri", Uri.fromFile(picture).toString()));
        // a collection meanwhile, as on a busy phone, does not drop the logo's download
        SyncedCompany.settleUntil(() -> {
            System.gc();
            return upload.isFinishing();
        }, "the logo's upload to the server");

        // stored on the server's S3 stand-in and set as the company's logo
        assertTrue(server.log().stream().anyMatch(line -> line.startsWith("PUT /s3/")));
        // A separate request then sets the company's logo.
        assertTrue(server.log().stream().anyMatch(line -> line.startsWith("PUT /company/image/upload")));
        // The company's stored logo URL points under the server's s3/ path.
        assertTrue(CompanyObject.getCurrCompany(app).realmGet$companySettings().realmGet$logoUrl().startsWith(server.baseUrl() + "s3/"));
        assertEquals("Image uploaded successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());
    }
}
