/*
 * Runs a block inside resourceFlow and exposes the result as LiveData through asLiveData, so the
 * work starts once an observer becomes active.
 */
package `in`.elveza.utils

import android.content.Context

import androidx.lifecycle.asLiveData
import androidx.lifecycle.LiveData

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import `in`.elveza.pojo.Resource
import `in`.elveza.utils.extensions.resourceFlow

fun getLiveDataForTask(task: () -> Unit) : LiveData<Resource<Boolean>> {
    return resourceFlow {
        task()
        emit(Resource.success(true))
    }.asLiveData()
}

fun getAdvertId(context: Context): LiveData<Resource<String?>> {
    return resourceFlow {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
        // info.id can be null, which is why the Resource carries a String?.
        emit(Resource.success(info.id))
    }.asLiveData()
}
