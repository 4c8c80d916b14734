/*
 * Tells a call to action that targets the web apart from one inside the app.
 */
package `in`.elveza.enums

enum class CallToActionType {
    Web,
    InApp
}
