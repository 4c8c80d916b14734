/*
 * Single callback that signals that a price level migration has completed.
 */
package `in`.elveza.interfaces

interface PriceLevelMigrationListener {
    fun onComplete()
}
