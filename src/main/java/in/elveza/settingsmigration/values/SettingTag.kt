/*
 * Labels a migration's group; each constant carries its text in tagText.
 */
package `in`.elveza.settingsmigration.values

enum class SettingTag(val tagText: String) {
    SHARE("share"),
    INVOICE_SHARE("invoice_share"),
    UNKNOWN("unknown"),
}
