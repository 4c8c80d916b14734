/*
 * Shows the current company's auto reminder jobs for a chosen date range and opens a job's detail
 * screen on tap. onCreate checks for a user and a company, attaches the adapter to the
 * autoReminderJobs list and gives the date view a starting range. Every load goes through
 * getAutoReminders, which runs on each resume, pull-to-refresh and date change, and asks servicev2
 * for the jobs with this activity as callback. The success and failure callbacks stop both
 * spinners and switch between the list and the noResult message.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.adapter.AutoReminderJobListAdapter;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.AutoReminderJob;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.DateSelectView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AutoRemindersActivity extends ActivityBase implements DateSelectView.OnDateTimeSelected, SwipeRefreshLayout.OnRefreshListener, AutoReminderJobListAdapter.OnAutoReminderJobListener, ElveZaServicev2.GetAutoReminderJobsCallback {
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.auto_reminder_job_list)
    protected RecyclerView autoReminderJobList;
    @BindView(R.id.biz_progress_bar)
    protected ElveZaProgressBar progressBar;
    @BindView(R.id.no_result)
    protected ElveZaMessageView noResult;
    @BindView(R.id.date_select_view)
    protected DateSelectView dateSelectView;

    private User user;
    private long startDate;
    private long endDate;
    private CompanyObject companyObject;

    private String key;
    private AutoReminderJobListAdapter autoReminderJobListAdapter;
    private final List<AutoReminderJob> autoReminderJobs = new ArrayList<>();

    @Inject
    protected ElveZaServicev2 servicev2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so servicev2 is set before onResume calls getAutoReminders;
        // ButterKnife.bind must follow setContentView because it looks up views in the inflated
        // layout.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_auto_reminders);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Auto Reminders");

        swipeRefreshLayout.setOnRefreshListener(this);

        companyObject = CompanyObject.getCurrCompany(context);
        user = User.getCurrentUser(context);
        if (user == null || companyObject == null) {
            Toast.makeText(context, "User or company not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        autoReminderJobListAdapter = new AutoReminderJobListAdapter(context, autoReminderJobs, this);
        autoReminderJobList.setLayoutManager(new LinearLayoutManager(context));
        autoReminderJobList.setAdapter(autoReminderJobListAdapter);

        // In a new instance both dates are still 0, so the range from
        // getCurrentMonthStartDateEndDate is used, with its first and second values as start and
        // end.
        if (startDate == 0L || endDate == 0L) {
            startDate = TimeUtils.getCurrentMonthStartDateEndDate(null).first;
            endDate = TimeUtils.getCurrentMonthStartDateEndDate(null).second;
        }

        key = TimeUtils.getKeyForStartAndEndDate(context, startDate, endDate);
        dateSelectView.setDateAndKey(startDate, endDate, key, true, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The date listener is set here and cleared in onPause, so date picks only trigger loads
        // while the screen is in front.
        dateSelectView.setListener(this, this);
        // Loading on every resume refreshes the list after returning from the detail screen.
        getAutoReminders();
    }

    @Override
    public void onPause() {
        super.onPause();
        dateSelectView.setListener(null, this);
    }

    @Override
    public void onRefresh() {
        progressBar.setMessage(getResources().getString(R.string.loading_autoreminder_job));
        getAutoReminders();
    }

    private void getAutoReminders() {
        // Offline, no request is sent: both spinners are stopped, since a pull may have started
        // one, and the message view asks for a connection.
        if (NetworkUtils.isNetworkConnected(context)) {
            progressBar.show();
            servicev2.getAutoReminderJobs(companyObject, startDate, endDate, this);
        } else {
            progressBar.hide();
            swipeRefreshLayout.setRefreshing(false);
            noResult.setMessageText(getResources().getString(R.string.please_connect_to_internet));
            noResult.show();
        }
    }

    @Override
    public void onDateTimeSelected(long startDate, long endDate, String key) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.key = key;
        // The view is updated from the picked values, then the list is reloaded for the new range.
        dateSelectView.setDateAndKey(startDate, endDate, key);
        getAutoReminders();
    }

    @Override
    public void onAutoReminderClick(AutoReminderJob autoReminderJob) {
        if (autoReminderJob != null) {
            // Jobs without an email list are not opened; the user gets a toast instead.
            if (Utils.isNotEmpty(autoReminderJob.emailList)) {
                Intent intent = new Intent(context, AutoReminderJobDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("autoReminderJob", autoReminderJob);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Toast.makeText(context, "No Ledger Found.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onGetAutoReminderJobSuccess(List<AutoReminderJob> autoReminderJobs) {
        progressBar.hide();
        swipeRefreshLayout.setRefreshing(false);
        // The parameter shadows the field; the adapter receives the new list through setResult.
        // Otherwise the list is hidden and No Data Found is shown.
        if (Utils.isNotEmpty(autoReminderJobs)) {
            noResult.hide();
            autoReminderJobList.setVisibility(View.VISIBLE);
            autoReminderJobListAdapter.setResult(autoReminderJobs);
        } else {
            noResult.show();
            autoReminderJobList.setVisibility(View.GONE);
            noResult.setMessageText("No Data Found.");
        }
    }

    @Override
    public void onGetAutoReminderJobsFailure(String err, int code) {
        // On failure the list is hidden, noResult is shown and the error text goes to a toast; the
        // code value is not used.
        progressBar.hide();
        noResult.show();
        autoReminderJobList.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
    }
}
