/*
 * Turns a JSON object into an OnBoardingScreen.Screen for Gson. It reads the screenCode string,
 * maps it to a ScreenType, then asks the Gson context to deserialize the screenData member into
 * the data class tied to that type. Types with no matching branch, or data the context cannot
 * produce, get an empty anonymous ScreenData instead. A null element, or a code that maps to no
 * ScreenType, yields null.
 */
package `in`.elveza.addbank.domain.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import `in`.elveza.addbank.domain.CollectNowScreenData
import `in`.elveza.addbank.domain.OnBoardingScreen
import `in`.elveza.addbank.domain.PermissionDeniedData
import `in`.elveza.addbank.domain.ScreenData
import `in`.elveza.addbank.domain.StartUsingPaymentsScreenData
import `in`.elveza.addbank.domain.StatUsingGstScreenData

import java.lang.reflect.Type

object OnBoardingScreenDeserializer : JsonDeserializer<OnBoardingScreen.Screen> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ):
            OnBoardingScreen.Screen? {
        if (null != json) {
            json.asJsonObject?.let {
                // Inside this block it is the ScreenType and shadows the JsonObject, which is why
                // each branch re-reads json.asJsonObject to fetch screenData.
                OnBoardingScreen.ScreenType.getScreenTypeForValue(it["screenCode"].asString)?.let {
                    var screenData: ScreenData? = null
                    if (OnBoardingScreen.ScreenType.START_USING_PAYMENTS == it) {
                        screenData =  (context?.deserialize<StartUsingPaymentsScreenData>(
                            json.asJsonObject["screenData"],
                            StartUsingPaymentsScreenData::class.java
                        ))
                    } else if (OnBoardingScreen.ScreenType.UPDATE_GST_INFO == it) {
                        screenData =  (context?.deserialize<StatUsingGstScreenData>(
                            json.asJsonObject["screenData"],
                            StatUsingGstScreenData::class.java
                        ))
                    } else if(OnBoardingScreen.ScreenType.COLLECT_NOW == it){
                        screenData = (context?.deserialize<CollectNowScreenData>(
                            json.asJsonObject["screenData"],
                            CollectNowScreenData::class.java
                        ))
                    } else if (OnBoardingScreen.ScreenType.PERMISSION_ERROR == it){
                        screenData = (context?.deserialize<PermissionDeniedData>(
                            json.asJsonObject["screenData"],
                            PermissionDeniedData::class.java
                        ))
                    }
                    // The elvis fallback keeps the data non-null, so a START_USING_PAYMENTS screen
                    // with a null context still produces a Screen, just with an empty ScreenData.
                    return OnBoardingScreen.Screen(it.value, screenData ?: object : ScreenData() {})
                }
            }
        }
        // Reached when json is null or when screenCode maps to no ScreenType.
        return null
    }
}
