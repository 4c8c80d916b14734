/*
 * Names the owner of a setting and maps a stored name back to its constant.
 */
package `in`.elveza.settingsmigration.values

enum class SettingEntity(val entityName: String) {
    USER("user"),
    COMPANY("company"),
    USER_COMPANY("usercompany"),
    UNKNOWN("unknown");

    /**
     * Returning entityName means a string template with USER_COMPANY prints "usercompany".
     */
    override fun toString(): String {
        return entityName
    }

    companion object {
        /**
         * Scans every constant in turn, comparing entityName exactly, so an unmatched name such as
         * "users" yields UNKNOWN rather than null or an exception.
         */
        fun getEntityFor(entityName: String): SettingEntity {
            for (entity in values()) {
                if (entityName == entity.entityName) {
                    return entity
                }
            }
            return UNKNOWN
        }
    }
}
