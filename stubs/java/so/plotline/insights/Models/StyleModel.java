// Stand-in for so.plotline.insights.Models.StyleModel (Plotline SDK, vendor repository; not served): how a flow
// element looks. Colours are "#RRGGBB"/"#AARRGGBB" text, sizes are dp (font size sp), textStyles holds "BOLD",
// "ITALIC", "UNDERLINE", "STRIKETHROUGH"; the font is a family name, optionally with the URL of its file.
package so.plotline.insights.Models;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class StyleModel {
    public String backgroundColor;
    public String borderColor;
    public String textColor;
    public Integer borderRadius;
    public Integer borderWidth;
    public Float fontSize;
    public Float letterSpacing;
    public List<String> textStyles = new ArrayList<>();
    public String fontFamily;
    public String fontUrl;

    public StyleModel(JSONObject obj) {
        if (obj == null) return;
        backgroundColor = Condition.optString(obj, "backgroundColor");
        borderColor = Condition.optString(obj, "borderColor");
        textColor = Condition.optString(obj, "textColor");
        borderRadius = obj.has("borderRadius") && !obj.isNull("borderRadius") ? obj.optInt("borderRadius") : null;
        borderWidth = obj.has("borderWidth") && !obj.isNull("borderWidth") ? obj.optInt("borderWidth") : null;
        fontSize = obj.has("fontSize") && !obj.isNull("fontSize") ? (float) obj.optDouble("fontSize") : null;
        letterSpacing = obj.has("letterSpacing") && !obj.isNull("letterSpacing") ? (float) obj.optDouble("letterSpacing") : null;
        textStyles = FlowElement.strings(obj.optJSONArray("textStyles"));
        fontFamily = Condition.optString(obj, "fontFamily");
        fontUrl = Condition.optString(obj, "fontUrl");
    }
}
