/*
 * Tells whether a server contact is an email address or a mobile number.
 */
package `in`.elveza.enums

enum class ServerContactType
{
    TYPE_EMAIL,
    TYPE_MOBILE
}
