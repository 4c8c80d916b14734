/*
 * Holds a wallet notification's payload: plan, coin, payment and subscription details, plus an
 * invoice and a context object. Jackson maps each field from the JSON key named in its
 * JsonProperty annotation. The class is also Parcelable so the data can be passed between Android
 * components. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.wallet.data.WalletHistoryItemContext;
import in.elveza.wallet.data.WalletInvoice;

public class WalletNotificationData implements Parcelable {
    @JsonProperty("planId")
    public String planId;

    @JsonProperty("currency")
    public String currency;

    @JsonProperty("paymentGatewayOrderId")
    public String paymentGatewayOrderId;

    /**
     * Numeric fields start at 0, so a key absent from the JSON leaves its field at zero.
     */
    @JsonProperty("planFreeCoins")
    public double planFreeCoins = 0;

    @JsonProperty("companyId")
    public String companyId;

    @JsonProperty("subscriptionId")
    public String subscriptionId;

    @JsonProperty("companyName")
    public String companyName;

    @JsonProperty("status")
    public String status;

    @JsonProperty("planPaidCoins")
    public double planPaidCoins = 0;

    /**
     * Two separate timestamps are kept, one for the JSON key createdAt and one for created_at, and
     * each is parcelled on its own.
     */
    @JsonProperty("createdAt")
    public long createdAt = 0;

    @JsonProperty("walletId")
    public String walletId;

    @JsonProperty("planDuration")
    public int planDuration = 0;

    @JsonProperty("planExpiryDateTime")
    public Long planExpiryDateTime = 0L;

    /**
     * amount has no initialiser, but as a primitive double it still starts at 0.
     */
    @JsonProperty("amount")
    public double amount;

    @JsonProperty("value")
    public double value = 0;

    @JsonProperty("title")
    public String title;

    @JsonProperty("heading")
    public String heading;

    @JsonProperty("planPurchaseHistoryId")
    public String planPurchaseHistoryId;

    @JsonProperty("invoice")
    public WalletInvoice invoice;

    @JsonProperty("created_at")
    public long created_at = 0;

    @JsonProperty("context")
    public WalletHistoryItemContext context;

    @JsonProperty("type")
    public String type;

    public static final Creator<WalletNotificationData> CREATOR = new Creator<WalletNotificationData>() {
        @Override
        public WalletNotificationData createFromParcel(Parcel in) {
            return new WalletNotificationData(in);
        }

        @Override
        public WalletNotificationData[] newArray(int size) {
            return new WalletNotificationData[size];
        }
    };

    public WalletNotificationData() {
    }

    /**
     * Reads in the same sequence writeToParcel uses. Invoice comes before value and context before
     * created_at, following the write side rather than the order in which the fields are declared.
     */
    public WalletNotificationData(Parcel in) {
        planId = in.readString();
        currency = in.readString();
        paymentGatewayOrderId = in.readString();
        planFreeCoins = in.readDouble();
        companyId = in.readString();
        subscriptionId = in.readString();
        companyName = in.readString();
        status = in.readString();
        planPaidCoins = in.readDouble();
        createdAt = in.readLong();
        walletId = in.readString();
        planDuration = in.readInt();
        planExpiryDateTime = in.readLong();
        amount = in.readDouble();
        title = in.readString();
        heading = in.readString();
        planPurchaseHistoryId = in.readString();
        // Nested objects are read with their own class loader, so WalletInvoice and
        // WalletHistoryItemContext must be Parcelable.
        invoice = in.readParcelable(WalletInvoice.class.getClassLoader());
        value = in.readDouble();
        context = in.readParcelable(WalletHistoryItemContext.class.getClassLoader());
        created_at = in.readLong();
        type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field needs a write here and a read at the same position in the Parcel constructor.
     * Otherwise every later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(planId);
        dest.writeString(currency);
        dest.writeString(paymentGatewayOrderId);
        dest.writeDouble(planFreeCoins);
        dest.writeString(companyId);
        dest.writeString(subscriptionId);
        dest.writeString(companyName);
        dest.writeString(status);
        dest.writeDouble(planPaidCoins);
        dest.writeLong(createdAt);
        dest.writeString(walletId);
        dest.writeInt(planDuration);
        dest.writeLong(planExpiryDateTime);
        dest.writeDouble(amount);
        dest.writeString(title);
        dest.writeString(heading);
        dest.writeString(planPurchaseHistoryId);
        dest.writeParcelable(invoice, flags);
        dest.writeDouble(value);
        dest.writeParcelable(context, flags);
        dest.writeLong(created_at);
        dest.writeString(type);
    }
}
