/*
 * Builds a ViewPager in code as the whole content of a dialog and passes itself to the pager's
 * adapter, once as the finish callback and once as the answer callback. An answer moves the pager
 * forward one page, and a finish dismisses the dialog and informs the listener. The isFinished
 * flag ties these to onCancel, so a cancel after a finish, or a second cancel, reports nothing and
 * does not store the skip time.
 */
package in.elveza.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.norritro.androidcore.config.LocalConfig;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.adapter.FinishOnBoardQuestionsAdapter;
import in.elveza.core.Constants;
import in.elveza.framework.Injector;
import in.elveza.interfaces.OnBoardAnswerSelectListener;
import in.elveza.interfaces.OnFinsihOnBoarding;

import javax.inject.Inject;

/**
 * Full-screen onboarding dialog: the pages of FinishOnBoardQuestionsAdapter (set-up message, the
 * Tally question when it applies, line of business, company size, role, thank you). Each answer
 * moves to the next page; Done closes the dialog and tells the listener. Backing out records the
 * skip time (Constants.ON_BOARDING_SETTING_SKIPPED) and tells the listener too, so the host never
 * waits on a closed dialog.
 */
public class OnBoardQuestionsHolderFragment extends DialogFragment implements OnFinsihOnBoarding,
        OnBoardAnswerSelectListener {

    private static final String KEY_MESSAGE = "message";

    @Inject
    public Bus bus;

    /**
     * The listener lives only in this field, not in the arguments, so a re-created dialog has none
     * until setListener is called again.
     */
    private OnFinsihOnBoarding listener;
    private ViewPager pager;
    /**
     * Set by both the finish and cancel paths, so onCancel reports and records the skip only when
     * it is the first of them.
     */
    private boolean isFinished;

    public OnBoardQuestionsHolderFragment() {
    }

    public static OnBoardQuestionsHolderFragment newInstance(final String message) {
        OnBoardQuestionsHolderFragment fragment = new OnBoardQuestionsHolderFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(final OnFinsihOnBoarding listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        // setStyle only takes effect before the dialog is created, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        String message = getArguments() != null ? getArguments().getString(KEY_MESSAGE) : null;
        pager = new ViewPager(requireContext());
        // A ViewPager made in code has no id unless given one, and fragment-based pager adapters
        // use the id to find and restore their pages.
        pager.setId(R.id.view_pager);
        // The child fragment manager makes the pages belong to this dialog and go away with it.
        pager.setAdapter(new FinishOnBoardQuestionsAdapter(getChildFragmentManager(), message, this, this));
        return pager;
    }

    @Override
    public void onAnswerSelected() {
        // On the last page an answer does nothing; with 6 pages, current item 5 fails 5 < 5 and
        // the pager stays put.
        if (pager != null && pager.getAdapter() != null
                && pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }

    @Override
    public void onFinishBoarding() {
        isFinished = true;
        // The AllowingStateLoss variant does not throw when the host's state was already saved.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onFinishBoarding();
        }
    }

    @Override
    public void onCancel(@NonNull final DialogInterface dialog) {
        // onCancel runs for back or outside taps but not for a plain dismiss, so the Done path
        // never comes through here.
        super.onCancel(dialog);
        if (!isFinished) {
            isFinished = true;
            LocalConfig.putLongValue(requireContext(), Constants.ON_BOARDING_SETTING_SKIPPED, System.currentTimeMillis());
            if (listener != null) {
                listener.onFinishBoarding();
            }
        }
    }
}
