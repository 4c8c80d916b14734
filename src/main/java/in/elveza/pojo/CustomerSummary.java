/*
 * Groups one transaction type, its value and a list of per-period items, and parcels them
 * together. The item list is written and read through CustomerSummaryItem's CREATOR, so each
 * element round-trips as a full item. Fields are private and reached only through the getters and
 * setters.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomerSummary implements Parcelable {

    private String transactionType;

    private double transactionValue;

    private List<CustomerSummaryItem> customerSummaryItemList;

    public CustomerSummary() {
    }

    /**
     * Reads type, value and then the item list in the same order writeToParcel writes them. A null
     * list comes back as null.
     */
    public CustomerSummary(Parcel in) {
        transactionType = in.readString();
        transactionValue = in.readDouble();
        customerSummaryItemList = in.createTypedArrayList(CustomerSummaryItem.CREATOR);
    }

    public static final Creator<CustomerSummary> CREATOR = new Creator<CustomerSummary>() {
        @Override
        public CustomerSummary createFromParcel(Parcel in) {
            return new CustomerSummary(in);
        }

        @Override
        public CustomerSummary[] newArray(int size) {
            return new CustomerSummary[size];
        }
    };

    /**
     * Returns the stored list itself, so changes made through it also change this summary.
     */
    public List<CustomerSummaryItem> getCustomerSummaryItemList() {
        return customerSummaryItemList;
    }

    public void setCustomerSummaryItemList(List<CustomerSummaryItem> customerSummaryItemList) {
        this.customerSummaryItemList = customerSummaryItemList;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public double getTransactionValue() {
        return transactionValue;
    }

    public void setTransactionValue(double transactionValue) {
        this.transactionValue = transactionValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionType);
        dest.writeDouble(transactionValue);
        dest.writeTypedList(customerSummaryItemList);
    }
}
