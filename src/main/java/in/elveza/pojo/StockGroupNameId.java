/*
 * Names a stock group together with a position, and compares names without regard to case.
 */
package in.elveza.pojo;

public class StockGroupNameId {
    public String name;
    public int position;

    public StockGroupNameId(String name) {
        this.name = name;
    }

    public StockGroupNameId(String name, int id) {
        this.name = name;
        position = id;
    }

    /**
     * Two objects are equal when their uppercased names match, so "Raw" equals "RAW". Position
     * plays no part.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof StockGroupNameId) {
            StockGroupNameId stockGroupNameId = (StockGroupNameId) obj;
            return stockGroupNameId.name.toUpperCase().equals(this.name.toUpperCase());
        }
        return false;
    }

    /**
     * Hashes the uppercased name, which keeps it consistent with equals. A null name gives 0.
     */
    @Override
    public int hashCode() {
        return name == null ? 0 : name.toUpperCase().hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
