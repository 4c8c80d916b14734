package in.elveza.pojo;

/*
 pojo class for storing HSN code and the calculated gst for that hsn
 * */
public class HsnGstObject {
    public String hsnCode;
    public double taxRate = 0D;
    public double itemAmount = 0D;
    public double itemQuantity = 0D;
    public String type;
    /**
     * The defaults describe a goods item line rather than a service charge.
     */
    public boolean isItem = true;
    public boolean isServiceCharge = false;
}
