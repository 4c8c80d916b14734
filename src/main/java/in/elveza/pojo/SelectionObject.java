package in.elveza.pojo;

/**
 * A name in a selectable list, with whether it is ticked.
 */
public class SelectionObject {
    public String name;
    public boolean isSelected;

    public SelectionObject(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }
}
