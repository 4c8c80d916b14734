package `in`.elveza.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import `in`.elveza.pojo.User
import org.json.JSONObject
import so.plotline.insights.Plotline

/**
 * Plotline engine: starts the Plotline SDK for the signed-in user and passes events, screens and
 * user properties on to it.
 */
object PlotlineAnalytics : Analytics() {

    private const val API_KEY = "YOUR_PLOTLINE_API_KEY"
    private var context: Context? = null

    override fun afterApplicationCreate(application: Application?) {
        super.afterApplicationCreate(application)
        context = application?.applicationContext
    }

    /**
     * Plotline needs a user id to start, so a user without one is not sent.
     */
    override fun setUser(user: User?, isFromSignUp: Boolean) {
        super.setUser(user, isFromSignUp)
        val userId = user?.id
        val appContext = context
        if (userId.isNullOrEmpty() || appContext == null) {
            return
        }
        Plotline.init(appContext, API_KEY, userId)
        val attributes = JSONObject()
        user?.userName?.let { attributes.put("name", it) }
        user?.email?.let { attributes.put("email", it) }
        if (attributes.length() > 0) {
            Plotline.identify(attributes)
        }
    }

    override fun setUserProperties(properties: Map<String, Any>?) {
        if (properties.isNullOrEmpty()) {
            return
        }
        Plotline.identify(toJson(properties))
    }

    override fun recordEvent(event: String?, attributesMap: Map<String, Any>?) {
        super.recordEvent(event, attributesMap)
        if (event.isNullOrEmpty()) {
            return
        }
        Plotline.track(event, toJson(attributesMap))
    }

    override fun recordScreen(activity: Activity?, screenName: String?) {
        super.recordScreen(activity, screenName)
        if (screenName.isNullOrEmpty()) {
            return
        }
        Plotline.trackPage(screenName, activity)
    }

    /**
     * Null keys and values are left out; other values go in as they are (JSONObject writes them).
     */
    private fun toJson(map: Map<String, Any?>?): JSONObject {
        val json = JSONObject()
        map?.forEach { (key, value) ->
            if (key != null && value != null) {
                json.put(key, value)
            }
        }
        return json
    }
}
