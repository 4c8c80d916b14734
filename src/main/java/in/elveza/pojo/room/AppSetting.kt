/*
 * Row holding one app setting's local and remote keys, value, owning entity, update time, user,
 * company and dirty flag.
 */
package `in`.elveza.pojo.room

import `in`.elveza.settingsmigration.values.SettingEntity

data class AppSetting(
    val localKey: String,
    val remoteKey: String,
    val value: String?,
    val entity: SettingEntity,
    val updatedAt: Long,
    val userId: String?,
    val companyId: String?,
    val isDirty: Boolean
)
