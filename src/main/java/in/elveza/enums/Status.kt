/*
 * Names the three states of an operation: success, error or loading.
 */
package `in`.elveza.enums

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
