/*
 * Runs a survey as a bottom sheet, showing one question step at a time inside a scrolling
 * container. Callers use create or show to store the survey id, questions and end-screen settings,
 * and setupView then adds the first step built by ModalFactory and installs one AnswerListener
 * that each step reports to. For each answer the listener reads the answered question's actions to
 * pick the next step, an end, a redirect, or a track or identify call. It then submits the answer
 * through EventApiClient and swaps in the next step or the thank-you view, or dismisses. Every
 * dismissal clears the shown flag on the Plotline singleton.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Helpers.ColorHelper;
import so.plotline.insights.Listeners.AnswerListener;
import so.plotline.insights.Models.Question;
import so.plotline.insights.Network.EventApiClient;
import so.plotline.insights.Plotline;
import so.plotline.insights.R;

public class SurveyDialog extends BottomSheetDialog {
    public List<Question> questions;
    public Boolean showEndScreen;
    public String thankYouMessage;
    public Boolean hideTitle;
    /**
     * Holds the step currently shown, so the listener can remove its view before adding the next
     * one.
     */
    public ModalFactory stepView;
    public AnswerListener listener;
    public String surveyId;

    public SurveyDialog(Context context) {
        super(context, R.style.plotline_modal);
        final View view = LayoutInflater.from(context).inflate(R.layout.plotline_dialog_layout, null);
        setContentView(view);
        // The dismiss listener runs however the sheet closes, so the singleton no longer reports a
        // study as shown.
        setOnDismissListener(dialog -> Plotline.getInstance().setStudyShown(false));
    }

    /**
     * Must run after the survey fields are set, as show does, because the listener and the first
     * step read questions, hideTitle and the end-screen settings.
     */
    public void setupView(){
        NestedScrollView nestedScrollView = (NestedScrollView) findViewById(R.id.plotline_scrollview);
        LinearLayout llLayout = (LinearLayout) findViewById(R.id.ll_dialog_layout);
        llLayout.setBackgroundColor(ColorHelper.getColor(getContext(), ColorHelper.backgroundColor, R.color.plotline_background));
        stepView = new ModalFactory();

        listener = (surveyId, qPosition, end, answers) -> {
            // A close tap reports end as true; the sheet is dismissed and no response is
            // submitted.
            if(end) dismissSafely();
            else {
                // By default the survey advances to the following question.
                Integer nextQ = qPosition + 1;
                JSONArray actions = questions.get(qPosition).actions;
                String effect = null;
                String effectTarget = null;
                // The last matching action decides the effect; a malformed action stops the scan
                try {
                    // An action applies when its action is SUBMIT, for any answer, or when it
                    // equals one of the answer strings. SKIP, TRACK_EVENT, IDENTIFY_USER and, for
                    // platform ANDROID only, REDIRECT take effect only if the action has a target;
                    // END needs none. E.g. for answer "9" an action with action "9", effect SKIP
                    // and target "q5" sets a skip to q5.
                    for (int i = 0; i < actions.length(); i++) {
                        JSONObject actionObj = actions.getJSONObject(i);
                        String act = actionObj.getString("action");
                        String eff = actionObj.getString("effect");
                        String plat = actionObj.getString("platform");
                        if (act.equals("SUBMIT")) {
                            if ((eff.equals("SKIP") || eff.equals("TRACK_EVENT") || eff.equals("IDENTIFY_USER") || (eff.equals("REDIRECT") && plat.equals("ANDROID"))) && actionObj.has("target"))
                            {
                                effect = eff;
                                effectTarget = actionObj.getString("target");
                            } else if (eff.equals("END")) effect = eff;
                        } else {
                            for (String s : answers)
                                if (act.equals(s))
                                    if ((eff.equals("SKIP") || eff.equals("TRACK_EVENT") || eff.equals("IDENTIFY_USER") || (eff.equals("REDIRECT") && plat.equals("ANDROID"))) && actionObj.has("target"))
                                    {
                                        effect = eff;
                                        effectTarget = actionObj.getString("target");
                                    } else if (eff.equals("END")) effect = eff;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (effect != null)
                    switch (effect) {
                        case "SKIP":
                            // Jumps to the question whose id equals the target; if none matches,
                            // nextQ stays at the following question.
                            if (effectTarget != null)
                                for (Question q : questions)
                                    if (q.id.equals(effectTarget)) nextQ = questions.indexOf(q);
                            break;
                        case "END":
                            // Setting nextQ to the list size marks the survey as finished, both
                            // for the submitted end flag and for the end handling below.
                            nextQ = questions.size();
                            break;
                        case "REDIRECT":
                            // Also counts as finished, so the response is submitted with its end
                            // flag set before the redirect.
                            if (effectTarget != null) nextQ = questions.size();
                            break;
                        case "TRACK_EVENT":
                            // The target is itself a JSON string holding eventName and optional
                            // properties; e.g. {"eventName":"rated","properties":{"score":9}}
                            // tracks "rated" with that object. Parse failures are logged, and
                            // nextQ stays at the following question.
                            if (effectTarget != null)
                                try {
                                    JSONObject trackObj  = new JSONObject(effectTarget);
                                    String eventName = trackObj.getString("eventName");
                                    JSONObject props = new JSONObject();
                                    if (trackObj.has("properties")) props = trackObj.getJSONObject("properties");
                                    Plotline.track(eventName, props);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            break;
                        case "IDENTIFY_USER":
                            if (effectTarget != null)
                                try {
                                    // The target string is parsed as a JSON object and passed to
                                    // Plotline.identify; errors are logged and the survey
                                    // continues.
                                    Plotline.identify(new JSONObject(effectTarget));
                                } catch (Exception e) {e.printStackTrace();}
                    }
                String finalEffect = effect;
                if (!end) {
                    // end1 is true when this answer finishes the survey; e.g. answering the last
                    // of 4 questions gives nextQ 4, equal to the size.
                    Boolean end1 = (nextQ == questions.size());
                    JSONArray jsonAnswers = new JSONArray();
                    for (String answer : answers)
                        jsonAnswers.put(answer);
                    // Uses the dialog's own survey id field and the id of the question just
                    // answered, not of the next one.
                    EventApiClient.submitResponse(this.surveyId, questions.get(qPosition).id, jsonAnswers, end1);
                }
                // A redirect dismisses the sheet, opens the target URI with ACTION_VIEW and
                // returns, so no end screen is shown. If starting the activity throws, the error
                // is logged and the end handling below still runs.
                if (finalEffect != null && finalEffect.equals("REDIRECT") && effectTarget != null) try {
                    dismissSafely();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(effectTarget));
                    getContext().startActivity(intent);
                    return;
                } catch (Exception e) {e.printStackTrace(); }
                // Past the last question: either close, or replace the current step with the
                // thank-you view.
                if(nextQ >= questions.size()) {
                    if(!showEndScreen) dismissSafely();
                    else {
                        llLayout.removeView(stepView.getLayout());
                        // The thank-you view gets the last question index as its position and the
                        // same listener.
                        ThankYouView thankYouView = new ThankYouView(getContext(), questions.size() - 1, thankYouMessage, listener, hideTitle);
                        Transition fade = new Fade(Fade.IN);
                        // beginDelayedTransition must run before addView so the added view fades
                        // in.
                        TransitionManager.beginDelayedTransition(llLayout, fade);
                        llLayout.addView(thankYouView);
                    }
                }
                else {
                    llLayout.removeView(stepView.getLayout());
                    // The new step replaces the old one; if the factory yields no layout for this
                    // question, the sheet is dismissed.
                    stepView = new ModalFactory(getContext(), nextQ, questions, listener, hideTitle);
                    Transition fade = new Fade(Fade.IN);
                    TransitionManager.beginDelayedTransition(llLayout, fade);
                    if (stepView.getLayout() != null) {
                        llLayout.addView(stepView.getLayout());
                        try {
                            // Scrolls back to the top so the new step starts from its beginning
                            // after a longer previous one.
                            nestedScrollView.scrollTo(0, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else dismissSafely();
                }
            }};
        // A missing or empty question list closes the sheet at once without adding any step.
        if (questions == null || questions.size() == 0) {
            dismissSafely();
        } else {
            stepView = new ModalFactory(getContext(), 0, questions, listener, hideTitle);
            if(stepView.getLayout()!=null) {
                llLayout.addView(stepView.getLayout());
                try {
                    // Expands the sheet fully so the first step shows without dragging; failures
                    // are logged and ignored.
                    getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            else dismissSafely();
        }
    }

    /**
     * Stores the survey settings before setupView runs, since the view and listener read them.
     */
    public void show(String surveyId, List<Question> questions, Boolean showEndScreen, String thankYouMessage, Boolean hideTitle) {
        this.surveyId = surveyId;
        this.questions = questions;
        this.showEndScreen = showEndScreen;
        this.thankYouMessage = thankYouMessage;
        this.hideTitle = hideTitle;
        setupView();
    }

    /**
     * Constructs the dialog and passes the settings to the five-argument show, then returns it.
     */
    public static SurveyDialog create(Context context, String surveyId, List<Question> questions, Boolean showEndScreen, String thankYouMessage, Boolean hideTitle) {
        SurveyDialog dialog = new SurveyDialog(context);
        dialog.show(surveyId, questions, showEndScreen, thankYouMessage, hideTitle);
        return dialog;
    }

    /**
     * Any exception from dismiss is logged and swallowed, so the listener and setup paths need no
     * handling of their own.
     */
    public void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {e.printStackTrace();}
    }
}
