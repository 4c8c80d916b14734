/*
 * Gathers the ledgers of one auto reminder job, passes them to AutoReminderPresenter to be put
 * into sections, and lists the result as header and ledger rows. onCreate collects the e-mail,
 * SMS, WhatsApp and not-sent lists from whichever job source is present, shows progress and
 * observes the presenter's LiveData. onDetailData refills the shared details list on each result
 * that is not LOADING. JobDetailAdapter reads that same list for row types, binding and
 * separators.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import in.elveza.R;
import in.elveza.ar_reports.data.model.ARJobLedgerDetail;
import in.elveza.ar_settings_flow.data.model.ModeOfReminder;
import in.elveza.databinding.LayoutAutoReminderJobDetailHeaderBinding;
import in.elveza.databinding.LayoutAutoReminderJobDetailItemBinding;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.AutoReminderJob;
import in.elveza.pojo.AutoReminderJobLedgerDetail;
import in.elveza.pojo.AutoReminderJobLedgerDetailData;
import in.elveza.pojo.Resource;
import in.elveza.presenters.AutoReminderPresenter;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the ledgers of one auto reminder job, grouped into failed, partial success, success and
 * not-sent sections. The job comes either as the "autoReminderJob" extra (job list screen) or from
 * AutoReminderPresenter (wallet history).
 */
public class AutoReminderJobDetailActivity extends ActivityBase {
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.ledger_list)
    protected RecyclerView ledgerList;
    @BindView(R.id.biz_progress_bar)
    protected ElveZaProgressBar progressBar;
    @BindView(R.id.no_result)
    protected ElveZaMessageView noResult;

    @Inject
    protected ElveZaServicev2 service;

    /**
     * Owned by the activity and read by the adapter. It is cleared and refilled in place, so the
     * adapter always holds the same list.
     */
    private final List<ARJobLedgerDetail> details = new ArrayList<>();
    private JobDetailAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is already finishing after the base onCreate, injection and layout are
        // skipped.
        if (isFinishing()) {
            return;
        }
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_auto_reminder_job_detail);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Default title, replaced by the job's time when the job has one.
        title.setText("Auto Reminder Details");

        adapter = new JobDetailAdapter();
        ledgerList.setLayoutManager(new LinearLayoutManager(this));
        ledgerList.setAdapter(adapter);

        // One list per delivery mode. The legacy path fills only the e-mail list, so the other
        // three stay empty.
        List<ARJobLedgerDetail> emailList = new ArrayList<>();
        List<ARJobLedgerDetail> smsList = new ArrayList<>();
        List<ARJobLedgerDetail> whatsAppList = new ArrayList<>();
        List<ARJobLedgerDetail> notSentList = new ArrayList<>();

        // The legacy extra takes precedence; the presenter's job is used only when the extra is
        // absent.
        AutoReminderJob legacyJob = getIntent().getParcelableExtra("autoReminderJob");
        if (legacyJob != null) {
            // A null or non-positive time keeps the default title.
            if (legacyJob.jobTime != null && legacyJob.jobTime > 0) {
                title.setText(Utils.formatDateTimeInDDMMMYYYYFormat(legacyJob.jobTime));
            }
            if (legacyJob.emailList != null) {
                for (AutoReminderJobLedgerDetail detail : legacyJob.emailList) {
                    // Header entries and entries without a ledger name are skipped, so only real
                    // ledgers are passed on to the presenter.
                    if (detail != null && detail.ledgerName != null && !detail.header) {
                        emailList.add(toLedgerDetail(detail));
                    }
                }
            }
        } else {
            in.elveza.ar_reports.data.model.AutoReminderJob job = AutoReminderPresenter.INSTANCE.getAutoReminderJob();
            if (job == null) {
                // Without a job there is nothing to observe, so the empty state is shown and
                // onCreate ends here.
                showNoResult();
                return;
            }
            if (job.getTime() > 0) {
                title.setText(Utils.formatDateTimeInDDMMMYYYYFormat(job.getTime()));
            }
            addAll(emailList, job.getEmailList());
            addAll(smsList, job.getSmsList());
            addAll(whatsAppList, job.getWhatsAppList());
            addAll(notSentList, job.getNotSentList());
        }

        progressBar.show();
        // The observer is bound to this activity's lifecycle, so results stop arriving once the
        // activity is destroyed.
        AutoReminderPresenter.INSTANCE.getAutoReminderJobDetailUpdatedData(emailList, smsList, whatsAppList, notSentList, null)
                .observe(this, this::onDetailData);
    }

    /**
     * An addAll that accepts null: a missing mode list from the job adds nothing.
     */
    private static void addAll(List<ARJobLedgerDetail> target, @Nullable List<ARJobLedgerDetail> source) {
        if (source != null) {
            target.addAll(source);
        }
    }

    /**
     * The old job format only knows e-mail reminders; its status text maps to the new status.
     */
    private static ARJobLedgerDetail toLedgerDetail(AutoReminderJobLedgerDetail detail) {
        // The match ignores case and accepts either the enum's value text or its constant name.
        // Unmatched or null text leaves the status null.
        ARJobLedgerDetail.Status status = null;
        if (detail.status != null) {
            for (ARJobLedgerDetail.Status value : ARJobLedgerDetail.Status.values()) {
                if (value.getValue().equalsIgnoreCase(detail.status) || value.name().equalsIgnoreCase(detail.status)) {
                    status = value;
                    break;
                }
            }
        }
        return new ARJobLedgerDetail(detail.ledgerName, detail.email, null, null, status, 0, false,
                detail.message, ModeOfReminder.EMAIL, null, null, null);
    }

    private void onDetailData(Resource<AutoReminderJobLedgerDetailData> resource) {
        // A null or LOADING resource is ignored, so the progress bar stays up until a final result
        // arrives.
        if (resource == null || resource.getStatus() == in.elveza.enums.Status.LOADING) {
            return;
        }
        progressBar.hide();
        AutoReminderJobLedgerDetailData data = resource.getData();
        // Cleared before refilling, so an empty or failed result after a successful one leaves no
        // stale rows.
        details.clear();
        if (data != null && Utils.isNotEmpty(data.getList())) {
            details.addAll(data.getList());
            noResult.hide();
            ledgerList.setVisibility(View.VISIBLE);
        } else {
            showNoResult();
        }
        // Notified on both branches, so the list always matches the cleared or refilled data.
        adapter.notifyDataSetChanged();
    }

    private void showNoResult() {
        progressBar.hide();
        ledgerList.setVisibility(View.GONE);
        noResult.setMessageText("No Ledger Found.");
        noResult.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getCurrentScreen() {
        return "AutoReminderJobDetail";
    }

    /**
     * Header rows carry a section title and count; ledger rows show the modes used and, for
     * ledgers that got nothing, the reason.
     */
    private class JobDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * These are the view types returned by getItemViewType and checked in onCreateViewHolder;
         * they only need to differ.
         */
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;

        @Override
        public int getItemViewType(int position) {
            // Section rows are the only ones the presenter gives a count.
            return details.get(position).getCount() > 0 ? TYPE_HEADER : TYPE_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_HEADER) {
                return new HeaderHolder(LayoutAutoReminderJobDetailHeaderBinding.inflate(inflater, parent, false));
            }
            return new ItemHolder(LayoutAutoReminderJobDetailItemBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder's class chooses the binding path. It always matches the row type because
            // onCreateViewHolder builds one holder class per view type.
            ARJobLedgerDetail detail = details.get(position);
            if (holder instanceof HeaderHolder) {
                LayoutAutoReminderJobDetailHeaderBinding binding = ((HeaderHolder) holder).binding;
                binding.txtHeaderTitle.setText(detail.getName());
                binding.txtLedgerCount.setText(String.valueOf(detail.getCount()));
            } else {
                LayoutAutoReminderJobDetailItemBinding binding = ((ItemHolder) holder).binding;
                binding.txtItemTitle.setText(detail.getName());
                List<ModeOfReminder> modes = detail.getModes();
                // Falls back from the modes list to the single mode, then to no mode. For example,
                // a ledger with mode SMS and no list shows only the SMS icon and label.
                if (modes == null) {
                    modes = detail.getMode() != null ? Collections.singletonList(detail.getMode()) : Collections.emptyList();
                }
                boolean email = modes.contains(ModeOfReminder.EMAIL);
                boolean sms = modes.contains(ModeOfReminder.SMS);
                boolean whatsApp = modes.contains(ModeOfReminder.WHATS_APP);
                binding.imgEmail.setVisibility(email ? View.VISIBLE : View.GONE);
                binding.txtEmail.setVisibility(email ? View.VISIBLE : View.GONE);
                binding.imgSms.setVisibility(sms ? View.VISIBLE : View.GONE);
                binding.txtSms.setVisibility(sms ? View.VISIBLE : View.GONE);
                binding.imgWhatsapp.setVisibility(whatsApp ? View.VISIBLE : View.GONE);
                binding.txtWhatsapp.setVisibility(whatsApp ? View.VISIBLE : View.GONE);
                // Separators appear only between modes that are shown. With e-mail and WhatsApp
                // only, the first separator shows and the second does not. With SMS and WhatsApp
                // only, just the second shows.
                binding.txtModeSeperatorOne.setVisibility(email && (sms || whatsApp) ? View.VISIBLE : View.GONE);
                binding.txtModeSeperatorTwo.setVisibility(sms && whatsApp ? View.VISIBLE : View.GONE);
                // A ledger with no modes hides the whole modes row.
                binding.modesLayout.setVisibility(modes.isEmpty() ? View.GONE : View.VISIBLE);

                // A non-empty message overrides the status note. For example, NO_BILLS_FOUND with
                // an empty message shows the fixed text, but with a message it shows that message.
                String note = null;
                if (detail.getStatus() == ARJobLedgerDetail.Status.NO_BILLS_FOUND) {
                    note = "No pending bills found";
                } else if (detail.getStatus() == ARJobLedgerDetail.Status.ADD_SETTING_REJECT) {
                    note = "Reminder settings could not be added";
                }
                if (Utils.isNotEmpty(detail.getMessage())) {
                    note = detail.getMessage();
                }
                binding.txtNotSentMessage.setText(note);
                binding.txtNotSentMessage.setVisibility(note != null ? View.VISIBLE : View.GONE);
                // Hides the divider under the last row and under any row followed by a header, so
                // dividers sit only between ledgers of the same section.
                boolean nextIsHeader = position + 1 >= details.size() || details.get(position + 1).getCount() > 0;
                binding.viewSeparator.setVisibility(nextIsHeader ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return details.size();
        }
    }

    /**
     * Holders keep the generated binding, so onBindViewHolder reaches the views without looking
     * them up again.
     */
    private static class HeaderHolder extends RecyclerView.ViewHolder {
        final LayoutAutoReminderJobDetailHeaderBinding binding;

        HeaderHolder(LayoutAutoReminderJobDetailHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {
        final LayoutAutoReminderJobDetailItemBinding binding;

        ItemHolder(LayoutAutoReminderJobDetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
