package `in`.elveza.settingsmigration.data

import `in`.elveza.dao.AppSettingRoomDao
import `in`.elveza.pojo.room.AppSetting
import `in`.elveza.settingsmigration.SettingsMigrationValues
import `in`.elveza.settingsmigration.ValueTypeSerializerAndDeserializer
import `in`.elveza.settingsmigration.values.SettingEntity
import `in`.elveza.settingsmigration.values.SettingTag
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

/**
 * A class which wraps the [in.elveza.dao.AppSettingRoomDao]
 * which is a representation of the app_settings table in the database.
 * It basically transforms [in.elveza.pojo.room.AppSetting] to
 * [in.elveza.settingsmigration.data.SettingModel] and vice-versa.
 * It always acts on a given user & company
 * For all the functions in this implementation,
 * we are running the operation on [Dispatchers.IO]
 */
class UnsavedSettingsDataSourceImpl(
    private val userId: String,
    private val companyId: String,
    private val appSettingDao: AppSettingRoomDao
) : UnsavedSettingsDataSource {

    companion object {
        private const val SEPARATOR = "_"
    }

    override suspend fun putSettings(entity: SettingEntity, settings: List<SettingModel>, markDirty: Boolean) {
        withContext(IO) {
            // All rows go to the DAO in one insert call, each with the same dirty flag.
            appSettingDao.insert(settings.map { transformFromSettingModel(it, entity, markDirty) })
        }
    }

    override suspend fun putSetting(entity: SettingEntity, setting: SettingModel, markDirty: Boolean) {
        withContext(IO) {
            appSettingDao.insert(transformFromSettingModel(setting, entity, markDirty))
        }
    }

    override suspend fun markSettingAsNotDirtyForProperty(migrationProperty: SettingsMigrationProperty<*>) {
        withContext(IO) {
            // The row is found by its local key, so the flag is cleared only for the current
            // user/company.
            appSettingDao.markAppSettingAsNotDirty(getLocalKey(migrationProperty))
        }
    }

    override suspend fun markSettingsAsNotDirtyForProperties(migrationProperties: List<SettingsMigrationProperty<*>>) {
        withContext(IO) {
            appSettingDao.markAppSettingsAsNotDirty(migrationProperties.map { getLocalKey(it) })
        }
    }

    override suspend fun getAllSettingsForEntity(entity: SettingEntity): List<SettingModel> {
        return withContext(IO) {
            // Rows for another user or company are dropped first, then rows whose remote key is
            // not in remoteKeyToMigrationPropertyMap.
            appSettingDao.getAppSettingsForEntity(entity)
                .filter { canAccessThisSetting(it) }
                .mapNotNull { transformToSettingModel(it) }
        }
    }

    override suspend fun getAllSettingsForEntityWhichAreDirty(entity: SettingEntity): List<SettingModel> {
        return withContext(IO) {
            appSettingDao.getAllSettingsForEntityWhichAreDirty(entity)
                .filter { canAccessThisSetting(it) }
                .mapNotNull { transformToSettingModel(it) }
        }
    }

    override suspend fun getAllAppSettingsMarkedAsDirty(): List<SettingModel> {
        return withContext(IO) {
            appSettingDao.getAllAppSettingsMarkedAsDirty()
                .filter { canAccessThisSetting(it) }
                .mapNotNull { transformToSettingModel(it) }
        }
    }

    override suspend fun getSetting(migrationProperty: SettingsMigrationProperty<*>): SettingModel? {
        return withContext(IO) {
            // No canAccessThisSetting filter here; the lookup key already carries the current
            // user/company prefix. Returns null when no row exists or its remote key is unknown.
            appSettingDao.getAppSettingForKey(getLocalKey(migrationProperty))?.let { transformToSettingModel(it) }
        }
    }

    override suspend fun clearAllPropertiesWhichAreMarkedDirtyForEntity(entity: SettingEntity) {
        withContext(IO) {
            // Each entity is cleared only within the ids it is scoped by; any other entity leaves
            // the table untouched.
            when (entity) {
                SettingEntity.USER -> appSettingDao.clearAllPropertiesMarkedDirtyForEntityAndUser(
                    entity,
                    userId
                )

                SettingEntity.COMPANY -> appSettingDao.clearAllPropertiesMarkedDirtyForEntityAndCompany(
                    entity,
                    companyId
                )


                SettingEntity.USER_COMPANY -> appSettingDao.clearAllPropertiesMarkedDirtyForEntity(
                    entity,
                    userId,
                    companyId
                )

                else -> {
                    //Do nothing
                }
            }
        }
    }

    override suspend fun clearSettingForProperty(migrationProperty: SettingsMigrationProperty<*>) {
        withContext(IO) {
            appSettingDao.clearSetting(getLocalKey(migrationProperty))
        }
    }

    override suspend fun clearAllSettingsForProperties(migrationProperties: List<SettingsMigrationProperty<*>>) {
        withContext(IO) {
            appSettingDao.clearAllSettingsForGivenKeys(migrationProperties.map { getLocalKey(it) })
        }
    }

    /**
     * The key will be of the form companyId_key for COMPANY, userId_key for USER
     * and userId_companyId_key for USER_COMPANY
     */
    override fun getLocalKey(migrationProperty: SettingsMigrationProperty<*>): String {
        return getLocalKey(migrationProperty.remoteKey, migrationProperty.entity)
    }

    /**
     * One cannot get or save settings unless the userId / companyId match
     * depending on the [AppSetting.entity]
     */
    private fun canAccessThisSetting(appSetting: AppSetting): Boolean {
        return when (appSetting.entity) {
            // Only the company id is compared, so a COMPANY row written under another userId still
            // passes.
            SettingEntity.COMPANY -> companyId == appSetting.companyId
            SettingEntity.USER -> userId == appSetting.userId
            else -> {
                // USER_COMPANY and any other entity need both ids to match.
                companyId == appSetting.companyId && userId == appSetting.userId
            }
        }
    }

    /**
     * The key will be of the form companyId_key for COMPANY, userId_key for USER
     * and userId_companyId_key for USER_COMPANY
     */
    private fun getLocalKey(remoteKey: String, entity: SettingEntity): String {
        // Any entity other than the three below throws here, so a property with such an entity
        // fails in every method that builds its local key, before the DAO is called.
        return when (entity) {
            // For companyId "c1" and remoteKey "theme" this gives "c1_theme"; with userId "u1",
            // USER gives "u1_theme" and USER_COMPANY gives "u1_c1_theme".
            SettingEntity.COMPANY -> companyId + SEPARATOR + remoteKey
            SettingEntity.USER -> userId + SEPARATOR + remoteKey
            SettingEntity.USER_COMPANY -> userId + SEPARATOR + companyId + SEPARATOR + remoteKey
            else -> throw Exception("Invalid entity")
        }
    }

    /**
     * Transforms [SettingModel] to [AppSetting]
     * @param settingModel - the [SettingModel] instance which we will be operating on
     * @param entity - the entity of the setting, helps us in forming a local key
     * @param dirty - whether the stored setting is marked as dirty.
     * Here the entity can be either [SettingEntity.COMPANY],
     * [SettingEntity.USER], [SettingEntity.USER_COMPANY]
     */
    private fun transformFromSettingModel(
        settingModel: SettingModel,
        entity: SettingEntity,
        dirty: Boolean
    ): AppSetting {
        val localKey = getLocalKey(settingModel.key, entity)
        val remoteKey = settingModel.key
        // A null value is stored as null and never passed to the serializer.
        val value = settingModel.value?.let { ValueTypeSerializerAndDeserializer.serialize(it) }
        val updatedAt = settingModel.lastUpdatedAt
        // Both ids are stored whatever the entity; canAccessThisSetting reads only the ones the
        // entity needs.
        val userId = this.userId
        val companyId = this.companyId
        return AppSetting(
            localKey = localKey,
            remoteKey = remoteKey,
            value = value,
            entity = entity,
            updatedAt = updatedAt,
            userId = userId,
            companyId = companyId,
            isDirty = dirty
        )
    }

    /**
     * Transforms [AppSetting] to [SettingModel]
     * @param appSetting - saved instance of the [AppSetting]
     */
    private fun transformToSettingModel(
        appSetting: AppSetting
    ): SettingModel? {
        // Settings whose remote key is not in remoteKeyToMigrationPropertyMap are skipped
        val settingsMigrationProperty =
            SettingsMigrationValues.remoteKeyToMigrationPropertyMap[appSetting.remoteKey] ?: run {
                return null
            }
        // The value is read back with the property's declared value type, not anything stored in
        // the row.
        val value: Any? = ValueTypeSerializerAndDeserializer.deserialize(
            value = appSetting.value,
            type = settingsMigrationProperty.valueType
        )
        return SettingModel(
            key = appSetting.remoteKey,
            value = value,
            tags = getTagsForRemoteKey(appSetting.remoteKey)?.map { it.tagText },
            lastUpdatedAt = appSetting.updatedAt
        )
    }

    private fun getTagsForRemoteKey(remoteKey: String): List<SettingTag>? {
        return SettingsMigrationValues
            .propertyToTagsMap[SettingsMigrationValues.remoteKeyToMigrationPropertyMap[remoteKey]]
            ?.toList()
    }
}
