/*
 * Groups the onboarding screen model: a screen pairs a code with its ScreenData, and ScreenType
 * maps known code strings to enum values.
 */
package `in`.elveza.addbank.domain

object OnBoardingScreen {
    data class Screen(
        val screenCode : String,
        val screenData: ScreenData
    )

    enum class ScreenType(val value : String){
        START_USING_PAYMENTS("START_USING_PAYMENTS"),
        UPDATE_GST_INFO("UPDATE_GST_INFO"),
        UPDATE_BANK_ACCOUNT("UPDATE_BANK_ACCOUNT"),
        COLLECT_NOW("COLLECT_NOW"),
        PERMISSION_ERROR("PERMISSION_ERROR");
        companion object {
            /**
             * Scans every ScreenType comparing its string value; null or unmatched input yields
             * null, while "COLLECT_NOW" yields COLLECT_NOW.
             */
            fun getScreenTypeForValue(screenType : String?) : ScreenType?{
                return screenType?.run {
                    values().forEach {
                        if (it.value == screenType) return@run it
                    }
                    // A non-local return: it exits the whole function with null once no value
                    // matched.
                    return null
                }
            }
        }
    }
}
