/*
 * Holds a number string and a date, plus a helper that returns the number trimmed.
 */
package in.elveza.pojo.realm;

import in.elveza.utils.Utils;

public class NumberDateObject {
    public String number;
    public long date;

    /**
     * Returns null when the object is null or Utils.isNotEmpty rejects the number; otherwise it
     * returns the trimmed value, so " 42 " becomes "42".
     */
    public static String getSafeNumber(final NumberDateObject numberDateObject) {
        String safeNumber = null;
        if (numberDateObject != null) {
            final String number = numberDateObject.number;
            if (Utils.isNotEmpty(number)) {
                safeNumber = number.trim();
            }
        }
        return safeNumber;
    }
}
