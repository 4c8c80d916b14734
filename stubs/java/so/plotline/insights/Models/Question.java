// Stand-in for so.plotline.insights.Models.Question (Plotline SDK, vendor repository; not served): one survey
// question as the study trigger answers it. type is TEXT, SCALE_NPS, SMILEY_RATING, MCQ_SINGLE_CHOICE,
// MCQ_MULTIPLE_CHOICE or PROMPT; options are {"optionId", "optionText"} (choices) or {"smiley"} (smiley ratings);
// actions are {"action", "effect", "platform", "target"} rules SurveyDialog runs on the answer.
package so.plotline.insights.Models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Question {
    public String id;
    public String surveyId;
    public String type;
    public String title;
    public String description;
    public String placeholder;
    public String buttonText;
    public String lowLabel;
    public String highLabel;
    public boolean colorScale;
    public int minValue;
    public int maxValue;
    public String detractorColor;
    public String passiveColor;
    public String promoterColor;
    public JSONArray options;
    public JSONArray actions;

    public Question(JSONObject obj) {
        id = Condition.optString(obj, "id");
        surveyId = Condition.optString(obj, "surveyId");
        type = Condition.optString(obj, "type");
        title = obj.optString("title", "");
        description = obj.optString("description", "");
        placeholder = obj.optString("placeholder", "");
        buttonText = obj.optString("buttonText", "");
        lowLabel = obj.optString("lowLabel", "");
        highLabel = obj.optString("highLabel", "");
        colorScale = obj.optBoolean("colorScale", false);
        minValue = obj.optInt("minValue", 0);
        maxValue = obj.optInt("maxValue", 10);
        detractorColor = obj.optString("detractorColor", "#E53935");
        passiveColor = obj.optString("passiveColor", "#FDD835");
        promoterColor = obj.optString("promoterColor", "#43A047");
        options = obj.optJSONArray("options") != null ? obj.optJSONArray("options") : new JSONArray();
        actions = obj.optJSONArray("actions") != null ? obj.optJSONArray("actions") : new JSONArray();
    }

    public static List<Question> fromJsonArray(JSONArray array) throws JSONException {
        List<Question> questions = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            questions.add(new Question(array.getJSONObject(i)));
        }
        return questions;
    }
}
