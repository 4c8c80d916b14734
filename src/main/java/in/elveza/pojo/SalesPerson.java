/*
 * Holds only a string id, with just a no-argument constructor.
 */
package in.elveza.pojo;

public class SalesPerson {
    public String id;

    public SalesPerson() {
    }
}
