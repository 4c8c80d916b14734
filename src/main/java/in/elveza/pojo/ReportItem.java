/*
 * Holds a name and an int image value, both set by the constructor.
 */
package in.elveza.pojo;

public class ReportItem {
    public String name;
    public int image;

    public ReportItem(String name, int image) {
        this.name = name;
        this.image = image;
    }
}
