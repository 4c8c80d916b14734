/*
 * Lists three user categories: one national and two international variants.
 */
package `in`.elveza.subscriptionsheet.data.models

enum class UserType {
    NATIONAL,
    INTERNATIONAL,
    INTERNATIONAL_BASIC
}
