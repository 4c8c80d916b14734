package in.elveza.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.analytics.Analytics;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Registration;
import in.elveza.pojo.User;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Shown when the server answers 403: the signed-in user (or this device) no longer has access to
 * the company's subscription. The dialog cannot be cancelled. OK marks the device's registration
 * in that subscription inactive and clears its registered flag, removes the local data of the
 * current company when it belongs to that subscription (RealmUtils.removeCompany then opens
 * company selection), and otherwise sends the user straight to company selection.
 */
public class ForbiddenHandlingFragment extends DialogFragment {

    private static final String TAG = "ForbiddenHandlingFragment";
    private static final String KEY_USER = "key_user";
    private static final String KEY_SUBSCRIPTION_ID = "key_subscription_id";

    @Inject
    public Context context;

    private User user;
    private String subscriptionId;

    public ForbiddenHandlingFragment() {
    }

    /**
     * Shows the dialog over the given activity, once: while one is showing, further 403 answers
     * add nothing.
     */
    public static void launchFragment(final FragmentActivity activity, final User user, final String subscriptionId) {
        if (!Utils.isActivityRunning(activity)) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(TAG) != null) {
            return;
        }
        ForbiddenHandlingFragment fragment = new ForbiddenHandlingFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_USER, user);
        args.putString(KEY_SUBSCRIPTION_ID, subscriptionId);
        fragment.setArguments(args);
        fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        if (getArguments() != null) {
            user = getArguments().getParcelable(KEY_USER);
            subscriptionId = getArguments().getString(KEY_SUBSCRIPTION_ID);
        }
        setCancelable(false);

        Map<String, Object> params = new HashMap<>();
        if (user != null && user.id != null) {
            params.put("UserId", user.id);
        }
        if (subscriptionId != null) {
            params.put("SubscriptionId", subscriptionId);
        }
        Analytics.logEvent("AccessForbidden", params);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        StringBuilder message = new StringBuilder("You no longer have access to this company");
        if (user != null && Utils.isNotEmpty(user.email)) {
            message.append(" with ").append(user.email);
        }
        message.append(". Please contact your administrator.");
        return new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                .setTitle("Access denied")
                .setMessage(message.toString())
                .setPositiveButton("Ok", (dialog, which) -> onOkClicked())
                .create();
    }

    private void onOkClicked() {
        final Context appContext = context != null ? context : requireContext().getApplicationContext();
        if (Utils.isNotEmpty(subscriptionId)) {
            Registration registration = Registration.getRegistrationFromConfigInSubscription(appContext, subscriptionId);
            if (registration != null) {
                registration.status = "inactive";
                Registration.putRegistrationInConfigInSubscription(appContext, registration);
            }
            LocalConfig.putBooleanValue(appContext, "is_device_registered_v5_" + subscriptionId, false);
        }
        CompanyObject currentCompany = CompanyObject.getCurrCompany(appContext);
        if (currentCompany != null && Utils.isNotEmpty(subscriptionId)
                && subscriptionId.equalsIgnoreCase(currentCompany.realmGet$subscriptionId())) {
            // Clears the current company and opens company selection once the data is gone.
            new RealmUtils().removeCompany(currentCompany.realmGet$companyId(), true, null);
        } else {
            openCompanySelection(appContext);
        }
        dismissAllowingStateLoss();
    }

    private static void openCompanySelection(final Context context) {
        UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
    }
}
