/*
 * Stores values by key in insertion order for the company identified by companyId; keys never
 * stored return null.
 */
package `in`.elveza.fragment.common

class CompanyObjectCache<Key, Value> constructor(val companyId: String) {
    private val map = LinkedHashMap<Key, Value>()

    fun getValueForKey(key: Key): Value? {
        return map.get(key)
    }

    fun putValueForKey(key: Key, value: Value) {
        map.put(key, value)
    }
}
