/*
 * Declares two-way conversion between an IN and an OUT type, for single objects and for lists.
 */
package `in`.elveza.abexperiment.data.base.dataconverter

internal interface DataConverter<IN,OUT> {
    fun convertInToOut(inObject : IN): OUT
    fun convertOutToIn(outObject: OUT): IN

    fun convertListInToOut(inObjects : List<IN>): List<OUT>
    fun convertListOutToIn(outObjects: List<OUT>): List<IN>
}
