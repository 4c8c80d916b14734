/*
 * Writes and queries account groups, which form a tree through each group's parentGroup name.
 * Besides direct lookups by name or reserved name, it answers which groups fall under a set of
 * searched groups. getGroupNamePairByParent resolves every group's ancestor chain in memory, and
 * getGroupsByParent and getGroupsByParentList are thin views of its result. getGroupsFor is a
 * shallower variant that checks only a group's own name, reserved name and immediate parent.
 * Comparisons against search terms ignore case.
 */
package in.elveza.dao;

import androidx.core.util.Pair;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.realm.Group;
import in.elveza.utils.DayBookSyncException;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupDao {
    public static void addAll(final String companyId, final Collection<Group> groups) {
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(groups));
        } catch (Exception e) {
            DayBookSyncException dayBookSyncException = new DayBookSyncException(e);
            dayBookSyncException.printStackTrace();
            Analytics.logException(dayBookSyncException);
            throw e;
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    public static RealmResults<Group> getAll(final Realm realm) {
        // A null Realm gives null rather than throwing.
        if (realm == null)
            return null;
        return realm.where(Group.class).equalTo("isDeleted", false).findAll();
    }

    public static List<String> getGroupsByParentList(final Realm realm, final List<String> searchGroupList) {
        Pair<Set<Group>, Set<String>> pair = getGroupNamePairByParent(realm, searchGroupList);
        if (pair == null) {
            // No search terms or no groups give an empty list here, whereas getGroupsByParent
            // returns null for the same case.
            return new ArrayList<>();
        }
        // Names come from a HashSet, so list order is unspecified and each name appears once.
        return new ArrayList<>(pair.second);
    }

    public static Set<Group> getGroupsByParent(final Realm realm, final List<String> searchGroupList) {
        Pair<Set<Group>, Set<String>> pair = getGroupNamePairByParent(realm, searchGroupList);
        return pair == null ? null : pair.first;
    }

    private static Pair<Set<Group>, Set<String>> getGroupNamePairByParent(Realm realm, List<String> searchGroupList) {
        // Returns null, not an empty pair, when the search list is empty or holds only blank
        // names, or when the Realm has no groups.
        if (!Utils.isNotEmpty(searchGroupList)) {
            return null;
        }
        Set<String> searchGroupNames = new HashSet<>();
        for (String groupName : searchGroupList) {
            if (Utils.isNotEmpty(groupName)) {
                searchGroupNames.add(groupName);
            }
        }
        if (!Utils.isNotEmpty(searchGroupNames)) {
            return null;
        }
        List<Group> groups = getAll(realm);
        if (!Utils.isNotEmpty(groups)) {
            return null;
        }
        // Both name and reserved name index the same group, so a parent reference can resolve
        // either way. The lookup is case-sensitive, and when two groups share a key the later one
        // wins.
        Map<String, Group> groupNameToGroupMap = new HashMap<>();
        for (Group group : groups) {
            if (group == null) {
                continue;
            }
            String name = group.realmGet$name();
            if (Utils.isNotEmpty(name)) {
                groupNameToGroupMap.put(name, group);
            }
            String reservedName = group.realmGet$reservedName();
            if (Utils.isNotEmpty(reservedName)) {
                groupNameToGroupMap.put(reservedName, group);
            }
        }
        Set<Group> filteredGroups = new HashSet<>();
        Set<String> filteredGroupNames = new HashSet<>();
        for (Group group : groups) {
            if (group == null || filteredGroups.contains(group)) {
                continue;
            }
            String name = group.realmGet$name();
            for (String searchGroupName : searchGroupNames) {
                // A group that is itself searched for, by name or reserved name, matches without
                // walking its parents. The continue moves to the next search term, not the next
                // group.
                if (searchGroupName.equalsIgnoreCase(name) || searchGroupName.equalsIgnoreCase(group.realmGet$reservedName())) {
                    filteredGroups.add(group);
                    filteredGroupNames.add(name);
                    continue;
                }
                // Walk up the parent chain until a searched group is found
                Group parentGroup;
                // Example: groups A (parent Primary), B (parent A) and C (parent B) with search
                // term "a". A matches directly. For B, the first parent is A, which matches. For
                // C, the walk visits B (no match), then A, which matches, so all three names are
                // returned. The walk stops when a parent name has no group in the map.
                for (parentGroup = groupNameToGroupMap.get(group.realmGet$parentGroup()); parentGroup != null; parentGroup = groupNameToGroupMap.get(parentGroup.realmGet$parentGroup())) {
                    String parentGroupName = parentGroup.realmGet$name();
                    String parentGroupParentGroupName = parentGroup.realmGet$parentGroup();
                    boolean equalsName = searchGroupName.equalsIgnoreCase(parentGroupName);
                    boolean equalsReservedName = searchGroupName.equalsIgnoreCase(parentGroup.realmGet$reservedName());
                    // A group whose parent name equals its own name would map back to itself and
                    // make the walk loop forever. The walk ends there, and the group counts as
                    // matched only if that group is a searched one.
                    boolean duplicateRef = parentGroupName != null && parentGroupName.equalsIgnoreCase(parentGroupParentGroupName);
                    if (equalsName || equalsReservedName) {
                        filteredGroups.add(group);
                        filteredGroupNames.add(name);
                        break;
                    }
                    if (duplicateRef) {
                        break;
                    }
                }
            }
        }
        // filteredGroupNames holds each matched group's name field, even when the match came
        // through the reserved name.
        return new Pair<>(filteredGroups, filteredGroupNames);
    }

    public static List<String> getGroupsFor(final Realm realm, final List<String> searchGroupList) {
        List<Group> groupList = getAll(realm);
        List<String> groupIds = new ArrayList<>();
        if (Utils.isNotEmpty(groupList)) {
            for (Group group : groupList) {
                if (Utils.isNotEmpty(searchGroupList)) {
                    for (String parentGroup : searchGroupList) {
                        // Only the immediate parent is checked, so a grandchild of a searched
                        // group is missed. A name is added once per matching search term, so group
                        // X with parent Y and search list [X, Y] yields X twice.
                        if (parentGroup.equalsIgnoreCase(group.realmGet$name()) || parentGroup.equalsIgnoreCase(group.realmGet$parentGroup()) || (group.realmGet$reservedName() != null && parentGroup.equalsIgnoreCase(group.realmGet$reservedName()))) {
                            groupIds.add(group.realmGet$name());
                        }
                    }
                }
            }
        }
        return groupIds;
    }

    public static String getParentGroupName(Realm realm, String group) {
        // Exact, case-sensitive name match that does not skip deleted groups, unlike getByName.
        Group groupObject = realm.where(Group.class).equalTo("name", group).findFirst();
        if (groupObject != null)
            return groupObject.realmGet$parentGroup();
        else
            return null;
    }

    public static String getGroupReservedName(Realm realm, String group) {
        // Case-insensitive like getByName, but deleted groups can still be returned.
        Group groupObject = realm.where(Group.class).equalTo("name", group, Case.INSENSITIVE).findFirst();
        if (groupObject != null)
            return groupObject.realmGet$reservedName();
        else
            return null;
    }

    public static Group getByName(Realm realm, String groupName) {
        return realm.where(Group.class).equalTo("isDeleted", false).equalTo("name", groupName, Case.INSENSITIVE).findFirst();
    }

    public static Group getByReservedName(Realm realm, String groupName) {
        return realm.where(Group.class).equalTo("isDeleted", false).equalTo("reservedName", groupName, Case.INSENSITIVE).findFirst();
    }

    public static List<Group> getGroupsAffectingProfitAndLoss(Realm realm) {
        // Matches groups with at least one tag whose val is exactly revenue, and does not filter
        // out deleted groups.
        return realm.where(Group.class).equalTo("tags.val", "revenue").findAll();
    }
}
