/*
 * Shrinks PlanDetail values to PlanDetailMini, per element for lists, keeping order and size.
 */
@file:JvmName("PlanDetailKt")

package `in`.elveza.subscriptionsheet.data.models

fun List<PlanDetail>.minify(): List<PlanDetailMini> {
    return this.map { it.minify() }
}

fun PlanDetail.minify(): PlanDetailMini {
    return PlanDetailMini(description, freePeriodDescription)
}
