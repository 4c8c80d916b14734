/*
 * Three int limits, free, min and max, all 0 until set.
 */
package in.elveza.pojo;

public class UsersConfigItem {
    public int free;
    public int min;
    public int max;
}
