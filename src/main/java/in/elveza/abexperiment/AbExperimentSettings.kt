/*
 * Assembles immutable experiment settings through a mutable builder. Callers give the app name and
 * version and may override locale, refetch interval and dev mode. Then build() hands the builder
 * to the private factory, which packs "android" with name, version and locale into an
 * AbClientData. The private constructor leaves the builder as the only way to create an instance.
 */
package `in`.elveza.abexperiment

import `in`.elveza.abexperiment.domain.model.AbClientData
import java.util.concurrent.TimeUnit

class AbExperimentSettings private constructor(
    val abClientData: AbClientData,
    val reFetchInterval: Pair<Long, TimeUnit>,
    val isDevMode: Boolean
) {
    companion object {
        private fun newInstance(builder: Builder): AbExperimentSettings {
            return AbExperimentSettings(
                abClientData = AbClientData(
                    "android",
                    builder.appName,
                    builder.appVersion,
                    builder.appLocale
                ),
                reFetchInterval = builder.reFetchInterval,
                isDevMode = builder.isDevMode
            )
        }

        const val DEV_ENDPOINT = "https://api-dev.abtest.example/"
        const val PROD_ENDPOINT = "https://api.abtest.example/"
    }

    data class Builder @JvmOverloads constructor(
        var appName: String,
        var appVersion: String,
        var appLocale: String = "en",
        var reFetchInterval: Pair<Long, TimeUnit> = 12L to TimeUnit.HOURS,
        var isDevMode: Boolean = false
    ) {
        fun setAppLocale(appLocale: String) = apply { this.appLocale = appLocale }
        fun setReFetchInterval(each: Long, timeUnit: TimeUnit) =
            apply { this.reFetchInterval = each to timeUnit }

        fun setDevModeEnabled(isDevMode: Boolean) = apply { this.isDevMode = isDevMode }
        /**
         * Field values are read once at build time, so later setter calls do not change settings
         * already built.
         */
        fun build() = newInstance(this)
    }
}
