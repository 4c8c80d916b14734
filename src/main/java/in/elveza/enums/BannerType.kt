/*
 * Names four kinds of banner, from promotions to user actions and notifications.
 */
package `in`.elveza.enums

enum class BannerType  {
    PROMOTION,
    FEATURE_PROMOTION,
    USER_ACTION,
    NOTIFICATION
}
