/*
 * Displays the audit entries of the subscription passed in the launching intent as a vertical
 * list. onCreate injects dependencies, binds views, checks that both a subscription id and a
 * signed-in user id exist, and then starts an asynchronous fetch through the injected service with
 * this activity as the callback. The success and failure callbacks both end in setAdapter, which
 * hides the progress bar and either fills the list or shows an empty message.
 * subscriptionAuditList keeps the last successful result, so a later failure shows that result
 * again.
 */
package in.elveza.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.adapter.SubscriptionAuditAdapter;
import in.elveza.framework.BaseActivity;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.Subscription;
import in.elveza.pojo.SubscriptionAudit;
import in.elveza.pojo.User;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the audit entries of a subscription
 */

public class SubscriptionAuditActivity extends BaseActivity implements ElveZaServicev2.GetAuditCallback {

    /**
     * Injected context used for the toast, the current-user lookup, the adapter and the layout
     * manager.
     */
    @Inject
    public Context context;

    /**
     * Last list received on success; onGetAuditFailure reuses it, and it stays null until a fetch
     * succeeds.
     */
    private List<SubscriptionAudit> subscriptionAuditList;
    /**
     * Created for the first non-empty result and then reused through setResult, so the list keeps
     * a single adapter.
     */
    private SubscriptionAuditAdapter subscriptionAuditAdapter;
    private Subscription subscription;

    @Inject
    public ElveZaServicev2 elveZaServicev2;


    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.audit_list_layout)
    public RecyclerView recyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_audit);
        // Must run before the user lookup and the getAudit call below, because both read injected
        // fields.
        Injector.getComponent().inject(this);
        // Runs after setContentView so the bound ids resolve in the inflated layout; the toolbar
        // is needed on the next line.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // The action bar title is blanked above, and the text is then set on the toolbar itself.
        toolbar.setTitle("Audits");
        if (getIntent() != null) {
            subscription = getIntent().getParcelableExtra("subscription");
        }
        if (subscription != null && Utils.isNotEmpty(subscription.tallyLicense)) {
            toolbar.setSubtitle(subscription.tallyLicense);
        }

        User user = User.getCurrentUser(context);
        // Leaves before any network call when the subscription, its id, the user or the user id is
        // missing, showing a toast and closing the screen.
        if (subscription == null || !Utils.isNotEmpty(subscription.subscriptionId) || user == null || !Utils.isNotEmpty(user.id)) {
            Toast.makeText(context, "No Subscription Found.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        progressBar.show();
        // The result comes back through onGetAuditSuccess or onGetAuditFailure on this activity.
        elveZaServicev2.getAudit(subscription.subscriptionId, this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, but every item returns true and is treated as consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shared by both callbacks: a non-empty list goes to the adapter and hides the message view,
     * while an empty list keeps the current adapter and shows the "No Audits Found" text.
     */
    public void setAdapter(List<SubscriptionAudit> subscriptionAudits) {
        progressBar.hide();
        if (Utils.isNotEmpty(subscriptionAudits)) {
            if (subscriptionAuditAdapter == null) {
                subscriptionAuditAdapter = new SubscriptionAuditAdapter(context, subscriptionAudits);
            } else {
                subscriptionAuditAdapter.setResult(subscriptionAudits);
            }
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(subscriptionAuditAdapter);
            noResult.hide();
        } else {
            noResult.setMessageText("No Audits Found for this subscription");
            noResult.show();
        }
    }

    @Override
    public void onGetAuditSuccess(final List<SubscriptionAudit> subscriptionAudits) {
        // The title carries the count, so 12 entries give "Audits-12".
        toolbar.setTitle("Audits-" + subscriptionAudits.size());
        // Sorts in place, so the list from the service is reordered before it is stored and shown.
        Collections.sort(subscriptionAudits, new SubscriptionAudit.LastAccessedComparator(true));
        subscriptionAuditList = subscriptionAudits;
        setAdapter(subscriptionAudits);
    }

    @Override
    public void onGetAuditFailure(final String err) {
        progressBar.hide();
        setAdapter(subscriptionAuditList);
    }

}
