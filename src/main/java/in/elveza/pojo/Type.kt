/*
 * Declares two constants, CREDIT and DEBIT, with ordinals 0 and 1 in declaration order.
 */
package `in`.elveza.pojo

enum class Type(){
    CREDIT,
    DEBIT
}
