/*
 * Shows the opening onboarding screen: a header message from the arguments and a start button. The
 * button logs an analytics event and tells a listener to move on. getInstance stores the message
 * under "message". onCreateView inflates the layout, injects, binds, and then reads the message
 * back. The host must call setOnAnswerSelectListener; without a listener, tapping start does
 * nothing.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.interfaces.OnBoardAnswerSelectListener;
import in.elveza.utils.Utils;

public class OnBoardFragment extends FragmentBase {

    @BindView(R.id.header_text)
    public TextView setUpMessageView;

    private String setUpMessage;

    private OnBoardAnswerSelectListener onAnswerSelectListener;

    public OnBoardFragment() {

    }

    /**
     * The message goes through setArguments rather than a field, so it comes back with the
     * fragment when the system recreates it.
     */
    public static OnBoardFragment getInstance(final String setUpMessage) {
        final OnBoardFragment fragment = new OnBoardFragment();
        final Bundle args = new Bundle();
        args.putString("message", setUpMessage);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnAnswerSelectListener(final OnBoardAnswerSelectListener onAnswerSelectListener) {
        this.onAnswerSelectListener = onAnswerSelectListener;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_on_board, container, false);
        Injector.getComponent().inject(OnBoardFragment.this);
        // Binding has to follow inflation because it looks up header_text inside the newly
        // inflated view.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            setUpMessage = bundle.getString("message");
        }
        // A null or empty message leaves the layout's own header text unchanged.
        if (Utils.isNotEmpty(setUpMessage)) {
            setUpMessageView.setText(setUpMessage);
        }
        return view;
    }

    @OnClick(R.id.start)
    public void startOnBoarding() {
        // Both checks must pass. A click before a listener is set, or after the fragment leaves
        // its activity, neither logs nor notifies.
        if (getActivity() != null && onAnswerSelectListener != null) {
            Analytics.logEvent("StartProfile");
            onAnswerSelectListener.onAnswerSelected();
        }
    }
}
