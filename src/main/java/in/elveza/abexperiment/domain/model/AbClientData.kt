package `in`.elveza.abexperiment.domain.model

/**
 * The app details sent as headers with every experiment request.
 */
data class AbClientData(
    val platform: String,
    val appName: String,
    val appVersion: String,
    val appLocale: String
)
