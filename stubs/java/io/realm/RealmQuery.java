// Stand-in for Realm Java (io.realm): a query over the stored objects of a class, or over a results
// set or list. Conditions are joined by AND; or() starts another alternative within the current
// group (AND binds tighter, as in Realm). Field names may be paths through links ("contact.state");
// through a list a condition holds when any element satisfies it. sort and distinct apply in the
// order they are called. Each method changes this query and returns it.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class RealmQuery<E> {

    private final BaseRealm realm;
    private final Class<?> clazz;
    private final QueryEngine.Source<E> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<QueryEngine.Step> steps = new ArrayList<>();

    /** One level of parentheses: alternatives (OR) of conditions joined by AND. */
    private static final class Group {
        final List<List<QueryEngine.Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<>());
        }

        /** The group as one condition; inner, if not null, is added to its last alternative. */
        QueryEngine.Condition toCondition(QueryEngine.Condition inner) {
            final List<List<QueryEngine.Condition>> copy = new ArrayList<>();
            for (List<QueryEngine.Condition> all : alternatives) {
                copy.add(new ArrayList<>(all));
            }
            if (inner != null) {
                copy.get(copy.size() - 1).add(inner);
            }
            return row -> {
                boolean any = false;
                for (List<QueryEngine.Condition> all : copy) {
                    boolean pass = true;
                    for (QueryEngine.Condition c : all) {
                        if (!c.test(row)) {
                            pass = false;
                            break;
                        }
                    }
                    if (pass) {
                        any = true;
                        break;
                    }
                }
                return any;
            };
        }
    }

    private RealmQuery(BaseRealm realm, Class<?> clazz, QueryEngine.Source<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.push(new Group());
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmModel> RealmQuery<E> ofTable(final BaseRealm realm, final Class<E> clazz) {
        return new RealmQuery<>(realm, clazz, () -> (List<E>) (List<?>) realm.store.rows(clazz));
    }

    static <E> RealmQuery<E> ofResults(final RealmResults<E> results) {
        return new RealmQuery<>(results.realm, results.clazz, () -> new ArrayList<>(results));
    }

    /**
     * Unlike Realm, which allows where() only on a managed list and throws for an unmanaged one,
     * this takes any list, queries a copy of its elements and keeps no realm, so checkRealm never
     * checks that a realm is open. When the list is empty or holds only nulls, the class stays
     * null and checkedPath skips the field-name check that Realm makes.
     */
    static <E> RealmQuery<E> ofList(final RealmList<E> list) {
        Class<?> type = null;
        for (E element : list) {
            if (element != null) {
                type = element.getClass();
                break;
            }
        }
        return new RealmQuery<>(null, type, () -> new ArrayList<>(list));
    }

    // ----- building

    private String[] checkedPath(String field) {
        String[] path = QueryEngine.path(field);
        if (clazz != null && RealmModel.class.isAssignableFrom(clazz)) {
            ModelFields.pathType(clazz, path);
        }
        return path;
    }

    private RealmQuery<E> add(QueryEngine.Condition condition) {
        List<List<QueryEngine.Condition>> alternatives = groups.peek().alternatives;
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    /** A condition met when any value of the path (list elements one by one) passes the test. */
    private RealmQuery<E> anyValue(String field, final java.util.function.Predicate<Object> test) {
        final String[] path = checkedPath(field);
        return add(row -> {
            for (Object v : QueryEngine.values(row, path)) {
                if (test.test(v)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** A condition on the field's own value (a list as a whole). */
    private RealmQuery<E> wholeValue(String field, final java.util.function.Predicate<Object> test) {
        final String[] path = checkedPath(field);
        return add(row -> {
            List<Object> raw = new ArrayList<>();
            ModelFields.collect(row, path, 0, raw);
            for (Object v : raw) {
                if (test.test(v)) {
                    return true;
                }
            }
            return false;
        });
    }

    private RealmQuery<E> equal(String field, final Object value, Case casing) {
        final boolean ignoreCase = casing == Case.INSENSITIVE;
        return anyValue(field, v -> QueryEngine.same(v, value, ignoreCase));
    }

    private RealmQuery<E> notEqual(String field, final Object value, Case casing) {
        final boolean ignoreCase = casing == Case.INSENSITIVE;
        return anyValue(field, v -> !QueryEngine.same(v, value, ignoreCase));
    }

    private RealmQuery<E> compare(String field, final Object value, final int low, final int high) {
        return anyValue(field, v -> {
            Integer o = QueryEngine.order(v, value);
            return o != null && o >= low && o <= high;
        });
    }

    private RealmQuery<E> range(String field, final Object from, final Object to) {
        return anyValue(field, v -> {
            Integer lower = QueryEngine.order(v, from);
            Integer upper = QueryEngine.order(v, to);
            return lower != null && upper != null && lower >= 0 && upper <= 0;
        });
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return equal(fieldName, value, casing);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqual(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return notEqual(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return range(fieldName, from, to);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compare(fieldName, value, 1, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return compare(fieldName, value, 1, 1);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compare(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return compare(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return compare(fieldName, value, -1, 0);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        final boolean ignoreCase = casing == Case.INSENSITIVE;
        return anyValue(fieldName, v -> v instanceof String && value != null
                && QueryEngine.fold((String) v, ignoreCase).contains(QueryEngine.fold(value, ignoreCase)));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return wholeValue(fieldName, v -> v == null);
    }

    /** An empty string or list (null is not empty). */
    public RealmQuery<E> isEmpty(String fieldName) {
        return wholeValue(fieldName, v -> (v instanceof String && ((String) v).isEmpty())
                || (v instanceof List && ((List<?>) v).isEmpty())
                || (v instanceof byte[] && ((byte[]) v).length == 0));
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup().");
        }
        return add(groups.pop().toCondition(null));
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames != null) {
            for (String f : fieldNames) {
                checkedPath(f);
            }
        }
        steps.add(QueryEngine.sort(fieldNames, sortOrders));
        return this;
    }

    public RealmQuery<E> distinct(String firstFieldName, String... remainingFieldNames) {
        String[] fields = new String[1 + remainingFieldNames.length];
        fields[0] = firstFieldName;
        System.arraycopy(remainingFieldNames, 0, fields, 1, remainingFieldNames.length);
        for (String f : fields) {
            checkedPath(f);
        }
        steps.add(QueryEngine.distinct(fields));
        return this;
    }

    // ----- running

    private QueryEngine.Spec<E> spec() {
        // Groups still open are taken as closed here, innermost first.
        QueryEngine.Condition condition = null;
        for (Group g : groups) {
            condition = g.toCondition(condition);
        }
        return new QueryEngine.Spec<>(source, condition, new ArrayList<>(steps));
    }

    private void checkRealm() {
        if (realm != null) {
            realm.checkOpen();
        }
    }

    public RealmResults<E> findAll() {
        checkRealm();
        return new RealmResults<>(realm, clazz, spec(), false);
    }

    /** Evaluated at once; listeners added to the results are called once as if it had just loaded. */
    public RealmResults<E> findAllAsync() {
        checkRealm();
        return new RealmResults<>(realm, clazz, spec(), true);
    }

    public E findFirst() {
        checkRealm();
        List<E> rows = spec().evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        checkRealm();
        return spec().filter().size();
    }

    public Number sum(String fieldName) {
        checkRealm();
        return QueryEngine.sum(clazz, spec().filter(), fieldName);
    }

    public Number min(String fieldName) {
        checkRealm();
        return QueryEngine.minOrMax(clazz, spec().filter(), fieldName, false);
    }

    public Number max(String fieldName) {
        checkRealm();
        return QueryEngine.minOrMax(clazz, spec().filter(), fieldName, true);
    }

}
