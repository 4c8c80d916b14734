package `in`.elveza.ar_settings_flow.data.repository.impl

import `in`.elveza.analytics.Analytics
import `in`.elveza.dao.GroupDao
import `in`.elveza.pojo.Resource
import `in`.elveza.utils.RealmUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<String>>>.getGroupList() {
    val realm = RealmUtils.getCurrentRealm()

    try {
        val groupList = GroupDao.getGroupsByParentList(realm, listOf("Sundry Debtors"))
        // Inserted at index 0 so "All Groups" always heads the list.
        groupList.add(0, "All Groups")
        emit(Resource.success(groupList))
    } catch (ex: Exception) {
        emit(Resource.error("Unable to fetch groups"))
        Analytics.logException(ex)
    } finally {
        // Runs on both success and error paths, so the realm is always closed.
        RealmUtils.close(realm)
    }
}
