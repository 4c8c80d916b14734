/*
 * Pairs a duty head with its rate and an optional Material text input field.
 */
package `in`.elveza.dataentry

import com.google.android.material.textfield.TextInputEditText

data class GstHeadView(
    val dutyHead: String, val view: TextInputEditText?, val rate: Double
)
