/*
 * Supplies the current Realm as a function object by delegating to RealmUtils.
 */
package `in`.elveza.activity

import `in`.elveza.utils.RealmUtils

import io.realm.Realm

internal object CurrentRealmProvider : (() -> Realm){
    override fun invoke(): Realm {
        return RealmUtils.getCurrentRealm()
    }
}
