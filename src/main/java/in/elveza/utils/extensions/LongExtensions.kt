/*
 * Formats an epoch-millisecond Long as a date, then " @ ", then a 12-hour time with AM/PM in the
 * device's default time zone.
 */
package `in`.elveza.utils.extensions

import com.norritro.androidcore.util.DateTimeUtils
import java.sql.Timestamp
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

fun Long.getFormattedDateTime(): StringBuilder {
    return StringBuilder(DateTimeUtils.formatDateTimeInDDMMMYYFormat(this))
        .append(" @ ")
        .append(
            DateTime(Timestamp(this).time, DateTimeZone.getDefault())
                .toString(DateTimeFormat.forPattern("h:mm a"))
        )
}
