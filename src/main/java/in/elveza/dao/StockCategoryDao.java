/*
 * Upserts StockCategory rows and resolves the category tree, in which each category names its
 * parent in parentGroup. getStockCategoriesByParentList loads all non-deleted categories, indexes
 * them by name, then walks each one's parent chain to collect every category at or under a
 * searched name. getParentCategoryName gives one step of that chain and is used by
 * StockGroupDao.getStockGroupLevel.
 */
package in.elveza.dao;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.realm.StockCategory;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockCategoryDao {



    /**
     * Same pattern as the other addAll methods: a private Realm, one upsert transaction, and the
     * exception is logged and rethrown with the Realm closed in finally.
     */
    public static void addAll(final String companyId, final Collection<StockCategory> StockCategorys){

        Realm realm = RealmUtils.getRealm(companyId);
        try {
            realm.executeTransaction(transactionRealm -> {


                    transactionRealm.insertOrUpdate(StockCategorys);
            });
        } catch (Exception e) {

            DayBookSyncException ex = new DayBookSyncException(e);
            ex.printStackTrace();

            Analytics.logException(ex);
            throw e;
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    public static RealmResults<StockCategory> getAll(Realm realm){

        return realm.where(StockCategory.class)
                .equalTo("isDeleted", false)
                .findAll();
    }

    /**
     * A null realm or empty parent returns null. Children are matched case-insensitively on
     * parentGroup and sorted by name.
     */
    public static RealmResults<StockCategory> getByParent(Realm realm, String parent){

        if(realm == null || !Utils.isNotEmpty(parent)){
            return null;
        }
        RealmQuery query = realm.where(StockCategory.class)
                .equalTo("isDeleted", false)
                .equalTo("parentGroup", parent, Case.INSENSITIVE);

        return query.sort("name").findAll();
    }

    public static List<String> getStockCategoriesByParentList(Realm realm, List<String> searchStockCategoryList) {

        List<StockCategory> stockCategories = getAll(realm);
        List<String> finalStockCategoryList = new ArrayList<>();
        // Keys are names in their exact case. If two categories share a name, the last one read
        // wins, and parent lookups through this map are case-sensitive.
        Map<String, StockCategory> stockCategoryMap = new HashMap<>();
        if (stockCategories != null) {

            for (StockCategory stockCategory : stockCategories) {
                stockCategoryMap.put(stockCategory.name, stockCategory);
            }

            for (StockCategory stockCategory : stockCategories) {

                if (searchStockCategoryList != null) {

                    for (String searchStockCategory : searchStockCategoryList) {
                        // Each category is checked against every searched name, so a category that
                        // sits under two searched names is added twice and the list can hold
                        // duplicates.
                        if (searchStockCategory.equalsIgnoreCase(stockCategory.name)) {
                            finalStockCategoryList.add(stockCategory.name);

                        } else {

                            // Walk up the parent chain until a searched category or the root is reached
                            StockCategory parent = stockCategoryMap.get(stockCategory.parentGroup);
                            while (parent != null) {
                                // A parent whose parentGroup equals its own name ends the walk.
                                // The category is added in that case as well as on a name match.
                                if (searchStockCategory.equalsIgnoreCase(parent.name)
                                        || parent.name.equalsIgnoreCase(parent.parentGroup)) {
                                    finalStockCategoryList.add(stockCategory.name);
                                    break;
                                }
                                parent = stockCategoryMap.get(parent.parentGroup);
                            }

                        }
                    }



                }

            }

            // An empty list is returned when nothing matched or the search list is null; null is
            // returned only when getAll gave null.
            return finalStockCategoryList;
        }

        return null;
    }

    public static String getParentCategoryName(Realm realm, String name) {
        // Unlike getByParent, this lookup is case-sensitive and also finds deleted categories.
        StockCategory g = realm.where(StockCategory.class).equalTo("name", name).findFirst();
        if (g != null) {
            return g.parentGroup;
        }

        return null;
    }
}
