/*
 * Shows a bar of party action buttons (check in/out, entry, collect, follow up) for one party and
 * passes each tap to a listener. Construction inflates the layout, binds the button fields and
 * injects the context. setPartyId then runs setView, which picks the check-in label from the
 * stored last punch-in customer and shows or hides buttons by the permitted SFA screens.
 * setActivity must be called before any tap, because every click handler calls the listener it
 * stores.
 */
package in.elveza.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.dao.CustomerDao;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;

import java.util.List;

public class DataEntryBottomView extends RelativeLayout {
    @BindView(R.id.card_party_btns)
    public CardView cardPartyBtns;
    @BindView(R.id.btn_check_in)
    public MaterialButton btnCheckIn;
    @BindView(R.id.btn_entry)
    public MaterialButton btnEntry;
    @BindView(R.id.btn_collect)
    public MaterialButton btnCollect;
    @BindView(R.id.btn_follow_up)
    public MaterialButton btnFollowUp;
    @BindView(R.id.view_margin_entry)
    public View viewMarginEntry;

    public Context context;

    private String partyId;
    private OnCustomerBottomViewClicked listener;
    @BindView(R.id.view_margin_follow)
    public View viewMarginFollow;

    /**
     * Callbacks for the four buttons; the punch action arrives as the string "Punch In" or "Punch
     * Out".
     */
    public interface OnCustomerBottomViewClicked {
        void onPunchInOutClicked(String action);
        void onCreateEntryOptionClicked();
        void onCollectOptionClicked();
        void onFollowUpOptionClicked();
    }

    public DataEntryBottomView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public DataEntryBottomView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    /**
     * Inflates the layout into this view itself, binds the annotated fields, then has the injector
     * fill the context field; setView needs both the bound views and the context.
     */
    private void setup(final Context context, final AttributeSet attrs) {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.view_data_entry_bottom, this);
        ButterKnife.bind(this, view);
        Injector.getComponent().inject(this);
    }

    /**
     * Stores the listener that all four click handlers call.
     */
    public void setActivity(Activity activity, OnCustomerBottomViewClicked onPunchInOutClicked) {
        this.listener = onPunchInOutClicked;
    }

    /**
     * Setting the party id refreshes the buttons at once.
     */
    public void setPartyId(String partyId) {
        this.partyId = partyId;
        setView();
    }

    public void setView() {
        // An empty party id skips all of this, so the buttons keep their current state.
        if (Utils.isNotEmpty(partyId)) {
            final Realm realm = RealmUtils.getCurrentRealm();
            if (realm != null) {
                final SearchRequest request = new SearchRequest();
                request.partyId = partyId;
                final CompanyObject companyObject = CompanyObject.getCurrCompany(context);
                final Customer customer = CustomerDao.getByName(realm, request);
                // The label changes only when both the customer found for the party and the
                // current company have a non-empty name and id; otherwise the button keeps its
                // earlier text.
                if (customer != null && Utils.isNotEmpty(customer.realmGet$name()) && companyObject != null && Utils.isNotEmpty(companyObject.realmGet$companyId())) {
                    // The key is the company id plus a fixed suffix, so company "C1" reads
                    // "C1_last_punch_in_customer_name". A case-insensitive match with this
                    // customer's name means this customer is the one checked in, so the button
                    // offers Check Out.
                    if (customer.realmGet$name().equalsIgnoreCase(LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_last_punch_in_customer_name"))) {
                        btnCheckIn.setText("Check Out");
                    } else {
                        btnCheckIn.setText("Check In");
                    }
                }
            }

            CompanyObject companyObject = CompanyObject.getCurrCompany(context);
            List<String> allowedVoucherTypes = UserRole.getDataEntryVoucherTypesListPermitted(context);

            List<String> roleSfaList = UserRole.getScreenPermittedList(context, Role.ROLE_SFA);
            // A null permission list hides the whole card. An empty list falls back to the default
            // SFA element list, so only the defaults decide which buttons show.
            if (roleSfaList == null) {
                cardPartyBtns.setVisibility(View.GONE);
            } else {
                cardPartyBtns.setVisibility(View.VISIBLE);
                if (roleSfaList.size() == 0) {
                    roleSfaList = UserRole.getSFAElement();
                }

                // entry is visible only if "My Entries" is permitted, a company is selected and "allowedVoucherTypes" list is not empty
                boolean isDataEntryPermitted = roleSfaList.contains("My Entries") && companyObject != null && Utils.isNotEmpty(allowedVoucherTypes);
                // For example, a list holding only "Follow Ups" leaves entry and check-in gone and
                // follow-up visible; the collect button is never set here, only by
                // setCollectBtnVisibility.
                btnEntry.setVisibility(isDataEntryPermitted ? View.VISIBLE : View.GONE);
                boolean isPunchInPunchOutPermitted = roleSfaList.contains("Sales Team Check In Report");
                btnCheckIn.setVisibility(isPunchInPunchOutPermitted ? View.VISIBLE : View.GONE);
                boolean isFollowUp = roleSfaList.contains("Follow Ups");
                btnFollowUp.setVisibility(isFollowUp ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The margin views are shown exactly when collect is hidden: true shows collect and hides both
     * margins, false does the reverse.
     */
    public void setCollectBtnVisibility(boolean showCollect) {
        int collectBtnVisibility = showCollect ? View.VISIBLE : View.GONE;
        btnCollect.setVisibility(collectBtnVisibility);
        int marginEntryVisibility = showCollect ? View.GONE : View.VISIBLE;
        viewMarginEntry.setVisibility(marginEntryVisibility);
        viewMarginFollow.setVisibility(marginEntryVisibility);
    }

    @OnClick(R.id.btn_check_in)
    public void callPunchInPunchOut() {
        // Any label other than "Check In" (ignoring case), including "Check Out", sends "Punch
        // Out".
        String punchOut = "Check In";
        if (punchOut.equalsIgnoreCase(btnCheckIn.getText().toString())) {
            listener.onPunchInOutClicked("Punch In");
        } else {
            listener.onPunchInOutClicked("Punch Out");
        }
    }

    @OnClick(R.id.btn_entry)
    public void createEntry() {
        listener.onCreateEntryOptionClicked();
    }

    @OnClick(R.id.btn_collect)
    public void createPurchaseInvoice() {
        listener.onCollectOptionClicked();
    }

    @OnClick(R.id.btn_follow_up)
    public void createFollowUp() {
        listener.onFollowUpOptionClicked();
    }
}
