/*
 * Plain field holder for voucher header strings, such as order, delivery and e-way bill numbers,
 * with a long date and lists of charge and item entries; it has no behaviour and is not
 * Parcelable.
 */
package in.elveza.pojo;

import java.util.List;

public class ThermalPrinter {
    public long date;
    public String buyerOrderNo;
    public String deliveryNumberString;
    public String ewayBillNumber;
    public String type;
    public String orderDateString;
    public String partyData;
    public String termsOfPayment;
    public String termsOfDelivery;
    public String customType;
    public String customId;
    public boolean isDataEntryVoucher;
    public String companyGstIn;
    public String consigneeDetail;
    public List<ChargeThermalPrinter> charges;
    public List<ItemThermalPrinter> items;

}
