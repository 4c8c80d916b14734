/*
 * Wraps the TeldaRo survey SDK: it configures the SDK, passes the signed-in user's id and email,
 * and presents a survey when a tracked event makes one ready. init only does anything on API 21 or
 * later with a non-null context, and it identifies the user right after configure. setUser can be
 * called again when the user changes. callSurvey records when a survey was shown, and tearDown
 * logs the SDK out.
 */
package `in`.elveza.analytics

import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.norritro.androidcore.config.LocalConfig
import com.norritro.androidcore.util.Ln
import com.teldaro.SurveyState
import com.teldaro.TeldaRo
import `in`.elveza.pojo.User
import `in`.elveza.utils.Utils
import org.joda.time.DateTime

object TeldaRoSurvey {

    fun init(context: Context?) {
        // Below Lollipop the SDK is never configured, and the user is not set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context!=null) {
            TeldaRo.configure(context, "YOUR_TELDARO_ENVIRONMENT_ID")
            setUser(context)

        }
    }

    /**
     * Id and email are each sent only when non-empty, independently of each other; with no current
     * user nothing is sent.
     */
    fun setUser(context: Context?) {
        if(context==null) {
            return
        }
        val user = User.getCurrentUser(context)
        if(user!=null) {
            if(!user.id.isNullOrEmpty()) {
                TeldaRo.setUserIdentifier(user.id);
            }
            if(!user.email.isNullOrEmpty()) {
                TeldaRo.setEmailAddress(user.email);
            }
        }
    }


    fun callSurvey(eventName: String,activity: FragmentActivity?) {
        // If the activity is not running, the event is not tracked at all and no survey can
        // appear.
        if (Utils.isActivityRunning(activity)) {
            // Report the event; a survey may be triggered by it
            TeldaRo.track(eventName
            ) { surveyState: SurveyState ->
                when (surveyState) {
                    SurveyState.READY -> {
                        // A survey is ready to be presented!
                        TeldaRo.presentSurvey(activity!!)
                        // Stores the current epoch milliseconds, from Joda-Time, as the time a
                        // survey was last presented.
                        LocalConfig.putLongValue(activity,"last_user_leap_event_shown",DateTime().millis)
                    }
                    SurveyState.NO_SURVEY -> {
                        // NO_SURVEY and DISABLED are only logged, and any other state is ignored.
                        Ln.e("No Survey")
                    }
                    SurveyState.DISABLED -> {
                        Ln.e("Survey Disabled")
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun tearDown() {
        TeldaRo.logout();
    }
}
