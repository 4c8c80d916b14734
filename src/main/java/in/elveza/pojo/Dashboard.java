package in.elveza.pojo;

/**
 * One dashboard tile: the figure's name (for example "Sales" or "Receivable") and its amount.
 */
public class Dashboard {
    public String title;
    public double value;
}
