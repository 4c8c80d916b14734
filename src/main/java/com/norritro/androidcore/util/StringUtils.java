/*
 * String helpers centred on toString(Object), which turns nulls, streams, readers, arrays and
 * collections into text. join and notEmpty both go through it, so collection elements are
 * converted the same way and blank ones are skipped. Stream reading runs through copyLarge, which
 * turns I/O failures into unchecked exceptions. The remaining helpers capitalize, truncate and
 * style 12-hour times.
 */
package com.norritro.androidcore.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

public class StringUtils {

    /**
     * Null or blank items (judged after toString and trim) are skipped, and the separator goes
     * only between kept items. For example, join with a comma over a, null, a space and b gives
     * a,b.
     */
    public static <T> String join(String separator, Collection<T> items) {
        if (items == null || items.isEmpty())
            return "";
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (T item : items) {
            if (!notEmpty(item)) {
                continue;
            }
            if (first) {
                first = false;
                sb.append(toString(item));
            } else {
                sb.append(separator).append(toString(item));
            }
        }
        return sb.toString();
    }

    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    /**
     * Decodes with the platform default charset and reads to the end; the stream is not closed
     * here, so the caller still owns it.
     */
    public static String toString(InputStream stream) {
        StringWriter writer = new StringWriter();
        copy(new InputStreamReader(stream), writer);
        return writer.toString();
    }

    public static String toString(Reader stream) {
        StringWriter writer = new StringWriter();
        copy(stream, writer);
        return writer.toString();
    }

    /**
     * Returns -1 when more than Integer.MAX_VALUE chars were copied, although the copy itself
     * still completes.
     */
    public static int copy(Reader input, Writer output) {
        long count = copyLarge(input, output);
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    /**
     * Reads in 4096-char chunks until read returns -1. Any IOException is rethrown wrapped in a
     * RuntimeException, so callers handle no checked exception.
     */
    public static long copyLarge(final Reader input, final Writer output) throws RuntimeException {
        try {
            final char[] buffer = new char[DEFAULT_BUFFER_SIZE];
            long count = 0;
            int n;
            while (-1 != (n = input.read(buffer))) {
                output.write(buffer, 0, n);
                count += n;
            }
            return count;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static String toString(Object value) {
        return toString(value, "");
    }

    /**
     * Check order matters. Streams and readers are consumed to produce text, and object arrays and
     * collections are joined with comma-space. Anything else, including primitive arrays, uses its
     * own toString, and null yields defaultString.
     */
    public static String toString(Object value, String defaultString) {
        String res = defaultString;
        if (value != null) {
            if (value instanceof InputStream) {
                res = toString((InputStream) value);
            } else if (value instanceof Reader) {
                res = toString((Reader) value);
            } else if (value instanceof Object[]) {
                res = join(", ", Arrays.asList((Object[]) value));
            } else if (value instanceof Collection<?>) {
                res = join(", ", (Collection<?>) value);
            } else {
                res = value.toString();
            }
        }
        return res;
    }

    /**
     * Null, empty and whitespace-only values all count as empty.
     */
    public static boolean notEmpty(Object value) {
        return (toString(value)).trim().length() != 0;
    }

    /**
     * Only the first character is upper-cased, using Locale.ROOT so the result does not depend on
     * device language. Null gives an empty string.
     */
    public static String capitalize(String content) {
        String result = toString(content);
        if (result.length() >= 2) {
            return result.substring(0, 1).toUpperCase(Locale.ROOT)
                    + result.substring(1);
        } else if (result.length() >= 1) {
            return result.toUpperCase(Locale.ROOT);
        }
        return result;
    }

    /**
     * Shrinks the last two characters to 85% size for the AM/PM marker, e.g. in 09:30 PM. The
     * input needs at least two characters.
     */
    public static CharSequence format12HourWithSmallSizeAmPm(String amPmTime) {
        SpannableString spannableString = new SpannableString(amPmTime);
        spannableString.setSpan(
                new RelativeSizeSpan(0.85f),
                amPmTime.length() - 2,
                amPmTime.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return TextUtils.concat(spannableString);
    }

    /**
     * The ellipsis is added after the cut, so the result is length plus 3 characters: abcdef with
     * 3 gives abc... Null, a negative length or input that already fits is returned unchanged.
     */
    public static String truncateString(String value, int length) {
        if (value != null && length >= 0 && value.length() > length) {
            value = value.substring(0, length) + "...";
        }
        return value;
    }
}
