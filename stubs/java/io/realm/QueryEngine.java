// Stand-in for Realm Java (io.realm): evaluation of queries over stored model objects: value
// comparison (numbers by value, strings with or without case), Realm's sort order (nulls first,
// strings alphabetical without regard to case, then upper case first) and aggregates.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class QueryEngine {

    /** A test of one row. */
    interface Condition {
        boolean test(Object row);
    }

    /** A step after filtering: sort, distinct or limit, applied in the order they were asked for. */
    interface Step {
        <E> List<E> apply(List<E> rows);
    }

    /** Where a query's candidate rows come from. */
    interface Source<E> {
        List<E> rows();
    }

    /** A finished query: rows of the source that pass the condition, then the steps. */
    static final class Spec<E> {
        final Source<E> source;
        final Condition condition;
        final List<Step> steps;

        Spec(Source<E> source, Condition condition, List<Step> steps) {
            this.source = source;
            this.condition = condition;
            this.steps = steps;
        }

        List<E> filter() {
            List<E> out = new ArrayList<>();
            for (E row : source.rows()) {
                if (row != null && condition.test(row)) {
                    out.add(row);
                }
            }
            return out;
        }

        List<E> evaluate() {
            List<E> rows = filter();
            for (Step step : steps) {
                rows = step.apply(rows);
            }
            return rows;
        }
    }

    private QueryEngine() {
    }

    static String[] path(String field) {
        if (field == null || field.isEmpty()) {
            throw new IllegalArgumentException("Non-empty 'fieldName' required.");
        }
        return field.split("\\.");
    }

    /** Values of a field path, with a list field's elements taken one by one. */
    static List<Object> values(Object row, String[] path) {
        List<Object> raw = new ArrayList<>();
        ModelFields.collect(row, path, 0, raw);
        List<Object> out = new ArrayList<>();
        for (Object v : raw) {
            if (v instanceof List) {
                out.addAll((List<?>) v);
            } else {
                out.add(v);
            }
        }
        return out;
    }

    /** The value a field path sorts and groups by: its first value, or null. */
    static Object firstValue(Object row, String[] path) {
        List<Object> raw = new ArrayList<>();
        ModelFields.collect(row, path, 0, raw);
        if (raw.isEmpty() || raw.get(0) instanceof List) {
            return null;
        }
        return raw.get(0);
    }

    static boolean isIntegral(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    static boolean isIntegralType(Class<?> t) {
        return t == long.class || t == int.class || t == short.class || t == byte.class
                || t == Long.class || t == Integer.class || t == Short.class || t == Byte.class;
    }

    static int compareNumbers(Number a, Number b) {
        if (isIntegral(a) && isIntegral(b)) {
            return Long.compare(a.longValue(), b.longValue());
        }
        double x = a.doubleValue();
        double y = b.doubleValue();
        return x < y ? -1 : (x > y ? 1 : 0);
    }

    static boolean same(Object a, Object b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof String && b instanceof String) {
            return ignoreCase ? ((String) a).equalsIgnoreCase((String) b) : a.equals(b);
        }
        if (a instanceof Number && b instanceof Number) {
            return compareNumbers((Number) a, (Number) b) == 0;
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).getTime() == ((Date) b).getTime();
        }
        if (a instanceof RealmModel || b instanceof RealmModel) {
            return a == b;
        }
        return a.equals(b);
    }

    /** Order of two non-null values for range conditions; null when they cannot be ordered. */
    static Integer order(Object a, Object b) {
        if (a == null || b == null) {
            return null;
        }
        if (a instanceof Number && b instanceof Number) {
            return compareNumbers((Number) a, (Number) b);
        }
        if (a instanceof Date && b instanceof Date) {
            return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
        }
        if (a instanceof String && b instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return null;
    }

    static String fold(String s, boolean ignoreCase) {
        return ignoreCase ? s.toLowerCase(Locale.ROOT) : s;
    }

    /** Realm's sort order of two values (nulls first). */
    static int sortOrder(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        if (a instanceof String && b instanceof String) {
            int c = String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b);
            return c != 0 ? c : ((String) a).compareTo((String) b);
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        Integer o = order(a, b);
        return o == null ? 0 : o;
    }

    static Step sort(final String[] fields, final Sort[] orders) {
        if (fields == null || orders == null || fields.length == 0 || fields.length != orders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        final String[][] paths = new String[fields.length][];
        for (int i = 0; i < fields.length; i++) {
            paths[i] = path(fields[i]);
        }
        final Comparator<Object> comparator = (x, y) -> {
            for (int i = 0; i < paths.length; i++) {
                int c = sortOrder(firstValue(x, paths[i]), firstValue(y, paths[i]));
                if (c != 0) {
                    return orders[i] == Sort.DESCENDING ? -c : c;
                }
            }
            return 0;
        };
        return new Step() {
            @Override
            public <E> List<E> apply(List<E> rows) {
                List<E> sorted = new ArrayList<>(rows);
                sorted.sort(comparator);
                return sorted;
            }
        };
    }

    static Step distinct(final String[] fields) {
        final String[][] paths = new String[fields.length][];
        for (int i = 0; i < fields.length; i++) {
            paths[i] = path(fields[i]);
        }
        return new Step() {
            @Override
            public <E> List<E> apply(List<E> rows) {
                Set<List<Object>> seen = new HashSet<>();
                List<E> out = new ArrayList<>();
                for (E row : rows) {
                    List<Object> key = new ArrayList<>();
                    for (String[] p : paths) {
                        Object v = firstValue(row, p);
                        key.add(v instanceof Number && isIntegral(v) ? (Object) ((Number) v).longValue() : v);
                    }
                    if (seen.add(key)) {
                        out.add(row);
                    }
                }
                return out;
            }
        };
    }

    // ----- aggregates

    /** Whether a field holds whole numbers: from its declared type when the class is known. */
    private static boolean integralField(Class<?> type, String[] path, List<Number> numbers) {
        if (type != null) {
            return isIntegralType(ModelFields.pathType(type, path));
        }
        return !numbers.isEmpty() && isIntegral(numbers.get(0));
    }

    private static List<Number> numbers(List<?> rows, String[] path) {
        List<Number> out = new ArrayList<>();
        for (Object row : rows) {
            for (Object v : values(row, path)) {
                if (v instanceof Number) {
                    out.add((Number) v);
                } else if (v instanceof Date) {
                    out.add(((Date) v).getTime());
                }
            }
        }
        return out;
    }

    static Number sum(Class<?> type, List<?> rows, String field) {
        String[] path = path(field);
        List<Number> numbers = numbers(rows, path);
        if (integralField(type, path, numbers)) {
            long total = 0;
            for (Number n : numbers) {
                total += n.longValue();
            }
            return total;
        }
        double total = 0;
        for (Number n : numbers) {
            total += n.doubleValue();
        }
        return total;
    }

    static Number minOrMax(Class<?> type, List<?> rows, String field, boolean max) {
        String[] path = path(field);
        List<Number> numbers = numbers(rows, path);
        if (numbers.isEmpty()) {
            return null;
        }
        Number best = numbers.get(0);
        for (Number n : numbers) {
            int c = compareNumbers(n, best);
            if (max ? c > 0 : c < 0) {
                best = n;
            }
        }
        if (integralField(type, path, numbers)) {
            return best.longValue();
        }
        return best instanceof Float ? (Number) best.floatValue() : (Number) best.doubleValue();
    }

}
