/*
 * Runs the hand-off for buying a subscription. onCreate needs a stored user and a current company,
 * sending the user to the company chooser when the company or the network is missing. It then logs
 * where the screen was opened from and fetches the user. successGetUser stores the fresh user and
 * requests a payment session id for the company's subscription. onGetSessionIdSuccess builds the
 * payment page address from that id and opens it, and the customTabsOpened flag makes the next
 * onResume close this screen.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.framework.BaseActivity;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.response.SessionIdResponse;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

import javax.inject.Inject;

public class PurchaseActivity extends BaseActivity implements ElveZaServicev2.GetSessionIdCallback, ElveZaServicev2.GetUserCallback {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @Inject
    public ElveZaServicev2 elveZaServiceV2;


    private User user;
    private CompanyObject company;
    /**
     * Null until the payment page is opened; being a Boolean object, it is read with
     * Boolean.TRUE.equals, which treats null as false.
     */
    private Boolean customTabsOpened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        toolbar.setTitle("Purchase");

        user = User.getCurrentUser(context);
        // A missing user ends the screen before any network call, since getUser needs the user's
        // id.
        if (user == null) {
            Toast.makeText(context, "Error getting user detail, please contact us", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        company = CompanyObject.getCurrCompany(context);

        if (company == null) {
            AlerterExtensionsKt.showShortToast(context, context.getString(R.string.company_not_found));
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }

        if(getIntent() != null){
            String source = getIntent().getStringExtra("attribute");
            // An attribute extra of "UpgradeDialog", in any letter case, logs UpgradeClicked; any
            // other value or no value logs PurchaseClicked.
            boolean isUpgradeClicked = Utils.isNotEmpty(source) && source.equalsIgnoreCase("UpgradeDialog");
            String event = isUpgradeClicked?"UpgradeClicked":"PurchaseClicked";
            Analytics.logEvent(event,null);
        }

        // The user fetch starts the chain: successGetUser requests the session id, and that
        // callback opens the payment page.
        if (NetworkUtils.isNetworkConnected(context)) {
            progressBar.setMessage("Please wait...");
            progressBar.show();
            elveZaServiceV2.getUser(user.id, this);
        } else {
            Toast.makeText(context, R.string.please_connect_to_internet, Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // All menu items are reported as handled, but only home acts, by going through the exit
        // confirmation.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume after onCreate sees null and keeps the screen. After the payment page
        // was opened, coming back to this screen finishes it.
        if (Boolean.TRUE.equals(customTabsOpened)) {
            customTabsOpened = false;
            finish();
        }
    }

    @Override
    public void onGetSessionIdSuccess(SessionIdResponse sessionIdResponse) {
        // A null response, an empty id or an app in the background all return early, leaving the
        // progress bar on screen.
        if (sessionIdResponse == null) return;
        String sessionId = sessionIdResponse.sessionId;
        if (!Utils.isNotEmpty(sessionId) || !isAppInForeGround()) return;

        progressBar.hide();
        noResult.hide();

        String subscriptionId = company != null ? company.realmGet$subscriptionId() : null;
        StringBuilder uriBuilder = new StringBuilder("https://subscription.payments.example/");
        uriBuilder.append("?s=").append(sessionId);

        // Example: session id S and subscription id T give an address ending in ?s=S&sid=T&o=d;
        // without T it ends in ?s=S&o=d.
        if (Utils.isNotEmpty(subscriptionId)) {
            uriBuilder.append("&sid=").append(subscriptionId);
        }
        uriBuilder.append("&o=d");
        // The flag is set before opening so that onResume, on return, finishes this screen.
        customTabsOpened = true;
        Utils.openUrl(this, uriBuilder.toString().trim());
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly: it asks first. OK finishes the screen, and Cancel
        // only dismisses the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme);

        alertDialog.setMessage("Exit payment screen?")
                .setTitle("Are you sure")
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                });
        // Showing Alert Message
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    @Override
    public void onGetSessionIdFailure(String error) {
        // On failure the screen stays open, with the progress bar left as it was, and shows a help
        // message.
        noResult.setMessageText("Oops error. Please call us to help you buying subscription.");
        noResult.show();
    }

    @Override
    public void successGetUser(User responseUser) {
        if (responseUser != null) {
            // The fresh user replaces the stored copy before the session id is requested.
            User.putCurrentUser(context, responseUser);
            user = responseUser;
            noResult.hide();
            progressBar.setMessage("Initializing payment. Please wait...");
            progressBar.show();
            String subscriptionId = company != null ? company.realmGet$subscriptionId() : null;
            elveZaServiceV2.getSessionId(subscriptionId, this);
        } else {
            Toast.makeText(context, "No User found. Please contact us for payment.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void failureGetUser(String error) {
        // A failed user fetch closes the screen with the same message as a null user.
        Toast.makeText(context, "No User found. Please contact us for payment.", Toast.LENGTH_SHORT).show();
        finish();
    }


}
