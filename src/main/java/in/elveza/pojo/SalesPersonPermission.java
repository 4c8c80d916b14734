/*
 * Groups three boolean permission flags with a nested SalesPersonsPermitted; all are public
 * fields.
 */
package in.elveza.pojo;

public class SalesPersonPermission {
    public boolean isAdmin;
    public boolean unAssignedUsers;
    public boolean activationAccess;
    public SalesPersonsPermitted salesPersonsPermitted;

    public SalesPersonPermission() {
    }
}
