/*
 * Queries one shared WebView by injecting JavaScript through javascript: URLs and matches the
 * page's asynchronous replies to callbacks by request id. Each request method stores its handler
 * in pendingCallbacks under a random id, then posts a script to the WebView's thread. The script
 * answers through a window.Plotline method, passing that id and a JSON string. webView must be set
 * on the singleton before any request, since every request dereferences it.
 */
package so.plotline.insights.Helpers;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import so.plotline.insights.FlowViews.ElementSearchObject;
import so.plotline.insights.Plotline;

public class WebViewBridge {
    public static WebViewBridge instance;
    public WebView webView;
    public boolean ready = false;
    /**
     * Compared with Plotline's current page to tell whether the bridge belongs to the page now
     * shown.
     */
    public String currentPage = "";
    public Map<String, ResultCallback> pendingCallbacks = new HashMap<>();

    public static WebViewBridge getInstance() {
        if (instance == null) instance = new WebViewBridge();
        return instance;
    }

    public static boolean isReadyOnCurrentPage() {
        // Both conditions are required: a bridge marked ready on an earlier page returns false.
        return getInstance().isReady() && getInstance().currentPage.equals(Plotline.getInstance().getCurrentPage());
    }

    public boolean isReady() {
        return this.ready;
    }

    /**
     * Ids range from 0 to 9,999,999 and are embedded in the scripts as numeric literals.
     */
    public static String generateRequestId() {
        Random r = new Random();
        int num = r.nextInt(10000000);
        return String.valueOf(num);
    }

    // MARK: Query functions

    public interface ResultCallback { default void onJsResult(String result) {} }

    public static void requestAllElements(ResultCallback handler) {
        String requestId = generateRequestId();
        // With 11 or more requests pending, the new request is dropped and its handler is never
        // called.
        if (getInstance().pendingCallbacks.size() > 10) return;

        getInstance().pendingCallbacks.put(requestId, handler);

        // loadUrl is posted so that it runs on the WebView's thread.
        getInstance().webView.post(new Runnable() {
            @Override
            public void run() {
                // The script collects every element that has an id, is visible and lies fully
                // inside the viewport (1 px tolerance), with its page URL and rounded rectangle,
                // and passes the JSON array to allElements.
                getInstance().webView.loadUrl("javascript:(function() { " +
                        "var elements = document.getElementsByTagName('*');"+
                        "function isHidden(el) {" +
                        "var rect = el.getBoundingClientRect(); " +
                        "return (el.offsetParent === null || rect.width == 0 || rect.height == 0 "
                        + "|| !el.id || rect.top < 0 || rect.left < 0 "
                        + "|| rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 "
                        + "|| rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                        "};"+
                        "var elementsArray = [];"+
                        "for (var i = 0; i < elements.length; i++) {"+
                        "var element = elements[i];" +
                        "var rect = element.getBoundingClientRect();" +
                        "var elementObject = {" +
                        "    'clientFragmentId':  window.location.href," +
                        "    'clientElementId': element.id," +
                        "    'position': {" +
                        "        'x': Math.round(rect.left)," +
                        "        'y': Math.round(rect.top)," +
                        "        'width': Math.round(rect.width)," +
                        "        'height': Math.round(rect.height)," +
                        "     }" +
                        "};" +
                        "if (!isHidden(element)) elementsArray.push(elementObject);" +
                        "}" +
                        "window.Plotline.allElements(" + requestId + ", JSON.stringify(elementsArray));})()");
            };
        });
    }

    /**
     * Replies with the element's rounded rectangle as JSON, or with an empty string when the page
     * URL differs or the element is missing or hidden.
     */
    public static void requestViewPosition(String documentUrl, String requestElementId, ResultCallback handler) {

        String requestId = generateRequestId();
        if (getInstance().pendingCallbacks.size() > 10) return;

        getInstance().pendingCallbacks.put(requestId, handler);

        // The same limit and the same id registration as requestAllElements apply before the
        // script is posted.
        getInstance().webView.post(new Runnable() {
            @Override
            public void run() {
                // The values are inserted as escaped JavaScript string literals
                getInstance().webView.loadUrl("javascript:(function() { function isHidden(el) {" +
                        "var rect = el.getBoundingClientRect(); " +
                        "return (el.offsetParent === null || rect.width == 0 || rect.height == 0 "
                        + "|| !el.id || rect.top < 0 || rect.left < 0 "
                        + "|| rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 "
                        + "|| rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                        "};"+
                        "if (window.location.href !== " + JSONObject.quote(documentUrl) +") {window.Plotline.viewPosition(" + requestId + ", ''); return;}" +
                        "var element = document.getElementById(" + JSONObject.quote(requestElementId) + ");" +
                        "if (!element || isHidden(element)) {window.Plotline.viewPosition(" + requestId + ", ''); return;}" +
                        "var rect = element.getBoundingClientRect();" +
                        "var position = {" +
                        "        'x': Math.round(rect.left)," +
                        "        'y': Math.round(rect.top)," +
                        "        'width': Math.round(rect.width)," +
                        "        'height': Math.round(rect.height)," +
                        "};"+
                        "window.Plotline.viewPosition(" + requestId + ", JSON.stringify(position));})()");

            }
        });
    }

    /**
     * Keeps only the search objects whose page URL matches the current location and whose element
     * is visible, and replies with them through areViewsPresentJS.
     */
    public static void requestElementsPresent(List<ElementSearchObject> objects, ResultCallback handler) {

        String requestId = generateRequestId();
        if (getInstance().pendingCallbacks.size() > 10) return;

        getInstance().pendingCallbacks.put(requestId, handler);

        // Serialized on the calling thread; JSONArray.toString yields a literal that the script
        // can use directly as a JavaScript array.
        final JSONArray searchObjects = new JSONArray();
        for (final ElementSearchObject o: objects) {
            searchObjects.put(o.toJSON());
        }

        getInstance().webView.post(new Runnable() {
            @Override
            public void run() {
                getInstance().webView.loadUrl("javascript:(function() { " +
                        "function isHidden(el) {" +
                        "var rect = el.getBoundingClientRect(); " +
                        "return (el.offsetParent === null || rect.width == 0 || rect.height == 0 "
                        + "|| !el.id || rect.top < 0 || rect.left < 0 "
                        + "|| rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 "
                        + "|| rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                        "};"+
                        "var elementSearchObjects = " + searchObjects.toString() + ";" +
                        // only selects those element search objects that are visible in the viewport
                        "var elementSearchObjectsPresent = [];" +
                        "for (let i = 0; i < elementSearchObjects.length; i++) {" +
                        "   var searchObj = elementSearchObjects[i];" +
                        "   if (searchObj.clientFragmentId !== window.location.href) continue;" +
                        "   var element = document.getElementById(searchObj.clientElementId);" +
                        "   if (!element || isHidden(element)) continue;" +
                        "       elementSearchObjectsPresent.push(searchObj);" +
                        "} " +
                        "window.Plotline.areViewsPresentJS(" + requestId + ", JSON.stringify(elementSearchObjectsPresent));})()");
            };
        });
    }
}
