/*
 * Stores and reads VoucherType records in Realm and finds the voucher types that descend from
 * given reserved names. addAll upserts a batch in one transaction on a realm it opens and closes
 * itself. The other methods take an open realm from the caller and skip rows flagged isDeleted.
 * getVoucherTypesByParentList and getVoucherClassList are built on getAll and the two single
 * lookups.
 */
package in.elveza.dao;

import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.pojo.realm.VoucherClass;
import in.elveza.pojo.realm.VoucherType;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoucherTypeDao {
    public static void addAll(final String realmName, final Collection<VoucherType> payload) {
        final Realm realm = RealmUtils.getRealm(realmName);
        try {
            realm.executeTransaction(transactionRealm -> transactionRealm.insertOrUpdate(payload));
        } catch (Exception e) {
            DayBookSyncException transactionException = new DayBookSyncException(e);
            transactionException.printStackTrace();
            Analytics.logException(transactionException);
            // Rethrows the original exception after logging the wrapped copy, so callers still see
            // the failure.
            throw e;
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    public static RealmResults<VoucherType> getAll(Realm realm) {
        // A null realm gives null rather than a list, so callers must handle both null and empty
        // results.
        if (realm == null) {
            return null;
        }

        RealmQuery<VoucherType> query = realm
                .where(VoucherType.class)
                .equalTo("isDeleted", false);

        if (query == null) {
            return null;
        }

        RealmResults<VoucherType> results = query.findAll();

        return results;
    }

    /**
     * Returns the names of voucher types whose reserved name or parent matches any entry of
     * reservedNameList, ignoring case, either directly or through an ancestor reached by following
     * parent names. With A having reservedName Sales, B's parent A and C's parent B, the list
     * [Sales] matches A directly, B through A, and C through B then A, giving [A, B, C]. A type
     * that matches several entries is added once per entry.
     */
    public static List<String> getVoucherTypesByParentList(Realm realm, List<String> reservedNameList) {
        List<VoucherType> voucherTypes = getAll(realm);

        // Keys are exact names, so the ancestor lookup is case-sensitive even though the
        // comparisons are not; a later type with the same name replaces the earlier one.
        Map<String, VoucherType> voucherTypeMap = new HashMap<>();
        if (Utils.isNotEmpty(voucherTypes)) {
            for (VoucherType voucherType : voucherTypes) {
                voucherTypeMap.put(voucherType.realmGet$name(), voucherType);
            }
        }

        List<String> childVoucherNameList = new ArrayList<>();
        if (Utils.isNotEmpty(voucherTypes)) {
            for (VoucherType voucherType : voucherTypes) {
                if (reservedNameList != null) {
                    for (String reservedName : reservedNameList) {
                        // Each entry of reservedNameList must be non-null because it is the
                        // receiver of equalsIgnoreCase; a null reservedName or parent on the type
                        // just fails to match.
                        if (reservedName.equalsIgnoreCase(voucherType.realmGet$reservedName()) || reservedName.equalsIgnoreCase(voucherType.realmGet$parent())) {
                            childVoucherNameList.add(voucherType.realmGet$name());
                        } else {
                            // Walk up the parent chain looking for a matching ancestor
                            VoucherType tempType = voucherTypeMap.get(voucherType.realmGet$parent());
                            if (tempType != null) {
                                while (tempType != null) {
                                    if (reservedName.equalsIgnoreCase(tempType.realmGet$reservedName()) || reservedName.equalsIgnoreCase(tempType.realmGet$parent())) {
                                        childVoucherNameList.add(voucherType.realmGet$name());
                                        break;
                                    }
                                    VoucherType nextVoucherType = voucherTypeMap.get(tempType.realmGet$parent());
                                    // Stops when a type names itself as its parent, which would
                                    // otherwise repeat the same lookup forever.
                                    if (nextVoucherType != null && tempType.realmGet$name().equalsIgnoreCase(nextVoucherType.realmGet$name())) {
                                        break;
                                    }
                                    tempType = nextVoucherType;
                                }
                            }
                        }
                    }
                }
            }
        }

        return childVoucherNameList;
    }

    public static VoucherType getVoucherTypeByName(Realm realm, String name) {
        VoucherType voucherType = realm
                .where(VoucherType.class)
                .equalTo("name", name)
                .equalTo("isDeleted", false)
                .findFirst();

        return voucherType;
    }

    public static VoucherType getVoucherTypeByReservedName(Realm realm, String reservedName) {
        VoucherType voucherType = realm
                .where(VoucherType.class)
                .equalTo("reservedName", reservedName)
                .equalTo("isDeleted", false)
                .findFirst();

        return voucherType;
    }

    /**
     * Looks the type up by name and falls back to its reserved name, then keeps the voucher
     * classes whose name is non-null and not in the default avoid list. An unknown type, or one
     * with no classes, gives an empty list.
     */
    public static List<VoucherClass> getVoucherClassList(Realm realm, String voucherType) {
        List<VoucherClass> voucherClassNameList = new ArrayList<>();
        VoucherType voucherTypeRelam = VoucherTypeDao.getVoucherTypeByName(realm, voucherType);
        if (voucherTypeRelam == null) {
            voucherTypeRelam = VoucherTypeDao.getVoucherTypeByReservedName(realm, voucherType);
        }
        if (voucherTypeRelam != null && Utils.isNotEmpty(voucherTypeRelam.realmGet$voucherClassList())) {
            for (VoucherClass voucherClass : voucherTypeRelam.realmGet$voucherClassList()) {
                String voucherClassName = voucherClass.realmGet$name();
                if (voucherClassName != null && !Constants.getDefaultVoucherClassListToAvoid().contains(voucherClassName)) {
                    voucherClassNameList.add(voucherClass);
                }
            }
        } else {
            voucherClassNameList = new ArrayList<>();
        }

        return voucherClassNameList;
    }
}
