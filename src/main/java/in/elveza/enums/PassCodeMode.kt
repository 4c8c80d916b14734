/*
 * Tells whether a passcode is being set, checked or updated.
 */
package `in`.elveza.enums

enum class PassCodeMode {
    SET,
    AUTHENTICATE,
    UPDATE
}
