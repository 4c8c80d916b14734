/*
 * Holds a full-access flag and a list of permitted names, with no logic of its own.
 */
package in.elveza.pojo;

import java.util.List;

public class DashboardReportPermission {
    public boolean hasFullAcess;
    public List<String> permittedList;
}
