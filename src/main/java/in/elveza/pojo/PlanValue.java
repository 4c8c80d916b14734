/*
 * One price set for a plan: amount, gst, credits, currency, and the two rates that PlanDetail
 * chooses between.
 */
package in.elveza.pojo;

public class PlanValue {
  public double amount;
  public int gst;
  public int credits;
  public String currency;
  public double ratepmpd;
  public double offerRate;
}
