// Stand-in for Realm Java (io.realm): upgrades stored data from an older schema version. The stand-in
// starts each configuration empty in every process, so there is never stored data to upgrade.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
