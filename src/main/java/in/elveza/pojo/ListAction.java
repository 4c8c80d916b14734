/*
 * Plain holder pairing an action's name and description with an int drawable value.
 */
package in.elveza.pojo;

public class ListAction {

    public String actionName;
    public String actionDesc;
    public int actionDrawable;
}
