/*
 * Upserts StockGroup rows and answers hierarchy questions over them, with each group naming its
 * parent in parentGroup. The list and map builders load all non-deleted groups, index them by
 * name, and walk each group's parent chain to find which searched groups it lies under.
 * getStockGroupLevel counts depth through getParentGroupName, or
 * StockCategoryDao.getParentCategoryName for categories. The GST and HSN lookups start at a named
 * group and recurse up through parents until one carries usable details, falling back to
 * CompanyDao; the one-argument overloads open and close the current Realm around the recursive
 * versions.
 */
package in.elveza.dao;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.HsnDetail;
import in.elveza.pojo.realm.StockGroup;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StockGroupDao {



    public static void addAll(final String companyId, final Collection<StockGroup> StockGroups){

        Realm realm = RealmUtils.getRealm(companyId);
        try {
            realm.executeTransaction(transactionRealm -> {


                    transactionRealm.insertOrUpdate(StockGroups);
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

    /**
     * A null realm returns null instead of throwing, so getStockGroupsMapByParentList and
     * getStockGroupsByParentList can return null too.
     */
    public static RealmResults<StockGroup> getAll(Realm realm){

        if(realm == null){
            return null;
        }

        RealmQuery query = realm.where(StockGroup.class)
                .equalTo("isDeleted", false);
        if(query == null){
            return null;
        }

        return query.findAll();
    }

    public static RealmResults<StockGroup> getAllSort(Realm realm){

        if(realm == null){
            return null;
        }

        RealmQuery query = realm.where(StockGroup.class)
                .equalTo("isDeleted", false);
        if(query == null){
            return null;
        }

        return query.sort("name").findAll();
    }

    /**
     * Unlike StockCategoryDao.getByParent, nothing guards a null realm or empty parent; both go
     * straight into the query.
     */
    public static RealmResults<StockGroup> getByParent(Realm realm, String parent){

        RealmQuery query = realm.where(StockGroup.class)
                .equalTo("isDeleted", false)
                .equalTo("parentGroup", parent, Case.INSENSITIVE);

        return query.sort("name").findAll();
    }

    /**
     * The name is matched case-insensitively. When several non-deleted groups differ only in case,
     * the first match is returned.
     */
    public static StockGroup getByName(Realm realm, String name) {
        RealmQuery query = realm.where(StockGroup.class)
                .equalTo("isDeleted", false)
                .equalTo("name", name, Case.INSENSITIVE);
        return  (StockGroup)query.findFirst();
    }

    /**
     * Maps each searched name to the groups at or under it. A search name becomes a key only after
     * at least one group matched it.
     */
    public static Map<String, List<String>> getStockGroupsMapByParentList(Realm realm, List<String> searchStockGroupList) {

        List<StockGroup> stockGroups = getAll(realm);
        Map<String, List<String>> finalStockGroupList = new HashMap<>();
        Map<String, StockGroup> stockGroupMap = new HashMap<>();
        if (stockGroups != null) {

            for (StockGroup stockGroup : stockGroups) {
                stockGroupMap.put(stockGroup.name, stockGroup);
            }

            for (StockGroup stockGroup : stockGroups) {

                if (searchStockGroupList != null) {

                    for (String searchStockGroup : searchStockGroupList) {
                        // The list is looked up per search name, so matches from different groups
                        // build up in the same list. It is stored only when something was added.
                        List<String> list = finalStockGroupList.get(searchStockGroup);
                        if(list == null) {
                            list = new ArrayList<>();
                        }
                        if (searchStockGroup.equalsIgnoreCase(stockGroup.name)) {
                            list.add(stockGroup.name);
                            finalStockGroupList.put(searchStockGroup, list);

                        } else {

                            // Walk up the parent chain until a searched group or the root is reached
                            StockGroup parent = stockGroupMap.get(stockGroup.parentGroup);
                            while (parent != null) {
                                // A self-parented group counts as the root. Reaching it adds the
                                // group just as a name match does.
                                if (searchStockGroup.equalsIgnoreCase(parent.name)
                                        || parent.name.equalsIgnoreCase(parent.parentGroup)) {
                                    list.add(stockGroup.name);
                                    finalStockGroupList.put(searchStockGroup, list);
                                    break;
                                }
                                parent = stockGroupMap.get(parent.parentGroup);
                            }

                        }
                    }



                }

            }

            return finalStockGroupList;
        }

        return null;
    }

    /**
     * A deduplicated form of the walk. Null is returned only when getAll gives null; a null or
     * all-blank search list gives an empty list.
     */
    public static List<String> getStockGroupsByParentList(Realm realm, List<String> searchStockGroupList) {

        List<StockGroup> stockGroups = getAll(realm);
        if (stockGroups == null) {
            return null;
        }

        if (searchStockGroupList == null) {
            return new ArrayList<>();
        }

        // Blank names are dropped and repeated names collapse in the set, so each name is walked
        // once.
        Set<String> searchStockGroups = new HashSet<>();
        for (String searchStockGroup : searchStockGroupList) {
            if (Utils.isNotEmpty(searchStockGroup)) {
                searchStockGroups.add(searchStockGroup);
            }
        }

        if (!Utils.isNotEmpty(searchStockGroups)) {
            return new ArrayList<>();
        }

        Map<String, StockGroup> stockGroupMap = new HashMap<>();

        for (StockGroup stockGroup : stockGroups) {
            stockGroupMap.put(stockGroup.name, stockGroup);
        }

        Set<String> finalStockGroupsSet = new HashSet<>();
        for (StockGroup stockGroup : stockGroups) {
            if (stockGroup == null) {
                continue;
            }

            String stockGroupName = stockGroup.name;
            // The result is keyed by name, so a second group with a name already added is skipped
            // without walking its parents.
            if (finalStockGroupsSet.contains(stockGroupName)) {
                continue;
            }
            for (String searchStockGroup : searchStockGroups) {
                if (searchStockGroup.equalsIgnoreCase(stockGroupName)) {
                    finalStockGroupsSet.add(stockGroupName);
                } else {
                    StockGroup parent = stockGroupMap.get(stockGroup.parentGroup);
                    while (parent != null) {
                        String parentName = parent.name;
                        String parentsParentName = parent.parentGroup;
                        // The null check on parentName keeps a nameless parent from throwing
                        // during the self-parent root test.
                        if (searchStockGroup.equalsIgnoreCase(parentName)
                                || (parentName != null && parentName.equalsIgnoreCase(parentsParentName))) {
                            finalStockGroupsSet.add(stockGroupName);
                            break;
                        }
                        parent = stockGroupMap.get(parentsParentName);
                    }
                }
            }

        }

        // The list comes from a HashSet, so its order is not defined.
        return new ArrayList<>(finalStockGroupsSet);
    }

    public static String getParentGroupName(Realm realm, String name) {
        // Exact-case name match; deleted groups are found too.
        StockGroup g = realm.where(StockGroup.class).equalTo("name", name).findFirst();
        if (g != null) {
            return g.parentGroup;
        }

        return null;
    }

    /**
     * Counts parent steps above the group, stopping below a top group whose own parent is missing
     * or Primary. For G under P under Primary: parentGroup = P and nextLevel = Primary, so level
     * becomes 1; then Primary's parent is null, so it returns 1. A group directly under Primary,
     * with no parent, or whose parent is "Not Applicable" gets 0. If any parent name is not found,
     * the walk stops at the current count.
     */
    public static int getStockGroupLevel(Realm realm, String groupName, boolean isStockGroup) {
        String parentGroup;
        if (isStockGroup) {
            parentGroup = getParentGroupName(realm, groupName);
        } else {
            //Check for the category
            parentGroup = StockCategoryDao.getParentCategoryName(realm, groupName);
        }

        if (parentGroup == null) {
            return 0;
        }

        int level = 0;
        while(parentGroup != null && !"Not Applicable".equalsIgnoreCase(parentGroup)){
            String nextLevel;
            if (isStockGroup) {
                nextLevel = getParentGroupName(realm, parentGroup);
            } else {
                nextLevel = StockCategoryDao.getParentCategoryName(realm, parentGroup);
            }

            // if -> current level is primary and next level is null or primary
            // if -> current level is not primary and next level is null
            if(("Primary".equalsIgnoreCase(parentGroup) && (nextLevel == null || "Primary".equalsIgnoreCase(nextLevel))) || nextLevel == null){
                return level;
            }
            level++;
            parentGroup = nextLevel;
        }

        return level;
    }

    /**
     * Returns list of GstDetails for a given stockGroupName.
     * If not found, then return gstDetails for company.
     * @param stockGroupName
     * @return list of GstDetail, or null on error
     */
    public static List<GstDetail> getGstDetailsForStockGroup(String stockGroupName) {
        // The current Realm is closed in finally. Null here means an exception was caught and
        // logged, not that no details exist.
        Realm realm = RealmUtils.getCurrentRealm();
        try {
            return getGstDetailsForStockGroup(realm, stockGroupName);
        }
        catch (Exception e) {
            Analytics.logException(e);
            return null;
        }
        finally {
            RealmUtils.close(realm);
        }
    }

    /**
     * Returns list of GstDetails for a given stockGroupName.
     * If not found, then return gstDetails for company.
     * @param realm the realm
     * @param stockGroupName
     * @return list of GstDetail
     */
    public static List<GstDetail> getGstDetailsForStockGroup(Realm realm, String stockGroupName) {
        // With no realm, the company-wide details are the only source.
        if (realm == null) {
            return CompanyDao.getGstDetailsFromCompany();
        }

        StockGroup stockGroup = getByName(realm, stockGroupName);
        if (stockGroup == null) {
            return CompanyDao.getGstDetailsFromCompany();
        }

        List<GstDetail> gstDetails = stockGroup.gstDetails;
        // A group's own list is used only if some entry has a blank, specify-here or slab-based
        // source, has state-wise details, and has either an HSN code or a non-blank source. The
        // whole list is then returned, not just that entry.
        if (Utils.isNotEmpty(gstDetails)) {
            for (GstDetail gstDetail : gstDetails) {
                String sourceOfGstDetails = gstDetail.sourceOfGstDetails;
                if (!Utils.isNotEmpty(sourceOfGstDetails) ||
                        GstDetail.SOURCE_SPECIFY_DETAILS_HERE.equalsIgnoreCase(sourceOfGstDetails) ||
                                GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(sourceOfGstDetails)) {
                    if ((Utils.isNotEmpty(gstDetail.hsnCode) || Utils.isNotEmpty(sourceOfGstDetails)) && Utils.isNotEmpty(gstDetail.stateWiseDetails)) {
                        return gstDetails;
                    }
                }
            }
        }

        // Otherwise the search moves to the parent. An empty name, or a group that is its own
        // parent (case-insensitive), ends at the company details. Example: A without usable
        // details, parent B, where B's parent is B: the lookup goes to B, then falls back to the
        // company.
        String stockGroupName2 = stockGroup.name;
        String parentGroup = stockGroup.parentGroup;
        if (Utils.isNotEmpty(stockGroupName2) && !stockGroupName2.equalsIgnoreCase(parentGroup)) {
            return getGstDetailsForStockGroup(realm, parentGroup);
        }
        else {
            return CompanyDao.getGstDetailsFromCompany();
        }
    }

    /**
     * Returns list of HsnDetails for a given stockGroupName.
     * If not found, then return hsnDetails for company.
     * @param stockGroupName
     * @return list of HsnDetail, or null on error
     */
    public static List<HsnDetail> getHsnDetailsForStockGroup(String stockGroupName) {
        // Same wrapper as getGstDetailsForStockGroup(String): null means a caught exception, and
        // the Realm is closed in finally.
        Realm realm = RealmUtils.getCurrentRealm();
        try {
            return getHsnDetailsForStockGroup(realm, stockGroupName);
        }
        catch (Exception e) {
            Analytics.logException(e);
            return null;
        }
        finally {
            RealmUtils.close(realm);
        }
    }

    /**
     * Returns list of HsnDetails for a given stockGroupName.
     * If not found, then return hsnDetails for company.
     * @param realm the realm
     * @param stockGroupName
     * @return list of HsnDetail
     */
    public static List<HsnDetail> getHsnDetailsForStockGroup(Realm realm, String stockGroupName) {
        if (realm == null) {
            return CompanyDao.getHsnDetailsFromCompany();
        }

        StockGroup stockGroup = getByName(realm, stockGroupName);
        if (stockGroup == null) {
            return CompanyDao.getHsnDetailsFromCompany();
        }

        List<HsnDetail> hsnDetails = stockGroup.hsnDetails;
        // A null list goes straight to the company details. An empty list skips the loop and takes
        // the parent walk below.
        if (hsnDetails == null) {
            return CompanyDao.getHsnDetailsFromCompany();
        }

        String stockGroupName2 = stockGroup.name;
        String parentGroup = stockGroup.parentGroup;
        for (HsnDetail hsnDetail : hsnDetails) {
            String sourceOfHsnDetails = hsnDetail.sourceOfHsnDetails;
            // An entry with a non-blank source other than specify-here is never returned. The
            // company/stock-group source defers to the parent unless this group is Primary; any
            // other source, including that one on Primary, moves on to the next entry.
            if (Utils.isNotEmpty(sourceOfHsnDetails) && !HsnDetail.SOURCE_SPECIFY_DETAILS_HERE.equalsIgnoreCase(sourceOfHsnDetails)) {
                if (HsnDetail.SOURCE_AS_PER_COMPANY_STOCKGROUP.equalsIgnoreCase(sourceOfHsnDetails) && !"Primary".equalsIgnoreCase(stockGroupName2)) {
                    // The recursive result is returned at once, so later entries in this group's
                    // list are not checked.
                    return getHsnDetailsForStockGroup(realm, parentGroup);
                }
                else {
                    continue;
                }
            }

            // A blank or specify-here source counts only when the entry has an HSN code, and the
            // whole list is returned.
            if (Utils.isNotEmpty(hsnDetail.hsnCode)) {
                return hsnDetails;
            }
        }

        // Same stop rule as the GST lookup: an empty name or a self-parented group ends at the
        // company details.
        if (Utils.isNotEmpty(stockGroupName2) && !stockGroupName2.equalsIgnoreCase(parentGroup)) {
            return getHsnDetailsForStockGroup(realm, parentGroup);
        }
        else {
            return CompanyDao.getHsnDetailsFromCompany();
        }
    }
}
