/*
 * Shows one onboarding question: an icon, the question text and a column of answer buttons. The
 * chosen answer is saved in local config under the question's config key, and a listener is told
 * each time an answer is picked. getInstance packs the icon, question, key and options into the
 * arguments, and onCreateView unpacks them into fields. setView builds the buttons on every resume
 * and again after each answer. The current answer is highlighted by comparing each option with the
 * saved value, ignoring case.
 */
package in.elveza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.interfaces.OnBoardAnswerSelectListener;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnBoardQuestionsFragment extends FragmentBase {

    @BindView(R.id.header_layout)
    public RelativeLayout headerLayout;

    @BindView(R.id.question_text)
    public TextView questionText;

    @BindView(R.id.ic_question)
    public AppCompatImageView icon;

    @BindView(R.id.option_layout)
    public LinearLayout optionLayout;

    private OnBoardAnswerSelectListener onAnswerSelectListener;

    private int iconId;

    private String question;

    private List<String> optionList;

    private String configKey;

    public OnBoardQuestionsFragment() {

    }

    /**
     * optionList is cast to ArrayList for the bundle, so the caller must pass an ArrayList or
     * null; any other List type throws ClassCastException here.
     */
    public static OnBoardQuestionsFragment getInstance(final int icon, final String question, final List<String> optionList, final String configKey) {
        final OnBoardQuestionsFragment onBoardQuestionsFragment = new OnBoardQuestionsFragment();
        final Bundle args = new Bundle();
        args.putInt("icon", icon);
        args.putString("question", question);
        args.putString("configKey", configKey);
        args.putStringArrayList("options", (ArrayList<String>) optionList);
        onBoardQuestionsFragment.setArguments(args);
        return onBoardQuestionsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setOnAnswerSelectListener(final OnBoardAnswerSelectListener onAnswerSelectListener) {
        this.onAnswerSelectListener = onAnswerSelectListener;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.view_on_board_questions, container, false);
        Injector.getComponent().inject(OnBoardQuestionsFragment.this);
        ButterKnife.bind(this, view);
        // The arguments are only copied into fields here. The views are filled later by setView
        // from onResume. Without arguments, iconId stays 0 and the other fields stay null.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            iconId = bundle.getInt("icon");
            question = bundle.getString("question");
            configKey = bundle.getString("configKey");
            optionList = bundle.getStringArrayList("options");
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on each resume reads the saved answer again, so the highlight matches local
        // config every time the screen is shown.
        setView();
    }

    public void setView() {
        icon.setImageResource(iconId);
        if (Utils.isNotEmpty(question)) {
            questionText.setText(question);
        }
        // Old buttons are removed first, so each call replaces the options rather than adding to
        // them. With three options, the layout holds three buttons however many times setView
        // runs.
        optionLayout.removeAllViews();
        if (Utils.isNotEmpty(optionList)) {
            for (final String optionSelected : optionList) {
                // An option is skipped when the fragment has no activity, because inflation needs
                // the activity's application context.
                if (getActivity() != null) {
                    final View optionViewLayout = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.view_option, null, false);
                    final TextView optionView = optionViewLayout.findViewById(R.id.button);
                    // The lambda captures optionSelected, so each button saves its own text as the
                    // answer.
                    optionView.setOnClickListener(view -> {
                        if (getActivity() != null) {
                            final Map<String, Object> props = new HashMap<>();
                            // Only the three known keys log an event, each with an empty props
                            // map. Any other key still saves the answer but logs nothing.
                            if ("line_of_business_question".equalsIgnoreCase(configKey)) {
                                Analytics.logEvent("BusinessLine", props);
                            } else if ("company_size_question".equalsIgnoreCase(configKey)) {
                                Analytics.logEvent("TeamSize", props);
                            } else if ("role_question".equalsIgnoreCase(configKey)) {
                                Analytics.logEvent("CompanyRole", props);
                            }
                            // The answer is saved before setView runs, so the rebuilt buttons read
                            // it back. For example, picking "Owner" stores "Owner" under
                            // configKey, and after the redraw that button has white text on the
                            // filled background.
                            LocalConfig.putStringValue(getActivity().getApplicationContext(), configKey, optionSelected);
                            // Only the role question also writes UPDATE to the onboarding setting.
                            if ("role_question".equalsIgnoreCase(configKey)) {
                                LocalConfig.putStringValue(getActivity().getApplicationContext(), Constants.ON_BOARDING_SETTING, "UPDATE");
                            }
                            setView();
                            // The listener is called after the redraw, so the new highlight is
                            // already showing when it acts.
                            if (onAnswerSelectListener != null) {
                                onAnswerSelectListener.onAnswerSelected();
                            }
                        }
                    });
                    setButtonView(optionView, optionSelected);
                    optionView.setText(optionSelected);
                    optionLayout.addView(optionViewLayout);
                }
            }
        }
    }

    /**
     * Reads the saved value for configKey on each call, so once per option. A saved value equal to
     * the option, ignoring case, gives white text on the filled drawable. A null or different
     * value gives black text on the plain bordered drawable.
     */
    private void setButtonView(final TextView optionView, final String optionSelected) {
        if (getActivity() != null) {
            String companyRole = LocalConfig.getStringValue(getActivity().getApplicationContext(), configKey);
            if (optionView != null) {
                if (companyRole != null && companyRole.equalsIgnoreCase(optionSelected)) {
                    optionView.setTextColor(getResources().getColor(R.color.white));
                    // Drawables are loaded through the context field set by the base injector,
                    // while colors come from getResources.
                    optionView.setBackground(ContextCompat.getDrawable(context, R.drawable.filled_transparent_bordered_button));
                } else {
                    optionView.setTextColor(getResources().getColor(R.color.black_main));
                    optionView.setBackground(ContextCompat.getDrawable(context, R.drawable.transparent_bordered_button));
                }
            }
        }
    }
}
