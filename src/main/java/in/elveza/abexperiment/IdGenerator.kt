/*
 * Builds UUID strings whose high 64 bits are the current epoch milliseconds and whose low 64 bits
 * come from a random UUID.
 */
package `in`.elveza.abexperiment

import java.util.UUID

internal object IdGenerator {

    /**
     * This functions generates time based UUIDs
     */
    fun generateUUID(): String {
        return UUID.randomUUID().internalUUID(currentTimeInMillis())
    }

    private fun UUID.internalUUID(millis: Long): String {
        val lsb = leastSignificantBits
        return UUID(millis, lsb).toString()
    }

    private fun currentTimeInMillis(): Long {
        return System.currentTimeMillis()
    }
}
