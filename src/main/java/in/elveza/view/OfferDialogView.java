/*
 * Shows an Offer, received as a Parcelable argument, in a dialog fragment. The offer layout is
 * made visible only after the offer image loads. A missing image URL or a load error closes the
 * dialog instead. The purchase button posts OnPurchaseButtonClick on the injected bus and closes
 * the dialog. The fragment is registered on the bus only while resumed. openOfferDialog and the
 * show override keep it from being added after the activity's state is saved.
 */
package in.elveza.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Bus;

import javax.inject.Inject;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.framework.Injector;
import in.elveza.interfaces.ImageLoadCallback;
import in.elveza.pojo.Offer;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.Utils;

/**
 * Dialog showing the Offer
 */
public class OfferDialogView extends DialogFragment implements View.OnClickListener {

    private AppCompatImageView imageView;
    private TextView titleView;
    private TextView messageView;
    private TextView buttonView;
    private Offer offer;
    @Inject public Context context;
    @Inject public Bus bus;
    private RelativeLayout offerLayout;

    public static OfferDialogView newInstance(Offer offer) {
        OfferDialogView f = new OfferDialogView();
        Bundle args = new Bundle();
        args.putParcelable("offer", offer);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() != null) {
            // Back dismisses through getDialog, which here is the fragment's method, since Dialog
            // itself has no such method.
            return new Dialog(getActivity(), getTheme()) {
                @Override
                public void onBackPressed() {
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }
                }
            };
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_offer_dialog, container, false);
        offerLayout = view.findViewById(R.id.offer_layout);
        imageView = view.findViewById(R.id.image);
        titleView = view.findViewById(R.id.title);
        messageView = view.findViewById(R.id.message);
        buttonView = view.findViewById(R.id.button);
        buttonView.setOnClickListener(this);
        // Without arguments, offer stays null and the view is returned as inflated, with no image
        // load.
        if (getArguments() != null) {
            offer = getArguments().getParcelable("offer");
        }

        if (offer != null) {
            String url = offer.imageUrl;
            // The image has to load before anything is revealed. An empty URL dismisses the dialog
            // at once.
            if (Utils.isNotEmpty(url)) {
                ImageUtils.loadImageFromUrl(imageView, url, new ImageLoadCallback() {
                    @Override
                    public void onSuccess() {
                        // Title and message are hidden first and shown again only when the offer
                        // has non-empty text. The button keeps its layout text unless buttonText
                        // is set.
                        offerLayout.setVisibility(View.VISIBLE);
                        titleView.setVisibility(View.GONE);
                        messageView.setVisibility(View.GONE);
                        if (Utils.isNotEmpty(offer.title)) {
                            titleView.setText(offer.title);
                            titleView.setVisibility(View.VISIBLE);
                        }
                        if (Utils.isNotEmpty(offer.message)) {
                            messageView.setText(offer.message);
                            messageView.setVisibility(View.VISIBLE);
                        }
                        if (Utils.isNotEmpty(offer.buttonText)) {
                            buttonView.setText(offer.buttonText);
                        }

                        // The minimum width is 90% of the visible window frame. For a frame 1080
                        // px wide that gives 1080 × 0.9 = 972 px.
                        Rect displayRectangle = new Rect();
                        if (getActivity() != null) {
                            Window window = getActivity().getWindow();
                            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                            view.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
                        } else if (getDialog() != null) {
                            getDialog().dismiss();
                        }

                    }

                    @Override
                    public void onError() {
                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }
                    }
                });
            } else if (getDialog() != null) {
                getDialog().dismiss();
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing with state loss allowed avoids the exception that a commit after state save
        // would raise. Any IllegalStateException from the transaction is logged rather than
        // thrown.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Analytics.logException(e);
        }
    }

    /**
     * Start the Offer Dialog
     *
     * @param offer    Offer
     * @param activity Activity to open the Dialog in
     */
    public static void openOfferDialog(Offer offer, FragmentActivity activity) {
        // The dialog opens only when the activity is running and its fragment manager has not
        // saved state. Otherwise nothing happens.
        if (Utils.isActivityRunning(activity)) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                OfferDialogView f = OfferDialogView.newInstance(offer);
                f.show(fragmentManager, "fragment_offer");
            }
        }
    }

    @Override public void onClick(View v) {
        // The event is posted before the dialog is dismissed, so subscribers get it while the
        // fragment is still resumed and registered.
        if (v != null && v.getId() == R.id.button) {
            bus.post(new OnPurchaseButtonClick());
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }
    }

    /**
     * Marker event with no fields; its type alone tells subscribers the purchase button was
     * pressed.
     */
    public static class OnPurchaseButtonClick {
    }
}
