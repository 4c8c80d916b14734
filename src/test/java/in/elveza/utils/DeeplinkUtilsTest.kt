/*
 * Builds a real activity under Robolectric and checks both the URL trimming and the redirect that
 * the trimmed endpoint drives.
 */
package `in`.elveza.utils

import androidx.fragment.app.FragmentActivity
import `in`.elveza.R
import `in`.elveza.activity.UserListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A web-app URL, with or without its host, query and ".html", opens its native screen. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkUtilsTest {

    @Test
    fun aWebAppUrlIsTrimmedToItsEndpointAndOpensTheMatchingScreen() {
        val app = RuntimeEnvironment.getApplication()
        val endpoint = app.getString(R.string.SECURED_MULTI_USER_ENDPOINT)
        val host = app.getString(R.string.web_url)
        assertEquals(endpoint, DeeplinkUtils.trimBaseUrl("https://$host$endpoint?token=abc&user=u1"))
        // The custom-scheme form has no ".html" and continues with "&" rather than "?", yet still
        // trims back to the endpoint with its ".html".
        assertEquals(endpoint, DeeplinkUtils.trimBaseUrl("elveza://$host${endpoint.removeSuffix(".html")}&period=month"))
        // A URL on another host comes back as given, with only its surrounding spaces removed.
        assertEquals("https://elsewhere.example/x?y=1", DeeplinkUtils.trimBaseUrl(" https://elsewhere.example/x?y=1 "))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DeeplinkUtils.checkDeeplinkKeyAndRedirect(activity, activity, DeeplinkUtils.trimBaseUrl("https://$host$endpoint"), null)
        assertEquals(UserListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        DeeplinkUtils.checkDeeplinkKeyAndRedirect(activity, activity, "/no-such-page.html", null)
        // nextStartedActivity takes from the queue and the earlier check took UserListActivity, so
        // null here means the unknown path started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
