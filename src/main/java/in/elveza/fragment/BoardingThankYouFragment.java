/*
 * Shows one done page. onCreateView inflates the layout, runs injection and binds the ButterKnife
 * click handler; the handler logs an analytics event and calls the listener passed to
 * setDoneListener; onDestroyView releases the binding. The host must call setDoneListener after
 * getInstance, because the fragment takes no arguments and keeps the listener only in a field.
 */
package in.elveza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.interfaces.OnFinsihOnBoarding;

/**
 * Last onboarding page. Done hands over to the listener, which closes the onboarding.
 */
public class BoardingThankYouFragment extends FragmentBase {

    /**
     * Held only in memory, so after the system recreates the fragment there is no listener and
     * done taps do nothing.
     */
    private OnFinsihOnBoarding doneListener;
    private Unbinder unbinder;

    public BoardingThankYouFragment() {
    }

    public static BoardingThankYouFragment getInstance() {
        return new BoardingThankYouFragment();
    }

    public void setDoneListener(final OnFinsihOnBoarding doneListener) {
        this.doneListener = doneListener;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_boarding_thank_you, container, false);
        Injector.getComponent().inject(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.done_button)
    void handleDoneButtonConditions() {
        // Taps while detached, or before a listener is set, are ignored.
        if (getActivity() != null && doneListener != null) {
            Analytics.logEvent("FinishProfile");
            doneListener.onFinishBoarding();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field after unbinding means a later onDestroyView skips the unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
