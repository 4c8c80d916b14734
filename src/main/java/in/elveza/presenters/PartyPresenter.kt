/*
 * Clears and refills the company's stored party list, reporting the outcome as LiveData. The work
 * runs as a flow on the IO dispatcher.
 */
package `in`.elveza.presenters

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import `in`.elveza.dao.PartyRoomDao
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.room.Party
import `in`.elveza.utils.AppDatabase
import `in`.elveza.utils.extensions.resourceFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class PartyPresenter(context: Context, companyId:String) {
    private val dao = AppDatabase.getInstance(context, companyId)
        .getPartyDao()
    fun insertEntry(list: List<Party>?): LiveData<Resource<Boolean>> = resourceFlow {
        if (dao == null){
            emit(Resource.error("Something went wrong!"))
            return@resourceFlow
        }
        // delete() runs before insert(). A null list becomes an empty list, so only the delete
        // then has any effect.
        dao.delete()
        dao.insert(list?: listOf())
        emit(Resource.success(true))
    }.flowOn(Dispatchers.IO).asLiveData()
}
