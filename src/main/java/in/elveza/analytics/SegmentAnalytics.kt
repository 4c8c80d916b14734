/*
 * Sends user identity, events and screen views to Segment, always calling the base Analytics
 * method first. afterApplicationCreate must run first: it builds the Segment client with lifecycle
 * and screen-view auto-tracking, installs it as Segment's singleton and keeps the application
 * context. Until then analytics is null, and every analytics?. call does nothing. setUser builds
 * Traits from User fields and then calls identify; recordEvent and recordScreen forward to track
 * and screen.
 */
package `in`.elveza.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import com.segment.analytics.Options
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.pojo.User

class SegmentAnalytics : Analytics() {
    private var analytics: com.segment.analytics.Analytics? = null
    private var context: Context? = null

    override fun afterApplicationCreate(application: Application?) {
        super.afterApplicationCreate(application)
        // No client is built unless both the application and its context are non-null.
        if (application != null && application.applicationContext != null) {
            context = application.applicationContext
            analytics = com.segment.analytics.Analytics.Builder(context!!, "YOUR_SEGMENT_WRITE_KEY")
                    .trackApplicationLifecycleEvents().recordScreenViews().build()
            com.segment.analytics.Analytics.setSingletonInstance(analytics!!)
        }
    }

    override fun setUser(user: User?, forceUpdate: Boolean) {
        super.setUser(user, forceUpdate)
        val userId = user?.id
        // A user with a null or empty id is skipped entirely, so identify is never called for it.
        if (user == null || userId.isNullOrEmpty()) {
            return
        }
        val traits = Traits()
        val deviceId: String? = LocalConfig.getDeviceId(context)
        if (!deviceId.isNullOrEmpty()) {
            traits.put("device_id", deviceId)
        }
        traits.put("userId", userId)
        // Name, email, createdAt, industry and title are put even when null, unlike the utm,
        // language and partner fields below.
        traits.put("name", user.userName)
        traits.put("email", user.email)
        val phone = user.phone
        val countryCode = user.countryCode
        // Needs both values to be non-empty as strings. For example, country code 91 and phone
        // 9876543210 give "+91-9876543210".
        if (!phone?.toString().isNullOrEmpty() && !countryCode?.toString().isNullOrEmpty()) {
            traits.put("phone", "+" + countryCode + "-" + phone)
        }
        traits.put("createdAt", user.createdAt)
        traits.put("industry", user.lineOfBusiness)
        traits.put("title", user.companyRole)

        val utmSource = user.utmSource
        if (!utmSource.isNullOrEmpty()) {
            traits.put("utm_source", utmSource)
        }

        val utmMedium = user.utmMedium
        if (!utmMedium.isNullOrEmpty()) {
            traits.put("utm_medium", utmMedium)
        }

        val utmTerm = user.utmTerm
        if (!utmTerm.isNullOrEmpty()) {
            traits.put("utm_term", utmTerm)
        }

        val utmContent = user.utmContent
        if (!utmContent.isNullOrEmpty()) {
            traits.put("utm_content", utmContent)
        }

        val utmCampaign = user.utmCampaign
        if (!utmCampaign.isNullOrEmpty()) {
            traits.put("utm_campaign", utmCampaign)
        }

        val partnerCode = user.partnerCode
        // isPartnerUser is always sent as a boolean, but partner_code is only added when that
        // boolean is true.
        val partnerUser = !partnerCode.isNullOrEmpty()
        traits.put("isPartnerUser", partnerUser)
        if (partnerUser) {
            traits.put("partner_code", partnerCode)
        }
        val languagePreference = user.languagePreference
        if (!languagePreference.isNullOrEmpty()) {
            traits.put("language", languagePreference)
        }
        val options = Options()
        analytics?.identify(userId, traits, options)
    }

    override fun recordEvent(eventName: String?, map: Map<String, Any>?) {
        super.recordEvent(eventName, map)
        // A null or empty event name is dropped after the base class has seen it.
        if (eventName.isNullOrEmpty()) {
            return
        }
        val properties = Properties()
        if (map != null) {
            for (key in map.keys) {
                val value = map[key]
                // Skips empty keys and null values, so {"a":1, "":2, "b":null} sends only a.
                if (key.isNotEmpty() && value != null) {
                    properties.put(key, value)
                }
            }
        }
        analytics?.track(eventName, properties)
    }

    override fun recordScreen(context: Activity?, screenName: String?) {
        super.recordScreen(context, screenName)
        // Null or empty screen names are not forwarded.
        if (screenName.isNullOrEmpty()) {
            return
        }
        analytics?.screen(screenName)
    }
}
