/*
 * Holds the plan, device count, cost, period and coupon fields of one entry and carries them
 * across an Android Parcel, whose constructor and writeToParcel must keep the same field order.
 * DateComparator sorts entries by their date field, ascending or descending.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Comparator;

public class SubscriptionDetail implements Parcelable {
    public String subscriptionId;
    public String subscriptionDetailsId;
    public String userId;
    public String paymentTransactionId;
    public String planId;
    public int planLevel;
    public String planName;
    public int deviceCount;
    public String subscriptionType;
    public String type, source;
    public double totalCost;
    public String currency;
    public double baseAmount;
    public String baseCurrency;
    public String leadOwnerId, leadOwnerName;
    public long startDate;
    public long endDate;
    public int uniqueTag;
    public int transactionalTag;
    public String partnerCode;
    public long date;
    public boolean isCoupon;
    public String couponId;
    public String couponType;
    public int couponValue;
    public String couponUnit;
    public String approverId;

    public SubscriptionDetail() {}

    /**
     * Starts with subscriptionDetailsId and then subscriptionId, which differs from the
     * declaration order. writeToParcel uses this same order, so any change must be made in both.
     */
    public SubscriptionDetail(Parcel in) {
        subscriptionDetailsId = in.readString();
        subscriptionId = in.readString();
        userId = in.readString();
        paymentTransactionId = in.readString();
        planId = in.readString();
        planLevel = in.readInt();
        planName = in.readString();
        deviceCount = in.readInt();
        subscriptionType = in.readString();
        type = in.readString();
        source = in.readString();
        totalCost = in.readDouble();
        currency = in.readString();
        baseAmount = in.readDouble();
        baseCurrency = in.readString();
        leadOwnerId = in.readString();
        leadOwnerName = in.readString();
        startDate = in.readLong();
        endDate = in.readLong();
        uniqueTag = in.readInt();
        transactionalTag = in.readInt();
        partnerCode = in.readString();
        date = in.readLong();
        // Any nonzero byte reads as true, mirroring the 1 or 0 written for isCoupon.
        isCoupon = in.readByte() != 0;
        couponId = in.readString();
        couponType = in.readString();
        couponValue = in.readInt();
        couponUnit = in.readString();
        approverId = in.readString();
    }

    public static final Creator<SubscriptionDetail> CREATOR = new Creator<SubscriptionDetail>() {
        @Override
        public SubscriptionDetail createFromParcel(Parcel in) {
            return new SubscriptionDetail(in);
        }

        @Override
        public SubscriptionDetail[] newArray(int size) {
            return new SubscriptionDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subscriptionDetailsId);
        dest.writeString(subscriptionId);
        dest.writeString(userId);
        dest.writeString(paymentTransactionId);
        dest.writeString(planId);
        dest.writeInt(planLevel);
        dest.writeString(planName);
        dest.writeInt(deviceCount);
        dest.writeString(subscriptionType);
        dest.writeString(type);
        dest.writeString(source);
        dest.writeDouble(totalCost);
        dest.writeString(currency);
        dest.writeDouble(baseAmount);
        dest.writeString(baseCurrency);
        dest.writeString(leadOwnerId);
        dest.writeString(leadOwnerName);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeInt(uniqueTag);
        dest.writeInt(transactionalTag);
        dest.writeString(partnerCode);
        dest.writeLong(date);
        dest.writeByte((byte) (isCoupon ? 1 : 0));
        dest.writeString(couponId);
        dest.writeString(couponType);
        dest.writeInt(couponValue);
        dest.writeString(couponUnit);
        dest.writeString(approverId);
    }

    /**
     * Compares by date with Long.compare. Descending mode swaps the arguments first, which also
     * moves nulls from the front to the end. Example: dates 100 and 200 give -1 ascending and 1
     * descending.
     */
    public static class DateComparator implements Comparator<SubscriptionDetail>, Serializable {
        private final boolean isDescending;

        public DateComparator(boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(SubscriptionDetail o1, SubscriptionDetail o2) {
            if (this.isDescending) {
                SubscriptionDetail tempDetail = o1;
                o1 = o2;
                o2 = tempDetail;
            }
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null) {
                return -1;
            }
            if (o2 == null) {
                return 1;
            }
            return Long.compare(o1.date, o2.date);
        }
    }
}
