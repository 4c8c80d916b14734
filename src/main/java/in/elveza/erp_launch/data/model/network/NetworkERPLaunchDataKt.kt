/*
 * Converts the nullable network model into the non-null ERPLaunchData that the app passes around.
 */
@file:JvmName("NetworkERPLaunchDataKt")

package `in`.elveza.erp_launch.data.model.network

import `in`.elveza.erp_launch.data.model.ERPLaunchData

/**
 * Each field falls back on its own, e.g. a body with only coolDownPeriodInDays = 3 yields isInBeta
 * false, the stock messages and link, and 3 days.
 */
fun NetworkERPLaunchData.parse(): ERPLaunchData {
    return ERPLaunchData(
        isInBeta = isInBeta ?: false,
        outstandingScreenMessage = outstandingScreenMessage ?: "See Overdue Graphs on Desktop App",
        reportsScreenMessage = reportsScreenMessage ?: "View Detailed Reports on Desktop App",
        nowOnDesktopSheetCTA = nowOnDesktopSheetCTA ?: "Try Desktop App",
        downloadLink = downloadLink ?: "erp-app.example/desktop",
        coolDownPeriodInDays = coolDownPeriodInDays ?: 7
    )
}
