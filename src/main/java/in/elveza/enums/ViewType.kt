/*
 * Chooses between showing ledgers and showing groups.
 */
package `in`.elveza.enums

enum class ViewType {
    Ledgers,
    Group
}
