/*
 * Keeps app settings in step between a local key-value store and a remote settings service, with a
 * third store holding local edits marked dirty until they are uploaded. syncAppSettingsIfNeeded
 * runs in the background: it runs cleanup migrations, then at most hourly (or while a migration is
 * pending) uploads each entity's dirty settings and downloads the server copy. During a pending
 * migration it also pushes legacy local values once, then records the migration timestamp for
 * invoice auto-share. On every call, entities whose should-sync flag is set get their dirty edits
 * dropped and are overwritten from the server. An HTTP 409 on upload is answered by re-fetching,
 * merging and uploading again.
 */
package `in`.elveza.settingsmigration

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Observer

import `in`.elveza.common.repositories.UserRoleRepository
import `in`.elveza.fragment.autoshare.data.InvoiceAutoShareFeatureRepository
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.settingsmigration.cleanupmigrations.CleanupMigration
import `in`.elveza.settingsmigration.cleanupmigrations.CleanupMigrationUtils
import `in`.elveza.settingsmigration.data.SettingModel
import `in`.elveza.settingsmigration.data.SettingsLocalDataSource
import `in`.elveza.settingsmigration.data.SettingsRemoteDataSource
import `in`.elveza.settingsmigration.data.UnsavedSettingsDataSource
import `in`.elveza.settingsmigration.migrations.SettingsMigration
import `in`.elveza.settingsmigration.values.SettingEntity
import `in`.elveza.settingsmigration.values.SettingTag
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty.APP_SETTINGS_MIGRATION_VERSION
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty.LAST_APP_SETTINGS_SYNCED_TIME
import `in`.elveza.utils.Utils

import java.net.HttpURLConnection
import org.joda.time.DateTime

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Needs a current company when it is built, because companyId is read once in the field
 * initializer and sent with every upload.
 */
class SettingsMigrationManager(
    internal val localDataSource: SettingsLocalDataSource,
    private val remoteDataSource: SettingsRemoteDataSource,
    private val userRoleRepository: UserRoleRepository,
    internal val unsavedSettingsDataSource: UnsavedSettingsDataSource,
    private val invoiceAutoShareFeatureRepository: InvoiceAutoShareFeatureRepository,
    private val cleanupPropertyMigrations : List<CleanupMigration>
) {

    /**
     * Falls back to an empty string when no current company is stored; this value is fixed for the
     * life of the manager.
     */
    private val companyId =
        CompanyObject.getCurrCompanyId(ElveZaApplication.getInstance().applicationContext) ?: ""

    //Synchronizing the App settings on interval basis
    @OptIn(DelicateCoroutinesApi::class)
    fun syncAppSettingsIfNeeded() {
        GlobalScope.launch(Dispatchers.IO) {
            //Triggering the cleanup migrations if any
            CleanupMigrationUtils.executeCleanUpMigrationsIfNeeded(cleanupPropertyMigrations, localDataSource)

            //Syncing the app settings
            val currentTimeStampInMillis = System.currentTimeMillis()
            // The store must hold a Long under this key; a value of 0 is treated as never synced.
            val lastUpdatedTimeStamp =
                localDataSource.getValueForKey(LAST_APP_SETTINGS_SYNCED_TIME) as Long
            val shouldMigrateSettings = shouldMigrateAppSettings()
            // 60 * 60 * 1000 = 3,600,000 ms, so with a last sync at 10:00 a call at 10:59 skips
            // the upload, and a call at 11:00 runs it.
            if (shouldMigrateSettings || lastUpdatedTimeStamp == 0L || (currentTimeStampInMillis - lastUpdatedTimeStamp) >= 60 * 60 * 1000) {
                // UNKNOWN is skipped here and in every other per-entity loop, so it is never
                // synced or migrated.
                SettingEntity.values().filter {
                    it != SettingEntity.UNKNOWN
                }.forEach {
                    syncAppSettingsForEntity(it)
                }
                // Written after the loop whether or not individual uploads or fetches failed,
                // since those failures are swallowed in fold.
                localDataSource.putValueForKey(LAST_APP_SETTINGS_SYNCED_TIME, currentTimeStampInMillis)
                //Migrating the local settings to remote
                if (shouldMigrateSettings) {
                    // Runs only while the stored migration version is below 5; it then stores 5,
                    // so later syncs skip it.
                    migrateLocalSettingsToRemote()
                }
                //perform post sync processing
                executePostSyncProcessing()
            }
            //override local data with server data
            SettingEntity.values().filter {
                it != SettingEntity.UNKNOWN
            }.forEach {
                if (shouldSyncAppsSettingForEntity(it)) {
                    // Server values win here: pending local edits for the entity are discarded
                    // before the download.
                    overrideLocalSettingsWithServerSettings(it)
                    // Clears the flag even if the fetch failed, because the overriding call
                    // reports no result.
                    markSettingsForEntityAsSynced(it)
                }
            }
        }

    }

    private fun executePostSyncProcessing() {
        updateInvoiceAutoShareEnabledForUserAt()
    }

    //Used to update the invoice auto share as per the conditions
    @OptIn(DelicateCoroutinesApi::class)
    private fun updateInvoiceAutoShareEnabledForUserAt() {
        // Dispatchers.Main is needed because LiveData.observeForever must be called on the main
        // thread.
        GlobalScope.launch(Dispatchers.Main) {
            val _liveData = invoiceAutoShareFeatureRepository.isEnabledForCurrentUser()
            val invoiceAutoShareObserver = object : Observer<Boolean> {
                override fun onChanged(isInvoiceAutoShareEnabled: Boolean) {
                    // Removing first means a later change of the LiveData value cannot trigger a
                    // second write.
                    _liveData.removeObserver(this) //Removing observer to run it once even if the value of the live data is changing in future
                    if (isInvoiceAutoShareEnabled) {
                        // Moves off the main thread because getSetting blocks on runBlocking and
                        // the write touches the stores.
                        GlobalScope.launch(Dispatchers.IO) {
                            val enabledAt = SettingsMigrationProperty.INVOICE_AUTO_SHARE_FEATURE_ENABLED_FOR_USER_AT
                            // Writes only when no positive timestamp is stored, so the first time
                            // the feature was seen enabled is kept.
                            getSetting(enabledAt).let { if (it == null || it <= 0) updateSettingInSync(enabledAt, DateTime().millis) }
                        }
                    }
                }
            }
            _liveData.observeForever(invoiceAutoShareObserver)
        }
    }

    /**
     * No success callback is passed, so the caller must clear the entity's should-sync flag
     * itself.
     */
    suspend fun overrideLocalSettingsWithServerSettings(settingEntity: SettingEntity) {
        unsavedSettingsDataSource.clearAllPropertiesWhichAreMarkedDirtyForEntity(settingEntity)
        fetchAllSettingsFromRemoteAndSaveLocallyForEntity(entity = settingEntity)
    }

    //Used to fetch the setting for the specified property from the local data store.
    @Suppress("UNCHECKED_CAST")
    fun <T> getSetting(property: SettingsMigrationProperty<T>) : T {
        // Blocks the calling thread until the IO read finishes; the cast is unchecked, so a stored
        // value of another type fails only where the result is used.
        return runBlocking(Dispatchers.IO) {
            localDataSource.getValueForKey(property) as T
        }
    }

    //Used to update the setting for specified property and value. This is an async call
    @OptIn(DelicateCoroutinesApi::class)
    fun updateSetting(property: SettingsMigrationProperty<*>, value: Any?) {
        GlobalScope.launch(Dispatchers.IO) {
            updateSettingInSync(property, value)
        }
    }

    //Used to update the setting for a specified property and value in sync
    suspend fun updateSettingInSync(property: SettingsMigrationProperty<*>, value: Any?) {
        withContext(Dispatchers.IO) {
            // Local store is written first so reads see the new value at once; the dirty copy
            // below is what a later sync uploads.
            localDataSource.putValueForKey(property, value)
            // Tags come from every migration group listing the property, or null if none does; the
            // timestamp is read after the put.
            unsavedSettingsDataSource.putSetting(property.entity, SettingModel(property.remoteKey, value, SettingsMigrationValues.propertyToTagsMap[property]?.map { it.tagText }, localDataSource.getLastUpdateTimeStampForProperty(property)), true)
        }
    }

    //Used to update more than one setting in a single call. This is an async call
    @OptIn(DelicateCoroutinesApi::class)
    fun updateSettings(propertyAndValueMap : Map<SettingsMigrationProperty<*>, Any?>) {
        GlobalScope.launch(Dispatchers.IO) {
            // All local writes finish before any dirty entry is recorded.
            propertyAndValueMap.forEach { localDataSource.putValueForKey(it.key, it.value) }
            propertyAndValueMap.forEach {
                // Each entry is marked dirty (true) under its own property's entity, so entities
                // can be mixed in one map.
                unsavedSettingsDataSource.putSetting(it.key.entity, SettingModel(it.key.remoteKey, it.value, SettingsMigrationValues.propertyToTagsMap[it.key]?.map { tag -> tag.tagText }, localDataSource.getLastUpdateTimeStampForProperty(it.key)), true)
            }
        }
    }

    /**
     * Uploads before downloading so the server copy fetched afterwards already contains this
     * device's edits.
     */
    private suspend fun syncAppSettingsForEntity(entity: SettingEntity) {
        /*From all the unsaved changed which are to be synced to remote for the entity, sync data
        is created*/
        val allSettingsForEntityWhichAreDirty =
            unsavedSettingsDataSource.getAllSettingsForEntityWhichAreDirty(entity)
        //Upload the created sync data
        uploadSettingsForEntity(entity, allSettingsForEntityWhichAreDirty)

        //After unsaved setting changes(dirty properties) are uploaded, then from the server all settings are downloaded and saved in local
        fetchAllSettingsFromRemoteAndSaveLocallyForEntity(entity) {
            //Invoked once the settings of the entity are fetched successfully
            markSettingsForEntityAsSynced(entity)
        }
    }

    private suspend fun fetchAllSettingsFromRemoteAndSaveLocallyForEntity(
        entity: SettingEntity,
        onFetchAllSettingsSuccessCallback: (suspend (List<SettingModel>?) -> Unit)? = null
    ) {
        val fetchAllSettingsErrorResult =
            remoteDataSource.getSettings(
                entity
            )
        // The left branch receives the failure and does nothing, so local values stay unchanged
        // and the callback is not invoked.
        fetchAllSettingsErrorResult.fold({
            //There's no purpose of doing the further processing in case of this failure
        }, { fetchedSettings ->
            saveSettingsLocally(fetchedSettings)
            onFetchAllSettingsSuccessCallback?.invoke(fetchedSettings)
        })
    }

    private suspend fun migrateLocalSettingsToRemote() {
        SettingEntity.values().filter {
            it != SettingEntity.UNKNOWN
        }.forEach next@{ entity ->
            //Checking if the user has access to write to the setting obtained using local data source
            if (!checkIfUserHasAccessToWrite(entity)) return@next
            // Returns null only once the stored version has reached 5, which would leave nothing
            // to migrate.
            val migrationsToBeDone = getMigrationsToBeDone() ?: return@next
            val localSettingsForEntity =
                getAllLocalSettingsForEntity(entity, migrationsToBeDone, false).filter {
                    it.value != null
                }
            if (localSettingsForEntity.isNotEmpty()) {
                uploadSettingsForEntity(entity, localSettingsForEntity)
            }
        }
        // Recorded even when entities were skipped for lack of write access or their uploads
        // failed, so those values are not retried.
        updateAppSettingsMigrationVersion()
    }

    @VisibleForTesting
    internal suspend fun uploadSettingsForEntity(
        entity: SettingEntity,
        settingsForEntity: List<SettingModel>,
        shouldIgnoreLocalSetIfServerHasSet: Boolean = false
    ) {
        // An empty list makes no network call, which also ends the re-upload loop started by a
        // 409.
        if (settingsForEntity.isEmpty()) return
        val opsResult = remoteDataSource.putSettings(entity, settingsForEntity, companyId)
        opsResult.fold({
            handleUploadAppSettingsError(it, entity, settingsForEntity, shouldIgnoreLocalSetIfServerHasSet)
        }, {
            // On success the dirty markers are cleared only for keys that map back to a known
            // property, then the server's response is stored locally.
            unsavedSettingsDataSource.clearAllSettingsForProperties(settingsForEntity.mapNotNull { setting ->
                SettingsMigrationValues.remoteKeyToMigrationPropertyMap[setting.key]
            })
            saveSettingsLocally(it)
        })
    }

    @VisibleForTesting
    internal suspend fun handleUploadAppSettingsError(failure: Failure, entity: SettingEntity, settingsForEntity : List<SettingModel>,shouldIgnoreLocalSetIfServerHasSet: Boolean = false) {
        // Only a ServerError with code 409 is handled; any other failure leaves the dirty entries
        // for the next sync.
        when (failure) {
            is Failure.ServerError -> {
                when(failure.errorCode) {
                    HttpURLConnection.HTTP_CONFLICT -> {
                        handleStaleDataError(entity, settingsForEntity, shouldIgnoreLocalSetIfServerHasSet)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Example: uploading [a=1] and getting 409 while local non-default values are [a=0, b=2]
     * re-uploads [b=2, a=1]; if the flag is set and the server already has a, only [b=2] is sent.
     */
    private suspend fun handleStaleDataError(entity: SettingEntity, settingsForEntity: List<SettingModel>, shouldIgnoreLocalSetIfServerHasSet: Boolean = false) {
        val fetchAllSettingsErrorResult =
            remoteDataSource.getSettings(
                entity
            )
        fetchAllSettingsErrorResult.fold({
            //There's no purpose of doing the further processing in case of this failure
        }, { fetchedSettings ->
            val localSettings : MutableList<SettingModel> =
                getAllLocalSettingsForEntity(entity, getMigrationsToBeDone() ?: mutableListOf(), true)
                    .toMutableList()
            // The attempted value replaces any local value with the same key so that a key is
            // never sent twice.
            settingsForEntity.forEach {
                localSettings.removeIf { setting ->
                    it.key == setting.key
                }
                if (!shouldIgnoreLocalSetIfServerHasSet
                    || fetchedSettings.any { setting ->
                        setting.key == it.key
                    } != true
                ) {
                    localSettings.add(it)
                }
            }
            // A further 409 on this upload comes back through handleUploadAppSettingsError and
            // repeats the merge.
            uploadSettingsForEntity(entity, localSettings, shouldIgnoreLocalSetIfServerHasSet)
        })
    }

    @VisibleForTesting
    internal suspend fun saveSettingsLocally(settings : List<SettingModel>?) {
        if(settings == null) return
        settings.forEach { setting ->
            SettingsMigrationValues.remoteKeyToMigrationPropertyMap[setting.key]?.let{
                localDataSource.putValueForKey(it, setting)
            }
        }
    }

    /**
     * Only COMPANY settings need admin rights; every other entity is writable.
     */
    private fun checkIfUserHasAccessToWrite(entity: SettingEntity): Boolean {
        //Currently assuming that all the settings are accessed by all apart from the company entity
        return if (SettingEntity.COMPANY == entity) {
            userRoleRepository.isAdminUser()
        } else {
            true
        }
    }

    private fun checkIfValueIsDefaultValue(value : Any?, property: SettingsMigrationProperty<*>) : Boolean {
        return property.defaultValue == value
    }

    private suspend fun getAllLocalSettingsForEntity(
        entity: SettingEntity,
        migrations: List<SettingsMigration>,
        skipNulls: Boolean
    ) : List<SettingModel> {
        val listOfProperties = mutableListOf<SettingsMigrationProperty<*>>()
        migrations.forEach { settingsMigration ->
            listOfProperties.addAll(settingsMigration.propertiesToMigrate.filter {
                entity == it.entity
            })
        }
        val listOfPairs = mutableListOf<SettingModel>()
        val defaultTimeStamp = Utils.getCurrentTimeStamp()
        listOfProperties.forEach {
            val value = localDataSource.getValueForKey(it)
            val localTimeStamp = localDataSource.getLastUpdateTimeStampForProperty(it)
            // A negative stored timestamp is replaced by one current timestamp taken once per call
            // and shared by all properties.
            val timeStamp = if (localTimeStamp >= 0) { localTimeStamp } else { defaultTimeStamp }
            //Values equal to the default value are skipped when skipNulls is set
            if (!skipNulls || !checkIfValueIsDefaultValue(value, it)) {
                listOfPairs.add(
                    SettingModel(
                        it.remoteKey,
                        value,
                        SettingsMigrationValues.propertyToTagsMap[it]?.map { tag: SettingTag -> tag.tagText },
                        timeStamp
                    )
                )
            }
        }
        return listOfPairs
    }

    //Used to get migrations to be done for now and later
    private suspend fun getMigrationsToBeDone() : List<SettingsMigration>? {
        //Used to get the latest migration version stored locally
        val appSettingsMigrationVersion =
            localDataSource.getValueForKey(APP_SETTINGS_MIGRATION_VERSION) as Int
        //5 is the latest app settings migration version
        return if (appSettingsMigrationVersion < 5) {
            // Example: a stored version of 3 keeps a migration of version 4 and drops one of
            // version 2.
            SettingsMigrationValues.migrations.filter {
                //Filtered migrations to be done for both now and later (future)
                appSettingsMigrationVersion < it.version
            }
        } else {
            null
        }
    }

    private suspend fun shouldMigrateAppSettings(): Boolean {
        //Used to get the latest settings migration version stored locally
        val appSettingsMigrationVersionStoredLocally =
            localDataSource.getValueForKey(APP_SETTINGS_MIGRATION_VERSION) as Int
        //5 is the latest app settings migration version
        return 5 > appSettingsMigrationVersionStoredLocally
    }

    private suspend fun updateAppSettingsMigrationVersion() {
        //5 is the latest app settings migration version
        localDataSource.putValueForKey(APP_SETTINGS_MIGRATION_VERSION, 5)
    }

    private suspend fun shouldSyncAppsSettingForEntity(entity: SettingEntity) : Boolean {
        val propertyForShouldSync =
            SettingsMigrationProperty.getPropertyForShouldSyncOrNotAppSettingsForEntity(entity) ?: return false
        return localDataSource.getValueForKey(propertyForShouldSync) as Boolean
    }

    @VisibleForTesting
    internal suspend fun markSettingsForEntityAsSynced(entity: SettingEntity) {
        val propertyForShouldSync =
            SettingsMigrationProperty.getPropertyForShouldSyncOrNotAppSettingsForEntity(entity)
        propertyForShouldSync?.let {
            localDataSource.putValueForKey(it, false)
        }
    }

}

/**
 * Groups entries by entity so each entity gets a single upload; unlike the member updateSettings
 * this stores the SettingModel locally and uploads at once instead of waiting for the next sync.
 */
suspend fun SettingsMigrationManager.updateSettings(
    propertyAndValueMap: Map<SettingsMigrationProperty<*>, Any?>
) {
    propertyAndValueMap.entries.groupBy { (property, _) ->
        property.entity
    }.forEach { (entity, entries) ->
        val settings = mutableListOf<SettingModel>()
        entries.forEach { (property, value) ->
            val key = property.remoteKey
            val tags = SettingsMigrationValues.propertyToTagsMap[property]?.map { it.tagText }
            val lastUpdateTimeStamp =
                localDataSource.getLastUpdateTimeStampForProperty(property)
            val setting = SettingModel(key, value, tags, lastUpdateTimeStamp)
            localDataSource.putValueForKey(property, setting)
            // Marked dirty before the upload, so a failed upload is retried by the next sync;
            // uploadSettingsForEntity clears the mark on success.
            unsavedSettingsDataSource.putSetting(entity, setting, true)
            settings.add(setting)
        }
        uploadSettingsForEntity(entity, settings)
    }
}

suspend fun SettingsMigrationManager.handleUploadFailure(
    failure: Failure,
    entity: SettingEntity,
    settings: List<SettingModel>,
    dropChangesOnFailure: Boolean
) {
    // dropChangesOnFailure is passed as shouldIgnoreLocalSetIfServerHasSet, so on a 409 keys
    // already set on the server are not re-sent.
    handleUploadAppSettingsError(failure, entity, settings, dropChangesOnFailure)
}

suspend fun SettingsMigrationManager.saveUploadedSettings(
    settings: List<SettingModel>?
) {
    // Every key must map to a known property; otherwise !! throws a NullPointerException before
    // anything is cleared or saved.
    val properties = settings?.map { setting ->
        SettingsMigrationValues.remoteKeyToMigrationPropertyMap[setting.key]!!
    }
    properties?.let { unsavedSettingsDataSource.clearAllSettingsForProperties(it) }
    saveSettingsLocally(settings)
}
