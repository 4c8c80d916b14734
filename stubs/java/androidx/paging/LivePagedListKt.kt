// Stand-in for the Kotlin extension DataSource.Factory.toLiveData of androidx.paging:paging-runtime-ktx 2.x
// (not served by any registry). Builds the LiveData through paging-runtime 2.1.2's LivePagedListBuilder.
package androidx.paging

import androidx.lifecycle.LiveData

fun <Key, Value> DataSource.Factory<Key, Value>.toLiveData(config: PagedList.Config): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, config).build()
