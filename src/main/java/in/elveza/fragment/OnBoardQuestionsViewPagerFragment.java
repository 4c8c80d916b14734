/*
 * Arguments are read once in onCreate. onCreateView then highlights the stored answer and enables
 * the button only if one exists. onSelect saves a new choice and enables the button. Pressing the
 * button first logs the question and stored answer to analytics, then calls the listener. The
 * button text alone decides between submit and next.
 */
package in.elveza.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.adapter.OptionsListAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.databinding.NewViewOnBoardQuestionsBinding;
import in.elveza.framework.FragmentBase;
import in.elveza.pojo.TallyQuestionOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One page of the profile questions: a list of options and a button. The chosen option is stored
 * in LocalConfig under the page's config key; the button reads "next" or "submit" and tells the
 * listener which of the two was pressed.
 */
public class OnBoardQuestionsViewPagerFragment extends FragmentBase implements OptionsListAdapter.Listener {

    /**
     * Bundle keys shared by getInstance and onCreate.
     */
    private static final String KEY_REFERRAL_SCREEN = "key_referral_screen";
    private static final String KEY_OPTIONS = "key_options";
    private static final String KEY_CONFIG_KEY = "key_config_key";
    private static final String KEY_BUTTON_TEXT = "key_button_text";

    public interface Listener {
        void onNextClick();

        void onSubmitClick();
    }

    /**
     * The listener lives only in this field, so after re-creation it is null and the button only
     * logs the event.
     */
    private Listener listener;
    private NewViewOnBoardQuestionsBinding binding;
    private OptionsListAdapter optionsListAdapter;
    /**
     * Starts empty, so the loops and adapter work even when the arguments carry no options list.
     */
    private ArrayList<TallyQuestionOptions> options = new ArrayList<>();
    private String referralScreen;
    private String configKey;
    private String buttonText;

    public static OnBoardQuestionsViewPagerFragment getInstance(final String referralScreen,
                                                                final ArrayList<TallyQuestionOptions> options,
                                                                final String configKey,
                                                                final String buttonText) {
        OnBoardQuestionsViewPagerFragment fragment = new OnBoardQuestionsViewPagerFragment();
        Bundle args = new Bundle();
        args.putString(KEY_REFERRAL_SCREEN, referralScreen);
        args.putParcelableArrayList(KEY_OPTIONS, options);
        args.putString(KEY_CONFIG_KEY, configKey);
        args.putString(KEY_BUTTON_TEXT, buttonText);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            referralScreen = args.getString(KEY_REFERRAL_SCREEN);
            // A missing key gives null here, in which case the empty list is kept.
            ArrayList<TallyQuestionOptions> list = args.getParcelableArrayList(KEY_OPTIONS);
            if (list != null) {
                options = list;
            }
            configKey = args.getString(KEY_CONFIG_KEY);
            buttonText = args.getString(KEY_BUTTON_TEXT);
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = NewViewOnBoardQuestionsBinding.inflate(inflater, container, false);

        // The stored answer, if any, starts highlighted.
        TallyQuestionOptions selected = null;
        String storedAnswer = LocalConfig.getStringValue(requireContext(), configKey);
        // The loop does not stop at a match, so when several option names equal the stored answer
        // apart from case, the last one is selected.
        for (TallyQuestionOptions option : options) {
            if (option.optionName != null && option.optionName.equalsIgnoreCase(storedAnswer)) {
                selected = option;
            }
        }
        optionsListAdapter = new OptionsListAdapter(selected);
        optionsListAdapter.setListener(this);
        binding.recyclerOptionsList.setAdapter(optionsListAdapter);
        optionsListAdapter.updateData(options);

        binding.continueBtn.setText(buttonText);
        // With no stored answer the button starts disabled and greyed out until onSelect enables
        // it.
        setBtnEnabled(selected != null);
        binding.continueBtn.setOnClickListener(v -> onContinueClick());
        return binding.getRoot();
    }

    private void setBtnEnabled(final boolean enabled) {
        int color = ContextCompat.getColor(requireContext(), enabled ? R.color.primary : R.color.black_light);
        binding.continueBtn.setBackgroundTintList(ColorStateList.valueOf(color));
        binding.continueBtn.setEnabled(enabled);
    }

    @Override
    public void onSelect(@NonNull final TallyQuestionOptions option) {
        optionsListAdapter.updateSelectedSubscription(option);
        // The answer is saved on each tap, before Continue, which is why logEvent can read it back
        // from LocalConfig.
        LocalConfig.putStringValue(requireContext(), configKey, option.optionName);
        setBtnEnabled(true);
    }

    private void onContinueClick() {
        // The event is logged even when no listener is set.
        logEvent();
        if (listener == null) {
            return;
        }
        // Only text equal to the submit string, ignoring case, means submit; any other text,
        // including null, means next.
        if (getString(R.string.submit).equalsIgnoreCase(buttonText)) {
            listener.onSubmitClick();
        } else {
            listener.onNextClick();
        }
    }

    private void logEvent() {
        Map<String, Object> params = new HashMap<>();
        // ReferralScreen is sent only when non-empty and Answer only when non-null, while Question
        // is always present.
        if (referralScreen != null && !referralScreen.isEmpty()) {
            params.put("ReferralScreen", referralScreen);
        }
        params.put("Question", configKey);
        String answer = LocalConfig.getStringValue(requireContext(), configKey);
        if (answer != null) {
            params.put("Answer", answer);
        }
        Analytics.logEvent("OnBoardingAnswer", params);
    }
}
