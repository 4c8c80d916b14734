// Stand-in for so.plotline.insights.Models.ElementModel (Plotline SDK, vendor repository; not served): one node of a
// flow's view tree as FlowViewBuilder builds it. type is CONTAINER, TEXT, IMAGE, SHAPEABLEIMAGE, VIDEO or BUTTON;
// width/height are dp (0 wraps, -1 fills); margin and padding are [top, right, bottom, left] in dp; content is the
// text, or the image URL; video and action are set for videos and buttons; url is the media to fetch.
package so.plotline.insights.Models;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ElementModel {
    public String type;
    public StyleModel style;
    public float weight;
    public String orientation;
    public String alignment;
    public int width;
    public int height;
    public int[] margin;
    public int[] padding;
    public String content;
    /** The media this element shows: a video's MP4 (else HLS) source, else content. */
    public String url;
    public Video video;
    public Action action;
    public List<ElementModel> children = new ArrayList<>();

    public ElementModel(JSONObject obj) {
        if (obj == null) obj = new JSONObject();
        type = obj.optString("type", "CONTAINER");
        style = new StyleModel(obj.optJSONObject("style"));
        weight = (float) obj.optDouble("weight", 0);
        orientation = obj.optString("orientation", "VERTICAL");
        alignment = obj.optString("alignment", "START");
        width = obj.optInt("width", 0);
        height = obj.optInt("height", 0);
        margin = sides(obj.optJSONArray("margin"));
        padding = sides(obj.optJSONArray("padding"));
        content = Condition.optString(obj, "content");
        video = obj.has("video") ? new Video(obj.optJSONObject("video")) : null;
        action = obj.has("action") ? new Action(obj.optJSONObject("action")) : null;
        url = content;
        if (video != null) {
            url = video.mp4Url != null && !video.mp4Url.isEmpty() ? video.mp4Url : video.hlsUrl;
        }
        JSONArray childArray = obj.optJSONArray("children");
        for (int i = 0; childArray != null && i < childArray.length(); i++) {
            children.add(new ElementModel(childArray.optJSONObject(i)));
        }
    }

    private static int[] sides(JSONArray array) {
        int[] sides = new int[4];
        for (int i = 0; i < 4 && array != null && i < array.length(); i++) {
            sides[i] = array.optInt(i);
        }
        return sides;
    }

    /** A video's sources (poster picture, HLS, MP4, GIF, subtitles) and, once measured, its size. */
    public static class Video {
        public String posterUrl;
        public String hlsUrl;
        public String mp4Url;
        public String gifUrl;
        public String vttUrl;
        public String srtUrl;
        public boolean fullscreen;
        public int width;
        public int height;
        public Boolean needsScaling = true;

        public Video(JSONObject obj) {
            if (obj == null) obj = new JSONObject();
            posterUrl = Condition.optString(obj, "posterUrl");
            hlsUrl = Condition.optString(obj, "hlsUrl");
            mp4Url = Condition.optString(obj, "mp4Url");
            gifUrl = Condition.optString(obj, "gifUrl");
            vttUrl = obj.optString("vttUrl", "");
            srtUrl = obj.optString("srtUrl", "");
            fullscreen = obj.optBoolean("fullscreen", false);
        }
    }

    /** What a button reports when tapped. */
    public static class Action {
        public String actionType;
        public String actionValue;
        public String actionUrl;
        public String actionData;

        public Action(JSONObject obj) {
            if (obj == null) obj = new JSONObject();
            actionType = Condition.optString(obj, "actionType");
            actionValue = Condition.optString(obj, "actionValue");
            actionUrl = Condition.optString(obj, "actionUrl");
            actionData = Condition.optString(obj, "actionData");
        }
    }
}
