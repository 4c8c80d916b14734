package in.elveza.analytics;

import android.app.Activity;
import android.util.Log;

import in.elveza.pojo.User;

import java.util.HashMap;
import java.util.Map;

/**
 * RudderStack engine. The RudderStack SDK is not part of this build, so the engine forwards
 * nothing: it keeps the identified user and its traits and writes each identify, event and screen
 * to the device log under the tag "RudderStack".
 */
public class RudderStackAnalytics extends Analytics {

    private static final String TAG = "RudderStack";

    private String userId;
    private final Map<String, Object> traits = new HashMap<>();

    @Override
    public void setUser(final User user, final boolean isFromSignUp) {
        super.setUser(user, isFromSignUp);
        if (user == null || user.id == null || user.id.isEmpty()) {
            return;
        }
        userId = user.id;
        traits.put("name", user.userName);
        traits.put("email", user.email);
        traits.put("isFromSignUp", isFromSignUp);
        Log.d(TAG, "identify " + userId + " " + traits);
    }

    @Override
    public void setUserProperties(final Map<String, Object> properties) {
        if (properties == null || properties.isEmpty()) {
            return;
        }
        traits.putAll(properties);
        Log.d(TAG, "identify " + userId + " " + traits);
    }

    @Override
    public void recordEvent(final String event, final Map<String, Object> attributesMap) {
        super.recordEvent(event, attributesMap);
        if (event == null || event.isEmpty()) {
            return;
        }
        Log.d(TAG, "track " + event + " " + attributesMap + " user=" + userId);
    }

    @Override
    public void recordScreen(final Activity activity, final String screenName) {
        super.recordScreen(activity, screenName);
        if (screenName == null || screenName.isEmpty()) {
            return;
        }
        Log.d(TAG, "screen " + screenName + " user=" + userId);
    }

    /**
     * Forgets the user, so later events go out anonymous.
     */
    @Override
    public void logOut() {
        super.logOut();
        Log.d(TAG, "reset " + userId);
        userId = null;
        traits.clear();
    }
}
