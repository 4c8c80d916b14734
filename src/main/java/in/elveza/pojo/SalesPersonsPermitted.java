/*
 * Holds an allowAll flag and a list of salesperson id strings.
 */
package in.elveza.pojo;

import java.util.List;

public class SalesPersonsPermitted {
    public boolean allowAll;
    public List<String> salesPersonIds;

    public SalesPersonsPermitted() {
    }
}
