/*
 * Reads the groups under the sundry-debtors parent from the current Realm and puts "All Groups"
 * first. It emits them as a success, or emits an error and logs the exception if the read fails.
 */
package `in`.elveza.ar_settings_flow.data.repository.impl

import `in`.elveza.analytics.Analytics
import `in`.elveza.dao.GroupDao
import `in`.elveza.pojo.Resource
import `in`.elveza.utils.RealmUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<String>>>.getGroupList() {
    val realm = RealmUtils.getCurrentRealm()

    val groupList = try {
        GroupDao.getGroupsByParentList(realm, listOf("Sundry Debtors")).apply {
            add(0, "All Groups")
        }
    } catch (ex: Exception) {
        emit(Resource.error("Unable to fetch groups"))
        Analytics.logException(ex)
        return
    } finally {
        // This runs on both paths: after the error emit and return, and before the success emit.
        RealmUtils.close(realm)
    }
    emit(Resource.success(groupList))
}
