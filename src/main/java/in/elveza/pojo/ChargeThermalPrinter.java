/*
 * Turns a charge's description into one printable string; the public fields carry that text
 * together with an amount, a tax and a charge id.
 */
package in.elveza.pojo;

import in.elveza.pojo.realm.Charge;
import in.elveza.utils.Utils;

public class ChargeThermalPrinter {
    public String finalChargeDescString;
    public double amount;
    public double tax;
    public String chargeId;

    /**
     * With a description list of "Tea" and "x2" the result is " Tea x2". An empty list falls back
     * to the single description, again with a leading space. When both are empty the result is "".
     */
    public static String createChargeString(Charge charge) {
        String finalDescString = "";
        if (Utils.isNotEmpty(charge.realmGet$descList())) {
            StringBuilder descStr = new StringBuilder();
            for (String string : charge.realmGet$descList()) {
                descStr.append(" ").append(string);
            }
            if (Utils.isNotEmpty(descStr.toString())) {
                finalDescString = finalDescString + descStr.toString();
            }
        } else if (Utils.isNotEmpty(charge.realmGet$description())) {
            finalDescString = " " + charge.realmGet$description();
        }
        return finalDescString;
    }
}
