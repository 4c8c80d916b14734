/*
 * Shows one payroll voucher, read-only, looked up by id in the current Realm. onCreate takes the
 * id from saved state, or else from the intent extras. It stops early and redirects when the id,
 * Realm, current company or voucher is missing, and simply closes when the user may not see that
 * voucher type. Otherwise it fills the header, then inflates nested rows of pays, their employees
 * and each employee's pay heads. It adds payment-detail rows, or one fallback row, and ends with
 * the gross total and narration; the Realm fetched in onCreate stays in a field until onDestroy
 * closes it.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.dao.PayrollDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Employee;
import in.elveza.pojo.realm.Pay;
import in.elveza.pojo.realm.PayHead;
import in.elveza.pojo.realm.PaymentDetail;
import in.elveza.pojo.realm.Payroll;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.CustomTextView;

import io.realm.Realm;

import java.util.HashMap;

/**
 * Display payroll pay details in a simple screen
 */
public class PayrollPayDetailActivity extends ActivityBase {
    /**
     * Key for the voucher id, used both in the launching intent's extras and in the saved-instance
     * bundle.
     */
    public static final String ID = "id";
    /**
     * Intent extra key whose value is only passed to analytics as the "Source" property.
     */
    public static final String SOURCE = "source";

    /**
     * Voucher id; restored from saved state first, so a recreated screen shows the same voucher
     * even if the intent changed.
     */
    private String id;
    /**
     * Read only when the id comes from the intent extras, so after recreation it stays null.
     */
    private String source;
    /**
     * Realm instance fetched in onCreate and held for the screen's lifetime, because the displayed
     * voucher objects are read from it; closed in onDestroy.
     */
    private Realm realm;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;

    @BindView(R.id.company_name)
    public TextView companyName;

    @BindView(R.id.date_custom_type)
    public TextView dateCustomType;

    @BindView(R.id.entered_by)
    public TextView enteredByView;

    @BindView(R.id.entered_by_name)
    public TextView enteredByNameView;

    /**
     * Receives one inflated row per pay; hidden when the voucher has no pays.
     */
    @BindView(R.id.pay_layout)
    public LinearLayout payLayout;

    /**
     * Shows the voucher's stored total, not a sum of the rows below it.
     */
    @BindView(R.id.gross_total)
    public CustomTextView grossTotal;

    @BindView(R.id.narration_container)
    public LinearLayout narrationLayout;

    /**
     * Receives either one row per payment detail or a single fallback row built from the voucher
     * itself.
     */
    @BindView(R.id.payment_detail_layout)
    public LinearLayout paymentDetailsLayout;

    @BindView(R.id.account_container)
    public LinearLayout accountsContainer;

    @BindView(R.id.pay_roll_narration)
    public TextView payrollNarration;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the bound views up in this
        // window.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payroll_pay_detail);
        // Injection fills the inherited context field that the redirects and toasts below rely on,
        // so it must run before any of them.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // A saved id wins over the intent; extras are consulted only when no id was saved.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString(ID);
        }
        Bundle extra = getIntent().getExtras();
        if (id == null && extra != null) {
            id = extra.getString(ID);
            source = extra.getString(SOURCE, "");
        }
        // Every early exit below calls finish() and then returns, so none of the later setup runs
        // on a half-initialised screen.
        if (id == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }

        realm = RealmUtils.getCurrentRealm();
        CompanyObject company = CompanyObject.getCurrCompany(context);
        // Without a Realm or a current company nothing can be looked up, so the user is sent to
        // pick a company instead.
        if (realm == null || company == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }

        Payroll payroll = PayrollDao.getById(realm, id);
        if (payroll == null) {
            Toast.makeText(context, "Sorry, cannot find payroll voucher", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }

        // A missing permission for this voucher's custom type closes the screen without starting
        // another one, returning the user to whatever screen is beneath it.
        if (!UserRole.isVoucherTypePermitted(realm, context, payroll.getCustomType())) {
            Toast.makeText(context, context.getResources().getString(R.string.no_voucher_permission),
                    Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Title reads the voucher_no string, a space, then the voucher's custom id.
        title.setText(getResources().getString(R.string.voucher_no) + " " + payroll.getCustomId());

        // Logged once per successful open; the source may be an empty string (extra absent) or
        // null (restored from saved state).
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("Source", source);
        Analytics.logEvent("Voucher Detail", eventData);

        companyName.setText(payroll.realmGet$partyId());
        // Date and voucher type share one line, separated by a bar with two spaces on each side.
        dateCustomType.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(payroll.getDate()) + "  |  " + payroll.getCustomType());

        // Both the label and the name are hidden together, so no empty "entered by" label shows.
        if (Utils.isNotEmpty(payroll.realmGet$enteredBy())) {
            enteredByView.setVisibility(View.VISIBLE);
            enteredByNameView.setVisibility(View.VISIBLE);
            enteredByNameView.setText(payroll.realmGet$enteredBy());
        } else {
            enteredByView.setVisibility(View.GONE);
            enteredByNameView.setVisibility(View.GONE);
        }

        // Rows are inflated with a null parent, so each row's own XML layout params are not
        // applied; addView then gives them the container's default params.
        if (payroll.realmGet$payList() != null && payroll.realmGet$payList().size() > 0) {
            payLayout.setVisibility(View.VISIBLE);
            for (Pay pay : payroll.realmGet$payList()) {
                View view = getLayoutInflater().inflate(R.layout.view_pay_detail_item, null, false);
                TextView payName = view.findViewById(R.id.pay_name);
                CustomTextView payAmount = view.findViewById(R.id.pay_amount);
                LinearLayout employeeLayout = view.findViewById(R.id.employee_layout);

                // A null or blank name leaves whatever text the row layout defines.
                if (pay.realmGet$name() != null && !pay.realmGet$name().trim().isEmpty()) {
                    payName.setText(pay.realmGet$name());
                }
                // The pay row's amount is the sum of its employees' amounts, e.g. employees of
                // 1200.5 and 800 give 2000.5; pay-head amounts are shown but not added in.
                double payTotal = 0f;
                for (Employee employee : pay.realmGet$employees()) {
                    payTotal += employee.realmGet$amount();
                    View employeeView = getLayoutInflater().inflate(R.layout.view_employee_detail_item, null, false);
                    TextView employeeName = employeeView.findViewById(R.id.employee_name);
                    CustomTextView employeeAmount = employeeView.findViewById(R.id.employee_amount);
                    LinearLayout payHeadLayout = employeeView.findViewById(R.id.pay_head_layout);

                    if (employee.realmGet$name() != null && !employee.realmGet$name().trim().isEmpty()) {
                        employeeName.setText(employee.realmGet$name());
                    }
                    // The employee's stored amount is shown as is, not recomputed from its pay
                    // heads.
                    employeeAmount.setTextAmount(employee.realmGet$amount());
                    for (PayHead payHead : employee.realmGet$payHeads()) {
                        View payHeadView = getLayoutInflater().inflate(R.layout.view_pay_head_detail, null, false);
                        TextView payHeadName = payHeadView.findViewById(R.id.pay_head_name);
                        CustomTextView payHeadAmount = payHeadView.findViewById(R.id.pay_head_amount);

                        if (payHead.realmGet$name() != null && !payHead.realmGet$name().trim().isEmpty()) {
                            payHeadName.setText(payHead.realmGet$name());
                        }
                        payHeadAmount.setTextAmount(payHead.realmGet$amount());
                        payHeadLayout.addView(payHeadView);
                    }
                    employeeLayout.addView(employeeView);
                }
                // Set only after the loop, because the total needs every employee's amount.
                payAmount.setTextAmount(payTotal);
                payLayout.addView(view);
            }
        } else {
            payLayout.setVisibility(View.GONE);
        }

        // Treats a null list and an empty list the same; in this branch accountsContainer keeps
        // whatever visibility the layout gives it.
        if (payroll.realmGet$paymentDetails() == null || payroll.realmGet$paymentDetails().size() <= 0) {
            // No payment details: show a single row with the voucher total
            View view = getLayoutInflater().inflate(R.layout.view_payment_detail_item, null, false);
            TextView account = view.findViewById(R.id.account_name);
            CustomTextView transactionAmount = view.findViewById(R.id.transaction_value);
            TextView chequeNoView = view.findViewById(R.id.cheque_no);
            TextView dateView = view.findViewById(R.id.date);
            TextView modeTransfer = view.findViewById(R.id.mode);
            TextView bankName = view.findViewById(R.id.bank_name);
            TextView bankBranch = view.findViewById(R.id.branch);

            // The account line shows the voucher's party id and disappears when that id is null or
            // blank.
            if (payroll.realmGet$partyId() != null && !payroll.realmGet$partyId().trim().isEmpty()) {
                account.setVisibility(View.VISIBLE);
                account.setText(payroll.realmGet$partyId());
            } else {
                account.setVisibility(View.GONE);
            }
            transactionAmount.setTextAmount(payroll.realmGet$total());
            // The cheque, date, mode, bank and branch lines are hidden because there is no payment
            // detail to fill them.
            chequeNoView.setVisibility(View.GONE);
            dateView.setVisibility(View.GONE);
            modeTransfer.setVisibility(View.GONE);
            bankName.setVisibility(View.GONE);
            bankBranch.setVisibility(View.GONE);

            paymentDetailsLayout.addView(view);
        } else {
            for (PaymentDetail paymentDetail : payroll.realmGet$paymentDetails()) {
                // Set on every pass; only the first pass changes anything.
                accountsContainer.setVisibility(View.VISIBLE);
                View view = getLayoutInflater().inflate(R.layout.view_payment_detail_item, null, false);
                TextView account = view.findViewById(R.id.account_name);
                CustomTextView transactionAmount = view.findViewById(R.id.transaction_value);
                TextView chequeNoView = view.findViewById(R.id.cheque_no);
                TextView dateView = view.findViewById(R.id.date);
                TextView modeTransfer = view.findViewById(R.id.mode);
                TextView bankName = view.findViewById(R.id.bank_name);
                TextView bankBranch = view.findViewById(R.id.branch);

                // Every payment row shows the same voucher-level party id, not a per-payment
                // account.
                if (payroll.realmGet$partyId() != null && !payroll.realmGet$partyId().trim().isEmpty()) {
                    account.setVisibility(View.VISIBLE);
                    account.setText(payroll.realmGet$partyId());
                } else {
                    account.setVisibility(View.GONE);
                }

                // Each row shows that payment's own amount, while the fallback row shows the
                // voucher total.
                transactionAmount.setTextAmount(paymentDetail.realmGet$amount());

                // Builds "type | No: number", e.g. type "Cheque" with number "123456" gives
                // "Cheque | No: 123456"; with no type it gives " | No: 123456".
                StringBuilder number = new StringBuilder();
                if (paymentDetail.realmGet$transactionType() != null && !paymentDetail.realmGet$transactionType().trim().isEmpty()) {
                    number.append(paymentDetail.realmGet$transactionType());
                }
                if (paymentDetail.realmGet$chequeNumber() != null && !paymentDetail.realmGet$chequeNumber().trim().isEmpty()) {
                    number.append(" | No: ");
                    number.append(paymentDetail.realmGet$chequeNumber());
                }
                // Hidden only when both the transaction type and the cheque number are blank.
                if (!number.toString().trim().isEmpty()) {
                    chequeNoView.setVisibility(View.VISIBLE);
                    chequeNoView.setText(number);
                } else {
                    chequeNoView.setVisibility(View.GONE);
                }

                // Dates of zero or below count as absent; a cheque date alone gives "Chq Date:
                // <date> | ", and both give "Chq Date: <date> | Bank Date: <date>".
                StringBuilder date = new StringBuilder();
                if (paymentDetail.realmGet$instrumentDate() > 0) {
                    date.append("Chq Date: ");
                    date.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(paymentDetail.realmGet$instrumentDate()));
                    date.append(" | ");
                }
                if (paymentDetail.realmGet$bankersDate() > 0) {
                    date.append("Bank Date: ");
                    date.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(paymentDetail.realmGet$bankersDate()));
                }
                if (!date.toString().trim().isEmpty()) {
                    dateView.setVisibility(View.VISIBLE);
                    dateView.setText(date.toString());
                } else {
                    dateView.setVisibility(View.GONE);
                }
                // Mode, bank and branch each show with their own prefix only when the value is
                // non-blank, and are otherwise hidden so no bare label remains.
                if (paymentDetail.realmGet$transferMode() != null && !paymentDetail.realmGet$transferMode().trim().isEmpty()) {
                    modeTransfer.setVisibility(View.VISIBLE);
                    modeTransfer.setText(String.format("Mode: %s", paymentDetail.realmGet$transferMode()));
                } else {
                    modeTransfer.setVisibility(View.GONE);
                }

                if (paymentDetail.realmGet$bankName() != null && !paymentDetail.realmGet$bankName().trim().isEmpty()) {
                    bankName.setVisibility(View.VISIBLE);
                    bankName.setText(String.format("Bank: %s", paymentDetail.realmGet$bankName()));
                } else {
                    bankName.setVisibility(View.GONE);
                }

                if (paymentDetail.realmGet$bankBranchName() != null && !paymentDetail.realmGet$bankBranchName().trim().isEmpty()) {
                    bankBranch.setVisibility(View.VISIBLE);
                    bankBranch.setText(String.format("Branch: %s", paymentDetail.realmGet$bankBranchName()));
                } else {
                    bankBranch.setVisibility(View.GONE);
                }
                paymentDetailsLayout.addView(view);
            }
        }

        // Uses the stored voucher total rather than summing the pay or payment rows.
        grossTotal.setTextAmount(payroll.realmGet$total());
        String narration = payroll.realmGet$description();
        // The whole narration block, not just its text, is hidden when the description is empty.
        if (Utils.isNotEmpty(narration)) {
            narrationLayout.setVisibility(View.VISIBLE);
            payrollNarration.setText(narration);
        } else {
            narrationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow just closes this screen; the method returns true for every item,
        // so no item reaches the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Both overloads store the id, so it survives whichever save path the framework uses; the
     * source is not saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        outState.putString(ID, id);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(ID, id);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Releases the Realm held since onCreate; the field is still null if onCreate returned
        // before fetching it.
        RealmUtils.close(realm);
        super.onDestroy();
    }
}
