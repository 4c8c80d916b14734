/*
 * Shows a two-button alert dialog whose title, message and button texts come from its arguments
 * bundle, with fallbacks for missing values. Button clicks are posted on the injected Otto bus as
 * OnPositiveButtonClicked or OnNegativeButtonClicked. Subscribers learn the outcome only from the
 * event type. The fragment is registered on the bus only while it is resumed. openNewFeatureDialog
 * builds and shows an instance in one call.
 */
package in.elveza.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Bus;

import javax.inject.Inject;

import in.elveza.R;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;

public class NewFeatureIntroDialogView extends DialogFragment {

    @Inject public Bus bus;
    @Inject public Context context;

    private String title;
    private String message;
    private String positiveButtonText;
    private String negativeButtonText;

    /**
     * Injecting in the constructor gives bus and context values before any lifecycle method runs.
     * onCreate injects once more.
     */
    public NewFeatureIntroDialogView() {
        Injector.getComponent().inject(this);
    }

    /**
     * The values go into the arguments bundle under the keys "title", "message", "positive" and
     * "negative". onCreate reads them back, and the bundle is kept when the fragment is recreated.
     */
    public static NewFeatureIntroDialogView newInstance(String title, String message, String positiveButton, String negativeButton) {
        NewFeatureIntroDialogView f = new NewFeatureIntroDialogView();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("positive", positiveButton);
        args.putString("negative", negativeButton);
        f.setArguments(args);
        return f;
    }


    public static void openNewFeatureDialog(String title, String message, String positiveButton, String negativeButton, boolean isDialogCancelable,
                                            FragmentActivity activity) {
        // setCancelable on the fragment decides whether back or an outside tap can close the
        // dialog.
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        DialogFragment newFragment = NewFeatureIntroDialogView.newInstance(title, message, positiveButton, negativeButton);
        newFragment.setCancelable(isDialogCancelable);
        newFragment.show(ft, "dialog");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        // Fetch arguments from bundle and set title, message and button texts
        if (getArguments() != null) {
            title = getArguments().getString("title");
            message = getArguments().getString("message");
            positiveButtonText = getArguments().getString("positive");
            negativeButtonText = getArguments().getString("negative");
        }
        // A missing title or message becomes a single space rather than null, so setTitle and
        // setMessage always get text.
        if (title == null) {
            title = " ";
        }
        if (message == null) {
            message = " ";
        }
        // A null or empty button text falls back to the ok or cancel string resource. For example,
        // passing "" for positive shows the resource ok text.
        if (!Utils.isNotEmpty(positiveButtonText)) {
            positiveButtonText = getResources().getString(R.string.ok);
        }
        if (!Utils.isNotEmpty(negativeButtonText)) {
            negativeButtonText = getResources().getString(R.string.cancel);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the two calls paired, so the
        // bus never holds a paused fragment.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() != null) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            alertDialog.setTitle(title).setMessage(message);
            alertDialog.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    CompanyObject.getCurrCompany(context);
                    // The dialog is dismissed only while the activity is not finishing. The event
                    // is posted either way.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        dialog.dismiss();
                    }
                    bus.post(new NewFeatureIntroDialogView.OnPositiveButtonClicked());
                }
            });

            alertDialog.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        dialog.dismiss();
                    }
                    bus.post(new NewFeatureIntroDialogView.OnNegativeButtonClicked());
                }
            });
            return alertDialog.create();
        }
        // Without an activity no dialog is built, and null is returned.
        return null;
    }


    /**
     * These events carry no data; the click that happened is told only by the event's class.
     */
    public static class OnPositiveButtonClicked {
    }

    public static class OnNegativeButtonClicked {
    }
}
