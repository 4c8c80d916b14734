/*
 * Shows a referral sharing screen for a User passed in the arguments. onCreateView reads the user,
 * then getReferralCoupon reads period settings from LocalConfig, sets the header and note, and
 * builds the share message that the WhatsApp and copy actions from setShareView read later.
 * takeToHelpScreen opens a help page with a share action carrying the same message. Without a
 * user, the fragment shows a toast, closes its activity and creates no view.
 */
package in.elveza.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import butterknife.OnClick;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.databinding.FragmentAppShareBinding;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.User;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AppShareFragment#getInstance} factory method to
 * create an instance of this fragment.
 */
public class AppShareFragment extends FragmentBase {

    /**
     * Bound layout, set in onCreateView; all view access goes through it.
     */
    FragmentAppShareBinding binding;

    @Inject
    public Context context;

    @Inject
    public ElveZaServicev2 elveZaServiceV2;

    /**
     * Share text built in getReferralCoupon; the share and copy actions skip their work when it is
     * empty.
     */
    private String messageString;

    private User user;

    /**
     * Kept from getReferralCoupon so that takeToHelpScreen can pick the same message variant.
     */
    private int referencePeriod;

    private String referencePeriodUnit;

    public AppShareFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the user under the "user" key, which onCreateView reads back.
     */
    public static AppShareFragment getInstance(User user) {
        AppShareFragment appShareFragment = new AppShareFragment();
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        appShareFragment.setArguments(args);
        return appShareFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_share, container, false);
        // Injection runs here, after inflating, so context is set before the toast and LocalConfig
        // reads below use it.
        Injector.getComponent().inject(this);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            user = getArguments().getParcelable("user");
        }
        if (user != null) {
            getReferralCoupon();
            setShareView();
        } else {
            Toast.makeText(context, "User not found", Toast.LENGTH_SHORT).show();
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
            // Returning null leaves the fragment without a view; the activity is asked to finish
            // unless it already is finishing.
            return null;
        }
        return binding.getRoot();
    }

    private void getReferralCoupon() {
        // The referral values shape only the header, while the reference values decide the message
        // below.
        int referralPeriod = LocalConfig.getIntValue(context, "referral_period");
        String referralPeriodUnit = LocalConfig.getStringValue(context, "referral_period_unit");
        referencePeriod = LocalConfig.getIntValue(context, "reference_period");
        referencePeriodUnit = LocalConfig.getStringValue(context, "reference_period_unit");
        String header = "";
        String note = "";
        // The header and note stay empty unless the referral unit is non-empty and the period is
        // positive; setting them to empty still clears any layout text.
        if (Utils.isNotEmpty(referralPeriodUnit) && referralPeriod > 0) {
            header = String.format(context.getString(R.string.refer_n_earn_header), referralPeriod, referralPeriodUnit);
            note = String.format(context.getString(R.string.invite_and_earn_note));
        }
        binding.header.setText(header);
        binding.noteView.setText(note);
        // A positive reference period selects the bonus message, formatted with the period, unit,
        // fixed link and the user's referral code; otherwise only the link and code are used.
        if (referencePeriod > 0) {
            messageString = String.format(getResources().getString(R.string.app_share_message_with_bonus), referencePeriod, referencePeriodUnit, Constants.REFER_AND_EARN_URL, user.referralCode);
        } else {
            messageString = String.format(getResources().getString(R.string.app_share_message_without_bonus), Constants.REFER_AND_EARN_URL, user.referralCode);
        }
    }


    private void setShareView() {
        binding.linkView.setVisibility(View.VISIBLE);
        binding.shareLink.setVisibility(View.VISIBLE);
        // Both views become visible only here, so only when a user was found.
        binding.shareLink.setOnClickListener(view -> shareLinkOnWhatsApp());
        binding.linkView.setOnClickListener(view -> {
            copyLink();
        });

    }

    @OnClick({R.id.bonus_face_view, R.id.help_image, R.id.header_help_text, R.id.bonus_text})
    public void takeToHelpScreen() {
        Analytics.logEvent("ReferralKnowMore");
        String pageTitle = getString(R.string.refer_and_earn);
        // Rebuilds the same text as messageString from the same fields, so it matches what the
        // share actions use.
        String messgae = referencePeriod > 0 ? String.format(getResources().getString(R.string.app_share_message_with_bonus), referencePeriod, referencePeriodUnit, Constants.REFER_AND_EARN_URL, user.referralCode) : String.format(getResources().getString(R.string.app_share_message_without_bonus), Constants.REFER_AND_EARN_URL, user.referralCode);
        Intent shareActionIntent = ShareUtils.getShareTextIntent("", messgae, null);
        // The share intent is wrapped as a PendingIntent with request code 100, so the opened help
        // page can launch it later.
        PendingIntent shareActionPendingIntent = PendingIntent.getActivity(getActivity(), 100,
                shareActionIntent, Utils.getUpdateCurrentFlags());
        Utils.openUrl(getActivity(), Constants.REFER_AND_EARN_HELP_URL, R.drawable.ic2_refer_earn, pageTitle, shareActionPendingIntent);
    }

    private void shareLinkOnWhatsApp() {
        // The code is logged with the "referred" event only when present; the share mode is logged
        // in every case.
        if (Utils.isNotEmpty(user.referralCode)) {
            Analytics.logEvent("referred", "Code", user.referralCode);
        } else {
            Analytics.logEvent("referred");
        }
        Analytics.logEvent("ReferralShared", "Mode", "WhatsApp");
        if (Utils.isNotEmpty(messageString)) {
            Intent whatsapp = ShareUtils.shareImageOnWhatsApp(context, messageString, 0, null);
            // No chooser opens when ShareUtils returns null.
            if (null != whatsapp) {
                startActivity(Intent.createChooser(whatsapp, "Share via"));
            }
        }
    }

    private void copyLink() {
        // The copy event is logged even when there is no message to copy.
        Analytics.logEvent("ReferralShared", "Mode", "Copy");
        if (Utils.isNotEmpty(messageString)) {
            Utils.copyToClipboard(context, messageString);
        }
    }
}
