package `in`.elveza.abexperiment.data.base.dataconverter

internal abstract class AppDataConverter<IN, OUT> : DataConverter<IN, OUT> {

    override fun convertInToOut(inObject: IN): OUT {
        return processConvertInToOut(inObject)
    }

    override fun convertOutToIn(outObject: OUT): IN {
        return processConvertOutToIn(outObject)
    }

    abstract fun processConvertInToOut(inObject: IN): OUT

    abstract fun processConvertOutToIn(outObject: OUT): IN


    /**
     * Override this if you want to use some different logic here, maybe super of this.
     */
    override fun convertListInToOut(inObjects: List<IN>): List<OUT> {
        // Sized to the input, so an empty list gives an empty list.
        val finalListToSend = ArrayList<OUT>(inObjects.size)
        for (inObject in inObjects) {
            // Goes through convertInToOut, so a subclass override of it also applies to every
            // element; order and size are kept.
            finalListToSend.add(convertInToOut(inObject))
        }

        return finalListToSend
    }

    /**
     * Override this if you want to use some different logic here, maybe super of this.
     */
    override fun convertListOutToIn(outObjects: List<OUT>): List<IN> {
        val finalListToSend = ArrayList<IN>(outObjects.size)
        for (outObject in outObjects) {
            // Goes through convertOutToIn, so list results match single-object conversion.
            finalListToSend.add(convertOutToIn(outObject))
        }

        return finalListToSend
    }
}
