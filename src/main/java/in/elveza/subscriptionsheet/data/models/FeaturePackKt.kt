/*
 * Builds FeaturePackMini display models: the list overload labels each pack against the current
 * level and picks its colours, and the single-pack overload parses those colours, formats the
 * price and breaks feature text.
 */
@file:JvmName("FeaturePackKt")

package `in`.elveza.subscriptionsheet.data.models

import android.graphics.Color

/**
 * With from 1, level 1 gets Current Plan, level 2 gets Upgrade Now and level 0 gets no label in
 * grey; with from -1, higher levels get no label.
 */
fun List<FeaturePack>.minify(from: Int, type: UserType) = map {
    val key = when {
        it.level == from -> "Current Plan" to it.color
        it.level > from -> {
            val ctaText = when {
                from > -1 -> "Upgrade Now"
                else -> null
            }
            ctaText to it.color
        }

        else -> null to "#6A707F"
    }
    it.minify(
        key.first,
        key.second,
        // Border colour is the same colour with alpha 0x32 inserted after '#'
        StringBuilder(key.second).insert(key.second.indexOf("#").plus(1), "32")
            .toString(),
        type
    )
}

fun FeaturePack.minify(
    indicator: String?,
    color: String,
    borderColor: String,
    type: UserType
) = FeaturePackMini(
    name,
    indicator,
    description,
    Color.parseColor(color),
    Color.parseColor(borderColor),
    getPlanValue(type),
    features.map { it.replace(" (", "\n(") }
)
