/*
 * Bundles an all-selected flag with report, dashboard and sfaPermission permission objects.
 */
package in.elveza.pojo;

public class UserScreenPermission {
    public boolean isAllSelected;
    public DashboardReportPermission reportPermission, dashboardPermission, sfaPermission;
}
