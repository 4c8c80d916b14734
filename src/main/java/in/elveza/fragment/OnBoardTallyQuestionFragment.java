/*
 * Builds one question with a Yes and a No option view inflated in code. The option list is rebuilt
 * on every resume and after every tap, so the highlight always follows the value stored under the
 * config key. A tap logs the choice to analytics, stores it, redraws the options, and then calls
 * the answer listener if one is set.
 */
package in.elveza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.interfaces.OnBoardAnswerSelectListener;

/**
 * Onboarding page asking whether the user works with Tally. The answer ("Yes" or "No") is stored in
 * LocalConfig under "tally_question", which MainActivity.updateUser turns into user.isTallyUser.
 */
public class OnBoardTallyQuestionFragment extends FragmentBase {

    private static final String CONFIG_KEY = "tally_question";

    private OnBoardAnswerSelectListener onAnswerSelectListener;
    private LinearLayout optionLayout;

    public OnBoardTallyQuestionFragment() {
    }

    public static OnBoardTallyQuestionFragment getInstance() {
        return new OnBoardTallyQuestionFragment();
    }

    public void setOnAnswerSelectListener(final OnBoardAnswerSelectListener onAnswerSelectListener) {
        this.onAnswerSelectListener = onAnswerSelectListener;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.view_on_board_questions, container, false);
        Injector.getComponent().inject(this);
        ImageView icon = view.findViewById(R.id.ic_question);
        icon.setImageResource(R.drawable.ic_person_primary_24);
        TextView questionText = view.findViewById(R.id.question_text);
        // The question text is fixed here rather than taken from resources.
        questionText.setText("Do you use Tally?");
        optionLayout = view.findViewById(R.id.option_layout);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on each resume makes the highlight match the stored answer even if it changed
        // while the page was off screen.
        setView();
    }

    private void setView() {
        // Old views are removed first; otherwise each rebuild would append another Yes/No pair.
        optionLayout.removeAllViews();
        addOption(getString(R.string.yes));
        addOption(getString(R.string.no));
    }

    private void addOption(final String option) {
        final View optionViewLayout = LayoutInflater.from(requireContext()).inflate(R.layout.view_option, optionLayout, false);
        final TextView optionView = optionViewLayout.findViewById(R.id.button);
        optionView.setText(option);
        // The match ignores case, so a stored "yes" highlights the Yes option; a stored value
        // matching neither option highlights neither.
        boolean selected = option.equalsIgnoreCase(LocalConfig.getStringValue(context, CONFIG_KEY));
        optionView.setTextColor(ContextCompat.getColor(requireContext(), selected ? R.color.white : R.color.black_main));
        optionView.setBackground(ContextCompat.getDrawable(requireContext(),
                selected ? R.drawable.filled_transparent_bordered_button : R.drawable.transparent_bordered_button));
        optionView.setOnClickListener(v -> {
            // Taps that arrive after the fragment has left its activity are ignored.
            if (getActivity() == null) {
                return;
            }
            Analytics.logEvent("TallyUser", "Type", option);
            LocalConfig.putStringValue(context, CONFIG_KEY, option);
            // Redrawing moves the filled style to the option just chosen before the listener runs.
            setView();
            if (onAnswerSelectListener != null) {
                onAnswerSelectListener.onAnswerSelected();
            }
        });
        optionLayout.addView(optionViewLayout);
    }
}
