/*
 * Wraps a value with a SUCCESS, ERROR or LOADING status; only error sets a message, while loading
 * and error may still carry data.
 */
package `in`.elveza.pojo

import `in`.elveza.enums.Status

data class Resource<out T>(val status: Status,val data: T?,val message: String?) {
    companion object{
        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS,data,null)
        }

        fun <T> error(msg:String,data: T? = null): Resource<T> {
            return Resource(Status.ERROR,data,msg)
        }
        fun <T> loading(data: T? = null):Resource<T>  {
           return Resource(Status.LOADING,data,null)
        }
    }
}
