/*
 * years carries the plan description; free carries the optional free-period description.
 */
package `in`.elveza.subscriptionsheet.data.models

data class PlanDetailMini(
    val years: String,
    val free: String?,
)
