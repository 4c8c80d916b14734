/*
 * Sorts charge entries into a fixed tax order: unrecognised types first, then CGST, SGST, IGST,
 * UTGST, and "Round Off" last, matching types case-insensitively. Null entries are dropped, and a
 * null or empty list gives null.
 */
package `in`.elveza.pojo.realm

fun List<ChargeEntry?>?.getSortedChargeList(): List<ChargeEntry?>? {
    if (null == this || isEmpty()) return null
    return this
        .filterNotNull()
        .map { chargeEntry ->
            val pair: Pair<Int, ChargeEntry?> = when {
                "CGST".equals(chargeEntry.type, true) -> 1 to chargeEntry
                "SGST".equals(chargeEntry.type, true) -> 2 to chargeEntry
                "IGST".equals(chargeEntry.type, true) -> 3 to chargeEntry
                "UTGST".equals(chargeEntry.type, true) -> 4 to chargeEntry
                "Round Off".equals(chargeEntry.type, true) -> 5 to chargeEntry
                else -> 0 to chargeEntry
            }
            pair
        }
        .sortedBy { it.first }
        .map { it.second }
}
