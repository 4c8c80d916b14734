/*
 * Plain field holder for a rate, its conversion, its unit, discount text and a price-level flag.
 */
package in.elveza.pojo;

public class RateDetails {
    public double rate;
    public double conversion;
    public String rateUnit;
    public String discount;
    public boolean isPriceLevelRate = false;
}
