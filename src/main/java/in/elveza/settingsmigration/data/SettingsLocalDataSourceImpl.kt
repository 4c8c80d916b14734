/*
 * Keeps migration settings in LocalConfig under keys scoped by user id, company id or both, chosen
 * by the property's entity. Reads and writes pick the LocalConfig getter or setter from the
 * property's valueType, and any other type is stored as a string through
 * ValueTypeSerializerAndDeserializer. The SettingModel overload writes the value and then a
 * separate lastUpdatedAt_ key, which getLastUpdateTimeStampForProperty reads back.
 */
package `in`.elveza.settingsmigration.data

import android.content.Context

import com.norritro.androidcore.config.LocalConfig

import `in`.elveza.analytics.Analytics
import `in`.elveza.settingsmigration.ValueTypeSerializerAndDeserializer
import `in`.elveza.settingsmigration.values.SettingEntity
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty

class SettingsLocalDataSourceImpl(val userId: String, val companyId: String, val context: Context) : SettingsLocalDataSource {
    override suspend fun getValueForKey(property: SettingsMigrationProperty<*>): Any? {
        val key = getLocalKey(property)
        val value: Any? = when (property.valueType) {
            String::class.java -> LocalConfig.getStringValue(context, key, property.defaultValue as? String)
            // For Long, Int and Boolean properties, the cast needs a non-null default of the
            // matching type; the String branch accepts a null default.
            Long::class.java -> LocalConfig.getLongValue(context, key, property.defaultValue as Long)
            Int::class.java -> LocalConfig.getIntValue(context, key, property.defaultValue as Int)
            Boolean::class.java -> LocalConfig.getBooleanValue(context, key, property.defaultValue as Boolean)
            else -> {
                // For other types, the default is passed only if it is a String, and the stored
                // string is then deserialized into valueType.
                val rawValue = LocalConfig.getStringValue(context, key, property.defaultValue as? String)
                ValueTypeSerializerAndDeserializer.deserialize(rawValue, property.valueType)
            }
        }
        // A null from the read or from deserialization falls back to the property's default.
        return value ?: property.defaultValue
    }

    override suspend fun putValueForKey(property: SettingsMigrationProperty<*>, value: SettingModel) {
        putValueForKey(property, value.value)
        // The timestamp goes under its own key once the value write has returned.
        LocalConfig.putLongValue(context, getLastUpdatedKeyForProperty(property), value.lastUpdatedAt)
    }

    override suspend fun putValueForKey(property: SettingsMigrationProperty<*>, value: Any?) {
        val key = getLocalKey(property)
        // A value of the wrong type, such as a String for an Int property, fails its cast; the
        // exception is logged to Analytics with the keys and value instead of being thrown, and
        // nothing is stored. Any Number is accepted for Long and Int.
        try {
            when (property.valueType) {
                String::class.java -> LocalConfig.putStringValue(context, key, value as String?)
                Long::class.java -> LocalConfig.putLongValue(context, key, (value as Number).toLong())
                Int::class.java -> LocalConfig.putIntValue(context, key, (value as Number).toInt())
                Boolean::class.java -> LocalConfig.putBooleanValue(context, key, value as Boolean)
                else -> {
                    val rawValue = ValueTypeSerializerAndDeserializer.serialize(value)
                    LocalConfig.putStringValue(context, key, rawValue)
                }
            }
        } catch (e: Exception) {
            val message = "${e.message}::Couldn't save property:${property.remoteKey}, valueType:${property.valueType}, value:${value?.toString()} localKey: $key"
            Analytics.logException(Exception(message, e))
        }
    }

    override suspend fun getLastUpdateTimeStampForProperty(property: SettingsMigrationProperty<*>): Long {
        val lastUpdatedKey = getLastUpdatedKeyForProperty(property)
        // Returns 0 when no timestamp was ever stored.
        return LocalConfig.getLongValue(context, lastUpdatedKey, 0)
    }

    /**
     * For a USER property with userId "u" and localKey "k", this gives "lastUpdatedAt_u_k".
     */
    private fun getLastUpdatedKeyForProperty(property: SettingsMigrationProperty<*>) = "lastUpdatedAt_" + getLocalKey(property)

    override fun getLocalKey(migrationProperty: SettingsMigrationProperty<*>) = getLocalKey(migrationProperty.localKey, migrationProperty.entity)

    /**
     * For USER_COMPANY with userId "u", companyId "c" and localKey "k", the key is "u_c_k"; any
     * other entity throws.
     */
    private fun getLocalKey(localKey: String, entity: SettingEntity): String = when (entity) {
        SettingEntity.USER_COMPANY -> userId + SEPARATOR + companyId + SEPARATOR + localKey
        SettingEntity.USER -> userId + SEPARATOR + localKey
        SettingEntity.COMPANY -> companyId + SEPARATOR + localKey
        else -> throw Exception(
            "Invalid entity",
        )
    }

    companion object {
        private const val SEPARATOR = "_"
    }
}
