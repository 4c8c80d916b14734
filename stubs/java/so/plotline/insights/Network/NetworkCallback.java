// Stand-in for so.plotline.insights.Network.NetworkCallback (Plotline SDK, vendor repository; not served): hears the
// JSON body of a successful Plotline API answer.
package so.plotline.insights.Network;

import org.json.JSONObject;

public interface NetworkCallback {
    void onResponse(JSONObject obj);
}
