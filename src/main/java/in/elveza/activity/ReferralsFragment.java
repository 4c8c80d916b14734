/*
 * Lists the referrals a user has made and lets a tap on the message view share that user's
 * referral link. getInstance stores the user as a parcelable under "user", and onCreateView reads
 * it back, shows the progress bar and calls getReferrals. The success callback stores the list and
 * setReferralsView shows either the RecyclerView or the no-referral message. The failure callback
 * shows the error text in that same message view. Without a user, the fragment toasts, finishes
 * its host activity and returns no view.
 */
package in.elveza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.adapter.ReferralsAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Referral;
import in.elveza.pojo.User;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

import java.util.List;

import javax.inject.Inject;

public class ReferralsFragment extends FragmentBase implements ElveZaServicev2.GetReferralsCallBack {

    @Inject
    public Context context;

    @BindView(R.id.referrals_view)
    public RecyclerView referralsView;

    /**
     * Latest list from getReferrals; setReferralsView reads it rather than taking a parameter.
     */
    private List<Referral> referralList;

    @Inject
    public ElveZaServicev2 elveZaServiceV2;

    @BindView(R.id.no_result)
    public ElveZaMessageView messageView;

    private User user;

    /**
     * Created on the first non-empty result; later results are passed through setResult instead of
     * replacing the adapter.
     */
    private ReferralsAdapter adapter;


    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;

    /**
     * The "user" key must match the one read in onCreateView, or the fragment takes the no-user
     * path.
     */
    public static ReferralsFragment getInstance(final User user) {

        final ReferralsFragment referralsFragment = new ReferralsFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        referralsFragment.setArguments(bundle);
        return referralsFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_referrals, container, false);
        // Injection happens here rather than in onCreate, so context and elveZaServiceV2 are
        // unset until the view is created.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            user = getArguments().getParcelable("user");
        }
        // Stays null when there is no current company and is passed to getReferrals as null in
        // that case.
        String subscriptionId = null;
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        if (currCompany != null) {
            subscriptionId = currCompany.realmGet$subscriptionId();
        }
        if (user != null) {
            bizProgressBar.show();
            elveZaServiceV2.getReferrals(subscriptionId, user.id, this);
        } else {
            Toast.makeText(context, "User not found", Toast.LENGTH_SHORT).show();
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
            // No request is made and no view is returned on this path.
            return null;
        }
        return view;
    }

    @OnClick(R.id.no_result)
    public void shareReferralLink() {
        String shareMessage;
        final String referralCode = user.referralCode;
        if (Utils.isNotEmpty(referralCode)) {
            Analytics.logEvent("referred", "Code", referralCode);
        } else {
            Analytics.logEvent("referred");
        }
        int bonusPeriod = LocalConfig.getIntValue(context, "reference_period");
        String bonusPeriodUnit = LocalConfig.getStringValue(context, "reference_period_unit");

        if (bonusPeriod > 0) {
            shareMessage = String.format(getResources().getString(R.string.app_share_message_with_bonus), bonusPeriod, bonusPeriodUnit, Constants.REFER_AND_EARN_URL, user.referralCode);
        } else {
            shareMessage = String.format(getResources().getString(R.string.app_share_message_without_bonus), Constants.REFER_AND_EARN_URL, user.referralCode);
        }

        // Only a non-null intent is offered through a "Share via" chooser; otherwise the tap does
        // nothing further.
        Intent intent = ShareUtils.shareImageOnWhatsApp(context, shareMessage, 0, null);
        if (intent != null) {
            startActivity(Intent.createChooser(intent, "Share via"));
        }
    }

    private void setReferralsView() {
        // A list for which isNotEmpty is false hides the RecyclerView and shows the no-referral
        // message instead.
        if (Utils.isNotEmpty(referralList)) {
            referralsView.setVisibility(View.VISIBLE);
            messageView.hide();
            if (adapter == null) {
                // The layout manager is set only together with the first adapter.
                adapter = new ReferralsAdapter(context, referralList);
                final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                referralsView.setLayoutManager(layoutManager);
                referralsView.setAdapter(adapter);
            } else {
                adapter.setResult(referralList);
            }
        } else {
            referralsView.setVisibility(View.GONE);
            messageView.setMessageText(context.getResources().getString(R.string.no_referral_message));
            messageView.show();
        }
    }

    @Override
    public void onGetReferralsSuccess(List<Referral> response) {
        bizProgressBar.hide();
        referralList = response;
        setReferralsView();
    }

    @Override
    public void onGetReferralsFailure(String err) {
        referralsView.setVisibility(View.GONE);
        bizProgressBar.hide();
        messageView.setMessageText(err);
        messageView.show();

    }
}
